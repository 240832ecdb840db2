/*
 * Holds one media file's formats, role codename and order number, all nullable, so the file can be
 * built when any of them is absent.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaFileResult(

    val formats: List<MediaFormatResult>?,

    val roleCodename: String?,

    val orderNumber: Int?

)
