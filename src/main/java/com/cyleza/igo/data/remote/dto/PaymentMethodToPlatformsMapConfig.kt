package com.cyleza.igo.data.remote.dto

/**
 * Each payment method key maps to a read-only list of PlatformInfo entries.
 */
class PaymentMethodToPlatformsMapConfig(
    val paymentMethodToPlatformsMap: Map<String, List<PlatformInfo>>
)
