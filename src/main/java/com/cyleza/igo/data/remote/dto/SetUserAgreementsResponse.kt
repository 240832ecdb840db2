/*
 * Adds no fields of its own, so only the inherited result is mapped.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SetUserAgreementsResponse : ServiceResponse()
