/*
 * Retrofit GETs that load a whole page by code name, or one section of it with optional paging.
 */
package com.cyleza.igo.data.remote

import com.cyleza.igo.data.remote.dto.GetPageContentResponse
import com.cyleza.igo.data.remote.dto.GetSectionContentResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Service class for Catalog Functions.
 */
interface PageService {

    /**
     * A null token omits the token parameter from the request.
     */
    @GET("v1/InsysGoPage/GetPageContent")
    suspend fun getPageContent(
        @Query("pageCodename") pageCodename: String,
        @Query("platformCodename") platformCodename: String,
        @Query("token") token: String? = null
    ): GetPageContentResponse

    /**
     * page and limit default to null, and Retrofit then sends neither parameter.
     */
    @GET("v1/InsysGoPage/GetSectionContent")
    suspend fun getSectionContent(
        @Query("platformCodename") platformCodename: String,
        @Query("sectionCodename") sectionCodename: String,
        @Query("token") token: String? = null,
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = null,
    ): GetSectionContentResponse
}
