/*
 * Holds a language-selection flag together with an optional list of available languages.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsysGoLanguageConfiguration(
	val enabled: Boolean,
	val languages: List<InsysGoLanguageConfigurationEntry>?,
)
