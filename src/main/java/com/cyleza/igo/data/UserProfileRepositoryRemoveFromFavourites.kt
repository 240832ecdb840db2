/*
 * Asks the playlist service to remove one asset, identified by its codename, from the favourites
 * playlist for this device's platform, using the stored token; a null token throws
 * NullPointerException.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.remote.dto.EntityIdentifier
import com.cyleza.igo.data.remote.dto.PlaylistMediaContentArgs
import com.cyleza.igo.data.remote.dto.PlaylistMediaContentResponse

internal suspend fun UserProfileRepository.removeFromFavourites(asset: Asset): PlaylistMediaContentResponse =
    playlistService.removeMediaContent(
        PlaylistMediaContentArgs(
            platformCodename = device.platform,
            contentEntityId = EntityIdentifier(codename = asset.codename),
            tokenValue = token!!,
            playlistCodename = FAVOURITES_PLAYLIST
        )
    )
