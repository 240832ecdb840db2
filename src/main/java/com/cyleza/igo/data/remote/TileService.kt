package com.cyleza.igo.data.remote

import com.cyleza.igo.data.remote.dto.GetRecommendationTilesResponse
import com.cyleza.igo.data.remote.dto.GetSeriesDetailsResponse
import com.cyleza.igo.data.remote.dto.GetTilesArgs
import com.cyleza.igo.data.remote.dto.GetTilesResponse
import com.cyleza.igo.data.remote.dto.SearchResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit service for the tile endpoints.
 */
interface TileService {

    /**
     * POST /v1/Tile/GetTiles/ — tile list restricted by default to the fields needed for EPG assets.
     * See [GetTilesArgs] for the request body.
     */
    @POST("v1/Tile/GetTiles/")
    suspend fun getEpgAssetTiles(
        @Body args: GetTilesArgs,
        @Query("\$fields") fields: String = "Tiles(Id,Type,Codename,OriginEntityId,Start,Stop,TinyDescription,Images,Title,Subtitle,SeasonNumber,EpisodeNumber,Publication,PublishDate,EndPublishDate)",
    ): GetTilesResponse

    /**
     * Search endpoint; the search text is sent as `query`.
     */
    @GET("v1/Tile/Search")
    suspend fun search(
        @Query("platformCodename") platformCodename: String,
        @Query("query") query: String,
        @Query("tokenValue") token: String? = null,
    ): SearchResponse

    /**
     * Series details endpoint.
     */
    @GET("v1/Tile/GetSeriesDetails")
    suspend fun getSeriesDetails(
        @Query("platformCodename") platformCodename: String,
        @Query("id") id: String,
        @Query("token") token: String? = null,
    ): GetSeriesDetailsResponse

    /**
     * This targets the same GetTiles path as getEpgAssetTiles, but without the trailing slash. It
     * also sends no `$fields` query, so the response is not restricted to the EPG field list that
     * getEpgAssetTiles requests. Both methods send GetTilesArgs as the JSON request body.
     */
    @POST("v1/Tile/GetTiles")
    suspend fun getTiles(@Body args: GetTilesArgs): GetTilesResponse

    /**
     * GET /v1/Tile/GetRecommendationTiles — recommendation tiles for the given tile.
     */
    @GET("v1/Tile/GetRecommendationTiles")
    suspend fun getRecommendationTiles(
        @Query("platformCodename") platformCodename: String,
        @Query("tileId") tileId: String,
        @Query("token") token: String? = null,
    ): GetRecommendationTilesResponse
}
