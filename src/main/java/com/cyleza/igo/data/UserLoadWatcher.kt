/*
 * Watches the user stored in the user DAO and passes each non-null value to a UserLoadHandler.
 */
package com.cyleza.igo.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class UserLoadWatcher (
    private val repository: UserProfileRepository
)
{
    suspend operator fun invoke(
        scope: CoroutineScope
    )
    {
        // filterNotNull keeps the handler from ever receiving a missing user, and collectLatest
        // abandons an unfinished handler once a newer user is emitted.
        repository.userDao.loadUser()
            .filterNotNull()
            .collectLatest(UserLoadHandler(repository)::invoke)
    }
}
