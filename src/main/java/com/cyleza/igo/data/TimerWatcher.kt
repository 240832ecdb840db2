/*
 * Triggers an authentication-state refresh in the repository on every tick of the UI state timer.
 */
package com.cyleza.igo.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class TimerWatcher (
    private val repository: UserProfileRepository
)
{
    suspend operator fun invoke(
        scope: CoroutineScope
    )
    {
        // collectLatest cancels a refresh still running when the next tick arrives.
        repository.uiStateRepository.timer.collectLatest(TimerWatcherHandler(repository)::invoke)
    }
}
