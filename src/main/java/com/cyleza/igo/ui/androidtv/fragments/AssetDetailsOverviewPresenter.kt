/*
 * Supplies the leanback full-width details row for the asset page. When a row view is created, it
 * picks one of two layouts from the fragment's description placement, colours the action strip and
 * frame backgrounds, and trims the description padding. On every bind, it registers a data
 * observer on the actions grid's adapter and keeps that observer in the grid's tag. When actions
 * are inserted, the observer moves selection to the first action.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.view.View
import android.view.ViewGroup

import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.RowPresenter
import androidx.recyclerview.widget.RecyclerView

import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.presenters.DetailsPresenter
import com.cyleza.igo.utils.ResourceUtils

class AssetDetailsOverviewPresenter(private val fragment: AssetFragment, presenter: DetailsPresenter): FullWidthDetailsOverviewRowPresenter(presenter) {

    override fun getLayoutResourceId(): Int {
        // The when covers both placements with no else branch, so any new placement needs its own
        // layout here before this compiles.
        return when (fragment.descriptionLocation) {
            AssetFragment.DetailsDescriptionLocation.BelowActionButtons -> R.layout.details_overview_1
            AssetFragment.DetailsDescriptionLocation.AboveActionButtons -> R.layout.details_overview_2
        }
    }

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        val viewHolder = super.createRowViewHolder(parent)

        viewHolder.view
            .findViewById<View>(R.id.details_overview_actions_background)
            .setBackgroundColor(ResourceUtils.getColor(parent.context, R.color.colorAssetPageActionsBg))

        viewHolder.view
            .findViewById<View>(R.id.details_frame)
            .setBackgroundColor(ResourceUtils.getColor(parent.context, R.color.colorAssetPageBg))

        viewHolder.view
            .findViewById<View>(R.id.details_overview_description)
            .apply {
                // Keeps the existing left and bottom padding but sets top and right padding to
                // zero.
                setPadding(paddingLeft, 0, 0, paddingBottom)
            }

        return viewHolder
    }

    /**
     * On each bind, the observer left in the grid's tag by an earlier bind is unregistered from
     * the adapter. The new observer is then registered and stored in the tag in its place.
     */
    override fun onBindRowViewHolder(viewHolder: RowPresenter.ViewHolder, item: Any?) {
        super.onBindRowViewHolder(viewHolder, item)

        (viewHolder as FullWidthDetailsOverviewRowPresenter.ViewHolder).actionsRow.let {
            (it as HorizontalGridView).adapter?.let { adapter ->
                (it.tag as? RecyclerView.AdapterDataObserver)?.let { previous ->
                    adapter.unregisterAdapterDataObserver(previous)
                }
                val observer = object: RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        super.onItemRangeInserted(positionStart, itemCount)
                        // Posting with a 10 ms delay runs the selection after the current
                        // insertion callback has returned, not inside it.
                        it
                            .postDelayed({
                                // Select the first action once actions are inserted
                                it.setSelectedPosition(0)
                            }, 10)
                    }
                }
                adapter.registerAdapterDataObserver(observer)
                it.tag = observer
            }
        }
    }
}
