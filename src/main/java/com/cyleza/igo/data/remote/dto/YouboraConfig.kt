/*
 * Holds three settings read from the JSON keys AccountName, AppName and Enabled.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.Json

class YouboraConfig(
    @Json(name = "AccountName") val accountName: String?,
    @Json(name = "AppName") val appName: String?,
    @Json(name = "Enabled") val enabled: Boolean,
)
