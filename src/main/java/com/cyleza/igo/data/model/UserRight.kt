package com.cyleza.igo.data.model

import java.time.LocalDateTime

/**
 * Prava uživatele k produktům nebo kontentům.
 *
 * @property transactionId ID transakce, v rámci kterého bylo vytvořeno právo
 * @property productId ID produktu
 * @property productCodename Kódové jméno produktu
 * @property productType Typ produktu
 * @property validFrom Platnost práva od
 * @property validTo Platnost práva do
 * @property contentCodename Kódové jméno obsahu
 */
data class UserRight(
    val transactionId: Int,
    val productId: Int,
    val productCodename: String,
    val productType: Type,
    val validFrom: LocalDateTime,
    val validTo: LocalDateTime,
    val contentCodename: String?
) {
    /**
     * Typ práva
     */
    enum class Type {
        /**
         * Předplatné
         */
        Subscription,

        /**
         * Transakční
         */
        Transactional
    }
}
