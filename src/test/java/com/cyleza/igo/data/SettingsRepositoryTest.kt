/*
 * Fetches a bootstrap from a local server through the app's Retrofit service and passes it to a
 * SettingsRepository. It then checks that the values reach the Backend's shared Settings object:
 * search, language, authentication, feature switches, price lists and watch time limits. It ends
 * by building an asset repository over the same settings, to show that the retention period it
 * chooses for programmes follows the bootstrap too.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.local.DatabaseModule
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.remote.NetworkModule
import com.cyleza.igo.data.remote.dto.ConnectionType
import com.cyleza.igo.data.remote.dto.GeneralDeviceType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.time.Duration.Companion.hours

/** SettingsRepository as RepositoryModule.provideSettingsRepository builds it, given the stub server's bootstrap. */
@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {
    private val backend = Backend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun aBootstrapsSettingsReachTheirReaders() = runBlocking {
        val settings = backend.settings
        val response = with(backend) {
            // The device fields come from the backend's device. The app version and the last two
            // arguments are literal values.
            NetworkModule.provideBootstrapService(retrofit).getBootstrap(device.platform, "1.2.0", ConnectionType.Unknown,
                GeneralDeviceType.TV, device.rooted, device.model, device.operatingSystem, device.operatingSystemVersion, "", listOf("atv"))
        }

        // configure writes into the same Settings object that the backend passes to everything
        // else, so the reads below see its result.
        SettingsRepository(settings, backend.context, backend.device, NetworkModule.provideEpgTileService(backend.retrofit))
            .configure(response)

        assertTrue(settings.isLiveSearchEnabled)
        assertEquals(1500L, settings.liveSearchDelayBeforeFetch)
        assertTrue(settings.isChangeLanguageEnabled)
        assertTrue(settings.isAuthenticationEnabled)
        assertFalse(settings.isAuthenticationRequired)
        assertTrue(settings.isGuestAllowedToWatchFreeContent)
        assertTrue(settings.isNpvrEnabled && settings.isTimeshiftEnabled && settings.isTvGuideEnabled && settings.isNowOnTvEnabled)
        // The price lists keep their grouping: two products in the first list and one in the
        // second.
        assertEquals(listOf(listOf("basic-month", "basic-year"), listOf("premium-month")), settings.priceListConfig)
        assertTrue(settings.watchTimeLimitsEnabled)
        assertEquals(listOf(30, 60, 120), settings.watchTimeLimits)
        val assetRepository = with(backend) {
            AssetRepository(context, device, settings, uiStateRepository, NetworkModule.provideTileService(retrofit),
                DatabaseModule.provideAssetDao(db), DatabaseModule.provideProgramDao(db))
        }
        // This asset repository is built after configure and reads the updated settings, so the
        // retention period for programmes comes out as one hour.
        assertEquals(1.hours, assetRepository.chooseRetentionPeriod(listOf(Asset.Type.Prg)))
    }
}
