/*
 * Links a page id to a section id; order stays outside equality and copy.
 */
package com.cyleza.igo.data.model

data class PageSection(
    val pageId: Long,
    val sectionId: Long,
) {
    var order: Int? = null
}
