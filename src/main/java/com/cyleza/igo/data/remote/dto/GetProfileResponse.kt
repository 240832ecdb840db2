package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

/**
 * Agreements, ContinueList, ShowAgreementsPopup and UserId are non-null, so the generated adapter
 * requires them; list elements may still be null.
 */
@JsonClass(generateAdapter = true)
data class GetProfileResponse(
    val Attributes: Map<String, Any?>?,
    val Products: List<UserRightResult>?,
    val Playlists: Map<String, List<PlaylistMediaContentResult>?>?,
    val Agreements: List<AgreementResult?>,
    val ShowAgreementsPopup: Boolean,
    val AgreementCodenamesAfterLogin: List<String>?,
    val ContinueList: List<ContinueResult?>,
    val AvailableChannels: List<ChannelAvailabilityInfo>?,
    val UserId: Int,
    val Email: String?,
    val Pdga: Pdga?
) : ServiceResponse()
