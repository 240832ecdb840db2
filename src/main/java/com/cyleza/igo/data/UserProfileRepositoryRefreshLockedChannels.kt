package com.cyleza.igo.data

import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.remote.dto.GetPlaylistMediaContentsResponse

/**
 * Reads the locked playlist, channels only, as a single page of at most 9999 entries.
 */
internal suspend fun UserProfileRepository.refreshLockedChannels(): GetPlaylistMediaContentsResponse =
    playlistService.getPlaylist(
        platform = device.platform,
        name = LOCKED_CHANNELS_PLAYLIST,
        pageIndex = 0,
        pageSize = 9999,
        assetTypes = listOf(Asset.Type.Chn.toString()),
        token = token!!
    )
