/*
 * Signs user 1001 in with credentials, stores the films and channels the profile refers to, then
 * builds the user profile repository by hand and waits until it knows whether someone is signed
 * in. The tests read what the profile refresh writes: rights, channels, favourites, locked
 * channels, progress, agreements and attributes. They also change favourites, locked channels,
 * agreements and attributes at the server and read them back. Other tests cancel refreshes
 * partway, and expire the token to see the user logged out. The repository and the test read the
 * same tables of the Backend's database.
 */
package com.cyleza.igo.data

import androidx.work.Configuration
import androidx.work.WorkManager
import com.cyleza.igo.data.local.DatabaseModule
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.UserRight
import com.cyleza.igo.data.remote.NetworkModule
import com.cyleza.igo.utils.Result
import com.cyleza.igo.utils.TokenValidityHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.AccountArea
import java.lang.reflect.Proxy
import java.time.LocalDateTime

/**
 * UserProfileRepository as RepositoryModule.provideUserProfileRepository builds it, for a user signed in
 * at the stub server (anna, 1001: premium and a rented film, favourites, a locked channel, progress).
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileRepositoryTest {
    private val backend = Backend()
    private val db = backend.db
    private val assetDao = DatabaseModule.provideAssetDao(db)
    private val userDao = DatabaseModule.provideUserDao(db)
    private val assetRepository: IAssetRepository = with(backend) {
        AssetRepository(context, device, settings, uiStateRepository, NetworkModule.provideTileService(retrofit),
            assetDao, DatabaseModule.provideProgramDao(db))
    }

    private val authenticationRepository: IAuthenticationRepository = with(backend) {
        AuthenticationRepository(context, device, settings, NetworkModule.provideAuthenticationService(retrofit), userDao)
    }

    /**
     * Login and the asset sync run before the repository exists, so its first refresh finds the
     * films and channels already stored.
     */
    private val repository: UserProfileRepository = runBlocking {
        assertEquals(LoginWithCredentialsResult.Success, authenticationRepository.logInWithCredentials("anna", "anna-secret"))
        // The contents the profile names, stored as browsing them would store them.
        assetRepository.syncAssets(assetRepository.chooseRetentionPeriod(listOf(Asset.Type.Vod)),
            listOf("vod.1", "vod.2", "vod.11", "chn.1", "chn.2", "chn.3", "chn.4")) as Result.Success
        with(backend) {
            val tokenValidityHandler = TokenValidityHandler(settings, authenticationRepository, uiStateRepository, context)
            val programDao = DatabaseModule.provideProgramDao(db)
            UserProfileRepository(scope, context, device, assetRepository, authenticationRepository,
                unused<ISectionRepository>(),
                RecordingsRepository(context, assetRepository, authenticationRepository, uiStateRepository,
                    NetworkModule.providePvrService(retrofit), assetDao, tokenValidityHandler, device, userDao, settings),
                uiStateRepository,
                EpgRepository(context, device, settings, assetRepository, uiStateRepository, tokenValidityHandler,
                    NetworkModule.provideEpgTileService(retrofit), assetDao, DatabaseModule.provideChannelDao(db), programDao,
                    DatabaseModule.provideProgramsForChannelDao(db), userDao),
                NetworkModule.provideUserProfileService(retrofit), NetworkModule.providePlaylistService(retrofit),
                DatabaseModule.provideAgreementDao(db), assetDao, DatabaseModule.provideUserRightDao(db),
                DatabaseModule.provideSectionDao(db), userDao, tokenValidityHandler, settings, programDao)
        }.also { withTimeout(10_000) { it.isAuthenticated.first { value -> value != null } } }
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Sorted, so comparisons ignore the order in which the DAO returns assets.
     */
    private suspend fun ids(assets: List<Asset>) = assets.map { it.id }.sorted()

    @Test
    fun aSignedInUsersProfileBringsRightsChannelsFavouritesLockedChannelsAndProgress() = runBlocking {
        assertEquals(true, repository.isAuthenticated.value)
        // Rights load asynchronously, and hasRights turns a throwing read of userRights into
        // false, so this polls until they can be read.
        withTimeout(5_000) { while (!repository.hasRights()) delay(20) }
        // After sorting by product codename there is one subscription with no content, then one
        // transactional right tied to the film's codename.
        assertEquals(listOf(Triple("premium-month", UserRight.Type.Subscription, null), Triple("rent-the-long-road", UserRight.Type.Transactional, "the-long-road")),
            repository.userRights.map { Triple(it.productCodename, it.productType, it.contentCodename) }.sortedBy { it.first })
        assertEquals(listOf(1, 2, 3, 4, 5, 6), repository.availableChannels.map { it.id }.sorted())
        // A channel records while the right that opens its NPVR lasts.
        assertTrue(repository.availableChannels.first { it.id == 2 }.run { npvrEnabled && npvrTo!! > LocalDateTime.now().plusDays(19) })

        // Only films count as favourites by default, so the favourite series stays out.
        assertEquals(listOf("vod.1"), ids(assetDao.favourites()))
        assertEquals(listOf("chn.2", "chn.6"), ids(repository.lockedChannels().first()))
        // The progress in seconds and the watched flag for each film. vod.11 is watched at 2700
        // seconds; the other two are not.
        val progress = assetDao.assets("vod.1", "vod.11", "vod.2").first().associate { it.id to (it.watchProgress to it.watched) }
        assertEquals(mapOf("vod.1" to (1800 to false), "vod.11" to (2700 to true), "vod.2" to (600 to false)), progress)

        assertEquals(listOf("terms", "newsletter"), repository.agreements.map { it.codename })
        // Agreements still pending after login raise the UI state's acceptance flag.
        assertTrue(backend.uiStateRepository.agreementAcceptanceRequired.value)
        assertEquals(true, repository.attributes["User_IsPdgaActive"])
    }

    @Test
    fun aRefreshCancelledAtAnyMomentOfItsRunLeavesTheRightsStored() = runBlocking {
        withTimeout(5_000) { while (!repository.hasRights()) delay(20) }
        // As a closing screen, or a newer user or minute, cancels the refresh it started.
        val rights = DatabaseModule.provideUserRightDao(db)
        // Cancels a new refresh after each delay from 0 to 100 ms in 2 ms steps, 51 runs in all.
        // Both rights must still be stored after every run, so no cancellation point may leave the
        // table emptied.
        for (millis in 0L..100L step 2) {
            // Launched on the IO dispatcher, so the refresh runs while this coroutine waits in
            // delay. cancelAndJoin returns only after the refresh has finished unwinding, so the
            // check reads a settled table.
            launch(Dispatchers.IO) { repository.refreshUserProfile() }.also { delay(millis) }.cancelAndJoin()
            assertEquals("cancelled after $millis ms", 2, rights.loadAllUserRights().first().size)
        }
    }

    @Test
    fun favouritesAndLockedChannelsAreAddedAndRemovedAtTheServer() = runBlocking {
        val laughLines = assetDao.assets("vod.2").first().single()
        // addToFavourites returns null on success, as do the other write calls below.
        assertNull(repository.addToFavourites(laughLines))
        assertEquals(listOf("vod.1", "vod.2"), ids(assetDao.favourites()))
        assertNull(repository.removeFromFavourites(assetDao.assets("vod.1").first().single()))
        assertEquals(listOf("vod.2"), ids(assetDao.favourites()))

        // Channels are named by codename here but read back as asset ids: one becomes chn.1 and
        // kids becomes chn.3.
        assertNull(repository.setLockedChannels(listOf("one", "kids")))
        assertNull(repository.refreshLockedChannels())
        assertEquals(listOf("chn.1", "chn.3"), ids(repository.lockedChannels().first()))
        assertNull(repository.removeLockedChannel("one"))
        assertNull(repository.refreshLockedChannels())
        assertEquals(listOf("chn.3"), ids(repository.lockedChannels().first()))
    }

    @Test
    fun agreementsAreAcceptedThePinIsCheckedAndAnAttributeIsSaved() = runBlocking {
        // Marks every pending agreement accepted in memory before sending them.
        repository.agreements.forEach { it.accepted = true }
        assertNull(repository.updateAgreements())
        // Nothing is left to accept after login, and the stored agreements carry the answers.
        assertEquals(emptyList<String>(), repository.agreements.map { it.codename })
        // The stored agreements also include privacy, which was not among the two pending ones,
        // and all three are accepted.
        assertEquals(mapOf("terms" to true, "newsletter" to true, "privacy" to true),
            withContext(Dispatchers.IO) { DatabaseModule.provideAgreementDao(db).loadAllAgreements() }.associate { it.codename to it.accepted })

        // The PIN is checked at the server. The right code gives Success, and the same digits with
        // the last two swapped give InvalidPin.
        assertEquals(ValidateUserPinCodeResult.Success, repository.validateUserPinCode("1234"))
        assertEquals(ValidateUserPinCodeResult.InvalidPin, repository.validateUserPinCode("1243"))

        // Returns null on success, and the in-memory attributes then hold the new value.
        assertNull(repository.updateAttributes(mapOf("User_PreferredAudioLanguage" to "de")))
        assertEquals("de", repository.attributes["User_PreferredAudioLanguage"])
    }

    @Test
    fun aRejectedTokenWithNoRefreshTokenLogsTheUserOutAndDropsTheirProfile() = runBlocking {
        // As the app's start-up does, for the guide's sync that a change of sign-in restarts.
        if (!WorkManager.isInitialized()) WorkManager.initialize(backend.context, Configuration.Builder().build())
        // From here on the server rejects the user's current token.
        backend.server.area<AccountArea>().expire(userDao.getUser()!!.token)

        // A credential log-in keeps no refresh token, so the refresh fails and the user is logged out.
        assertNotNull(repository.updateAttributes(mapOf("User_PreferredAudioLanguage" to "de")))
        // The token is cleared, but the user row stays, since getUser() still returns it.
        assertNull(userDao.getUser()!!.token)
        withTimeout(5_000) { repository.isAuthenticated.first { it == false } }
        // Channels and agreements are cleared asynchronously after logout, so this polls until
        // both are empty.
        withTimeout(5_000) { while (repository.availableChannels.isNotEmpty() || repository.agreements.isNotEmpty()) delay(20) }
        assertEquals(emptyList<UserRight>(), repository.userRights)
    }

    /**
     * True once reading userRights no longer throws.
     */
    private fun UserProfileRepository.hasRights() = runCatching { userRights }.isSuccess

    /** The section repository, which these jobs don't reach (no sections are stored), until its class is in the build. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        error("${T::class.simpleName}.${method.name} is not expected here")
    } as T
}
