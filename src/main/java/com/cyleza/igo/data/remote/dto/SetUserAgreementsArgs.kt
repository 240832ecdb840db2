/*
 * Carries a user token, the agreements to set and their change date for JSON mapping.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class SetUserAgreementsArgs(
    val userToken: String,
    val userAgreementsToSet: List<UserAgreementToSet>,
    val changeDate: LocalDateTime
)
