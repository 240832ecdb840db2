/*
 * Retrofit interface for the calls the app makes while starting up, covering device and version
 * reporting, server time and system settings. Every method is a suspend GET whose arguments become
 * query parameters. A null argument drops its parameter from the URL, and a list such as
 * resourceCategories repeats the parameter once per element. The paths have no leading slash, so
 * Retrofit resolves them relative to the base URL's path.
 */
package com.cyleza.igo.data.remote

import com.cyleza.igo.data.remote.dto.BootstrapResponse
import com.cyleza.igo.data.remote.dto.CheckVersionResponse
import com.cyleza.igo.data.remote.dto.ConnectionType
import com.cyleza.igo.data.remote.dto.GeneralDeviceType
import com.cyleza.igo.data.remote.dto.ServerTimeResponse
import com.cyleza.igo.data.remote.dto.SystemBootstrapSettingResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Service class for bootstrap functions
 */
interface BootstrapService {

    /**
     * Sends a request to the Bootstrap method from API.
     */
    @GET("v1/InsysGoBootstrap/Bootstrap")
    suspend fun getBootstrap(
        @Query("platformCodename") platformCodename: String,
        @Query("appVersion") appVersion: String,
        @Query("connectionType") connectionType: ConnectionType,
        @Query("generalDeviceType") generalDeviceType: GeneralDeviceType,
        @Query("isJailbreakOrRooted") isJailbreakOrRooted: Boolean?,
        @Query("model") model: String,
        @Query("operatingSystem") operatingSystem: String,
        @Query("versionOs") versionOs: String,
        @Query("applicationTag") applicationTag: String?,
        @Query("resourceCategories") resourceCategories: List<String>
    ): BootstrapResponse

    /**
     * The only call here without a platform code name or any query parameter. The body is
     * converted straight to ServerTimeResponse, and a non-2xx status surfaces as an HttpException
     * thrown from the suspend call.
     */
    @GET("v1/InsysGoBootstrap/GetServerTime")
    suspend fun getServerTime(): ServerTimeResponse

    /**
     * Sends a request to the [getSystemBootstrapSetting] method from API.
     */
    @GET("v2/InsysGoBootstrap/SystemBootstrap")
    suspend fun getSystemBootstrapSetting(
        @Query("platformCodename") platformCodename: String,
        @Query("applicationTag") applicationTag: String?,
        @Query("\$fields") field: String
    ): SystemBootstrapSettingResponse

    /**
     * Sends a request to the [getVersionInfo] method from API.
     */
    @GET("v1/MobileManagement/CheckVersion")
    suspend fun getVersionInfo(
        @Query("platformCodename") platformCodename: String,
        @Query("appVersion") appVersion: String
    ): CheckVersionResponse
}
