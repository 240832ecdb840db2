/*
 * Holds per-channel playback flags for timeshift, npvr and catch-up, with optional time windows
 * and second counts defaulting to null; catchupBackDays has no default.
 */
package com.cyleza.igo.data.model

import java.time.LocalDateTime

data class ChannelInfo(

	val id: Int,
	val canPlay: Boolean,
	val timeshiftEnabled: Boolean,
	val timeshiftSeconds: Int? = null,
	val npvrEnabled: Boolean,
	val npvrFrom: LocalDateTime? = null,
	val npvrTo: LocalDateTime? = null,
	val catchupEnabled: Boolean,
	val catchupFrom: LocalDateTime? = null,
	val catchupTo: LocalDateTime? = null,
	val catchupBackDays: Int,
	val disabledPlayerFeatures: Int? = null,
	val npvrRetentionSeconds: Int? = null,
)
