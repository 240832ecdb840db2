/*
 * Renders the guided action whose id is 5 with the guidedaction_error layout, using a custom view
 * type of 10, and leaves every other action to the leanback defaults.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist
import com.cyleza.igo.ui.androidtv.R

class PinActionsStylist : GuidedActionsStylist() {

    override fun onProvideItemLayoutId(viewType: Int): Int {
        return if(viewType == VIEW_TYPE_INFO) R.layout.guidedaction_error
        else super.onProvideItemLayoutId(viewType)
    }

    /**
     * This is the only place that produces VIEW_TYPE_INFO, and onProvideItemLayoutId turns that
     * type into the layout, so both overrides must agree on the value.
     */
    override fun getItemViewType(action: GuidedAction?): Int {
        return if(action != null && action.id == 5L) VIEW_TYPE_INFO else super.getItemViewType(action)
    }

    companion object {
        const val VIEW_TYPE_INFO = 10
    }
}
