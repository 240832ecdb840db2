/*
 * Checks an asset repository built over a Backend made from the app's own modules, where the stub
 * server answers tile requests and a Room database keeps what is fetched. Each test calls the
 * repository and inspects the assets it returns. Several tests then stop the server and call
 * again, so the second answer can only come from the database, which shows what the first call
 * stored. tearDown closes the Backend after each test by cancelling its scope, closing the
 * database and stopping the server.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.local.DatabaseModule
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.remote.NetworkModule
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.CatalogArea

/** AssetRepository as RepositoryModule.provideAssetRepository builds it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class AssetRepositoryTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own server and its own
     * database.
     */
    private val backend = Backend()
    /**
     * The same DAO is handed to the repository, so the rows it writes are the rows a later call
     * reads back.
     */
    private val assetDao = DatabaseModule.provideAssetDao(backend.db)
    /**
     * with(backend) resolves context, device, settings, uiStateRepository, retrofit and db to the
     * Backend's fields, and the tile service is built on the retrofit that Settings points at the
     * stub.
     */
    private val repository: IAssetRepository = with(backend) {
        AssetRepository(context, device, settings, uiStateRepository, NetworkModule.provideTileService(retrofit),
            assetDao, DatabaseModule.provideProgramDao(db))
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun anAssetFetchedByIdIsStoredAndThenServedFromTheDatabase() = runBlocking {
        // The non-null assertion assumes the flow's first value already holds the fetched asset.
        val film = repository.asset("vod.1").first()!!

        assertEquals(Asset.Type.Vod, film.type)
        assertEquals("The Long Road", film.title)
        assertEquals(listOf("Norway"), film.countries)

        // From here on every network request fails, so the equality below holds only if the
        // repository answers from its database.
        backend.server.stop()
        assertEquals(film, repository.asset("vod.1").first())
    }

    @Test
    fun aSeriesSyncsWithItsFirstEpisodeAndThenComesFromTheCacheWithinItsRetention() = runBlocking {
        // One retention period is used for both sync calls, so the second call still falls within
        // it.
        val retention = repository.chooseRetentionPeriod(listOf(Asset.Type.Ser))
        val synced = (repository.syncAssets(retention, listOf("ser.1")) as Result.Success).value

        // Syncing one series id yields two assets: the series and its first episode, vod.11, which
        // the series also names as its watchEpisodeId.
        assertEquals(listOf("ser.1", "vod.11"), synced.map { it.id })
        assertEquals("vod.11", synced[0].watchEpisodeId)

        backend.server.stop()
        // With the server down, asking for both ids still succeeds, which is only possible if the
        // first sync cached both.
        val cached = (repository.syncAssets(retention, listOf("ser.1", "vod.11")) as Result.Success).value
        assertEquals(listOf("Harbour Town", "Arrival"), cached.map { it.title })
    }

    @Test
    fun aProgrammeTileBecomesABroadcastOnItsChannelAvailableUntilItsCatchupEnds() = runBlocking {
        // single() fails the test unless exactly one asset comes back for the one id.
        val programme = (repository.fetchAssets(listOf("prg.1")) as Result.Success).value.single()

        assertEquals("one", programme.broadcastChannelCodename)
        // Availability runs to seven days after the broadcast ends, so a broadcast ending at 21:00
        // stays available until 21:00 a week later.
        assertEquals(programme.broadcastEndTime!!.plusDays(7), programme.availableTo)
        assertEquals(true, programme.catchupable)
    }

    @Test
    fun programmesCarryTheBlackoutAndAgeRatingOfTheirScheduleSlots() = runBlocking {
        // Programme ids are found in the stub's catalog by channel and title rather than written
        // out as literals.
        val catalog = backend.server.area<CatalogArea>()
        val ids = listOf("kids" to "Animal Friends", "sport" to "Cycling").map { (channel, title) ->
            catalog.programmes(channel).first { it.title == title }.id
        }
        // Destructuring relies on the assets coming back in the order of the ids: the kids
        // programme first, then the sport one.
        val (blackedOut, rated) = (repository.fetchAssets(ids) as Result.Success).value

        assertEquals(true, blackedOut.blackouted)
        assertEquals(18, rated.ageRating)
    }

    @Test
    fun aFilmAndAChannelArePlayableAndPaidForWithTheProductsThatSellThem() = runBlocking {
        // The same ordering holds here: the film for vod.1, then the channel for chn.1.
        val (film, channel) = (repository.fetchAssets(listOf("vod.1", "chn.1")) as Result.Success).value

        assertEquals(true, film.playable)
        assertEquals(Asset.AccessType.Paid, film.accessType)
        assertEquals(listOf("rent-the-long-road"), film.productCodenames)
        assertEquals(listOf("basic-month", "premium-month"), channel.productCodenames)
    }

    @Test
    fun aRefusedRequestEndsInTheConfigurationErrorAndAnUnreachableServerInTheNetworkError() = runBlocking {
        // An id the server refuses yields incorrectConfiguration, built with its third argument
        // true, and the failure is marked recoverable.
        val refused = repository.fetchAssets(listOf("not-a-tile")) as Result.Failure
        assertEquals(Errors.incorrectConfiguration(Error, backend.context, true), refused.failure)
        assertTrue(refused.failure.recoverable)

        backend.server.stop()
        // An unreachable server yields networkGeneralError instead, and both errors are compared
        // by equality after being built with the test's context.
        val unreachable = repository.fetchAssets(listOf("vod.1")) as Result.Failure
        assertEquals(Errors.networkGeneralError(Error, backend.context, true), unreachable.failure)
    }
}
