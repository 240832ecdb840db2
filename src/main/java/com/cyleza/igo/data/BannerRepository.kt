/*
 * Fetches the guest landing-page banner from the remote banner service and maps the first banner
 * returned into the app's Banner model. It wraps every outcome in a Result.
 */
package com.cyleza.igo.data

import android.content.Context
import com.cyleza.igo.data.local.dao.UserDao
import com.cyleza.igo.data.model.Banner
import com.cyleza.igo.data.remote.BannerService
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.Result
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

/**
 * Slot codename sent to the banner service to pick the guest landing-page slot.
 */
private const val LANDING_PAGE_SLOT_CODENAME = "landingpageguest-atv"

internal class BannerRepository(
    private val context: Context,
    private val device: Device,
    private val bannerService: BannerService,
    private val userDao: UserDao
) : IBannerRepository {
    /**
     * Throws only on cancellation. Every other outcome comes back as a Success or Failure Result.
     */
    override suspend fun guestLandingPageBanner(): Result<Banner> {
        return try {
            // The final null argument is sent to getBanners as its third parameter.
            val response = bannerService.getBanners(device.platform, LANDING_PAGE_SLOT_CODENAME, null)
            if (!response.result.success) {
                // This return leaves the whole function, skipping banner mapping when the service
                // reports failure.
                return Result.Failure(with(Errors) { Error.incorrectConfiguration(context, true) })
            }
            // Only the first banner is used; a null or empty list falls through to the same
            // incorrect-configuration failure as an unsuccessful response.
            response.banners?.firstOrNull()?.let {
                // sectionId is fixed at -1 and the size at full width, because the remote banner
                // carries neither.
                Result.Success(
                    Banner(
                        id = it.id,
                        sectionId = -1L,
                        assetId = it.tileId ?: "",
                        size = Banner.Size.FullWidth,
                        imageUrl = it.imageUrl,
                        title = it.title,
                        text = it.text,
                        disableText = it.disableText
                    )
                )
            } ?: Result.Failure(with(Errors) { Error.incorrectConfiguration(context, true) })
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so it must be caught and rethrown
            // before the general catch, or cancellation would be turned into a network error.
            throw e
        } catch (e: Exception) {
            // Any other exception, even a parsing error, is reported as a general network error.
            Timber.d(e)
            Result.Failure(with(Errors) { Error.networkGeneralError(context, true) })
        }
    }
}
