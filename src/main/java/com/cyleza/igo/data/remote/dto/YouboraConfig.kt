package com.cyleza.igo.data.remote.dto

/**
 * AccountName and AppName may be null, but Enabled always has a value.
 */
class YouboraConfig(
    val accountName: String?,
    val appName: String?,
    val enabled: Boolean,
)
