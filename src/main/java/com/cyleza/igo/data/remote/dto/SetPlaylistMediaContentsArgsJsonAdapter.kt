/*
 * Converts SetPlaylistMediaContentsArgs to and from a JSON object with capitalised keys. fromJson
 * reads the keys in any order into nullable locals and skips unknown ones. It builds the data
 * class only after endObject, so a missing key fails with missingProperty, while an explicit JSON
 * null fails sooner with unexpectedNull. toJson writes all four keys every time, in a fixed order.
 * One string adapter is shared by the three String fields.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SetPlaylistMediaContentsArgsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetPlaylistMediaContentsArgs>() {

    /**
     * The position of each name here is the index the when branches in fromJson match on, so
     * reordering names without renumbering those branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PlatformCodename",
            "ContentEntityIds", "PlaylistCodename", "TokenValue")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "PlatformCodename")

    private val listOfEntityIdentifierAdapter: JsonAdapter<List<EntityIdentifier>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            EntityIdentifier::class.java), emptySet(), "ContentEntityIds")

    /**
     * Capacity 50 is the exact length: 21 characters for the prefix, 28 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("SetPlaylistMediaContentsArgs")
            append(')') }

    override fun fromJson(reader: JsonReader): SetPlaylistMediaContentsArgs {
        var platformCodename: String? = null
        var contentEntityIds: List<EntityIdentifier>? = null
        var playlistCodename: String? = null
        var tokenValue: String? = null
        reader.beginObject()
        // A repeated key keeps its last value, because each branch overwrites its local.
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options; that branch skips both the name and
            // its value, so the reader stays positioned on the next key.
            when (reader.selectName(options)) {
                0 -> platformCodename = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("PlatformCodename", "PlatformCodename", reader)
                1 -> contentEntityIds = listOfEntityIdentifierAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ContentEntityIds", "ContentEntityIds",
                            reader)
                2 -> playlistCodename = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("PlaylistCodename", "PlaylistCodename", reader)
                3 -> tokenValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("TokenValue", "TokenValue", reader)
                -1 -> { reader.skipName(); reader.skipValue() } }
        }
        reader.endObject()
        return SetPlaylistMediaContentsArgs(
            platformCodename = platformCodename ?: throw Util.missingProperty("PlatformCodename",
                    "PlatformCodename", reader),
            contentEntityIds = contentEntityIds ?: throw Util.missingProperty("ContentEntityIds",
                    "ContentEntityIds", reader),
            playlistCodename = playlistCodename ?: throw Util.missingProperty("PlaylistCodename",
                    "PlaylistCodename", reader),
            tokenValue = tokenValue ?: throw Util.missingProperty("TokenValue", "TokenValue",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SetPlaylistMediaContentsArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("PlatformCodename")
        stringAdapter.toJson(writer, value_.platformCodename)
        writer.name("ContentEntityIds")
        listOfEntityIdentifierAdapter.toJson(writer, value_.contentEntityIds)
        writer.name("PlaylistCodename")
        stringAdapter.toJson(writer, value_.playlistCodename)
        writer.name("TokenValue")
        stringAdapter.toJson(writer, value_.tokenValue)
        writer.endObject()
    }
}
