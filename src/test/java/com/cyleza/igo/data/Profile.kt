package com.cyleza.igo.data

import com.cyleza.igo.data.local.DatabaseModule
import com.cyleza.igo.data.remote.NetworkModule
import com.cyleza.igo.utils.TokenValidityHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.lang.reflect.Proxy

/**
 * The user profile repository as RepositoryModule.provideUserProfileRepository builds it over a Backend,
 * with the EPG repository it takes, for the user given (login, password) or a guest; built once it
 * knows whether someone is signed in. The section repository is not in the build yet and is not reached.
 */
class Profile(backend: Backend, login: Pair<String, String>? = null) {
    private val db = backend.db
    private val assetDao = DatabaseModule.provideAssetDao(db)
    private val programDao = DatabaseModule.provideProgramDao(db)
    private val userDao = DatabaseModule.provideUserDao(db)
    private val context = backend.context
    private val retrofit = backend.retrofit

    val assetRepository: IAssetRepository = with(backend) {
        AssetRepository(context, device, settings, uiStateRepository, NetworkModule.provideTileService(retrofit), assetDao, programDao)
    }
    private val authenticationRepository = with(backend) {
        AuthenticationRepository(context, device, settings, NetworkModule.provideAuthenticationService(retrofit), userDao)
    }
    private val tokenValidityHandler = with(backend) { TokenValidityHandler(settings, authenticationRepository, uiStateRepository, context) }
    val epgRepository: IEpgRepository = with(backend) {
        EpgRepository(context, device, settings, assetRepository, uiStateRepository, tokenValidityHandler,
            NetworkModule.provideEpgTileService(retrofit), assetDao, DatabaseModule.provideChannelDao(db), programDao,
            DatabaseModule.provideProgramsForChannelDao(db), userDao)
    }

    val userProfileRepository: IUserProfileRepository = runBlocking {
        login?.let { (name, password) -> authenticationRepository.logInWithCredentials(name, password) }
        with(backend) {
            UserProfileRepository(scope, context, device, assetRepository, authenticationRepository,
                Proxy.newProxyInstance(ISectionRepository::class.java.classLoader, arrayOf(ISectionRepository::class.java)) { _, method, _ ->
                    error("ISectionRepository.${method.name} is not expected here")
                } as ISectionRepository,
                RecordingsRepository(context, assetRepository, authenticationRepository, uiStateRepository,
                    NetworkModule.providePvrService(retrofit), assetDao, tokenValidityHandler, device, userDao, settings),
                uiStateRepository, epgRepository,
                NetworkModule.provideUserProfileService(retrofit), NetworkModule.providePlaylistService(retrofit),
                DatabaseModule.provideAgreementDao(db), assetDao, DatabaseModule.provideUserRightDao(db),
                DatabaseModule.provideSectionDao(db), userDao, tokenValidityHandler, settings, programDao)
        }.also { withTimeout(10_000) { it.isAuthenticated.first { value -> value != null } } }
    }
}
