/*
 * Holds a platform's display name and codename, read from the JSON keys DisplayName and Codename.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.Json

class PlatformInfo(
    @Json(name = "DisplayName") val displayName: String,
    @Json(name = "Codename") val codename: String,
)
