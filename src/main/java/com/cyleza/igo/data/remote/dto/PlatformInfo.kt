package com.cyleza.igo.data.remote.dto

/**
 * Both names are non-null and can be set only through the constructor.
 */
class PlatformInfo(
    val displayName: String,
    val codename: String,
)
