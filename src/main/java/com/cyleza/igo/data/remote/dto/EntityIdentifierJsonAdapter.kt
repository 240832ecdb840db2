/*
 * Reads and writes EntityIdentifier as a JSON object with optional Id and Codename keys. fromJson
 * records in a bitmask which keys appeared. When both appeared, it calls the constructor directly.
 * Otherwise it reflectively calls the Kotlin constructor that applies declared defaults wherever a
 * mask bit is still set, caching that constructor in constructorRef.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EntityIdentifierJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntityIdentifier>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Codename")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "Id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "Codename")

    /**
     * Volatile so a constructor cached by one thread is visible to others; threads racing on first
     * use may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<EntityIdentifier>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("EntityIdentifier").append(')')
    }

    override fun fromJson(reader: JsonReader): EntityIdentifier {
        var id: Int? = null
        var codename: String? = null
        // -1 has all bits set; bit 0 stands for Id and bit 1 for Codename, and a bit is cleared
        // once its key is read, even if the value is JSON null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    codename = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared. Example: only Codename read gives -3, so id
        // takes its default.
        return if (mask == 0xfffffffc.toInt()) {
            EntityIdentifier(
                id = id,
                codename = codename,
            )
        } else {
            val localConstructor: Constructor<EntityIdentifier> = this.constructorRef ?:
                EntityIdentifier::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter.
            localConstructor.newInstance(id, codename, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: EntityIdentifier?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("Codename")
        nullableStringAdapter.toJson(writer, value_.codename)
        writer.endObject()
    }
}
