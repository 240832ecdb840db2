/*
 * Wires the data layer for Dagger: each provider builds one repository, or the token validity
 * handler, from DAOs, remote services, shared utilities and other repositories, and returns it
 * behind its interface. Callers therefore depend only on the interface types. Most providers are
 * @Singleton, so every consumer shares one instance and whatever state it holds. The playback and
 * search repositories and both extension providers are unscoped and yield a fresh object per
 * injection. Dagger derives the build order from the parameter lists: for example UI state before
 * assets, assets before EPG, EPG before sections, and sections before pages and user profiles.
 */
package com.cyleza.igo.data

import android.content.Context

import com.cyleza.igo.coroutines.ApplicationScope
import com.cyleza.igo.data.local.dao.AgreementDao
import com.cyleza.igo.data.local.dao.AssetDao
import com.cyleza.igo.data.local.dao.BannerDao
import com.cyleza.igo.data.local.dao.ChannelDao
import com.cyleza.igo.data.local.dao.PageDao
import com.cyleza.igo.data.local.dao.ProgramDao
import com.cyleza.igo.data.local.dao.ProgramsForChannelDao
import com.cyleza.igo.data.local.dao.RecommendationListDao
import com.cyleza.igo.data.local.dao.RecommendationTileDao
import com.cyleza.igo.data.local.dao.SectionDao
import com.cyleza.igo.data.local.dao.TileDao
import com.cyleza.igo.data.local.dao.UserDao
import com.cyleza.igo.data.local.dao.UserRightDao
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.remote.AuthenticationService
import com.cyleza.igo.data.remote.BannerService
import com.cyleza.igo.data.remote.BootstrapService
import com.cyleza.igo.data.remote.DevicesService
import com.cyleza.igo.data.remote.EpgTileService
import com.cyleza.igo.data.remote.PageService
import com.cyleza.igo.data.remote.PlayerService
import com.cyleza.igo.data.remote.PlaylistService
import com.cyleza.igo.data.remote.PvrService
import com.cyleza.igo.data.remote.TileService
import com.cyleza.igo.data.remote.TransactionService
import com.cyleza.igo.data.remote.UserProfileService
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.Extension
import com.cyleza.igo.utils.IDummyExtension
import com.cyleza.igo.utils.IFailure
import com.cyleza.igo.utils.Settings
import com.cyleza.igo.utils.TokenValidityHandler

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Optional

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

/**
 * A Kotlin object, so Dagger calls the provider functions without creating a module instance; it
 * keeps no state of its own.
 */
@Module
object RepositoryModule {
    /**
     * Shared asset repository that depends only on utilities, two DAOs and the UI state
     * repository; seven other providers here inject it, so they all see the same instance.
     */
    @Singleton
    @Provides
    fun provideAssetRepository(
        @ApplicationContext context: Context,
        device: Device,
        settings: Settings,
        uiStateRepository: IUIStateRepository,
        tileService: TileService,
        assetDao: AssetDao,
        programDao: ProgramDao
    ): IAssetRepository = AssetRepository(context, device, settings, uiStateRepository, tileService, assetDao, programDao)

    /**
     * Uses no other repository, so it sits at the bottom of the graph; playback, recordings,
     * section, user profile and TokenValidityHandler all inject this single instance.
     */
    @Singleton
    @Provides
    fun provideAuthenticationRepository(
        @ApplicationContext context: Context,
        device: Device,
        settings: Settings,
        authenticationService: AuthenticationService,
        userDao: UserDao
    ): IAuthenticationRepository = AuthenticationRepository(context, device, settings, authenticationService, userDao)

    /**
     * Built from the banner service and UserDao; no other provider in this module injects
     * IBannerRepository.
     */
    @Singleton
    @Provides
    fun provideBannerRepository(
        @ApplicationContext context: Context,
        device: Device,
        bannerService: BannerService,
        userDao: UserDao
    ): IBannerRepository = BannerRepository(context, device, bannerService, userDao)

    /**
     * Declared internal, so only this Kotlin module can call it directly, while Dagger still
     * supplies the binding. It gathers twenty dependencies, among them the page, EPG and settings
     * repositories and the configuration extension. Playback and search inject it, so it is
     * created before either of them.
     */
    @Singleton
    @Provides
    internal fun provideConfigurationRepository(
        @ApplicationScope applicationScope: CoroutineScope,
        @ApplicationContext context: Context,
        device: Device,
        settings: Settings,
        dummyExtension: IDummyExtension,
        configurationExtension: IConfigurationExtension,
        assetRepository: IAssetRepository,
        geolocationRepository: IGeolocationRepository,
        uiStateRepository: IUIStateRepository,
        settingsRepository: ISettingsRepository,
        pageRepository: IPageRepository,
        epgRepository: IEpgRepository,
        bootstrapService: BootstrapService,
        tileService: TileService,
        epgTileService: EpgTileService,
        sectionDao: SectionDao,
        tileDao: TileDao,
        assetDao: AssetDao,
        tokenValidityHandler: TokenValidityHandler,
        userDao: UserDao
    ): IConfigurationRepository = ConfigurationRepository(
        applicationScope, context, device, settings, dummyExtension, configurationExtension,
        assetRepository, geolocationRepository, uiStateRepository, settingsRepository,
        pageRepository, epgRepository, bootstrapService, tileService, epgTileService, sectionDao,
        tileDao, assetDao, tokenValidityHandler, userDao
    )

    @Provides
    fun provideConfigurationExtension(
        @Extension customExtension: Optional<IConfigurationExtension>
    ): IConfigurationExtension {
        // Falls back to a no-op extension when no custom one is bound
        return if (customExtension.isPresent) customExtension.get()
        else object :
            IConfigurationExtension {
            // Does no work and returns null, meaning no IFailure object.
            override suspend fun preConfigure(): IFailure? {
                return null
            }

            // Same as preConfigure: no work and a null result.
            override suspend fun postConfigure(): IFailure? {
                return null
            }
        }
    }

    /**
     * Needs TokenValidityHandler, which in turn needs the authentication and UI state
     * repositories, plus the channel, program and programs-for-channel DAOs; section,
     * recordings-free consumers such as user profile and recommendation inject this shared
     * instance.
     */
    @Singleton
    @Provides
    fun provideEpgRepository(
        @ApplicationContext context: Context,
        device: Device,
        settings: Settings,
        assetRepository: IAssetRepository,
        uiStateRepository: IUIStateRepository,
        tokenValidityHandler: TokenValidityHandler,
        epgTileService: EpgTileService,
        assetDao: AssetDao,
        channelDao: ChannelDao,
        programDao: ProgramDao,
        programsForChannelDao: ProgramsForChannelDao,
        userDao: UserDao
    ): IEpgRepository = EpgRepository(
        context, device, settings, assetRepository, uiStateRepository, tokenValidityHandler,
        epgTileService, assetDao, channelDao, programDao, programsForChannelDao, userDao
    )

    /**
     * Has no dependencies, so it is built with its no-argument constructor and shared.
     */
    @Singleton
    @Provides
    fun provideGeolocationRepository(): IGeolocationRepository = GeolocationRepository()

    /**
     * Depends on the section repository, so building it pulls in the asset, authentication, EPG,
     * recordings and UI state repositories that sections need.
     */
    @Singleton
    @Provides
    fun providePageRepository(
        @ApplicationContext context: Context,
        sectionRepository: ISectionRepository,
        pageDao: PageDao
    ): IPageRepository = PageRepository(context, sectionRepository, pageDao)

    @Provides
    fun providePlaybackRepository(
        @ApplicationScope applicationScope: CoroutineScope,
        @ApplicationContext context: Context,
        device: Device,
        settings: Settings,
        assetRepository: IAssetRepository,
        configurationRepository: IConfigurationRepository,
        playbackExtension: IPlaybackExtension,
        uiStateRepository: IUIStateRepository,
        userProfileRepository: IUserProfileRepository,
        authenticationRepository: IAuthenticationRepository,
        tokenValidityHandler: TokenValidityHandler,
        playerService: PlayerService,
        assetDao: AssetDao,
        userDao: UserDao,
        devicesService: DevicesService
    ): IPlaybackRepository {
        // applicationScope is the @ApplicationScope coroutine scope, so work launched on it is
        // tied to that scope rather than to this unscoped instance.
        return PlaybackRepository(
            applicationScope, context, device, settings, assetRepository,
            configurationRepository, playbackExtension, uiStateRepository, userProfileRepository,
            authenticationRepository, tokenValidityHandler, playerService, assetDao, userDao, devicesService
        )
    }

    @Provides
    fun providePlaybackExtension(
        @Extension customExtension: Optional<IPlaybackExtension>
    ): IPlaybackExtension {
        // Falls back to a no-op extension when no custom one is bound
        return if (customExtension.isPresent) customExtension.get()
        else object : IPlaybackExtension {
            // Leaves the asset untouched, so no VMAP URL is configured by default.
            override fun configureVmapUrl(asset: Asset) {}
        }
    }

    /**
     * Shared recordings repository backed by PvrService; the section and user profile repositories
     * inject it, so a direct dependency back on either would form a cycle that Dagger rejects.
     */
    @Singleton
    @Provides
    fun provideRecordingsRepository(
        @ApplicationContext context: Context,
        assetRepository: IAssetRepository,
        authenticationRepository: IAuthenticationRepository,
        uiStateRepository: IUIStateRepository,
        pvrService: PvrService,
        assetDao: AssetDao,
        tokenValidityHandler: TokenValidityHandler,
        device: Device,
        userDao: UserDao,
        settings: Settings
    ): IRecordingsRepository = RecordingsRepository(
        context,
        assetRepository,
        authenticationRepository,
        uiStateRepository,
        pvrService,
        assetDao,
        tokenValidityHandler,
        device,
        userDao,
        settings
    )

    /**
     * Unscoped, so each injection gets a new SearchRepository; it needs the configuration and user
     * profile singletons, so both exist before the first search instance.
     */
    @Provides
    fun provideSearchRepository(
        @ApplicationContext context: Context,
        device: Device,
        configurationRepository: IConfigurationRepository,
        userProfileRepository: IUserProfileRepository,
        tileService: TileService,
        sectionDao: SectionDao,
        settings: Settings,
        tokenValidityHandler: TokenValidityHandler
    ): ISearchRepository = SearchRepository(
        context,
        device,
        configurationRepository,
        userProfileRepository,
        tileService,
        sectionDao,
        settings,
        tokenValidityHandler
    )

    /**
     * Shared section repository that depends on the asset, authentication, EPG, recordings and UI
     * state repositories and is injected into the page and user profile repositories, so changes
     * to its dependencies affect both.
     */
    @Singleton
    @Provides
    fun provideSectionRepository(
        @ApplicationScope applicationScope: CoroutineScope,
        @ApplicationContext context: Context,
        device: Device,
        settings: Settings,
        assetRepository: IAssetRepository,
        authenticationRepository: IAuthenticationRepository,
        epgRepository: IEpgRepository,
        recordingsRepository: IRecordingsRepository,
        uiStateRepository: IUIStateRepository,
        tokenValidityHandler: TokenValidityHandler,
        pageService: PageService,
        assetDao: AssetDao,
        bannerDao: BannerDao,
        sectionDao: SectionDao,
        tileDao: TileDao,
        userDao: UserDao
    ): ISectionRepository = SectionRepository(
        applicationScope, context, device, settings, assetRepository, authenticationRepository,
        epgRepository, recordingsRepository, uiStateRepository, tokenValidityHandler,
        pageService, assetDao, bannerDao, sectionDao, tileDao, userDao
    )

    /**
     * Settings comes before context here, matching SettingsRepository's constructor rather than
     * the context-first order used by the other providers.
     */
    @Singleton
    @Provides
    fun provideSettingsRepository(
        settings: Settings,
        @ApplicationContext context: Context,
        device: Device,
        epgTileService: EpgTileService,
    ): ISettingsRepository = SettingsRepository(settings, context, device, epgTileService)

    /**
     * Depends on the user profile repository, so creating it also builds that chain, including the
     * section, recordings and EPG repositories.
     */
    @Singleton
    @Provides
    fun provideTransactionRepository(
        @ApplicationScope applicationScope: CoroutineScope,
        @ApplicationContext context: Context,
        device: Device,
        settings: Settings,
        tokenValidityHandler: TokenValidityHandler,
        transactionService: TransactionService,
        userProfileRepository: IUserProfileRepository,
        uiStateRepository: IUIStateRepository
    ): ITransactionRepository = TransactionRepository(
        applicationScope, context, device, settings, tokenValidityHandler,
        transactionService, userProfileRepository, uiStateRepository
    )

    /**
     * Needs only the application coroutine scope, yet nine providers here inject it; as a
     * singleton, all of them share one UI state instance.
     */
    @Singleton
    @Provides
    fun provideUIStateRepository(@ApplicationScope applicationScope: CoroutineScope): IUIStateRepository =
        UIStateRepository(applicationScope)

    /**
     * Needs the asset, authentication, section, recordings, UI state and EPG repositories, and is
     * injected by the playback, search and transaction providers. Nineteen arguments are passed
     * positionally in the same order they are declared.
     */
    @Singleton
    @Provides
    fun provideUserProfileRepository(
        @ApplicationScope applicationScope: CoroutineScope,
        @ApplicationContext context: Context,
        device: Device,
        assetRepository: IAssetRepository,
        authenticationRepository: IAuthenticationRepository,
        sectionRepository: ISectionRepository,
        recordingsRepository: IRecordingsRepository,
        uiStateRepository: IUIStateRepository,
        epgRepository: IEpgRepository,
        userProfileService: UserProfileService,
        playlistService: PlaylistService,
        agreementDao: AgreementDao,
        assetDao: AssetDao,
        userRightDao: UserRightDao,
        sectionDao: SectionDao,
        userDao: UserDao,
        tokenValidityHandler: TokenValidityHandler,
        settings: Settings,
        programDao: ProgramDao
    ): IUserProfileRepository = UserProfileRepository(
        applicationScope,
        context,
        device,
        assetRepository,
        authenticationRepository,
        sectionRepository,
        recordingsRepository,
        uiStateRepository,
        epgRepository,
        userProfileService,
        playlistService,
        agreementDao,
        assetDao,
        userRightDao,
        sectionDao,
        userDao,
        tokenValidityHandler,
        settings,
        programDao
    )

    /**
     * Takes no Context or remote service: it combines the two recommendation DAOs with the asset
     * and EPG repositories and Settings.
     */
    @Singleton
    @Provides
    fun provideRecommendationRepository(
        settings: Settings,
        recommendationListDao: RecommendationListDao,
        recommendationTileDao: RecommendationTileDao,
        assetRepository: IAssetRepository,
        epgRepository: IEpgRepository,
    ): IRecommendationRepository = RecommendationRepository(
        settings, recommendationListDao, recommendationTileDao, assetRepository, epgRepository
    )

    /**
     * Depends on the authentication repository, which does not take it back, so there is no cycle;
     * eight repository providers here inject this single handler. Context is passed last, matching
     * TokenValidityHandler's constructor order.
     */
    @Singleton
    @Provides
    fun provideTokenValidityHandler(
        @ApplicationContext context: Context,
        settings: Settings,
        authenticationRepository: IAuthenticationRepository,
        uiStateRepository: IUIStateRepository
    ): TokenValidityHandler = TokenValidityHandler(
        settings,
        authenticationRepository,
        uiStateRepository,
        context
    )
}
