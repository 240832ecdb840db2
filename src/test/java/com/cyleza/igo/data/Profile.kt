package com.cyleza.igo.data

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

/**
 * The user profile repository as RepositoryModule builds it over a Backend (see Repositories), for the
 * user given (login, password) or a guest; handed out once it knows whether someone is signed in.
 */
class Profile(backend: Backend, login: Pair<String, String>? = null) {
    private val repositories = Repositories(backend)
    val assetRepository: IAssetRepository = repositories.assetRepository
    val epgRepository: IEpgRepository = repositories.epgRepository

    val userProfileRepository: IUserProfileRepository = runBlocking {
        login?.let { (name, password) -> repositories.authenticationRepository.logInWithCredentials(name, password) }
        repositories.userProfileRepository.also { withTimeout(10_000) { it.isAuthenticated.first { value -> value != null } } }
    }
}
