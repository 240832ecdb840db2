/*
 * Replaces a banner row's items through a diff, using the fragment's banner callback to decide
 * which items changed.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow

import com.cyleza.igo.data.model.BannerWithAsset

suspend fun updateSectionAdapterWithBanners(listRow: ListRow, banners: List<BannerWithAsset>, fragment: ListOfListsFragment) {
    // Throws ClassCastException if the row's adapter is not an ArrayObjectAdapter.
    val adapter = listRow.getAdapter() as ArrayObjectAdapter
    adapter.setItems(banners, fragment.bannerWithAssetDiffCallback)
}
