/*
 * Builds the verification request from the token, this device's platform, the product and payment
 * method codenames and the store parameters, and sends it through the repository's transaction
 * service; the caller handles token errors.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.remote.dto.VerifyTransactionArgs
import com.cyleza.igo.data.remote.dto.VerifyTransactionResponse

internal suspend fun verifyTransactionRequest(
    repository: TransactionRepository,
    token: String,
    productCodename: String,
    paymentMethodCodename: String,
    parameters: Map<String, String>
): VerifyTransactionResponse {
    return repository.transactionService.verifyTransaction(
        VerifyTransactionArgs(
            userToken = token,
            platformCodename = repository.device.platform,
            productCodename = productCodename,
            paymentMethodCodename = paymentMethodCodename,
            parameters = parameters
        )
    )
}
