/*
 * Binds a BannerWithAsset to a full-width leanback banner card: the banner image, texts and
 * gradients, and for banners linked to an asset, a title or category logo plus metadata. Programme
 * assets also get a per-holder observer on the shared timer LiveData, which keeps the NOW label,
 * the metadata text and the broadcast progress bar current. The ViewHolder stores the timer and
 * observer pair it installed, and onUnbindViewHolder removes it. Images load through Coil's
 * imageLoader, and each view's layout size is forced to the requested pixel size so the sized
 * request and the view match.
 */
package com.cyleza.igo.ui.androidtv.presenters

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.BaseCardView
import androidx.leanback.widget.Presenter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import coil.clear
import coil.imageLoader
import coil.request.ImageRequest
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.Banner
import com.cyleza.igo.data.model.BannerWithAsset
import com.cyleza.igo.data.model.extensions.broadcastProgressFactor
import com.cyleza.igo.data.model.extensions.isBroadcast
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.databinding.BannerViewBinding
import com.cyleza.igo.ui.androidtv.utils.categoryImage
import com.cyleza.igo.ui.androidtv.utils.formatBannerMetadata
import com.cyleza.igo.ui.androidtv.utils.titleLogo
import com.cyleza.igo.ui.androidtv.utils.UiUtils
import com.cyleza.igo.ui.androidtv.utils.addResizerServiceQueryParams
import com.cyleza.igo.ui.androidtv.utils.removeResizerServiceQueryParams
import com.cyleza.igo.utils.ResourceUtils
import com.cyleza.igo.utils.Settings
import java.time.LocalDateTime
import timber.log.Timber

/**
 * Pixel sizes used twice: as the crop size sent to the resizer service and as the image view's
 * layout params.
 */
private const val FULL_SCREEN_WIDTH = 1378
private const val FULL_SCREEN_HEIGHT = 551
private const val TITLE_LOGO_WIDTH = 280
private const val TITLE_LOGO_HEIGHT = 100
private const val CATEGORY_IMAGE_WIDTH = 110
private const val CATEGORY_IMAGE_HEIGHT = 110
/**
 * Crossfade length in milliseconds for the banner image.
 */
private const val IMAGE_FADE_DURATION = 1000

/**
 * One presenter serves every banner row item; the timer and settings are shared by all holders it
 * creates.
 */
class BannerPresenter(
    private val timer: LiveData<LocalDateTime>,
    private val settings: Settings,
    private val cardViewStyleAttr: Int = R.attr.defaultBannerCardViewStyle
) : Presenter() {

    /**
     * Holds at most one timer observer at a time, so that unbind can remove exactly the observer
     * that bind installed.
     */
    class ViewHolder(
        binding: BannerViewBinding,
        private val lifecycleOwner: LifecycleOwner
    ) : Presenter.ViewHolder(binding.root) {

        private var observer: Observer<LocalDateTime>? = null
        private var timer: LiveData<LocalDateTime>? = null

        val image: ImageView = binding.image
        val bgGradientVertical: ImageView = binding.bgGradientVertical
        val bgGradientHorizontal: ImageView = binding.bgGradientHorizontal
        val titleLogo: ImageView = binding.titleLogo
        val textArea: ConstraintLayout = binding.textArea
        val broadcastProgress: View = binding.broadcastProgress
        val broadcastProgressBar: View = binding.broadcastProgressBar
        val broadcastProgressBackground: View = binding.broadcastProgressBackground
        val assetInfo: Flow = binding.assetInfo
        val now: TextView = binding.now
        val metadata: TextView = binding.metadata
        val title: TextView = binding.title
        val description: TextView = binding.description

        /**
         * Replaces the stored pair and observes with the holder's lifecycle owner, so LiveData
         * delivers ticks only while that owner is active; a timer that already has a value is
         * delivered to the new observer once the owner is active.
         */
        fun installTimerObserver(timer: LiveData<LocalDateTime>, observer: Observer<LocalDateTime>) {
            this.observer = observer
            this.timer = timer
            timer.observe(lifecycleOwner, observer)
            Timber.d("Timer observer installed for view 0x%08X", view.hashCode())
        }

        /**
         * Does nothing when no observer is installed, so unbinding a holder that never had a
         * programme, or unbinding twice, is harmless.
         */
        fun uninstallTimerObserver() {
            timer?.let {
                it.removeObserver(observer!!)
                Timber.d("Timer observer for view 0x%08X uninstalled", view.hashCode())

                observer = null
                timer = null
            }
        }
    }

    /**
     * The card is focusable so D-pad focus can land on it, and the binding inflates straight into
     * the card. The parent must have a view-tree lifecycle owner, or the !! throws here.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = BaseCardView(parent.context, null, cardViewStyleAttr).apply {
            isFocusable = true
            isFocusableInTouchMode = true
        }

        val binding = BannerViewBinding.inflate(LayoutInflater.from(parent.context), view)
        return ViewHolder(binding, parent.findViewTreeLifecycleOwner()!!)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        val holder = viewHolder as ViewHolder
        val bannerWithAsset = item as BannerWithAsset
        val banner = bannerWithAsset.banner
        val asset = bannerWithAsset.asset

        when (banner.size) {
            Banner.Size.FullWidth -> {
                // Null when the banner has no image URL; no load is started, and the image is made
                // invisible below.
                val bannerImageUrl = imageUrl(banner, FULL_SCREEN_WIDTH, FULL_SCREEN_HEIGHT)
                bannerImageUrl?.let {
                    Timber.d("Load image from uri: %s", it.toString())

                    holder.image.apply {
                        context.imageLoader.enqueue(ImageRequest.Builder(context)
                            .data(it)
                            .target(this)
                            .crossfade(IMAGE_FADE_DURATION)
                            .build())
                    }
                }

                // Width and height are 0 before the first layout, so the first bind always sets
                // the params; later binds skip requestLayout when the view already has this size.
                if (holder.image.width != FULL_SCREEN_WIDTH || holder.image.height != FULL_SCREEN_HEIGHT) {
                    holder.image.layoutParams.apply {
                        width = FULL_SCREEN_WIDTH
                        height = FULL_SCREEN_HEIGHT
                    }
                    holder.image.requestLayout()
                }

                // set visibility of the image regardless of whether the image was loaded
                holder.image.visibility = if (bannerImageUrl == null) View.INVISIBLE else View.VISIBLE

                // disableText hides the logo, the text area and both gradients together; the asset
                // info row depends only on whether an asset is linked.
                UiUtils.setVisible(holder.titleLogo, !banner.disableText)
                UiUtils.setVisible(holder.textArea, !banner.disableText)
                UiUtils.setVisible(holder.bgGradientVertical, !banner.disableText)
                UiUtils.setVisible(holder.bgGradientHorizontal, !banner.disableText)
                UiUtils.setVisible(holder.assetInfo, asset != null)

                // When the banner text is empty, the asset description text is used in its place
                val bannerText = if (asset != null && banner.text.isNullOrEmpty())
                    asset.description
                else
                    banner.text

                holder.title.text = banner.title
                holder.description.text = bannerText
                holder.now.text = ResourceUtils.getString(holder.view.context, "atv.now")

                // The description is hidden when both the banner text and the fallback are empty.
                // In that case the title drops its 12 dp bottom margin and sits at the bottom of
                // the text area.
                UiUtils.setVisible(holder.description, !bannerText.isNullOrEmpty())

                (holder.title.layoutParams as ConstraintLayout.LayoutParams).apply {
                    if (bannerText.isNullOrEmpty()) {
                        this.setMargins(0, 0, 0, 0)
                    } else {
                        this.setMargins(0, 0, 0, UiUtils.convertDpToPixels(holder.view.context, 12.0f))
                    }
                }

                // Reset before the asset check so that a recycled holder that last showed a
                // programme does not keep NOW or a progress bar for a banner without an asset.
                UiUtils.setVisible(holder.now, false)
                UiUtils.setVisible(holder.broadcastProgress, false)
                holder.broadcastProgressBar.layoutParams.width = 0

                if (asset == null) {
                    // Cancels any pending logo request and drops the logo left by a previous bind.
                    holder.titleLogo.clear()
                    // the rest of the logic is only applicable to banners connected to asset
                    return
                }

                // Try to load the title image; if not available, use the asset's category logo; if not available, don't show any logo
                val titleImageUrl = titleLogo(asset, TITLE_LOGO_WIDTH, TITLE_LOGO_HEIGHT)

                // Title logo path: 280x100, set as both the request size and the layout size.
                if (titleImageUrl != null) {
                    holder.titleLogo.apply {
                        context.imageLoader.enqueue(ImageRequest.Builder(context)
                            .data(titleImageUrl)
                            .target(this)
                            .build())
                    }

                    if (holder.titleLogo.width != TITLE_LOGO_WIDTH || holder.titleLogo.height != TITLE_LOGO_HEIGHT) {
                        holder.titleLogo.layoutParams.apply {
                            width = TITLE_LOGO_WIDTH
                            height = TITLE_LOGO_HEIGHT
                        }
                        holder.titleLogo.requestLayout()
                    }
                } else {
                    // The category image fallback needs a category image type codename in
                    // settings. Without one, or when no category image URL is found, the logo is
                    // cleared.
                    settings.tileCategoryImageTypeCodename?.let {
                        val categoryImageUrl = categoryImage(
                            asset,
                            CATEGORY_IMAGE_WIDTH,
                            CATEGORY_IMAGE_HEIGHT,
                            it,
                            settings.ignoreLogotypesForCategoryCodename
                        )

                        if (categoryImageUrl != null) {
                            holder.titleLogo.apply {
                                context.imageLoader.enqueue(ImageRequest.Builder(context)
                                    .data(categoryImageUrl)
                                    .target(this)
                                    .build())
                            }

                            if (holder.titleLogo.width != CATEGORY_IMAGE_WIDTH || holder.titleLogo.height != CATEGORY_IMAGE_HEIGHT) {
                                holder.titleLogo.layoutParams.apply {
                                    width = CATEGORY_IMAGE_WIDTH
                                    height = CATEGORY_IMAGE_HEIGHT
                                }
                                holder.titleLogo.requestLayout()
                            }
                        } else {
                            holder.titleLogo.clear()
                        }
                    } ?: holder.titleLogo.clear()
                }

                // Initial metadata without a time; for programmes, the timer observer below
                // refreshes it on each tick.
                holder.metadata.text = formatBannerMetadata(asset, holder.view.context, settings)

                // Only programme assets are time-dependent. Other asset types keep the static
                // metadata and get no observer.
                if (asset.type == Asset.Type.Prg) {
                    holder.installTimerObserver(timer, Observer<LocalDateTime> {
                        // Update the NOW and progress bar info
                        val isBroadcast = asset.isBroadcast(it)
                        UiUtils.setVisible(holder.now, isBroadcast)

                        // The metadata text is refreshed only when a new text is available and it differs from the shown one
                        val newBroadcastText = formatBannerMetadata(asset, holder.view.context, settings, it)

                        newBroadcastText?.let {
                            if (holder.metadata.text != newBroadcastText) {
                                holder.metadata.text = newBroadcastText
                            }
                        }

                        // A null factor becomes 0. The bar is shown only while the programme is
                        // broadcasting and the banner text is not disabled, so it is hidden along
                        // with the text area.
                        val factor = asset.broadcastProgressFactor(it)

                        UiUtils.updateProgressBarPosition(
                            isBroadcast && !banner.disableText,
                            factor ?: 0.0f,
                            holder.broadcastProgress,
                            holder.broadcastProgressBar,
                            holder.broadcastProgressBackground
                        )
                    })
                }
            }
        }
    }

    /**
     * Removes the timer observer so that a recycled holder stops rendering ticks for the asset it
     * showed before.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        (viewHolder as ViewHolder).uninstallTimerObserver()
    }

    /**
     * Drops any sizing parameters already in the URL, then adds a crop to the requested size; for
     * example, a URL that already carries sizing is rewritten to crop at 1378x551. Returns null
     * when the banner has no image URL.
     */
    private fun imageUrl(banner: Banner, width: Int, height: Int): Uri? {
        return banner.imageUrl?.let {
            Uri.parse(it)
                // remove previous sizing parameters
                .removeResizerServiceQueryParams()
                .addResizerServiceQueryParams("crop", width, height)
        }
    }
}
