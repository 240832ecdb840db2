/*
 * Converts FilterProgramTilesArgs to and from a JSON object with PascalCase keys by handing each
 * property's value to a Moshi adapter built once in the constructor. fromJson walks the object,
 * collects up to eight values into locals, checks the three constructor values, then builds the
 * object and copies over only the optional values whose keys appeared. toJson writes the same
 * eight keys in the order of the options table. Between calls the adapter keeps no state beyond
 * these sub-adapters.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * JSON adapter for serializing and deserializing [FilterProgramTilesArgs] objects.
 *
 * This adapter is responsible for converting JSON representations of [FilterProgramTilesArgs]
 * to Kotlin objects and vice versa. It utilizes a [JsonReader] and [JsonWriter] for the
 * serialization process and ensures proper handling of null values and required fields.
 */
class FilterProgramTilesArgsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FilterProgramTilesArgs>() {

    /**
     * Defines the keys that will be used in the JSON object when reading.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "From",
            "To",
            "PlatformCodename",
            "OrChannelCodenames",
            "ProgramsLimit",
            "SortOrder",
            "SortDesc",
            "LiveEventsOnly",
        )

    /**
     * The same ZonedDateTime adapter reads and writes both From and To; the last argument only
     * names the property in Moshi's error messages.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "From")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "PlatformCodename")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "OrChannelCodenames",
        )
    /**
     * javaObjectType asks for the boxed Integer, so a JSON null reads as a Kotlin null instead of
     * failing as a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "ProgramsLimit")
    private val nullableProgramSortOrderTypeAdapter: JsonAdapter<ProgramSortOrderType?> =
        moshi.adapter(ProgramSortOrderType::class.java, emptySet(), "SortOrder")
    /**
     * One Boolean adapter serves both SortDesc and LiveEventsOnly.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "SortDesc")

    override fun fromJson(reader: JsonReader): FilterProgramTilesArgs? = reader.run {
        // Each local stays null until its key is seen; each Set flag records that an optional key
        // appeared, even when its value was a JSON null.
        var from: ZonedDateTime? = null
        var to: ZonedDateTime? = null
        var platformCodename: String? = null
        var orChannelCodenames: List<String>? = null
        var orChannelCodenamesSet = false
        var programsLimit: Int? = null
        var programsLimitSet = false
        var sortOrder: ProgramSortOrderType? = null
        var sortOrderSet = false
        var sortDesc: Boolean? = null
        var sortDescSet = false
        var liveEventsOnly: Boolean? = null
        var liveEventsOnlySet = false

        beginObject()
        while (hasNext()) {
            // selectName returns the key's index in options, so 0 to 7 follow the order From, To,
            // PlatformCodename and so on, and -1 marks a key not in the table. Matching is exact,
            // so a lower-case "from" is skipped. If a key repeats, the later value replaces the
            // earlier one.
            when (selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required key fails here at once with
                    // unexpectedNull, while an absent key fails only after the loop.
                    from =
                        zonedDateTimeAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("From", "From", this)

                }

                1 -> {
                    to =
                        zonedDateTimeAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("To", "To", this)

                }

                2 -> {
                    platformCodename =
                        stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull(
                                "PlatformCodename",
                                "PlatformCodename",
                                this,
                            )
                }

                3 -> {
                    orChannelCodenames = nullableListOfStringAdapter.fromJson(this)
                    orChannelCodenamesSet = true
                }

                4 -> {
                    programsLimit = nullableIntAdapter.fromJson(this)
                    programsLimitSet = true
                }

                5 -> {
                    sortOrder = nullableProgramSortOrderTypeAdapter.fromJson(this)
                    sortOrderSet = true
                }

                6 -> {
                    sortDesc = nullableBooleanAdapter.fromJson(this)
                    sortDescSet = true
                }

                7 -> {
                    liveEventsOnly = nullableBooleanAdapter.fromJson(this)
                    liveEventsOnlySet = true
                }

                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned, so extra
                    // fields in the input do not break parsing.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()

        // Each required value is checked after the whole object is read. The elvis throw also lets
        // Kotlin smart-cast the locals to non-null for the constructor below. For example, an
        // object with From and To but no PlatformCodename throws missingProperty for
        // PlatformCodename.
        from ?: throw Util.missingProperty("From", "From", this)
        to ?: throw Util.missingProperty("To", "To", this)
        platformCodename
            ?: throw Util.missingProperty("PlatformCodename", "PlatformCodename", this)

        FilterProgramTilesArgs(
            from,
            to,
            platformCodename,
        ).apply {
            // An optional property is assigned only when its key was present, so an absent key
            // leaves the property at its declared default of null.
            if (orChannelCodenamesSet) {
                this.orChannelCodenames = orChannelCodenames
            }
            if (programsLimitSet) {
                this.programsLimit = programsLimit
            }
            if (sortOrderSet) {
                this.sortOrder = sortOrder
            }
            if (sortDescSet) {
                this.sortDesc = sortDesc
            }
            if (liveEventsOnlySet) {
                this.liveEventsOnly = liveEventsOnly
            }
        }
    }

    /**
     * Returns a string representation of this adapter.
     */
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(")
            append("FilterProgramTilesArgs")
            append(')')
        }

    /**
     * A null value is rejected rather than written; a caller that needs a JSON null wraps this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: FilterProgramTilesArgs?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("From")
        zonedDateTimeAdapter.toJson(writer, value_.from)

        writer.name("To")
        zonedDateTimeAdapter.toJson(writer, value_.to)

        writer.name("PlatformCodename")
        stringAdapter.toJson(writer, value_.platformCodename)

        // The optional keys are written even when the property is null; whether such a null entry
        // reaches the output depends on the writer's serializeNulls setting.
        writer.name("OrChannelCodenames")
        nullableListOfStringAdapter.toJson(writer, value_.orChannelCodenames)

        writer.name("ProgramsLimit")
        nullableIntAdapter.toJson(writer, value_.programsLimit)

        writer.name("SortOrder")
        nullableProgramSortOrderTypeAdapter.toJson(writer, value_.sortOrder)

        writer.name("SortDesc")
        nullableBooleanAdapter.toJson(writer, value_.sortDesc)

        writer.name("LiveEventsOnly")
        nullableBooleanAdapter.toJson(writer, value_.liveEventsOnly)

        writer.endObject()
    }
}
