/*
 * Asks the PVR service to delete an asset's recording by its id, sending 0 when the asset has
 * none.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.remote.dto.DeleteRecordingArgs

suspend fun RecordingsRepository.deleteRecordingRequest(token: String, asset: Asset) = pvrService
    .deleteRecording(
        args = DeleteRecordingArgs(platformCodename = device.platform, token = token, recordingId = asset.recordingId ?: 0)
    )
