package com.cyleza.igo.data.remote.dto

/**
 * Playback condition flag values.
 */
object PlaybackConditionFlags {
    /**
     * Bit flags: None means no bit is set; Blackouted is bit 0, value 1.
     */
    const val none: Int = 0
    const val blackouted: Int = 1 shl 0
}
