/*
 * Maps ExternalProductIdentifierResult to and from a JSON object with the keys
 * "PaymentMethodCodename" and "ExternalIdentifier". fromJson keeps a nullable local for each key,
 * skips any unknown name with its value, and builds the result at the end. toJson writes both keys
 * in the same order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExternalProductIdentifierResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExternalProductIdentifierResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("PaymentMethodCodename",
            "ExternalIdentifier")

    /**
     * This one String adapter serves both keys, because both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "PaymentMethodCodename")

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ExternalProductIdentifierResult").append(')')
    }

    override fun fromJson(reader: JsonReader): ExternalProductIdentifierResult {
        var PaymentMethodCodename: String? = null
        var ExternalIdentifier: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 or 1 follows the order in options, and any other name returns -1.
            when (reader.selectName(options)) {
                0 -> PaymentMethodCodename = nullableStringAdapter.fromJson(reader)
                1 -> ExternalIdentifier = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input stays null, so an empty object {} yields a result with both
        // fields null.
        return ExternalProductIdentifierResult(
            paymentMethodCodename = PaymentMethodCodename,
            externalIdentifier = ExternalIdentifier,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExternalProductIdentifierResult?) {
        // Null input throws here; nullSafe() is the way to allow a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PaymentMethodCodename")
        nullableStringAdapter.toJson(writer, value_.paymentMethodCodename)
        writer.name("ExternalIdentifier")
        nullableStringAdapter.toJson(writer, value_.externalIdentifier)
        writer.endObject()
    }
}
