/*
 * Shows a Leanback guided-step screen where the user buys a pay-per-view product for an asset. On
 * view creation it loads the asset once, then fills the background, category image and title, and
 * turns the asset's buyable products into guided actions whose ids match the product ids. A click
 * starts a purchase, guarded by a shared in-progress flag and a progress bar. A failed call resets
 * both at once. Otherwise the outcome arrives through the transaction view model's purchase-result
 * flow, which shows a success toast and pops the back stack.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.leanback.app.ProgressBarManager
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.size.Scale
import com.cyleza.igo.data.BuyableProduct
import com.cyleza.igo.data.ToastMessage
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.utils.background
import com.cyleza.igo.ui.androidtv.utils.categoryImage
import com.cyleza.igo.ui.androidtv.utils.photo
import com.cyleza.igo.ui.androidtv.viewmodels.AssetViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.ConfigurationViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.TransactionViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.utils.ResourceUtils
import com.cyleza.igo.utils.Result
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PPVPurchaseFragment : Hilt_PPVPurchaseFragment(), IFragmentWithBackgroundImage {

    private val assetViewModel: AssetViewModel by viewModels()
    private val configurationViewModel: ConfigurationViewModel by activityViewModels()
    private val transactionViewModel: TransactionViewModel by activityViewModels()
    private val uiStateViewModel: UIStateViewModel by activityViewModels()
    private val progressBarManager = ProgressBarManager()

    private var backgroundImageView: ImageView? = null
    /**
     * Set only when a click starts a purchase, and cleared on a failed purchase call or when a
     * purchase result arrives. While it is false, results reaching the observer are ignored, and
     * while it is true, further clicks start nothing.
     */
    private var isPurchaseInProgress = false

    private lateinit var asset: Asset

    /**
     * Filled from the fetched buyable products and looked up by id on click and focus. Until the
     * fetch succeeds it is empty, so clicks and focus changes find no product.
     */
    var products: List<BuyableProduct> = listOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val guidedStepRootView = view.findViewById<View>(R.id.guidedstep_background)
        // Makes the guided-step background transparent so the asset image loaded into the
        // container below can show through.
        guidedStepRootView?.setBackgroundColor(Color.TRANSPARENT)

        setBackgroundTint(ResourceUtils.getColor(requireContext(), R.color.colorAssetPageBg))
        val categoryImage = view.findViewById<ImageView>(R.id.category_image)
        val backgroundImageContainer = view.findViewById<ViewGroup>(R.id.guidedstep_background_view_root)
        backgroundImageView = initBackgroundImageView(requireContext(), backgroundImageContainer)
        // Attaches the progress bar to the same container that holds the background image.
        progressBarManager.setRootView(backgroundImageContainer)

        // The flow is observed as LiveData tied to viewLifecycleOwner, so results stop arriving
        // once the view is destroyed. Any result clears the flag and hides the progress bar; only
        // a success also shows the toast and leaves the screen.
        transactionViewModel.onProductPurchasedResult.asLiveData().observe(viewLifecycleOwner) { result ->
            if (!isPurchaseInProgress) return@observe
            isPurchaseInProgress = false
            progressBarManager.hide()
            if (result is Result.Success) {
                lifecycleScope.launch {
                    uiStateViewModel.displayToastMessage(
                        ResourceUtils.getString(requireContext(), "atv.inAppPurchaseSuccess"),
                        ToastMessage.Duration.Long
                    )
                    activity?.supportFragmentManager?.popBackStack()
                }
            }
        }

        lifecycleScope.launch {
            // Suspends until the view model emits an asset and uses only that first value; later
            // emissions do not refresh this screen.
            asset = assetViewModel.asset.first()

            val imageWidth = resources.getInteger(R.integer.list_of_lists_background_image_width)
            val imageHeight = resources.getInteger(R.integer.list_of_lists_background_image_height)
            val imageFadeDuration = resources.getInteger(R.integer.list_of_lists_background_image_fade_duration)

            // Uses the background URL for the asset and falls back to its photo URL when the
            // background URL is null.
            if (backgroundImageView != null) {
                // Prefer background image if available
                val imageUrl = background(asset, imageWidth, imageHeight)
                    ?: photo(asset, imageWidth, imageHeight)
                backgroundImageView!!.load(imageUrl) {
                    scale(Scale.FILL)
                    crossfade(imageFadeDuration)
                }
            }

            // The category image is requested at 160 by 160 only when a tile category image type
            // is configured, and it is loaded only when a URL comes back.
            configurationViewModel.settings.tileCategoryImageTypeCodename?.let {
                val imageUrl = categoryImage(
                    asset,
                    160,
                    160,
                    it,
                    configurationViewModel.settings.ignoreLogotypesForCategoryCodename
                )

                imageUrl?.let { url ->
                    categoryImage.load(url) {
                        crossfade(imageFadeDuration)
                    }
                }
            }

            guidanceStylist.titleView.text = asset.title

            // Without product codenames the coroutine ends here, so no actions are shown and
            // products stays empty.
            val buyableProductsCodenames = asset.buyableProductsCodenames ?: return@launch
            when (val productsResult = transactionViewModel.getBuyablePpvProducts(buyableProductsCodenames)) {
                is Result.Failure -> {
                    uiStateViewModel.handleResultError(productsResult)
                }
                is Result.Success -> {
                    products = productsResult.value
                    // The price is passed to the template as an empty string and appended
                    // afterwards. For example, product "Final" priced "4.99" gets the formatted
                    // text for "Final" followed directly by "4.99". Each action id is the product
                    // id, which lets clicks and focus find their product.
                    actions = productsResult.value.map { product ->
                        GuidedAction.Builder(requireContext())
                            .id(product.id)
                            .title(
                                ResourceUtils.getFormattedString(
                                    requireContext(),
                                    "atv.buyPpvButtonAtv",
                                    mapOf("productName" to (product.name ?: ""), "price" to "")
                                ) + product.price
                            )
                            .build()
                    }
                }
            }
        }
    }

    override fun onProvideTheme(): Int = R.style.Theme_Igo_PPVPurchase

    override fun onCreateGuidanceStylist(): GuidanceStylist {
        return PPVPurchaseGuidanceStylist()
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        super.onGuidedActionClicked(action)

        products.firstOrNull {
            it.id == action.id
        }?.let { product ->
            lifecycleScope.launch {
                // The check runs inside the coroutine, so a second click while a purchase is
                // running is dropped.
                if (isPurchaseInProgress) return@launch
                isPurchaseInProgress = true
                progressBarManager.show()
                // Success does nothing here because the final outcome is handled by the
                // purchase-result observer.
                when (val purchaseResult = transactionViewModel.purchase(product.externalId, requireActivity())) {
                    is Result.Failure -> {
                        uiStateViewModel.handleResultError(purchaseResult)
                        isPurchaseInProgress = false
                        progressBarManager.hide()
                    }
                    is Result.Success -> {}
                }
            }
        }
    }

    override fun onGuidedActionFocused(action: GuidedAction?) {
        super.onGuidedActionFocused(action)
        // A null action or an id with no matching product sets the description to null, clearing
        // it.
        guidanceStylist.descriptionView.text = products.firstOrNull {
            action != null && it.id == action.id
        }?.description
    }
}
