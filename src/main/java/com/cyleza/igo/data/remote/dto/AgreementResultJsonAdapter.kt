/*
 * Converts AgreementResult to and from JSON objects whose keys are PascalCase forms of the
 * property names, such as "DefinitionId". Each field is handled by an adapter that the supplied
 * Moshi instance provides once, at construction. fromJson reads keys in any order into local
 * nullable holders, skips unknown keys, and then builds the object. It throws if a required field
 * is null or absent. toJson writes all nine key names in a fixed order, including the optional
 * fields.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AgreementResultJsonAdapter(moshi: Moshi) : JsonAdapter<AgreementResult>() {
    /**
     * Each key's position in this list is the index that selectName returns, and the when branches
     * in fromJson map indexes 0 to 8 to fields. Reordering the list means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DefinitionId", "DefinitionName",
        "DefinitionCodename", "DefinitionText", "DefinitionShortText", "DefinitionRule", "GroupName",
        "GroupCodename", "Value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "DefinitionId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "DefinitionName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "DefinitionShortText")

    private val agreementRuleAdapter: JsonAdapter<AgreementRule> =
        moshi.adapter(AgreementRule::class.java, emptySet(), "DefinitionRule")

    /**
     * javaObjectType asks for the boxed Boolean, so the adapter can carry a null Value rather than
     * a primitive boolean.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "Value")

    /**
     * The capacity 37 equals the result length: 21 characters for "GeneratedJsonAdapter(", 15 for
     * "AgreementResult" and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AgreementResult").append(')')
    }

    override fun fromJson(reader: JsonReader): AgreementResult {
        reader.beginObject()
        var DefinitionId: Int? = null
        var DefinitionName: String? = null
        var DefinitionCodename: String? = null
        var DefinitionText: String? = null
        var DefinitionShortText: String? = null
        var DefinitionRule: AgreementRule? = null
        var GroupName: String? = null
        var GroupCodename: String? = null
        var Value: Boolean? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not in the
            // list.
            when (reader.selectName(this.options)) {
                0 -> {
                    DefinitionId = this.intAdapter.fromJson(reader)
                    // A present key with a JSON null value is rejected here, with the reader path
                    // in the error. An absent key is caught later in the constructor call.
                    if (DefinitionId == null) {
                        throw Util.unexpectedNull("DefinitionId", "DefinitionId", reader)
                    }
                }
                1 -> {
                    DefinitionName = this.stringAdapter.fromJson(reader)
                    if (DefinitionName == null) {
                        throw Util.unexpectedNull("DefinitionName", "DefinitionName", reader)
                    }
                }
                2 -> {
                    DefinitionCodename = this.stringAdapter.fromJson(reader)
                    if (DefinitionCodename == null) {
                        throw Util.unexpectedNull("DefinitionCodename", "DefinitionCodename",
                            reader)
                    }
                }
                3 -> {
                    DefinitionText = this.stringAdapter.fromJson(reader)
                    if (DefinitionText == null) {
                        throw Util.unexpectedNull("DefinitionText", "DefinitionText", reader)
                    }
                }
                // Optional fields accept an explicit null, and they stay null when the key is
                // missing.
                4 -> DefinitionShortText = this.nullableStringAdapter.fromJson(reader)
                5 -> {
                    DefinitionRule = this.agreementRuleAdapter.fromJson(reader)
                    if (DefinitionRule == null) {
                        throw Util.unexpectedNull("DefinitionRule", "DefinitionRule", reader)
                    }
                }
                6 -> GroupName = this.nullableStringAdapter.fromJson(reader)
                7 -> GroupCodename = this.nullableStringAdapter.fromJson(reader)
                8 -> Value = this.nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming both the name and the whole value, however deeply nested, keeps
                    // the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key overwrites its holder, so the last occurrence wins. For example, an
        // object that lacks "DefinitionRule" fails here with missingProperty.
        return AgreementResult(
            definitionId = DefinitionId ?: throw Util.missingProperty("DefinitionId",
                "DefinitionId", reader),
            definitionName = DefinitionName ?: throw Util.missingProperty("DefinitionName",
                "DefinitionName", reader),
            definitionCodename = DefinitionCodename ?: throw Util.missingProperty(
                "DefinitionCodename", "DefinitionCodename", reader),
            definitionText = DefinitionText ?: throw Util.missingProperty("DefinitionText",
                "DefinitionText", reader),
            definitionShortText = DefinitionShortText,
            definitionRule = DefinitionRule ?: throw Util.missingProperty("DefinitionRule",
                "DefinitionRule", reader),
            groupName = GroupName,
            groupCodename = GroupCodename,
            value = Value
        )
    }

    /**
     * Passing null is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AgreementResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DefinitionId")
        this.intAdapter.toJson(writer, value_.definitionId)
        writer.name("DefinitionName")
        this.stringAdapter.toJson(writer, value_.definitionName)
        writer.name("DefinitionCodename")
        this.stringAdapter.toJson(writer, value_.definitionCodename)
        writer.name("DefinitionText")
        this.stringAdapter.toJson(writer, value_.definitionText)
        writer.name("DefinitionShortText")
        this.nullableStringAdapter.toJson(writer, value_.definitionShortText)
        writer.name("DefinitionRule")
        this.agreementRuleAdapter.toJson(writer, value_.definitionRule)
        writer.name("GroupName")
        this.nullableStringAdapter.toJson(writer, value_.groupName)
        writer.name("GroupCodename")
        this.nullableStringAdapter.toJson(writer, value_.groupCodename)
        writer.name("Value")
        this.nullableBooleanAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
