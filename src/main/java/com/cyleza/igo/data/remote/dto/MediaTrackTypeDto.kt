/*
 * Track kinds serialized by constant name, each carrying an Int code from 0 to 2.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.Json

enum class MediaTrackTypeDto(val value: Int) {
    @Json(name = "Video")
    Video(0),
    @Json(name = "Audio")
    Audio(1),

    @Json(name = "Text")
    Text(2);

}
