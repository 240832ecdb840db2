/*
 * Asks the PVR service to schedule a recording, identifying the EPG entry by the asset's codename,
 * along with device platform and given token.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.remote.dto.EntityIdentifier
import com.cyleza.igo.data.remote.dto.ScheduleRecordingArgs

suspend fun RecordingsRepository.scheduleRecordingRequest(token: String, asset: Asset) = pvrService
    .scheduleRecording(
        args = ScheduleRecordingArgs(
            platformCodename = device.platform,
            token = token,
            epgId = EntityIdentifier(codename = asset.codename)
        )
    )
