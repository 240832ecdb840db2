/*
 * Sends every stored agreement with its accepted flag, stamped with the UI state's current minute
 * and the stored token; a null token throws NullPointerException.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.remote.dto.SetUserAgreementsArgs
import com.cyleza.igo.data.remote.dto.SetUserAgreementsResponse
import com.cyleza.igo.data.remote.dto.UserAgreementToSet
import java.time.LocalDateTime

internal suspend fun UserProfileRepository.updateAgreements(): SetUserAgreementsResponse {
    // Example: agreement 3 accepted and agreement 4 with a null flag become (3, true) and (4,
    // false).
    val userAgreements: List<UserAgreementToSet> = agreements.map { agreement ->
        UserAgreementToSet(
            agreementDefinitionId = agreement.id,
            valueToSet = agreement.accepted ?: false
        )
    }

    val currentTime: LocalDateTime = uiStateRepository.currentMinute

    return userProfileService.setUserAgreements(
        SetUserAgreementsArgs(
            userToken = token!!,
            userAgreementsToSet = userAgreements,
            changeDate = currentTime
        )
    )
}
