/*
 * Draws spanned text in a font resource at a fixed text size. Both are set on the paint for
 * measuring and for drawing, so the measured width matches the glyphs drawn.
 */
package com.cyleza.igo.ui.androidtv.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan
import androidx.core.content.res.ResourcesCompat
import com.cyleza.igo.ui.androidtv.R

/**
 * The null family is never read, because both update overrides replace the superclass behaviour.
 */
class MaterialIconsTypefaceSpan(context: Context, private val textSize: Float) :
    TypefaceSpan(null as String?) {
    /**
     * Loaded once per span; if getFont yields null, the paint's typeface is cleared to the
     * default.
     */
    private var typeface: Typeface? =
        ResourcesCompat.getFont(context, R.font.insysgo_materialicons_regular)

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint)
    }

    private fun applyCustomTypeFace(paint: Paint) {
        paint.textSize = textSize
        paint.typeface = typeface
    }
}
