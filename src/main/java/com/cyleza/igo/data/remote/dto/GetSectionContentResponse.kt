/*
 * Response pairing a required section content with its integer section id, plus the inherited
 * result.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSectionContentResponse(
  val sectionContent: SectionContent,
  val sectionId: Int
) : ServiceResponse()
