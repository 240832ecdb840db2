/*
 * Outcome of a token refresh: success, a rejected refresh token, or an error carrying its failure.
 */
package com.cyleza.igo.data

import com.cyleza.igo.utils.IFailure

sealed class RefreshTokenResult {
    object Success : RefreshTokenResult()
    object InvalidRefreshToken : RefreshTokenResult()
    data class Error(val failure: IFailure) : RefreshTokenResult()
}
