/*
 * Holds one server response as an immutable data class that extends ServiceResponse; every field
 * except isDeviceAllowed is nullable, so absent JSON keys become null.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * Moshi generates this adapter; because isDeviceAllowed is non-null without a default, a missing
 * or null value fails parsing, and LocalDateTime needs a registered adapter.
 */
@JsonClass(generateAdapter = true)
data class BootstrapResponse(
	val checkVersion: CheckVersionResponse?,
	val settings: Map<String, Any?>?,
	val isDeviceAllowed: Boolean,
	val deviceRule: DeviceRuleResult?,
	val regions: List<RegionResult>?,
	val geolocalizationOperations: GeolocationAllowedOperations?,
	val recommendations: Map<String, List<RecommendationTileResult>>?,
	val cms: Map<String, List<PageContentInfoResult>>?,
	val serverTime: LocalDateTime?,
	val functionalityConfig: PlatformFunctionalityConfig?,
	val pagesConfig: List<PlatformPagesConfigItems>?,
	val banners: List<BannersInfoResult>?,
	val availableCookiePoliceCodenames: List<String>?,
	val geolocalizationInfo: List<GeolocalizationInfo>?,
	val resources: Map<String, String>?,
	val logotypes: LogotypeResult?,
) : ServiceResponse()
