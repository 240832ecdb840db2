/*
 * Contract for in-app purchases: initializing the billing client, listing subscriptions and
 * pay-per-view products, and making or restoring purchases. purchase needs an Android Activity
 * beside the SKU. Purchase and restore outcomes are also published on shared flows.
 */
package com.cyleza.igo.data

import android.app.Activity
import com.cyleza.igo.utils.Result
import kotlin.Pair
import kotlinx.coroutines.flow.SharedFlow

interface ITransactionRepository {
    fun initializeBillingClient()

    suspend fun getBuyableSubscriptions(): Result<List<BuyableProduct>>
    /**
     * Pay-per-view products are looked up by asset product codenames, while subscriptions need no
     * argument.
     */
    suspend fun getBuyablePpvProducts(assetProductsCodenames: List<String>): Result<List<BuyableProduct>>

    fun fetchAmazonPurchaseInfo()
    suspend fun restorePurchase()
    suspend fun purchase(sku: String, activity: Activity): Result<Unit>

    fun paymentServiceName(): String

    suspend fun userSubscriptionPaymentMethod(): Result<String?>
    /**
     * Each emission is a Result holding a String paired with a nullable Int.
     */
    val onProductPurchasedResult: SharedFlow<Result<Pair<String, Int?>>>
    val onRestorePurchaseResult: SharedFlow<Result<Boolean>>
}
