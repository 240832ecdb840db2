/*
 * Builds the now-on-TV row the first time non-empty data arrives and refreshes it on later calls.
 * On creation, the row gets a header from the section text and a tile presenter. A list-row
 * presenter is also registered, pivoted on the tile whose channel matches the playing asset. Its
 * items are then set on the main dispatcher.
 */
package com.cyleza.igo.ui.androidtv.playback

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import com.cyleza.igo.data.model.Section
import com.cyleza.igo.data.model.TileWithAsset
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.presenters.ScrollableListRowPresenter
import com.cyleza.igo.ui.androidtv.presenters.TilePresenter
import com.cyleza.igo.utils.ResourceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PlaybackFragment.setupNowOnTvRow(list: List<TileWithAsset>, section: Section) {
    // An empty list returns early, so any existing row keeps its old items.
    if (list.isEmpty()) {
        return
    }
    // Creation and presenter registration run once, because the row is non-null afterwards.
    if (nowOnTvListRow == null) {
        val header = HeaderItem(0L, section.text)

        val presenter = TilePresenter(
            uiStateViewModel,
            configurationViewModel.serverTime,
            ResourceUtils.getBoolean(
                requireContext(),
                R.attr.prefixTileTitleWithSeries
            ),
            sectionTileSize = section.size
        )
        val adapter = ArrayObjectAdapter(presenter)

        // initialize row data
        nowOnTvListRow = ListRow(header, adapter)
        // set pivot
        val scrollPosition =
            list.indexOfFirst {
                // If no tile shares the playing asset's channel, indexOfFirst yields -1 as the
                // pivot.
                it.asset.broadcastChannelId ==
                        asset.broadcastChannelId
            }
        // Add switching presenter selector
        ((rowsAdapter.presenterSelector as ClassPresenterSelector).addClassPresenter(
            ListRow::class.java,
            ScrollableListRowPresenter(scrollPosition)
        ))
    }
    nowOnTvListRow?.let {
        withContext(Dispatchers.Main) {
            updateNowOnTvRow(it, list)
        }
    }
}
