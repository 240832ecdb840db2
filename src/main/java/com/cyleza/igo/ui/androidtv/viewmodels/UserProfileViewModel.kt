/*
 * Exposes a user profile repository to Android TV screens. Writes and refreshes are launched in
 * the view model's scope, so clearing the view model cancels them, while reads pass straight
 * through to the repository. Most of these launchers return their Job so callers can join or
 * cancel it.
 */
package com.cyleza.igo.ui.androidtv.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.cyleza.igo.data.IUserProfileRepository
import com.cyleza.igo.data.ValidateUserPinCodeResult
import com.cyleza.igo.data.model.Agreement
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.UserRight

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserProfileViewModel @Inject constructor(
    private val userProfileRepository: IUserProfileRepository
) : ViewModel() {

    fun refreshUserProfile(): Job = viewModelScope.launch {
        userProfileRepository.refreshUserProfile()
    }

    fun addToFavourites(asset: Asset): Job = viewModelScope.launch {
        userProfileRepository.addToFavourites(asset)
    }

    fun removeFromFavourites(asset: Asset): Job = viewModelScope.launch {
        userProfileRepository.removeFromFavourites(asset)
    }

    fun updateAgreements() {
        viewModelScope.launch {
            userProfileRepository.updateAgreements()
        }
    }

    /**
     * Unlike the setters, this suspends in the caller's own coroutine instead of launching in the
     * view model's scope.
     */
    suspend fun lockedChannels() = userProfileRepository.lockedChannels()

    fun setLockedChannels(assetCodenames: List<String>): Job = viewModelScope.launch {
        userProfileRepository.setLockedChannels(assetCodenames)
    }

    fun refreshLockedChannels(): Job = viewModelScope.launch {
        userProfileRepository.refreshLockedChannels()
    }

    val email: String? get() = userProfileRepository.email

    val token: String? get() = userProfileRepository.token

    val userRights: List<UserRight> get() = userProfileRepository.userRights

    /**
     * Like the getters above, asks the repository on each access.
     */
    val agreements: List<Agreement> get() = userProfileRepository.agreements

    fun updateAttributes(attributes: Map<String, Any?>) {
        viewModelScope.launch {
            userProfileRepository.updateAttributes(attributes)
        }
    }

    /**
     * Reads the repository's attribute map on each call and returns null both for a missing name
     * and for a name stored with a null value.
     */
    fun attribute(name: String): Any? {
        return userProfileRepository.attributes[name]
    }

    fun refreshAssetWatchProgress(assetIds: List<Int>) {
        viewModelScope.launch {
            userProfileRepository.refreshContinuables(assetIds = assetIds)
        }
    }

    /**
     * Converted once when the view model is built, so each observer shares one LiveData, which
     * collects the flow only while it has active observers.
     */
    val isAuthenticated: LiveData<Boolean?> = userProfileRepository.isAuthenticated.asLiveData()

    /**
     * The check runs under the view model's Job and dispatcher, so clearing the view model cancels
     * it.
     */
    suspend fun validateUserPinCode(pinCode: String): ValidateUserPinCodeResult = withContext(viewModelScope.coroutineContext) {
        userProfileRepository.validateUserPinCode(pinCode)
    }

}
