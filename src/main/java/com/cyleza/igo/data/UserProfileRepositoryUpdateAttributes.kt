/*
 * Sends the given attribute map for this device's platform with the stored token; a null token
 * throws NullPointerException.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.remote.dto.SetUserAttributesArgs
import com.cyleza.igo.data.remote.dto.SetUserAttributesResponse

internal suspend fun UserProfileRepository.updateAttributes(
    attributes: Map<String, Any?>,
): SetUserAttributesResponse =
    userProfileService.setUserAttributes(
        SetUserAttributesArgs(
            token = token!!,
            platformCodename = device.platform,
            attributes = attributes
        )
    )
