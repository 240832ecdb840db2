/*
 * Outcome of exchanging a login code for a token: success, invalid code, or a wrapped failure.
 */
package com.cyleza.igo.data

import com.cyleza.igo.utils.IFailure

sealed class GetTokenForLoginCodeResult {
    object Success : GetTokenForLoginCodeResult()
    object LoginCodeIsNotValid : GetTokenForLoginCodeResult()
    data class Error(val failure: IFailure) : GetTokenForLoginCodeResult()
}
