/*
 * Asks the asset DAO which of the given ids are cached at the UI state's current minute within the
 * retention period.
 */
package com.cyleza.igo.data

import kotlin.time.Duration

internal suspend fun UserProfileRepository.cachedAssets(
    retentionPeriod: Duration,
    ids: List<String>
): List<String> {
    return assetDao
        .cached(
            time = uiStateRepository.currentMinute,
            retentionPeriod = retentionPeriod,
            assetId = *ids.toTypedArray()
        )
}
