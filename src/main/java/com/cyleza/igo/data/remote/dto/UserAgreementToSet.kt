/*
 * Pairs an agreement definition ID with the boolean value to set.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAgreementToSet(
    val agreementDefinitionId: Int,
    val valueToSet: Boolean
)
