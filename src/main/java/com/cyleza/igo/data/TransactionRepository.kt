package com.cyleza.igo.data

const val TAG = "TransactionRepository"
const val PriceListProductsCodename = "price-list-products"
const val GooglePaymentMethodCodename = "google-in-app"
const val AmazonPaymentMethodCodename = "amazon-in-app"
const val GoogleInAppPaymentService = "GoogleInAppPaymentService"
const val AmazonInAppPaymentService = "AmazonInAppPaymentService"
/**
 * Keys for purchase parameter maps, such as receiptId and userId from store receipts.
 */
const val ProductId = "productId"
const val ReceiptId = "receiptId"
const val UserId = "userId"
const val IsPpvAttribute = "DGN_Product_IsPpv"
const val PurchaseToken = "purchaseToken"
