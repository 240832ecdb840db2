/*
 * Decides for Leanback diffing whether two list rows are the same row and whether their contents
 * changed.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.ListRow

class ListRowDiffCallback : DiffCallback<ListRow>() {
    override fun areContentsTheSame(oldItem: ListRow, newItem: ListRow): Boolean {
        return oldItem.hashCode() == newItem.hashCode()
    }

    override fun areItemsTheSame(oldItem: ListRow, newItem: ListRow): Boolean {

        // A different header or item count ends the check early, so the loop below never indexes
        // past either adapter.
        if (oldItem.headerItem != newItem.headerItem || oldItem.adapter.size() != newItem.adapter.size()) {
            return false
        }

        for (i in 0 until oldItem.adapter.size()) {
            if (oldItem.adapter[i] != newItem.adapter[i]) {
                return false
            }
        }

        return true
    }
}
