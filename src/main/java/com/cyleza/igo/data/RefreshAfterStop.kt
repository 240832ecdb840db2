/*
 * Waits the configured delay after the player closes, then refreshes the user's continuables.
 */
package com.cyleza.igo.data

import kotlinx.coroutines.delay

suspend fun PlaybackRepository.refreshAfterStop() {
    delay(settings.refreshContinuablesAfterPlayerClosedDelay)
    userProfileRepository.refreshContinuables()
}
