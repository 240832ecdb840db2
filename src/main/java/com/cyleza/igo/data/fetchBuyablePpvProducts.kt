/*
 * Asks the backend for the named products on this device's platform, excluding products without
 * prices; getBuyablePpvProducts runs it on IO.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.remote.dto.GetProductsV2Result

internal suspend fun fetchBuyablePpvProducts(repository: TransactionRepository, token: String, assetProductsCodenames: List<String>): GetProductsV2Result {
    return repository.transactionService.getProducts(repository.device.platform, token, excludeProductsWithoutPrices = true, productListCodenames = null, orProductCodenames = assetProductsCodenames)
}
