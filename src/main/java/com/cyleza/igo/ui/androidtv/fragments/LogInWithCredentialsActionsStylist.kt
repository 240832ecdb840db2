/*
 * Customizes the guided-step actions panel of the credentials log-in screen: it swaps in its own
 * panel layout and renders the action with id 100 as a non-standard info row.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist
import com.cyleza.igo.ui.androidtv.R

class LogInWithCredentialsActionsStylist : GuidedActionsStylist() {
    override fun onProvideLayoutId(): Int {
        return R.layout.login_with_credentials_actions
    }

    override fun onProvideItemLayoutId(viewType: Int): Int {
        if (viewType == VIEW_TYPE_INFO) {
            return R.layout.guidedaction_error
        }
        return super.onProvideItemLayoutId(viewType)
    }

    /**
     * A null action yields null for the id check, so it goes to the base class.
     */
    override fun getItemViewType(action: GuidedAction?): Int {
        // The action with id 100 is shown with the error/info layout
        if (action?.id == 100L) {
            return VIEW_TYPE_INFO
        }
        return super.getItemViewType(action)
    }

    companion object {
        const val VIEW_TYPE_INFO = 10
    }
}
