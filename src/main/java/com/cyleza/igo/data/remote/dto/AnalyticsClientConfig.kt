package com.cyleza.igo.data.remote.dto

/**
 * Platforms may be null; entries are keyed by string.
 */
class AnalyticsClientConfig(
    val platforms: Map<String, AnalyticsClientEntryConfig>?
)
