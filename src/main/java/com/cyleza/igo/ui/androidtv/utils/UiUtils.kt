/*
 * View visibility helpers, a progress bar width update, and unit conversions based on the display
 * metrics of a Context.
 */
package com.cyleza.igo.ui.androidtv.utils

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View

object UiUtils {
    fun setVisible(view: View, visible: Boolean): Boolean {
        view.visibility = if (visible) View.VISIBLE else View.GONE
        return visible
    }

    /**
     * Passing false hides the view with GONE rather than making it visible.
     */
    fun setInvisible(view: View, invisible: Boolean): Boolean {
        view.visibility = if (invisible) View.INVISIBLE else View.GONE
        return invisible
    }

    /**
     * factor is the filled fraction of the background's layout width. With a 300 wide background
     * and factor 0.5 the bar is set to 150, while a result of 0 keeps the container shown and
     * hides only the bar.
     */
    fun updateProgressBarPosition(
        visible: Boolean,
        factor: Float,
        progress: View,
        progressBar: View,
        progressBackground: View
    ) {

        if (!visible) {
            setVisible(progress, false)
            return
        }

        var progressVisible: Boolean
        if (visible) {
            val newProgressDefaultWidth =
                (progressBackground.layoutParams.width * factor).toInt()
            progressVisible = if (newProgressDefaultWidth != 0) {
                // Layout is requested only when the width changes or the bar was GONE.
                if (progressBar.width != newProgressDefaultWidth || progressBar.visibility == View.GONE) {
                    progressBar.layoutParams.width = newProgressDefaultWidth
                    progressBar.requestLayout()
                }
                true
            } else
                false
        } else
            progressVisible = false

        setVisible(progress, true)
        setVisible(progressBar, progressVisible)
    }

    /**
     * The result is truncated, so 1.5 dp at density 1.0 becomes 1 pixel.
     */
    fun convertDpToPixels(context: Context, dp: Float): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        ).toInt()

    fun convertSpToPixels(context: Context, sp: Float) =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            context.resources.displayMetrics
        )

    /**
     * Divides by densityDpi / 160; at 320 dpi, 100 pixels give 50 dp.
     */
    fun convertPixelsToDp(context: Context, pixels: Float): Float {
        val displayMetrics = context.resources.displayMetrics
        return pixels / (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }
}
