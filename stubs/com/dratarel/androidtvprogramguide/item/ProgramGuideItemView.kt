// Part of the stand-in for the program-guide library (not served), written from the app's
// callers: the focusable cell of one schedule, as wide as its time in the window.
package com.dratarel.androidtvprogramguide.item

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import com.dratarel.androidtvprogramguide.entity.ProgramGuideSchedule

class ProgramGuideItemView(context: Context) : TextView(context) {
    var schedule: ProgramGuideSchedule<*>? = null
        private set

    init {
        isFocusable = true
        isClickable = true
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.CENTER_VERTICAL
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
    }

    fun bind(schedule: ProgramGuideSchedule<*>) {
        this.schedule = schedule
        text = schedule.displayTitle
        // Focused: light with dark text; the programme on now: mid grey; others dark; empty slots darker.
        val normal = when {
            schedule.program == null -> 0xFF15151A.toInt()
            schedule.isCurrentProgram -> 0xFF3A3A48.toInt()
            else -> 0xFF26262E.toInt()
        }
        background = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_focused), ColorDrawable(0xFFE8E8F0.toInt()))
            addState(intArrayOf(), ColorDrawable(normal))
        }
        setTextColor(
            android.content.res.ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf()),
                intArrayOf(Color.BLACK, Color.WHITE)
            )
        )
    }
}
