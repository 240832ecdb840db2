/*
 * Converts between JSON objects and BootstrapResponse with Moshi, handing each property to its own
 * delegate adapter, which is built once from the Moshi instance given to the constructor. Reading
 * matches each JSON name against a fixed name table and stores the decoded value in a local
 * variable. It then builds the object and assigns Result afterwards. Writing emits all seventeen
 * names in table order. IsDeviceAllowed and Result are the only properties that reject a JSON
 * null.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type
import java.time.LocalDateTime

/**
 * Classe generata da [BootstrapResponse].
 */
class BootstrapResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BootstrapResponse>() {
  /**
   * The capacity 39 is the exact length of the text built: 21 characters for
   * "GeneratedJsonAdapter(", 17 for "BootstrapResponse" and 1 for ')'.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BootstrapResponse").append(')')
  }

  /**
   * The position of each name here is the index that selectName returns, and the branches in
   * fromJson depend on it: "CheckVersion" is 0 and "Result" is 16. Reordering or inserting a name
   * means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("CheckVersion", "Settings",
          "IsDeviceAllowed", "DeviceRule", "Regions", "GeolocalizationOperations", "Recommendations",
          "Cms", "ServerTime", "FunctionalityConfig", "PagesConfig", "Banners",
          "AvailableCookiePoliceCodenames", "GeolocalizationInfo", "Resources", "Logotypes",
          "Result")

  /**
   * The third argument is only the field name Moshi uses in error messages. Every delegate below
   * is resolved once, when the adapter is constructed, so a type with no adapter fails here rather
   * than during parsing.
   */
  private val nullableCheckVersionResponseAdapter: JsonAdapter<CheckVersionResponse?> =
      moshi.adapter(CheckVersionResponse::class.java, emptySet(), "CheckVersion")

  /**
   * Because the values are typed as Any, Moshi's default object adapter builds them, so JSON
   * numbers arrive as Double and nested objects as maps.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "Settings")

  /**
   * This delegate has a non-null type. A JSON null is turned into an error in fromJson instead of
   * being stored.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "IsDeviceAllowed")

  private val nullableDeviceRuleResultAdapter: JsonAdapter<DeviceRuleResult?> =
      moshi.adapter(DeviceRuleResult::class.java, emptySet(), "DeviceRule")

  private val nullableListOfRegionResultAdapter: JsonAdapter<List<RegionResult>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RegionResult::class.java),
          emptySet(), "Regions")

  private val nullableGeolocationAllowedOperationsAdapter:
      JsonAdapter<GeolocationAllowedOperations?> = moshi.adapter(GeolocationAllowedOperations::class.java,
          emptySet(), "GeolocalizationOperations")

  private val nullableMapOfStringListOfRecommendationTileResultAdapter:
      JsonAdapter<Map<String, List<RecommendationTileResult>>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, RecommendationTileResult::class.java)),
      emptySet(), "Recommendations")

  private val nullableMapOfStringListOfPageContentInfoResultAdapter:
      JsonAdapter<Map<String, List<PageContentInfoResult>>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, PageContentInfoResult::class.java)), emptySet(),
      "Cms")

  /**
   * LocalDateTime is a platform class, so the Moshi instance passed in must have an adapter
   * registered for it or this lookup throws.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "ServerTime")

  private val nullablePlatformFunctionalityConfigAdapter:
      JsonAdapter<PlatformFunctionalityConfig?> =
      moshi.adapter(PlatformFunctionalityConfig::class.java, emptySet(), "FunctionalityConfig")

  private val nullableListOfPlatformPagesConfigItemsAdapter:
      JsonAdapter<List<PlatformPagesConfigItems>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PlatformPagesConfigItems::class.java), emptySet(), "PagesConfig")

  private val nullableListOfBannersInfoResultAdapter: JsonAdapter<List<BannersInfoResult>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BannersInfoResult::class.java),
          emptySet(), "Banners")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "AvailableCookiePoliceCodenames")

  private val nullableListOfGeolocalizationInfoAdapter:
      JsonAdapter<List<GeolocalizationInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GeolocalizationInfo::class.java),
          emptySet(), "GeolocalizationInfo")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "Resources")

  private val nullableLogotypeResultAdapter: JsonAdapter<LogotypeResult?> =
      moshi.adapter(LogotypeResult::class.java, emptySet(), "Logotypes")

  /**
   * Typed non-null like booleanAdapter, so a JSON null for Result is rejected in fromJson.
   */
  private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
      moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(), "Result")

  /**
   * Consumes exactly one JSON object from the reader. Names that are missing leave their local at
   * null. If a name appears twice, the later value overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): BootstrapResponse {
    // A null local stands for both "absent" and "explicit JSON null". Only IsDeviceAllowed and
    // Result need to tell these apart, and they do it by throwing at different points.
    var checkVersion: CheckVersionResponse? = null
    var settings: Map<String, Any?>? = null
    var isDeviceAllowed: Boolean? = null
    var deviceRule: DeviceRuleResult? = null
    var regions: List<RegionResult>? = null
    var geolocalizationOperations: GeolocationAllowedOperations? = null
    var recommendations: Map<String, List<RecommendationTileResult>>? = null
    var cms: Map<String, List<PageContentInfoResult>>? = null
    var serverTime: LocalDateTime? = null
    var functionalityConfig: PlatformFunctionalityConfig? = null
    var pagesConfig: List<PlatformPagesConfigItems>? = null
    var banners: List<BannersInfoResult>? = null
    var availableCookiePoliceCodenames: List<String>? = null
    var geolocalizationInfo: List<GeolocalizationInfo>? = null
    var resources: Map<String, String>? = null
    var logotypes: LogotypeResult? = null
    var result: ServiceResponse.ServiceResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index comes from the options table. An unrecognised name returns -1 without consuming
      // the name, which is why that branch must skip it explicitly.
      when (reader.selectName(options)) {
        0 -> checkVersion = nullableCheckVersionResponseAdapter.fromJson(reader)
        1 -> settings = nullableMapOfStringAnyAdapter.fromJson(reader)
        2 -> {
          // An explicit null fails at once with an unexpected-null error. A missing key is caught
          // only after the loop, by the missingProperty check.
          isDeviceAllowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "IsDeviceAllowed", "IsDeviceAllowed", reader)
        }
        3 -> deviceRule = nullableDeviceRuleResultAdapter.fromJson(reader)
        4 -> regions = nullableListOfRegionResultAdapter.fromJson(reader)
        5 -> geolocalizationOperations = nullableGeolocationAllowedOperationsAdapter.fromJson(reader)
        6 -> recommendations =
            nullableMapOfStringListOfRecommendationTileResultAdapter.fromJson(reader)
        7 -> cms = nullableMapOfStringListOfPageContentInfoResultAdapter.fromJson(reader)
        8 -> serverTime = nullableLocalDateTimeAdapter.fromJson(reader)
        9 -> functionalityConfig = nullablePlatformFunctionalityConfigAdapter.fromJson(reader)
        10 -> pagesConfig = nullableListOfPlatformPagesConfigItemsAdapter.fromJson(reader)
        11 -> banners = nullableListOfBannersInfoResultAdapter.fromJson(reader)
        12 -> availableCookiePoliceCodenames = nullableListOfStringAdapter.fromJson(reader)
        13 -> geolocalizationInfo = nullableListOfGeolocalizationInfoAdapter.fromJson(reader)
        14 -> resources = nullableMapOfStringStringAdapter.fromJson(reader)
        15 -> logotypes = nullableLogotypeResultAdapter.fromJson(reader)
        16 -> {
          // An explicit null is an error, but an absent "Result" is tolerated: the object keeps
          // its own value instead, as set in the apply block.
          result = serviceResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Result",
              "Result", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, so the
          // reader is left at the next name.
          reader.skipValue()
        }
      }
    }
    // Must match beginObject. A malformed or truncated object throws here rather than returning a
    // half-read response.
    reader.endObject()
    // Every property except result goes through the constructor. IsDeviceAllowed is the only
    // required one: for {"Result": …} with no IsDeviceAllowed key, construction throws a
    // missing-property error.
    return BootstrapResponse(
        checkVersion = checkVersion,
        settings = settings,
        isDeviceAllowed = isDeviceAllowed ?: throw Util.missingProperty("IsDeviceAllowed",
            "IsDeviceAllowed", reader),
        deviceRule = deviceRule,
        regions = regions,
        geolocalizationOperations = geolocalizationOperations,
        recommendations = recommendations,
        cms = cms,
        serverTime = serverTime,
        functionalityConfig = functionalityConfig,
        pagesConfig = pagesConfig,
        banners = banners,
        availableCookiePoliceCodenames = availableCookiePoliceCodenames,
        geolocalizationInfo = geolocalizationInfo,
        resources = resources,
        logotypes = logotypes
    ).apply {
      // Result is not a constructor parameter, so it is assigned after construction. When the JSON
      // has no "Result", the value the freshly built object already holds is kept.
      this.result = result ?: this.result
    }
  }

  /**
   * Writes every property in the same order as the options table, including null ones. Whether a
   * null value's name actually appears depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: BootstrapResponse?) {
    if (value_ == null) {
      // A null response is refused outright. A caller that needs to write nulls uses the nullSafe
      // wrapper of this adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CheckVersion")
    nullableCheckVersionResponseAdapter.toJson(writer, value_.checkVersion)
    writer.name("Settings")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.settings)
    writer.name("IsDeviceAllowed")
    // This delegate expects a non-null Boolean, which the model's isDeviceAllowed is required to
    // be after fromJson.
    booleanAdapter.toJson(writer, value_.isDeviceAllowed)
    writer.name("DeviceRule")
    nullableDeviceRuleResultAdapter.toJson(writer, value_.deviceRule)
    writer.name("Regions")
    nullableListOfRegionResultAdapter.toJson(writer, value_.regions)
    writer.name("GeolocalizationOperations")
    nullableGeolocationAllowedOperationsAdapter.toJson(writer, value_.geolocalizationOperations)
    writer.name("Recommendations")
    nullableMapOfStringListOfRecommendationTileResultAdapter.toJson(writer, value_.recommendations)
    writer.name("Cms")
    nullableMapOfStringListOfPageContentInfoResultAdapter.toJson(writer, value_.cms)
    writer.name("ServerTime")
    nullableLocalDateTimeAdapter.toJson(writer, value_.serverTime)
    writer.name("FunctionalityConfig")
    nullablePlatformFunctionalityConfigAdapter.toJson(writer, value_.functionalityConfig)
    writer.name("PagesConfig")
    nullableListOfPlatformPagesConfigItemsAdapter.toJson(writer, value_.pagesConfig)
    writer.name("Banners")
    nullableListOfBannersInfoResultAdapter.toJson(writer, value_.banners)
    writer.name("AvailableCookiePoliceCodenames")
    nullableListOfStringAdapter.toJson(writer, value_.availableCookiePoliceCodenames)
    writer.name("GeolocalizationInfo")
    nullableListOfGeolocalizationInfoAdapter.toJson(writer, value_.geolocalizationInfo)
    writer.name("Resources")
    nullableMapOfStringStringAdapter.toJson(writer, value_.resources)
    writer.name("Logotypes")
    nullableLogotypeResultAdapter.toJson(writer, value_.logotypes)
    writer.name("Result")
    // Written last. Because fromJson reads names in any order, placing this after the other fields
    // is not required for reading back.
    serviceResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
