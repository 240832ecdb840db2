/*
 * Signs user 1001 in through Profile while the database holds no content yet. It then checks that
 * the profile's locked channels, favourites and progress still reach content that is fetched or
 * stored afterwards. Each test starts from the empty database of a new Backend.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.local.DatabaseModule
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.utils.Result
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Anna's profile arriving before any content is stored, as at a sign-in before the guide or a film page is opened. */
@RunWith(RobolectricTestRunner::class)
class ProfileBeforeContentsTest {
    private val backend = Backend()
    private val assetDao = DatabaseModule.provideAssetDao(backend.db)
    private val profile = Profile(backend, "anna" to "anna-secret")

    @After
    fun tearDown() = backend.close()

    @Test
    fun herLockedChannelIsLockedInTheGuideOpenedLater() = runBlocking {
        // Channels fetched only after sign-in must come back with the user's two locked channels
        // flagged, as ids in server order.
        val channels = (profile.epgRepository.fetchAvailableChannels(true) as Result.Success).value
        assertEquals(listOf("chn.2", "chn.6"), channels.filter { it.locked == true }.map { it.id })
    }

    @Test
    fun herFavouriteFilmIsAFavouriteWithoutBeingStoredBefore() = runBlocking {
        // Favourites are written asynchronously by the profile refresh, so this polls every 20 ms
        // for up to ten seconds before checking.
        withTimeout(10_000) { while (assetDao.favourites().isEmpty()) delay(20) }
        assertEquals(listOf("vod.1"), assetDao.favourites().map { it.id })
    }

    @Test
    fun herProgressIsOnTheFilmStoredLater() = runBlocking {
        // The film is synced only now, after the profile arrived. Its stored progress must still
        // be the profile's 1800 seconds.
        profile.assetRepository.syncAssets(profile.assetRepository.chooseRetentionPeriod(listOf(Asset.Type.Vod)), listOf("vod.1"))
        assertEquals(1800, assetDao.assets("vod.1").first().single().watchProgress)
    }
}
