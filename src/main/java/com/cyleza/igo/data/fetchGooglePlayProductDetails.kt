/*
 * Queries Google Play product details through the repository's billing client, returning null when
 * that client is null.
 */
package com.cyleza.igo.data

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

private suspend fun fetchGooglePlayProductDetails(repository: TransactionRepository, params: QueryProductDetailsParams): ProductDetailsResult? {
    return repository.billingClient?.queryProductDetails(params)
}
