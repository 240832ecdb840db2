/*
 * Models the three outcomes of a credential login: success, rejected credentials, or an error
 * carrying its failure.
 */
package com.cyleza.igo.data

import com.cyleza.igo.utils.IFailure

sealed class LoginWithCredentialsResult {
    object Success : LoginWithCredentialsResult()

    object InvalidCredentials : LoginWithCredentialsResult()

    data class Error(val failure: IFailure) : LoginWithCredentialsResult()
}
