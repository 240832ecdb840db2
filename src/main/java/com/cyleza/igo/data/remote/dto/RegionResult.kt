/*
 * Holds a region's id, name and codename, but equality and hashCode use only id, so regions with
 * the same id compare equal.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegionResult(
  val id: Int,
  val name: String,
  val codename: String
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as RegionResult

    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int {
    return id
  }
}
