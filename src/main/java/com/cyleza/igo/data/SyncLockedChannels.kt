package com.cyleza.igo.data

import com.cyleza.igo.data.remote.dto.PlaylistMediaContentResult
import kotlinx.coroutines.flow.first

suspend fun UserProfileRepository.processLockedChannels(lockedChannels: List<PlaylistMediaContentResult>) {
    val lockedChannelIds = lockedChannels.map { it.tileId }
    // The lock is set on stored rows only, so channels not stored yet are stored first.
    assetRepository.syncAssets(settings.channelRetentionPeriod, lockedChannelIds)
    // Only the first emission is read, so the diff runs against one snapshot of locked ids.
    val localLockedIds = assetDao.locked().first().map { it.id }

    assetDao.addToLocked(lockedChannelIds.filter { !localLockedIds.contains(it) }.toTypedArray())
    assetDao.removeFromLocked(localLockedIds.filter { !lockedChannelIds.contains(it) }.toTypedArray())
}
