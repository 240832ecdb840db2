/*
 * Fetches the "favourites" playlist from the playlist service; throws if no token is stored.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.remote.dto.GetPlaylistMediaContentsResponse

suspend fun UserProfileRepository.refreshFavourites(): GetPlaylistMediaContentsResponse {
    val token = this.token!!

    // Null favourite content types are passed as an empty list.
    return playlistService.getPlaylist(
        device.platform,
        token,
        "favourites",
        0,
        9999,
        settings.favouriteContentTypes.orEmpty()
    )
}
