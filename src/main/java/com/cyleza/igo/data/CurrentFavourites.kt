/*
 * Lists the ids of the favourite assets the asset DAO returns.
 */
package com.cyleza.igo.data

internal suspend fun UserProfileRepository.currentFavourites(): List<String> {
    return assetDao
        .favourites()
        .map { it.id }
}
