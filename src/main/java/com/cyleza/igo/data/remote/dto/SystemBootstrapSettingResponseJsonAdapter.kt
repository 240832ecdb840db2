/*
 * Converts SystemBootstrapSettingResponse to and from a JSON object with the keys Settings and
 * Result, using Moshi. The constructor gets a map adapter and a ServiceResult adapter from the
 * given Moshi once, and both methods reuse them. fromJson walks the object's keys, decodes the two
 * known ones into locals, skips the rest and then builds the response. toJson writes both keys
 * back in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SystemBootstrapSettingResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SystemBootstrapSettingResponse>() {
    /**
     * selectName returns 0 for Settings and 1 for Result, so this order must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Settings", "Result")

    /**
     * Values of unknown shape decode through Moshi's standard object adapter, so JSON numbers
     * arrive as Double.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java,
            ),
            emptySet(),
            "Settings",
        )

    private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
        moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(), "Result")

    override fun toString(): String = "GeneratedJsonAdapter(" + "SystemBootstrapSettingResponse" + ")"

    override fun fromJson(reader: JsonReader): SystemBootstrapSettingResponse {
        reader.beginObject()
        var settings: Map<String, Any?>? = null
        var result: ServiceResponse.ServiceResult? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> settings = nullableMapOfStringAnyAdapter.fromJson(reader)
                // An explicit null Result throws, while a missing Result key just leaves the local
                // null.
                1 ->
                    result = serviceResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "Result",
                        "Result",
                        reader,
                    )
            }
        }
        reader.endObject()
        return SystemBootstrapSettingResponse(
            settings = settings,
        ).also {
            // Only a decoded Result replaces whatever result the response holds after
            // construction.
            if (result != null) it.result = result
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: SystemBootstrapSettingResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Settings")
        nullableMapOfStringAnyAdapter.toJson(writer, value.settings)
        writer.name("Result")
        serviceResultAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
