package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * Property names match the JSON keys exactly. A missing IsDeviceAllowed fails parsing because it
 * is non-null with no default, and LocalDateTime needs a Moshi adapter.
 */
@JsonClass(generateAdapter = true)
data class BootstrapResponse(
	val CheckVersion: CheckVersionResponse?,
	val Settings: Map<String, Any>?,
	val IsDeviceAllowed: Boolean,
	val DeviceRule: DeviceRuleResult?,
	val Regions: List<RegionResult>?,
	val GeolocalizationOperations: GeolocationAllowedOperations?,
	val Recommendations: Map<String, List<RecommendationTileResult>>?,
	val Cms: Map<String, List<PageContentInfoResult>>?,
	val ServerTime: LocalDateTime?,
	val FunctionalityConfig: PlatformFunctionalityConfig?,
	val PagesConfig: List<PlatformPagesConfigItems>?,
	val Banners: List<BannersInfoResult>?,
	val AvailableCookiePoliceCodenames: List<String>?,
	val GeolocalizationInfo: List<GeolocalizationInfo>?,
	val Resources: Map<String, String>?,
	val Logotypes: LogotypeResult?,
) : ServiceResponse()
