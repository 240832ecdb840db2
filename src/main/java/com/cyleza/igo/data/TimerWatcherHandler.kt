/*
 * Ignores the tick's time value and asks the repository to recompute authentication state.
 */
package com.cyleza.igo.data

import java.time.LocalDateTime

class TimerWatcherHandler (
    private val repository: UserProfileRepository
)
{
    suspend operator fun invoke(
        time: LocalDateTime
    )
    {
        repository.updateAuthenticationState()
    }
}
