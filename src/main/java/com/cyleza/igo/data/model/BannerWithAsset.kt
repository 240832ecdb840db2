package com.cyleza.igo.data.model

/**
 * A banner with its asset, null when no Asset row has the banner's assetId.
 */
data class BannerWithAsset(val banner: Banner, val asset: Asset?)
