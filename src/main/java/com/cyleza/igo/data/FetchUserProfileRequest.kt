/*
 * Fetches the user profile for a caller-supplied token from the profile service. The call passes
 * the service name from settings and the device platform, and returns the response as is.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.remote.dto.GetProfileResponse
import kotlinx.coroutines.CoroutineScope

class FetchUserProfileRequest (
    private val repository: UserProfileRepository,
    private val token: String
)
{
    suspend operator fun invoke(
        scope: CoroutineScope
    ) : GetProfileResponse
    {
        return repository.userProfileService.getProfile(
            repository.settings.getProfileServiceName,
            repository.device.platform,
            token
        )
    }
}
