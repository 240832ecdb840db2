/*
 * Forwards a Google Play purchase update and its billing result to the repository's
 * onPurchasesUpdated.
 */
package com.cyleza.igo.data

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

private suspend fun handlePurchasesUpdated(repository: TransactionRepository, billingResult: BillingResult, purchases: List<Purchase>?) {
    repository.onPurchasesUpdated(billingResult, purchases)
}
