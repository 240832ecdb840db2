package com.cyleza.igo.data.remote

import com.cyleza.igo.data.remote.dto.AuthenticateArgs
import com.cyleza.igo.data.remote.dto.AuthenticateResponse
import com.cyleza.igo.data.remote.dto.GenerateLoginCodeArgs
import com.cyleza.igo.data.remote.dto.GenerateLoginCodeResponse
import com.cyleza.igo.data.remote.dto.GetTokenForLoginCodeArgs
import com.cyleza.igo.data.remote.dto.GetTokenForLoginCodeResponse
import com.cyleza.igo.data.remote.dto.LogoutArgs
import com.cyleza.igo.data.remote.dto.LogoutResponse
import com.cyleza.igo.data.remote.dto.RefreshTokenArgs
import com.cyleza.igo.data.remote.dto.RefreshTokenResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Service class for user authentication
 */
interface AuthenticationService {

    /**
     * Authenticate an existing user.
     *
     * @param args Authentication arguments
     *
     * @return [AuthenticateResponse] result of authentication operation
     */
    @POST("/v1/InsysGoAccount/Authenticate")
    suspend fun authenticate(@Body args: AuthenticateArgs): AuthenticateResponse

    /**
     * Refreshes access token.
     *
     * [AuthenticateResponse] holds the authentication token but it expires with time. Token expiry
     * info can be retrieved through [AuthenticateResponse.expiringDate]. With the refresh token the
     * client is able to get a new authentication token.
     *
     * @param args [RefreshTokenArgs]
     *
     * @return [RefreshTokenResponse] result of refresh token operation
     */
    @POST("/v1/InsysGoAccount/RefreshAuthToken")
    suspend fun refreshAuthToken(@Body args: RefreshTokenArgs): RefreshTokenResponse

    /**
     * Logs out the user.
     *
     * @param args [LogoutArgs]
     *
     * @return [LogoutResponse] result of log out operation
     */
    @POST("/v1/InsysGoAccount/Logout")
    suspend fun logout(@Body args: LogoutArgs): LogoutResponse

    /**
     * Generate a code to login from a different device, with already logged in user account
     *
     * @return [GenerateLoginCodeResponse] result of login code generation operation
     */
    @POST("v1/InsysGoLoginCode/GenerateLoginCode")
    suspend fun generateLoginCode(@Body args: GenerateLoginCodeArgs): GenerateLoginCodeResponse

    /**
     * Gets authentication token for a login code.
     *
     * @param args [GetTokenForLoginCodeArgs]
     *
     * @return [GetTokenForLoginCodeResponse] result of get token for login code operation.
     */
    @POST("v1/InsysGoLoginCode/GetTokenForLoginCode")
    suspend fun getTokenForLoginCode(@Body args: GetTokenForLoginCodeArgs): GetTokenForLoginCodeResponse
}
