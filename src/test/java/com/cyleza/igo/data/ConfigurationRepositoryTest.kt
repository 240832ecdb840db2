/*
 * Checks configuration, the first step of the program, and what it leaves in place for the other
 * repositories. A Repositories object wires every repository over one Backend. configure() stores
 * the menu pages and writes TV guide values into the shared Settings, which the page, section and
 * search tests then read. Extra Repositories built with another device or other settings show how
 * configuration fails for each cause. Section and search tests compare tile ids and codenames
 * against what the stub's catalog serves.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.local.DatabaseModule
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.Section
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.Result
import com.cyleza.igo.utils.UtilsModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import stubserver.CatalogArea
import java.time.ZonedDateTime

/**
 * The start of the program: ConfigurationRepository.configure() against the stub server, and what
 * it leaves behind for the pages, their sections and search.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigurationRepositoryTest {
    private val backend = Backend()
    /**
     * Built once per test on that test's Backend; a test that needs a refused device or different
     * settings makes further Repositories over the same Backend.
     */
    private val repositories = Repositories(backend)

    @After
    fun tearDown() = backend.close()

    @Test
    fun configurationStoresTheMenuPagesAppliesTheSettingsAndSetsTheGuideDays() = runBlocking {
        assertEquals(Result.Success(Unit), repositories.configurationRepository.configure())

        val pages = repositories.pageRepository.pages().first()!!
        // The stored pages come back in menu order, so the order of codenames is part of the
        // assertion.
        assertEquals(listOf("home", "tv-guide", "films", "settings"), pages.map { it.codename })
        assertTrue(backend.settings.isTvGuideEnabled)
        // Seven days each way: the guide offers days from a week before today to a week after it.
        assertEquals(7, backend.settings.tvGuideSelectableDaysInPast)
        assertEquals(7, backend.settings.tvGuideSelectableDaysInFuture)
    }

    @Test
    fun aRefusedDeviceARefusedBootstrapAndAnUnreachableServerEachEndConfigurationInItsError() = runBlocking {
        // Build.MANUFACTURER and Build.MODEL are set before the device is created, so only
        // refusedDevice carries them; the shared repositories keep the original device.
        ShadowBuild.setManufacturer("Acme")
        ShadowBuild.setModel("NoStream")
        val refusedDevice = UtilsModule.provideDevice(backend.context, backend.settings)
        assertEquals(Result.Failure(with(Errors) { Error.deviceIsNotAllowed(backend.context, refusedDevice) }),
            Repositories(backend, device = refusedDevice).configurationRepository.configure())

        // The server refuses the bootstrap of a version it cannot read.
        shadowOf(backend.context.packageManager).getInternalMutablePackageInfo(backend.context.packageName).versionName = "dev"
        // New Settings are needed because Settings reads versionName when it is created, as
        // Backend's init notes.
        val devSettings = UtilsModule.provideSettings(backend.context)
        assertEquals(Result.Failure(Errors.incorrectConfiguration(Error, backend.context)),
            Repositories(backend, settings = devSettings).configurationRepository.configure())

        // The last case uses the original repositories with the server stopped; unlike the asset
        // tests, these errors are built without the third argument.
        backend.server.stop()
        assertEquals(Result.Failure(Errors.networkGeneralError(Error, backend.context)),
            repositories.configurationRepository.configure())
    }

    @Test
    fun aPagesSectionsAreFilledWithTheirTilesAndBannersAndAPagedSectionGathersAllItsPages() = runBlocking {
        repositories.configurationRepository.configure()
        val pages = repositories.pageRepository.pages().first()!!
        val sectionRepository = repositories.sectionRepository

        val home = sectionRepository.sections(pages.first { it.codename == "home" })!!
        assertEquals(listOf("home-banners", "home-films", "home-series", "home-now-on-tv"), home.map { it.codename })
        // home[0] is the banners row, so banners rather than tiles are read from it, and each item
        // wraps a banner whose asset id is checked.
        assertEquals(listOf("vod.1", "ser.1"), sectionRepository.banners(home[0]).first()!!.map { it.banner.assetId })
        assertEquals(listOf("vod.1", "vod.2"), sectionRepository.tiles(home[1]).first()!!.map { it.asset.id })
        assertEquals(listOf("ser.1"), sectionRepository.tiles(home[2]).first()!!.map { it.asset.id })

        // Each of the Films page's rows holds tiles: none is left empty.
        val films = sectionRepository.sections(pages.first { it.codename == "films" })!!
        // The codename serves as the assertion message, so a failure names the empty row.
        films.forEach { assertTrue(it.codename, sectionRepository.tiles(it).first()!!.isNotEmpty()) }
        val allFilms = films.first { it.codename == "films-all" }
        // The first fetch of the paged row holds only its first page of two tiles.
        assertEquals(2, sectionRepository.tiles(allFilms).first()!!.size)
        // The content is gathered in backend.scope, and the test waits for an emission of five
        // tiles; withTimeout fails the test after ten seconds if that emission never arrives.
        val gathered = withTimeout(10_000) {
            sectionRepository.fetchPagedSectionContent(allFilms, backend.scope).first { it.size == 5 }
        }
        assertEquals(listOf("vod.1", "vod.2", "vod.11", "vod.12", "vod.21"), gathered.map { it.asset.id })
    }

    @Test
    fun aSearchGivesASectionForEachGroupOfMatchingAssetsWithTheirTiles() = runBlocking {
        // The user profile has loaded the (guest) user before anything is searched.
        repositories.userProfileRepository.isAuthenticated.first { it != null }
        val search = repositories.searchRepository
        // The query's mixed case still matches the series.
        val series = (search.search("harbour TOWN") as Result.Success).value!!
        assertEquals(listOf("internal-search-series"), series.map { it.codename })
        assertEquals(listOf("ser.1"), repositories.configurationRepository.loadSectionTiles(series[0])!!.map { it.asset.id })

        // Today's group while a Morning News of today is on or still to come.
        val now = ZonedDateTime.now()
        // Whether a Morning News is still to end today depends on when the test runs, so today's
        // group is expected only if the catalog has such a programme.
        val onToday = backend.server.area<CatalogArea>().programmes("one")
            .any { it.title == "Morning News" && it.stop > now && it.start.toLocalDate() == now.toLocalDate() }
        val news = (search.search("morning news") as Result.Success).value!!
        // listOfNotNull drops today's codename when onToday is false, while the catch-up and
        // tomorrow groups are always expected.
        assertEquals(listOfNotNull("internal-search-programs-today".takeIf { onToday }, "internal-search-programs-catchup", "internal-search-programs-tomorrow"),
            news.map { it.codename })
        val first = repositories.configurationRepository.loadSectionTiles(news[0])!!.map { it.asset }
        assertTrue(first.isNotEmpty() && first.all { it.title == "Morning News" })
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheSeriesEpisodesAskedForAgainWithTheNewOne() = runBlocking {
        val userDao = DatabaseModule.provideUserDao(backend.db)
        // The token is expired on the stub but stays in the user table, so the next request made
        // with it is refused.
        val expired = backend.logInByCodeWithAnExpiredToken(repositories.authenticationRepository)
        val assets = repositories.assetRepository
        val series = (assets.syncAssets(assets.chooseRetentionPeriod(listOf(Asset.Type.Ser)), listOf("ser.1")) as Result.Success).value[0]

        // loadAssetSections is handed the expired token, yet the episode groups still arrive and
        // the stored token changes, which shows a refresh followed by a retry.
        val sections = repositories.configurationRepository.loadAssetSections(series, expired)
        // Only the episode group sections are compared: one per season.
        assertEquals(listOf("Season 1", "Season 2"), sections.filter { it.type == Section.Type.EpisodeGroup }.map { it.text })
        assertNotEquals(expired, userDao.getUser()!!.token)
    }
}
