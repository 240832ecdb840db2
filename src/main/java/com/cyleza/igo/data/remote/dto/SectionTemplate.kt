/*
 * Describes a section's template: size and image role are required, while name and codename are
 * optional.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionTemplate(
  val name: String?,
  val size: TemplateSizeEnum,
  val imageRole: ImageRoleEnum,
  val customCodename: String?,
)
