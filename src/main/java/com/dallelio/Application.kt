package com.dallelio

import com.cyleza.igo.data.model.RecommendationList
import com.cyleza.igo.utils.DrmScheme
import com.cyleza.igo.utils.StreamFormat

import dagger.hilt.android.HiltAndroidApp

/**
 * The application the manifest names: the app's Application under Hilt's component
 * (Hilt_Application), with this build's values for the settings that nothing else sets.
 */
@HiltAndroidApp
class Application : Hilt_Application() {

    /**
     * Runs in onCreate after injection, before Sentry and the repositories start. sentryDsn and
     * tileCategoryImageTypeCodename stay null: no error reporting, no category images on tiles.
     */
    override fun onConfigure() {
        settings.apply {
            // The back end's address is given at start (the stub server on this machine).
            apiUrl = System.getProperty(API_URL_PROPERTY)
            // No shared CAP secret: the CAP signatures hash their fields alone.
            capSecret = ""
            streamFormat = StreamFormat.DASH
            // No DRM licence server.
            drmScheme = DrmScheme.None
            // Purchases on Android TV go through Google Play Billing; Amazon's SKUs are Fire TV's.
            billingLibraryEnabled = true
            inAppSkusCodenames = emptyList()
            // The TV home screen gets the default recommendations channel.
            homescreenRecommendationListTypes = RecommendationList.Type.Default.name
            // Refreshed tokens are long-lived, like the ones sign-in asks for.
            shouldRequestLongExpirationToken = true
            // Now on TV's placeholders for programmes not stored yet are replaced by the next sync.
            syncDummyAssets = true
            // The player shows the Now on TV row while a programme plays.
            isNowOnTvOnPlayerEnabled = true
        }
    }

    companion object {
        /** The system property holding the back end's URL, e.g. http://127.0.0.1:8080/. */
        const val API_URL_PROPERTY = "igo.apiUrl"
    }
}
