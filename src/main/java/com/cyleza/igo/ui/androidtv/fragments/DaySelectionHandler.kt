/*
 * Acts as an Int callback for the day filter, passing a newly chosen day index to the fragment.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.view.View
import com.dratarel.androidtvprogramguide.util.FilterOption

internal class DaySelectionHandler(
    private val selectedPosition: Int,
    private val fragment: GridEpgFragment,
    private val filterView: View,
    private val dayFilterOptions: List<FilterOption>
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // Picking the current index again skips the reload, but focus still moves to the grid.
        if (value != selectedPosition) {
            fragment.onDaySelected(null, value, filterView, dayFilterOptions)
        }
        fragment.programGuideGrid.requestFocus()
    }
}
