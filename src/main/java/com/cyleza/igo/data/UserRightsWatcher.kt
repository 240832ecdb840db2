/*
 * Streams every user-rights list emitted by the user-right DAO into the repository cache through a
 * UserRightsHandler.
 */
package com.cyleza.igo.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class UserRightsWatcher (
    private val repository: UserProfileRepository
)
{
    suspend operator fun invoke(
        scope: CoroutineScope
    )
    {
        // collectLatest drops a handler still running when a newer list arrives, so the newest
        // list wins.
        repository.userRightDao.loadAllUserRights()
            .collectLatest(UserRightsHandler(repository)::invoke)
    }
}
