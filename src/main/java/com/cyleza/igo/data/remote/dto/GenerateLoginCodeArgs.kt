package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Data class representing the arguments required to generate a login code.
 *
 * This class contains the necessary information for generating a login code,
 * including the device name and an optional login key value.
 *
 * @property DeviceName The name of the device for which the login code is generated. This is a required field.
 * @property LoginKeyValue An optional key value associated with the login.
 */
@JsonClass(generateAdapter = true)
data class GenerateLoginCodeArgs(val deviceName: String, val loginKeyValue: String?)
