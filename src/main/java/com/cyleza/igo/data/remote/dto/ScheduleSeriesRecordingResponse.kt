/*
 * Carries the order id for a series recording, plus the inherited service result.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleSeriesRecordingResponse(val recordingOrderId: Int) : ServiceResponse()
