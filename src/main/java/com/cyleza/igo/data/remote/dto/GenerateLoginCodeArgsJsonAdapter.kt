/*
 * Converts a login-code request between JSON objects and GenerateLoginCodeArgs, mapping the JSON
 * keys DeviceName and LoginKeyValue to the two constructor values. Reading walks the object once,
 * matching each key against the options table, and checks which values are present only after the
 * loop. Writing emits both keys in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenerateLoginCodeArgsJsonAdapter(moshi: Moshi) : JsonAdapter<GenerateLoginCodeArgs>() {
    /**
     * selectName returns 0 for DeviceName and 1 for LoginKeyValue, so this key order must match
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DeviceName", "LoginKeyValue")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "DeviceName")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "LoginKeyValue")

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(").append("GenerateLoginCodeArgs").append(')') }

    override fun fromJson(reader: JsonReader): GenerateLoginCodeArgs {
        reader.beginObject()
        var deviceName: String? = null
        var loginKeyValue: String? = null
        // Unknown keys are skipped together with their values, and if a key repeats, the last
        // value read wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceName", "DeviceName", reader)
                // An absent key and an explicit JSON null both leave loginKeyValue null, and that
                // null is passed to the constructor unchanged.
                1 -> loginKeyValue = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return GenerateLoginCodeArgs(
            deviceName ?: throw Util.missingProperty("DeviceName", "DeviceName", reader),
            loginKeyValue,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GenerateLoginCodeArgs?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("DeviceName"); stringAdapter.toJson(writer, value_.deviceName)
        writer.name("LoginKeyValue"); nullableStringAdapter.toJson(writer, value_.loginKeyValue)
        writer.endObject()
    }
}
