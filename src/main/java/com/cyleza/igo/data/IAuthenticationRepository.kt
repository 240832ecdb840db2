package com.cyleza.igo.data

import com.cyleza.igo.utils.Result

/**
 * generateLoginCode can succeed with a null code. getTokenForLoginCode takes no code argument, and
 * login and password may both be null.
 */
interface IAuthenticationRepository {

    // Returns a login code that later can be used to acquire credentials
    suspend fun generateLoginCode(): Result<String?>

    // Acquires a user token using a login code
    suspend fun getTokenForLoginCode(): GetTokenForLoginCodeResult

    // Refreshes the user token
    suspend fun refreshToken(): RefreshTokenResult

    // Logs the user in with a login and password
    suspend fun logInWithCredentials(
        login: String?,
        password: String?
    ): LoginWithCredentialsResult


    // Logs the user out
    suspend fun logOut(): Result<Unit>
}
