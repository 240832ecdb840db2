/*
 * Carries a scheduled recording's id alongside the result field inherited from ServiceResponse.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleRecordingResponse(val recordingId: Int) : ServiceResponse()
