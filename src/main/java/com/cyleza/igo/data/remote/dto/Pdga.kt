/*
 * Holds two required flags, isActive and pdgaIsConfirmed, read through a generated adapter.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Pdga(
    val isActive: Boolean,
    val pdgaIsConfirmed: Boolean
)
