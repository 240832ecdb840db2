/*
 * Converts AuthenticateArgs to and from a JSON object with four required keys: three strings and
 * one boolean. fromJson reads the keys in any order into nullable locals. It rejects an explicit
 * JSON null at once and a missing key only after the object is closed. toJson always writes all
 * four keys in a fixed order. The option table and both adapters are built once from the given
 * Moshi and reused on every call.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthenticateArgsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthenticateArgs>() {
    /**
     * Each key's position in this list is the index selectName returns, so branches 0 to 3 in
     * fromJson must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("platformCodename", "login",
            "password", "longExpiration")

    /**
     * Shared by platformCodename, login and password; the last argument is only the name Moshi
     * puts in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "platformCodename")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(),
            "longExpiration")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AuthenticateArgs").append(')')
    }

    override fun fromJson(reader: JsonReader): AuthenticateArgs {
        var platformCodename: String? = null
        var login: String? = null
        var password: String? = null
        var longExpiration: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins, but a
                // null in any occurrence throws at once.
                0 -> platformCodename = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("platformCodename", "platformCodename", reader)
                1 -> login = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("login", "login", reader)
                2 -> password = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("password", "password", reader)
                3 -> longExpiration = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("longExpiration", "longExpiration", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local still null here means its key never appeared, and that throws a missing-property
        // error naming the key.
        return AuthenticateArgs(
                platformCodename = platformCodename ?:
                        throw Util.missingProperty("platformCodename", "platformCodename", reader),
                login = login ?: throw Util.missingProperty("login", "login", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader),
                longExpiration = longExpiration ?:
                        throw Util.missingProperty("longExpiration", "longExpiration", reader)
        )
    }

    /**
     * Null input throws instead of writing JSON null; wrapping the adapter with nullSafe handles
     * nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: AuthenticateArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("platformCodename")
        stringAdapter.toJson(writer, value_.platformCodename)
        writer.name("login")
        stringAdapter.toJson(writer, value_.login)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("longExpiration")
        booleanAdapter.toJson(writer, value_.longExpiration)
        writer.endObject()
    }
}
