/*
 * Converts SearchResponse objects to and from JSON objects whose keys are SearchGroups, Tags,
 * IsFuzzySearch and Result, using Moshi. The constructor takes one adapter per field from the
 * given Moshi instance. fromJson reads the object in one pass, matches each key against a fixed
 * options table, passes the value to that field's adapter and skips unknown keys. SearchGroups,
 * Tags and IsFuzzySearch are required and may not be null, while Result is optional. toJson writes
 * all four keys in a fixed order, whatever order they were read in.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchResponse>() {
    /**
     * The order of these names sets the indices that selectName returns, from 0 for SearchGroups
     * to 3 for Result, so reordering them means changing the when branches in fromJson too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("SearchGroups",
        "Tags",
        "IsFuzzySearch", "Result")
    private val listOfSearchGroupResultAdapter: JsonAdapter<List<SearchGroupResult>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            SearchGroupResult::class.java), emptySet(), "SearchGroups")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "Tags")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "IsFuzzySearch")
    private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
        moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(), "Result")

    override fun toString(): String = "GeneratedJsonAdapter(" + "SearchResponse" +
            ")"

    override fun fromJson(reader: JsonReader): SearchResponse {
        reader.beginObject()
        // The locals start as null so that a missing key can be told apart from one that was read;
        // if a key appears twice, the later value overwrites the earlier one.
        var searchGroups: List<SearchGroupResult>? = null
        var tags: List<String>? = null
        var isFuzzySearch: Boolean? = null
        var result: ServiceResponse.ServiceResult? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null here throws instead of being stored, so an absent key
                    // and a null key fail in different places.
                    searchGroups = listOfSearchGroupResultAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("SearchGroups", "SearchGroups", reader)
                }
                1 -> {
                    tags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Tags",
                        "Tags",
                        reader)
                }
                2 -> {
                    isFuzzySearch = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("IsFuzzySearch", "IsFuzzySearch", reader)
                }
                3 -> {
                    result = serviceResultAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("Result", "Result", reader)
                }
            }
        }
        reader.endObject()
        // Required keys are checked only after the whole object has been read; for example,
        // {"SearchGroups":[],"Tags":[]} fails here because IsFuzzySearch is missing.
        return SearchResponse(searchGroups = searchGroups ?: throw Util.missingProperty("SearchGroups", "SearchGroups", reader),
            tags = tags ?: throw Util.missingProperty("Tags", "Tags", reader),
            isFuzzySearch = isFuzzySearch ?: throw Util.missingProperty("IsFuzzySearch",
                "IsFuzzySearch",
                reader)).apply {
            // An explicit null for Result already threw while reading, so only a missing Result
            // key keeps the default that the SearchResponse constructor gave.
            this.result = result ?: this.result
        }
    }

    /**
     * A null value is rejected outright, and callers that need null output must use the nullSafe
     * wrapper that the message names.
     */
    override fun toJson(writer: JsonWriter, value_: SearchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SearchGroups")
        listOfSearchGroupResultAdapter.toJson(writer, value_.searchGroups)
        writer.name("Tags")
        listOfStringAdapter.toJson(writer, value_.tags)
        writer.name("IsFuzzySearch")
        booleanAdapter.toJson(writer, value_.isFuzzySearch)
        writer.name("Result")
        serviceResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
