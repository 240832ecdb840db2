/*
 * Maps a format string to its constant. Matching is case-sensitive, and unknown values such as
 * "HLS" give DASH.
 */
package com.cyleza.igo.utils

enum class StreamFormat(val value: String) {
    DASH("dash"),
    HLS("hls");

    companion object {
        fun fromValue(value: String): StreamFormat {
            for (v in StreamFormat.values()) {
                if (v.value == value) {
                    return v
                }
            }
            return DASH
        }
    }
}
