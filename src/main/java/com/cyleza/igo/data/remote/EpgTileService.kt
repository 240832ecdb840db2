/*
 * Retrofit interface for EPG tile queries. One GET reads what is on TV now, and the POSTs send
 * their filter object as the request body to fetch program tiles, channel tiles and the days that
 * have tiles.
 */
package com.cyleza.igo.data.remote

import com.cyleza.igo.data.remote.dto.FilterChannelTilesArgs
import com.cyleza.igo.data.remote.dto.FilterChannelTilesResponse
import com.cyleza.igo.data.remote.dto.FilterNowOnTvTilesResponse
import com.cyleza.igo.data.remote.dto.FilterProgramTilesArgs
import com.cyleza.igo.data.remote.dto.FilterProgramTilesResponse
import com.cyleza.igo.data.remote.dto.GetTilesAvailableDaysArgs
import com.cyleza.igo.data.remote.dto.GetTilesAvailableDaysResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Service class for Catalog Functions.
 */
interface EpgTileService {

    /**
     * token and collectionCodename default to null, so callers that omit them drop those query
     * parameters from the URL.
     */
    @GET("v1/EpgTile/FilterNowOnTvTiles")
    suspend fun filterNowOnTvTiles(
        @Query("platformCodename") platformCodename: String,
        @Query("token") token: String? = null,
        @Query("collectionCodename") collectionCodename: String? = null
    ): FilterNowOnTvTilesResponse

    /**
     * The filter criteria travel in the body, so the URL carries no query string.
     */
    @POST("v1/EpgTile/FilterProgramTiles")
    suspend fun filterProgramTiles(
        @Body args: FilterProgramTilesArgs
    ): FilterProgramTilesResponse

    @POST("v1/EpgTile/FilterChannelTiles")
    suspend fun filterChannelTiles(
        @Body args: FilterChannelTilesArgs
    ): FilterChannelTilesResponse

    /**
     * Uses the same body-based pattern, returning the days for which tiles are available.
     */
    @POST("v1/EpgTile/GetAvailableDays")
    suspend fun getAvailableDays(
        @Body args: GetTilesAvailableDaysArgs
    ): GetTilesAvailableDaysResponse
}
