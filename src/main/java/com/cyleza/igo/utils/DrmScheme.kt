/*
 * Maps a DRM scheme string to the enum, returning None when the string matches no entry.
 */
package com.cyleza.igo.utils

enum class DrmScheme(val value: String) {
    // @formatter:off
    None("none"),
    Widevine("widevine"),
    // @formatter:on
        ;

    companion object {
        fun fromValue(value: String): DrmScheme {
            return DrmScheme.values().find { it.value == value } ?: None
        }
    }
}
