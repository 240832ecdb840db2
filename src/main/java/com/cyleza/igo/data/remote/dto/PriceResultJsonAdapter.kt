/*
 * Converts PriceResult to and from JSON with the keys "PaymentMethodCodename" and
 * "PaymentMethodServiceName". Both fields are optional, so fromJson never fails on a missing or
 * null value and simply leaves it null. toJson writes both keys in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PriceResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PriceResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("PaymentMethodCodename",
            "PaymentMethodServiceName")

    /**
     * A single nullable adapter handles both fields; a JSON null comes back as null instead of
     * throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "PaymentMethodCodename")

    public override fun toString(): String {
        // 33 = 21 prefix characters + 11 for "PriceResult" + 1 closing parenthesis.
        val builder = StringBuilder(33)
        builder.append("GeneratedJsonAdapter(").append("PriceResult").append(')')
        return builder.toString()
    }

    public override fun fromJson(reader: JsonReader): PriceResult {
        var PaymentMethodCodename: String? = null
        var PaymentMethodServiceName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> PaymentMethodCodename = nullableStringAdapter.fromJson(reader)
                1 -> PaymentMethodServiceName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"PaymentMethodCodename":"x"} yields codename "x" and a null service name.
        return PriceResult(
            paymentMethodCodename = PaymentMethodCodename,
            paymentMethodServiceName = PaymentMethodServiceName,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PriceResult?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PaymentMethodCodename")
        // A null field goes through the writer's null handling, so whether its key appears depends
        // on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.paymentMethodCodename)
        writer.name("PaymentMethodServiceName")
        nullableStringAdapter.toJson(writer, value_.paymentMethodServiceName)
        writer.endObject()
    }
}
