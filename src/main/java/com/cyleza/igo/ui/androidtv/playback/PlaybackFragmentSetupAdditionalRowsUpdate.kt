/*
 * Sets the row's items through a diff callback. If the row is absent, it is inserted at index 1 of
 * rowsAdapter, which must already hold a row.
 */
package com.cyleza.igo.ui.androidtv.playback

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import com.cyleza.igo.data.model.TileWithAsset

internal suspend fun PlaybackFragment.updateNowOnTvRow(row: ListRow, list: List<TileWithAsset>) {
    ((row.adapter) as ArrayObjectAdapter).setItems(
        list,
        tileWithAssetDiffCallback
    )

    if (rowsAdapter.indexOf(row) < 0) {
        rowsAdapter.add(1, row)
    }
}
