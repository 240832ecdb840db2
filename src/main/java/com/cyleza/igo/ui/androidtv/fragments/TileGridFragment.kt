/*
 * Shows one configuration section's tiles as a leanback vertical grid, updates a preview panel
 * when a tile gains focus, and opens the asset when a tile is clicked. onCreate reads the
 * navigation arguments, picks a column count from the tile size and builds the grid presenter and
 * adapter. A coroutine then resolves the section, leaves the screen if the section is missing,
 * adds the initial tiles and keeps appending tiles from the section's content flow. onViewCreated
 * pads the grid so the columns sit centred, and back presses stay forbidden until onDestroyView.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.VerticalGridPresenter
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyleza.igo.data.model.Section
import com.cyleza.igo.data.model.TileSize
import com.cyleza.igo.data.model.TileWithAsset
import com.cyleza.igo.ui.androidtv.NavGraphDirections
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.forbidBackPressed
import com.cyleza.igo.ui.androidtv.permitBackPressed
import com.cyleza.igo.ui.androidtv.presenters.TilePresenter
import com.cyleza.igo.ui.androidtv.presenters.tileDefaultDimensionForType
import com.cyleza.igo.ui.androidtv.utils.UiUtils
import com.cyleza.igo.ui.androidtv.utils.formatPreviewMetadata
import com.cyleza.igo.ui.androidtv.utils.formatTitle
import com.cyleza.igo.ui.androidtv.viewmodels.ConfigurationViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * A fragment that displays a grid of tiles.
 * The number of columns is derived from the tile size argument.
 */

@AndroidEntryPoint
class TileGridFragment : Hilt_TileGridFragment(), OnItemViewSelectedListener,
    OnItemViewClickedListener {

    /**
     * Stays null until the coroutine in onCreate resolves it; while it is null, updateTiles adds
     * nothing and loadFullGridContents returns at once.
     */
    var section: Section? = null
    private var tilesAdapter: ArrayObjectAdapter? = null
    private val uiStateViewModel: UIStateViewModel by viewModels()
    val configurationViewModel: ConfigurationViewModel by activityViewModels()

    /**
     * The default is replaced in onCreate before setupRowAdapter and onViewCreated read it.
     */
    private var columns = 5
    private var tileSize = TileSize.PhotoS
    private var zoomFactor = FocusHighlight.ZOOM_FACTOR_MEDIUM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args: TileGridFragmentArgs by navArgs()
        // A blank id counts as no id, so section stays null and the fragment pops itself off the
        // back stack.
        val sectionId = args.sectionId.takeUnless { it.isBlank() }
        tileSize = args.tileSize
        // The when is used as an expression, so every TileSize needs a branch here. Narrower tile
        // types get more columns: PhotoL gets 3 and the poster sizes get 7.
        columns = when (tileSize) {
            TileSize.PhotoXS,
            TileSize.PhotoXSv2,
            TileSize.PhotoS,
            TileSize.PosterL,
            TileSize.NowOnTvV3 -> 5

            TileSize.PhotoM -> 4
            TileSize.PhotoL -> 3

            TileSize.PosterXS, TileSize.PosterXSv3, TileSize.PosterS, TileSize.PosterM -> 7
        }

        // Must come after the columns assignment, because the grid presenter reads the column
        // count only once.
        setupRowAdapter()

        lifecycleScope.launch {
            sectionId?.let {
                section = configurationViewModel.sectionWithId(it)
            }

            if (section == null) {
                findNavController().popBackStack()
                return@launch
            }

            setTitle(section?.text)

            // The initial tile list is requested between preparing and starting the entrance
            // transition.
            prepareEntranceTransition()
            val sectionTiles = section?.let {
                configurationViewModel.loadSectionTiles(it)
            }
            sectionTiles?.let { updateTiles(it) }
            startEntranceTransition()


            // Suspends for as long as the section content flow keeps emitting.
            loadFullGridContents()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        forbidBackPressed()

        view.findViewById<TextView>(R.id.title_text).setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        view.findViewById<VerticalGridView>(R.id.browse_grid).apply {
            setGravity(Gravity.CENTER_HORIZONTAL)

            // Centers the columns horizontally on the screen
            val spacingHorizontal = (requireContext().resources
                .getDimensionPixelSize(R.dimen.default_screen_width) - horizontalSpacing * (columns - 1) - tileDefaultDimensionForType(
                tileSize
            ).first.toInt() * columns) / 2

            layoutParams = FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )

            setPadding(spacingHorizontal, this.paddingTop, spacingHorizontal, this.paddingBottom)
            // This sets the same start and end padding again, and also replaces top with 20dp and
            // bottom with 0.
            setPaddingRelative(
                spacingHorizontal,
                UiUtils.convertDpToPixels(requireContext(), 20f),
                spacingHorizontal,
                0
            )
            verticalSpacing = UiUtils.convertDpToPixels(requireContext(), 15f)
        }

        showTitle(true)
    }

    private fun setupRowAdapter() {
        // Focused tiles zoom by zoomFactor, and the unfocused tiles are not dimmed.
        val gridPresenter = VerticalGridPresenter(zoomFactor, false /* useFocusDimmer */)
        gridPresenter.numberOfColumns = columns
        setOnItemViewSelectedListener(this)
        setOnItemViewClickedListener(this)

        setGridPresenter(gridPresenter)

        val cardPresenter =
            TilePresenter(
                uiStateViewModel,
                configurationViewModel.serverTime,
                ResourceUtils.getBoolean(requireContext(), R.attr.prefixTileTitleWithSeries),
                R.attr.genericSectionTileCardViewStyle,
                tileSize,
                true
            )
        tilesAdapter = ArrayObjectAdapter(cardPresenter)
        adapter = tilesAdapter
    }

    /**
     * Runs in its own coroutine, so callers do not wait for the adapter to change. Tiles are
     * matched by tile.id, and any id already in the adapter is skipped, so a repeated emission of
     * the same list adds nothing.
     */
    internal fun updateTiles(tiles: List<TileWithAsset>) = lifecycleScope.launch {
        when {
            section != null -> {
                tilesAdapter?.let { adapter ->
                    // Only add tiles that are not already shown
                    val itemsToAdd = tiles.filter { tile ->
                        !adapter.unmodifiableList<TileWithAsset>()
                            .map { it.tile.id }
                            .contains(tile.tile.id)
                    }
                    // New tiles go at the end, so the tiles already shown keep their positions.
                    adapter.addAll(adapter.size(), itemsToAdd)
                }
            }

            else -> {
                // With no section there are no tiles to add; the entrance transition is simply
                // started.
                startEntranceTransition()
            }
        }
    }

    /**
     * Load the entire contents of the grid. This will update the tiles
     * automatically as they are available.
     */
    internal suspend fun loadFullGridContents() {
        // A null emission becomes an empty list, which adds no tiles.
        section?.let { sec ->
            configurationViewModel.sectionContent(
                sec,
                lifecycleScope
            ).collect { updateTiles(it.orEmpty()) }
        }
    }

    /** @see OnItemViewSelectedListener */
    override fun onItemSelected(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {

        // Focus on anything other than a tile leaves the preview unchanged.
        if (item !is TileWithAsset) return

        loadPreviewImage(item.asset)

        val title: String = item.asset.formatTitle(requireContext())

        // Requires serverTime to already hold a value; if it is null, the !! throws.
        val subTitle: String? = item.asset.formatPreviewMetadata(
            requireContext(),
            configurationViewModel.settings,
            configurationViewModel.serverTime.value!!
        )

        setPreviewData(
            title,
            subTitle,
            item.asset.description
        )

        loadTitleLogo(item.asset)

    }


    /** @see OnItemViewClickedListener */
    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        (item as? TileWithAsset)?.run {
            // Only the asset id is passed on to the asset screen.
            findNavController().navigate(NavGraphDirections.actionToAsset(this.asset.id))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Re-enables the back press handling that onViewCreated disabled.
        permitBackPressed()
    }
}
