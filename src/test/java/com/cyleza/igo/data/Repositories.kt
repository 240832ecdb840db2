/*
 * Builds the app's repository graph by hand for tests, in the order the constructors need it.
 * Services and DAOs come first, from the Backend's Retrofit and database. Next come the asset and
 * authentication repositories, the token validity handler over them, and then the repositories
 * that take those. All repositories built here share the Backend's context, database, Retrofit
 * client and UI state, so what one writes the others read. The last three are lazy, and reading
 * searchRepository builds both the configuration and user profile repositories.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.local.DatabaseModule
import com.cyleza.igo.data.remote.NetworkModule
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.ExtensionModule
import com.cyleza.igo.utils.IFailure
import com.cyleza.igo.utils.Settings
import com.cyleza.igo.utils.TokenValidityHandler
import java.util.Optional

/**
 * The repositories as RepositoryModule's provide methods build them (same classes, same arguments),
 * over a Backend; the device and settings may be others than the backend's. The configuration
 * repository starts configuring when it is built, so it is built when first used.
 */
class Repositories(backend: Backend, device: Device = backend.device, settings: Settings = backend.settings) {
    private val context = backend.context
    private val db = backend.db
    private val retrofit = backend.retrofit
    private val uiStateRepository = backend.uiStateRepository
    /**
     * Each service and DAO is made once and handed to every repository below that needs it.
     */
    private val tileService = NetworkModule.provideTileService(retrofit)
    private val epgTileService = NetworkModule.provideEpgTileService(retrofit)
    private val assetDao = DatabaseModule.provideAssetDao(db)
    private val programDao = DatabaseModule.provideProgramDao(db)
    private val sectionDao = DatabaseModule.provideSectionDao(db)
    private val tileDao = DatabaseModule.provideTileDao(db)
    private val userDao = DatabaseModule.provideUserDao(db)

    /**
     * Built first, because most of the repositories below take it.
     */
    val assetRepository: IAssetRepository = AssetRepository(context, device, settings, uiStateRepository, tileService, assetDao, programDao)
    val authenticationRepository: IAuthenticationRepository = AuthenticationRepository(context, device, settings,
        NetworkModule.provideAuthenticationService(retrofit), userDao)
    /**
     * Must follow the authentication repository, which it takes. The epg, recordings, section,
     * configuration, user profile and search repositories all receive this one instance.
     */
    val tokenValidityHandler = TokenValidityHandler(settings, authenticationRepository, uiStateRepository, context)
    val epgRepository: IEpgRepository = EpgRepository(context, device, settings, assetRepository, uiStateRepository,
        tokenValidityHandler, epgTileService, assetDao, DatabaseModule.provideChannelDao(db), programDao,
        DatabaseModule.provideProgramsForChannelDao(db), userDao)
    /**
     * Private, because tests reach it only through the section and user profile repositories that
     * take it.
     */
    private val recordingsRepository = RecordingsRepository(context, assetRepository, authenticationRepository,
        uiStateRepository, NetworkModule.providePvrService(retrofit), assetDao, tokenValidityHandler, device, userDao, settings)
    /**
     * Takes the epg and recordings repositories, so it comes after them. The page repository, in
     * turn, takes it.
     */
    val sectionRepository: ISectionRepository = SectionRepository(backend.scope, context, device, settings,
        assetRepository, authenticationRepository, epgRepository, recordingsRepository, uiStateRepository,
        tokenValidityHandler, NetworkModule.providePageService(retrofit), assetDao, DatabaseModule.provideBannerDao(db),
        sectionDao, tileDao, userDao)
    val pageRepository: IPageRepository = PageRepository(context, sectionRepository, DatabaseModule.providePageDao(db))

    /**
     * Its arguments include the page and epg repositories, which are eager fields, so they already
     * exist when this is first read.
     */
    val configurationRepository: IConfigurationRepository by lazy {
        ConfigurationRepository(backend.scope, context, device, settings,
            ExtensionModule.provideDummyExtension(Optional.empty()), NoConfigurationExtension, assetRepository,
            GeolocationRepository(), uiStateRepository, SettingsRepository(settings, context, device, epgTileService),
            pageRepository, epgRepository, NetworkModule.provideBootstrapService(retrofit), tileService, epgTileService,
            sectionDao, tileDao, assetDao, tokenValidityHandler, userDao)
    }

    /**
     * Gets the same section, recordings and epg instances as the rest of the graph, not new ones,
     * and starts only when first read.
     */
    val userProfileRepository: IUserProfileRepository by lazy {
        UserProfileRepository(backend.scope, context, device, assetRepository,
            authenticationRepository, sectionRepository, recordingsRepository, uiStateRepository, epgRepository,
            NetworkModule.provideUserProfileService(retrofit), NetworkModule.providePlaylistService(retrofit),
            DatabaseModule.provideAgreementDao(db), assetDao, DatabaseModule.provideUserRightDao(db), sectionDao,
            userDao, tokenValidityHandler, settings, programDao)
    }

    /**
     * Reading this first forces the configuration and user profile repositories to be built, and
     * so starts configuration.
     */
    val searchRepository: ISearchRepository by lazy {
        SearchRepository(context, device, configurationRepository, userProfileRepository, tileService, sectionDao,
            settings, tokenValidityHandler)
    }

    /** RepositoryModule.provideConfigurationExtension's answer when no extension is bound. */
    private object NoConfigurationExtension : IConfigurationExtension {
        /**
         * Both hooks return null, which reads as no failure, so configuration goes ahead without
         * any extension step.
         */
        override suspend fun preConfigure(): IFailure? = null
        override suspend fun postConfigure(): IFailure? = null
    }
}
