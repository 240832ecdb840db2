/*
 * Maps enum constants to and from JSON strings, using each constant's @Json name when present and
 * its declared name otherwise. The name array is built once in constant order, so the index found
 * while reading and the ordinal used while writing both point at the same entry.
 */
package com.cyleza.igo.data.remote.adapters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class IntToEnumSafeJsonAdapter<T : Enum<T>>(
    private val enumType: Class<T>
) : JsonAdapter<T>() {
    private val constants: Array<T> = enumType.enumConstants!!

    private val nameStrings: Array<String> = try {
        Array(constants.size) { index ->
            val constant = constants[index]
            val annotation = enumType.getField(constant.name).getAnnotation(Json::class.java)
            annotation?.name ?: constant.name
        }
    } catch (e: NoSuchFieldException) {
        throw AssertionError("Missing field in ${enumType.name}", e)
    }
    private var options: JsonReader.Options = JsonReader.Options.of(*nameStrings)

    override fun fromJson(reader: JsonReader): T? {
        val name = reader.nextString()
        // strings() keeps the order given to Options.of, so the position matches constants; if two
        // constants share a name, the first one wins.
        val index = options.strings().indexOf(name)
        if (index == -1) {
            throw JsonDataException("Expected one of ${nameStrings.toList()} but was $name at path ${reader.path}")
        }
        return constants[index]
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        val name = nameStrings[value!!.ordinal]
        writer.value(name)
    }

    override fun toString() = "JsonAdapter(${enumType.name})"
}
