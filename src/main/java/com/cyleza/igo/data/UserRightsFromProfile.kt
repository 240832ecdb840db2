/*
 * Turns a profile's products into user rights, keeping only SVOD and TVOD products; returns null
 * when the profile has no product list.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.UserRight
import com.cyleza.igo.data.remote.dto.GetProfileResponse
import com.cyleza.igo.data.remote.dto.ProductType

fun userRightsFromProfile(response: GetProfileResponse): List<UserRight>? =
    response.products
        ?.filter { listOf(ProductType.SVOD, ProductType.TVOD).contains(it.productType) }
        ?.mapNotNull {
            val type = when(it.productType) {
                ProductType.SVOD -> UserRight.Type.Subscription
                ProductType.TVOD -> UserRight.Type.Transactional
                else -> null
            }

            // Availability dates take precedence; the plain dateFrom and dateTo are used only when
            // those are null.
            val dateFrom = it.startDateOfAvailability ?: it.dateFrom
            val dateTo = it.endDateOfAvailability ?: it.dateTo

            // For example, a TVOD product becomes a Transactional right carrying its transaction,
            // product and content identifiers.
            if(type != null) UserRight(
                it.transactionId,
                it.productId,
                it.productCodename,
                type,
                dateFrom,
                dateTo,
                it.contentCodename
            ) else null
        }
