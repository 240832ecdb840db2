/*
 * Handles a broadcast by waiting a fixed delay, then having the home screen content manager create
 * its channels if absent and schedule a refresh of their contents. The work runs in the injected
 * application-wide scope, so it continues after onReceive returns. The intent's action is not
 * checked, so any broadcast delivered to this receiver starts it.
 */
package com.cyleza.igo.ui.androidtv

import android.content.Context
import android.content.Intent
import com.cyleza.igo.coroutines.ApplicationScope
import com.cyleza.igo.data.IEpgRepository
import com.cyleza.igo.ui.androidtv.homescreen.HomescreenContentManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class PostInstallationSetupHandler : Hilt_PostInstallationSetupHandler() {
    @Inject
    lateinit var epgRepository: IEpgRepository

    @Inject
    @ApplicationScope
    lateinit var applicationScope: CoroutineScope

    @Inject
    lateinit var homescreenContentManager: HomescreenContentManager

    override fun onReceive(context: Context?, intent: Intent?) {
        // Must run first, because the Hilt base class injects the lateinit fields here. Without
        // it, reading applicationScope throws.
        super.onReceive(context, intent)

        Timber.d("Broadcast INITIALIZE_PROGRAMS received. Initializing default home screen recommendations channel.")

        applicationScope.launch {
            // A null context skips all work, and the coroutine simply completes.
            context?.let {
                delay(6000)

                // Channels are created before the refresh is scheduled, so the refresh has
                // channels to fill.
                homescreenContentManager.createChannelsIfNotPresent()
                homescreenContentManager.scheduleRefreshChannelContents(8000)
            }
        }
    }
}
