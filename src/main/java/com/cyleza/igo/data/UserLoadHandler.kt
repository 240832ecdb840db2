/*
 * Stores a newly loaded user in the repository, then updates the Sentry user and refreshes
 * authentication state.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.User

class UserLoadHandler (
    private val repository: UserProfileRepository
)
{
    suspend operator fun invoke(
        user: User
    )
    {
        repository.user = user
        repository.updateUserInSentry()

        repository.updateAuthenticationState()
    }
}
