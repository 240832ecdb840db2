package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Device result for kind of Id.
 */
@JsonClass(generateAdapter = true)
class DeviceResult(var id: Int)
