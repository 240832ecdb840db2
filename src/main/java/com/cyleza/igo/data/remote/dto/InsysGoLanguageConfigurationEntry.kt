/*
 * Describes one available language: its codename, its display name, and whether it is the default.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsysGoLanguageConfigurationEntry(
	val isDefault: Boolean,
	val languageCodename: String,
	val displayName: String,
)
