/*
 * Maps SetUserAgreementsArgs to and from a JSON object keyed UserToken, UserAgreementsToSet and
 * ChangeDate. fromJson collects each recognised key into a nullable local and skips unknown keys.
 * It builds the object only after endObject, so absent keys raise missingProperty and JSON nulls
 * raise unexpectedNull. The date goes through whatever LocalDateTime adapter the supplied Moshi
 * provides, so one must be registered before this adapter is constructed.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class SetUserAgreementsArgsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetUserAgreementsArgs>() {
    /**
     * Option indexes 0 to 2 are the cases matched in fromJson, so these names and the branch
     * numbers must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("UserToken",
            "UserAgreementsToSet", "ChangeDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "UserToken")

    private val listOfUserAgreementToSetAdapter: JsonAdapter<List<UserAgreementToSet>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UserAgreementToSet::class.java),
            emptySet(), "UserAgreementsToSet")

    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(
        LocalDateTime::class.java, emptySet(), "ChangeDate")

    /**
     * Capacity 43 is 21 for the prefix, 21 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("SetUserAgreementsArgs")
            append(')') } // 1 char

    override fun fromJson(reader: JsonReader): SetUserAgreementsArgs {
        var userToken: String? = null
        var userAgreementsToSet: List<UserAgreementToSet>? = null
        var changeDate: LocalDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> userToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("UserToken", "UserToken", reader)
                1 -> userAgreementsToSet = listOfUserAgreementToSetAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("UserAgreementsToSet", "UserAgreementsToSet",
                            reader)
                2 -> changeDate = localDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ChangeDate", "ChangeDate", reader)
                -1 -> { reader.skipName(); reader.skipValue() } }
        }
        reader.endObject()
        // Presence is checked here rather than in the loop, because only once the whole object has
        // been read is it known that a key never appeared.
        return SetUserAgreementsArgs(
            userToken = userToken ?: throw Util.missingProperty("UserToken", "UserToken",
                    reader),
            userAgreementsToSet = userAgreementsToSet ?: throw Util.missingProperty(
                "UserAgreementsToSet", "UserAgreementsToSet", reader),
            changeDate = changeDate ?: throw Util.missingProperty("ChangeDate", "ChangeDate",
                    reader)
        )
    }

    /**
     * Every key is written each time, in the same order as options. A null argument throws instead
     * of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SetUserAgreementsArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("UserToken")
        stringAdapter.toJson(writer, value_.userToken)
        writer.name("UserAgreementsToSet")
        listOfUserAgreementToSetAdapter.toJson(writer, value_.userAgreementsToSet)
        writer.name("ChangeDate")
        localDateTimeAdapter.toJson(writer, value_.changeDate)
        writer.endObject()
    }
}
