/*
 * Shows a title, a metadata line, a description and an optional logo for a browsed asset, inflated
 * from preview_layout into this ConstraintLayout. setPreviewData fills the texts. loadTitleLogo
 * picks either a logo or a category image, sizes the logo view and reports the outcome through
 * showTitleLogo, which also moves this view's top margin. setPreviewVisibility shows or hides the
 * whole preview and shifts a separate dock container below it through that container's top margin.
 */
package com.cyleza.igo.ui.androidtv.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.utils.UiUtils
import com.cyleza.igo.ui.androidtv.utils.categoryImage
import com.cyleza.igo.ui.androidtv.utils.logo
import com.cyleza.igo.utils.ResourceUtils

/**
 * Size in pixels, passed to categoryImage and set directly as the logo view's layout width and
 * height.
 */
private const val CATEGORY_IMAGE_HEIGHT = 110

private const val CATEGORY_IMAGE_WIDTH = 110

class PreviewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val previewTitle: TextView
    private val previewMetadata: TextView
    private val previewDescription: TextView
    private val previewTitleLogo: ImageView

    init {
        val view = inflate(context, R.layout.preview_layout, this)
        previewTitle = view.findViewById(R.id.title)
        previewMetadata = view.findViewById(R.id.metadata)
        previewDescription = view.findViewById(R.id.body)
        previewTitleLogo = view.findViewById(R.id.title_logo)
    }

    /**
     * Requires layoutParams to already be MarginLayoutParams; a hidden logo gets the larger top
     * margin instead.
     */
    fun showTitleLogo(isVisible: Boolean) {
        val layoutParams = layoutParams as MarginLayoutParams
        layoutParams.topMargin = resources.getDimensionPixelSize(
            if (isVisible)
                R.dimen.preview_layout_margin_top
            else
                R.dimen.preview_layout_margin_top_large
        )
        setLayoutParams(layoutParams)
        UiUtils.setVisible(previewTitleLogo, isVisible)
    }

    /**
     * Null arguments clear the matching text.
     */
    fun setPreviewData(titleText: String?, metadataText: String?, descriptionText: String?) {
        previewTitle.text = titleText
        previewMetadata.text = metadataText
        previewDescription.text = descriptionText
    }

    /**
     * Tries the asset's logo first, then a category image, but only when a type codename is given.
     * Whichever image loads gets its own fixed size; if neither is available, the logo view is
     * hidden.
     */
    fun loadTitleLogo(
        asset: Asset,
        tileCategoryImageTypeCodename: String?,
        ignoredCategoryCodenames: List<String>
    ) {
        // The channel logo sizes and fade are the defaults, used only for Prg assets; any other
        // type switches all three to the title logo values.
        var dimen = resources.getInteger(R.integer.list_of_lists_channel_logo_width)
        var dimen2 = resources.getInteger(R.integer.list_of_lists_channel_logo_height)
        val dimen1 = resources.getInteger(R.integer.list_of_lists_title_logo_width)
        val dimen3 = resources.getInteger(R.integer.list_of_lists_title_logo_height)
        var dimen4 = resources.getInteger(R.integer.list_of_lists_channel_logo_fade_duration)
        val dimen5 = resources.getInteger(R.integer.list_of_lists_title_logo_fade_duration)

        if (asset.type !== Asset.Type.Prg) {
            dimen = dimen1
        }

        if (asset.type !== Asset.Type.Prg) {
            dimen2 = dimen3
        }

        if (asset.type !== Asset.Type.Prg) {
            dimen4 = dimen5
        }

        // A null URI sends control to the category image fallback below.
        val logoUri = logo(asset, dimen, dimen2)
        if (logoUri != null) {
            val tvLogoContext = previewTitleLogo.context
            val imageLoader = Coil.imageLoader(tvLogoContext)
            // Coil loads asynchronously into the view with a crossfade of dimen4 milliseconds, so
            // the resize below runs before the image arrives.
            ImageRequest.Builder(tvLogoContext)
                .data(logoUri)
                .target(previewTitleLogo)
                .apply { crossfade(dimen4) }
                .build().let {
                    imageLoader.enqueue(it)
                }
            // Before the first layout, width and height are 0, so the params are set then; after
            // that they change only when the measured size differs.
            if (previewTitleLogo.width != dimen || previewTitleLogo.height != dimen2) {
                previewTitleLogo.layoutParams.also {
                    it.width = dimen
                    it.height = dimen2
                }
                previewTitleLogo.requestLayout()
            }
            showTitleLogo(true)
        } else {
            val categoryImageTypeCodename = tileCategoryImageTypeCodename
            if (categoryImageTypeCodename != null) {
                categoryImage(
                    asset,
                    CATEGORY_IMAGE_WIDTH,
                    CATEGORY_IMAGE_HEIGHT,
                    categoryImageTypeCodename,
                    ignoredCategoryCodenames
                )?.let {
                    val tvCategoryContext = previewTitleLogo.context
                    val imageLoader = Coil.imageLoader(tvCategoryContext)
                    ImageRequest.Builder(tvCategoryContext)
                        .data(it)
                        .target(previewTitleLogo)
                        .apply { crossfade(dimen4) }
                        .build().let {
                            imageLoader.enqueue(it)
                        }
                    if (previewTitleLogo.width != CATEGORY_IMAGE_WIDTH || previewTitleLogo.height != CATEGORY_IMAGE_HEIGHT) {
                        previewTitleLogo.layoutParams.also {
                            it.width = CATEGORY_IMAGE_WIDTH
                            it.height = CATEGORY_IMAGE_HEIGHT
                        }
                        previewTitleLogo.requestLayout()
                    }
                    showTitleLogo(true)
                } ?: run {
                    showTitleLogo(false)
                }
            } else {
                showTitleLogo(false)
            }
        }
    }

    /**
     * Edits the dock's existing FrameLayout.LayoutParams in place and keeps its other margins; no
     * layout request is made here.
     */
    private fun setTopMargin(topMarginInPixels: Int, containerDock: FrameLayout) {
        val layoutParams = containerDock.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin,
            topMarginInPixels,
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
    }

    /**
     * When visible, the dock is pushed down by the preview height. When hidden, this view becomes
     * INVISIBLE, so it keeps its space, and the dock margin is reset to 0.
     */
    fun setPreviewVisibility(isVisible: Boolean, containerDock: FrameLayout) {
        if (isVisible) {
            setTopMargin(
                ResourceUtils.getDimensionPixelSize(
                    context,
                    R.dimen.browse_fragment_preview_height
                ),
                containerDock
            )
            visibility = VISIBLE
        } else {
            visibility = INVISIBLE
            setTopMargin(0, containerDock)
        }
        requestLayout()
    }
}
