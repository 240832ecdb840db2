/*
 * Converts UserAgreementToSet to and from a JSON object whose keys are capitalized,
 * AgreementDefinitionId and ValueToSet. Reading matches each key against the options table by
 * index and hands the value to the Int or Boolean adapter obtained from Moshi. The object is built
 * only after the closing brace. Writing emits both keys in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [UserAgreementToSet].
 */
public class UserAgreementToSetJsonAdapter(moshi: Moshi) : JsonAdapter<UserAgreementToSet>() {
  /**
   * Order matters because selectName returns 0 for AgreementDefinitionId and 1 for ValueToSet, and
   * the when branches in fromJson rely on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AgreementDefinitionId",
      "ValueToSet")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "AgreementDefinitionId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "ValueToSet")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(")
      append("UserAgreementToSet")
      append(')')
    }

  override fun fromJson(reader: JsonReader): UserAgreementToSet {
    var AgreementDefinitionId0: Int? = null
    var ValueToSet0: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, which is separate from an absent key; an absent key
        // is reported only after the loop.
        0 -> AgreementDefinitionId0 = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("AgreementDefinitionId", "AgreementDefinitionId", reader)
        1 -> ValueToSet0 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ValueToSet",
            "ValueToSet", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so a missing-property error is thrown; if a
    // key repeats, the last value read wins.
    return UserAgreementToSet(
        agreementDefinitionId = AgreementDefinitionId0 ?: throw
            Util.missingProperty("AgreementDefinitionId", "AgreementDefinitionId", reader),
        valueToSet = ValueToSet0 ?: throw Util.missingProperty("ValueToSet", "ValueToSet", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserAgreementToSet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AgreementDefinitionId")
    intAdapter.toJson(writer, value_.agreementDefinitionId)
    writer.name("ValueToSet")
    booleanAdapter.toJson(writer, value_.valueToSet)
    writer.endObject()
  }
}
