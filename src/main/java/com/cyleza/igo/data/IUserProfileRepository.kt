/*
 * Contract for the signed-in user's profile. Authentication state, id, token, email, rights,
 * agreements, attributes and available channels are read as properties, while favourites, locked
 * channels, continuables, agreements and attributes change through suspend calls. Most of those
 * calls return a nullable failure; refreshUserProfile returns nothing and PIN validation has its
 * own result type.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Agreement
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.ChannelInfo
import com.cyleza.igo.data.model.UserRight
import com.cyleza.igo.utils.IFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface IUserProfileRepository {

    val agreements: List<Agreement>

    /**
     * Holds a nullable Boolean, so the state has a third value besides true and false.
     */
    val isAuthenticated: StateFlow<Boolean?>

    val userId: Int

    /**
     * Empty when no channel list is available.
     */
    val availableChannels: List<ChannelInfo>

    val token: String?

    val email: String?

    val userRights: List<UserRight>

    suspend fun refreshUserProfile()

    /**
     * Yields a flow of assets, while setLockedChannels and removeLockedChannel take codename
     * strings.
     */
    suspend fun lockedChannels(): Flow<List<Asset>>
    suspend fun addToFavourites(asset: Asset): IFailure?

    suspend fun refreshContinuables(assetIds: List<Int>? = null): IFailure?

    suspend fun refreshLockedChannels(): IFailure?

    suspend fun removeFromFavourites(asset: Asset): IFailure?

    suspend fun removeLockedChannel(assetCodename: String): IFailure?

    suspend fun setLockedChannels(assetCodename: List<String>): IFailure?

    suspend fun validateUserPinCode(pinCode: String): ValidateUserPinCodeResult

    suspend fun updateAgreements(): IFailure?

    val attributes: Map<String, Any?>
    /**
     * Takes a map of the same shape as the attributes property.
     */
    suspend fun updateAttributes(attributes: Map<String, Any?>): IFailure?
}
