package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Moshi matches these capitalised names exactly; DefinitionShortText, GroupName, GroupCodename and
 * Value may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class AgreementResult(

    /** Definition id */
    val definitionId: Int,

    /** Definition name */
    val definitionName: String,

    /** Definition code name */
    val definitionCodename: String,

    /** Definition text */
    val definitionText: String,

    /** Definition short text */
    val definitionShortText: String?,

    /** Rule */
    val definitionRule: AgreementRule,

    /** Group name */
    val groupName: String?,

    /** Group codename */
    val groupCodename: String?,

    /** Value */
    val value: Boolean?
)
