package com.cyleza.igo.data.model

/**
 * A banner shown in a section and pointing at an asset.
 */
data class Banner(
    val id: Int,
    val sectionId: Long,
    val assetId: String,
    val size: Size,
    val imageUrl: String?,
    val title: String?,
    val text: String?,
    val disableText: Boolean,
) {
    var order: Int? = null

    enum class Size { FullWidth }
}
