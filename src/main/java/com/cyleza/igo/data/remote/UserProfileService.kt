package com.cyleza.igo.data.remote

import com.cyleza.igo.data.remote.dto.GetProfileResponse
import com.cyleza.igo.data.remote.dto.GetUserAttributesResponse
import com.cyleza.igo.data.remote.dto.SetUserAgreementsArgs
import com.cyleza.igo.data.remote.dto.SetUserAgreementsResponse
import com.cyleza.igo.data.remote.dto.SetUserAttributesArgs
import com.cyleza.igo.data.remote.dto.SetUserAttributesResponse
import com.cyleza.igo.data.remote.dto.ValidateUserPinCodeArgs
import com.cyleza.igo.data.remote.dto.ValidateUserPinCodeResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for user profile endpoints.
 */
interface UserProfileService {

    /**
     * GET /v1/{serviceName}/GetProfile — profile read under the given service name.
     */
    @GET("v1/{serviceName}/GetProfile")
    suspend fun getProfile(
        @Path("serviceName") serviceName: String,
        @Query("platformCodename") platformCodename: String,
        @Query("token") token: String,
    ): GetProfileResponse

    /**
     * GET /v1/IpottUser/GetUserAttributes — returns user attributes.
     */
    @GET("/v1/IpottUser/GetUserAttributes")
    suspend fun getUserAttributes(
        @Query("platformCodename") platformCodename: String,
        @Query("token") token: String,
    ): GetUserAttributesResponse

    /**
     * POST /v1/Agreement/SetUserAgreements — sets the user's agreements.
     */
    @POST("/v1/Agreement/SetUserAgreements")
    suspend fun setUserAgreements(
        @Body args: SetUserAgreementsArgs,
    ): SetUserAgreementsResponse

    /**
     * POST /v1/IpottUser/SetUserAttributes — updates user attributes.
     */
    @POST("/v1/IpottUser/SetUserAttributes")
    suspend fun setUserAttributes(
        @Body args: SetUserAttributesArgs,
    ): SetUserAttributesResponse

    /**
     * POST /v1/IpottUser/ValidateUserPinCode — validates the user's PIN code.
     */
    @POST("/v1/IpottUser/ValidateUserPinCode")
    suspend fun validateUserPinCode(
        @Body args: ValidateUserPinCodeArgs,
    ): ValidateUserPinCodeResponse
}
