/*
 * Mutable holder for one program row: a numeric id plus four nullable text columns.
 */
package com.cyleza.igo.ui.androidtv.homescreen

data class ResolverQueryProgramEntity(
    var _id: Long,
    var content_id: String?,
    var channel_id: String?,
    var title: String?,
    var internal_provider_data: String?
)
