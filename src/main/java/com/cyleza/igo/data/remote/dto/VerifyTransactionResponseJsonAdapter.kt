/*
 * Converts VerifyTransactionResponse to and from a JSON object with the keys TransactionId,
 * ExpirationDate and Result. Each value is handled by an adapter obtained from the supplied Moshi
 * instance. Reading matches each key against a prebuilt options table and keeps the last value
 * seen for a repeated key. Unknown keys are skipped, and the object is built from the two
 * constructor fields before result is assigned. Writing always emits all three keys in that fixed
 * order.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.LocalDateTime

class VerifyTransactionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyTransactionResponse>() {
    /**
     * The position of each name in this table is the case fromJson switches on: 0 is
     * TransactionId, 1 is ExpirationDate and 2 is Result.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("TransactionId", "ExpirationDate", "Result")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "TransactionId")

    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
            moshi.adapter(LocalDateTime::class.java, emptySet(), "ExpirationDate")

    private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
            moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(), "Result")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("VerifyTransactionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): VerifyTransactionResponse {
        reader.beginObject()
        var transactionId: String? = null
        var expirationDate: LocalDateTime? = null
        var result: ServiceResponse.ServiceResult? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> transactionId = this.nullableStringAdapter.fromJson(reader)
                1 -> expirationDate = this.nullableLocalDateTimeAdapter.fromJson(reader)
                // An explicit JSON null for Result fails the whole read. A missing Result key only
                // leaves this local null.
                2 -> result = this.serviceResultAdapter.fromJson(reader)
                          ?: throw Util.unexpectedNull("Result", "Result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When Result was absent, the property keeps whatever value the constructor gave it
        // instead of being overwritten with null.
        return VerifyTransactionResponse(transactionId, expirationDate).also {
            it.result = result ?: it.result
        }
    }

    override fun toJson(writer: JsonWriter, value: VerifyTransactionResponse?) {
        if (value == null) {
            // A null top-level value is rejected here, so callers must wrap the adapter with
            // nullSafe to write one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("TransactionId")
        this.nullableStringAdapter.toJson(writer, value.transactionId)
        writer.name("ExpirationDate")
        this.nullableLocalDateTimeAdapter.toJson(writer, value.expirationDate)
        writer.name("Result")
        this.serviceResultAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
