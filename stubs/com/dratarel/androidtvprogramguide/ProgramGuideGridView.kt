// Part of the stand-in for the program-guide library com.dratarel.androidtvprogramguide (not
// served), written from the app's callers: the time grid. One row per channel (a vertical
// RecyclerView), and in each row one focusable cell per schedule, placed and sized by its time in
// the shared time window. Moving the focus to a cell outside the window moves the window.
package com.dratarel.androidtvprogramguide

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.clear
import coil.load
import com.dratarel.androidtvprogramguide.entity.ProgramGuideSchedule
import com.dratarel.androidtvprogramguide.item.ProgramGuideItemView

class ProgramGuideGridView<T>(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    interface Listener<T> {
        fun onScheduleSelected(schedule: ProgramGuideSchedule<T>)
        fun onScheduleClicked(schedule: ProgramGuideSchedule<T>)
        fun onWindowChanged()
    }

    private val density = resources.displayMetrics.density
    val channelColumnWidth = (160 * density).toInt()
    private val rowHeight = (56 * density).toInt()
    private val cellGap = density.toInt().coerceAtLeast(1)
    val pixelsPerMilli = 6 * density / 60_000f

    internal var listener: Listener<T>? = null
    private var manager: ProgramGuideManager<T>? = null

    var windowStartMillis = 0L
        private set

    val windowLengthMillis: Long
        get() {
            val gridWidth = if (width > 0) width else resources.displayMetrics.widthPixels
            return ((gridWidth - channelColumnWidth) / pixelsPerMilli).toLong().coerceAtLeast(HALF_HOUR)
        }

    /** The time the user looks at: up and down keep it, and a cell focused that isn't on then sets it to its start. */
    private var focusMillis = 0L

    /** The schedule whose cell had the focus last. */
    var selectedSchedule: ProgramGuideSchedule<T>? = null
        private set

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = RowAdapter()
        itemAnimator = null
    }

    internal fun setManager(manager: ProgramGuideManager<T>) {
        this.manager = manager
        adapter?.notifyDataSetChanged()
    }

    internal fun onDataChanged() {
        adapter?.notifyDataSetChanged()
    }

    internal fun onChannelsAppended(from: Int, count: Int) {
        adapter?.notifyItemRangeInserted(from, count)
    }

    fun isInWindow(millis: Long) = millis >= windowStartMillis && millis < windowStartMillis + windowLengthMillis

    /** Moves the window (kept within the day) and lays the rows out again. */
    fun setWindowStart(millis: Long) {
        val manager = manager ?: return
        val last = maxOf(manager.startUtcMillis, manager.endUtcMillis - windowLengthMillis)
        windowStartMillis = millis.coerceIn(manager.startUtcMillis, last)
        for (i in 0 until childCount) {
            ((getChildAt(i) as? ViewGroup)?.getChildAt(1))?.requestLayout()
        }
        listener?.onWindowChanged()
    }

    /** Puts the window's start at the half hour at or before the given time. */
    fun scrollToTime(millis: Long) = setWindowStart(millis - Math.floorMod(millis, HALF_HOUR))

    /** Shows the schedule's row and time, and focuses its cell once laid out. */
    fun focusSchedule(schedule: ProgramGuideSchedule<T>) {
        val position = manager?.indexOfSchedule(schedule) ?: -1
        if (position < 0) return
        if (!isInWindow(schedule.startsAtMillis) && !isInWindow(schedule.endsAtMillis - 1)) {
            scrollToTime(schedule.startsAtMillis)
        }
        scrollToPosition(position)
        post { cellOf(position) { it == schedule }?.requestFocus() }
    }

    /** The cell in the row at [position] whose schedule matches, if that row is laid out. */
    fun cellOf(position: Int, match: (ProgramGuideSchedule<*>) -> Boolean): ProgramGuideItemView? {
        val row = (findViewHolderForAdapterPosition(position)?.itemView as? ViewGroup)?.getChildAt(1) as? ViewGroup
            ?: return null
        for (i in 0 until row.childCount) {
            val cell = row.getChildAt(i) as ProgramGuideItemView
            if (cell.schedule?.let(match) == true) return cell
        }
        return null
    }

    /** The cell of the first shown row that is on at [millis]. */
    fun cellAtTime(millis: Long): ProgramGuideItemView? {
        val first = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        if (first == NO_POSITION) return null
        return cellOf(first) { it.isOnAt(millis) }
    }

    private fun ProgramGuideSchedule<*>.isOnAt(millis: Long) = millis >= startsAtMillis && millis < endsAtMillis

    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        val selected = selectedSchedule
        val position = selected?.let { manager?.indexOfSchedule(it) } ?: -1
        val target = (if (position >= 0) cellOf(position) { it == selected } else null)
            ?: cellAtTime((maxOf(System.currentTimeMillis(), windowStartMillis).takeIf(::isInWindow) ?: windowStartMillis).also { focusMillis = it })
        return target?.requestFocus() ?: super.onRequestFocusInDescendants(direction, previouslyFocusedRect)
    }

    /**
     * Left and right go to the neighbouring cell of the same row, and stay put at its ends. Up and down go to the
     * neighbouring channel's cell on at the time the user looks at, its row scrolled in first when it isn't laid out;
     * down stays put at the last channel, and up from the first leaves the grid.
     */
    override fun focusSearch(focused: View?, direction: Int): View? {
        if (focused is ProgramGuideItemView && (direction == FOCUS_LEFT || direction == FOCUS_RIGHT)) {
            val row = focused.parent as ViewGroup
            val index = row.indexOfChild(focused) + if (direction == FOCUS_LEFT) -1 else 1
            return row.getChildAt(index) ?: focused
        }
        if (focused is ProgramGuideItemView && (direction == FOCUS_UP || direction == FOCUS_DOWN)) {
            val step = if (direction == FOCUS_UP) -1 else 1
            val position = getChildAdapterPosition(focused.parent.parent as View) + step
            if (position < 0) return super.focusSearch(focused, direction)
            if (position >= (adapter?.itemCount ?: 0)) return focused
            if (findViewHolderForAdapterPosition(position) == null) scrollBy(0, step * rowHeight)
            return cellOf(position) { it.isOnAt(focusMillis) } ?: focused
        }
        return super.focusSearch(focused, direction)
    }

    @Suppress("UNCHECKED_CAST")
    private fun onCellFocused(cell: ProgramGuideItemView) {
        val schedule = cell.schedule as ProgramGuideSchedule<T>
        if (schedule.endsAtMillis <= windowStartMillis) {
            setWindowStart(schedule.endsAtMillis + HALF_HOUR - Math.floorMod(schedule.endsAtMillis, HALF_HOUR) - windowLengthMillis)
        } else if (schedule.startsAtMillis >= windowStartMillis + windowLengthMillis) {
            scrollToTime(schedule.startsAtMillis)
        }
        if (!schedule.isOnAt(focusMillis)) {
            focusMillis = maxOf(schedule.startsAtMillis, windowStartMillis)
        }
        selectedSchedule = schedule
        listener?.onScheduleSelected(schedule)
    }

    /** One channel's cells, placed by time in the window; cells before the window lie left of 0. */
    private inner class RowLayout(context: Context) : ViewGroup(context) {
        private fun span(schedule: ProgramGuideSchedule<*>): Pair<Int, Int> {
            var left = ((schedule.startsAtMillis - windowStartMillis) * pixelsPerMilli).toInt()
            val right = ((schedule.endsAtMillis - windowStartMillis) * pixelsPerMilli).toInt() - cellGap
            if (left < 0 && right > 0) left = 0
            return left to maxOf(right, left + 1)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            for (i in 0 until childCount) {
                val cell = getChildAt(i) as ProgramGuideItemView
                val (left, right) = span(cell.schedule ?: continue)
                cell.measure(
                    MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(rowHeight - cellGap, MeasureSpec.EXACTLY)
                )
            }
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rowHeight)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            for (i in 0 until childCount) {
                val cell = getChildAt(i) as ProgramGuideItemView
                val (left, right) = span(cell.schedule ?: continue)
                cell.layout(left, 0, right, rowHeight - cellGap)
            }
        }
    }

    private class RowHolder(itemView: View, val logo: ImageView, val name: TextView, val cells: ViewGroup) :
        ViewHolder(itemView)

    private inner class RowAdapter : Adapter<RowHolder>() {
        override fun getItemCount() = manager?.channelCount ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
            val context = parent.context
            val logo = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
            val name = TextView(context).apply {
                maxLines = 2
                setTextColor(0xFFFFFFFF.toInt())
                gravity = Gravity.CENTER_VERTICAL
            }
            val channelColumn = LinearLayout(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                addView(logo, LinearLayout.LayoutParams((46 * density).toInt(), (23 * density).toInt()))
                addView(name, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
                    marginStart = (8 * density).toInt()
                })
            }
            val cells = RowLayout(context)
            val row = LinearLayout(context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, rowHeight)
                addView(channelColumn, LinearLayout.LayoutParams(channelColumnWidth, rowHeight))
                addView(cells, LinearLayout.LayoutParams(0, rowHeight, 1f))
            }
            return RowHolder(row, logo, name, cells)
        }

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val manager = manager ?: return
            val channel = manager.channels[position]
            holder.name.text = channel.name
            holder.logo.clear()
            channel.imageUrl?.let { holder.logo.load(it) }
            holder.cells.removeAllViews()
            for (schedule in manager.channelEntriesMap[channel.id].orEmpty()) {
                holder.cells.addView(ProgramGuideItemView(holder.cells.context).apply {
                    bind(schedule)
                    setOnFocusChangeListener { view, hasFocus -> if (hasFocus) onCellFocused(view as ProgramGuideItemView) }
                    setOnClickListener { if (schedule.isClickable) listener?.onScheduleClicked(schedule) }
                })
            }
        }
    }

    companion object {
        const val HALF_HOUR = 30 * 60_000L
    }
}
