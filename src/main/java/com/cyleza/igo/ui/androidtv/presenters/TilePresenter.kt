/*
 * Shows TileWithAsset items as focusable leanback cards on Android TV, with one of two layouts per
 * presenter and live state driven by a shared clock. onCreateViewHolder picks the layout from
 * sectionTileSize: NowOnTvV3 gets the compact ViewHolderTileNOTV and every other size gets
 * ViewHolderTileStandard. onBindViewHolder works out a pixel size, loads images with Coil, fills
 * titles, categories and series, and resizes or rewires views for some sizes. For programmes and
 * other non-channel assets it then installs an Observer on the timer LiveData, and that observer
 * recomputes the now/date, play, lock and progress views on every emission. onUnbindViewHolder
 * removes the observer, so every install must be matched by an uninstall before the holder is
 * bound again.
 */
package com.cyleza.igo.ui.androidtv.presenters

import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.leanback.widget.BaseCardView
import androidx.leanback.widget.Presenter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner

import coil.Coil
import coil.request.ImageRequest

import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.TileSize
import com.cyleza.igo.data.model.TileWithAsset
import com.cyleza.igo.data.model.extensions.broadcastProgressFactor
import com.cyleza.igo.data.model.extensions.getWatchProgressFactor
import com.cyleza.igo.data.model.extensions.isBeforePremiere
import com.cyleza.igo.data.model.extensions.isBroadcast
import com.cyleza.igo.data.model.extensions.isCatchup
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.databinding.TileViewBinding
import com.cyleza.igo.ui.androidtv.databinding.TileViewNotvBinding
import com.cyleza.igo.ui.androidtv.utils.categoryImage
import com.cyleza.igo.ui.androidtv.utils.formatBroadcastDay
import com.cyleza.igo.ui.androidtv.utils.formatBroadcastStartTime
import com.cyleza.igo.ui.androidtv.utils.formatCategories
import com.cyleza.igo.ui.androidtv.utils.formatPremiereInfo
import com.cyleza.igo.ui.androidtv.utils.formatSeries
import com.cyleza.igo.ui.androidtv.utils.formatTitle
import com.cyleza.igo.ui.androidtv.utils.isPlaying
import com.cyleza.igo.ui.androidtv.utils.logo
import com.cyleza.igo.ui.androidtv.utils.photo
import com.cyleza.igo.ui.androidtv.utils.poster
import com.cyleza.igo.ui.androidtv.utils.UiUtils
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.utils.ResourceUtils

import java.time.LocalDateTime

import timber.log.Timber

/**
 * Every tile created here observes the same timer LiveData. sectionTileSize fixes the layout for
 * all holders this presenter creates. Only overrideTileSize == true makes each tile use
 * sectionTileSize instead of its own tile.size and turns on the card height adjustments; null and
 * false behave the same. prefixTitleWithSeries is passed to formatTitle, and when it is true the
 * separate series line is left empty.
 */
class TilePresenter(
    private val uiStateViewModel: UIStateViewModel,
    private val timer: LiveData<LocalDateTime>,
    private val prefixTitleWithSeries: Boolean = false,
    @AttrRes private val cardViewStyleAttr: Int = R.attr.defaultTileCardViewStyle,
    private val sectionTileSize: TileSize,
    private val overrideTileSize: Boolean? = null
) : Presenter() {

    /**
     * A common base type, so that onUnbindViewHolder and setPlayIconColor can take either layout's
     * holder and then branch on the concrete subclass.
     */
    open class ViewHolderTile(view: View) : ViewHolder(view)

    /**
     * Holds the views of the standard layout. It also keeps the timer and observer it registered,
     * so the same observer instance can be removed on unbind. lifecycleOwner is the parent's
     * view-tree owner and limits when the observer receives updates.
     */
    class ViewHolderTileStandard(binding: TileViewBinding, private val lifecycleOwner: LifecycleOwner) : ViewHolderTile(binding.root) {
        /**
         * observer and timer are set together by installTimerObserver and cleared together by
         * uninstallTimerObserver. Between those two calls both are non-null.
         */
        private var observer: Observer<LocalDateTime>? = null
        private var timer: LiveData<LocalDateTime>? = null

        //Image
        val image = binding.image
        val logo = binding.logo
        val lock = binding.lock
        val play = binding.play
        val playing = binding.playing
        /**
         * The progress container is typed as View because it is only shown, hidden and resized.
         * Bind sets its width and its background's width to the tile width, and sets the bar's
         * width to 0 until the observer sets its position.
         */
        val broadcastProgress: View = binding.broadcastProgress
        val broadcastProgressBar = binding.broadcastProgressBar
        val broadcastProgressBackground = binding.broadcastProgressBackground
        /**
         * The resume (watch) progress container. Bind makes it 64 px narrower than the tile and
         * gives it a 32 px start margin, so it is inset equally on both sides.
         */
        val resumeProgress: View = binding.resumeProgress
        val resumeProgressBar = binding.resumeProgressBar
        val resumeProgressBackground = binding.resumeProgressBackground

        //Broadcast
        val broadcastInfo = binding.broadcastInfo
        val now = binding.now
        val date = binding.date
        val time = binding.time

        //Info
        val title = binding.title
        val metadataInfo = binding.metadataInfo
        val categories = binding.categories
        val series = binding.series

        /**
         * tileView, infoArea and imageField are the anchors whose constraint ids the PhotoXSv2 and
         * PosterXS branches use to move the info area beside the image. tileView's height is also
         * overridden when overrideTileSize is true.
         */
        val tileView = binding.tileView
        val infoArea = binding.infoArea
        val imageField = binding.imageField
        val next = binding.next

        /**
         * Stores the pair before registering so that uninstall can find them. LiveData only
         * delivers to an observer whose owner is at least STARTED and drops it when the owner is
         * destroyed. If the timer already holds a value, the observer gets it as soon as it
         * becomes active, so a freshly bound tile gets its state without waiting for the next
         * tick. Calling this twice without an uninstall in between overwrites the stored
         * references, and the first observer stays registered.
         */
        fun installTimerObserver(timer: LiveData<LocalDateTime>, observer: Observer<LocalDateTime>) {
            this.observer = observer
            this.timer = timer
            timer.observe(lifecycleOwner, observer)
            // The view's hash code is printed as eight hex digits so that log lines from different
            // recycled holders can be told apart.
            Timber.d("Timer observer installed for view 0x%08X", view.hashCode())
        }

        /**
         * Does nothing when no timer is stored. Unbinding a holder that never got an observer,
         * such as one bound to a channel asset, is therefore a no-op.
         */
        fun uninstallTimerObserver() {
            this.timer?.let { timer ->
                timer.removeObserver(observer!!)
                Timber.d("Timer observer for view 0x%08X uninstalled", view.hashCode())
                // Clearing both fields makes a second uninstall a no-op and leaves the holder
                // ready for the next install.
                this.observer = null
                this.timer = null
            }
        }
    }

    /**
     * The holder for the NowOnTvV3 layout. It has the same timer handling as the standard holder,
     * but it has no main image, no resume progress views and none of the tileView, infoArea or
     * imageField anchors. As a result, bind skips image loading and all size rewiring for it.
     */
    class ViewHolderTileNOTV(binding: TileViewNotvBinding, private val lifecycleOwner: LifecycleOwner) : ViewHolderTile(binding.root) {
        private var observer: Observer<LocalDateTime>? = null
        private var timer: LiveData<LocalDateTime>? = null

        // Image
        val logo = binding.logo
        val lock = binding.lock
        val play = binding.play
        val playing = binding.playing
        val broadcastProgress: View = binding.broadcastProgress
        val broadcastProgressBar = binding.broadcastProgressBar
        val broadcastProgressBackground = binding.broadcastProgressBackground

        // Broadcast
        val broadcastInfo = binding.broadcastInfo
        val now = binding.now
        val date = binding.date
        val time = binding.time

        // Info
        val title = binding.title
        val metadataInfo = binding.metadataInfo
        val categories = binding.categories
        val series = binding.series
        val next = binding.next

        /**
         * Works the same way as the standard holder's method: it stores the pair, registers
         * against the view-tree lifecycle owner, and receives the current timer value as soon as
         * it is active.
         */
        fun installTimerObserver(timer: LiveData<LocalDateTime>, observer: Observer<LocalDateTime>) {
            this.observer = observer
            this.timer = timer
            timer.observe(lifecycleOwner, observer)
            Timber.d("Timer observer installed for view 0x%08X", view.hashCode())
        }

        /**
         * A no-op when nothing is installed. Otherwise it removes the stored observer and clears
         * both fields.
         */
        fun uninstallTimerObserver() {
            this.timer?.let { timer ->
                timer.removeObserver(observer!!)
                Timber.d("Timer observer for view 0x%08X uninstalled", view.hashCode())
                this.observer = null
                this.timer = null
            }
        }
    }

    /**
     * Makes the playing indicator loop: each time the animation ends, the callback starts it
     * again. It does not start the animation itself; bind starts or stops it depending on
     * asset.isPlaying. The cast requires the layout's drawable to be an AnimatedVectorDrawable,
     * otherwise it throws ClassCastException. It is called once per holder at creation, so each
     * drawable gets one callback; calling it on every bind would add another callback each time.
     */
    private fun startPlayingIndicatorAnimation(view: ImageView) {
        val avd = view.drawable as AnimatedVectorDrawable
        avd.registerAnimationCallback(object : Animatable2.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable) {
                avd.start()
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolderTile {
        // The card is built with the presenter's style attribute. Bind later casts viewHolder.view
        // to BaseCardView, so the holder's root view must be this card.
        val cardView = BaseCardView(parent.context, null, cardViewStyleAttr)
        //Required to enable focus
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true

        val inflater = LayoutInflater.from(parent.context)
        // The layout depends on the section size, not on the item's size, so all holders from one
        // presenter share a layout. onBindViewHolder then dispatches on the holder's class rather
        // than on the size.
        return when (sectionTileSize) {
            TileSize.NowOnTvV3 -> {
                val binding = TileViewNotvBinding.inflate(inflater, cardView)
                startPlayingIndicatorAnimation(binding.playing)
                // The parent must already have a view-tree LifecycleOwner; if it has none, the !!
                // throws here. That owner is what the timer observers are tied to.
                ViewHolderTileNOTV(binding, parent.findViewTreeLifecycleOwner()!!)
            }

            else -> {
                val binding = TileViewBinding.inflate(inflater, cardView)
                startPlayingIndicatorAnimation(binding.playing)
                ViewHolderTileStandard(binding, parent.findViewTreeLifecycleOwner()!!)
            }
        }
    }

    /**
     * The item must be a TileWithAsset; any other type fails the cast.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val tileWithAsset = item as TileWithAsset
        val tile = tileWithAsset.tile
        val asset = tileWithAsset.asset

        // For example, with section PhotoS, tile PosterM and override true, the tile uses PhotoS.
        // With override null or false it uses PosterM.
        val size = when (overrideTileSize == true) {
            true -> sectionTileSize
            else -> tile.size
        }

        // Read on every bind and passed to formatCategories to cap how many categories are joined
        // into the text.
        val categoriesLimit = ResourceUtils.getInteger(viewHolder.view.context, R.integer.tile_categories_limit)

        // Poster sizes are 2:3 (PosterM 240x360), photo sizes are about 16:9 (PhotoS 320x180), and
        // NowOnTvV3 is 256x294. The when is an expression and must cover every TileSize, so adding
        // an enum value will not compile until a size is given here and in the other exhaustive
        // whens below.
        val (width, height) = when (size) {
            TileSize.PosterXS -> Pair(120, 180)
            TileSize.PosterS -> Pair(180, 270)
            TileSize.PosterM -> Pair(240, 360)
            TileSize.PosterL -> Pair(270, 405)
            TileSize.PosterXSv3 -> Pair(150, 225)
            TileSize.PhotoXS -> Pair(256, 144)
            TileSize.PhotoXSv2 -> Pair(242, 136)
            TileSize.PhotoS -> Pair(320, 180)
            TileSize.PhotoM -> Pair(384, 216)
            TileSize.PhotoL -> Pair(480, 270)
            TileSize.NowOnTvV3 -> Pair(256, 294)
        }

        // Only the standard holder is adjusted; a NOTV holder ignores the override here.
        if (overrideTileSize == true) {
            val baseCardView = viewHolder.view as BaseCardView
            if (viewHolder is ViewHolderTileStandard) {
                // A main-only card has no info area, so the tile is exactly as tall as the image;
                // for example, PosterS gives 270.
                if (baseCardView.cardType == BaseCardView.CARD_TYPE_MAIN_ONLY) {
                    viewHolder.tileView.layoutParams.height = height
                } else {
                    // For cards with an info area, some sizes get a fixed total height: PosterM
                    // 507 (360 image plus 147), PosterS 417, PhotoM 330, PhotoS 327 and PhotoL
                    // 339. Every other size keeps whatever height the layout params already have.
                    viewHolder.tileView.layoutParams.height = when (size) {
                        TileSize.NowOnTvV3 -> viewHolder.tileView.layoutParams.height
                        TileSize.PhotoXS -> viewHolder.tileView.layoutParams.height
                        TileSize.PhotoXSv2 -> viewHolder.tileView.layoutParams.height
                        TileSize.PosterXS -> viewHolder.tileView.layoutParams.height
                        TileSize.PosterL -> viewHolder.tileView.layoutParams.height
                        TileSize.PosterM -> 507
                        TileSize.PosterXSv3 -> viewHolder.tileView.layoutParams.height
                        TileSize.PhotoM -> 330
                        TileSize.PhotoS -> 327
                        TileSize.PosterS -> 417
                        TileSize.PhotoL -> 339
                    }
                }
                // Both wrap modes are set to 0 only on this override path; holders from presenters
                // without the override keep the layout's own value.
                viewHolder.metadataInfo.setWrapMode(0)
                viewHolder.broadcastInfo.setWrapMode(0)
            }
        }

        // Channel assets always use a logo, whatever the size. Other assets use a poster or a
        // photo image depending on the shape of the size. NowOnTvV3 yields null, which later hides
        // the standard image view.
        val imageUri = when {
            asset.type == Asset.Type.Chn -> logo(asset, width, height)
            else -> when (size) {
                TileSize.PosterL -> poster(asset, width, height)
                TileSize.PosterM -> poster(asset, width, height)
                TileSize.PosterS -> poster(asset, width, height)
                TileSize.PosterXS -> poster(asset, width, height)
                TileSize.PosterXSv3 -> poster(asset, width, height)
                TileSize.PhotoL -> photo(asset, width, height)
                TileSize.PhotoM -> photo(asset, width, height)
                TileSize.PhotoS -> photo(asset, width, height)
                TileSize.PhotoXS -> photo(asset, width, height)
                TileSize.PhotoXSv2 -> photo(asset, width, height)
                TileSize.NowOnTvV3 -> null
            }
        }

        when (viewHolder) {
            is ViewHolderTileStandard -> {
                //Set image if it is at hand
                imageUri?.let {
                    // With a null URI no request is made, and the view keeps its previous
                    // drawable; it is made invisible just below.
                    Timber.d("Load image from uri: %s", it.toString())
                    val image = viewHolder.image
                    // The request loads asynchronously into the ImageView with a 1000 ms
                    // crossfade. Bind continues without waiting for it.
                    val request = ImageRequest.Builder(image.context).apply {
                        data(it)
                        crossfade(1000)
                        target(image)
                    }
                    Coil.imageLoader(image.context).enqueue(request.build())
                }

                // The layout params are written only when the current size differs, which avoids a
                // layout pass when a recycled view already matches. Before the first layout the
                // width is 0, so a new view always takes this path.
                if (viewHolder.image.width != width || viewHolder.image.height != height) {
                    val parms = viewHolder.image.layoutParams
                    parms.width = width
                    parms.height = height
                    viewHolder.image.requestLayout()
                }

                //Hide image view if there is no image
                viewHolder.image.visibility = when {
                    // INVISIBLE rather than GONE keeps the image's space in the layout, so other
                    // views constrained to it stay where they are.
                    imageUri == null -> View.INVISIBLE
                    else -> View.VISIBLE
                }

                //Update texts

                //Title
                viewHolder.title.text = asset.formatTitle(
                    context = viewHolder.view.context,
                    prefixWithSeries = prefixTitleWithSeries
                )
                // When the title is already prefixed with the series, series is null, so the
                // series view below is hidden.
                val series: String? = when (prefixTitleWithSeries) {
                    false -> asset.formatSeries(
                        context = viewHolder.view.context,
                        longFormat = true
                    )

                    else -> null
                }
                // The result can be null; in that case the categories view is hidden and the
                // separator is not added.
                var categories = asset.formatCategories(
                    context = viewHolder.view.context,
                    limit = categoriesLimit
                )
                if (categories != null) {
                    if (!TextUtils.isEmpty(series)) {
                        categories += "\u00A0∙ "
                    }
                }
                // The Boolean returned by setVisible decides whether the child texts are updated.
                // When the container is hidden, the children keep their text from an earlier bind
                // but are not shown.
                UiUtils.setVisible(
                    view = viewHolder.metadataInfo,
                    visible = !TextUtils.isEmpty(categories) || !TextUtils.isEmpty(series)
                ).let { visible ->
                    if (visible) {
                        UiUtils.setVisible(
                            view = viewHolder.categories,
                            visible = when (categories) {
                                null -> false
                                else -> {
                                    viewHolder.categories.text = categories
                                    true
                                }
                            }
                        )

                        UiUtils.setVisible(
                            view = viewHolder.series,
                            visible = when (series) {
                                null -> false
                                else -> {
                                    viewHolder.series.text = series
                                    true
                                }
                            }
                        )
                    }
                }

                // The indicator's visibility and its animation are switched together, so a hidden
                // indicator is not left animating. Once started, it repeats through the callback
                // added in startPlayingIndicatorAnimation.
                UiUtils.setVisible(
                    view = viewHolder.playing,
                    visible = asset.isPlaying
                ).let { visible ->
                    (viewHolder.playing.drawable as AnimatedVectorDrawable).let { drawable ->
                        when (visible) {
                            true -> drawable.start()
                            else -> drawable.stop()
                        }
                    }
                }

                //Broadcast info
                UiUtils.setVisible(
                    view = viewHolder.logo,
                    visible = asset.type == Asset.Type.Prg && uiStateViewModel.settings.oneChannelModeEnabled.not()
                )
                // Broadcast info starts out shown only for programmes. The premiere branch below
                // can show it for other assets.
                UiUtils.setVisible(
                    view = viewHolder.broadcastInfo,
                    visible = asset.type == Asset.Type.Prg
                )
                // Both progress bars start hidden with an empty bar. Widths are reset on every
                // bind so that a recycled holder does not keep sizes from an earlier tile. The
                // timer observer decides later whether a bar is shown.
                UiUtils.setVisible(
                    view = viewHolder.broadcastProgress,
                    visible = false
                )
                viewHolder.broadcastProgress.layoutParams.width = width
                viewHolder.broadcastProgressBackground.layoutParams.width = width
                viewHolder.broadcastProgressBar.layoutParams.width = 0

                UiUtils.setVisible(
                    view = viewHolder.resumeProgress,
                    visible = false
                )
                // For example, PhotoS (320 wide) gets a 256 px bar with 32 px on each side.
                viewHolder.resumeProgress.layoutParams.width = (width - 64)
                val params = viewHolder.resumeProgress.layoutParams as ConstraintLayout.LayoutParams
                params.marginStart = 32
                viewHolder.resumeProgressBackground.layoutParams.width = (width - 64)
                viewHolder.resumeProgressBar.layoutParams.width = 0

                // Next is hidden on every bind in this layout.
                viewHolder.next.visibility = View.GONE
                // The layout's cropped, unpadded image, which a channel tile below changes.
                viewHolder.image.scaleType = ImageView.ScaleType.CENTER_CROP
                // Padding is reset together with the scale type, because only the channel branch
                // sets them differently.
                viewHolder.image.setPadding(0, 0, 0, 0)
                // The "now" label is looked up by string key rather than by a resource id.
                viewHolder.now.text = ResourceUtils.getString(viewHolder.view.context, "atv.now")

                // Programmes get a clock-driven observer for live and scheduled state. Channels
                // get a fixed layout with no observer. All other assets get an observer that only
                // handles premiere and watch progress.
                when {
                    asset.type == Asset.Type.Prg -> {
                        when {
                            // The channel logo is loaded at 64x32 only outside one channel mode,
                            // which matches the logo visibility set above.
                            uiStateViewModel.settings.oneChannelModeEnabled.not() -> {
                                logo(asset, 64, 32)?.let { uri ->
                                    val image = viewHolder.logo
                                    val request = ImageRequest.Builder(image.context).apply {
                                        data(uri)
                                        target(image)
                                    }
                                    Coil.imageLoader(image.context).enqueue(request.build())

                                    if (viewHolder.logo.width != 64 || viewHolder.logo.height != 32) {
                                        val parms = viewHolder.logo.layoutParams
                                        parms.width = 64
                                        parms.height = 32
                                        viewHolder.logo.requestLayout()
                                    }
                                }
                            }
                        }

                        // The start time does not depend on the clock, so it is set once here and
                        // not in the observer.
                        viewHolder.time.text = asset.formatBroadcastStartTime(
                            useLocale = uiStateViewModel.settings.dateTimeLocaleFormatting
                        )
                        UiUtils.setVisible(
                            view = viewHolder.time,
                            visible = true
                        )

                        // The observer captures this asset and holder. It runs on every timer
                        // emission, and right away when the timer already has a value.
                        viewHolder.installTimerObserver(
                            timer = timer,
                            observer = Observer<LocalDateTime> { now ->
                                //Update broadcast status
                                val isBroadcast = asset.isBroadcast(now)
                                // Watch progress is shown only when the programme is not on air.
                                // Since the broadcast bar is shown only when it is on air, the two
                                // bars are never visible together.
                                val isWatchProgressVisible = uiStateViewModel.isWatchProgressVisible(asset) && isBroadcast.not()

                                // The play icon uses the primary colour when the programme is
                                // catch-up at this time, and the secondary colour otherwise.
                                setPlayIconColor(asset.isCatchup(now), viewHolder)
                                val isPlayIconVisible = uiStateViewModel.isPlayIconVisible(asset)
                                UiUtils.setVisible(
                                    view = viewHolder.play,
                                    visible = isPlayIconVisible &&
                                            ResourceUtils.getBoolean(viewHolder.view.context, R.bool.play_icon_on_tile_visible)
                                )
                                // The lock appears only when the play icon is hidden, the asset is
                                // not in the user's package and the resource flag allows it, so
                                // play and lock are never both shown.
                                UiUtils.setVisible(
                                    view = viewHolder.lock,
                                    visible = !isPlayIconVisible &&
                                            !uiStateViewModel.isAllowedInUserPackage(asset) &&
                                            ResourceUtils.getBoolean(viewHolder.view.context, R.bool.lock_icon_on_tile_visible)
                                )

                                // "Now" and the date are mutually exclusive: exactly one of them
                                // is visible on each tick.
                                UiUtils.setVisible(
                                    view = viewHolder.now,
                                    visible = isBroadcast
                                )
                                UiUtils.setVisible(
                                    view = viewHolder.date,
                                    visible = !isBroadcast
                                )
                                if (!isBroadcast) {
                                    val dateSoon = asset.formatBroadcastDay(
                                        context = viewHolder.view.context,
                                        useLocale = uiStateViewModel.settings.dateTimeLocaleFormatting,
                                        currentTime = now,
                                        longFormat = false
                                    )
                                    // The text is written only when it changes, so ticks that give
                                    // the same day cause no text update. A null result keeps the
                                    // previous date text.
                                    if (dateSoon != null && viewHolder.date.text != dateSoon) {
                                        viewHolder.date.text = dateSoon
                                    }
                                }

                                // When the programme has no progress factor, the bar gets 0
                                // instead.
                                UiUtils.updateProgressBarPosition(
                                    visible = isBroadcast,
                                    factor = asset.broadcastProgressFactor(now) ?: 0f,
                                    progress = viewHolder.broadcastProgress,
                                    progressBar = viewHolder.broadcastProgressBar,
                                    progressBackground = viewHolder.broadcastProgressBackground
                                )

                                UiUtils.updateProgressBarPosition(
                                    visible = isWatchProgressVisible,
                                    factor = asset.getWatchProgressFactor() ?: 0F,
                                    progress = viewHolder.resumeProgress,
                                    progressBar = viewHolder.resumeProgressBar,
                                    progressBackground = viewHolder.resumeProgressBackground
                                )
                            }
                        )
                    }

                    // A channel logo is fitted inside the padded image area rather than cropped.
                    // No observer is installed, so the play, lock and date views are not updated
                    // by the clock for channels.
                    asset.type == Asset.Type.Chn -> {
                        viewHolder.image.scaleType = ImageView.ScaleType.FIT_CENTER
                        viewHolder.time.text = asset.formatBroadcastStartTime(
                            useLocale = uiStateViewModel.settings.dateTimeLocaleFormatting
                        )

                        // The padding comes from a dimension resource and is applied to all four
                        // sides.
                        val padding = ResourceUtils.getDimensionPixelSize(
                            viewHolder.view.context,
                            R.dimen.search_results_channel_tile_padding
                        )
                        viewHolder.image.setPadding(padding, padding, padding, padding)
                        // Each of the following calls passes invisible = false for one of the
                        // play, now, date, progress, categories and time views.
                        UiUtils.setInvisible(
                            view = viewHolder.play,
                            invisible = false
                        )
                        UiUtils.setInvisible(
                            view = viewHolder.now,
                            invisible = false
                        )
                        UiUtils.setInvisible(
                            view = viewHolder.date,
                            invisible = false
                        )
                        UiUtils.setInvisible(
                            view = viewHolder.broadcastProgress,
                            invisible = false
                        )
                        UiUtils.setInvisible(
                            view = viewHolder.resumeProgress,
                            invisible = false
                        )
                        UiUtils.setInvisible(
                            view = viewHolder.categories,
                            invisible = false
                        )
                        UiUtils.setInvisible(
                            view = viewHolder.time,
                            invisible = false
                        )
                    }

                    else -> {
                        // Covers assets that are neither programmes nor channels. Their status
                        // depends only on premiere timing and watch progress.
                        viewHolder.installTimerObserver(
                            timer = timer,
                            observer = Observer<LocalDateTime> { now ->
                                if (now != null) {
                                    // Runs only when the timer value is non-null. Before the
                                    // premiere, the date view shows the premiere text, and now and
                                    // time are hidden. After the premiere this block is skipped,
                                    // and those views keep whatever was last set.
                                    if (asset.isBeforePremiere(now)) {
                                        val premiere = asset.formatPremiereInfo(
                                            context = viewHolder.view.context,
                                            useLocale = uiStateViewModel.settings.dateTimeLocaleFormatting,
                                            currentTime = now
                                        )
                                        viewHolder.date.text = premiere
                                        UiUtils.setVisible(
                                            view = viewHolder.broadcastInfo,
                                            visible = true
                                        )
                                        UiUtils.setVisible(
                                            view = viewHolder.date,
                                            visible = true
                                        )
                                        UiUtils.setVisible(
                                            view = viewHolder.now,
                                            visible = false
                                        )
                                        UiUtils.setVisible(
                                            view = viewHolder.time,
                                            visible = false
                                        )
                                    }
                                }

                                //Update progress
                                val isProgressVisible = uiStateViewModel.isWatchProgressVisible(asset)
                                // These assets always use the secondary play colour, because there
                                // is no catch-up state to signal.
                                setPlayIconColor(false, viewHolder)
                                val isPlayIconVisible = uiStateViewModel.isPlayIconVisible(asset)
                                UiUtils.setVisible(
                                    view = viewHolder.play,
                                    visible = isPlayIconVisible &&
                                            ResourceUtils.getBoolean(viewHolder.view.context, R.bool.play_icon_on_tile_visible)
                                )
                                UiUtils.setVisible(
                                    view = viewHolder.lock,
                                    visible = !isPlayIconVisible &&
                                            !uiStateViewModel.isAllowedInUserPackage(asset) &&
                                            ResourceUtils.getBoolean(viewHolder.view.context, R.bool.lock_icon_on_tile_visible)
                                )
                                // The resume bar shows watch progress; when no factor is available
                                // the bar is set to 0.
                                UiUtils.updateProgressBarPosition(
                                    visible = isProgressVisible,
                                    factor = asset.getWatchProgressFactor() ?: 0F,
                                    progress = viewHolder.resumeProgress,
                                    progressBar = viewHolder.resumeProgressBar,
                                    progressBackground = viewHolder.resumeProgressBackground
                                )
                            }
                        )
                    }
                }

                //Show one channel mode category image
                if (uiStateViewModel.settings.oneChannelModeEnabled) {
                    // In one channel mode, the logo view shows a category image instead of a
                    // channel logo. This happens only when a category image type codename is
                    // configured.
                    uiStateViewModel.settings.tileCategoryImageTypeCodename?.let { categoryImageTypeCodename ->
                        val size = when (size) {
                            // Inside this let, size is a square pixel edge that shadows the
                            // TileSize. M and L sizes give 80, S sizes give 70, and all others
                            // give 60; for example, PosterXS gives 60x60.
                            TileSize.PhotoM -> 80
                            TileSize.PhotoL -> 80
                            TileSize.PosterM -> 80
                            TileSize.PosterL -> 80

                            TileSize.PhotoS -> 70
                            TileSize.PosterS -> 70

                            else -> 60
                        }
                        // When no image URI is found, for example because the category is in the
                        // ignored list, the logo view is set to GONE instead.
                        categoryImage(
                            asset = asset,
                            width = size,
                            height = size,
                            typeCodename = categoryImageTypeCodename,
                            ignoredCategoryCodenames = uiStateViewModel.settings.ignoreLogotypesForCategoryCodename
                        )?.let {
                            // This overrides the logo visibility set earlier, which is false in
                            // one channel mode.
                            viewHolder.logo.visibility = View.VISIBLE
                            val image = viewHolder.logo
                            val request = ImageRequest.Builder(image.context).apply {
                                data(it)
                                target(image)
                            }
                            Coil.imageLoader(image.context).enqueue(request.build())

                            // As with the main image, the layout params are changed only when the
                            // current size differs from the target square.
                            if (viewHolder.logo.width != size || viewHolder.logo.height != size) {
                                val parms = viewHolder.logo.layoutParams
                                parms.width = size
                                parms.height = size
                                viewHolder.logo.requestLayout()
                            }
                        } ?: run {
                            viewHolder.logo.visibility = View.GONE
                        }
                    }
                }

                // Every card type except main-only shows the info area. The cast requires the
                // holder's root view to be the BaseCardView created in onCreateViewHolder.
                val isFullCard = viewHolder.view.let { view ->
                    val cardType = (view as BaseCardView).cardType
                    cardType != BaseCardView.CARD_TYPE_MAIN_ONLY
                }

                UiUtils.setVisible(
                    view = viewHolder.infoArea,
                    visible = isFullCard
                )
                // Some sizes rearrange the layout after binding; sizes not listed keep the XML
                // layout.
                when (size) {
                    // PhotoXSv2 fixes the tile at 424 px, which leaves 182 px beside the 242 px
                    // image, hides the series line, and moves the info area to the right of the
                    // image, aligned to its top.
                    TileSize.PhotoXSv2 -> {
                        viewHolder.tileView.setMaxWidth(424)
                        viewHolder.tileView.setMinWidth(424)
                        viewHolder.series.visibility = View.GONE
                        run {
                            // Each params block runs only when the view's layout params are
                            // ConstraintLayout.LayoutParams; otherwise that view is left
                            // unchanged.
                            var params: ViewGroup.LayoutParams? = viewHolder.infoArea.layoutParams
                            (params as? ConstraintLayout.LayoutParams)?.let { params ->
                                params.topToTop = viewHolder.imageField.id
                                params.topToBottom = ConstraintSet.UNSET
                                params.startToStart = ConstraintSet.UNSET
                                params.endToEnd = viewHolder.tileView.id
                                params.startToEnd = viewHolder.imageField.id
                            }
                        }
                        viewHolder.infoArea.requestLayout()
                        run {
                            // The metadata row loses its top margin so that it sits directly under
                            // the title in the narrower side area.
                            var params: ViewGroup.LayoutParams? = viewHolder.metadataInfo.layoutParams
                            (params as? ConstraintLayout.LayoutParams)?.let { params ->
                                params.topMargin = 0
                            }
                        }
                        viewHolder.metadataInfo.requestLayout()
                        // The play view and the playing indicator are reduced to 13 for this small
                        // size.
                        viewHolder.play.setTextSize(13f)
                        viewHolder.playing.layoutParams.width = 13
                        run {
                            // The broadcast progress is moved from the bottom of the tile to the
                            // top of the info area and given the info area's current width.
                            var params: ViewGroup.LayoutParams? = viewHolder.broadcastProgress.layoutParams
                            (params as? ConstraintLayout.LayoutParams)?.let { params ->
                                params.bottomToBottom = ConstraintSet.UNSET
                                params.topToTop = viewHolder.infoArea.id
                                params.startToStart = viewHolder.infoArea.id
                                params.width = viewHolder.infoArea.width
                            }
                        }
                        viewHolder.broadcastProgress.requestLayout()
                        // The resume progress bar is moved the same way, to the top-start of the
                        // info area at the info area's width.
                        var params: ConstraintLayout.LayoutParams? = null
                        if (viewHolder.resumeProgress.layoutParams is ConstraintLayout.LayoutParams) {
                            params = viewHolder.resumeProgress.layoutParams as ConstraintLayout.LayoutParams
                        }
                        params?.let { params ->
                            params.bottomToBottom = ConstraintSet.UNSET
                            params.topToTop = viewHolder.infoArea.id
                            params.startToStart = viewHolder.infoArea.id
                            params.width = viewHolder.infoArea.width
                        }
                        viewHolder.resumeProgress.requestLayout()
                    }

                    // PosterXS fixes the tile at 320 px, which leaves 200 px beside the 120 px
                    // poster, and moves the info area to the right of the image, aligned to its
                    // top.
                    TileSize.PosterXS -> {
                        viewHolder.tileView.setMaxWidth(320)
                        viewHolder.tileView.setMinWidth(320)
                        run {
                            var params: ViewGroup.LayoutParams? = viewHolder.infoArea.layoutParams
                            (params as? ConstraintLayout.LayoutParams)?.let { params ->
                                params.topToBottom = ConstraintSet.UNSET
                                params.startToStart = ConstraintSet.UNSET
                                params.endToEnd = viewHolder.tileView.id
                                params.startToEnd = viewHolder.imageField.id
                                params.topToTop = viewHolder.imageField.id
                            }
                        }
                        viewHolder.infoArea.requestLayout()
                        // The play view is anchored to the bottom-end corner of the whole tile
                        // rather than to the image.
                        var playParams: ConstraintLayout.LayoutParams? = null
                        if (viewHolder.play.layoutParams is ConstraintLayout.LayoutParams) {
                            playParams = viewHolder.play.layoutParams as ConstraintLayout.LayoutParams
                        }
                        if (playParams != null) {
                            playParams.bottomToBottom = viewHolder.tileView.id
                            playParams.endToEnd = viewHolder.tileView.id
                        }
                        // Play text size 13 matches the PhotoXSv2 and PosterXSv3 branches.
                        viewHolder.play.setTextSize(13f)
                        viewHolder.play.requestLayout()
                        run {
                            // The playing indicator moves to the same bottom-end corner and is 13
                            // px wide.
                            var params: ViewGroup.LayoutParams? = viewHolder.playing.layoutParams
                            (params as? ConstraintLayout.LayoutParams)?.let { params ->
                                params.bottomToBottom = viewHolder.tileView.id
                                params.endToEnd = viewHolder.tileView.id
                                params.width = 13
                            }
                        }
                        viewHolder.playing.requestLayout()
                        run {
                            // The logo is moved under the info area's start edge, at the bottom of
                            // the tile.
                            var params: ViewGroup.LayoutParams? = viewHolder.logo.layoutParams
                            (params as? ConstraintLayout.LayoutParams)?.let { params ->
                                params.topToTop = ConstraintSet.UNSET
                                params.startToStart = viewHolder.infoArea.id
                                params.bottomToBottom = viewHolder.tileView.id
                            }
                        }
                        viewHolder.logo.requestLayout()
                        run {
                            // Both progress bars are moved to the top of the info area, as in the
                            // PhotoXSv2 branch.
                            var params: ViewGroup.LayoutParams? = viewHolder.broadcastProgress.layoutParams
                            (params as? ConstraintLayout.LayoutParams)?.let { params ->
                                params.bottomToBottom = ConstraintSet.UNSET
                                params.topToTop = viewHolder.infoArea.id
                                params.startToStart = viewHolder.infoArea.id
                                params.width = viewHolder.infoArea.width
                            }
                        }
                        viewHolder.broadcastProgress.requestLayout()
                        var params: ConstraintLayout.LayoutParams? = null
                        if (viewHolder.resumeProgress.layoutParams is ConstraintLayout.LayoutParams) {
                            params = viewHolder.resumeProgress.layoutParams as ConstraintLayout.LayoutParams
                        }
                        params?.let { params ->
                            params.bottomToBottom = ConstraintSet.UNSET
                            params.topToTop = viewHolder.infoArea.id
                            params.startToStart = viewHolder.infoArea.id
                            params.width = viewHolder.infoArea.width
                        }
                        viewHolder.resumeProgress.requestLayout()
                    }

                    // PosterL only passes invisible = false for the info area.
                    TileSize.PosterL -> {
                        UiUtils.setInvisible(
                            view = viewHolder.infoArea,
                            invisible = false
                        )
                    }

                    // PosterXSv3 passes invisible = false for the info area and shrinks the play
                    // view and playing indicator to 13.
                    TileSize.PosterXSv3 -> {
                        UiUtils.setInvisible(
                            view = viewHolder.infoArea,
                            invisible = false
                        )
                        viewHolder.play.setTextSize(13f)
                        viewHolder.playing.layoutParams.width = 13
                    }

                    // PhotoL passes invisible = false for the metadata row only.
                    TileSize.PhotoL -> {
                        UiUtils.setInvisible(
                            view = viewHolder.metadataInfo,
                            invisible = false
                        )
                    }

                    else -> {}
                }
            }

            is ViewHolderTileNOTV -> {
                // The NowOnTvV3 layout uses the same title, series and categories rules as the
                // standard holder, but it has no main image and no resume progress.
                viewHolder.title.text = asset.formatTitle(
                    context = viewHolder.view.context,
                    prefixWithSeries = prefixTitleWithSeries
                )
                val series: String? = when (prefixTitleWithSeries) {
                    false -> asset.formatSeries(
                        context = viewHolder.view.context,
                        longFormat = true
                    )

                    else -> null
                }
                // As in the standard branch, the separator is added only when both categories and
                // series are present.
                var categories = asset.formatCategories(
                    context = viewHolder.view.context,
                    limit = categoriesLimit
                )
                if (categories != null) {
                    if (!TextUtils.isEmpty(series)) {
                        categories += "\u00A0∙ "
                    }
                }
                // The container's visibility gates the child updates, as in the standard branch.
                UiUtils.setVisible(
                    view = viewHolder.metadataInfo,
                    visible = !TextUtils.isEmpty(categories) || !TextUtils.isEmpty(series)
                ).let { visible ->
                    if (visible) {
                        UiUtils.setVisible(
                            view = viewHolder.categories,
                            visible = when (categories) {
                                null -> false
                                else -> {
                                    viewHolder.categories.text = categories
                                    true
                                }
                            }
                        )

                        UiUtils.setVisible(
                            view = viewHolder.series,
                            visible = when (series) {
                                null -> false
                                else -> {
                                    viewHolder.series.text = series
                                    true
                                }
                            }
                        )
                    }
                }

                // The playing animation is started or stopped together with the indicator's
                // visibility.
                UiUtils.setVisible(
                    view = viewHolder.playing,
                    visible = asset.isPlaying
                ).let { visible ->
                    (viewHolder.playing.drawable as AnimatedVectorDrawable).let { drawable ->
                        when (visible) {
                            true -> drawable.start()
                            else -> drawable.stop()
                        }
                    }
                }

                //Broadcast info
                UiUtils.setVisible(
                    view = viewHolder.logo,
                    visible = asset.type == Asset.Type.Prg && uiStateViewModel.settings.oneChannelModeEnabled.not()
                )
                // Broadcast info is shown only for programmes, and the broadcast bar starts out
                // hidden and empty at the tile width.
                UiUtils.setVisible(
                    view = viewHolder.broadcastInfo,
                    visible = asset.type == Asset.Type.Prg
                )
                UiUtils.setVisible(
                    view = viewHolder.broadcastProgress,
                    visible = false
                )
                viewHolder.broadcastProgress.layoutParams.width = width
                viewHolder.broadcastProgressBackground.layoutParams.width = width
                viewHolder.broadcastProgressBar.layoutParams.width = 0

                // In this layout, next is hidden on every bind and its text is cleared below.
                viewHolder.next.visibility = View.GONE

                when {
                    asset.type == Asset.Type.Prg -> {
                        // The 144x72 channel logo is requested for every programme, including in
                        // one channel mode, where the visibility set above keeps the logo hidden.
                        logo(asset, 144, 72)?.let { uri ->
                            val image = viewHolder.logo
                            val request = ImageRequest.Builder(image.context).apply {
                                data(uri)
                                target(image)
                            }
                            Coil.imageLoader(image.context).enqueue(request.build())

                            if (viewHolder.logo.width != 144 || viewHolder.logo.height != 72) {
                                val parms = viewHolder.logo.layoutParams
                                parms.width = 144
                                parms.height = 72
                                viewHolder.logo.requestLayout()
                            }
                        }
                        // The start time is set once, because it does not depend on the clock.
                        viewHolder.time.text = asset.formatBroadcastStartTime(
                            useLocale = uiStateViewModel.settings.dateTimeLocaleFormatting
                        )

                        // The same clock logic as the standard programme observer, minus the
                        // resume bar, which this layout does not have.
                        viewHolder.installTimerObserver(
                            timer = timer,
                            observer = Observer { now ->
                                //Update broadcast status
                                val isBroadcast = asset.isBroadcast(now)
                                uiStateViewModel.isWatchProgressVisible(asset)

                                // Catch-up programmes get the primary play colour.
                                setPlayIconColor(asset.isCatchup(now), viewHolder)
                                val isPlayIconVisible = uiStateViewModel.isPlayIconVisible(asset)
                                UiUtils.setVisible(
                                    view = viewHolder.play,
                                    visible = isPlayIconVisible &&
                                            ResourceUtils.getBoolean(viewHolder.view.context, R.bool.play_icon_on_tile_visible)
                                )
                                UiUtils.setVisible(
                                    view = viewHolder.lock,
                                    visible = !isPlayIconVisible &&
                                            !uiStateViewModel.isAllowedInUserPackage(asset) &&
                                            ResourceUtils.getBoolean(viewHolder.view.context, R.bool.lock_icon_on_tile_visible)
                                )

                                // Exactly one of "now" and the date is visible on each tick.
                                UiUtils.setVisible(
                                    view = viewHolder.now,
                                    visible = isBroadcast
                                )
                                UiUtils.setVisible(
                                    view = viewHolder.date,
                                    visible = !isBroadcast
                                )
                                // The date text is rewritten only when it changes, and a null
                                // result keeps the previous text.
                                if (!isBroadcast) {
                                    val dateSoon = asset.formatBroadcastDay(
                                        context = viewHolder.view.context,
                                        useLocale = uiStateViewModel.settings.dateTimeLocaleFormatting,
                                        currentTime = now,
                                        longFormat = false
                                    )
                                    // Skipping identical text avoids a text update on every tick.
                                    if (dateSoon != null && viewHolder.date.text != dateSoon) {
                                        viewHolder.date.text = dateSoon
                                    }
                                }

                                // The broadcast bar is visible only while on air; a null factor
                                // becomes 0.
                                UiUtils.updateProgressBarPosition(
                                    visible = isBroadcast,
                                    factor = asset.broadcastProgressFactor(now) ?: 0f,
                                    progress = viewHolder.broadcastProgress,
                                    progressBar = viewHolder.broadcastProgressBar,
                                    progressBackground = viewHolder.broadcastProgressBackground
                                )
                            }
                        )
                    }

                    else -> {
                        // Non-programme assets in this layout ignore the emitted time. The
                        // observer is used only to refresh the play and lock icons on each tick.
                        viewHolder.installTimerObserver(
                            timer = timer,
                            observer = Observer { _ ->
                                setPlayIconColor(false, viewHolder)
                                // As above, the lock appears only when play is hidden, the asset
                                // is outside the user's package and the resource flag allows it.
                                val isPlayIconVisible = uiStateViewModel.isPlayIconVisible(asset)
                                UiUtils.setVisible(
                                    view = viewHolder.play,
                                    visible = isPlayIconVisible &&
                                            ResourceUtils.getBoolean(viewHolder.view.context, R.bool.play_icon_on_tile_visible)
                                )
                                UiUtils.setVisible(
                                    view = viewHolder.lock,
                                    visible = !isPlayIconVisible &&
                                            !uiStateViewModel.isAllowedInUserPackage(asset) &&
                                            ResourceUtils.getBoolean(viewHolder.view.context, R.bool.lock_icon_on_tile_visible)
                                )
                            }
                        )
                    }
                }

                // NowOnTvV3 hides next and clears its text, so a recycled holder shows no leftover
                // text.
                when (size) {
                    TileSize.NowOnTvV3 -> {
                        viewHolder.next.visibility = View.GONE
                        viewHolder.next.text = ""
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Removes the holder's timer observer so a recycled card no longer reacts to the clock for its
     * old asset. Holders without an observer, such as channel tiles, are a no-op.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        when (viewHolder) {
            is ViewHolderTileStandard -> viewHolder.uninstallTimerObserver()
            is ViewHolderTileNOTV -> viewHolder.uninstallTimerObserver()
        }
    }

    /**
     * Sets the play icon's text colour from a theme attribute: primary for catch-up programmes and
     * secondary otherwise. Both holder classes are matched separately because each declares its
     * own play view. Any other ViewHolderTile subclass is left unchanged.
     */
    private fun setPlayIconColor(
        primary: Boolean,
        vh: ViewHolderTile
    ) {
        // The colours are resolved through R.attr theme attributes on each call, so they follow
        // the card's context theme.
        val color = when (primary) {
            true -> ResourceUtils.getColor(vh.view.context, R.attr.tilePlayColorPrimary)
            else -> ResourceUtils.getColor(vh.view.context, R.attr.tilePlayColorSecondary)
        }
        // Only the text colour of the play view changes; its visibility is handled by the callers.
        when (vh) {
            is ViewHolderTileNOTV -> vh.play.setTextColor(color)
            is ViewHolderTileStandard -> vh.play.setTextColor(color)
        }
    }
}
