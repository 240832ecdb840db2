/*
 * Response carrying a page's section contents, which may be null, plus the inherited service
 * result.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPageContentResponse(
    val sectionContents: List<SectionContent>?
) : ServiceResponse()
