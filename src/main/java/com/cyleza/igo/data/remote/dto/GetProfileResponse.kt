/*
 * Response body for a user profile: attributes, rights, string-keyed playlists, agreements,
 * continue entries, channel availability, user id and email. Only agreements, showAgreementsPopup,
 * continueList and userId are non-nullable.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetProfileResponse(
    val attributes: Map<String, Any?>?,
    val products: List<UserRightResult>?,
    val playlists: Map<String, List<PlaylistMediaContentResult>?>?,
    val agreements: List<AgreementResult?>,
    val showAgreementsPopup: Boolean,
    val agreementCodenamesAfterLogin: List<String>?,
    val continueList: List<ContinueResult?>,
    val availableChannels: List<ChannelAvailabilityInfo>?,
    val userId: Int,
    val email: String?,
    val pdga: Pdga?
) : ServiceResponse()
