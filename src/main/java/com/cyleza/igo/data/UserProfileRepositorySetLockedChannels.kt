/*
 * Sends the given codenames, each wrapped in an EntityIdentifier, as the locked-channels playlist
 * contents for this device's platform with the stored token; a null token throws
 * NullPointerException.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.remote.dto.EntityIdentifier
import com.cyleza.igo.data.remote.dto.PlaylistMediaContentResponse
import com.cyleza.igo.data.remote.dto.SetPlaylistMediaContentsArgs

internal suspend fun UserProfileRepository.setLockedChannels(
    assetCodenames: List<String>,
): PlaylistMediaContentResponse =
    playlistService.setMediaContents(
        SetPlaylistMediaContentsArgs(
            platformCodename = device.platform,
            contentEntityIds = assetCodenames.map { EntityIdentifier(codename = it) },
            playlistCodename = LOCKED_CHANNELS_PLAYLIST,
            tokenValue = token!!
        )
    )
