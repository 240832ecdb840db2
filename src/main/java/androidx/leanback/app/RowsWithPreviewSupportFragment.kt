package androidx.leanback.app

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import androidx.fragment.app.createViewModelLazy
import androidx.leanback.widget.BrowseRowsFrameLayout
import coil.clear
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Scale
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.fragments.IFragmentWithBackgroundImage
import com.cyleza.igo.ui.androidtv.fragments.MainFragment
import com.cyleza.igo.ui.androidtv.utils.background
import com.cyleza.igo.ui.androidtv.utils.photo
import com.cyleza.igo.ui.androidtv.viewmodels.ConfigurationViewModel
import com.cyleza.igo.ui.androidtv.widget.PreviewLayout
import timber.log.Timber

/**
 * Rows fragment with a preview panel (title, metadata, description texts
 * and title logo), a badge logo and a background image for the
 * highlighted asset. See [setPreviewVisibility] and [loadPreviewImage].
 */
open class RowsWithPreviewSupportFragment : RowsSupportFragment(),
    IFragmentWithBackgroundImage {

    private lateinit var previewLayout: PreviewLayout
    private var backgroundImageView: ImageView? = null
    private lateinit var browseContainerDock: BrowseRowsFrameLayout
    private lateinit var badgeLogo: ImageView

    /**
     * Scoped to the activity, so the same configuration instance is shared with the other
     * fragments of that activity.
     */
    private val configurationViewModelDelegate = createViewModelLazy(
        ConfigurationViewModel::class, { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory },
    )

    override fun initBackgroundImageView(
        context: Context,
        parent: ViewParent
    ): ImageView {
        // Uses the default implementation from IFragmentWithBackgroundImage.
        return super<IFragmentWithBackgroundImage>.initBackgroundImageView(context, parent)
    }

    val configurationViewModel by configurationViewModelDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate, so the parent must already be a MainFragment here or the cast throws.
        setSpinnerVisibility(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The preview panel, dock and badge belong to the parent fragment's view. That view must
        // exist before this one is created, or requireView throws.
        val parent = requireParentFragment().requireView()
        previewLayout = parent.findViewById(R.id.preview_layout)
        browseContainerDock = parent.findViewById(R.id.browse_container_dock)


        badgeLogo = parent.findViewById(R.id.badge_logo)

        // Starts with empty texts, so nothing from a previous asset is shown.
        previewLayout.setPreviewData(null, null, null)

        // Falls back to the bundled badge when no badge logo URL is configured.
        configurationViewModel.settings.badgeLogoUrl.let { uri ->
            if (uri != null) {
                Timber.d("Load badge logo image from uri: %s", uri.toString())

                // Loaded asynchronously with a crossfade. Without a configured URL, the bundled
                // badge is used instead.
                badgeLogo.context.imageLoader.enqueue(
                    ImageRequest.Builder(badgeLogo.context)
                        .data(uri)
                        .target(badgeLogo)
                        .crossfade(true)
                        .build(),
                )
            } else {
                badgeLogo.context.imageLoader.enqueue(
                    ImageRequest.Builder(badgeLogo.context)
                        .data(R.drawable.app_badge)
                        .target(badgeLogo)
                        .crossfade(true)
                        .build(),
                )
            }
        }
        // The title logo stays hidden until loadTitleLogo is called for an asset.
        previewLayout.showTitleLogo(false)

        // Attached under the preview layout's grandparent. Clearing it cancels any pending load
        // and removes any previous image.
        backgroundImageView = initBackgroundImageView(requireContext(), previewLayout.parent.parent)
        backgroundImageView?.clear()
    }

    override fun onDestroyView() {
        // Cleared before super, so no in-flight request keeps targeting a view that is being
        // destroyed.
        backgroundImageView?.clear()

        super.onDestroyView()
    }

    /**
     * Loads the asset's background image, or its photo if there is none,
     * into the background image view.
     *
     * @param asset   Asset for which preview image should be loaded.
     */
    fun loadPreviewImage(asset: Asset) {
        // The same size is requested for both the background image and the photo fallback.
        val imageWidth = resources.getInteger(R.integer.list_of_lists_background_image_width)
        val imageHeight = resources.getInteger(R.integer.list_of_lists_background_image_height)
        val imageFadeDuration =
            resources.getInteger(R.integer.list_of_lists_background_image_fade_duration)

        // Nothing is loaded when no background image view was created.
        backgroundImageView?.let { backgroundImageView ->
            val url = background(asset, imageWidth, imageHeight) ?: photo(asset, imageWidth,
                imageHeight)

            backgroundImageView.context.imageLoader.enqueue(
                ImageRequest.Builder(backgroundImageView.context)
                    .data(url)
                    .target(backgroundImageView)
                    .scale(Scale.FILL)
                    .crossfade(imageFadeDuration)
                    .build()
            )
        }
    }

    /**
     * Sets texts into title/metadata/description texts on preview panel.
     *
     * @param titleText       Title text.
     * @param metadataText    Metadata text.
     * @param descriptionText Description text.
     */
    fun setPreviewData(titleText: String?, metadataText: String?, descriptionText: String?) {
        previewLayout.setPreviewData(titleText, metadataText, descriptionText)
    }

    fun loadTitleLogo(asset: Asset) {
        previewLayout.loadTitleLogo(
            asset,
            configurationViewModel.settings.tileCategoryImageTypeCodename,
            configurationViewModel.settings.ignoreLogotypesForCategoryCodename,
        )
    }

    /**
     * Shows/hides the spinner of the parent [MainFragment].
     *
     * @param visible Boolean, spinner should be shown if `true` or hidden
     * in any other case.
     */
    fun setSpinnerVisibility(visible: Boolean) {
        // Throws if the parent fragment is not a MainFragment.
        with(parentFragment as MainFragment) {
            if (visible) progressBarManager.show() else progressBarManager.hide()
        }
    }

    /**
     * Shows or hides the preview panel together with the browse container
     * dock. Clears the background image when hidden.
     *
     * @param isVisible Boolean, which defines a visibility state of preview.
     */
    protected fun setPreviewVisibility(isVisible: Boolean) {
        previewLayout.setPreviewVisibility(isVisible, browseContainerDock)
        // Clearing on hide means the next asset shown does not briefly display the old background.
        if (!isVisible) backgroundImageView?.clear()
    }
}
