/*
 * Asks the PVR service to schedule a series recording, sending the asset's codename as an episode
 * identifier of the series, plus device platform and token.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.remote.dto.EntityIdentifier
import com.cyleza.igo.data.remote.dto.ScheduleSeriesRecordingArgs

suspend fun RecordingsRepository.scheduleSeriesRecordingRequest(token: String, asset: Asset) = pvrService
    .scheduleSeriesRecording(
        args = ScheduleSeriesRecordingArgs(
            platformCodename = device.platform,
            token = token,
            episodeIdOfSeries = EntityIdentifier(codename = asset.codename)
        )
    )
