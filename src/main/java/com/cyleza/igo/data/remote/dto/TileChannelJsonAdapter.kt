/*
 * Converts TileChannel objects to and from JSON objects with capitalised keys such as TileId and
 * LogoAndroidTvUrl. It gets four delegate adapters from the Moshi instance once, when the adapter
 * is built. fromJson reads keys in any order into locals and builds the TileChannel only at the
 * end, so TileId and Codename must both be present and non-null. toJson writes all nine keys in a
 * fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TileChannelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TileChannel>() {
    /**
     * selectName returns positions in this list, so the numbered branches in fromJson must stay in
     * step with it: a new key here needs a branch with the next number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("TileId", "Codename", "Title",
        "LogoUrl", "LogoUrlOnDark", "LogoForHub", "IsSkipAdsEnabled", "SkipAdsEnabledAfterSeconds",
        "LogoAndroidTvUrl")

    /**
     * One non-null String adapter is shared by TileId and Codename; the trailing name is used when
     * reporting errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "TileId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "Title")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "IsSkipAdsEnabled")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "SkipAdsEnabledAfterSeconds")

    override fun toString(): String = "GeneratedJsonAdapter(TileChannel)"

    @Suppress("MagicNumber")
    override fun fromJson(reader: JsonReader): TileChannel {
        reader.beginObject()
        var tileId: String? = null
        var codename: String? = null
        var title: String? = null
        var logoUrl: String? = null
        var logoUrlOnDark: String? = null
        var logoForHub: String? = null
        var isSkipAdsEnabled: Boolean? = null
        var skipAdsAfter: Int? = null
        var logoAndroidTv: String? = null
        // Keys may come in any order, and a repeated key overwrites the earlier value, so the last
        // occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If TileId is present with a JSON null value, unexpectedNull fails here; if
                // TileId is absent, it fails later through missingProperty.
                0 -> tileId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "TileId", "TileId", reader
                )
                1 -> codename = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "Codename", "Codename", reader
                )
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> logoUrl = nullableStringAdapter.fromJson(reader)
                4 -> logoUrlOnDark = nullableStringAdapter.fromJson(reader)
                5 -> logoForHub = nullableStringAdapter.fromJson(reader)
                6 -> isSkipAdsEnabled = nullableBooleanAdapter.fromJson(reader)
                7 -> skipAdsAfter = nullableIntAdapter.fromJson(reader)
                8 -> logoAndroidTv = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The required fields are checked only after endObject. Optional fields stay null when
        // their key was absent or set to null.
        return TileChannel(
            tileId = tileId ?: throw missingProperty("TileId", "TileId", reader),
            codename = codename ?: throw missingProperty("Codename", "Codename", reader),
            title = title,
            logoUrl = logoUrl,
            logoUrlOnDark = logoUrlOnDark,
            logoForHub = logoForHub,
            isSkipAdsEnabled = isSkipAdsEnabled,
            skipAdsEnabledAfterSeconds = skipAdsAfter,
            logoAndroidTvUrl = logoAndroidTv,
        )
    }

    override fun toJson(writer: JsonWriter, value: TileChannel?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("TileId"); stringAdapter.toJson(writer, value.tileId)
        writer.name("Codename"); stringAdapter.toJson(writer, value.codename)
        // Whether a null optional field comes out as a JSON null or has its name dropped depends
        // on the writer's serializeNulls setting.
        writer.name("Title"); nullableStringAdapter.toJson(writer, value.title)
        writer.name("LogoUrl"); nullableStringAdapter.toJson(writer, value.logoUrl)
        writer.name("LogoUrlOnDark"); nullableStringAdapter.toJson(writer, value.logoUrlOnDark)
        writer.name("LogoForHub"); nullableStringAdapter.toJson(writer, value.logoForHub)
        writer.name("IsSkipAdsEnabled"); nullableBooleanAdapter.toJson(
            writer, value.isSkipAdsEnabled
        )
        writer.name("SkipAdsEnabledAfterSeconds")
        nullableIntAdapter.toJson(writer, value.skipAdsEnabledAfterSeconds)
        writer.name("LogoAndroidTvUrl"); nullableStringAdapter.toJson(
            writer, value.logoAndroidTvUrl
        )
        writer.endObject()
    }
}
