/*
 * Registration reply holding isNew; it also carries the result inherited from ServiceResponse.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterDeviceResponse(
    val isNew: Boolean
) : ServiceResponse()
