/*
 * Paints a moving backdrop of horizontal colour bars behind this layout's children. onSizeChanged
 * builds eleven full-width gradient bitmaps whose middle colours step evenly between two blended
 * colours. Each dispatchDraw fills black, places every bar on a sine wave offset per bar, and
 * advances the shared phase, so the bars move only when the view is redrawn.
 */
package com.cyleza.igo.ui.androidtv.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import kotlin.math.sin

private const val COPPER_BARS_COUNT = 10

private const val COPPER_BAR_DISTANCE = 0.2f

private const val COPPER_BAR_STEP = 0.015f

private const val COPPER_BAR_HEIGHT = 100

class FrameLayoutWithCopperBars @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * One colour per bar, index-aligned with copperBarBitmaps.
     */
    private val copperBarColors = mutableListOf<Int>()
    private val copperBarBitmaps = mutableListOf<Bitmap>()
    /**
     * Sine phase in radians shared by all bars; grows by COPPER_BAR_STEP on every dispatchDraw.
     */
    private var position = 0f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        copperBarColors.clear()
        copperBarBitmaps.clear()

        val transparent = Color.BLACK
        val cuiCuirass = ColorUtils.blendARGB(Color.BLACK, -720809, 0.25f)
        val cuiGladiator = ColorUtils.blendARGB(Color.BLACK, -16537100, 0.25f)

        // Runs through COPPER_BARS_COUNT inclusive, giving 11 colours: i = 0 is cuiCuirass, i = 10
        // is cuiGladiator, i = 5 an even mix.
        for (i in 0 until COPPER_BARS_COUNT + 1) {
            copperBarColors.add(
                ColorUtils.blendARGB(
                    cuiCuirass, cuiGladiator, i.toFloat() / COPPER_BARS_COUNT
                )
            )
        }

        copperBarColors.forEach {
            val copperBar = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    transparent,
                    it,
                    transparent
                )
            )
            copperBar.cornerRadius = 0f

            // The bitmaps span the current width, so they are rebuilt on every size change.
            copperBarBitmaps.add(convertToBitmap(copperBar, width, COPPER_BAR_HEIGHT))
        }
    }

    private fun convertToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
        val bitmap: Bitmap = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.drawColor(Color.BLACK)

        for (i in copperBarBitmaps.indices) {
            val y = position + i * COPPER_BAR_DISTANCE
            // Centres the 100-pixel bar and swings it by half the height; with height 1080 the top
            // ranges from 490 − 540 = −50 to 1030, and neighbouring bars sit 0.2 radians apart.
            val y1 = (height - COPPER_BAR_HEIGHT) / 2 + sin(y) * height.toFloat() / 2f
            canvas.drawBitmap(copperBarBitmaps[i], 0f, y1, null)
        }
        position += COPPER_BAR_STEP

        // Children are drawn after the bars, so they appear on top.
        super.dispatchDraw(canvas)
    }
}
