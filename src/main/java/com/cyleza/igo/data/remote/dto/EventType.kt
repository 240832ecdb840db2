/*
 * Playback event kinds; Moshi reads and writes each as the quoted number in @Json.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.Json

/**
 * Playback event type
 */
enum class EventType(val value: Int) {
    @Json(name = "0") Unknown(0),
    @Json(name = "1") Play(1),
    @Json(name = "2") Stop(2),
    @Json(name = "3") Pause(3)
}
