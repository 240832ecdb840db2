/*
 * Converts RefreshTokenArgs to and from a JSON object with capitalised keys. All four fields are
 * nullable, so fromJson never fails on a missing or null value: absent keys stay null and unknown
 * keys are skipped. One String adapter serves the three text fields and a Boolean adapter serves
 * the flag. toJson writes every key in the same order as the options list.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RefreshTokenArgsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefreshTokenArgs>() {
    /**
     * The order fixes the indexes 0 to 3 matched in fromJson, so a new key must be added in both
     * places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PlatformCodename",
            "RefreshToken", "Ip", "LongExpiration")

    /**
     * Reused for PlatformCodename, RefreshToken and Ip.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "PlatformCodename")

    /**
     * The boxed Boolean type lets a JSON null map to a null LongExpiration.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "LongExpiration")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("RefreshTokenArgs").append(')')
    }

    override fun fromJson(reader: JsonReader): RefreshTokenArgs {
        var PlatformCodename: String? = null
        var RefreshToken: String? = null
        var Ip: String? = null
        var LongExpiration: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that differs only in case, such as "refreshToken", does not match and is
            // skipped, leaving that field null.
            when (reader.selectName(options)) {
                0 -> PlatformCodename = nullableStringAdapter.fromJson(reader)
                1 -> RefreshToken = nullableStringAdapter.fromJson(reader)
                2 -> Ip = nullableStringAdapter.fromJson(reader)
                3 -> LongExpiration = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so an empty object {} produces an instance with all four values
        // null.
        return RefreshTokenArgs(
                platformCodename = PlatformCodename,
                refreshToken = RefreshToken,
                ip = Ip,
                longExpiration = LongExpiration
        )
    }

    override fun toJson(writer: JsonWriter, value_: RefreshTokenArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PlatformCodename")
        nullableStringAdapter.toJson(writer, value_.platformCodename)
        writer.name("RefreshToken")
        nullableStringAdapter.toJson(writer, value_.refreshToken)
        writer.name("Ip")
        nullableStringAdapter.toJson(writer, value_.ip)
        writer.name("LongExpiration")
        nullableBooleanAdapter.toJson(writer, value_.longExpiration)
        writer.endObject()
    }
}
