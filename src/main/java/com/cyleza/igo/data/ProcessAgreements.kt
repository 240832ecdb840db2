/*
 * Maps a profile response's agreements to Agreement rows and stores them on the IO dispatcher
 * after a repository task has run there. It keeps in memory only the rows whose codename the
 * response lists for after login.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Agreement
import com.cyleza.igo.data.remote.dto.AgreementRule
import com.cyleza.igo.data.remote.dto.GetProfileResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserProfileRepository.processAgreements(
    response: GetProfileResponse
) {
    // withContext suspends until the task returns, so the task finishes before mapping starts.
    withContext(Dispatchers.IO) {
        ProcessAgreementsTask(this@processAgreements)(this)
    }

    // Null entries are dropped before mapping.
    val list = response
        .agreements
        .filterNotNull()
        .map {
            Agreement(
                id = it.definitionId,
                name = it.definitionName,
                codename = it.definitionCodename,
                text = it.definitionText,
                shortText = it.definitionShortText,
                rule = when (it.definitionRule) {
                    AgreementRule.Optional -> Agreement.Rule.Optional
                    AgreementRule.Required -> Agreement.Rule.Required
                    AgreementRule.Custom -> Agreement.Rule.Custom
                },
                groupName = it.groupName,
                groupCodename = it.groupCodename,
                accepted = it.value
            )
        }

    withContext(Dispatchers.IO) {
        insertAgreements(list)
    }

    val codenames = response
        .agreementCodenamesAfterLogin

    // Only the agreements that must be confirmed after login are kept
    agreements = list
        .filter {
            // A null codename list keeps nothing.
            codenames?.contains(it.codename) == true
        }

    // The flag is only ever set here, never cleared.
    if (response.showAgreementsPopup && !codenames.isNullOrEmpty()) {
        uiStateRepository
            .agreementAcceptanceRequired
            .value = true
    }
}
