/*
 * Converts PlaylistMediaContentArgs to and from a JSON object with four required keys: three
 * strings and a ContentEntityId, which goes through the adapter Moshi supplies for
 * EntityIdentifier. Reading stores each key's value in a nullable local. Once the object closes,
 * it requires that all four keys were seen before building the value. Writing emits the same
 * capitalized keys in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaylistMediaContentArgsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaylistMediaContentArgs>() {
    /**
     * The indices 0 to 3 returned by selectName follow this list and pick the branches of the when
     * in fromJson, so this order and those branches must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "PlatformCodename",
        "ContentEntityId",
        "PlaylistCodename",
        "TokenValue"
    )

    /**
     * This single String adapter is shared by PlatformCodename, PlaylistCodename and TokenValue,
     * both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "PlatformCodename")

    private val entityIdentifierAdapter: JsonAdapter<EntityIdentifier> = moshi.adapter(
        EntityIdentifier::class.java, emptySet(), "ContentEntityId")

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("PlaylistMediaContentArgs").append(')') }

    override fun fromJson(reader: JsonReader): PlaylistMediaContentArgs {
        // Every local starts as null, so a null after the loop means that key never appeared in
        // the object.
        var platformcodename: String? = null
        var contententityid: EntityIdentifier? = null
        var playlistcodename: String? = null
        var tokenvalue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    platformcodename = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at once through unexpectedNull. An absent
                    // key is handled differently and is only detected after the loop, through
                    // missingProperty.
                    if (platformcodename == null) {
                        throw Util.unexpectedNull("PlatformCodename",
                            "PlatformCodename", reader)
                    }
                }
                // The same explicit-null rule as the string fields, written as an elvis throw
                // instead of an if block.
                1 -> contententityid = entityIdentifierAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ContentEntityId",
                            "ContentEntityId",
                            reader)
                2 -> {
                    playlistcodename = stringAdapter.fromJson(reader)
                    if (playlistcodename == null) {
                        throw Util.unexpectedNull("PlaylistCodename",
                            "PlaylistCodename", reader)
                    }
                }
                3 -> {
                    tokenvalue = stringAdapter.fromJson(reader)
                    if (tokenvalue == null) {
                        throw Util.unexpectedNull("TokenValue", "TokenValue", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped, so extra fields in the object do not make parsing
                    // fail.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each of these checks throws missingProperty for a key that never appeared, and also
        // smart-casts its local to non-null for the constructor call. For example, an object
        // without TokenValue gets through the whole loop but fails at the last check.
        platformcodename?: throw Util.missingProperty("PlatformCodename",
            "PlatformCodename", reader)
        contententityid?: throw Util.missingProperty("ContentEntityId", "ContentEntityId",
            reader)
        playlistcodename?: throw Util.missingProperty("PlaylistCodename",
            "PlaylistCodename", reader)
        tokenvalue?: throw Util.missingProperty("TokenValue", "TokenValue", reader)
        return PlaylistMediaContentArgs(
            platformcodename,
            contententityid,
            playlistcodename,
            tokenvalue
        )
    }

    /**
     * Every property is non-null, so all four keys are always written. A null args value throws
     * instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PlaylistMediaContentArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PlatformCodename")
        stringAdapter.toJson(writer, value_.platformCodename)
        writer.name("ContentEntityId")
        entityIdentifierAdapter.toJson(writer, value_.contentEntityId)
        writer.name("PlaylistCodename")
        stringAdapter.toJson(writer, value_.playlistCodename)
        writer.name("TokenValue")
        stringAdapter.toJson(writer, value_.tokenValue)
        writer.endObject()
    }
}
