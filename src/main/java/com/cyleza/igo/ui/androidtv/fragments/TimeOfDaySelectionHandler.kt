/*
 * Int callback for the time-of-day filter that passes the index to the fragment only when it has
 * changed.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.view.View
import com.dratarel.androidtvprogramguide.util.FilterOption

internal class TimeOfDaySelectionHandler(
    private val selectedPosition: Int,
    private val fragment: GridEpgFragment,
    private val filterView: View,
    private val timeOfDayFilterOptions: List<FilterOption>
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        if (value != selectedPosition) {
            fragment.onTimeOfDaySelected(null, value, filterView, timeOfDayFilterOptions)
        }
        // Focus goes back to the filter view itself, whereas the day handler moves focus to the
        // program grid.
        filterView.requestFocus()
    }
}
