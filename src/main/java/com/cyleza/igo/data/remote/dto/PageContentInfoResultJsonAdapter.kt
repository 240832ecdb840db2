/*
 * Reads and writes PageContentInfoResult as a JSON object keyed Codename, Title and Lead. fromJson
 * stores each value in a local, skips unknown keys, and only builds the result once the object has
 * been closed and Codename has been checked. Title and Lead may be absent or null. toJson always
 * writes all three keys, including nulls.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageContentInfoResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageContentInfoResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Codename", "Title",
        "Lead")

    /**
     * This adapter is non-null, so it is used only for Codename, which must be present and
     * non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "Codename")

    /**
     * Title and Lead share this adapter, which passes a JSON null through as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "Title")

    override fun toString(): String {
        return StringBuilder(43).apply {
            append("GeneratedJsonAdapter(").append("PageContentInfoResult").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): PageContentInfoResult {
        var codename: String? = null
        var title: String? = null
        var lead: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                // An explicit null value fails here at once, while a missing key is caught after
                // endObject.
                0 -> codename = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("Codename", "Codename", reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> lead = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"Title":"x"} reaches this point with codename still null and throws
        // missingProperty.
        if (codename == null) {
            throw Util.missingProperty("Codename", "Codename", reader)
        }
        return PageContentInfoResult(
            codename = codename,
            title = title,
            lead = lead
        )
    }

    /**
     * Null title or lead values are written out as JSON null, not left out.
     */
    override fun toJson(writer: JsonWriter, value_: PageContentInfoResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Codename")
        stringAdapter.toJson(writer, value_.codename)
        writer.name("Title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("Lead")
        nullableStringAdapter.toJson(writer, value_.lead)
        writer.endObject()
    }
}
