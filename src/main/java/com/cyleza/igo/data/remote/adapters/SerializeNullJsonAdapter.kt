/*
 * Reads through the delegate unchanged. When writing, it turns the writer's serializeNulls on for
 * the delegate's call and restores the earlier setting in finally, so later values keep the
 * caller's null handling even after an exception.
 */
package com.cyleza.igo.data.remote.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class SerializeNullJsonAdapter<T>(private val delegate: JsonAdapter<T>) : JsonAdapter<T>() {

    override fun fromJson(reader: JsonReader): T? = delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: T?) {
        val serializeNulls = writer.serializeNulls
        writer.serializeNulls = true

        try {
            delegate.toJson(writer, value)
        } finally {
            writer.serializeNulls = serializeNulls
        }
    }

    override fun toString(): String = "$delegate.serializeNulls()"
}
