package com.cyleza.igo.data

import android.content.Context
import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.model.Product
import com.amazon.device.iap.model.ProductType
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.cyleza.igo.data.remote.dto.GetProductsV2Result
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.Result
import com.cyleza.igo.utils.Result.Failure
import com.cyleza.igo.utils.Result.Success
import com.cyleza.igo.utils.TokenValidityHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class TransactionRepository(
    val context: Context,
    val device: Device,
    private val tokenValidityHandler: TokenValidityHandler,
    private val userProfileRepository: IUserProfileRepository
) : ITransactionRepository, PurchasingListener {

    private var availableAmazonProducts = emptyMap<String, Product>()
    private var availableGoogleProducts = emptyMap<String, ProductDetails>()
    private var productIdsMap = mutableMapOf<String, String>()

    override suspend fun getBuyablePpvProducts(assetProductsCodenames: List<String>): Result<List<BuyableProduct>> {
        val getProductsV2Result: GetProductsV2Result = try {
            val userToken = userProfileRepository.getToken()
                ?: return Failure(Errors.authenticationRequired(Error, context))

            var response = withContext(Dispatchers.IO) {
                getBuyablePpvProductsRequest(
                    userToken,
                    assetProductsCodenames
                )
            }

            if (response.result.code == 9003 || response.result.code == 9507) {   //Expired or invalid token
                // Retry the refresh until it succeeds, the refresh token is rejected or the attempts run out
                var refreshTokenResult: RefreshTokenResult? = null
                // A limit of zero or less skips the loop, leaves the result null and leads to
                // logout.
                for (attempt in 1..tokenValidityHandler.refreshTokenAttemptLimit) {
                    refreshTokenResult = tokenValidityHandler.refreshToken()
                    if (refreshTokenResult == RefreshTokenResult.InvalidRefreshToken) {
                        break
                    }
                    // The delay runs after every attempt except a rejected refresh token, so even
                    // a successful refresh waits once before the request is repeated.
                    delay(tokenValidityHandler.delayBetweenRequestsMillis)
                    if (refreshTokenResult == RefreshTokenResult.Success) {
                        break
                    }
                }
                if (refreshTokenResult == RefreshTokenResult.Success) {
                    response = withContext(Dispatchers.IO) {
                        getBuyablePpvProductsRequest(
                            userToken,
                            assetProductsCodenames
                        )
                    }
                } else {
                    // Any outcome other than Success logs out, and the first response is kept and
                    // checked below.
                    tokenValidityHandler.logOut()
                }
            }
            response
        } catch (e: Exception) {
            Timber.d(e)
            // Any exception from the token lookup, either request or the refresh loop ends up as a
            // network error.
            return Failure(Errors.networkGeneralError(Error, context, true))
        }

        if (!getProductsV2Result.result.success) {
            return Failure(Errors.incorrectConfiguration(Error, context, true))
        }

        // Only the key's presence counts, not its value; a null attribute map means the product is
        // not PPV.
        val productsWithPaymentAttribute =
            getProductsV2Result.products.filter { productResult ->
                productResult.customAttributes?.containsKey("DGN_Product_IsPpv") ?: false
            }

        //Get Google Play availableGoogleProducts for Android TV
        availableGoogleProducts = emptyMap()
        // The map is reset first so that devices other than Android TV never match stale Google
        // products.
        if (device.isAndroidTV()) {
            // Products with no external id for this payment method add a null entry to this list.
            val externalIds = productsWithPaymentAttribute.map { row ->
                row.externalIds?.firstOrNull { externalIdRow ->
                    externalIdRow.paymentMethodCodename == paymentMethodCodename()
                }?.externalIdentifier
            }

            Timber.d("PPV externalIds: $externalIds")
            val result = getGooglePlayProductsDetails(externalIds, BillingClient.ProductType.INAPP)
            if (result is Failure) {
                return result
            }

            if (result is Success) {
                availableGoogleProducts = result.value.associateBy { it.productId }
            }
        }

        // Fire TV depends on whatever availableAmazonProducts holds now; if it is empty, no
        // products are offered.
        val consumableAmazonProducts =
            availableAmazonProducts.filter { amazonProduct -> amazonProduct.value.productType == ProductType.CONSUMABLE }

        val products = mutableListOf<BuyableProduct>()
        // This map is rebuilt on every call from external id to codename; if two products share an
        // external id, the later one wins.
        productIdsMap = mutableMapOf()

        // Products with no external id available in this device's store are dropped silently.
        productsWithPaymentAttribute.forEach { productWithPaymentAttribute ->
            val productExternalId =
                productWithPaymentAttribute.externalIds?.find { externalIdRow ->    //Only ones that correspond to current flavor
                    externalIdRow.paymentMethodCodename == paymentMethodCodename() &&
                            ((device.isFireTV() && consumableAmazonProducts.containsKey(externalIdRow.externalIdentifier)) ||
                                    (device.isAndroidTV() && availableGoogleProducts.containsKey(externalIdRow.externalIdentifier)))
                }?.externalIdentifier

            if (productExternalId != null) {
                // The price can be null, for example when a Google product has no one-time offer
                // details.
                val formattedPrice = if (device.isFireTV()) {
                    consumableAmazonProducts[productExternalId]?.price
                } else {
                    availableGoogleProducts[productExternalId]?.oneTimePurchaseOfferDetails?.formattedPrice
                }
                val buyableProduct =
                    BuyableProduct(
                        productWithPaymentAttribute.productId,
                        productWithPaymentAttribute.codename,
                        productWithPaymentAttribute.name,
                        productWithPaymentAttribute.shortDescription,
                        formattedPrice,
                        productExternalId,
                        null,
                        null
                    )
                products.add(buyableProduct)
                productIdsMap[productExternalId] =
                    productWithPaymentAttribute.codename
            }
        }

        return Success(products)
    }

}
