package androidx.leanback.app

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.VerticalGridView

import coil.Coil
import coil.ImageLoader
import coil.clear
import coil.request.ImageRequest
import coil.size.Scale

import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.fragments.IFragmentWithBackgroundImage
import com.cyleza.igo.ui.androidtv.utils.background
import com.cyleza.igo.ui.androidtv.utils.UiUtils
import com.cyleza.igo.ui.androidtv.viewmodels.ConfigurationViewModel
import com.cyleza.igo.ui.androidtv.widget.PreviewLayout

/**
 * A fragment for displaying a list of Tiles with a movie preview panel.
 */
open class VerticalGridWithPreviewSupportFragment : VerticalGridSupportFragment(),
    IFragmentWithBackgroundImage {

    private val configurationViewModel by activityViewModels<ConfigurationViewModel>()

    private lateinit var previewLayout: PreviewLayout
    private lateinit var browseContainerDock: FrameLayout
    private var backgroundImageView: ImageView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        previewLayout = view.findViewById(R.id.preview_layout)
        browseContainerDock = view.findViewById(R.id.browse_grid_dock)

        // 15dp is converted to pixels first, so the offset scales with screen density. This needs
        // browseContainerDock, assigned just above.
        setGridViewAlignment(UiUtils.convertDpToPixels(requireContext(), dp = 15f))
        // The grandparent of the preview layout is the container for the background image;
        // previewLayout must already be assigned here.
        backgroundImageView = initBackgroundImageView(requireContext(), previewLayout.parent.parent)

        previewLayout.showTitleLogo(false)
        // This runs last because it needs both previewLayout and browseContainerDock assigned.
        setPreviewVisibility(true)
    }

    override fun onDestroyView() {
        // Cancels any pending Coil request and drops the image before the view goes away, so a
        // late crossfade never lands on a destroyed view.
        backgroundImageView?.let { it.clear() }
        super.onDestroyView()
    }

    /**
     * Function for loading background images.
     *
     * @param asset The asset for the background image
     */
    fun loadPreviewImage(asset: Asset) {
        val width = resources.getInteger(R.integer.list_of_lists_background_image_width)
        val height = resources.getInteger(R.integer.list_of_lists_background_image_height)
        val fadeDuration = resources.getInteger(R.integer.list_of_lists_background_image_fade_duration)

        // With no background view, no request is made and the call does nothing.
        backgroundImageView?.let {
            val uri: Uri? = background(asset, width = width, height = height)
            val imageLoader: ImageLoader = Coil.imageLoader(it.context)
            val request = ImageRequest.Builder(it.context)
                .data(uri)
                .target(it)
                .apply {
                    scale(Scale.FILL)
                    crossfade(fadeDuration)
                }
                .build()
            // The load runs asynchronously. A newer request for the same ImageView replaces an
            // earlier one still in flight.
            imageLoader.enqueue(request)
        }
    }

    /**
     * Setup the preview data for the chosen movie
     *
     * @param titleText The movie name
     * @param metadataText The metadata assigned to the movie
     * @param descriptionText The movie synopsis
     */
    fun setPreviewData(titleText: String?, metadataText: String?, descriptionText: String?) {
        previewLayout.setPreviewData(titleText, metadataText, descriptionText)
    }

    /**
     * Function for loading an asset's title logo.
     *
     * @param asset The asset to load the title logo for
     */
    fun loadTitleLogo(asset: Asset) {
        previewLayout.loadTitleLogo(
            asset,
            configurationViewModel.settings.tileCategoryImageTypeCodename,
            configurationViewModel.settings.ignoreLogotypesForCategoryCodename
        )
    }

    /**
     * Configure the visibility of the Preview of the selected asset.
     *
     * @param isVisible Set the visibility.
     */
    protected fun setPreviewVisibility(isVisible: Boolean) {
        previewLayout.setPreviewVisibility(isVisible, browseContainerDock)
        // Hiding the preview also clears the background, so an image from an earlier asset never
        // stays on screen.
        if (!isVisible) backgroundImageView?.let { it.clear() }
    }

    /**
     * Sets positioning of focused items in the grid.
     *
     * @param alignOffset Pixel values for align offset.
     */
    private fun setGridViewAlignment(alignOffset: Int) {
        browseContainerDock.findViewById<VerticalGridView>(R.id.browse_grid)?.apply {
            // Align offset in pixels.
            itemAlignmentOffset = 0
            // Disable the percent offset so only the pixel offset applies.
            itemAlignmentOffsetPercent = ViewGroup.LayoutParams.MATCH_PARENT.toFloat()
            windowAlignmentOffset = alignOffset
            // Disable the percent offset so only the pixel offset applies.
            windowAlignmentOffsetPercent = ViewGroup.LayoutParams.MATCH_PARENT.toFloat()
            // Keeps the focused item at the pixel offset even at the first and last rows, instead
            // of snapping to the grid edges.
            windowAlignment = VerticalGridView.WINDOW_ALIGN_NO_EDGE
        }
    }
}
