/*
 * Shifts the baseline by (ratio − 1) × (textSize − descent), the same for measuring and drawing:
 * ratio 1.5, size 40, descent 10 adds 15.
 */
package com.cyleza.igo.ui.androidtv.widget

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class BaselineShiftSpan(private val ratio: Float) : MetricAffectingSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.baselineShift += ((ratio - 1) * (ds.textSize - ds.descent())).toInt()
    }

    override fun updateMeasureState(ds: TextPaint) {
        updateDrawState(ds)
    }
}
