package com.cyleza.igo.data

import android.content.Context
import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.model.Product
import com.amazon.device.iap.model.ProductType
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.cyleza.igo.data.remote.dto.RenewalPeriod
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors.inAppPurchaseProductRequestFailed
import com.cyleza.igo.utils.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class TransactionRepository(
    private val context: Context,
    private val device: Device
) : ITransactionRepository, PurchasingListener {

    private var billingClient: BillingClient? = null
    private var availableAmazonProducts: Map<String, Product> = mapOf()
    private var availableGoogleProducts: Map<String, ProductDetails> = mapOf()
    private var productIdsMap: MutableMap<String, String> = mutableMapOf()


    override suspend fun getBuyableSubscriptions(): Result<List<BuyableProduct>> {
        val priceListProducts = getPriceListProducts()

        if (priceListProducts is Result.Failure)
            return priceListProducts

        // Only Success can reach here, since Failure returned above. Anything else yields an empty
        // list.
        val svodPriceListProducts =
            (priceListProducts as? Result.Success)?.value?.filter {
                it.type == com.cyleza.igo.data.remote.dto.ProductType.SVOD
            }
                ?: listOf()
        // Cleared before querying so products from an earlier call cannot match. On Fire TV, or
        // when the query fails, the map stays empty.
        availableGoogleProducts = mapOf()

        if (device.isAndroidTV()) {
            val externalIds =
                svodPriceListProducts.map {
                    // Yields null for products with no external id for this payment method. The
                    // nulls are dropped when building the query.
                    it.externalIds?.find { it.paymentMethodCodename == paymentMethodCodename() }
                        ?.externalIdentifier
                }

            Timber.d("externalIds: $externalIds")
            val googlePlayProductsDetails = getGooglePlayProductsDetails(externalIds, "subs")
            if (googlePlayProductsDetails is Result.Failure)
                return googlePlayProductsDetails

            if (googlePlayProductsDetails is Result.Success)
                availableGoogleProducts =
                    googlePlayProductsDetails.value.associateBy { it.productId }
        }

        // Only Amazon entries typed as subscriptions can be matched below.
        val fireOsSubscriptions =
            availableAmazonProducts.filter { it.value.productType == ProductType.SUBSCRIPTION }

        val buyableSubscriptions = mutableListOf<BuyableProduct>()
        // Rebuilt on every call and keyed by external id. If two price-list products share an
        // external id, the later one's codename wins.
        productIdsMap = mutableMapOf()

        svodPriceListProducts.forEach {
            // Only external ids for this payment method that the device's store actually offers
            val product =
                it.externalIds?.find { product ->
                    product.paymentMethodCodename == paymentMethodCodename() &&
                            (
                                    (device.isFireTV() && fireOsSubscriptions.containsKey(product.externalIdentifier))
                                            ||
                                            (device.isAndroidTV() && availableGoogleProducts.containsKey(product.externalIdentifier))
                                    )
                }

            product?.externalIdentifier?.let { externalIdentifier ->
                val price = if (device.isFireTV())
                    fireOsSubscriptions[externalIdentifier]?.price
                else
                    availableGoogleProducts[externalIdentifier]?.subscriptionOfferDetails?.firstOrNull()
                        ?.pricingPhases
                        ?.pricingPhaseList?.firstOrNull()?.formattedPrice

                // Any other renewal period maps to Specific, and the length is carried by
                // periodCount.
                val period = when (it.renewalPeriod) {
                    RenewalPeriod.MONTH ->
                        BuyableProduct.Period.Month
                    RenewalPeriod.WEEK ->
                        BuyableProduct.Period.Week
                    else ->
                        BuyableProduct.Period.Specific
                }

                val buyableProduct = BuyableProduct(
                    productId = it.productId,
                    codename = it.codename,
                    name = it.name,
                    description = it.shortDescription,
                    price = price,
                    externalId = externalIdentifier,
                    period = period,
                    periodCount = it.renewalPeriodCount
                )
                buyableSubscriptions.add(buyableProduct)
                productIdsMap[externalIdentifier] = it.codename
            }
        }

        return Result.Success(buyableSubscriptions)
    }

    // region google
    private suspend fun getGooglePlayProductsDetails(
        externalIds: List<String?>,
        @BillingClient.ProductType productType: String
    ): Result<List<ProductDetails>> {
        // A null billingClient leaves connectResult null, which the check below turns into a
        // request failure.
        val connectResult = billingClient?.let {
            connect(it)
        }

        if (connectResult is Result.Failure)
            return connectResult

        if (connectResult !is Result.Success)
            return Result.Failure(Error.inAppPurchaseProductRequestFailed(context))

        val products = mutableListOf<QueryProductDetailsParams.Product>()
        for (externalId in externalIds)
            externalId?.let {
                products.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it)
                        .setProductType(productType)
                        .build()
                )
            }

        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build()

        // The billing query runs on the IO dispatcher.
        val queryProductDetailsResult = withContext(Dispatchers.IO) {
            billingClient?.queryProductDetails(queryProductDetailsParams)
        }
        Timber.d(queryProductDetailsResult.toString())

        // A null result or any non-OK response code is a failure. An OK response with a null list
        // becomes an empty success.
        return if (queryProductDetailsResult?.billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
            Result.Success(queryProductDetailsResult.productDetailsList ?: listOf())
        } else
            Result.Failure(Error.inAppPurchaseProductRequestFailed(context))
    }
    // endregion
}
