/*
 * Converts GetTokenForLoginCodeArgs to and from a JSON object whose keys are capitalized
 * (LoginCode, LoginKey, PlatformCodename) while the Kotlin properties are lowercase. One shared
 * string adapter handles all three values. Reading gathers each value into a local and builds the
 * object only after the whole JSON object is consumed. Writing always emits the three keys in a
 * fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated: от Moshi
 *
 * Нужен для кодогенерация JSONObject <-> GetTokenForLoginCodeArgs
 */
class GetTokenForLoginCodeArgsJsonAdapter(moshi: Moshi
) : JsonAdapter<GetTokenForLoginCodeArgs>() {

    /**
     * The key order sets the indexes selectName returns: 0 LoginCode, 1 LoginKey, 2
     * PlatformCodename, and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("LoginCode", "LoginKey", "PlatformCodename")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "LoginCode")

    override fun toString(): String {
        // The capacity matches the text exactly: 21 characters for "GeneratedJsonAdapter(", 24 for
        // the class name and 1 for ")", giving 46.
        val builder = StringBuilder(46)
        builder.append("GeneratedJsonAdapter(")
        builder.append("GetTokenForLoginCodeArgs")
        builder.append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): GetTokenForLoginCodeArgs {
        var LoginCode: String? = null
        var LoginKey: String? = null
        var PlatformCodename: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three keys throws at once instead of leaving the
                // local unset.
                0 ->
                    LoginCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("LoginCode", "LoginCode", reader)
                1 ->
                    LoginKey = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("LoginKey", "LoginKey", reader)
                2 ->
                    PlatformCodename = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("PlatformCodename", "PlatformCodename",
                            reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader on the next key, so extra fields
                    // in the payload are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so construction throws a
        // missing-property error. If a key repeats, the last value wins.
        return GetTokenForLoginCodeArgs(
            LoginCode
                ?: throw Util.missingProperty("LoginCode", "LoginCode", reader),
            LoginKey
                ?: throw Util.missingProperty("LoginKey", "LoginKey", reader),
            PlatformCodename
                ?: throw Util.missingProperty("PlatformCodename", "PlatformCodename", reader)
        )
    }

    /**
     * Writes every key in the same order as options, with no optional fields.
     */
    override fun toJson(writer: JsonWriter, value_: GetTokenForLoginCodeArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("LoginCode")
        stringAdapter.toJson(writer, value_.loginCode)
        writer.name("LoginKey")
        stringAdapter.toJson(writer, value_.loginKey)
        writer.name("PlatformCodename")
        stringAdapter.toJson(writer, value_.platformCodename)
        writer.endObject()
    }
}
