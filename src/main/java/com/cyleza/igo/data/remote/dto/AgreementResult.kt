package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Moshi matches these capitalised names exactly; DefinitionShortText, GroupName, GroupCodename and
 * Value may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class AgreementResult(

    /** Definition id */
    val DefinitionId: Int,

    /** Definition name */
    val DefinitionName: String,

    /** Definition code name */
    val DefinitionCodename: String,

    /** Definition text */
    val DefinitionText: String,

    /** Definition short text */
    val DefinitionShortText: String?,

    /** Rule */
    val DefinitionRule: AgreementRule,

    /** Group name */
    val GroupName: String?,

    /** Group codename */
    val GroupCodename: String?,

    /** Value */
    val Value: Boolean?
)
