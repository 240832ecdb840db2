/*
 * Retrofit interface for playback: acquiring a content item for a device, and posting pings to a
 * URL supplied at call time.
 */
package com.cyleza.igo.data.remote

import com.cyleza.igo.data.remote.dto.AcquireContentResponse
import com.cyleza.igo.data.remote.dto.PingArgs
import com.cyleza.igo.data.remote.dto.PingResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Tag
import retrofit2.http.Url

interface PlayerService {

    @GET("v1/Player/AcquireContent")
    suspend fun acquireContent(
        @Query("platformCodename") platformCodename: String,
        @Query("codename") id: String,
        @Query("token") token: String? = null,
        @Query("deviceKey") deviceKey: String? = null
    ): AcquireContentResponse

    @POST
    suspend fun capPing(
        @Url pingUrl: String,
        @Body args: PingArgs?,
        @Tag tag: String = "ignore_api_url_override"
    ): PingResponse
}
