package com.cyleza.igo.data.remote

import com.cyleza.igo.data.remote.dto.GetProductsV2Result
import com.cyleza.igo.data.remote.dto.GetUserProductsResult
import com.cyleza.igo.data.remote.dto.VerifyTransactionArgs
import com.cyleza.igo.data.remote.dto.VerifyTransactionResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit service for IPOTT Transaction endpoints.
 */
interface TransactionService {

    /**
     * GET /v2/IpottTransaction/GetProducts — enumerate the product catalog, optionally
     * filtered by product list codenames and product codenames.
     */
    @GET("/v2/IpottTransaction/GetProducts")
    suspend fun getProducts(
        @Query("platformCodename") platformCodename: String,
        @Query("token") token: String,
        @Query("excludeProductsWithoutPrices") excludeProductsWithoutPrices: Boolean?,
        @Query("productListCodenames") productListCodenames: List<String>?,
        @Query("orProductCodenames") orProductCodenames: List<String>?,
    ): GetProductsV2Result

    /** GET /v1/IpottTransaction/GetUserProducts — products the authenticated user owns. */
    @GET("/v1/IpottTransaction/GetUserProducts")
    suspend fun getUserProducts(
        @Query("platformCodename") platformCodename: String,
        @Query("token") token: String,
    ): GetUserProductsResult

    /**
     * POST /v1/IpottTransaction/VerifyTransaction — sends a purchase for server-side verification.
     */
    @POST("/v1/IpottTransaction/VerifyTransaction")
    suspend fun verifyTransaction(
        @Body args: VerifyTransactionArgs,
    ): VerifyTransactionResponse
}
