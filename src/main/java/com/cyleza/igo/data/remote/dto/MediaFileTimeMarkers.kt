/*
 * Holds the time markers of one media file: its id, its duration in seconds, its role codename and
 * its marker list, all non-null.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaFileTimeMarkers(

    val mediaFileId: Int,

    val durationSeconds: Int,

    val mediaFileRoleCodename: String,

    val timeMarkers: List<TimeMarker>

)
