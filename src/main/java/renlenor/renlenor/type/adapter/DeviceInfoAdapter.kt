/*
 * Serializes a DeviceInfo into the fields of a JSON object for a request and throws if asked to
 * deserialize one. toJson checks its nineteen string properties in a fixed order and writes the
 * key and value only for those wrapped in Optional.Present; Absent ones produce no key.
 * NullableStringAdapter.present() unwraps the Present value, so Present(null) is written as an
 * explicit JSON null. No braces are written, so this must run inside an object that the caller has
 * begun and will end.
 */
package renlenor.renlenor.type.adapter

import renlenor.renlenor.type.DeviceInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object DeviceInfoAdapter : Adapter<DeviceInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceInfo {
    // Reaching this means a DeviceInfo was expected in response data, which this adapter does not
    // support.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeviceInfo,
  ) {
    // Example: if only brand is Present with value X and every other property is Absent, the whole
    // output is the single pair brand: X.
    if (value.brand is Optional.Present) {
      writer.name("brand")
      // name() has to come before the value; writing a value with no key first would leave the
      // JsonWriter's object in a bad state.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.brand)
    }
    if (value.device is Optional.Present) {
      writer.name("device")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.device)
    }
    if (value.display is Optional.Present) {
      writer.name("display")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.display)
    }
    if (value.fingerprint is Optional.Present) {
      writer.name("fingerprint")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.fingerprint)
    }
    // id is written as a plain nullable string, with no custom scalar conversion applied.
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.manufacturer is Optional.Present) {
      writer.name("manufacturer")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.manufacturer)
    }
    if (value.model is Optional.Present) {
      writer.name("model")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.model)
    }
    if (value.sku is Optional.Present) {
      writer.name("sku")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sku)
    }
    if (value.product is Optional.Present) {
      writer.name("product")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.product)
    }
    if (value.user is Optional.Present) {
      writer.name("user")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.user)
    }
    if (value.os is Optional.Present) {
      writer.name("os")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.os)
    }
    if (value.codename is Optional.Present) {
      writer.name("codename")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.codename)
    }
    if (value.release is Optional.Present) {
      writer.name("release")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.release)
    }
    if (value.serialNumber is Optional.Present) {
      writer.name("serialNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.serialNumber)
    }
    // notificationChannels is written as one string value, not as a JSON array.
    if (value.notificationChannels is Optional.Present) {
      writer.name("notificationChannels")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.notificationChannels)
    }
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name)
    }
    // The web fields follow the same Present-only rule as the ones above.
    if (value.webPackage is Optional.Present) {
      writer.name("webPackage")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.webPackage)
    }
    if (value.webVersion is Optional.Present) {
      writer.name("webVersion")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.webVersion)
    }
    // webVersionCode goes out as a JSON string, not a number, because it passes through
    // NullableStringAdapter.
    if (value.webVersionCode is Optional.Present) {
      writer.name("webVersionCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.webVersionCode)
    }
  }
}
