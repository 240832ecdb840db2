/*
 * Fills a section row with banners, with null counting as none, updates the page adapter only for
 * a non-empty row, then frees the mutex if it is locked.
 */
package com.cyleza.igo.ui.androidtv.fragments

import com.cyleza.igo.data.model.BannerWithAsset
import com.cyleza.igo.data.model.Page
import com.cyleza.igo.ui.androidtv.fragments.ListOfListsFragment.SectionWithListRow

suspend fun ListOfListsFragment.updateSectionWithBanners(
    position: Int,
    sectionRow: SectionWithListRow,
    page: Page,
    banners: List<BannerWithAsset>?
) {
    updateSectionAdapterWithBanners(position, banners.orEmpty())
    if (!sectionRow.isEmpty) {
        updatePageAdapter(page, position)
    }
    if (mutex.isLocked) {
        mutex.unlock()
    }
}
