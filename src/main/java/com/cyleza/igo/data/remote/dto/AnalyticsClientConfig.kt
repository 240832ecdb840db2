/*
 * Holds optional per-platform analytics settings, keyed by string.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.Json

class AnalyticsClientConfig(
    @Json(name = "Platforms") val platforms: Map<String, AnalyticsClientEntryConfig>?
)
