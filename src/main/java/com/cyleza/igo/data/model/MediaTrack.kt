/*
 * Describes one media track; every property is nullable and defaults to null, so callers may fill
 * only known fields. Nested enums classify kind and subtype.
 */
package com.cyleza.igo.data.model

data class MediaTrack(
	val type: Type? = null,
	val subType: Subtype? = null,
	val codec: String? = null,
	val bitrate: Int? = null,
	val index: Int? = null,
	val name: String? = null,
	val displayName: String? = null,
	val mimeType: String? = null,
	val contentType: String? = null,
	val language: String? = null,
	val languageDisplayName: String? = null,

	val manifestId: String? = null,
	val isVisible: Boolean? = null,
	val isOriginal: Boolean? = null,
) {

	enum class Type {
		Audio,
		Text,
		Video
	}

	/**
	 * Values are explicit, so reordering constants changes ordinal but not value.
	 */
	enum class Subtype(val value: Int) {
		ClosedCaptions( 0),
		Subtitles(1),
		VoiceOver(2),
		Dubbing(3),
		Metadata(4),
		AudioDescription(5),
		Original(6),
		Alternative(7),
		Transcription(8),

	}
}
