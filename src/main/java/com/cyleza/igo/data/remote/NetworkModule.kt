/*
 * Builds the networking singletons for Dagger: one OkHttpClient, one Retrofit that uses it, and a
 * Retrofit proxy for each service interface. provideOkHttpClient stores the injected Settings in
 * this object's field, and setApiUrl and apiUrl() read that field afterwards. provideRetrofit
 * takes the client as a parameter, so Dagger builds the client first, and that must happen before
 * provideRetrofit calls apiUrl() for the base URL. All JSON goes through one Moshi that has date
 * adapters and a fallback for enums.
 */
package com.cyleza.igo.data.remote

import android.content.Context
import com.cyleza.igo.data.remote.adapters.IntToEnumSafeJsonAdapter
import com.cyleza.igo.data.remote.adapters.LocalDateTimeAdapter
import com.cyleza.igo.data.remote.adapters.SerializeNullAdapterFactory
import com.cyleza.igo.data.remote.adapters.ZonedDateTimeAdapter
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.Settings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import javax.inject.Singleton

/**
 * The HTTP client, Retrofit and the services. The API URL is the app's setting (Settings.apiUrl),
 * host only: paths starting with "/" and relative ones then resolve to the same place. Every
 * request goes to the current API URL, so an override (setApiUrl) applies at once, except a
 * request tagged [IGNORE_API_URL_OVERRIDE], which keeps its own absolute URL.
 */
@Module
object NetworkModule {

    const val IGNORE_API_URL_OVERRIDE = "ignore_api_url_override"

    /**
     * This is null until provideOkHttpClient runs; until then setApiUrl does nothing and apiUrl()
     * throws.
     */
    private var settings: Settings? = null

    /**
     * Points every later request at [apiUrl] (stored in Settings.apiUrl).
     */
    fun setApiUrl(apiUrl: String) {
        settings?.apiUrl = apiUrl
    }

    /**
     * The URL is parsed on each call, and a malformed stored URL makes toHttpUrl throw
     * IllegalArgumentException.
     */
    private fun apiUrl(): HttpUrl =
        settings?.apiUrl?.toHttpUrl() ?: throw IllegalStateException("Settings.apiUrl is not set")

    @Singleton
    @Provides
    fun provideOkHttpClient(
        @ApplicationContext context: Context,
        device: Device,
        settings: Settings
    ): OkHttpClient {
        this.settings = settings
        return OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                // Only a String tag equal to the constant skips the rewrite. Untagged requests,
                // and requests tagged with any other String, are redirected.
                if (request.tag(String::class.java) == IGNORE_API_URL_OVERRIDE) {
                    chain.proceed(request)
                } else {
                    val api = apiUrl()
                    // Only the scheme, host and port are swapped; path and query stay. A request
                    // for https, host A, port 443, path /v1/tiles, under an API URL of http, host
                    // B, port 8080, goes to http, host B, port 8080, path /v1/tiles.
                    val url = request.url.newBuilder().scheme(api.scheme).host(api.host).port(api.port).build()
                    chain.proceed(request.newBuilder().url(url).build())
                }
            }
            .build()
    }

    @Singleton
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // Moshi consults the adapters added here in order, before its built-in ones. So the enum
        // factory below replaces Moshi's name-based enum handling for unannotated enums.
        val moshi = Moshi.Builder()
            .add(LocalDateTimeAdapter())
            .add(ZonedDateTimeAdapter())
            .add(SerializeNullAdapterFactory)
            .add(JsonAdapter.Factory { type, annotations, _ ->
                val rawType = Types.getRawType(type)
                // Returning null declines the type and leaves annotated enums and every non-enum
                // to the other adapters.
                if (annotations.isEmpty() && rawType.isEnum) enumAdapter(rawType) else null
            })
            .build()
        // Retrofit rejects a base URL whose path does not end in a slash; a host-only URL has path
        // / and passes.
        return Retrofit.Builder()
            .baseUrl(apiUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    /**
     * The isEnum check in the factory above makes this cast hold. nullSafe reads and writes JSON
     * null as null, so the wrapped adapter never sees null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Enum<T>> enumAdapter(rawType: Class<*>): JsonAdapter<T> =
        IntToEnumSafeJsonAdapter(rawType as Class<T>).nullSafe()

    /**
     * Each service below is a proxy made by the one Retrofit, so all of them share the client and
     * its URL rewriting.
     */
    @Singleton
    @Provides
    fun provideAuthenticationService(retrofit: Retrofit): AuthenticationService =
        retrofit.create(AuthenticationService::class.java)

    @Singleton
    @Provides
    fun provideBannerService(retrofit: Retrofit): BannerService = retrofit.create(BannerService::class.java)

    @Singleton
    @Provides
    fun provideBootstrapService(retrofit: Retrofit): BootstrapService =
        retrofit.create(BootstrapService::class.java)

    @Singleton
    @Provides
    fun provideDevicesService(retrofit: Retrofit): DevicesService = retrofit.create(DevicesService::class.java)

    @Singleton
    @Provides
    fun provideEpgTileService(retrofit: Retrofit): EpgTileService = retrofit.create(EpgTileService::class.java)

    @Singleton
    @Provides
    fun providePageService(retrofit: Retrofit): PageService = retrofit.create(PageService::class.java)

    @Singleton
    @Provides
    fun providePlayerService(retrofit: Retrofit): PlayerService = retrofit.create(PlayerService::class.java)

    @Singleton
    @Provides
    fun providePlaylistService(retrofit: Retrofit): PlaylistService = retrofit.create(PlaylistService::class.java)

    @Singleton
    @Provides
    fun providePvrService(retrofit: Retrofit): PvrService = retrofit.create(PvrService::class.java)

    @Singleton
    @Provides
    fun provideTileService(retrofit: Retrofit): TileService = retrofit.create(TileService::class.java)

    @Singleton
    @Provides
    fun provideTransactionService(retrofit: Retrofit): TransactionService =
        retrofit.create(TransactionService::class.java)

    @Singleton
    @Provides
    fun provideUserProfileService(retrofit: Retrofit): UserProfileService =
        retrofit.create(UserProfileService::class.java)
}
