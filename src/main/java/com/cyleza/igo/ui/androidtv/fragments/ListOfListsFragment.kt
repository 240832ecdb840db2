/*
 * Shows a page as a vertical list of rows, one horizontal row per section of that page, with item
 * previews, click navigation and periodic refreshes. onCreate loads the page, fetches its sections
 * into rows, installs a synchronizer per section and then drives per-section loading through a
 * channel of indices. The update methods build or reuse each section's ListRow, fill its item
 * adapter by diffing, and updatePageAdapter publishes the ready rows to the page adapter. The rows
 * list, the mutex and deferredRefreshInterval are shared by these coroutines, and every adapter
 * change is switched to the main dispatcher.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Presenter
import androidx.navigation.fragment.findNavController
import com.cyleza.igo.data.model.BannerWithAsset
import com.cyleza.igo.data.model.Page
import com.cyleza.igo.data.model.Section
import com.cyleza.igo.data.model.TileMore
import com.cyleza.igo.data.model.TileWithAsset
import com.cyleza.igo.ui.androidtv.NavGraphDirections
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.permitBackPressed
import com.cyleza.igo.ui.androidtv.presenters.BannerPresenter
import com.cyleza.igo.ui.androidtv.presenters.TilePresenterSelector
import com.cyleza.igo.ui.androidtv.utils.TileUtils
import com.cyleza.igo.ui.androidtv.utils.formatHashCode
import com.cyleza.igo.ui.androidtv.utils.formatPreviewMetadata
import com.cyleza.igo.ui.androidtv.utils.formatTitle
import com.cyleza.igo.ui.androidtv.viewmodels.PageViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint
class ListOfListsFragment : Hilt_ListOfListsFragment() {
    /**
     * Scoped to this fragment, while uiStateViewModel below is shared with the whole activity.
     */
    private val pageViewModel: PageViewModel by viewModels()
    private val uiStateViewModel: UIStateViewModel by activityViewModels()
    /**
     * Stays null until the first server time update after the view is created, then counts up by
     * one minute per later update and goes back to zero whenever refreshSections runs a full
     * refresh.
     */
    private var deferredRefreshInterval: Duration? = null
    /**
     * Rows count as the same row when their header ids match, so a rebuilt row for the same
     * section is updated in place rather than removed and re-added.
     */
    private val listRowDiffCallback = object : DiffCallback<ListRow>() {
        override fun areItemsTheSame(oldItem: ListRow, newItem: ListRow): Boolean =
            oldItem.headerItem.id == newItem.headerItem.id

        override fun areContentsTheSame(oldItem: ListRow, newItem: ListRow): Boolean =
            oldItem == newItem
    }

    /**
     * Identity and content both use equals, so a tile whose data changed is handled as a removal
     * plus an insertion, not as an in-place change.
     */
    internal val tileDiffCallback = object : DiffCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
    internal val bannerWithAssetDiffCallback = object : DiffCallback<BannerWithAsset>() {
        override fun areItemsTheSame(oldItem: BannerWithAsset, newItem: BannerWithAsset): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: BannerWithAsset, newItem: BannerWithAsset): Boolean =
            oldItem == newItem
    }

    /**
     * The index of a section in this list is the index passed to scheduleAdapterUpdate and the
     * update methods. loadData appends to it only on the main dispatcher.
     */
    val rows = mutableListOf<SectionWithListRow>()

    /**
     * Ignores the argument, so the rows are always shown expanded.
     */
    override fun setExpand(expand: Boolean) {
        super.setExpand(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("${this.formatHashCode()} onCreate")
        super.onCreate(savedInstanceState)
        createListeners()
        lifecycleScope.launch {
            loadData(pageViewModel.page())
        }
    }

    private fun createListeners() {
        // Tiles and banners open the asset screen, and a banner without an asset does nothing.
        // TileMore opens a grid for its target list.
        setOnItemViewClickedListener { _, item, _, _ ->
            when (item) {
                is TileWithAsset ->
                    findNavController().navigate(
                        NavGraphDirections.actionToAsset(item.asset.id)
                    )
                is BannerWithAsset ->
                    item.asset?.let {
                        findNavController().navigate(
                            NavGraphDirections.actionToAsset(it.id)
                        )
                    }
                is TileMore ->
                    findNavController().navigate(
                        NavGraphDirections.actionToTileGrid(
                            sectionId = item.targetList,
                            tileSize = TileUtils.chooseGridTileSize(item.tileSize),
                        )
                    )
            }
        }
        // Tiles fill the preview area with title, metadata, description and logo. The metadata
        // reads serverTime.value with !!, so it expects a server time to have arrived first.
        setOnItemViewSelectedListener { _, item, _, _ ->
            when (item) {
                is TileWithAsset -> {
                    setPreviewVisibility(true)
                    loadPreviewImage(item.asset)
                    setPreviewData(
                        item.asset.formatTitle(requireContext()),
                        item.asset.formatPreviewMetadata(
                            requireContext(),
                            configurationViewModel.settings,
                            configurationViewModel.serverTime.value!!,
                        ),
                        item.asset.description
                    )
                    loadTitleLogo(item.asset)
                }
                is TileMore -> {
                    setPreviewVisibility(true)
                }
                is BannerWithAsset -> {
                    setPreviewVisibility(false)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("${this.formatHashCode()} onCreateView")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("${this.formatHashCode()} onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Reset on each new view so the count restarts. The observer is bound to the view
        // lifecycle and stops when the view is destroyed.
        deferredRefreshInterval = null
        // The first server time update only starts the interval; later updates extend it and refresh
        configurationViewModel.serverTime.observe(viewLifecycleOwner) {
            // Example: the first update sets 0 minutes. The second sets 1 minute and asks for a
            // deferred refresh, which refreshSections allows or declines.
            if (deferredRefreshInterval == null) {
                deferredRefreshInterval = 0.toDuration(DurationUnit.MINUTES)
            } else {
                deferredRefreshInterval = deferredRefreshInterval!! + 1.toDuration(DurationUnit.MINUTES)
                refreshSections(deferred = true)
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        Timber.d("${this.formatHashCode()} onViewStateRestored")
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onStart() {
        Timber.d("${this.formatHashCode()} onStart")
        super.onStart()
    }

    override fun onResume() {
        Timber.d("${this.formatHashCode()} onResume")
        super.onResume()
    }

    override fun onPause() {
        Timber.d("${this.formatHashCode()} onPause")
        super.onPause()
    }

    override fun onStop() {
        Timber.d("${this.formatHashCode()} onStop")
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Timber.d("${this.formatHashCode()} onSaveInstanceState")
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        Timber.d("${this.formatHashCode()} onDestroyView")
        super.onDestroyView()
        permitBackPressed()
    }

    /**
     * Chooses the row presenter from the first presenter of the row's inner adapter. Banner rows
     * get the extra-small zoom highlight, and every other row uses the default ListRowPresenter.
     */
    private class PresenterSelector : androidx.leanback.widget.PresenterSelector() {
        private val tileListRowPresenter = ListRowPresenter()
        private val bannerListRowPresenter = ListRowPresenter(FocusHighlight.ZOOM_FACTOR_XSMALL)

        override fun getPresenter(item: Any?): Presenter =
            when ((item as? ListRow)?.adapter?.presenterSelector?.presenters?.firstOrNull()) {
                is BannerPresenter -> bannerListRowPresenter
                else -> tileListRowPresenter
            }
    }

    /**
     * Holds a section with its lazily built ListRow. isEmpty starts true, so updatePageAdapter
     * leaves a section out until data for it has arrived and is not empty.
     */
    data class SectionWithListRow(
        var section: Section,
    ) {
        var listRow: ListRow? = null
        var isEmpty: Boolean = true
    }

    /**
     * All launched refreshes share one IntRef, so they all see and change the same position
     * counter.
     */
    private fun refreshSections(deferred: Boolean) {
        val lastIndex = Ref.IntRef()
        // When the interval is null, only non-deferred calls refresh. Otherwise a deferred call
        // below the configured interval skips, and any other call resets the interval to zero and
        // refreshes. Example: setting 5 minutes, interval 3, deferred gives no refresh; interval 5
        // is not below 5, so it resets and refreshes.
        val refresh = deferredRefreshInterval?.let {
            if (deferred && it < configurationViewModel.settings.deferredRefreshInterval) {
                false
            } else {
                deferredRefreshInterval = 0.toDuration(DurationUnit.MINUTES)
                true
            }
        } ?: !deferred
        rows.forEach { sectionWithListRow ->
            if (refresh || sectionWithListRow.section.type == Section.Type.NowOnTv) {
                lifecycleScope.launch {
                    refreshSectionRow(
                        sectionRow = sectionWithListRow,
                        position = lastIndex,
                        deferred = deferred,
                    )
                }
            }
        }
    }

    private suspend fun loadData(page: Page) {
        Timber.d("${this.formatHashCode()} Loading data for page \"${page.text}\"")
        // The page adapter is created once and reused, and the spinner appears only while it has
        // no rows yet.
        if (adapter == null) {
            adapter = ArrayObjectAdapter(PresenterSelector())
        }
        if (adapter.size() == 0) {
            setSpinnerVisibility(true)
        }
        // The work runs off the main thread, and writes to rows go back to Main.
        lifecycleScope.launch(Dispatchers.Default) {
            if (rows.isEmpty()) {
                // A socket timeout is retried once after three seconds. A second failure is not
                // caught here and ends this coroutine.
                try {
                    val sections = configurationViewModel.sectionsForPage(page).orEmpty().map {
                        SectionWithListRow(section = it)
                    }
                    withContext(Dispatchers.Main) { rows += sections }
                } catch (e: SocketTimeoutException) {
                    delay(3000L)
                    val sections = configurationViewModel.sectionsForPage(page).orEmpty().map {
                        SectionWithListRow(section = it)
                    }
                    withContext(Dispatchers.Main) { rows += sections }
                }
            } else {
                // If rows already exist, the sections are refreshed instead of fetched again.
                refreshSections(deferred = false)
            }
            // Each section gets its own synchronizer coroutine on the lifecycle scope.
            rows.forEach {
                lifecycleScope.launch {
                    installSectionSynchronizer(it)
                }
            }
            delay(50L)
            // For a page with no sections, the host is told loading is done so it does not wait
            // for data that will never come.
            if (rows.isEmpty()) {
                withContext(Dispatchers.Main) {
                    notifyDataLoaded()
                }
                Timber.d("${this@ListOfListsFragment.formatHashCode()} No data available for page \"${page.text}\"")
                return@launch
            }

            // A rendezvous channel: sendInitialIndex seeds it, and each received index starts
            // sendNextPosition, which may send further indices. The loop below ends only when the
            // channel is closed.
            val ids = Channel<Int>()

            launch {
                sendInitialIndex(ids)
            }

            for (index in ids) {
                launch {
                    sendNextPosition(page, index, ids)
                }
            }
        }
    }

    /**
     * Lets only one scheduleAdapterUpdate collection run at a time across sections.
     */
    internal val mutex = Mutex()

    suspend fun scheduleAdapterUpdate(
        page: Page,
        index: Int,
    ) {
        // Requires index to be a valid position in rows.
        val sectionWithListRow = rows[index]
        Timber.d(
            "${this@ListOfListsFragment.formatHashCode()} Adapter update scheduled for page \"${page.text}\", section: \"%s\", position: %d, adapter size: %d",
            sectionWithListRow.section.codename,
            index,
            adapter.size(),
        )
        // Launched so the caller returns at once. The lock is held while the section's flow is
        // collected and is released in finally when collection ends or is cancelled.
        lifecycleScope.launch {
            mutex.lock()
            try {
                when (sectionWithListRow.section.type) {
                    Section.Type.Banners -> {
                        // collectLatest drops the handling of an older emission when a newer list
                        // arrives, so only the newest data reaches the row.
                        configurationViewModel.bannersForSection(sectionWithListRow.section).collectLatest {
                            updateSectionWithBanners(index, sectionWithListRow, page, it)
                        }
                    }
                    else -> {
                        configurationViewModel.tilesForSection(sectionWithListRow.section).collectLatest {
                            updateSectionWithTiles(index, page, it)
                        }
                    }
                }
            } finally {
                if (mutex.isLocked) mutex.unlock()
            }
        }
    }

    /**
     * Reuses the section's existing ListRow when there is one, so only its items are diffed and
     * the row itself keeps its identity in the page adapter.
     */
    suspend fun updateSectionAdapterWithTiles(
        index: Int,
        tiles: List<TileWithAsset>,
    ) {
        val sectionWithListRow = rows[index]

        // An empty tile list still builds and stores the row, but updatePageAdapter filters it out
        // by this flag.
        sectionWithListRow.isEmpty = tiles.isEmpty()

        if (sectionWithListRow.isEmpty) {
            Timber.d(
                "Section is EMPTY: \"%s\", adapter size: %d",
                sectionWithListRow.section.codename,
                adapter.size(),
            )
        }

        val listRow = if (sectionWithListRow.listRow != null) {
            sectionWithListRow.listRow!!
        } else {
            ListRow(
                HeaderItem(
                    sectionWithListRow.section.id,
                    sectionWithListRow.section.text,
                ),
                ArrayObjectAdapter(
                    TilePresenterSelector(
                        uiStateViewModel = uiStateViewModel,
                        serverTime = configurationViewModel.serverTime,
                        prefixTileTitleWithSeries = ResourceUtils.getBoolean(requireContext(), R.attr.prefixTileTitleWithSeries),
                        genericSectionTileCardViewStyle = R.attr.genericSectionTileCardViewStyle,
                        size = sectionWithListRow.section.size,
                        context = requireContext(),
                    )
                )
            )
        }

        val items = mutableListOf<Any>()

        // Example: with no section limit and defaultMaxListSizeWithoutTileMore = 10, limit is (10
        // + 1) - 1 = 10. Twelve tiles show ten tiles plus a TileMore, while exactly ten show no
        // TileMore. NowOnTv rows never get one.
        if (configurationViewModel.settings.tileMoreOnLists &&
            sectionWithListRow.section.type != Section.Type.NowOnTv &&
            tiles.isNotEmpty()
        ) {
            // The TileMore takes its size from the last tile of the full list, not of the trimmed
            // one.
            val tileSize = tiles.last().tile.size
            val limit = (sectionWithListRow.section.limit
                ?: (uiStateViewModel.settings.defaultMaxListSizeWithoutTileMore + 1)) - 1
            tiles.take(limit).toCollection(items)
            if (tiles.size > limit) {
                items.add(
                    TileMore(
                        targetList = sectionWithListRow.section.id.toString(),
                        tileSize = tileSize,
                    )
                )
            }
        } else {
            tiles.toCollection(items)
        }

        // The adapter drives views, so it is changed on the main thread.
        withContext(Dispatchers.Main) {
            (listRow.adapter as ArrayObjectAdapter).setItems(
                items,
                tileDiffCallback,
            )
        }

        // Stored only after the items are set, so a row first seen by updatePageAdapter already
        // has its contents.
        sectionWithListRow.listRow = listRow
    }

    /**
     * Works like the tile version, but uses a BannerPresenter and never adds a TileMore.
     */
    suspend fun updateSectionAdapterWithBanners(
        index: Int,
        banners: List<BannerWithAsset>,
    ) {
        val sectionWithListRow = rows[index]
        sectionWithListRow.isEmpty = banners.isEmpty()

        if (sectionWithListRow.isEmpty) {
            Timber.d(
                "Section is EMPTY: \"%s\", adapter size: %d",
                sectionWithListRow.section.codename,
                adapter.size(),
            )
        }

        val listRow = if (sectionWithListRow.listRow != null) {
            sectionWithListRow.listRow!!
        } else {
            // The single BannerPresenter in this adapter is what PresenterSelector checks to give
            // banner rows their own row presenter.
            ListRow(
                HeaderItem(
                    sectionWithListRow.section.id,
                    sectionWithListRow.section.text,
                ),
                ArrayObjectAdapter(
                    BannerPresenter(
                        timer = configurationViewModel.serverTime,
                        settings = configurationViewModel.settings,
                        cardViewStyleAttr = R.attr.genericSectionTileCardViewStyle,
                    )
                )
            )
        }

        withContext(Dispatchers.Main) {
            (listRow.adapter as ArrayObjectAdapter).setItems(
                banners,
                bannerWithAssetDiffCallback,
            )
        }

        sectionWithListRow.listRow = listRow
    }

    suspend fun updatePageAdapter(page: Page, index: Int) {
        val sectionWithListRow = rows[index]
        // takeWhile stops at the first section whose row is not built yet, so rows appear in page
        // order. Example: A built, B not built, C built publishes only A, and C waits until B
        // exists. Empty sections are then dropped.
        val listRows = rows
            .takeWhile { it.listRow != null }
            .filter { !it.isEmpty }
            .map { it.listRow }
        withContext(Dispatchers.Main) {
            (adapter as ArrayObjectAdapter).setItems(
                listRows,
                listRowDiffCallback,
            )

            // The spinner is hidden and the host told data is ready once the last section is
            // handled, or from the second section on when at least two rows are shown.
            if (index == rows.size - 1 || index >= 1 && adapter.size() >= 2) {
                setSpinnerVisibility(false)
                mainFragmentAdapter.fragmentHost.notifyDataReady(mainFragmentAdapter)
            }
            Timber.d(
                "${this@ListOfListsFragment.formatHashCode()} Data loaded for page: \"${page.text}\", section: \"%s\", position: %d, tiles: %d, adapter size: %d",
                sectionWithListRow.section.codename,
                index,
                sectionWithListRow.listRow?.adapter?.size() ?: 0,
                adapter.size(),
            )
        }
    }
}
