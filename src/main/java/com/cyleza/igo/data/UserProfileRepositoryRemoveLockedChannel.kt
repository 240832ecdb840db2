package com.cyleza.igo.data

import com.cyleza.igo.data.remote.dto.EntityIdentifier
import com.cyleza.igo.data.remote.dto.PlaylistMediaContentArgs
import com.cyleza.igo.data.remote.dto.PlaylistMediaContentResponse

/**
 * Same removal call as for favourites, but against the locked-channels playlist; a null token
 * throws before any request.
 */
internal suspend fun UserProfileRepository.removeLockedChannel(
    assetCodename: String,
): PlaylistMediaContentResponse =
    playlistService.removeMediaContent(
        PlaylistMediaContentArgs(
            platform = device.platform,
            assetIdentifier = EntityIdentifier(codename = assetCodename),
            token = token!!,
            name = LOCKED_CHANNELS_PLAYLIST
        )
    )
