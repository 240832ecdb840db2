/*
 * Converts JSON objects with the keys Enabled and Languages to and from
 * InsysGoLanguageConfiguration. fromJson reads the keys in any order into locals and builds the
 * result after endObject. Languages goes to a list adapter that Moshi resolves for
 * InsysGoLanguageConfigurationEntry, so each element follows the entry rules. toJson always writes
 * both keys, with Enabled first.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InsysGoLanguageConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsysGoLanguageConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Enabled",
        "Languages"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "Enabled")

    /**
     * The list type is built with Types.newParameterizedType because List::class.java on its own
     * carries no element type.
     */
    private val languagesAdapter: JsonAdapter<List<InsysGoLanguageConfigurationEntry>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            InsysGoLanguageConfigurationEntry::class.java), emptySet(), "Languages")

    /**
     * The capacity is 50 characters: 21 for the prefix, 28 for the type name and one for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("InsysGoLanguageConfiguration").append(')') }

    override fun fromJson(reader: JsonReader): InsysGoLanguageConfiguration {
        var enabled: Boolean? = null
        var languages: List<InsysGoLanguageConfigurationEntry>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Enabled is required: a null throws here, and a missing key throws in the
                // constructor call below.
                0 -> enabled = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("Enabled", "Enabled", reader)
                // Languages gets no null check, so both a JSON null and a missing key leave it
                // null.
                1 -> languages = languagesAdapter.fromJson(reader)
                -1 -> {
        reader.skipName()
        reader.skipValue() } } }
        reader.endObject()
        return InsysGoLanguageConfiguration(
            enabled = enabled ?: throw Util.missingProperty("Enabled", "Enabled", reader),
            languages = languages
        ) }

    override fun toJson(writer: JsonWriter, value_: InsysGoLanguageConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("Languages")
        languagesAdapter.toJson(writer, value_.languages)
        writer.endObject()
    }
}
