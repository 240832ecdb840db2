/*
 * Track subtypes, each carrying an Int code equal to its declaration position, 0 through 8.
 */
package com.cyleza.igo.data.remote.dto

enum class MediaTrackSubtype(val value: Int) {
    ClosedCaptions(0),
    Subtitles(1),
    VoiceOver(2),
    Dubbing(3),
    Metadata(4),
    AudioDescription(5),
    Original(6),
    Alternative(7),
    Transcription(8);

}
