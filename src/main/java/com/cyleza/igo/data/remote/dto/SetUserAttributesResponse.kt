/*
 * A response with no fields of its own beyond those inherited from ServiceResponse.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SetUserAttributesResponse : ServiceResponse()
