/*
 * Outcome of a PIN check: success, a rejected PIN, or another failure carrying its IFailure.
 */
package com.cyleza.igo.data

import com.cyleza.igo.utils.IFailure

sealed class ValidateUserPinCodeResult {
    object Success : ValidateUserPinCodeResult()
    object InvalidPin : ValidateUserPinCodeResult()
    data class Error(val failure: IFailure) : ValidateUserPinCodeResult()
}
