/*
 * Shows a TV program guide grid inside a parent browse fragment. It keeps a preview panel, a
 * background image and a badge logo, all owned by the parent's view, in step with the selected
 * program. onCreateView applies guide settings before the base view is built.
 * requestingProgramGuideFor loads channels, splits them into chunks of ten and collects results
 * through ChunkCollector, which calls back onChunkLoaded. Between onStart and onStop a key
 * processor on MainActivity moves to the previous or next day at a channel's edges. The day and
 * time-of-day filters open an EpgSettingsFragment on the activity back stack.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.BrowseRowsFrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.clear
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Scale
import com.dratarel.androidtvprogramguide.AutoScrollDestination
import com.dratarel.androidtvprogramguide.ProgramGuideFragment
import com.dratarel.androidtvprogramguide.ProgramGuideGridView
import com.dratarel.androidtvprogramguide.entity.ProgramGuideChannel
import com.dratarel.androidtvprogramguide.entity.ProgramGuideSchedule
import com.dratarel.androidtvprogramguide.item.ProgramGuideItemView
import com.dratarel.androidtvprogramguide.util.FilterOption
import com.dratarel.androidtvprogramguide.util.ProgramGuideUtil
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.extensions.normalizeId_2
import com.cyleza.igo.ui.androidtv.MainActivity
import com.cyleza.igo.ui.androidtv.NavGraphDirections
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.permitBackPressed
import com.cyleza.igo.ui.androidtv.utils.background
import com.cyleza.igo.ui.androidtv.utils.formatPreviewMetadata
import com.cyleza.igo.ui.androidtv.utils.formatHashCode
import com.cyleza.igo.ui.androidtv.utils.photo
import com.cyleza.igo.ui.androidtv.utils.resize
import com.cyleza.igo.ui.androidtv.viewmodels.ConfigurationViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.EpgViewModel
import com.cyleza.igo.ui.androidtv.widget.PreviewLayout
import com.cyleza.igo.utils.Result
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import timber.log.Timber

private const val CHANNEL_LOGO_WIDTH = 92
private const val CHANNEL_LOGO_HEIGHT = 46

@AndroidEntryPoint
class GridEpgFragment : Hilt_GridEpgFragment(),
    BrowseSupportFragment.MainFragmentAdapterProvider, IFragmentWithBackgroundImage {

    /**
     * Routes D-pad focus across the filter row. Up from any program cell goes to the day filter.
     * From the day filter, right goes to time of day. From time of day, left goes to the day
     * filter and right goes to jump-to-live only while it is visible. From jump-to-live, left goes
     * back to time of day. Any other move uses the default search and falls back to the grid when
     * that returns null.
     */
    class GridEpgConstraintLayout(context: Context, attrs: AttributeSet) :
        ConstraintLayout(context, attrs) {
        override fun focusSearch(
            focused: View?,
            direction: Int
        ): View {

            if (focused is ProgramGuideItemView && direction == View.FOCUS_UP) {
                return dayFilter
            }

            if (focused == dayFilter && direction == View.FOCUS_RIGHT) {
                return timeOfDayFilter
            }

            if (focused == timeOfDayFilter) {
                if (direction == View.FOCUS_LEFT) {
                    return dayFilter
                }
                // With jump-to-live hidden, a right press here drops through to the default
                // search.
                if (direction == View.FOCUS_RIGHT && jumpToLive.isVisible) {
                    return jumpToLive
                }
            } else if (focused == jumpToLive && direction == View.FOCUS_LEFT) {
                return timeOfDayFilter
            }

            return super.focusSearch(focused, direction) ?: programGuideGrid
        }

        /**
         * These views are looked up on each access rather than cached, and the ids come from the
         * program guide library's layout.
         */
        private val dayFilter
            get() = findViewById<View>(com.dratarel.androidtvprogramguide.R.id.programguide_day_filter)

        private val timeOfDayFilter
            get() = findViewById<View>(com.dratarel.androidtvprogramguide.R.id.programguide_time_of_day_filter)

        private val jumpToLive
            get() = findViewById<TextView>(com.dratarel.androidtvprogramguide.R.id.programguide_jump_to_live)

        private val programGuideGrid
            get() = findViewById<ProgramGuideGridView<*>>(com.dratarel.androidtvprogramguide.R.id.programguide_grid)
    }

    /**
     * The browse container drives this fragment through this adapter. Transitions, alignment and
     * entrance state are ignored and scrolling is always reported false. Only setExpand has an
     * effect: it records the expanded state that onViewCreated uses to move focus into the grid.
     */
    class MainFragmentAdapter(fragment: GridEpgFragment) :
        BrowseSupportFragment.MainFragmentAdapter<GridEpgFragment>(fragment) {
        override fun setEntranceTransitionState(state: Boolean) {
        }

        override fun setAlignment(windowAlignOffsetFromTop: Int) {
        }

        override fun isScrolling(): Boolean {
            return false
        }

        override fun onTransitionStart() {
        }

        override fun onTransitionPrepare(): Boolean {
            return false
        }

        override fun onTransitionEnd() {
        }

        override fun setExpand(expand: Boolean) {
            fragment.isExpanded = expand
        }

    }

    /**
     * The in-flight guide load; requestingProgramGuideFor cancels it before starting another, so
     * chunks of an older request stop being collected.
     */
    private var requestingEpgJob: Job? = null

    data class SimpleChannel(
        override val id: String,
        override val name: Spanned?,
        override val imageUrl: String?,
    ) : ProgramGuideChannel
    /**
     * Carries the whole asset so a selected schedule can drive the preview, the background and
     * navigation to the asset screen.
     */
    data class SimpleProgram(val asset: Asset)

    /**
     * Created on the first getMainFragmentAdapter call and reused afterwards.
     */
    private var mMainFragmentAdapter: BrowseSupportFragment.MainFragmentAdapter<GridEpgFragment>? = null
    private var isExpanded = false
    /**
     * Scoped to this fragment, while configurationViewModel below is shared with the activity.
     */
    private val epgViewModel: EpgViewModel by viewModels()
    private val configurationViewModel: ConfigurationViewModel by activityViewModels()
    /**
     * The device's default zone, fixed when the fragment is constructed; ChunkCollector reads
     * broadcast wall-clock times in this zone.
     */
    override val DISPLAY_TIMEZONE: ZoneId = ZoneOffset.systemDefault()
    private lateinit var previewLayout: PreviewLayout
    private lateinit var previewTitle: TextView
    private lateinit var browseContainerDock: BrowseRowsFrameLayout
    /**
     * Set by ChunkCollector from a program airing now, and applied again in onViewCreated when the
     * view is rebuilt.
     */
    internal var defaultBackgroundImage: Uri? = null
    private lateinit var badgeLogo: ImageView
    private var backgroundImageView: ImageView? = null
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    /**
     * Reset on every key press seen by the key processor, and set to true only when it switches
     * the day.
     */
    internal var refocusOnGridRequired = false
    /**
     * Passed negated to getAvailableChannels, so requests pass true until one channel load
     * succeeds; failures leave it false.
     */
    private var areChannelsDownloaded = false
    internal var lastSelectedChannelCodename: String? = null
    /**
     * Used to skip repeated selection of the same schedule, to find the channel edges in the key
     * processor, and as the background fallback in onResume.
     */
    private var lastSelectedSchedule: ProgramGuideSchedule<SimpleProgram>? = null
    /**
     * Index into dayFilterOptions; -1 means unset, and onCreateView then sets it to
     * SELECTABLE_DAYS_IN_PAST, so 7 selectable past days gives index 7.
     */
    override var currentlySelectedFilterIndex = -1
    /**
     * Channels per program request, so 25 channels become chunks of 10, 10 and 5, which is three
     * requests.
     */
    private val chunkSize = 10
    /**
     * Defaults only; onViewCreated replaces both from integer resources.
     */
    internal var backgroundImageWidth = 1920
    internal var backgroundImageHeight = 1080

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // These limits are assigned before super.onCreateView at the end of this method builds the
        // base view.
        SELECTABLE_DAYS_IN_PAST = epgViewModel.settings.tvGuideSelectableDaysInPast
        // Only an unset index is initialised, so a rebuilt view keeps the day already chosen.
        if (currentlySelectedFilterIndex == -1) {
            currentlySelectedFilterIndex = SELECTABLE_DAYS_IN_PAST
        }
        // One more than the setting, so a value of 6 gives 7.
        SELECTABLE_DAYS_IN_FUTURE = epgViewModel.settings.tvGuideSelectableDaysInFuture + 1

        val dateTimeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(deviceLocale)

        // Replaces the prime times with morning, afternoon and evening labels in the device's
        // short time style; an hour of 18 shows as 6:00 PM under an English (US) locale.
        if (epgViewModel.settings.dateTimeLocaleFormatting) {
            dateTimeLocaleFormatting = true

            setPrimeTimes(
                mutableListOf(
                    PrimeTime(
                        TIME_OF_DAY_MORNING,
                        LocalTime.of(MORNING_STARTS_AT_HOUR, 0)
                            .format(dateTimeFormatter),
                        MORNING_STARTS_AT_HOUR.hours
                    ),
                    PrimeTime(
                        TIME_OF_DAY_AFTERNOON,
                        LocalTime.of(MORNING_UNTIL_HOUR, 0)
                            .format(dateTimeFormatter),
                        MORNING_UNTIL_HOUR.hours
                    ),
                    PrimeTime(
                        TIME_OF_DAY_EVENING,
                        LocalTime.of(AFTERNOON_UNTIL_HOUR, 0)
                            .format(dateTimeFormatter),
                        AFTERNOON_UNTIL_HOUR.hours
                    ),
                )
            )
        }

        // Configured prime times override the ones above. Each pair holds a name and an "HH:mm"
        // string, and the duration is the offset from midnight, so "19:30" becomes 19h 30m. The
        // list is sorted ascending. A single-digit hour such as "7:30" does not match HH and
        // throws DateTimeParseException.
        val primeTimes = epgViewModel.settings.primeTimes
        if (primeTimes.isNotEmpty()) {
            setPrimeTimes(
                primeTimes.map { primeTime ->
                    val time = LocalTime.parse(primeTime.second, DateTimeFormatter.ofPattern("HH:mm"))
                    PrimeTime(
                        primeTime.first,
                        if (dateTimeLocaleFormatting) time.format(dateTimeFormatter) else primeTime.second,
                        time.hour.hours + time.minute.minutes,
                    )
                }.sortedBy { primeTime ->
                    primeTime.duration
                }.toMutableList()
            )
        }

        // Starts disabled; onScheduleSelected enables it. A back press then moves focus to the day
        // filter, and if the day filter already has focus the press is consumed with no effect.
        onBackPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                if(dayFilter?.isFocused != true) {
                    dayFilter?.requestFocus()
                }
            }
        }
        // Bound to the view lifecycle, so the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onScheduleClicked(programGuideSchedule: ProgramGuideSchedule<SimpleProgram>) {
        val program = programGuideSchedule.program
        // Clicks are ignored while the guide is loading or when the schedule carries no program.
        if (program != null && currentState != State.Loading) {
            val action = NavGraphDirections.actionToAsset(
                assetId = program.asset.id
            )
            findNavController().navigate(action)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The preview, title, dock and badge views belong to the parent fragment, whose view must
        // already exist or requireView throws.
        val mainFragmentView = requireParentFragment().requireView()
        previewLayout = mainFragmentView.findViewById(R.id.preview_layout)
        previewTitle = mainFragmentView.findViewById(R.id.title)
        browseContainerDock = mainFragmentView.findViewById(R.id.browse_container_dock)
        badgeLogo = mainFragmentView.findViewById(R.id.badge_logo)

        backgroundImageWidth = resources.getInteger(R.integer.list_of_lists_background_image_width)
        backgroundImageHeight = resources.getInteger(R.integer.list_of_lists_background_image_height)

        // The image view is placed under the preview layout's grandparent. clear cancels any image
        // request still aimed at it before a new one is made.
        backgroundImageView = initBackgroundImageView(requireContext(), previewLayout.parent.parent)
        backgroundImageView?.let {
            it.clear()
        }
        // Empties the preview so nothing from an earlier view shows until a schedule is selected.
        previewLayout.setPreviewData(null, null, null)

        // Uses the configured badge logo when the settings provide one, otherwise the bundled app
        // badge drawable.
        configurationViewModel.settings.badgeLogoUrl?.let { badgeLogoUrl ->
            Timber.d("Load badge logo image from uri: %s", badgeLogoUrl.toString())

            badgeLogo.context.imageLoader.enqueue(
                ImageRequest.Builder(badgeLogo.context)
                    .data(badgeLogoUrl)
                    .target(badgeLogo)
                    .crossfade(true)
                    .build()
            )
        } ?: run {
            badgeLogo.context.imageLoader.enqueue(
                ImageRequest.Builder(badgeLogo.context)
                    .data(R.drawable.app_badge)
                    .target(badgeLogo)
                    .crossfade(true)
                    .build()
            )
        }

        // Restores a background chosen while chunks loaded before this view existed.
        defaultBackgroundImage?.let {
            setBackgroundImage(it)
        }

        previewLayout.showTitleLogo(false)
        previewLayout.setPreviewVisibility(true, browseContainerDock)

        // Only an expanded fragment, as reported through setExpand, takes focus into the grid
        // here.
        if (isExpanded) {
            programGuideGrid.requestFocus()
        }
        setSpinnerVisibility(false)
    }

    /**
     * Picks the background from the first channel's program airing now, or else from the last
     * selected schedule. If neither yields an asset, setBackgroundImage receives null. With no
     * channels loaded, nothing changes.
     */
    override fun onResume() {
        super.onResume()

        programGuideManager.channels.firstOrNull()?.let { channel ->
            val scheduleForFirstChannel = programGuideManager.channelEntriesMap[channel.id]
            val imageUri = (scheduleForFirstChannel?.firstOrNull { schedule ->
                schedule.isCurrentProgram
            }?.program?.asset ?: lastSelectedSchedule?.program?.asset)?.let { asset ->
                background(asset, backgroundImageWidth, backgroundImageHeight)
                    ?: photo(asset, backgroundImageWidth, backgroundImageHeight)
            }
            setBackgroundImage(imageUri)
        }
    }

    /**
     * The image view is cleared before super.onDestroyView so that no pending load is left
     * targeting it.
     */
    override fun onDestroyView() {
        Timber.d("${formatHashCode()} onDestroyView")

        backgroundImageView?.let { it.clear() }
        super.onDestroyView()

        permitBackPressed()
    }

    /**
     * Does nothing when there is no background image view. Otherwise it resizes the URI to the
     * stored dimensions, fills the view and crossfades over a duration taken from resources. A
     * null URI still enqueues a request, with null data.
     */
    internal fun setBackgroundImage(imageUri: Uri?) {
        val animDuration = resources.getInteger(R.integer.list_of_lists_background_image_fade_duration)
        backgroundImageView?.let { imageView ->
            imageView.context.imageLoader.enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(
                        imageUri?.let {
                            it.resize(
                                width = backgroundImageWidth,
                                height = backgroundImageHeight,
                            )
                        }
                    )
                    .target(imageView)
                    .scale(Scale.FILL)
                    .crossfade(animDuration)
                    .build()
            )
        }
    }

    // Switches to the previous or next day when moving past the first or last program of the selected channel.
    private val additionalKeyDownProcessor:(keyCode: Int, event: KeyEvent?) -> Boolean? = processor@{ keyCode, _ ->
        refocusOnGridRequired = false
        // The selected program's id is normalised to a Long so it can be compared with the first
        // and last schedule ids of that program's channel.
        val id = normalizeId_2(lastSelectedSchedule?.program?.asset?.id)?.toLong()
        val lastSelectedScheduleCodename = lastSelectedSchedule?.program?.asset?.broadcastChannelCodename
        val filteredChannelEntriesMap = programGuideManager.channelEntriesMap[lastSelectedScheduleCodename]
        // first and last throw NoSuchElementException if the channel's schedule list exists but is
        // empty.
        val first = filteredChannelEntriesMap?.first()?.id
        val last = filteredChannelEntriesMap?.last()?.id

        // Acts only while the grid has focus and a schedule has been selected.
        if(programGuideGrid.hasFocus() && id != null) {
            if(id == first && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                dayFilter?.let {
                    // The bound check keeps the index at 0 or above. Going back selects the last
                    // time-of-day option and scrolls to the end, so the grid opens at the end of
                    // the previous day.
                    if (currentlySelectedFilterIndex - 1 >= 0) {
                        setAutoScrollDestination(AutoScrollDestination.End)
                        refocusOnGridRequired = true
                        currentlySelectedFilterIndex--
                        currentlySelectedTimeOfDayFilterIndex = timeOfDayFilterOptions.lastIndex
                        updateFilters()
                        lastSelectedChannelCodename = lastSelectedScheduleCodename
                        onDaySelected(
                            null,
                            currentlySelectedFilterIndex,
                            it,
                            dayFilterOptions
                        )
                    }
                }
                // Returns true at the first program even when there is no earlier day to move to.
                return@processor true
            } else if(id == last && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                dayFilter?.let {
                    // Going forward selects the first time-of-day option and scrolls to the
                    // beginning of the next day.
                    if (currentlySelectedFilterIndex + 1 < dayFilterOptions.size) {
                        setAutoScrollDestination(AutoScrollDestination.Beginning)
                        refocusOnGridRequired = true
                        currentlySelectedFilterIndex++
                        currentlySelectedTimeOfDayFilterIndex = 0
                        updateFilters()
                        lastSelectedChannelCodename = lastSelectedScheduleCodename
                        onDaySelected(
                            null,
                            currentlySelectedFilterIndex,
                            it,
                            dayFilterOptions
                        )
                    }
                }
                return@processor true
            }
        }
        // Null for every other key or position.
        return@processor null
    }

    /**
     * Settings count as open when the top back stack entry has the name that both filter click
     * handlers use.
     */
    override fun areSettingsShowed(): Boolean {
        val fragmentsCount = activity?.supportFragmentManager?.backStackEntryCount ?: 0
        return  if (fragmentsCount != 0) {
            activity?.supportFragmentManager?.getBackStackEntryAt(fragmentsCount -1)?.name == "EpgSettingsFragment"
        } else {
            false
        }
    }

    /**
     * The processor is installed on start and removed on stop, so day switching by key only
     * happens while the fragment is started.
     */
    override fun onStart() {
        super.onStart()

        (activity as? MainActivity)?.additionalOnKeyDownProcessor = additionalKeyDownProcessor
    }

    override fun onStop() {
        (activity as? MainActivity)?.additionalOnKeyDownProcessor = null
        super.onStop()
    }

    override val isTopMenuVisible: Boolean
        get() = false

    /**
     * Back handling is enabled only for a real selection while the day filter is not disabled; a
     * missing day filter counts as enabled. Selections that arrive while new data is being added
     * are ignored.
     */
    override fun onScheduleSelected(programGuideSchedule: ProgramGuideSchedule<SimpleProgram>?) {
        onBackPressedCallback.isEnabled = programGuideSchedule != null && dayFilter?.isEnabled != false
        if (!ProgramGuideUtil.isAddingNewData) {
            // Skips the repeat only if the preview title already shows text, so an empty preview
            // is filled again.
            if (lastSelectedSchedule == programGuideSchedule && !previewTitle.text.isNullOrBlank()) return

            if (programGuideSchedule != null && currentState != State.Loading) {
                lastSelectedSchedule = programGuideSchedule

                val asset = programGuideSchedule.program?.asset
                val imageUri = asset?.let { asset ->
                    background(asset, backgroundImageWidth, backgroundImageHeight)
                        ?: photo(asset, backgroundImageWidth, backgroundImageHeight)
                }
                setBackgroundImage(imageUri)

                asset?.let {
                    previewLayout.loadTitleLogo(
                        asset = asset,
                        tileCategoryImageTypeCodename = configurationViewModel.settings.tileCategoryImageTypeCodename,
                        ignoredCategoryCodenames = configurationViewModel.settings.ignoreLogotypesForCategoryCodename
                    )
                }

                val previewTitle = programGuideSchedule.displayTitle
                // Metadata is shown only once the server time is known; until then the subtitle is
                // null.
                val previewSubTitle = asset?.let { asset ->
                    configurationViewModel.serverTime.value?.let { serverTime ->
                        asset.formatPreviewMetadata(
                            context = requireContext(),
                            settings = configurationViewModel.settings,
                            currentTime = serverTime,
                        )
                    }
                }
                val previewDescription = programGuideSchedule.program?.asset?.description

                previewLayout.setPreviewData(
                    titleText = previewTitle,
                    metadataText = previewSubTitle,
                    descriptionText = previewDescription,
                )
            }
        }
    }

    /**
     * Re-requesting the date already shown while content is visible appends data without switching
     * to the loading state. Any other request shows loading and reloads everything.
     */
    override fun requestingProgramGuideFor(localDate: LocalDate) {
        val isAddingData = currentState == State.Content && localDate.isEqual(programGuideManager.selectedDate)
        if (!isAddingData) setState(State.Loading)

        requestingEpgJob?.cancel()
        requestingEpgJob = lifecycleScope.launch(Dispatchers.IO) {
            // On failure the error state is set on the main thread and the job ends without
            // collecting any programs.
            val allChannels = when (val result = epgViewModel.getAvailableChannels(!areChannelsDownloaded)) {
                is Result.Failure -> {
                    withContext(Dispatchers.Main) {
                        setErrorState(localDate)
                    }
                    return@launch
                }
                is Result.Success -> result.value
            }

            areChannelsDownloaded = true

            val channels = if (isAddingData) {
                // Only channels beyond those already in the grid are fetched, so with 35 available
                // and 20 shown, 15 are requested in chunks of 10 and 5.
                allChannels.drop(programGuideManager.channelCount)
            } else {
                allChannels
            }

            val channelChunks = channels.chunked(chunkSize)
            val totalRequests = channelChunks.size

            val startTime = System.currentTimeMillis()

            Timber.d("Requesting program guide for $localDate")

            // Midnight at the start of the requested day, with the date fields copied from the
            // threetenbp date into java.time.
            val timeToFetchFrom = LocalDateTime.of(
                localDate.year,
                localDate.monthValue,
                localDate.dayOfMonth,
                0,
                0,
                0,
                0,
            )

            val programResults = epgViewModel.getProgramsForDay(
                channels = channels,
                date = timeToFetchFrom,
                scope = lifecycleScope,
                chunkSize = chunkSize
            )

            // A new collector per request restarts chunk numbering; totalRequests lets it report
            // how many chunks to expect.
            programResults.collect(ChunkCollector(
                requestBegin = startTime,
                fragment = this@GridEpgFragment,
                shouldDownloadOnlyRemainingData = isAddingData,
                localDate = localDate,
                chunksLimit = totalRequests
            ))
        }
    }

    /**
     * Reloads the date currently held by the base class.
     */
    override fun requestRefresh() {
        requestingProgramGuideFor(currentDate)
    }

    override fun onDayFilterClicked(filterView: View, dayFilterOptions: List<FilterOption>) {
        // Does nothing while a settings fragment is already on top or when there are no options.
        // The current index is the first default option, or -1 if none is marked.
        if(!areSettingsShowed() && dayFilterOptions.isNotEmpty()) {
            val currentIndex = dayFilterOptions.indexOfFirst { it.isDefaultValue }
            val fragment = EpgSettingsFragment(
                dayFilterOptions,
                EpgSettingsFragment.Type.Day,
                DaySelectionHandler(
                    currentIndex,
                    this,
                    filterView,
                    dayFilterOptions
                )
            )
            requireActivity()
                .supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, fragment)
                .addToBackStack("EpgSettingsFragment")
                .setReorderingAllowed(true)
                .commit()
        }
    }

    override fun onTimeOfDayFilterClicked(filterView: View,  timeOfDayFilterOptions: List<FilterOption>) {
        // Same flow as the day filter, but with the time-of-day handler and type.
        if(!areSettingsShowed() && timeOfDayFilterOptions.isNotEmpty()) {
            val currentIndex = timeOfDayFilterOptions.indexOfFirst { it.isDefaultValue }
            val fragment = EpgSettingsFragment(
                timeOfDayFilterOptions,
                EpgSettingsFragment.Type.TimeOfDay,
                TimeOfDaySelectionHandler(
                    currentIndex,
                    this,
                    filterView,
                    timeOfDayFilterOptions
                )
            )
            requireActivity()
                .supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, fragment)
                .addToBackStack("EpgSettingsFragment")
                .setReorderingAllowed(true)
                .commit()
        }
    }

    override fun getMainFragmentAdapter(): BrowseSupportFragment.MainFragmentAdapter<*> {
        return mMainFragmentAdapter ?: MainFragmentAdapter(this).also {
            mMainFragmentAdapter = it
        }
    }

    /**
     * The parent fragment must be a MainFragment; any other parent makes the cast throw
     * ClassCastException.
     */
    private fun setSpinnerVisibility(isVisible: Boolean) {
        val mainFragment = (parentFragment as MainFragment)
        if (isVisible) {
            mainFragment.progressBarManager.show()
        } else {
            mainFragment.progressBarManager.hide()
        }
    }

    /**
     * Marks only the options at the two selected indices as defaults, then copies the chosen
     * time-of-day title onto the filter view.
     */
    private fun updateFilters() {
        dayFilterOptions.forEachIndexed { index, filterOption ->
            filterOption.isDefaultValue = index == currentlySelectedFilterIndex
        }

        timeOfDayFilterOptions.forEachIndexed { index, filterOption ->
            filterOption.isDefaultValue = index == currentlySelectedTimeOfDayFilterIndex
        }

        // first throws NoSuchElementException when currentlySelectedTimeOfDayFilterIndex matches
        // no option.
        val timeOfDayOverrideTitle = timeOfDayFilterOptions.first { filterOption ->
            filterOption.isDefaultValue
        }.let { filterOption ->
            filterOption.displayTitle
        }
        timeOfDayFilter?.findViewById<TextView>(com.dratarel.androidtvprogramguide.R.id.programguide_filter_title)?.text = timeOfDayOverrideTitle
    }
}
