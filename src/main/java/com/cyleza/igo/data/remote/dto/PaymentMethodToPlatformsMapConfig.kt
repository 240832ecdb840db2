/*
 * Wraps the PaymentMethodToPlatformsMap JSON object, keyed by string, whose values are lists of
 * PlatformInfo.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.Json

class PaymentMethodToPlatformsMapConfig(
    @Json(name = "PaymentMethodToPlatformsMap") val paymentMethodToPlatformsMap: Map<String, List<PlatformInfo>>
)
