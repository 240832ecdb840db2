/*
 * Converts GeolocalizationInfo to and from a JSON object with five keys. fromJson reads the keys
 * in any order and stores each value in a nullable local. It then builds the object, throwing for
 * any required key that never appeared; only CurrentRegion may be absent or null. toJson writes
 * all five keys in declaration order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GeolocalizationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GeolocalizationInfo>() {
    /**
     * The position of each name here is the selectName result handled in fromJson, from 0 for
     * CurrentRegion to 4 for IsRestricted.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "CurrentRegion",
        "AllowedRegions",
        "Operation",
        "IsAllowed",
        "IsRestricted",
    )
    private val nullableRegionResultAdapter: JsonAdapter<RegionResult?> =
        moshi.adapter(RegionResult::class.java, emptySet(), "CurrentRegion")
    /**
     * The element type is passed as a parameterized List type, so each array entry is parsed as a
     * RegionResult despite generic type erasure.
     */
    private val listOfRegionResultAdapter: JsonAdapter<List<RegionResult>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RegionResult::class.java),
        emptySet(),
        "AllowedRegions",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "Operation")
    /**
     * Shared by IsAllowed and IsRestricted.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "IsAllowed")

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("GeolocalizationInfo").append(')') }

    override fun fromJson(reader: JsonReader): GeolocalizationInfo {
        reader.beginObject()
        var currentRegion: RegionResult? = null
        var allowedRegions: List<RegionResult>? = null
        var operation: String? = null
        var isAllowed: Boolean? = null
        var isRestricted: Boolean? = null
        // Keys not in options are skipped with their values, and a repeated key overwrites the
        // earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null and a missing CurrentRegion both yield a null currentRegion, which
                // the constructor accepts.
                0 -> currentRegion = nullableRegionResultAdapter.fromJson(reader)
                1 -> allowedRegions = listOfRegionResultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("AllowedRegions", "AllowedRegions", reader)
                2 -> operation = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Operation", "Operation", reader)
                3 -> isAllowed = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("IsAllowed", "IsAllowed", reader)
                4 -> isRestricted = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("IsRestricted", "IsRestricted", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Required values are checked in argument order, so a body lacking both Operation and
        // IsAllowed reports Operation as missing.
        return GeolocalizationInfo(
            currentRegion,
            allowedRegions ?: throw Util.missingProperty("AllowedRegions", "AllowedRegions", reader),
            operation ?: throw Util.missingProperty("Operation", "Operation", reader),
            isAllowed ?: throw Util.missingProperty("IsAllowed", "IsAllowed", reader),
            isRestricted ?: throw Util.missingProperty("IsRestricted", "IsRestricted", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GeolocalizationInfo?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("CurrentRegion"); nullableRegionResultAdapter.toJson(writer, value_.currentRegion)
        writer.name("AllowedRegions"); listOfRegionResultAdapter.toJson(writer, value_.allowedRegions)
        writer.name("Operation"); stringAdapter.toJson(writer, value_.operation)
        writer.name("IsAllowed"); booleanAdapter.toJson(writer, value_.isAllowed)
        writer.name("IsRestricted"); booleanAdapter.toJson(writer, value_.isRestricted)
        writer.endObject()
    }
}
