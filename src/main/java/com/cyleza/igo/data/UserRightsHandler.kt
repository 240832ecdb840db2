/*
 * Replaces the repository's cached user rights with each list it receives.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.UserRight

class UserRightsHandler (
    private val repository: UserProfileRepository
)
{
    suspend operator fun invoke(
        userRights: List<UserRight>
    )
    {
        repository.userRights = userRights
    }
}
