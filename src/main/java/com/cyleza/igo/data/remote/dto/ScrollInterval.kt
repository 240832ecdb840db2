/*
 * Holds forward and backward scroll amounts as two plain integers.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScrollInterval(val forward: Int, val backward: Int)
