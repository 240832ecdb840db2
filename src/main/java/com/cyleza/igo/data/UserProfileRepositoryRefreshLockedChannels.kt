/*
 * Fetches page 0 of the locked-channels playlist, with a limit of 9999 and channel content only,
 * for this device's platform using the stored token; a null token throws NullPointerException.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.remote.dto.GetPlaylistMediaContentsResponse

internal suspend fun UserProfileRepository.refreshLockedChannels(): GetPlaylistMediaContentsResponse =
    playlistService.getPlaylist(
        platformCodename = device.platform,
        playlistCodename = LOCKED_CHANNELS_PLAYLIST,
        page = 0,
        limit = 9999,
        contentTypes = listOf(Asset.Type.Chn.toString()),
        token = token!!
    )
