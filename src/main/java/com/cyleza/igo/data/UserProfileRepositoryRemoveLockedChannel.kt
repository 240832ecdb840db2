/*
 * Asks the playlist service to remove one channel, given by codename, from the locked-channels
 * playlist for this device's platform with the stored token; a null token throws
 * NullPointerException.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.remote.dto.EntityIdentifier
import com.cyleza.igo.data.remote.dto.PlaylistMediaContentArgs
import com.cyleza.igo.data.remote.dto.PlaylistMediaContentResponse

internal suspend fun UserProfileRepository.removeLockedChannel(
    assetCodename: String,
): PlaylistMediaContentResponse =
    playlistService.removeMediaContent(
        PlaylistMediaContentArgs(
            platformCodename = device.platform,
            contentEntityId = EntityIdentifier(codename = assetCodename),
            tokenValue = token!!,
            playlistCodename = LOCKED_CHANNELS_PLAYLIST
        )
    )
