package com.cyleza.igo.data

import com.cyleza.igo.data.remote.dto.RecordingType

/**
 * Only the first 50 recordings are fetched; token is null without a stored user.
 */
suspend fun RecordingsRepository.refreshRecordingsRequest() = pvrService
    .getRecordings(
        platform = device.platform,
        token = userDao.getUser()?.token,
        pageSkip = 0,
        pageSize = 50,
        recordingType = RecordingType.All.value
    )
