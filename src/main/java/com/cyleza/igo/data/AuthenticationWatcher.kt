/*
 * Routes the repository's authentication state flow into an AuthenticationCollector, suspending
 * until that flow completes.
 */
package com.cyleza.igo.data

import kotlinx.coroutines.CoroutineScope

class AuthenticationWatcher (
    private val repository: UserProfileRepository
)
{
    suspend operator fun invoke(
        scope: CoroutineScope
    )
    {
        repository.isAuthenticated
            .collect(AuthenticationCollector(repository))
    }
}
