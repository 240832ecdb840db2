/*
 * Asks the PVR service to delete an asset's recording order, sending the device platform and given
 * token; a missing order id is sent as 0.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.remote.dto.DeleteRecordingOrderArgs
import com.cyleza.igo.data.remote.dto.DeleteRelatedRecording

suspend fun RecordingsRepository.deleteRecordingOrderRequest(token: String, asset: Asset) = pvrService
    .deleteRecordingOrder(
        args = DeleteRecordingOrderArgs(
            platformCodename = device.platform,
            token = token,
            recordingOrderId = asset.recordingOrderId ?: 0,
            deleteRelatedRecordings = DeleteRelatedRecording.Scheduled
        )
    )
