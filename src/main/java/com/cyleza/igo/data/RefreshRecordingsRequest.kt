/*
 * Fetches page 0, up to 50 recordings of all types; the token is null when no user is stored.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.remote.dto.RecordingType

suspend fun RecordingsRepository.refreshRecordingsRequest() = pvrService
    .getRecordings(
        platformCodename = device.platform,
        tokenValue = userDao.getUser()?.token,
        page = 0,
        limit = 50,
        recordingType = RecordingType.All.value
    )
