/*
 * Drives the bootstrap Retrofit service, built through UtilsModule and NetworkModule as the app
 * builds it, against a stub server started for each test. setUp gives the package a version name
 * and points Settings.apiUrl at the stub. It then derives the device, the HTTP client and the
 * service from those settings, in that order. The tests cover the full bootstrap payload, the
 * refusal of an unknown platform, the version check's outcomes and changing the API URL at run
 * time.
 */
package com.cyleza.igo.data.remote

import com.cyleza.igo.data.remote.dto.CheckVersionResponseAction
import com.cyleza.igo.data.remote.dto.ConnectionType
import com.cyleza.igo.data.remote.dto.GeneralDeviceType
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.UtilsModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.BootstrapArea
import stubserver.StubServer
import java.time.Duration
import java.time.LocalDateTime

/** The bootstrap service as NetworkModule builds it, pointed at the stub server by Settings.apiUrl. */
@RunWith(RobolectricTestRunner::class)
class BootstrapServiceTest {
    /**
     * Started as the instance is built, so each test has its own server; tearDown stops it.
     */
    private val server = StubServer().start()
    private lateinit var device: Device
    private lateinit var service: BootstrapService

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // Until the app has its manifest, the package has no versionName, which Settings reads.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "1.2.0"
        val settings = UtilsModule.provideSettings(context).apply { apiUrl = server.url }
        device = UtilsModule.provideDevice(context, settings)
        val client = NetworkModule.provideOkHttpClient(context, device, settings)
        service = NetworkModule.provideBootstrapService(NetworkModule.provideRetrofit(client))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Takes every field but the platform and the app version from the emulated device, with the
     * connection type fixed to Unknown and the device type to TV; runBlocking returns the parsed
     * response.
     */
    private fun bootstrap(platform: String, appVersion: String) = runBlocking {
        service.getBootstrap(platform, appVersion, ConnectionType.Unknown, GeneralDeviceType.TV, device.rooted,
            device.model, device.operatingSystem, device.operatingSystemVersion, "", listOf("sdk", "atv"))
    }

    @Test
    fun bootstrapBringsThePlatformsSettingsPagesAndServerTime() {
        // 1.2.0 is the version a forced update names in the version-check test, so here the check
        // answers Ok.
        val response = bootstrap(device.platform, "1.2.0")

        assertTrue(response.result.success)
        assertTrue(response.isDeviceAllowed)
        assertEquals(CheckVersionResponseAction.Ok, response.checkVersion!!.action)
        assertEquals(listOf("ListOfLists", "TvGuideGrid", "ListOfLists", "MySettings"),
            response.pagesConfig!!.map { it.templateCodename })
        assertEquals("e88a", response.pagesConfig!![0].parameters!!["IconCode"])
        assertTrue(response.functionalityConfig!!.nPvr)
        assertFalse(response.functionalityConfig!!.oneChannelModeEnabled)
        assertTrue(response.functionalityConfig!!.recommendation.epgNextList)
        assertEquals(500.0, response.settings!!["Ipott.Tiles.Livesearch.LiveSearchWaitMilliseconds"])
        assertEquals("Home", response.resources!!["atv.menu.home"])
        // abs() lets the server's clock run up to a minute ahead of or behind the local one.
        assertTrue(Duration.between(response.serverTime, LocalDateTime.now()).abs() < Duration.ofMinutes(1))
    }

    @Test
    fun anUnknownPlatformIsRefusedWithItsCode() {
        val response = bootstrap("smart-fridge", "1.2.0")

        assertFalse(response.result.success)
        // The refusal arrives as an ordinary response whose result carries EntityNotFound, not as
        // a thrown error.
        assertEquals(ServiceResponse.ErrorCodes.EntityNotFound, response.result.code)
        assertFalse(response.isDeviceAllowed)
    }

    @Test
    fun versionCheckAsksForAnUpdateBelowTheLatestAndForcesItBelowTheMinimum() = runBlocking {
        // 1.1.9 sits just below 1.2.0 and gets only Info. 0.9 forces the update. "one" cannot be
        // read as a version and fails validation.
        assertEquals(CheckVersionResponseAction.Info, service.getVersionInfo(device.platform, "1.1.9").action)
        val forced = service.getVersionInfo(device.platform, "0.9")
        assertEquals(CheckVersionResponseAction.ForceUpdate, forced.action)
        assertEquals("1.2.0", forced.version)
        val invalid = service.getVersionInfo(device.platform, "one")
        assertEquals(ServiceResponse.ErrorCodes.ValidationFailed, invalid.result.code)
    }

    @Test
    fun setApiUrlSendsTheNextRequestsToTheOverridingServer() = runBlocking {
        val other = StubServer().start()
        try {
            other.area<BootstrapArea>().maintenance = true
            // The service built in setUp is kept; only this call changes where its next request
            // goes.
            NetworkModule.setApiUrl(other.url)

            // The last argument asks for the maintenance key's setting alone, so the map should
            // hold that one entry.
            val response = service.getSystemBootstrapSetting(device.platform, "",
                "settings(${BootstrapArea.MAINTENANCE_KEY})")

            assertEquals(mapOf(BootstrapArea.MAINTENANCE_KEY to true), response.settings)
        } finally {
            // Stopped in finally so the second server closes even when an assertion fails.
            other.stop()
        }
    }
}
