/*
 * Checks the guest landing page banner, which the repository fetches from the stub server's slots
 * through the banner service, using the user DAO from the same Backend database. The first call
 * reads the banner's title, text and asset id. Stopping the server then shows that a failed
 * request comes back as a Result.Failure carrying the network error rather than as an exception.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.local.DatabaseModule
import com.cyleza.igo.data.remote.NetworkModule
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** BannerRepository as RepositoryModule.provideBannerRepository builds it, against the stub server's slots. */
@RunWith(RobolectricTestRunner::class)
class BannerRepositoryTest {
    private val backend = Backend()
    private val repository: IBannerRepository = with(backend) {
        BannerRepository(context, device, NetworkModule.provideBannerService(retrofit), DatabaseModule.provideUserDao(db))
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun theGuestLandingPageShowsItsSlotsBannerAndAnUnreachableServerEndsInTheNetworkError() = runBlocking {
        val banner = (repository.guestLandingPageBanner() as Result.Success).value!!
        assertEquals("Welcome", banner.title)
        assertEquals("Sign in to watch every channel", banner.text)
        assertEquals("", banner.assetId)

        backend.server.stop()
        // The cast fails the test if anything other than a failure comes back once the server is
        // down.
        val unreachable = repository.guestLandingPageBanner() as Result.Failure
        assertEquals(Errors.networkGeneralError(Error, backend.context, true), unreachable.failure)
    }
}
