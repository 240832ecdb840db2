/*
 * Single hook that configures a VMAP URL from an asset.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Asset

interface IPlaybackExtension {

    fun configureVmapUrl(asset: Asset)
}
