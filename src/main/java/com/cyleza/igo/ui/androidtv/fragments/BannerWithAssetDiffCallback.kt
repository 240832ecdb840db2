/*
 * Decides for Leanback adapter diffing whether two banner entries are the same item and whether
 * their contents changed.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.leanback.widget.DiffCallback
import com.cyleza.igo.data.model.BannerWithAsset

class BannerWithAssetDiffCallback : DiffCallback<BannerWithAsset>() {
    override fun areContentsTheSame(oldItem: BannerWithAsset, newItem: BannerWithAsset): Boolean {
        return oldItem.hashCode() == newItem.hashCode()
    }

    override fun areItemsTheSame(oldItem: BannerWithAsset, newItem: BannerWithAsset): Boolean {
        // Two entries are the same item only when banner id, asset id and section id all match.
        return (oldItem.banner.id == newItem.banner.id
                && oldItem.banner.assetId == newItem.banner.assetId
                && oldItem.banner.sectionId == newItem.banner.sectionId)
    }
}
