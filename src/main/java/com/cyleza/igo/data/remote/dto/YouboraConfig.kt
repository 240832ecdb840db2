package com.cyleza.igo.data.remote.dto

/**
 * AccountName and AppName may be null, but Enabled always has a value.
 */
class YouboraConfig(
    val AccountName: String?,
    val AppName: String?,
    val Enabled: Boolean,
)
