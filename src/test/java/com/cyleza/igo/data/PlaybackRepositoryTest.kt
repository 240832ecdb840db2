/*
 * Drives the playback repository against a local server: acquiring a film and a live channel, the
 * progress pings guarded by the cap signature, stopping, and a session revoked by newer ones. The
 * fixture logs user 1001 in and waits for the profile to settle. It then sets the device name, the
 * server's cap secret and a zero refresh delay before building the repository, so every test
 * starts signed in. Failures passed to the setupCap callback are collected in errors, and each
 * test compares them at its end.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.local.DatabaseModule
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.remote.NetworkModule
import com.cyleza.igo.data.remote.dto.ConnectionType
import com.cyleza.igo.data.remote.dto.GeneralDeviceType
import com.cyleza.igo.data.remote.dto.RegisterDeviceArgs
import com.cyleza.igo.utils.DrmScheme
import com.cyleza.igo.utils.IFailure
import com.cyleza.igo.utils.PlaybackErrors
import com.cyleza.igo.utils.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.PlayerArea
import java.net.URL
import java.net.URLEncoder
import java.util.Collections

/**
 * PlaybackRepository as RepositoryModule.providePlaybackRepository builds it, over the other repositories as
 * that module builds them, against the stub server, with anna (user 1001) logged in.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackRepositoryTest {
    private val backend = Backend()
    private val repositories = Repositories(backend)
    private val userDao = DatabaseModule.provideUserDao(backend.db)
    private val assetDao = DatabaseModule.provideAssetDao(backend.db)
    /**
     * Runs after repositories and userDao are initialised, in declaration order. Logging in and
     * waiting up to ten seconds for isAuthenticated to leave null means the token read here is the
     * one issued at login.
     */
    private val token = runBlocking {
        repositories.authenticationRepository.logInWithCredentials("anna", "anna-secret")
        withTimeout(10_000) { repositories.userProfileRepository.isAuthenticated.first { it != null } }
        userDao.getUser()!!.token!!
    }
    /**
     * Synchronized so the setupCap callback can add to it from any thread while the test reads it.
     */
    private val errors = Collections.synchronizedList(mutableListOf<IFailure>())

    private val repository: IPlaybackRepository = with(backend) {
        // A TV has a name in its settings; Robolectric's has none.
        android.provider.Settings.Global.putString(context.contentResolver, android.provider.Settings.Global.DEVICE_NAME, "Living room")
        // The repository signs with the secret the server seeded for its player area. The mismatch
        // test overwrites it to break the signature.
        settings.capSecret = server.seed("player")["CapSecret"] as String
        // Zero, so the continue-watching refresh after stop starts at once and the five-second
        // wait in the progress test is enough.
        settings.refreshContinuablesAfterPlayerClosedDelay = 0
        PlaybackRepository(scope, context, device, settings, repositories.assetRepository, repositories.configurationRepository,
            object : IPlaybackExtension { override fun configureVmapUrl(asset: Asset) {} }, uiStateRepository,
            repositories.userProfileRepository, repositories.authenticationRepository, repositories.tokenValidityHandler,
            NetworkModule.providePlayerService(retrofit), assetDao, userDao, NetworkModule.provideDevicesService(retrofit))
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun anUnregisteredDeviceIsRegisteredThenAFilmAndALiveChannelAreAcquiredWithTheirStreams() = runBlocking {
        // For a film the result is Success with a null value, and the stream address is written to
        // the stored asset instead. The device was not registered yet, so this call must also
        // register it.
        assertEquals(Result.Success(null), repository.acquireContent("vod.1"))
        val stream = assetDao.asset("vod.1").first()!!.videoUri!!
        // The stream is really fetched. The manifest must be an MPD document, and a segment
        // resolved relative to it must have exactly the expected byte length.
        assertTrue(URL(stream).readText().contains("<MPD"))
        assertEquals(6145, URL(URL(stream), "segment.m4s").readBytes().size)
        // Registering again with the same token and device id must report the device as not new,
        // which proves acquireContent registered it above.
        val again = NetworkModule.provideDevicesService(backend.retrofit).registerDevice(RegisterDeviceArgs("android-tv", token,
            backend.device.id, null, null, GeneralDeviceType.TV, null, null, null, ConnectionType.Unknown, false))
        assertFalse(again.isNew)

        backend.settings.drmScheme = DrmScheme.Widevine
        // With the Widevine scheme set, the live channel returns licence data whose server address
        // ends with the user's token, URL-encoded.
        val licence = (repository.acquireContent("chn.2") as Result.Success).value!!
        assertEquals("https://licence.example.org/widevine?BrandGuid=5f2a8c1e-7d4b-4e1a-9c3f-2b6d8e0a4f71&userToken=" +
            URLEncoder.encode(token, "UTF-8"), licence.licenseServerUri)
    }

    @Test
    fun pingsStoreTheProgressThatContinueWatchingThenReturns() = runBlocking {
        repository.acquireContent("vod.1")
        // The position provider always answers 754 seconds, and errors receives any ping failure.
        repository.setupCap({ 754 }, errors::add)
        repository.handlePlayAsync()
        // The ping sent on play stores the provider's 754 seconds at the server, under user 1001
        // and the film's codename.
        assertEquals(754, backend.server.area<PlayerArea>().progress(1001)["the-long-road"]!!.progressSeconds)

        // Stopping sends the last position, then refreshes continue watching, which writes it to the film.
        repository.setPlaybackProgressWhileDestroying(800)
        repository.handleStopAsync()
        // Polls the stored film until its progress reads 800. The continue-watching refresh runs
        // asynchronously, so a single read here could still see the old value.
        withTimeout(5_000) { assetDao.asset("vod.1").first { it?.watchProgress == 800 } }
        // Neither the pings nor the stop may have reported a failure.
        assertEquals(emptyList<IFailure>(), errors)
    }

    @Test
    fun aSignatureThatDoesNotMatchTheCapSecretRefusesPlaybackAndItsPings() = runBlocking {
        repository.acquireContent("vod.1")
        repository.setupCap({ 10 }, errors::add)
        // Changed after setupCap, so the signature the repository computes no longer matches the
        // secret the server seeded.
        backend.settings.capSecret = "another secret"
        repository.handlePlayAsync()
        // Exactly one capAuthFailed error, and no progress stored for the film, so the refused
        // signature stops the ping before the server writes anything.
        assertEquals(listOf(PlaybackErrors.capAuthFailed(context = backend.context)), errors)
        assertEquals(null, backend.server.area<PlayerArea>().progress(1001)["the-long-road"])

        // Acquiring the same film again now fails with capInitError, so the refusal outlasts the
        // failed play.
        assertEquals(Result.Failure(PlaybackErrors.capInitError(context = backend.context)), repository.acquireContent("vod.1"))
    }

    @Test
    fun aSessionRevokedByNewerOnesEndsPlayback() = runBlocking {
        repository.acquireContent("vod.1")
        repository.setupCap({ 10 }, errors::add)
        val playerService = NetworkModule.providePlayerService(backend.retrofit)
        // Two more sessions for the same user and device, acquired directly at the server, come
        // after this repository's session. The ping on play is then answered as revoked, and
        // exactly that error is reported.
        listOf("harbour-town-s1e1", "harbour-town-s1e2").forEach { playerService.acquireContent("android-tv", it, token, backend.device.id) }
        repository.handlePlayAsync()
        assertEquals(listOf(PlaybackErrors.sessionRevoked(context = backend.context)), errors)
    }
}
