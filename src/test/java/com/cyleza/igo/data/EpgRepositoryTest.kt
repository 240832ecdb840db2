/*
 * Checks the guide repository, built as the app builds it, against a local server. It checks the
 * span of days offered, the visible channels in their order, a day of programmes for each channel,
 * and a channel request made with an expired token. Each test gets a new Backend, which is closed
 * after the test, so no stored guide or session carries over between tests.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.local.DatabaseModule
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.utils.Result
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.time.Duration.Companion.hours

/** EpgRepository as RepositoryModule.provideEpgRepository builds it, against the stub server's guide. */
@RunWith(RobolectricTestRunner::class)
class EpgRepositoryTest {
    private val backend = Backend()
    /**
     * Read directly, so the test can check what fetchProgramsForDay left in the per-channel cache
     * without going through the repository.
     */
    private val programsForChannelDao = DatabaseModule.provideProgramsForChannelDao(backend.db)
    private val repositories = Repositories(backend)
    private val repository = repositories.epgRepository

    @After
    fun tearDown() = backend.close()

    @Test
    fun theGuideGivesTheVisibleChannelsInOrderAndADayOfProgrammesOnEach() = runBlocking {
        val today = LocalDate.now()
        // The span runs from midnight seven days back to one second before midnight eight days
        // ahead. That is today minus 7 at 00:00 through today plus 7 at 23:59:59, fifteen whole
        // days.
        val days = (repository.fetchAvailableDays() as Result.Success).value
        assertEquals(today.minusDays(7).atStartOfDay(), days.first)
        assertEquals(today.plusDays(8).atStartOfDay().minusSeconds(1), days.second)

        val channels = (repository.fetchAvailableChannels(true) as Result.Success).value
        // Compared as a list, so a change in the order the repository returns fails here, not just
        // a missing channel.
        assertEquals(listOf("one", "sport", "kids", "nature", "music"), channels.map { it.codename })

        val day = today.atStartOfDay()
        val guide = mutableMapOf<Asset, List<Asset>?>()
        // take(3) stops after three emissions, and each map is merged into guide. With five
        // channels, the key check below passes only if those three maps together hold all five
        // channels.
        repository.fetchProgramsForDay(channels, day, backend.scope, 2).take(3).toList()
            .forEach { guide += (it as Result.Success).value }

        assertEquals(channels.toSet(), guide.keys)
        // Sorted by start, each channel's programmes must cover the whole day. The first starts at
        // or before midnight, the last ends at or after the next midnight, and each ends exactly
        // when the next begins, so any gap or overlap fails.
        guide.values.map { it!!.sortedBy { programme -> programme.broadcastStartTime } }.forEach { programmes ->
            assertTrue(programmes.first().broadcastStartTime!! <= day)
            assertTrue(programmes.last().broadcastEndTime!! >= day.plusDays(1))
            programmes.zipWithNext { a, b -> assertEquals(a.broadcastEndTime, b.broadcastStartTime) }
        }
        // Asking the cache about channel one, with the current time and one hour, must return that
        // channel's row, which shows the fetch above stored it.
        assertEquals(listOf("one"), programsForChannelDao.cached(LocalDateTime.now(), 1.hours, day, arrayOf("one"))
            .map { it.channelCodename })
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheChannelsAskedForAgainWithTheNewOne() = runBlocking {
        val userDao = DatabaseModule.provideUserDao(backend.db)
        // The stored session now holds a token the server treats as expired, so the channel
        // request below can succeed only through a refresh and a retry.
        val expired = backend.logInByCodeWithAnExpiredToken(repositories.authenticationRepository)

        val channels = (repository.fetchAvailableChannels(true) as Result.Success).value
        assertEquals(listOf("one", "sport", "kids", "nature", "music"), channels.map { it.codename })
        // A stored token different from the expired one shows the refreshed token was written back
        // to the user table.
        assertNotEquals(expired, userDao.getUser()!!.token)
    }
}
