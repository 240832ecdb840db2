/*
 * Converts a DeviceRuleResult to and from a JSON object keyed Id, Name, Formula, Description,
 * DisplayMessage, Policy and OrderNumber. fromJson gathers each value into a nullable local and
 * skips unknown keys. It builds the result only after the object closes with all seven keys
 * present. toJson always writes all seven keys in that order. The Int, String and DeviceRulePolicy
 * adapters are taken once from the given Moshi and reused for every field of that type.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeviceRuleResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceRuleResult>() {
  /**
   * The order here fixes the indices that selectName returns below, so 0 is Id and 6 is
   * OrderNumber. Reordering this list without changing the when branches would put values into the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "Formula",
      "Description", "DisplayMessage", "Policy", "OrderNumber")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "Id")

  /**
   * This single String adapter serves Name, Formula, Description and DisplayMessage.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "Name")

  private val deviceRulePolicyAdapter: JsonAdapter<DeviceRulePolicy> =
      moshi.adapter(DeviceRulePolicy::class.java, emptySet(), "Policy")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DeviceRuleResult").append(')')
    }

  public override fun fromJson(reader: JsonReader): DeviceRuleResult {
    var Id: Int? = null
    var Name: String? = null
    var Formula: String? = null
    var Description: String? = null
    var DisplayMessage: String? = null
    var Policy: DeviceRulePolicy? = null
    var OrderNumber: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value throws here, before the missing-property
        // checks run.
        0 -> Id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Id", "Id", reader)
        1 -> Name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Name", "Name",
            reader)
        2 -> Formula = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Formula",
            "Formula", reader)
        3 -> Description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Description",
            "Description", reader)
        4 -> DisplayMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DisplayMessage",
            "DisplayMessage", reader)
        5 -> Policy = deviceRulePolicyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Policy",
            "Policy", reader)
        6 -> OrderNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OrderNumber",
            "OrderNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each absent key throws a missing-property error, and the checks run in argument order. So if
    // both Name and Policy are absent, the error names Name.
    return DeviceRuleResult(
        id = Id ?: throw Util.missingProperty("Id", "Id", reader),
        name = Name ?: throw Util.missingProperty("Name", "Name", reader),
        formula = Formula ?: throw Util.missingProperty("Formula", "Formula", reader),
        description = Description ?: throw Util.missingProperty("Description", "Description", reader),
        displayMessage = DisplayMessage ?: throw Util.missingProperty("DisplayMessage",
            "DisplayMessage", reader),
        policy = Policy ?: throw Util.missingProperty("Policy", "Policy", reader),
        orderNumber = OrderNumber ?: throw Util.missingProperty("OrderNumber", "OrderNumber",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeviceRuleResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, Policy through the enum adapter, in the same key order as options.
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value_.id)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("Formula")
    stringAdapter.toJson(writer, value_.formula)
    writer.name("Description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("DisplayMessage")
    stringAdapter.toJson(writer, value_.displayMessage)
    writer.name("Policy")
    deviceRulePolicyAdapter.toJson(writer, value_.policy)
    writer.name("OrderNumber")
    intAdapter.toJson(writer, value_.orderNumber)
    writer.endObject()
  }
}
