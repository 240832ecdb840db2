/*
 * Builds a Leanback details screen for one asset: a details overview row with an image and a list
 * of action buttons, then one row of tiles per loaded section, over a parallax background image.
 * The adapter and presenters are set up when the view is created, and each emission of the asset
 * LiveData hands off to onAssetLoaded. setupUI creates the action objects and rebuilds the visible
 * set whenever the asset, login state or server time changes. Sections and, for series, the
 * episode to watch are loaded on the IO dispatcher, and rows are added back on the main thread.
 * Clicks go through onActionClicked to handlers that call view models, push dialog states or
 * navigate.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.leanback.app.DetailsSupportFragmentBackgroundController
import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.DetailsOverviewRow
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ItemAlignmentFacet
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnActionClickedListener
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.bitmap.BitmapPool
import coil.clear
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.PixelSize
import coil.size.Scale
import coil.size.Size
import coil.transform.Transformation
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.TileMore
import com.cyleza.igo.data.model.TileWithAsset
import com.cyleza.igo.data.model.extensions.isBroadcast
import com.cyleza.igo.ui.androidtv.NavGraphDirections
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.forbidBackPressed
import com.cyleza.igo.ui.androidtv.permitBackPressed
import com.cyleza.igo.ui.androidtv.playback.PlaybackMode
import com.cyleza.igo.ui.androidtv.presenters.DetailsPresenter
import com.cyleza.igo.ui.androidtv.presenters.TilePresenterSelector
import com.cyleza.igo.ui.androidtv.utils.background
import com.cyleza.igo.ui.androidtv.utils.categoryImage
import com.cyleza.igo.ui.androidtv.utils.logo
import com.cyleza.igo.ui.androidtv.utils.navigate
import com.cyleza.igo.ui.androidtv.utils.photo
import com.cyleza.igo.ui.androidtv.utils.poster
import com.cyleza.igo.ui.androidtv.utils.TileUtils
import com.cyleza.igo.ui.androidtv.utils.UiUtils
import com.cyleza.igo.ui.androidtv.viewmodels.AssetViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.ConfigurationViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.ParentalControlViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UIState
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UserProfileViewModel
import com.cyleza.igo.ui.androidtv.widget.BaselineShiftSpan
import com.cyleza.igo.ui.androidtv.widget.MaterialIconsTypefaceSpan
import com.cyleza.igo.utils.EnumFromResource
import com.cyleza.igo.utils.ResourceUtils
import com.cyleza.igo.utils.Result
import com.cyleza.igo.utils.Settings
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Handles tile and action clicks itself, and supplies a background image view through
 * IFragmentWithBackgroundImage.
 */
@AndroidEntryPoint
class AssetFragment : Hilt_AssetFragment(),
    OnActionClickedListener, IFragmentWithBackgroundImage {

    /**
     * Scoped to this fragment, so each asset page gets its own instance. Its assetLiveData drives
     * both onViewCreated and the action list in setupUI.
     */
    internal val assetViewModel: AssetViewModel by viewModels()

    /**
     * Shared with the activity. Supplies settings, server time and the section and tile loading
     * used by setupUI.
     */
    internal val configurationViewModel: ConfigurationViewModel by activityViewModels()

    internal val userProfileViewModel: UserProfileViewModel by viewModels()

    /**
     * Shared with the activity. Answers every visibility question for the action list and receives
     * the dialog states and toasts pushed from the handlers.
     */
    internal val uiStateViewModel: UIStateViewModel by activityViewModels()

    internal val parentalControlViewModel: ParentalControlViewModel by viewModels()

    // Not created for series assets until the episode to watch is known
    internal var watchAction: AssetAction? = null

    /**
     * Same rule as watchAction: null for series until setupSeriesUi binds it to the episode.
     * onActionClicked and startPlayback match clicks against this exact reference.
     */
    internal var resumeAction: AssetAction? = null

    /**
     * The lateinit actions below are created in setupUI. Any click or updateActions call before
     * setupUI runs would throw UninitializedPropertyAccessException.
     */
    private lateinit var trailerAction: AssetAction

    private lateinit var recordAction: AssetAction

    private lateinit var deleteRecordingAction: AssetAction

    private lateinit var recordSeriesAction: AssetAction

    private lateinit var deleteSeriesRecordingAction: AssetAction

    private lateinit var addFavAction: AssetAction

    private lateinit var removeFavAction: AssetAction

    private lateinit var infoAction: AssetAction

    /**
     * A plain Action rather than an AssetAction. onActionClicked must test for it before casting
     * the clicked action to AssetAction.
     */
    private lateinit var logInAction: Action

    private lateinit var buyAction: Action

    /**
     * Created with the fragment itself. setupUI uses it for the solid theme colour and for
     * parallax.
     */
    private val backgroundController =
        DetailsSupportFragmentBackgroundController(this)

    /**
     * Stays null when the root view is not a ViewParent. Every use goes through ?. so the
     * background image step is skipped in that case.
     */
    private var backgroundImageView: ImageView? = null

    /**
     * Resolved once in onCreate from a theme attribute. It decides whether the details image is
     * loaded, where rows align, and whether the details presenter is full width.
     */
    internal lateinit var descriptionLocation: DetailsDescriptionLocation

    /**
     * Set by handlePlaybackAction before the restriction check starts, and cleared by
     * startPlayback after navigating. While it is true, further watch or resume clicks are
     * ignored.
     */
    internal var isPlaybackActionInProgress: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate 0x%08X %s", hashCode(), LocalDateTime.now().toString())
        super.onCreate(savedInstanceState)
        // Paired with permitBackPressed in onDestroyView, so back handling is blocked only while
        // this fragment has a view.
        forbidBackPressed()
        val locationId = ResourceUtils.getInteger(
            requireContext(),
            R.attr.detailsDescriptionLocation
        )
        // The theme integer is matched against the enum values, so 1 selects AboveActionButtons.
        // An integer with no matching entry makes first throw NoSuchElementException, which fails
        // onCreate.
        descriptionLocation = enumValues<DetailsDescriptionLocation>().first { it.value == locationId }
        // Tile clicks open another asset page. A TileMore opens the full grid for its target list,
        // with a grid tile size derived from the row's tile size. Action items reach the same
        // handler as the buttons.
        onItemViewClickedListener = OnItemViewClickedListener { _, item, _, _ ->
            when (item) {
                is TileWithAsset -> {
                    findNavController().navigate(NavGraphDirections.actionToAsset(item.asset.id))
                }
                is TileMore -> {
                    findNavController().navigate(
                        NavGraphDirections.actionToTileGrid(
                            item.targetList,
                            TileUtils.chooseGridTileSize(item.tileSize)
                        )
                    )
                }
                is Action -> {
                    onActionClicked(item)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        (view as? ViewParent)?.let {
            // The background image view is attached under the fragment's root view, which is why
            // the root must be a ViewParent.
            backgroundImageView = initBackgroundImageView(requireContext(), it)
        }
        // Coil's clear cancels any pending request on the view and removes its image, so an old
        // background does not linger.
        backgroundImageView?.clear()
        // The enter transition is held back here while the adapter is set up and the asset loads.
        postponeEnterTransition()
        setupAdapter()
        // Each new asset value launches onAssetLoaded in the fragment's lifecycleScope. That scope
        // is tied to the fragment, not to the view lifecycle.
        assetViewModel.assetLiveData.observe(viewLifecycleOwner) { asset ->
            lifecycleScope.launch {
                onAssetLoaded(view, asset)
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        Timber.d("onViewStateRestored 0x%08X", hashCode())
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onStart() {
        Timber.d("onStart 0x%08X", hashCode())
        super.onStart()
        // The progress bar is attached to the fragment's root view. The cast assumes the view
        // exists and is a ViewGroup. The bar starts hidden, and onActionClicked shows it.
        progressBarManager.setRootView(view as ViewGroup)
        progressBarManager.hide()
    }

    override fun onResume() {
        Timber.d("onResume 0x%08X", hashCode())
        super.onResume()
    }

    override fun onPause() {
        Timber.d("onPause 0x%08X", hashCode())
        super.onPause()
    }

    override fun onStop() {
        Timber.d("onStop 0x%08X %s", hashCode(), LocalDateTime.now().toString())
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Timber.d("onSaveInstanceState 0x%08X", hashCode())
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView 0x%08X", hashCode())
        // Cancels any in-flight background request before the view goes away.
        backgroundImageView?.clear()
        super.onDestroyView()
        permitBackPressed()
    }

    /**
     * Must run before setupUI. setupUI casts adapter to ArrayObjectAdapter and adds
     * DetailsOverviewRow and ListRow items, which need the two presenters registered here.
     */
    private fun setupAdapter() {
        Timber.d("Setting up adapter")
        // The details presenter is full width only when the description sits above the action
        // buttons.
        val fullWidth = descriptionLocation == DetailsDescriptionLocation.AboveActionButtons
        val presenterSelector = ClassPresenterSelector()
        // The presenter receives the asset LiveData and server time along with the view lifecycle
        // owner, so it can follow later changes itself.
        val detailsPresenter = DetailsPresenter(
            uiStateViewModel,
            configurationViewModel.serverTime,
            viewLifecycleOwner,
            fullWidth,
            requireContext(),
            configurationViewModel.settings,
            assetViewModel.assetLiveData
        )
        val fullWidthRowPresenter = AssetDetailsOverviewPresenter(this, detailsPresenter)
        presenterSelector.addClassPresenter(DetailsOverviewRow::class.java, fullWidthRowPresenter)
        presenterSelector.addClassPresenter(ListRow::class.java, ListRowPresenter())
        adapter = ArrayObjectAdapter(presenterSelector)
    }

    /**
     * Two alignment definitions, both anchored on the details frame. The first applies to the row
     * in general. The second applies while the description view has focus, and shifts the row up
     * by the description alignment dimension.
     */
    override fun setupDetailsOverviewRowPresenter(presenter: FullWidthDetailsOverviewRowPresenter?) {
        val rowPresenterAlignment = ItemAlignmentFacet()
        val bottomLeftAlignment = ItemAlignmentFacet.ItemAlignmentDef()
        bottomLeftAlignment.itemAlignmentViewId = R.id.details_frame
        // Only the BelowActionButtons layout shifts the row up by the actions alignment dimension.
        // The other layout aligns the frame's top edge with an offset of 0.
        bottomLeftAlignment.itemAlignmentOffset = when (descriptionLocation) {
            DetailsDescriptionLocation.BelowActionButtons ->
                -resources.getDimensionPixelSize(R.dimen.lb_details_v2_align_pos_for_actions)
            else -> 0
        }
        bottomLeftAlignment.itemAlignmentOffsetPercent = 0f

        val descriptionAlignment = ItemAlignmentFacet.ItemAlignmentDef()
        descriptionAlignment.itemAlignmentViewId = R.id.details_frame
        descriptionAlignment.itemAlignmentFocusViewId = R.id.details_overview_description
        descriptionAlignment.itemAlignmentOffset =
            -resources.getDimensionPixelSize(R.dimen.lb_details_v2_align_pos_for_description)
        descriptionAlignment.itemAlignmentOffsetPercent = 0f

        rowPresenterAlignment.setAlignmentDefs(arrayOf(bottomLeftAlignment, descriptionAlignment))
        // The !! makes a null presenter throw here instead of silently skipping alignment.
        presenter!!.setFacet(ItemAlignmentFacet::class.java, rowPresenterAlignment)
    }

    /**
     * Requires assetLiveData to already hold a value; the !! below throws otherwise. It builds the
     * details row and actions, registers the observers, starts section loading on IO, and finally
     * starts the background image request.
     */
    internal fun setupUI() {
        Timber.d("Setting up UI")

        // Logo, poster and category sizes come from integer resources and are used as pixel sizes
        // for both the placeholders and the Coil requests.
        val logoSizeWidth = resources.getInteger(R.integer.asset_channel_logo_width)
        val logoSizeHeight = resources.getInteger(R.integer.asset_channel_logo_height)
        val logoImageCanvasSizeWidth = resources.getInteger(R.integer.asset_channel_logo_canvas_width)
        val logoImageCanvasSizeHeight = resources.getInteger(R.integer.asset_channel_logo_canvas_height)
        val posterSizeWidth = resources.getInteger(R.integer.asset_poster_width)
        val posterSizeHeight = resources.getInteger(R.integer.asset_poster_height)
        val categoryImageSize = resources.getInteger(R.integer.asset_category_image_size)
        val categoryImageCanvasSize = resources.getInteger(R.integer.asset_category_image_canvas_size)
        // A var because the asset observer below replaces it. updateActions reads the latest value
        // through the closure.
        var asset = assetViewModel.assetLiveData.value!!
        val rowsAdapter = adapter as ArrayObjectAdapter
        // Starts as the asset itself. For series it is replaced after sections load with the
        // episode from episodeToWatch(), or kept as the series if that returns null.
        var episodeToWatch = asset
        val settings = configurationViewModel.settings
        val detailsOverview = DetailsOverviewRow(asset)
        // An image is set on the details row only in the BelowActionButtons layout. In the other
        // layout the row is built without one.
        if (descriptionLocation == DetailsDescriptionLocation.BelowActionButtons) {
            when (asset.type) {
                // Programmes in one-channel mode show the category image, and only if a codename
                // is configured. Otherwise they show the channel logo on a transparent canvas of
                // the logo canvas size.
                Asset.Type.Prg -> if (settings.oneChannelModeEnabled) {
                    settings.tileCategoryImageTypeCodename?.let {
                        insertCategoryImage(
                            detailsOverview, categoryImageSize,
                            asset, settings, categoryImageCanvasSize, it
                        )
                    }
                } else {
                    // Transparent placeholder canvas until the logo is loaded
                    val transparentLogoCanvas = Bitmap.createBitmap(
                        logoImageCanvasSizeWidth,
                        logoImageCanvasSizeHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    detailsOverview.imageDrawable =
                        BitmapDrawable(requireContext().resources, transparentLogoCanvas)
                    // When logo() returns null, the transparent canvas stays as the row image.
                    logo(asset, logoSizeWidth, logoSizeHeight)?.let {
                        loadChannelLogo(
                            it,
                            PixelSize(logoSizeWidth, logoSizeHeight),
                            PixelSize(logoImageCanvasSizeWidth, logoImageCanvasSizeHeight),
                            detailsOverview
                        )
                    }
                }
                else -> {
                    // Non-programme assets prefer the category image when a codename is
                    // configured, and otherwise fall back to the poster over a transparent
                    // placeholder.
                    val uri = settings.tileCategoryImageTypeCodename
                    if (uri != null) {
                        insertCategoryImage(
                            detailsOverview, categoryImageSize,
                            asset, settings, categoryImageCanvasSize, uri
                        )
                    } else {
                        // Transparent placeholder canvas until the poster is loaded
                        val transparentPosterCanvas = Bitmap.createBitmap(
                            posterSizeWidth,
                            posterSizeHeight,
                            Bitmap.Config.ARGB_8888
                        )
                        detailsOverview.imageDrawable =
                            BitmapDrawable(requireContext().resources, transparentPosterCanvas)
                        poster(asset, posterSizeWidth, posterSizeHeight)?.let {
                            loadPoster(
                                it,
                                PixelSize(posterSizeWidth, posterSizeHeight),
                                detailsOverview
                            )
                        }
                    }
                }
            }
        }

        val actionDiffCallback = ActionDiffCallback()
        // Series get no playback actions yet. Their watch and resume actions are created in
        // setupSeriesUi once the episode is known.
        if (asset.type != Asset.Type.Ser) {
            watchAction = AssetAction(
                asset,
                ResourceUtils.getString(
                    requireContext(),
                    when (asset.isBroadcast(uiStateViewModel.currentMinute)) {
                        true -> "atv.watchLive"
                        else -> "atv.watchVOD"
                    }
                )
            )
            resumeAction = AssetAction(
                asset,
                ResourceUtils.getString(requireContext(), "atv.watchVOD")
            )
        }
        // Every other action is created bound to the current asset. updateActions rebinds them to
        // the newest asset on each rebuild.
        trailerAction = AssetAction(
            asset,
            ResourceUtils.getString(requireContext(), R.string.action_trailer)
        )
        recordAction = AssetAction(
            asset,
            ResourceUtils.getString(requireContext(), R.string.action_record)
        )
        deleteRecordingAction = AssetAction(
            asset,
            ResourceUtils.getString(requireContext(), R.string.action_delete_recording)
        )
        recordSeriesAction = AssetAction(
            asset,
            ResourceUtils.getString(requireContext(), R.string.action_record_series)
        )
        deleteSeriesRecordingAction = AssetAction(
            asset,
            ResourceUtils.getString(requireContext(), R.string.action_delete_series_recording)
        )
        addFavAction = AssetAction(
            asset,
            ResourceUtils.getString(requireContext(), R.string.action_add_to_favourites)
        )
        removeFavAction = AssetAction(
            asset,
            ResourceUtils.getString(requireContext(), R.string.action_remove_from_favourites)
        )
        infoAction = AssetAction(
            asset,
            ResourceUtils.getString(requireContext(), R.string.action_info)
        )
        buyAction = AssetAction(
            asset,
            ResourceUtils.getString(requireContext(), R.string.action_buy)
        )
        logInAction = Action(
            -1L,
            ResourceUtils.getString(requireContext(), "atv.loginToPlay")
        )
        // Rebuilds the whole action list from scratch on every call, in a fixed order: resume or
        // watch, trailer, record, delete recording, record series, delete series recording,
        // favourites, info, log in, buy. The order in which actions are added is the order of the
        // buttons.
        val updateActions = {
            val actions = mutableListOf<Action>()
            if (uiStateViewModel.canResume(episodeToWatch)) {
                resumeAction?.let {
                    actions.add(it)
                }
            } else if (uiStateViewModel.canPlay(episodeToWatch)) {
                watchAction?.apply {
                    // The watch label is recomputed on every rebuild because the serverTime
                    // observer also calls this lambda. A broadcast that ends switches the label
                    // from the live key to the VOD key.
                    label1 = ResourceUtils.getString(
                        requireContext(),
                        when (asset.isBroadcast(uiStateViewModel.currentMinute)) {
                            true -> "atv.watchLive"
                            else -> "atv.watchVOD"
                        }
                    )
                    actions.add(this)
                }
            }
            asset.trailerUri?.let {
                actions.add(trailerAction)
            }
            if (uiStateViewModel.isRecordActionVisible(asset)) {
                actions.add(recordAction)
            }
            if (uiStateViewModel.isDeleteRecordingActionVisible(asset)) {
                deleteRecordingAction.apply {
                    // The button label depends on the recording type: past, current or future. Any
                    // other type, including null, leaves the delete button out even though it was
                    // reported visible.
                    when (uiStateViewModel.npvrRecordingType(asset)) {
                        UIStateViewModel.NpvrRecordingType.Past -> {
                            label1 = ResourceUtils.getString(
                                requireContext(),
                                "atv.npvrCancelRecordingButtonFullPast"
                            )
                            actions.add(this)
                        }
                        UIStateViewModel.NpvrRecordingType.Current -> {
                            label1 = ResourceUtils.getString(
                                requireContext(),
                                "atv.npvrCancelRecordingButtonFullCurrent"
                            )
                            actions.add(this)
                        }
                        UIStateViewModel.NpvrRecordingType.Future -> {
                            label1 = ResourceUtils.getString(
                                requireContext(),
                                "atv.npvrCancelRecordingButtonFullFuture"
                            )
                            actions.add(this)
                        }
                        else -> {}
                    }
                }
            }
            if (uiStateViewModel.isRecordSeriesActionVisible(asset)) {
                actions.add(recordSeriesAction)
            }
            if (uiStateViewModel.isDeleteSeriesRecordingActionVisible(asset)) {
                actions.add(deleteSeriesRecordingAction)
            }
            if (uiStateViewModel.isAddFavActionVisible(asset)) {
                actions.add(addFavAction)
            }
            if (uiStateViewModel.isRemoveFavActionVisible(asset)) {
                actions.add(removeFavAction)
            }
            if (configurationViewModel.settings.showRestrictionsOnAssetPage && (
                        uiStateViewModel.isTimeshiftDisabledIconVisible(asset) ||
                        uiStateViewModel.isCatchupDisabledIconVisible(asset) ||
                        uiStateViewModel.isRestartDisabledIconVisible(asset) ||
                        uiStateViewModel.isNvprDisabledIconVisible(asset) ||
                        uiStateViewModel.isTimeshiftOnAdsDisabledIconVisible(asset) ||
                        asset.blackouted == true
                        )) {
                actions.add(infoAction)
            }
            if (uiStateViewModel.isLogInActionVisible(asset)) {
                actions.add(logInAction)
            }
            if (uiStateViewModel.isBuyActionVisible(asset)) {
                actions.add(buyAction)

            }
            actions.forEach {
                (it as? AssetAction)?.let {
                    if (it != watchAction && it != resumeAction) {
                        it.asset = asset
                    }
                }
            }
            (detailsOverview.actionsAdapter as ArrayObjectAdapter)
                .setItems(actions, actionDiffCallback)
        }
        // LiveData delivers its current value to a new observer once the owner is active, so this
        // also gives the first build of the action list without waiting for a change.
        assetViewModel.assetLiveData.observe(viewLifecycleOwner) {
            asset = it
            updateActions()
        }
        // Login state and server time changes only trigger a rebuild. The visibility answers
        // themselves come from uiStateViewModel.
        userProfileViewModel.isAuthenticated.observe(viewLifecycleOwner) {
            updateActions()
        }
        configurationViewModel.serverTime.observe(viewLifecycleOwner) {
            updateActions()
        }
        // Added before any section rows are queued, so the details row is always the first row.
        rowsAdapter.add(detailsOverview)

        // Playback actions of a series point to the episode to watch
        val setupSeriesUi: () -> Unit = {
            lifecycleScope.launch(Dispatchers.Main) {
                watchAction = AssetAction(
                    episodeToWatch,
                    ResourceUtils.getString(requireContext(), "atv.watchVOD")
                )
                resumeAction = AssetAction(
                    episodeToWatch,
                    ResourceUtils.getString(requireContext(), "atv.watchVOD")
                )
                updateActions()
            }
        }

        // Sections load on IO. Each row is handed to the main thread as soon as it is ready, so
        // rows appear in section order after the details row.
        lifecycleScope.launch(Dispatchers.IO) {
            val sections = configurationViewModel.loadAssetSections(
                asset,
                userProfileViewModel.token
            )
            sections.forEach { s ->
                val tilePresenter = TilePresenterSelector(
                    uiStateViewModel,
                    configurationViewModel.serverTime,
                    ResourceUtils.getBoolean(requireContext(), R.attr.prefixTileTitleWithSeries),
                    R.attr.defaultTileCardViewStyle,
                    s.size,
                    requireContext()
                )
                val listRowAdapter = ArrayObjectAdapter(tilePresenter)
                // A null tile result skips only this section. The loop continues with the next
                // one.
                val tiles = configurationViewModel.loadSectionTiles(s) ?: return@forEach
                val takeTilesCount = configurationViewModel.settings.defaultMaxListSizeWithoutTileMore
                // Caps the row at the configured size and appends a TileMore when tiles remain.
                // With a limit of 10 and 14 tiles the row holds 10 tiles plus one TileMore, 11
                // items; with exactly 10 tiles there is no TileMore.
                val sublistItems = arrayListOf<Any>().also {
                    it.addAll(tiles.take(takeTilesCount))
                    if (tiles.size > takeTilesCount) {
                        it.add(TileMore(s.id.toString(), s.size))
                    }
                }
                listRowAdapter.addAll(listRowAdapter.size(), sublistItems)
                // Sections with no tiles get no row and no header.
                if (listRowAdapter.size() > 0) {
                    val header = HeaderItem(0, s.text)
                    withContext(Dispatchers.Main) {
                        addSectionRow(rowsAdapter, header, listRowAdapter)
                    }
                }
            }

            // Runs after every section row has been queued, so the series playback buttons appear
            // only once section loading finishes.
            if (asset.type == Asset.Type.Ser) {
                episodeToWatch = assetViewModel.episodeToWatch() ?: asset

                setupSeriesUi()
            }
        }

        // Setup background
        backgroundController.setSolidColor(
            ResourceUtils.getColor(requireContext(), R.color.colorThemeBg)
        )
        backgroundController.enableParallax()
        val backgroundSizeWidth = resources.getInteger(R.integer.asset_background_image_width)
        val backgroundSizeHeight = resources.getInteger(R.integer.asset_background_image_height)
        val crossfade = resources.getInteger(R.integer.asset_background_image_fade_duration)
        // Prefers the background image and falls back to the photo. With neither available the
        // function returns here, leaving only the solid colour and parallax set up above.
        var uri = background(asset, backgroundSizeWidth, backgroundSizeHeight)
        if (uri == null) {
            uri = photo(asset, backgroundSizeWidth, backgroundSizeHeight)
            if (uri == null) {
                return
            }
        }
        // The image fills the view and crossfades for a duration read from an integer resource.
        backgroundImageView?.let {
            it.context.imageLoader.enqueue(
                it.context.let { context ->
                    ImageRequest.Builder(context)
                        .data(uri)
                        .scale(Scale.FILL)
                        .crossfade(crossfade)
                        .target(it)
                        .build()
                }
            )
        }
    }

    private fun addSectionRow(rowsAdapter: ArrayObjectAdapter, header: HeaderItem, listRowAdapter: ArrayObjectAdapter) {
        rowsAdapter.add(ListRow(header, listRowAdapter))
    }

    /**
     * Shows a square transparent placeholder of categoryImageSize, then loads the category image
     * through the channel-logo path so it is centred on the logo background at
     * categoryImageCanvasSize.
     */
    private fun insertCategoryImage(
        detailsOverview: DetailsOverviewRow,
        categoryImageSize: Int,
        asset: Asset,
        settings: Settings,
        categoryImageCanvasSize: Int,
        uri: String
    ) {
        // Transparent placeholder canvas until the category image is loaded
        val transparentCategoryImageCanvas = Bitmap.createBitmap(
            categoryImageSize,
            categoryImageSize,
            Bitmap.Config.ARGB_8888
        )
        detailsOverview.imageDrawable =
            BitmapDrawable(requireContext().resources, transparentCategoryImageCanvas)
        categoryImage(
            asset,
            categoryImageSize,
            categoryImageSize,
            uri,
            settings.ignoreLogotypesForCategoryCodename
        )?.let {
            loadChannelLogo(
                it,
                PixelSize(categoryImageSize, categoryImageSize),
                PixelSize(categoryImageCanvasSize, categoryImageCanvasSize),
                detailsOverview
            )
        }
            ?: run {
                // When no category image URI is available, the square placeholder is replaced by a
                // 1×1 transparent bitmap.
                val transparentPixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                detailsOverview.imageDrawable =
                    BitmapDrawable(requireContext().resources, transparentPixel)
            }
    }

    /**
     * Requests the poster scaled to fit within posterSize. PosterTarget receives the result with
     * the row and this fragment.
     */
    private fun loadPoster(
        uri: Uri,
        posterSize: PixelSize,
        detailsOverview: DetailsOverviewRow
    ) {
        val request = ImageRequest.Builder(requireContext())
            .data(uri)
            .size(posterSize)
            .scale(Scale.FIT)
            .target(PosterTarget(detailsOverview, this))
            .build()
        request.context.imageLoader.enqueue(request)
    }

    /**
     * The transformation composes each fetched logo onto a background drawable before
     * ChannelLogoTarget receives it, so logos of different shapes share one canvas size.
     */
    private fun loadChannelLogo(
        uri: Uri,
        logoSize: PixelSize,
        logoImageCanvasSize: PixelSize,
        detailsOverview: DetailsOverviewRow
    ) {
        val request = ImageRequest.Builder(requireContext())
            .data(uri)
            .size(logoSize)
            .scale(Scale.FIT)
            .transformations(object : Transformation {

                override suspend fun transform(
                    pool: BitmapPool,
                    input: Bitmap,
                    size: Size
                ): Bitmap {
                    val drawable = ResourceUtils.getDrawable(
                        requireContext(),
                        R.drawable.bg_channel_logo
                    )!!
                    // The background is rendered at the canvas size, not the logo size, so it
                    // frames the logo.
                    val drawableSizeWidth = logoImageCanvasSize.width
                    val drawableSizeHeight = logoImageCanvasSize.height

                    val logo = drawable.toBitmap(
                        drawableSizeWidth,
                        drawableSizeHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(logo)
                    // Centres the logo on the canvas. With a 300×200 canvas and a 200×100 logo,
                    // the offsets are (300−200)/2 = 50 and (200−100)/2 = 50. A logo larger than
                    // the canvas gets negative offsets and is cropped.
                    canvas.drawBitmap(
                        input,
                        (logo.width - input.width) / 2f,
                        (logo.height - input.height) / 2f,
                        null
                    )
                    return logo
                }

                // Coil adds this key to the request's memory cache key. It is the same string for
                // every canvas size.
                override fun key(): String {
                    return "ChannelLogoTransform"
                }
            })
            .target(ChannelLogoTarget(detailsOverview, this))
            .build()
        request.context.imageLoader.enqueue(request)
    }

    /**
     * Log-in is handled first and returns early, before the progress bar is shown and before the
     * cast, which would throw because logInAction is not an AssetAction. Every other branch is
     * responsible for hiding the progress bar shown below.
     */
    override fun onActionClicked(action: Action) {
        Timber.d("Action clicked: %1s", action)
        if (action == logInAction) {
            findNavController().navigate(
                configurationViewModel.settings.defaultLogInMethod
            )
            return
        }
        progressBarManager.show()
        val assetAction = action as AssetAction
        // Matches by equality against the current action fields. A series' watch and resume only
        // match once setupSeriesUi has replaced the null fields.
        when (action) {
            watchAction -> {
                handlePlaybackAction(assetAction)
            }
            resumeAction -> {
                handlePlaybackAction(assetAction)
            }
            // Plays the trailer of the action's asset, which updateActions keeps set to the latest
            // asset.
            trailerAction -> {
                findNavController().navigate(
                    NavGraphDirections.actionToPlayback(
                        assetAction.asset.id,
                        PlaybackMode.Trailer
                    )
                )
            }
            recordAction -> {
                handleRecordAction(assetAction)
            }
            deleteRecordingAction -> {
                handleDeleteRecordingAction(assetAction)
            }
            recordSeriesAction -> {
                handleRecordSeriesAction(assetAction)
            }
            deleteSeriesRecordingAction -> {
                handleDeleteSeriesRecordingAction(assetAction)
            }
            addFavAction -> {
                // Favourites are updated without waiting for a result, so the progress bar is
                // hidden right away.
                userProfileViewModel.addToFavourites(assetAction.asset)
                progressBarManager.hide()
            }
            removeFavAction -> {
                userProfileViewModel.removeFromFavourites(assetAction.asset)
                progressBarManager.hide()
            }
            infoAction -> {
                handleInfoAction(assetAction)
            }
            buyAction -> {
                handleBuyAction(assetAction)
            }
        }
    }

    /**
     * Waits for the scheduling result. A failure goes to the shared error handling, and a success
     * shows a toast whose key depends on whether the programme is already past. The progress bar
     * is hidden afterwards in every case, including a result that is neither failure nor success.
     */
    private fun handleRecordAction(assetAction: AssetAction) {
        lifecycleScope.launch {
            val record = assetViewModel.scheduleRecording(assetAction.asset)
            if (record is Result.Failure) {
                uiStateViewModel.handleResultError(record)
            } else if (record is Result.Success) {
                uiStateViewModel.displayToastMessage(
                    ResourceUtils.getString(
                        requireContext(),
                        when (uiStateViewModel.npvrRecordingType(assetAction.asset)) {
                            UIStateViewModel.NpvrRecordingType.Past -> "atv.programWasRecorded"
                            else -> "atv.programSetToRecord"
                        }
                    )
                )
            }
            progressBarManager.hide()
        }
    }

    private fun handleDeleteRecordingAction(assetAction: AssetAction) {
        // Hidden at once because the work continues in a confirmation dialog rather than a
        // request.
        progressBarManager.hide()

        val header = ResourceUtils.getString(
            requireContext(),
            "atv.deleteRecording"
        )
        val body = ResourceUtils.getFormattedString(
            requireContext(),
            "atv.recordDeleteQuestion",
            mapOf("assetTitle" to (assetAction.asset.title ?: ""))
        )
        val positive = ResourceUtils.getString(
            requireContext(),
            "atv.remove"
        )
        val negative = ResourceUtils.getString(
            requireContext(),
            "atv.cancel"
        )
        uiStateViewModel.pushState(
            UIState.Info(
                header,
                body,
                positive,
                negative,
                object : BottomDialogFragment.BottomDialogSelectListener {
                    override fun positiveButtonClicked() {
                        // deletion starts only from the dialog's positive button. The negative
                        // button does nothing, so the dialog just closes.
                        lifecycleScope.launch {
                            deleteRecording(assetAction)
                        }
                    }

                    override fun negativeButtonClicked() {

                    }
                }
            )
        )
    }

    /**
     * Same flow as handleRecordAction, with a single success message for a series.
     */
    private fun handleRecordSeriesAction(assetAction: AssetAction) {
        lifecycleScope.launch {
            val record = assetViewModel.scheduleSeriesRecording(assetAction.asset)
            if (record is Result.Failure) {
                uiStateViewModel.handleResultError(record)
            } else if (record is Result.Success) {
                uiStateViewModel.displayToastMessage(
                    ResourceUtils.getString(
                        requireContext(),
                        "atv.assetSeriesSetToRecord"
                    )
                )
            }
            progressBarManager.hide()
        }
    }

    /**
     * Removes the series recording order and reports through the same failure, toast and hide
     * steps as the record handlers.
     */
    private fun handleDeleteSeriesRecordingAction(assetAction: AssetAction) {
        lifecycleScope.launch {
            val result = assetViewModel.deleteRecordingOrder(assetAction.asset)
            if (result is Result.Failure) {
                uiStateViewModel.handleResultError(result)
            } else if (result is Result.Success) {
                uiStateViewModel.displayToastMessage(
                    ResourceUtils.getString(
                        requireContext(),
                        "atv.serieScheduleDeleteInfo"
                    )
                )
            }
            progressBarManager.hide()
        }
    }

    /**
     * Works through the passed fragment rather than this. It compares the action against that
     * fragment's watch and resume actions, navigates to playback with the matching mode, and
     * clears the in-progress flag. An action matching neither does nothing and leaves the flag as
     * it was.
     */
    internal fun startPlayback(
        fragment: AssetFragment,
        it: AssetAction,
        clientSchedule: Boolean
    ) {
        when (it) {
            fragment.watchAction -> {
                fragment.findNavController().navigate(
                    NavGraphDirections.actionToPlayback(
                        it.asset.id,
                        when (it.asset.isBroadcast(
                            fragment.uiStateViewModel.currentMinute
                        )) {
                            true -> PlaybackMode.WatchLive
                            else -> PlaybackMode.Watch
                        },
                        clientSchedule
                    )
                )
                fragment.isPlaybackActionInProgress = false
            }
            fragment.resumeAction -> {
                fragment.findNavController().navigate(
                    NavGraphDirections.actionToPlayback(
                        it.asset.id,
                        PlaybackMode.Resume,
                        clientSchedule
                    )
                )
                fragment.isPlaybackActionInProgress = false
            }
        }
    }

    /**
     * Ignores the click while a playback check is already running or when navigation already
     * points at the playback screen, which prevents two playback starts from quick repeated
     * presses. The flag is set before the check is launched.
     */
    private fun handlePlaybackAction(assetAction: AssetAction) {
        if (!isPlaybackActionInProgress &&
            findNavController().currentDestination?.id != R.id.playback_fragment) {
            isPlaybackActionInProgress = true
            lifecycleScope.launch {
                checkPlaybackRestrictions(assetAction)
            }
        }
    }

    /**
     * Lists one entry per active restriction, in a fixed order, using the same checks as the info
     * button condition in updateActions. The dialog has only a close button.
     */
    private fun handleInfoAction(assetAction: AssetAction) {
        val ctx = requireContext()
        // A 16 sp icon size is converted to pixels for the icon typeface span.
        val iconSize = UiUtils.convertSpToPixels(ctx, 16f)
        val spannableStringBuilder = SpannableStringBuilder()
        if (uiStateViewModel.isTimeshiftDisabledIconVisible(assetAction.asset)) {
            addRestrictionInfo(
                spannableStringBuilder, ctx, iconSize,
                R.string.icon_timeshift_disabled,
                "atv.timeshiftDisabledInfo"
            )
        }
        if (uiStateViewModel.isCatchupDisabledIconVisible(assetAction.asset)) {
            addRestrictionInfo(
                spannableStringBuilder, ctx, iconSize,
                R.string.icon_catchup_disabled,
                "atv.catchupDisabledInfo"
            )
        }
        if (uiStateViewModel.isRestartDisabledIconVisible(assetAction.asset)) {
            addRestrictionInfo(
                spannableStringBuilder, ctx, iconSize,
                R.string.icon_restart_disabled,
                "atv.restartDisabledInfo"
            )
        }
        if (uiStateViewModel.isNvprDisabledIconVisible(assetAction.asset)) {
            addRestrictionInfo(
                spannableStringBuilder, ctx, iconSize,
                R.string.icon_npvr_disabled,
                "atv.nppvrDisabledInfo"
            )
        }
        if (uiStateViewModel.isTimeshiftOnAdsDisabledIconVisible(assetAction.asset)) {
            addRestrictionInfo(
                spannableStringBuilder, ctx, iconSize,
                R.string.icon_ad_skip_disabled,
                "atv.adSkipDisabledInfo"
            )
        }
        if (assetAction.asset.blackouted == true) {
            addRestrictionInfo(
                spannableStringBuilder, ctx, iconSize,
                R.string.icon_blackout,
                "atv.blacoutInfoIcon"
            )
        }
        progressBarManager.hide()
        val header = ResourceUtils.getString(
            requireContext(),
            "atv.restrictionInfo"
        )
        val positive = ResourceUtils.getString(
            requireContext(),
            "atv.close"
        )
        uiStateViewModel.pushState(
            UIState.Info(
                header,
                spannableStringBuilder,
                positive,
                null,
                null
            )
        )
    }

    /**
     * Appends one entry made of an icon glyph and a text, preceded by a separator when the builder
     * already holds an entry.
     */
    private fun addRestrictionInfo(
        spannableStringBuilder: SpannableStringBuilder,
        ctx: Context,
        iconSize: Float,
        @StringRes icon: Int,
        text: String
    ) {
        // No separator before the first entry. The separator is three characters, and the span
        // covers exactly those three.
        if (spannableStringBuilder.isNotEmpty()) {
            spannableStringBuilder.append("\u00A0\u2219\u00A0")
            spannableStringBuilder.setSpan(
                BaselineShiftSpan(0.8f),
                spannableStringBuilder.length - 3,
                spannableStringBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        spannableStringBuilder.append(ResourceUtils.getString(ctx, icon))
        // The icon span covers only the last character, so the icon string resource is expected to
        // be one character long.
        spannableStringBuilder.setSpan(
            MaterialIconsTypefaceSpan(ctx, iconSize),
            spannableStringBuilder.length - 1,
            spannableStringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val t = ResourceUtils.getString(ctx, text)
        spannableStringBuilder.append("\u00A0$t")
        // The span covers the non-breaking space plus the text. For a 12-character text it starts
        // 13 characters before the end.
        spannableStringBuilder.setSpan(
            BaselineShiftSpan(0.8f),
            spannableStringBuilder.length - t.length - 1,
            spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Opens the purchase screen for the action's asset and hides the progress bar without waiting
     * for a result.
     */
    private fun handleBuyAction(assetAction: AssetAction) {
        findNavController().navigate(NavGraphDirections.actionToPpvPurchase(assetAction.asset.id))
        progressBarManager.hide()
    }

    /**
     * Every instance uses id −1, so actions are told apart by reference rather than by id. The
     * asset is mutable so updateActions can rebind non-playback actions to a newer asset.
     */
    class AssetAction(
        var asset: Asset,
        label: String
    ) : Action(-1L, label)

    /**
     * The value is what the theme attribute holds. onCreate picks the entry whose value equals it.
     */
    enum class DetailsDescriptionLocation(override val value: Int) : EnumFromResource {
        BelowActionButtons(0),
        AboveActionButtons(1)
    }
}
