/*
 * Declares the Retrofit GET that fetches banners for one platform and slot code name; a null token
 * leaves the token query parameter out.
 */
package com.cyleza.igo.data.remote

import com.cyleza.igo.data.remote.dto.InsysGoGetBannersResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface BannerService {

    @GET("v1/InsysGoBanners/GetBanners")
    suspend fun getBanners(
        @Query("platformCodename") platformCodename: String,
        @Query("slotCodename") slotCodename: String,
        @Query("token") token: String? = null,
    ): InsysGoGetBannersResponse
}
