// Part of the stand-in for the program-guide library (not served), written from the app's
// callers: the row of half-hour labels above the grid, following the grid's time window.
package com.dratarel.androidtvprogramguide.timeline

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class ProgramGuideTimelineRow(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 14 * resources.displayMetrics.scaledDensity
    }
    private var labels: List<Pair<Float, String>> = emptyList()

    /** Labels as (x in this view, text), set by the fragment whenever the window moves. */
    fun setLabels(labels: List<Pair<Float, String>>) {
        this.labels = labels
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = (paint.textSize * 2).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val baseline = (height + paint.textSize) / 2 - paint.descent() / 2
        for ((x, text) in labels) {
            if (x >= 0 && x < width) canvas.drawText(text, x, baseline, paint)
        }
    }
}
