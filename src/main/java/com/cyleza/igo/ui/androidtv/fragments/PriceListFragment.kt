/*
 * Shows the subscription price list as product cards and handles the D-pad select key that buys a
 * plan or explains why it can't be bought. Cards come from plan groups in the settings, matched
 * against the products fetched from the transaction view model, and are marked against the user's
 * rights. onCreate hooks the key handler into MainActivity, and onCreateView builds the list in a
 * coroutine. A select press either calls purchaseItem or pushes an info state, depending on the
 * PDGA attribute, any active subscription, the payment method and the device. purchaseItem raises
 * isPurchaseInProgress, and the purchased-result observer clears it and rebuilds the list.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.leanback.app.ProgressBarManager
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.cyleza.igo.data.BuyableProduct
import com.cyleza.igo.data.ToastMessage
import com.cyleza.igo.ui.androidtv.MainActivity
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.databinding.FragmentPriceListBinding
import com.cyleza.igo.ui.androidtv.databinding.ProductCardBinding
import com.cyleza.igo.ui.androidtv.viewmodels.TransactionViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UIState
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UserProfileViewModel
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.ResourceUtils
import com.cyleza.igo.utils.Result
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PriceListFragment : Hilt_PriceListFragment() {

    /**
     * Activity-scoped view models, so this fragment shares their state with other screens of the
     * same activity.
     */
    private val transactionViewModel: TransactionViewModel by activityViewModels()
    private val uiStateViewModel: UIStateViewModel by activityViewModels()
    private val userProfileViewModel: UserProfileViewModel by activityViewModels()
    /**
     * Replaced with the fetched products on each successful load; it keeps the previous list when
     * the fetch fails.
     */
    private var products: List<BuyableProduct> = emptyList()
    /**
     * Null until a payment-method lookup succeeds; a failed lookup leaves the previous value in
     * place.
     */
    private var userSubscriptionPaymentMethod: String? = null
    /**
     * Reset at the start of each successful load and set when any shown option matches a user
     * right; the key handler uses it to choose between buying and showing info.
     */
    private var hasActiveDGNSubscription = false
    /**
     * Blocks a second purchase while one runs, and lets the result observer ignore results it did
     * not start.
     */
    private var isPurchaseInProgress = false
    private lateinit var binding: FragmentPriceListBinding
    /**
     * Needs its root view from onCreateView before show is called.
     */
    private val progressBarManager = ProgressBarManager()

    @Inject
    lateinit var device: Device

    /**
     * Gives a label only for month periods with a count of 1 or 12; any other period, such as 3
     * months or a weekly period, yields an empty string.
     */
    private fun productPeriodDescription(product: BuyableProduct): String {
        var resultPeriod = ""

        if (product.renewalPeriod == BuyableProduct.Period.Month) {
            when (product.renewalPeriodCount) {
                1 -> resultPeriod = ResourceUtils.getString(requireContext(),"atv.monthlyLabel")
                12 -> resultPeriod = ResourceUtils.getString(requireContext(),"atv.yearlyLabel")
            }
        }
        return resultPeriod
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the root is returned to the framework at the end.
        binding = FragmentPriceListBinding.inflate(layoutInflater, container, false)
        binding.title.text = ResourceUtils.getString(requireContext(),"atv.choosePlanStep")

        // Compared with true, so both null and false take the non-member text.
        if (userProfileViewModel.attribute("User_IsPdgaActive") == true) {
            binding.description.text = ResourceUtils.getString(requireContext(),"atv.manageForPdgaMemberInfo")
            binding.description.setTextColor(ResourceUtils.getColor(requireContext(),R.color.colorErrorMessageText))
        } else {
            binding.description.text =
                ResourceUtils.getString(requireContext(),"atv.linkPDGAAccount") +
                        " " +
                        ResourceUtils.getString(requireContext(),"atv.registrationRedirectPriceList")
        }
        // Set before the coroutine below calls show.
        progressBarManager.setRootView(binding.progressBarRoot as ViewGroup)

        // The progress bar stays up across the suspending fetches and hides once the build
        // returns, whatever the outcome.
        lifecycleScope.launch {
            progressBarManager.show()
            buildProductsList(inflater)
            progressBarManager.hide()
        }

        // Results that arrive while no purchase from this fragment is in progress are dropped.
        transactionViewModel.onProductPurchasedResult.asLiveData().observe(viewLifecycleOwner) {
            if (isPurchaseInProgress) {
                isPurchaseInProgress = false
                progressBarManager.hide()
                // A Failure only clears the flag and the progress bar here; purchaseItem reports
                // failures returned directly by purchase.
                if (it is Result.Success) {
                    // Result code 4 shows the downgrade notice instead of reloading the list
                    if (it.value.second == 4) {
                        uiStateViewModel.pushState(
                            UIState.Info(
                                ResourceUtils.getString(requireContext(),"atv.downgradeInfoTitle"),
                                ResourceUtils.getString(requireContext(),"atv.downgradeInfo"),
                                ResourceUtils.getString(requireContext(),"atv.close"),
                                null,
                                null
                            )
                        )
                    } else {
                        // Shows a toast, then rebuilds the cards from fresh calls, so active
                        // badges and focus follow the new state.
                        lifecycleScope.launch {
                            uiStateViewModel.displayToastMessage(
                                ResourceUtils.getString(requireContext(),"atv.inAppPurchaseSuccess"),
                                ToastMessage.Duration.Long
                            )
                            progressBarManager.show()
                            buildProductsList(inflater)
                            progressBarManager.hide()
                        }
                    }
                }
            }
        }
        return binding.root
    }

    /**
     * Clears and refills the cards from the buyable subscriptions. It then loads the payment
     * method, and runs that second step even when the product fetch failed.
     */
    private suspend fun buildProductsList(inflater: LayoutInflater) {

        // Without this, a rebuild after a purchase would append duplicate cards.
        binding.productsList.removeAllViews()

        when (val result = transactionViewModel.getBuyableSubscriptions()) {
            is Result.Failure -> {
                uiStateViewModel.handleResultError(result)
            }
            is Result.Success -> {
                products = result.value
                // Records whether any option has taken focus. It is set by either the first or the
                // second slot of a card.
                var firstProductRequested = false
                hasActiveDGNSubscription = false
                // Each config entry is a list of codenames: index 0 fills the card's main slot and
                // index 1 the optional second slot, and later entries are ignored. For example,
                // ["plan_m", "plan_y"] gives one card with two prices.
                uiStateViewModel.settings.priceListConfig.forEach { plans ->

                    val firstProduct = products.firstOrNull { p -> p.codename == plans.firstOrNull() }
                    // When the first codename matches no product, the whole group is skipped, even
                    // if its second codename would match.
                    if (firstProduct != null) {
                        // attachToRoot is true, so cards are added to productsList in config
                        // order.
                        val productCard = ProductCardBinding.inflate(inflater, binding.productsList, true)
                        productCard.name.text = firstProduct.name
                        productCard.description.text = firstProduct.description
                        productCard.firstProductPrice.text = firstProduct.price
                        productCard.firstProductPeriod.text = productPeriodDescription(firstProduct)
                        // The externalId tag is what the key handler reads from the focused view
                        // and passes to purchase as the sku.
                        productCard.firstProduct.tag = firstProduct.externalId
                        var userRight = userProfileViewModel.userRights.firstOrNull { r -> r.productCodename == firstProduct.codename }
                        // An owned option is dimmed, labelled active and made unfocusable, so the
                        // D-pad cannot land on it.
                        if (userRight != null) {
                            hasActiveDGNSubscription = true
                            productCard.firstProductActive.text = ResourceUtils.getString(requireContext(),"atv.active")
                            productCard.firstProductActive.visibility = View.VISIBLE
                            productCard.firstProductPrice.alpha = 0.5F
                            productCard.firstProductPeriod.alpha = 0.5F
                            productCard.firstProduct.let {
                                it.isFocusable = false
                                it.isFocusableInTouchMode = false
                            }
                        } else if (!firstProductRequested) {
                                productCard.firstProduct.requestFocus()
                                firstProductRequested = true
                        }

                        // Single-codename groups keep the second slot hidden.
                        if (plans.count() > 1) {
                            val secondProduct = products.firstOrNull { p -> p.codename == plans[1] }
                            if (secondProduct != null) {
                                productCard.secondProduct.visibility = View.VISIBLE
                                productCard.secondProductPrice.text = secondProduct.price
                                productCard.secondProductPeriod.text = productPeriodDescription(secondProduct)
                                productCard.secondProduct.tag = secondProduct.externalId
                                userRight = userProfileViewModel.userRights.firstOrNull { r -> r.productCodename == secondProduct.codename }
                                if (userRight != null) {
                                    hasActiveDGNSubscription = true
                                    productCard.secondProductActive.text = ResourceUtils.getString(requireContext(),"atv.active")
                                    productCard.secondProductActive.visibility = View.VISIBLE
                                    productCard.secondProductPrice.alpha = 0.5F
                                    productCard.secondProductPeriod.alpha = 0.5F
                                    productCard.secondProduct.let {
                                        it.isFocusable = false
                                        it.isFocusableInTouchMode = false
                                    }
                                } else if (!firstProductRequested) {
                                    productCard.secondProduct.requestFocus()
                                    firstProductRequested = true
                                }
                            }
                        }
                    }
                }
                // If no option took focus, because every shown option is owned or no group matched
                // a product, the request-failed error is reported even though owned cards may
                // still be shown.
                if (!firstProductRequested) {
                    uiStateViewModel.handleResultError(
                        Result.Failure(
                            Errors.inAppPurchaseProductRequestFailed(
                                Error,
                                requireContext()
                            )
                        )
                    )

                }
            }
        }

        // The key handler needs this value to route presses for users who already have a
        // subscription.
        when (val userSubscriptionPaymentMethodResult = transactionViewModel.userSubscriptionPaymentMethod()) {
            is Result.Failure -> {
                uiStateViewModel.handleResultError(userSubscriptionPaymentMethodResult)
            }
            is Result.Success -> {
                userSubscriptionPaymentMethod = userSubscriptionPaymentMethodResult.value
            }
        }
    }

    /**
     * Consumes only centre and Enter presses, judged by the event's key code, by returning true;
     * any other key, or a null event, returns null so the activity handles it.
     */
    private val additionalKeyDownProcessor = fun(keyCode: Int, event: KeyEvent?): Boolean? {
        return if ((event?.keyCode == KeyEvent.KEYCODE_DPAD_CENTER) || (event?.keyCode == KeyEvent.KEYCODE_ENTER)) {
            // Null when focus is outside the list or on an untagged view; the press is then
            // consumed with no action.
            val cardTag = binding.productsList.findFocus()?.tag
            if (cardTag != null) {
                if (userProfileViewModel.attribute("User_IsPdgaActive") == true) {
                    // PDGA members get the generic manage notice unless they hold an active
                    // subscription with a known payment method.
                    if (hasActiveDGNSubscription && userSubscriptionPaymentMethod != null) {
                        // Buys directly only when the subscription was paid through this app's
                        // payment service on Android TV; otherwise the info names the store mapped
                        // from the method, or an empty name if unmapped.
                        if (userSubscriptionPaymentMethod == transactionViewModel.paymentServiceName() && device.isAndroidTV) {
                            purchaseItem(cardTag.toString())
                        } else {
                            val storeName = uiStateViewModel.settings.paymentMethodToPlatformsMapConfig[userSubscriptionPaymentMethod] ?: ""
                            uiStateViewModel.pushState(
                                UIState.Info(
                                    ResourceUtils.getString(requireContext(),"atv.productManagmentTitlePDGA"),
                                    ResourceUtils.getFormattedString(requireContext(),"atv.productManagementInfoPDGA", mapOf("storename" to storeName)) +
                                        "\n" +
                                        ResourceUtils.getFormattedString(requireContext(),"atv.productManagementInfoPDGAlineOne", mapOf("storename" to storeName)) +
                                        "\n" +
                                        ResourceUtils.getString(requireContext(),"atv.productManagementInfoPDGAlineTwo") +
                                        "\n" +
                                        ResourceUtils.getString(requireContext(),"atv.productManagementInfoPDGAlineThree"),
                                    ResourceUtils.getString(requireContext(),"atv.close"),
                                    null,
                                    null
                                )
                            )
                        }
                    } else {
                        uiStateViewModel.pushState(
                            UIState.Info(
                                "",
                                ResourceUtils.getString(requireContext(),"atv.manageForPdgaMemberInfo"),
                                ResourceUtils.getString(requireContext(),"atv.close"),
                                null,
                                null
                            )
                        )
                    }
                } else {
                    // Non-members with no active subscription buy straight away.
                    if (hasActiveDGNSubscription) {
                        if (userSubscriptionPaymentMethod == transactionViewModel.paymentServiceName() && device.isAndroidTV) {
                            purchaseItem(cardTag.toString())
                        } else {
                            // May be null here; the message below falls back to device text in
                            // that case.
                            val storeName = uiStateViewModel.settings.paymentMethodToPlatformsMapConfig[userSubscriptionPaymentMethod]
                            uiStateViewModel.pushState(UIState.Info(
                                "",
                                (if (userSubscriptionPaymentMethod != transactionViewModel.paymentServiceName() && storeName != null)
                                    ResourceUtils.getFormattedString(requireContext(),"atv.productManagementInfo", mapOf("storename" to storeName))
                                else
                                    ResourceUtils.getString(requireContext(),if (device.isFireTV) "atv.noUpgradeInfoFireTv" else "atv.noUpgradeInfoAtv")
                                        ),
                                ResourceUtils.getString(requireContext(),"atv.close"),
                                null,
                                null
                            ))
                        }
                    } else {
                        purchaseItem(cardTag.toString())
                    }
                }
            }
            // Returned for every select press, even when nothing was focused.
            true
        } else {
            null
        }
    }

    /**
     * Registers the key handler. The handler reads binding, so it relies on onCreateView having
     * run before a select press arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.additionalOnKeyDownProcessor = additionalKeyDownProcessor
    }

    /**
     * Unhooks the handler so the activity stops calling into this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.additionalOnKeyDownProcessor = null
    }

    /**
     * The flag is checked inside the coroutine, so repeat presses during a purchase are ignored.
     * On success the flag and progress bar stay up until the result observer clears them; a
     * returned Failure clears them here.
     */
    private fun purchaseItem(sku: String) {
        lifecycleScope.launch {
            if (!isPurchaseInProgress) {
                isPurchaseInProgress = true
                progressBarManager.show()
                val purchase = transactionViewModel.purchase(sku, requireActivity())
                if (purchase is Result.Failure) {
                    uiStateViewModel.handleResultError(purchase)
                    isPurchaseInProgress = false
                    progressBarManager.hide()
                }
            }
        }
    }
}
