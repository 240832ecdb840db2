/*
 * Starts the CAP ping sequence with attempt number one.
 */
package com.cyleza.igo.data

suspend fun PlaybackRepository.capPingOnce() {
    capPingAsync(1)
}
