/*
 * Fetches the priced products of the fixed price-list codename for this platform;
 * getPriceListProducts calls it and handles token refresh.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.remote.dto.GetProductsV2Result

internal suspend fun fetchPriceListProducts(repository: TransactionRepository, token: String): GetProductsV2Result {
    return repository.transactionService.getProducts(repository.device.platform, token, excludeProductsWithoutPrices = true, productListCodenames = listOf(PriceListProductsCodename), orProductCodenames = null)
}
