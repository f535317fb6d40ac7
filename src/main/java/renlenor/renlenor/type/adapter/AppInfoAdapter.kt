/*
 * Writes a DeviceInput as the fields of a JSON object for an outgoing request, and refuses to read
 * one back. Each of its four string properties is written only when it is Optional.Present, so an
 * Absent property leaves no key at all, while Present(null) becomes an explicit JSON null. No
 * braces are written here, so the caller must already have begun the object and must end it
 * afterwards.
 */
package renlenor.renlenor.type.adapter

import renlenor.renlenor.type.DeviceInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object AppInfoAdapter : Adapter<DeviceInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceInput {
    // No reading path exists for this type, so any call here fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeviceInput,
  ) {
    // Keys come out in this order: appType, osVersion, deviceId, appsInfo, skipping any that are
    // Absent.
    if (value.appType is Optional.Present) {
      writer.name("appType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.appType)
    }
    if (value.osVersion is Optional.Present) {
      writer.name("osVersion")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.osVersion)
    }
    if (value.deviceId is Optional.Present) {
      writer.name("deviceId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.deviceId)
    }
    if (value.appsInfo is Optional.Present) {
      writer.name("appsInfo")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.appsInfo)
    }
  }
}
