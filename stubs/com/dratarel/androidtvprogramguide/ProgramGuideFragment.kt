// Stand-in for the program-guide library com.dratarel.androidtvprogramguide (not served; only its
// BuildConfig is in the tree), written from the app's callers (GridEpgFragment and its pieces).
// The fragment inflates the layout programguide_fragment, which the app supplies, and finds its
// views by their resource names (programguide_grid, programguide_time_row, programguide_day_filter,
// programguide_time_of_day_filter with a programguide_filter_title inside each, programguide_jump_to_live,
// programguide_content_animator, programguide_error_message, programguide_current_date,
// programguide_current_time_indicator, programguide_menu_visible_margin), so it needs no R of its own.
// It shows a day of channels and their programmes in a time grid, reports the focused and clicked
// schedules, offers day and time-of-day filters, and scrolls to a channel or to now.
package com.dratarel.androidtvprogramguide

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.fragment.app.Fragment
import com.dratarel.androidtvprogramguide.entity.ProgramGuideChannel
import com.dratarel.androidtvprogramguide.entity.ProgramGuideSchedule
import com.dratarel.androidtvprogramguide.timeline.ProgramGuideTimelineRow
import com.dratarel.androidtvprogramguide.util.FilterOption
import com.dratarel.androidtvprogramguide.util.ProgramGuideUtil
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

abstract class ProgramGuideFragment<T> : Fragment() {

    sealed class State {
        object Loading : State()
        object Content : State()
        object Loaded : State()
        class Error(val errorMessage: String?, val date: LocalDate?) : State()
    }

    /** A time-of-day choice: its name, its time as shown, and its offset from midnight. */
    class PrimeTime(val name: String, val time: String, val duration: Duration)

    abstract val DISPLAY_TIMEZONE: ZoneId
    open val isTopMenuVisible: Boolean = true
    open var currentlySelectedFilterIndex = SELECTABLE_DAYS_IN_PAST
    var currentlySelectedTimeOfDayFilterIndex = 0
    var dateTimeLocaleFormatting = false
    val deviceLocale: Locale = Resources.getSystem().configuration.locales[0] ?: Locale.getDefault()

    val programGuideManager = ProgramGuideManager<T>()
    lateinit var programGuideGrid: ProgramGuideGridView<T>
        private set
    var currentState: State = State.Loading
        private set
    private var shownDate: LocalDate? = null
    val currentDate: LocalDate
        get() = shownDate ?: today().also { shownDate = it }
    var dayFilter: View? = null
        private set
    var timeOfDayFilter: View? = null
        private set
    var dayFilterOptions: List<FilterOption> = emptyList()
        private set
    var timeOfDayFilterOptions: List<FilterOption> = emptyList()
        private set

    private var scrollDestination: AutoScrollDestination? = null
    val autoScrollDestination: AutoScrollDestination?
        get() = scrollDestination

    private var primeTimes: List<PrimeTime> = listOf(
        PrimeTime(TIME_OF_DAY_MORNING, "06:00", MORNING_STARTS_AT_HOUR.hours),
        PrimeTime(TIME_OF_DAY_AFTERNOON, "12:00", MORNING_UNTIL_HOUR.hours),
        PrimeTime(TIME_OF_DAY_EVENING, "18:00", AFTERNOON_UNTIL_HOUR.hours),
    )
    private var timeline: ProgramGuideTimelineRow? = null
    private var jumpToLive: View? = null
    private var errorMessage: TextView? = null
    private var contentAnimator: ViewAnimator? = null
    private var currentTimeIndicator: View? = null
    private var currentDateView: TextView? = null
    private var focusListener: ViewTreeObserver.OnGlobalFocusChangeListener? = null

    abstract fun onScheduleClicked(programGuideSchedule: ProgramGuideSchedule<T>)
    abstract fun onScheduleSelected(programGuideSchedule: ProgramGuideSchedule<T>?)
    abstract fun requestingProgramGuideFor(localDate: LocalDate)
    abstract fun requestRefresh()
    abstract fun onDayFilterClicked(filterView: View, dayFilterOptions: List<FilterOption>)
    abstract fun onTimeOfDayFilterClicked(filterView: View, timeOfDayFilterOptions: List<FilterOption>)
    open fun areSettingsShowed(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The library inflates a layout of this name from its own resources; the stub looks it up
        // in the app's package, and check throws an IllegalStateException when none exists.
        val layout = resources.getIdentifier("programguide_fragment", "layout", requireContext().packageName)
        check(layout != 0) { "The app must supply the layout programguide_fragment" }
        return inflater.inflate(layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        programGuideGrid = view.findViewById(id("programguide_grid"))
        programGuideGrid.listener = object : ProgramGuideGridView.Listener<T> {
            override fun onScheduleSelected(schedule: ProgramGuideSchedule<T>) = this@ProgramGuideFragment.onScheduleSelected(schedule)
            override fun onScheduleClicked(schedule: ProgramGuideSchedule<T>) = this@ProgramGuideFragment.onScheduleClicked(schedule)
            override fun onWindowChanged() {
                view.post { updateTimeViews() }
            }
        }
        programGuideGrid.setManager(programGuideManager)
        timeline = view.findViewById(id("programguide_time_row"))
        errorMessage = view.findViewById(id("programguide_error_message"))
        contentAnimator = view.findViewById(id("programguide_content_animator"))
        currentTimeIndicator = view.findViewById(id("programguide_current_time_indicator"))
        currentDateView = view.findViewById<View>(id("programguide_current_date")) as? TextView
        view.findViewById<View>(id("programguide_menu_visible_margin"))?.visibility =
            if (isTopMenuVisible) View.VISIBLE else View.GONE
        dayFilter = view.findViewById<View>(id("programguide_day_filter"))?.apply {
            setOnClickListener { onDayFilterClicked(it, dayFilterOptions) }
        }
        timeOfDayFilter = view.findViewById<View>(id("programguide_time_of_day_filter"))?.apply {
            setOnClickListener { onTimeOfDayFilterClicked(it, timeOfDayFilterOptions) }
        }
        jumpToLive = view.findViewById<View>(id("programguide_jump_to_live"))?.apply {
            setOnClickListener { jumpToNow() }
        }
        errorMessage?.apply {
            isFocusable = true
            setOnClickListener { requestRefresh() }
        }
        buildFilters()
        // The focus catchers take the focus entering the guide (from the menu, say) and hand it to the grid.
        listOf("focus_catcher", "programguide_focus_catcher").forEach { name ->
            view.findViewById<View>(id(name))?.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) programGuideGrid.requestFocus() }
        }
        // Focus leaving the grid (for the filters, say) clears the selection, unless it left for
        // the settings overlay.
        focusListener = ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus, newFocus ->
            if (oldFocus != null && isInGrid(oldFocus) && (newFocus == null || !isInGrid(newFocus)) && !areSettingsShowed()) {
                onScheduleSelected(null)
            }
        }
        view.viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)

        if (programGuideManager.selectedDate == currentDate && programGuideManager.channelCount > 0) {
            view.post { placeWindow() }
            render()
        } else if (savedInstanceState == null && programGuideManager.selectedDate == null) {
            render()
            requestingProgramGuideFor(currentDate)
        } else {
            render()
            requestRefresh()
        }
    }

    override fun onDestroyView() {
        view?.viewTreeObserver?.removeOnGlobalFocusChangeListener(focusListener)
        focusListener = null
        super.onDestroyView()
    }

    /** Replaces the shown channels with those of [selectedDate]. */
    fun setData(channels: List<ProgramGuideChannel>, channelEntries: Map<String, List<ProgramGuideSchedule<T>>>, selectedDate: LocalDate) {
        shownDate = selectedDate
        programGuideManager.setData(channels, channelEntries, selectedDate, DISPLAY_TIMEZONE)
        if (view == null) return
        programGuideGrid.onDataChanged()
        placeWindow()
        updateDateViews()
    }

    /** Appends channels to the shown day; selections reported meanwhile are flagged as adding. */
    fun addData(channels: List<ProgramGuideChannel>, channelEntries: Map<String, List<ProgramGuideSchedule<T>>>) {
        val from = programGuideManager.channelCount
        val added = programGuideManager.addData(channels, channelEntries)
        if (view == null || added == 0) return
        ProgramGuideUtil.isAddingNewData = true
        programGuideGrid.onChannelsAppended(from, added)
        programGuideGrid.post { ProgramGuideUtil.isAddingNewData = false }
    }

    fun setState(state: State) {
        currentState = state
        if (view != null) render()
    }

    fun setPrimeTimes(primeTimes: List<PrimeTime>) {
        this.primeTimes = primeTimes
        if (view != null) buildFilters()
    }

    fun setAutoScrollDestination(destination: AutoScrollDestination?) {
        scrollDestination = destination
    }

    fun scrollToChannelWithId(channelId: String, smoothScroll: Boolean) {
        val position = programGuideManager.indexOfChannel(channelId)
        if (position < 0) return
        if (smoothScroll) programGuideGrid.smoothScrollToPosition(position) else programGuideGrid.scrollToPosition(position)
    }

    fun setSelectedSchedule(schedule: ProgramGuideSchedule<T>?) {
        schedule?.let { programGuideGrid.focusSchedule(it) }
    }

    /** Shows the day at [index] of the day filter and asks for its programmes. */
    fun onDaySelected(source: Any?, index: Int, filterView: View, options: List<FilterOption>) {
        currentlySelectedFilterIndex = index
        markSelected(options, index, filterView)
        val date = today().plusDays((index - SELECTABLE_DAYS_IN_PAST).toLong())
        shownDate = date
        updateDateViews()
        requestingProgramGuideFor(date)
    }

    /** Moves the window to the prime time at [index] of the shown day. */
    fun onTimeOfDaySelected(source: Any?, index: Int, filterView: View, options: List<FilterOption>) {
        currentlySelectedTimeOfDayFilterIndex = index
        markSelected(options, index, filterView)
        scrollDestination = null
        primeTimes.getOrNull(index)?.let { programGuideGrid.scrollToTime(startOfDay() + it.duration.inWholeMilliseconds) }
    }

    private fun id(name: String) = resources.getIdentifier(name, "id", requireContext().packageName)

    private fun today(): LocalDate = LocalDate.now(DISPLAY_TIMEZONE)

    private fun startOfDay() = currentDate.atStartOfDay(DISPLAY_TIMEZONE).toInstant().toEpochMilli()

    private fun isInGrid(view: View): Boolean {
        var current: View? = view
        while (current != null) {
            if (current === programGuideGrid) return true
            current = current.parent as? View
        }
        return false
    }

    private fun buildFilters() {
        val days = SELECTABLE_DAYS_IN_PAST + SELECTABLE_DAYS_IN_FUTURE
        val dayFormat = DateTimeFormatter.ofPattern("EEE d MMM", deviceLocale)
        dayFilterOptions = (0 until days).map { index ->
            FilterOption(
                today().plusDays((index - SELECTABLE_DAYS_IN_PAST).toLong()).format(dayFormat),
                index,
                index == currentlySelectedFilterIndex
            )
        }
        timeOfDayFilterOptions = primeTimes.mapIndexed { index, primeTime ->
            FilterOption(primeTime.time, index, index == currentlySelectedTimeOfDayFilterIndex)
        }
        dayFilter?.let { markSelected(dayFilterOptions, currentlySelectedFilterIndex, it) }
        timeOfDayFilter?.let { markSelected(timeOfDayFilterOptions, currentlySelectedTimeOfDayFilterIndex, it) }
    }

    private fun markSelected(options: List<FilterOption>, index: Int, filterView: View) {
        options.forEach { it.isDefaultValue = it.index == index }
        val title = filterView.findViewById<TextView>(id("programguide_filter_title")) ?: filterView as? TextView
        options.getOrNull(index)?.let { title?.text = it.displayTitle }
    }

    /** Where a newly set day opens: its end, its beginning, now (today) or the chosen prime time. */
    private fun placeWindow() {
        val now = System.currentTimeMillis()
        when {
            scrollDestination == AutoScrollDestination.End ->
                programGuideGrid.setWindowStart(programGuideManager.endUtcMillis)
            scrollDestination == AutoScrollDestination.Beginning -> programGuideGrid.setWindowStart(
                startOfDay() + (primeTimes.getOrNull(currentlySelectedTimeOfDayFilterIndex)?.duration?.inWholeMilliseconds ?: 0)
            )
            currentDate == today() -> programGuideGrid.scrollToTime(now)
            else -> programGuideGrid.scrollToTime(
                startOfDay() + (primeTimes.getOrNull(currentlySelectedTimeOfDayFilterIndex)?.duration?.inWholeMilliseconds ?: 0)
            )
        }
    }

    private fun jumpToNow() {
        scrollDestination = null
        if (currentDate != today()) {
            dayFilter?.let { onDaySelected(null, SELECTABLE_DAYS_IN_PAST, it, dayFilterOptions) }
            return
        }
        val now = System.currentTimeMillis()
        programGuideGrid.scrollToTime(now)
        programGuideGrid.post { programGuideGrid.cellAtTime(now)?.requestFocus() }
    }

    private fun render() {
        val grid = programGuideGrid
        val error = errorMessage
        when (val state = currentState) {
            is State.Error -> {
                state.errorMessage?.let { error?.text = it }
                show(error, grid)
            }
            State.Loading -> show(null, grid)
            else -> show(grid, error)
        }
    }

    /** Shows [target] (in the content animator when it holds it) and hides [other]. */
    private fun show(target: View?, other: View?) {
        other?.visibility = View.INVISIBLE
        target?.visibility = View.VISIBLE
        val animator = contentAnimator ?: return
        for (i in 0 until animator.childCount) {
            val child = animator.getChildAt(i)
            val holdsTarget = target != null && generateSequence(target) { it.parent as? View }.any { it === child }
            val holdsNone = target == null && listOfNotNull(programGuideGrid, errorMessage).none { v ->
                generateSequence(v) { it.parent as? View }.any { it === child }
            }
            if (holdsTarget || holdsNone) {
                animator.displayedChild = i
                return
            }
        }
    }

    private fun updateDateViews() {
        currentDateView?.text = currentDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).withLocale(deviceLocale))
    }

    /** Timeline labels every half hour, the now indicator and the jump-to-live button. */
    private fun updateTimeViews() {
        val grid = programGuideGrid
        val start = grid.windowStartMillis
        val end = start + grid.windowLengthMillis
        val gridLocation = IntArray(2).also(grid::getLocationInWindow)
        val contentLeft = gridLocation[0] + grid.channelColumnWidth
        val format = if (dateTimeLocaleFormatting) {
            DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(deviceLocale)
        } else {
            DateTimeFormatter.ofPattern("HH:mm")
        }
        timeline?.let { row ->
            val rowLocation = IntArray(2).also(row::getLocationInWindow)
            val labels = generateSequence(start) { it + ProgramGuideGridView.HALF_HOUR }.takeWhile { it < end }.map { time ->
                contentLeft - rowLocation[0] + (time - start) * grid.pixelsPerMilli to
                    Instant.ofEpochMilli(time).atZone(DISPLAY_TIMEZONE).format(format)
            }.toList()
            row.setLabels(labels)
        }
        val now = System.currentTimeMillis()
        val nowShown = currentDate == today() && now in start until end
        currentTimeIndicator?.let { indicator ->
            indicator.visibility = if (nowShown) View.VISIBLE else View.INVISIBLE
            val parentLocation = IntArray(2).also { (indicator.parent as View).getLocationInWindow(it) }
            indicator.translationX = contentLeft - parentLocation[0] + (now - start) * grid.pixelsPerMilli - indicator.left
        }
        jumpToLive?.visibility = if (nowShown) View.GONE else View.VISIBLE
    }

    companion object {
        var SELECTABLE_DAYS_IN_PAST = 7
        var SELECTABLE_DAYS_IN_FUTURE = 8
        const val TIME_OF_DAY_MORNING = "morning"
        const val TIME_OF_DAY_AFTERNOON = "afternoon"
        const val TIME_OF_DAY_EVENING = "evening"
        const val MORNING_STARTS_AT_HOUR = 6
        const val MORNING_UNTIL_HOUR = 12
        const val AFTERNOON_UNTIL_HOUR = 18
    }
}
