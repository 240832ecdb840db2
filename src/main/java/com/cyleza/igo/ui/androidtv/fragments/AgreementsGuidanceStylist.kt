/*
 * Supplies a custom leanback guidance layout by overriding the layout id this stylist inflates.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.leanback.widget.GuidanceStylist
import com.cyleza.igo.ui.androidtv.R

class AgreementsGuidanceStylist : GuidanceStylist() {
  override fun onProvideLayoutId(): Int = R.layout.agreements_guidance
}
