/*
 * Clears the repository's cached user rights, agreements and channels each time the authentication
 * flow reports not authenticated.
 */
package com.cyleza.igo.data

import kotlinx.coroutines.flow.FlowCollector

class AuthenticationCollector (
    private val repository: UserProfileRepository
):
    FlowCollector<Boolean?>
{
    override suspend fun emit(
        value: Boolean?
    )
    {
        // Only an explicit false clears data; null and true leave the cached lists untouched.
        if (false != value)
        {
            return
        }

        // Not authenticated: drop the cached user data
        repository.userRights = emptyList()
        repository.agreements = emptyList()
        repository.availableChannels = emptyList()
    }
}
