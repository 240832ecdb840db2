/*
 * Calls truncate on the repository's agreement DAO and does nothing else.
 */
package com.cyleza.igo.data

import kotlinx.coroutines.CoroutineScope

class ProcessAgreementsTask (
    private val repository: UserProfileRepository
)
{
    suspend operator fun invoke(
        scope: CoroutineScope
    )
    {
        repository.agreementDao.truncate()
    }
}
