/*
 * Adds the given asset to the user's "favourites" playlist through the repository's playlist
 * service. The request is built from the device platform, the asset codename and the stored
 * session token, and the service response is returned to the caller.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.remote.dto.EntityIdentifier
import com.cyleza.igo.data.remote.dto.PlaylistMediaContentArgs
import com.cyleza.igo.data.remote.dto.PlaylistMediaContentResponse
import kotlinx.coroutines.CoroutineScope

class AddToFavouritesRequest (
    private val repository: UserProfileRepository,
    private val asset: Asset
)
{
    suspend operator fun invoke(
        scope: CoroutineScope
    ) : PlaylistMediaContentResponse
    {
        // The `!!` on the token throws if none is stored, so call this only after a token has been
        // set.
        return repository.playlistService.addMediaContent(
            PlaylistMediaContentArgs(
                repository.device.platform,
                EntityIdentifier(codename = asset.codename),
                "favourites",
                repository.token!!
            )
        )
    }
}
