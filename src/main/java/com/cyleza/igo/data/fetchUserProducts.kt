/*
 * Fetches the products that the token's user owns on this device's platform.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.remote.dto.GetUserProductsResult

internal suspend fun fetchUserProducts(repository: TransactionRepository, token: String): GetUserProductsResult {
    return repository.transactionService.getUserProducts(repository.device.platform, token)
}
