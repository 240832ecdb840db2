package com.cyleza.igo.data

import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.remote.dto.EntityIdentifier
import com.cyleza.igo.data.remote.dto.PlaylistMediaContentArgs
import com.cyleza.igo.data.remote.dto.PlaylistMediaContentResponse

/**
 * Only the asset's codename identifies it to the server; a null token throws NullPointerException
 * before any request.
 */
internal suspend fun UserProfileRepository.removeFromFavourites(asset: Asset): PlaylistMediaContentResponse =
    playlistService.removeMediaContent(
        PlaylistMediaContentArgs(
            platform = device.platform,
            assetIdentifier = EntityIdentifier(codename = asset.codename),
            token = token!!,
            name = FAVOURITES_PLAYLIST
        )
    )
