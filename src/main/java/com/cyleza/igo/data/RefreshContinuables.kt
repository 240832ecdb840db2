/*
 * Requests continue contents for the given asset ids; the stored token must be non-null.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.remote.dto.GetContinueContentsResponse

suspend fun UserProfileRepository.refreshContinuables(assetIds: List<Int>): GetContinueContentsResponse {
    return playlistService.getContinueContents(token!!, device.platform, assetIds, true)
}
