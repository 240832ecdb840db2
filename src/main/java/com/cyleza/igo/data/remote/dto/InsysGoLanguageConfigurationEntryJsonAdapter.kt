/*
 * Converts between InsysGoLanguageConfigurationEntry values and JSON objects with the keys
 * IsDefault, LanguageCodename and DisplayName. fromJson walks the object once, matching each key
 * against options and keeping its value in a local. It builds the entry only after endObject.
 * toJson writes the three keys in a fixed order. The boolean and string adapters come from the
 * Moshi instance passed in, and the one string adapter serves both text fields.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InsysGoLanguageConfigurationEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsysGoLanguageConfigurationEntry>() {
    /**
     * The position of each name in this list is the index that selectName returns, so the list
     * must stay in step with the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "IsDefault",
        "LanguageCodename",
        "DisplayName"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "IsDefault")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "LanguageCodename")

    /**
     * The capacity of 55 is the exact length of the text: 21 characters of prefix, 33 for the type
     * name and one closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("InsysGoLanguageConfigurationEntry").append(')') }

    override fun fromJson(reader: JsonReader): InsysGoLanguageConfigurationEntry {
        var isDefault: Boolean? = null
        var languageCodename: String? = null
        var displayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // All three fields are required. An explicit JSON null throws here, while a key
                // that never appears throws from missingProperty below. If a key repeats, the
                // later value overwrites the earlier one.
                0 -> isDefault = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("IsDefault", "IsDefault", reader)
                1 -> languageCodename = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("LanguageCodename", "LanguageCodename", reader)
                2 -> displayName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("DisplayName", "DisplayName", reader)
                -1 -> {
        // Keys not in options make selectName return -1, and they are skipped together with their
        // values, so extra fields in the input are ignored.
        reader.skipName()
        reader.skipValue() } } }
        reader.endObject()
        return InsysGoLanguageConfigurationEntry(
            isDefault = isDefault ?: throw Util.missingProperty("IsDefault",
                    "IsDefault", reader),
            languageCodename = languageCodename ?: throw Util.missingProperty("LanguageCodename",
                    "LanguageCodename", reader),
            displayName = displayName ?: throw Util.missingProperty("DisplayName",
                    "DisplayName", reader)
        ) }

    override fun toJson(writer: JsonWriter, value_: InsysGoLanguageConfigurationEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("IsDefault")
        booleanAdapter.toJson(writer, value_.isDefault)
        writer.name("LanguageCodename")
        stringAdapter.toJson(writer, value_.languageCodename)
        writer.name("DisplayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }
}
