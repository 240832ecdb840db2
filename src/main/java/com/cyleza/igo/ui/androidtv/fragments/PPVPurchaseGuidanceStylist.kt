/*
 * Gives the guidance pane of the purchase screen its own layout, ppv_purchase_guidance, in place
 * of the leanback default.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.leanback.widget.GuidanceStylist
import com.cyleza.igo.ui.androidtv.R

class PPVPurchaseGuidanceStylist : GuidanceStylist() {
  override fun onProvideLayoutId(): Int {
    return R.layout.ppv_purchase_guidance
  }
}
