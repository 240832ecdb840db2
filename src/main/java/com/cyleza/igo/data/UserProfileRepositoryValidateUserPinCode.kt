/*
 * Sends the PIN with the stored token for checking; a null token throws NullPointerException.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.remote.dto.ValidateUserPinCodeArgs
import com.cyleza.igo.data.remote.dto.ValidateUserPinCodeResponse

internal suspend fun UserProfileRepository.validateUserPinCode(pinCode: String): ValidateUserPinCodeResponse =
    userProfileService.validateUserPinCode(
        ValidateUserPinCodeArgs(
            token = token!!,
            pin = pinCode
        )
    )
