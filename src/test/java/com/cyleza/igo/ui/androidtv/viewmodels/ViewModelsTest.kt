/*
 * The tests build UIStateViewModel through `viewModel()` over a default GeolocationRepository, the
 * backend's UI state repository and its settings, with a fresh Backend per test that is closed
 * afterwards. The two state tests push two states and check which one is current, then set Normal
 * and call evaluateState to see the waiting state come forward. The other tests first prepare the
 * backend: they apply the server's bootstrap to the settings, sign a profile in, or set its age
 * limit. Only then do they ask a view model about an asset or the authentication state. Where no
 * user profile is needed, a proxy that throws on every call stands in for it.
 */
package com.cyleza.igo.ui.androidtv.viewmodels

import com.cyleza.igo.data.Backend
import com.cyleza.igo.data.GeolocationRepository
import com.cyleza.igo.data.IUserProfileRepository
import com.cyleza.igo.data.Profile
import com.cyleza.igo.data.SettingsRepository
import com.cyleza.igo.data.remote.NetworkModule
import com.cyleza.igo.data.remote.dto.ConnectionType
import com.cyleza.igo.data.remote.dto.GeneralDeviceType
import com.cyleza.igo.utils.LogInMethod
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.CatalogArea
import java.lang.reflect.Proxy
import java.time.ZonedDateTime

/**
 * The view models as their Hilt factories build them, over the repositories and the stub server:
 * UIStateViewModel's overlay follows the state rules, ParentalControlViewModel's age rule.
 */
@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {
    private val backend = Backend()

    private fun viewModel(userProfileRepository: IUserProfileRepository) =
        UIStateViewModel(GeolocationRepository(), userProfileRepository, backend.uiStateRepository, backend.settings)

    @After
    fun tearDown() = backend.close()

    @Test
    fun anErrorIsShownOverAnUpdateAndTheUpdateWaitsBehindIt() {
        // Any call on the user profile throws, so this test fails if pushing or evaluating these
        // states reads the profile.
        val viewModel = viewModel(unused())
        val error = UIState.Error("", "The server failed", "OK", null, null, recoverable = true)
        viewModel.pushState(error)
        // The forced update is pushed second and does not replace the error already shown; it
        // waits behind it.
        viewModel.pushState(UIState.AppUpdate(forced = true))
        assertSame(error, viewModel.currentUIState)

        // Setting Normal ends the error. evaluateState then takes up the waiting state, which is
        // compared by equality because a new AppUpdate instance is built for the check.
        viewModel.setState(UIState.Normal)
        viewModel.evaluateState()
        assertEquals(UIState.AppUpdate(forced = true), viewModel.currentUIState)
    }

    @Test
    fun aLogInComesBeforeAgreementsWhichFollowOnceTheLogInIsDone() {
        val viewModel = viewModel(unused())
        // The login is pushed before the agreements and stays current, so the agreements wait even
        // though they came last.
        viewModel.pushState(UIState.Login(LogInMethod.LOG_IN_WITH_CREDENTIALS))
        viewModel.pushState(UIState.Agreements)
        assertEquals(UIState.Login(LogInMethod.LOG_IN_WITH_CREDENTIALS), viewModel.currentUIState)

        viewModel.setState(UIState.Normal)
        viewModel.evaluateState()
        assertSame(UIState.Agreements, viewModel.currentUIState)
    }

    @Test
    fun aGuestGetsTheLandingPageWhenTheBootstrapEnablesIt() = runBlocking {
        with(backend) {
            // Fetches the bootstrap from the stub server through the backend's Retrofit, passing
            // the test device's platform, rooted flag, model and operating system.
            val bootstrap = NetworkModule.provideBootstrapService(retrofit).getBootstrap(device.platform, "1.2.0",
                ConnectionType.Unknown, GeneralDeviceType.TV, device.rooted, device.model, device.operatingSystem,
                device.operatingSystemVersion, "", listOf("atv"))
            // Applying the bootstrap to the backend's settings is what the landing-page check
            // depends on, because the view model is built over these same settings.
            SettingsRepository(settings, context, device, NetworkModule.provideEpgTileService(retrofit)).configure(bootstrap)
        }
        // This profile has no credentials, which makes it the guest the test name refers to.
        val viewModel = viewModel(Profile(backend).userProfileRepository)
        viewModel.evaluateAuthenticationState()
        assertSame(UIState.LandingPage, viewModel.currentUIState)
    }

    @Test
    fun anAssetRatedAboveTheUsersAgeLimitAsksForThePin() = runBlocking {
        // Signs the profile in with a user name and password pair that the stub server knows.
        val profile = Profile(backend, "anna" to "anna-secret")
        // As the age limit menu saves it.
        profile.userProfileRepository.updateAttributes(mapOf("User_ParentalControlMaxAge" to 7))
        val viewModel = ParentalControlViewModel(backend.context, backend.settings, backend.uiStateRepository,
            profile.userProfileRepository)

        // The first emission of each asset's flow must be non-null, or `!!` throws. With the age
        // limit set to 7, the asset rated 12 is above it and is restricted. The asset rated 7 is
        // at the limit and is not restricted.
        val rated12 = profile.assetRepository.asset("vod.1").first()!!
        val rated7 = profile.assetRepository.asset("vod.2").first()!!
        assertEquals(ParentalControl.AGE_RESTRICTED, viewModel.getRestrictionInfo(rated12, null).flags)
        assertEquals(ParentalControl.NOT_RESTRICTED, viewModel.getRestrictionInfo(rated7, null).flags)
    }

    @Test
    fun aPayPerViewProgrammeToComeOffersAnnaBuy() = runBlocking {
        // As the bootstrap sets it.
        backend.settings.inAppPurchasesEnabled = true
        val profile = Profile(backend, "anna" to "anna-secret")
        // Reading userRights fails until the profile holds them. The loop retries every 20 ms, and
        // withTimeout fails the test after 5 s.
        withTimeout(5_000) { while (runCatching { profile.userProfileRepository.userRights }.isFailure) delay(20) }
        // Picks a "Football Live" programme on the sport channel from the stub server's catalogue
        // whose start is still ahead. `first` throws if there is none.
        val match = backend.server.area<CatalogArea>().programmes("sport").first { it.title == "Football Live" && it.start > ZonedDateTime.now() }

        // With purchases enabled, rights loaded and the programme not yet started, the buy action
        // has to be visible.
        assertTrue(viewModel(profile.userProfileRepository).isBuyActionVisible(profile.assetRepository.asset(match.id).first()!!))
    }

    /**
     * Builds a java.lang.reflect.Proxy for T whose every method call throws, naming the method.
     * Reified T supplies T's class at the call site, and Proxy accepts T only if it is an
     * interface.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        error("${T::class.simpleName}.${method.name} is not expected here")
    } as T
}
