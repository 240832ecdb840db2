/*
 * Exercises the recordings repository against a local server, built over its own asset and
 * authentication repositories with the same constructors as the app. It covers a single recording,
 * a programme already over, a series order, deletion, and a request made with an expired token.
 * The recording tests log in with credentials, pick a programme on channel one from the server's
 * catalog by comparing its times with now, and fetch it as an asset. They then schedule it and
 * read the result back through the repository's recordings flow.
 */
package com.cyleza.igo.data

import android.provider.Settings
import com.cyleza.igo.data.local.DatabaseModule
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.remote.NetworkModule
import com.cyleza.igo.utils.Result
import com.cyleza.igo.utils.TokenValidityHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.AccountArea
import stubserver.CatalogArea
import java.time.ZonedDateTime

/** RecordingsRepository as RepositoryModule.provideRecordingsRepository builds it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class RecordingsRepositoryTest {
    private val backend = Backend()
    private val userDao = DatabaseModule.provideUserDao(backend.db)
    private val assetDao = DatabaseModule.provideAssetDao(backend.db)
    private val assetRepository: IAssetRepository = with(backend) {
        AssetRepository(context, device, settings, uiStateRepository, NetworkModule.provideTileService(retrofit),
            assetDao, DatabaseModule.provideProgramDao(db))
    }
    private val authenticationRepository: IAuthenticationRepository = with(backend) {
        AuthenticationRepository(context, device, settings, NetworkModule.provideAuthenticationService(retrofit), userDao)
    }
    /**
     * The token validity handler gets the same authentication repository and userDao, so a token
     * it refreshes lands in the user row the last test reads.
     */
    private val repository: IRecordingsRepository = with(backend) {
        RecordingsRepository(context, assetRepository, authenticationRepository, uiStateRepository,
            NetworkModule.providePvrService(retrofit), assetDao,
            TokenValidityHandler(settings, authenticationRepository, uiStateRepository, context), device, userDao, settings)
    }

    init {
        // The name a TV has in its settings, sent with a login code request.
        Settings.Global.putString(backend.context.contentResolver, Settings.Global.DEVICE_NAME, "Living room TV")
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Takes the first programme on channel one that starts after now, so it can still be
     * scheduled. single() throws unless fetchAssets returns exactly one asset for that id.
     */
    private fun nextProgramme(): Asset = runBlocking {
        val programme = backend.server.area<CatalogArea>().programmes("one").first { it.start > ZonedDateTime.now() }
        (assetRepository.fetchAssets(listOf(programme.id)) as Result.Success).value.single()
    }

    @Test
    fun aProgrammeRecordedIsListedAsScheduledAndItsRecordingDeleted() = runBlocking {
        authenticationRepository.logInWithCredentials("anna", "anna-secret")
        val programme = nextProgramme()

        // Scheduling returns Success(Unit). The flow then lists exactly that programme, with
        // status Scheduled.
        assertEquals(Result.Success(Unit), repository.scheduleRecording(programme))
        val listed = repository.recordings.first().single()
        assertEquals(programme.id, listed.id)
        assertEquals(Asset.RecordingStatus.Scheduled, listed.recordingStatus)

        // Deleting empties both the flow and the stored recorded-or-scheduled query, so the
        // deletion reaches the database as well as the list.
        assertEquals(Result.Success(Unit), repository.deleteRecording(listed))
        assertEquals(emptyList<Asset>(), repository.recordings.first())
        assertNull(assetDao.recordedOrScheduled().firstOrNull())
    }

    @Test
    fun anEndedProgrammeStillInItsCatchupIsListedAsRecordedAtOnce() = runBlocking {
        authenticationRepository.logInWithCredentials("anna", "anna-secret")
        // The last programme on channel one whose end is already past. Scheduling it must list it
        // as Recorded straight away rather than Scheduled.
        val ended = backend.server.area<CatalogArea>().programmes("one").last { it.stop < ZonedDateTime.now() }
        val programme = (assetRepository.fetchAssets(listOf(ended.id)) as Result.Success).value.single()

        assertEquals(Result.Success(Unit), repository.scheduleRecording(programme))
        assertEquals(Asset.RecordingStatus.Recorded, repository.recordings.first().single().recordingStatus)
    }

    @Test
    fun aProgrammesSeriesRecordedSchedulesItsLaterAiringsAndDeletingTheOrderDropsThem() = runBlocking {
        authenticationRepository.logInWithCredentials("anna", "anna-secret")
        val programme = nextProgramme()
        // Checks that the chosen programme allows both single and series recording before the
        // series is ordered.
        assertEquals(true, programme.recordable == true && programme.seriesRecordable == true)

        assertEquals(Result.Success(Unit), repository.scheduleSeriesRecording(programme))
        val listed = repository.recordings.first()
        assertEquals(setOf(programme.title), listed.map { it.title }.toSet())
        // More than one airing is listed, all with the programme's title and one shared non-null
        // order id. Deleting the order through the first of them must therefore empty the whole
        // list.
        assertTrue(listed.size > 1 && listed.all { it.recordingOrderId != null && it.recordingOrderId == listed[0].recordingOrderId })

        assertEquals(Result.Success(Unit), repository.deleteRecordingOrder(listed[0]))
        assertEquals(emptyList<Asset>(), repository.recordings.first())
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheRequestRepeatedWithTheNewOne() = runBlocking {
        val accounts = backend.server.area<AccountArea>()
        // The session here comes from a code login and carries a token the server treats as
        // expired.
        val expired = backend.logInByCodeWithAnExpiredToken(authenticationRepository)

        // refreshRecordings returns null when it succeeds, so null here means the request went
        // through after the token was refreshed.
        assertNull(repository.refreshRecordings())
        val refreshed = userDao.getUser()!!.token
        assertNotEquals(expired, refreshed)
        // The server maps the new token to user 1002, the account the code login signed in.
        assertEquals(1002, accounts.userOfToken(refreshed)?.id)
    }
}
