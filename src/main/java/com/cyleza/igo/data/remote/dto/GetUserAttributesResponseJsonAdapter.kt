/*
 * Converts GetUserAttributesResponse to and from JSON objects keyed "Attributes" and "Result",
 * passing each value to a Moshi adapter built once in the constructor. Reading collects both
 * values into locals and skips unknown keys. It then builds the object and copies Result onto it
 * afterward, so an absent Result leaves the object's own default in place. Writing always emits
 * both keys in that order.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetUserAttributesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetUserAttributesResponse>() {
    /**
     * selectName returns the index into this list (Attributes 0, Result 1), or -1 for any other
     * name, so the order here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Attributes",
            "Result")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(),
            "Attributes")

    private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
        moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(),
            "Result")

    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(").append("GetUserAttributesResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): GetUserAttributesResponse {
        var Attributes: Map<String, Any?>? = null
        var Result: ServiceResponse.ServiceResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> Attributes = this.nullableMapOfStringAnyAdapter.fromJson(reader)
                // A JSON null here throws rather than storing null, while a missing Result key is
                // tolerated and falls back to the default below.
                1 -> Result = this.serviceResultAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("Result", "Result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetUserAttributesResponse(
            attributes = Attributes
        ).apply {
            this.result = Result ?: this.result
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetUserAttributesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Attributes")
        this.nullableMapOfStringAnyAdapter.toJson(writer, value_.attributes)
        writer.name("Result")
        this.serviceResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
