/*
 * Retrofit interface for user playlists. It offers a paged read of a playlist's items, POSTs that
 * add, remove or replace items, and a lookup of continue contents for given content ids.
 */
package com.cyleza.igo.data.remote

import com.cyleza.igo.data.remote.dto.GetContinueContentsResponse
import com.cyleza.igo.data.remote.dto.GetPlaylistMediaContentsResponse
import com.cyleza.igo.data.remote.dto.PlaylistMediaContentArgs
import com.cyleza.igo.data.remote.dto.PlaylistMediaContentResponse
import com.cyleza.igo.data.remote.dto.SetPlaylistMediaContentsArgs
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Service class for Catalog Functions.
 */
interface PlaylistService {

    /**
     * contentTypes is sent as one contentTypes parameter per list element; every other argument
     * here is non-null and always sent.
     */
    @GET("v1/IpottPlaylist/GetPlaylistMediaContents")
    suspend fun getPlaylist(
        @Query("platformCodename") platformCodename: String,
        @Query("token") token: String,
        @Query("playlistCodename") playlistCodename: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("contentTypes") contentTypes: List<String>
    ): GetPlaylistMediaContentsResponse

    @POST("v1/IpottPlaylist/AddMediaContent")
    suspend fun addMediaContent(@Body args: PlaylistMediaContentArgs): PlaylistMediaContentResponse

    @POST("v1/IpottPlaylist/RemoveMediaContent")
    suspend fun removeMediaContent(@Body args: PlaylistMediaContentArgs): PlaylistMediaContentResponse

    /**
     * The leading slash makes Retrofit resolve this path from the host root, whereas Add and
     * Remove above stay relative to the base URL's path.
     */
    @POST("/v1/IpottPlaylist/SetMediaContents")
    suspend fun setMediaContents(@Body args: SetPlaylistMediaContentsArgs): PlaylistMediaContentResponse

    /**
     * contentIds repeats the parameter once per id; a null includeWatched omits it.
     */
    @GET("/v1/IpottPlaylist/GetContinueContents")
    suspend fun getContinueContents(
        @Query("token") token: String,
        @Query("platformCodename") platformCodename: String,
        @Query("contentIds") contentIds: List<Int>,
        @Query("includeWatched") includeWatched: Boolean?
    ): GetContinueContentsResponse
}
