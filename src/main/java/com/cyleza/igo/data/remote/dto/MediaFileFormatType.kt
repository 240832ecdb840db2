/*
 * Lists media file formats, each with a numeric code; Moshi matches each constant to and from JSON
 * using the name in its @Json annotation, which equals that code.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.Json

enum class MediaFileFormatType(val value: Int) {
    @Json(name = "1") SmoothStreaming(1),
    @Json(name = "2") HLS(2),
    @Json(name = "3") MP4(3),
    @Json(name = "4") MP4Baseline(4),
    @Json(name = "5") Subtitles(5),
    @Json(name = "6") Transcription(6),
    @Json(name = "7") HDS(7),
    @Json(name = "9") MpegDash(9),
    @Json(name = "10") RTSP(10),
    @Json(name = "11") MP3(11)
}
