package com.cyleza.igo.ui.androidtv.presenters

import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.RowPresenter

/**
 * ScrollableListRowPresenter is a custom ListRowPresenter that
 * provides the ability to update the list row item selectedPosition
 * in the HorizontalGridView when the presenter is bound to the item.
 * @property initialSelectedPosition Selected position in the HorizontalGridView
 */
class ScrollableListRowPresenter (private val initialSelectedPosition: Int = 0):
    ListRowPresenter() {

    /**
     * After the normal bind, every bind resets the row's selection to initialSelectedPosition, so
     * a rebound row does not keep its previous scroll position.
     */
    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder?, item: Any?) {
        super.onBindRowViewHolder(holder, item)
        (holder as ViewHolder?)!!.gridView.selectedPosition = initialSelectedPosition
    }

}
