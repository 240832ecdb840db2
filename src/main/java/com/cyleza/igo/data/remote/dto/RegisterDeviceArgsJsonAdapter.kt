/*
 * Converts RegisterDeviceArgs to and from a JSON object with Moshi, using capitalized keys such as
 * "PlatformCodename" and "IsJailbreakOrRooted". fromJson reads keys in any order into local
 * variables and skips keys it does not know. It builds the object only once the closing brace is
 * consumed. The eight string fields may be absent or null, while GeneralDeviceType, ConnectionType
 * and IsJailbreakOrRooted must appear with a non-null value. toJson writes all eleven keys in a
 * fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RegisterDeviceArgsJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterDeviceArgs>() {
  /**
   * selectName returns the position of the matched name in this list, so index 0 is
   * PlatformCodename and 10 is IsJailbreakOrRooted; the when branches in fromJson depend on this
   * exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("PlatformCodename", "UserToken",
      "DeviceKey", "DeviceName", "PushToken", "GeneralDeviceType", "Model", "OperatingSystem",
      "VersionOs", "ConnectionType", "IsJailbreakOrRooted")

  /**
   * This one nullable String adapter is reused for all eight string fields, not only
   * PlatformCodename.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "PlatformCodename")

  private val generalDeviceTypeAdapter: JsonAdapter<GeneralDeviceType> =
      moshi.adapter(GeneralDeviceType::class.java, emptySet(), "GeneralDeviceType")

  private val connectionTypeAdapter: JsonAdapter<ConnectionType> =
      moshi.adapter(ConnectionType::class.java, emptySet(), "ConnectionType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "IsJailbreakOrRooted")

  /**
   * Capacity 40 matches the result exactly: a 21-character prefix, 18 characters of class name and
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RegisterDeviceArgs").append(')') }

  public override fun fromJson(reader: JsonReader): RegisterDeviceArgs {
    // Each local stays null until its key is read; if a key repeats, the later value overwrites
    // the earlier one.
    var PlatformCodename: String? = null
    var UserToken: String? = null
    var DeviceKey: String? = null
    var DeviceName: String? = null
    var PushToken: String? = null
    var GeneralDeviceType: GeneralDeviceType? = null
    var Model: String? = null
    var OperatingSystem: String? = null
    var VersionOs: String? = null
    var ConnectionType: ConnectionType? = null
    var IsJailbreakOrRooted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> PlatformCodename = nullableStringAdapter.fromJson(reader)
        1 -> UserToken = nullableStringAdapter.fromJson(reader)
        2 -> DeviceKey = nullableStringAdapter.fromJson(reader)
        3 -> DeviceName = nullableStringAdapter.fromJson(reader)
        4 -> PushToken = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for a required field fails here with unexpectedNull, while a key
        // that never appears fails later with missingProperty.
        5 -> GeneralDeviceType = generalDeviceTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("GeneralDeviceType_", "GeneralDeviceType", reader)
        6 -> Model = nullableStringAdapter.fromJson(reader)
        7 -> OperatingSystem = nullableStringAdapter.fromJson(reader)
        8 -> VersionOs = nullableStringAdapter.fromJson(reader)
        9 -> ConnectionType = connectionTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ConnectionType_", "ConnectionType", reader)
        10 -> IsJailbreakOrRooted = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("IsJailbreakOrRooted", "IsJailbreakOrRooted", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its value must be consumed so the loop resumes at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // String fields pass through as null when absent; only the three required fields throw
    // missingProperty here.
    return RegisterDeviceArgs(
        platformCodename = PlatformCodename,
        userToken = UserToken,
        deviceKey = DeviceKey,
        deviceName = DeviceName,
        pushToken = PushToken,
        generalDeviceType = GeneralDeviceType ?: throw Util.missingProperty("GeneralDeviceType_",
            "GeneralDeviceType", reader),
        model = Model,
        operatingSystem = OperatingSystem,
        versionOs = VersionOs,
        connectionType = ConnectionType ?: throw Util.missingProperty("ConnectionType_",
            "ConnectionType", reader),
        isJailbreakOrRooted = IsJailbreakOrRooted ?:
            throw Util.missingProperty("IsJailbreakOrRooted", "IsJailbreakOrRooted", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RegisterDeviceArgs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, even for null strings; whether a null value appears in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("PlatformCodename")
    nullableStringAdapter.toJson(writer, value_.platformCodename)
    writer.name("UserToken")
    nullableStringAdapter.toJson(writer, value_.userToken)
    writer.name("DeviceKey")
    nullableStringAdapter.toJson(writer, value_.deviceKey)
    writer.name("DeviceName")
    nullableStringAdapter.toJson(writer, value_.deviceName)
    writer.name("PushToken")
    nullableStringAdapter.toJson(writer, value_.pushToken)
    writer.name("GeneralDeviceType")
    generalDeviceTypeAdapter.toJson(writer, value_.generalDeviceType)
    writer.name("Model")
    nullableStringAdapter.toJson(writer, value_.model)
    writer.name("OperatingSystem")
    nullableStringAdapter.toJson(writer, value_.operatingSystem)
    writer.name("VersionOs")
    nullableStringAdapter.toJson(writer, value_.versionOs)
    writer.name("ConnectionType")
    connectionTypeAdapter.toJson(writer, value_.connectionType)
    writer.name("IsJailbreakOrRooted")
    booleanAdapter.toJson(writer, value_.isJailbreakOrRooted)
    writer.endObject()
  }
}
