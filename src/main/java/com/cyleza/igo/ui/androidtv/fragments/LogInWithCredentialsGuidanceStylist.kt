package com.cyleza.igo.ui.androidtv.fragments

import androidx.leanback.widget.GuidanceStylist
import com.cyleza.igo.ui.androidtv.R

/**
 * Guidance stylist for the log-in with credentials screen, using a custom layout.
 */
class LogInWithCredentialsGuidanceStylist : GuidanceStylist() {
    /**
     * Only the layout resource changes; view lookup stays with leanback.
     */
    override fun onProvideLayoutId(): Int = R.layout.login_with_credentials_guidance
}
