/*
 * Maps PaginationResult to and from a JSON object with the integer keys Page, TotalPages, Limit
 * and TotalItems. A single int adapter serves all four fields. fromJson fills nullable locals in
 * any key order and skips unknown names. A JSON null fails as soon as it is read, and a missing
 * key fails only after the object is closed, when each field is checked. toJson writes the four
 * keys back in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaginationResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaginationResult>() {
    /**
     * The index order here (Page 0 through TotalItems 3) must match the branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Page", "TotalPages",
        "Limit", "TotalItems")

    /**
     * All four fields share this adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "Page")

    override fun toString(): String {
        return StringBuilder(38).apply {
            append("GeneratedJsonAdapter(").append("PaginationResult").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): PaginationResult {
        var page: Int? = null
        var totalPages: Int? = null
        var limit: Int? = null
        var totalItems: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                // For example, {"Page": null} throws unexpectedNull naming Page, before any later
                // keys are read.
                0 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Page",
                    "Page", reader)
                1 -> totalPages = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("TotalPages", "TotalPages", reader)
                2 -> limit = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("Limit", "Limit", reader)
                3 -> totalItems = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("TotalItems", "TotalItems", reader)
            }
        }
        reader.endObject()
        // The checks run in this order, so {"Page":1,"Limit":20} reports TotalPages, the first
        // missing field, even though TotalItems is missing too.
        if (page == null) {
            throw Util.missingProperty("Page", "Page", reader)
        }
        if (totalPages == null) {
            throw Util.missingProperty("TotalPages", "TotalPages", reader)
        }
        if (limit == null) {
            throw Util.missingProperty("Limit", "Limit", reader)
        }
        if (totalItems == null) {
            throw Util.missingProperty("TotalItems", "TotalItems", reader)
        }
        // Every local is non-null by this point, because each null case has already thrown.
        return PaginationResult(
            page = page,
            totalPages = totalPages,
            limit = limit,
            totalItems = totalItems
        )
    }

    /**
     * Passing a null value throws, and callers wanting null output need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PaginationResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Page")
        intAdapter.toJson(writer, value_.page)
        writer.name("TotalPages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("Limit")
        intAdapter.toJson(writer, value_.limit)
        writer.name("TotalItems")
        intAdapter.toJson(writer, value_.totalItems)
        writer.endObject()
    }
}
