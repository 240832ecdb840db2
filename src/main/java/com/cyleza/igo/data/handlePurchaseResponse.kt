/*
 * Turns a successful Amazon purchase into a backend verification. One-time products are looked up
 * by SKU and subscriptions by term SKU, both with the receipt id and Amazon user id as proof. The
 * result is emitted on onProductPurchasedResult and then passed to the UI error handler.
 */
package com.cyleza.igo.data

import com.amazon.device.iap.model.ProductType
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.Receipt

internal suspend fun handlePurchaseResponse(repository: TransactionRepository, receipt: Receipt, purchaseResponse: PurchaseResponse) {
    val result = if (receipt.productType != ProductType.SUBSCRIPTION) {
        repository.handleProductPurchased(receipt.sku,
            mapOf(ReceiptId to receipt.receiptId,
                UserId to purchaseResponse.userData.userId), null, isSubscription = false)
    } else {
        repository.handleProductPurchased(receipt.termSku,
            mapOf(ReceiptId to receipt.receiptId,
                UserId to purchaseResponse.userData.userId), null, isSubscription = true)
    }
    repository.onProductPurchasedResult.emit(result)
    repository.uiStateRepository.handleResultError(result)
}
