/*
 * Converts ServiceResult to and from JSON objects whose keys are capitalized (Success, Code,
 * MessageCodename, MessageDetails, DisplayMessage). fromJson reads keys in any order into locals
 * and records in a bit mask which ones appeared. It then builds the result through the normal
 * constructor when all five were present, or otherwise through a cached reflective constructor
 * that fills in the data class defaults. toJson always writes all five keys in a fixed order, and
 * both directions share the three adapters obtained from the supplied Moshi.
 */
package com.cyleza.igo.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class ServiceResponse_ServiceResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceResponse.ServiceResult>() {
    /**
     * selectName returns a position in this list, so 0 is Success through 4 DisplayMessage; the
     * when branches in fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Success", "Code", "MessageCodename",
            "MessageDetails", "DisplayMessage")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "Success")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "Code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "MessageCodename")

    /**
     * Filled on the first fromJson call that takes the defaults path; volatile so other threads
     * see it, and a race only repeats the constructor lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ServiceResponse.ServiceResult>? = null

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("ServiceResponse.ServiceResult").append(')') }

    override fun fromJson(reader: JsonReader): ServiceResponse.ServiceResult {
        var Success: Boolean? = false
        var Code: Int? = 0
        var MessageCodename: String? = null
        var MessageDetails: String? = null
        var DisplayMessage: String? = null
        // All bits start set, and reading option n clears bit n, so any bit still set marks a
        // field that was absent and must take its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-nullable field throws; if a key repeats, the
                    // later value overwrites the earlier one.
                    Success = booleanAdapter.fromJson(reader)
                    if (Success == null) {
                        throw Util.unexpectedNull("Success", "Success", reader)
                    }
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    Code = intAdapter.fromJson(reader)
                    if (Code == null) {
                        throw Util.unexpectedNull("Code", "Code", reader)
                    }
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    // Nullable type String is still represented as just String
                    // when reading a non-null value
                    MessageCodename = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    // Nullable type String is still represented as just String
                    // when reading a non-null value
                    MessageDetails = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    // Nullable type String is still represented as just String
                    // when reading a non-null value
                    DisplayMessage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped name and value together, so reading resumes cleanly
                    // at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with only the low five bits cleared, meaning every key was seen.
        // Example: an object with only Success and Code gives mask 0xfffffffc, so the reflective
        // path runs and the three strings receive their null defaults.
        if (mask == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ServiceResponse.ServiceResult(
                success = Success!!,
                code = Code!!,
                messageCodename = MessageCodename,
                messageDetails = MessageDetails,
                displayMessage = DisplayMessage
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<ServiceResponse.ServiceResult> = this.constructorRef ?:
                ServiceResponse.ServiceResult::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the lookup's parameter order: the five fields, then the mask telling
        // which defaults to apply, then null for the trailing marker parameter.
        return localConstructor.newInstance(
            Success,
            Code,
            MessageCodename,
            MessageDetails,
            DisplayMessage,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ServiceResponse.ServiceResult?) {
        // Null input is rejected here; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("Code")
        intAdapter.toJson(writer, value.code)
        writer.name("MessageCodename")
        nullableStringAdapter.toJson(writer, value.messageCodename)
        writer.name("MessageDetails")
        nullableStringAdapter.toJson(writer, value.messageDetails)
        writer.name("DisplayMessage")
        nullableStringAdapter.toJson(writer, value.displayMessage)
        writer.endObject()
    }
}
