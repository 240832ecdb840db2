/*
 * Converts GetProfileResponse to and from JSON with Moshi. Each key is mapped to its own adapter,
 * and every adapter is fetched from the Moshi instance once, at construction. fromJson walks the
 * object's keys, matches each against the fixed options list by index, and stores the decoded
 * value in a local. It then builds the response and copies in the Result. toJson writes all twelve
 * keys in one fixed order. Agreements, ShowAgreementsPopup, ContinueList, UserId and Result are
 * rejected when their JSON value is null, and the first four are also rejected when their key is
 * absent.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetProfileResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetProfileResponse>() {
    override fun toString(): String = "GeneratedJsonAdapter(GetProfileResponse)"

    /**
     * selectName returns a key's position in this list, and the when branches in fromJson depend
     * on that position. Reordering or inserting a name here without renumbering those branches
     * would send values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Attributes", "Products", "Playlists", "Agreements",
        "ShowAgreementsPopup", "AgreementCodenamesAfterLogin",
        "ContinueList", "AvailableChannels", "UserId", "Email", "Pdga", "Result"
    )

    /**
     * The declared type is Map<String, Any>. Values are handed to whatever adapter Moshi resolves
     * for Any, so nested objects arrive as generic maps and lists rather than typed objects.
     */
    private val nullableMapOfStringAnyAdapter = moshi.adapter<Map<String, Any?>?>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(),
        "Attributes"
    )
    private val nullableListOfUserRightResultAdapter = moshi.adapter<List<UserRightResult>?>(
        Types.newParameterizedType(List::class.java, UserRightResult::class.java),
        emptySet(),
        "Products"
    )
    /**
     * The inner list type is nested inside the map type, so each playlist key maps to a list of
     * PlaylistMediaContentResult. The inner list is nullable per key.
     */
    private val nullableMapOfStringListOfPlaylistMediaContentResultAdapter = moshi.adapter<Map<String, List<PlaylistMediaContentResult>?>?>(
        Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(List::class.java, PlaylistMediaContentResult::class.java)),
        emptySet(),
        "Playlists"
    )
    /**
     * The type here is a non-null list of nullable elements. Reading a JSON null still yields
     * null, which fromJson turns into an error.
     */
    private val listOfAgreementResultAdapter = moshi.adapter<List<AgreementResult?>>(
        Types.newParameterizedType(List::class.java, AgreementResult::class.java),
        emptySet(),
        "Agreements"
    )
    /**
     * The adapter is for a primitive Boolean. A JSON null still comes back as null, which fromJson
     * rejects for ShowAgreementsPopup.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "ShowAgreementsPopup"
    )
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "AgreementCodenamesAfterLogin"
    )
    private val listOfContinueResultAdapter = moshi.adapter<List<ContinueResult?>>(
        Types.newParameterizedType(List::class.java, ContinueResult::class.java),
        emptySet(),
        "ContinueList"
    )
    private val nullableListOfChannelAvailabilityInfoAdapter = moshi.adapter<List<ChannelAvailabilityInfo>?>(
        Types.newParameterizedType(List::class.java, ChannelAvailabilityInfo::class.java),
        emptySet(),
        "AvailableChannels"
    )
    /**
     * UserId uses the Int adapter. A missing or null UserId therefore fails the parse instead of
     * defaulting to zero.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "UserId"
    )
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "Email"
    )
    private val nullablePdgaAdapter = moshi.adapter<Pdga?>(
        Pdga::class.java,
        emptySet(),
        "Pdga"
    )
    /**
     * The type is nullable, but fromJson rejects a null Result. This adapter is only nullable so
     * that toJson can pass the inherited property through.
     */
    private val serviceResultAdapter = moshi.adapter<ServiceResponse.ServiceResult?>(
        ServiceResponse.ServiceResult::class.java,
        emptySet(),
        "Result"
    )

    /**
     * Every local starts as null, meaning "not seen yet". A key that appears twice is simply
     * reassigned, so its last value wins. For example,
     * {"UserId":5,"Agreements":[],"ShowAgreementsPopup":false,"ContinueList":[]} yields a response
     * with userId 5 and the other optional fields null.
     */
    override fun fromJson(reader: JsonReader): GetProfileResponse {
        var attributes: kotlin.collections.Map<kotlin.String, kotlin.Any?>? = null
        var products: kotlin.collections.List<com.cyleza.igo.data.remote.dto.UserRightResult>? = null
        var playlists: kotlin.collections.Map<kotlin.String, kotlin.collections.List<com.cyleza.igo.data.remote.dto.PlaylistMediaContentResult>?>? = null
        var agreements: kotlin.collections.List<com.cyleza.igo.data.remote.dto.AgreementResult?>? = null
        var showAgreementsPopup: Boolean? = null
        var agreementCodenamesAfterLogin: kotlin.collections.List<kotlin.String>? = null
        var continueList: kotlin.collections.List<com.cyleza.igo.data.remote.dto.ContinueResult?>? = null
        var availableChannels: kotlin.collections.List<com.cyleza.igo.data.remote.dto.ChannelAvailabilityInfo>? = null
        var userId: Int? = null
        var email: kotlin.String? = null
        var pdga: com.cyleza.igo.data.remote.dto.Pdga? = null
        var result: ServiceResponse.ServiceResult? = null
        // The input must be a JSON object. A top-level array or primitive makes beginObject throw
        // before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> attributes = nullableMapOfStringAnyAdapter.fromJson(reader)
                1 -> products = nullableListOfUserRightResultAdapter.fromJson(reader)
                2 -> playlists = nullableMapOfStringListOfPlaylistMediaContentResultAdapter.fromJson(reader)
                3 -> agreements = listOfAgreementResultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Agreements", "Agreements", reader)
                4 -> showAgreementsPopup = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ShowAgreementsPopup", "ShowAgreementsPopup", reader)
                5 -> agreementCodenamesAfterLogin = nullableListOfStringAdapter.fromJson(reader)
                6 -> continueList = listOfContinueResultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ContinueList", "ContinueList", reader)
                7 -> availableChannels = nullableListOfChannelAvailabilityInfoAdapter.fromJson(reader)
                8 -> userId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("UserId", "UserId", reader)
                9 -> email = nullableStringAdapter.fromJson(reader)
                10 -> pdga = nullablePdgaAdapter.fromJson(reader)
                11 -> result = serviceResultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Result", "Result", reader)
                -1 -> {
                    // Unknown keys such as "Foo":{...} are consumed whole. Without skipValue, the
                    // reader would treat the unread value as the next name and the loop would
                    // fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run only after the whole object is read. Kotlin evaluates the
        // arguments left to right, so when several keys are missing, Agreements is the one
        // reported first.
        return GetProfileResponse(
            attributes,
            products,
            playlists,
            agreements ?: throw Util.missingProperty("Agreements", "Agreements", reader),
            showAgreementsPopup ?: throw Util.missingProperty("ShowAgreementsPopup", "ShowAgreementsPopup", reader),
            agreementCodenamesAfterLogin,
            continueList ?: throw Util.missingProperty("ContinueList", "ContinueList", reader),
            availableChannels,
            userId ?: throw Util.missingProperty("UserId", "UserId", reader),
            email,
            pdga
        ).apply {
            // Result is not a constructor argument, so it is assigned after construction. When the
            // key is absent, the property keeps the default that GetProfileResponse already holds.
            this.result = result ?: this.result
        }
    }

    /**
     * A null response is refused outright. Each nullable field still gets its key written, and how
     * a null value appears is left to its adapter and the writer's settings.
     */
    override fun toJson(writer: JsonWriter, value_: GetProfileResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Attributes")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.attributes)
        writer.name("Products")
        nullableListOfUserRightResultAdapter.toJson(writer, value_.products)
        writer.name("Playlists")
        nullableMapOfStringListOfPlaylistMediaContentResultAdapter.toJson(writer, value_.playlists)
        writer.name("Agreements")
        listOfAgreementResultAdapter.toJson(writer, value_.agreements)
        writer.name("ShowAgreementsPopup")
        booleanAdapter.toJson(writer, value_.showAgreementsPopup)
        writer.name("AgreementCodenamesAfterLogin")
        nullableListOfStringAdapter.toJson(writer, value_.agreementCodenamesAfterLogin)
        writer.name("ContinueList")
        listOfContinueResultAdapter.toJson(writer, value_.continueList)
        writer.name("AvailableChannels")
        nullableListOfChannelAvailabilityInfoAdapter.toJson(writer, value_.availableChannels)
        writer.name("UserId")
        intAdapter.toJson(writer, value_.userId)
        writer.name("Email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("Pdga")
        nullablePdgaAdapter.toJson(writer, value_.pdga)
        writer.name("Result")
        serviceResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
