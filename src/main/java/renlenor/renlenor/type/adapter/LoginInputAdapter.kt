/*
 * Serializes the LoginInput argument into JSON for a request. toJson writes appType and userType
 * unconditionally, and every other property only when it is Optional.Present. Nested objects go to
 * DeviceInfoAdapter, LoginCredentialInputAdapter and the private NetworkInfoInputAdapter. Both
 * fromJson methods throw, so these adapters cannot parse a response.
 */
package renlenor.renlenor.type.adapter

import renlenor.renlenor.type.LoginInput
import renlenor.renlenor.type.NetworkInfo
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Write-only adapter for LoginInput; enums go out as their raw values.
 */
object LoginInputAdapter : Adapter<LoginInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LoginInput) {
    writer.name("appType")
    // appType is passed to writer.value as it is, while userType below goes out as its rawValue;
    // both keys are always present.
    writer.value(value.appType)
    // The Present check decides between omitting the key and writing it. Optional.Absent leaves
    // appVersionCode out of the JSON, while Optional.Present(null) writes "appVersionCode": null.
    // present() then unwraps the Optional for the nullable Int adapter.
    if (value.appVersionCode is Optional.Present) {
      writer.name("appVersionCode")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.appVersionCode)
    }
    if (value.appVersion is Optional.Present) {
      writer.name("appVersion")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.appVersion)
    }
    if (value.device is Optional.Present) {
      writer.name("device")
      DeviceInfoAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.device)
    }
    if (value.deviceToken is Optional.Present) {
      writer.name("deviceToken")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.deviceToken)
    }
    if (value.source is Optional.Present) {
      writer.name("source")
      // source holds an enum, so its value is taken out and mapped to its rawValue string, with
      // null staying null. It is then wrapped again in Optional.Present to fit the present()
      // adapter.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, Optional.Present(value.source.getOrNull()?.rawValue))
    }
    if (value.sourceType is Optional.Present) {
      writer.name("sourceType")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.sourceType)
    }
    if (value.sessionFlag is Optional.Present) {
      writer.name("sessionFlag")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.sessionFlag)
    }
    if (value.pushNotificationSetting is Optional.Present) {
      writer.name("pushNotificationSetting")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.pushNotificationSetting)
    }
    if (value.authType is Optional.Present) {
      writer.name("authType")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.authType)
    }
    if (value.deeplinkdata is Optional.Present) {
      writer.name("deeplinkdata")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.deeplinkdata)
    }
    if (value.notificationChannel is Optional.Present) {
      writer.name("notificationChannel")
      // Each element of the notificationChannel list becomes its rawValue, with null elements and
      // a null list kept as null. The resulting List is written through NullableAnyAdapter.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, Optional.Present<Any?>(value.notificationChannel.getOrNull()?.map { it?.rawValue }))
    }
    if (value.networkInfo is Optional.Present) {
      writer.name("networkInfo")
      NetworkInfoInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.networkInfo)
    }
    if (value.installedOn is Optional.Present) {
      writer.name("installedOn")
      // installedOn is written through NullableAnyAdapter unchanged, so its JSON form depends on
      // the runtime type of the value.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.installedOn)
    }
    if (value.loginCount is Optional.Present) {
      writer.name("loginCount")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.loginCount)
    }
    writer.name("userType")
    writer.value(value.userType.rawValue)
    if (value.credential is Optional.Present) {
      writer.name("credential")
      LoginCredentialInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.credential)
    }
  }

  /**
   * Writes the networkInfo object's fields but emits no begin or end itself; the obj() wrapper at
   * the call site supplies those. Each of its three strings is left out when Absent.
   */
  private object NetworkInfoInputAdapter : Adapter<NetworkInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkInfo {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NetworkInfo) {
      if (value.signalStrength is Optional.Present) {
        writer.name("signalStrength")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.signalStrength)
      }
      if (value.networkType is Optional.Present) {
        writer.name("networkType")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.networkType)
      }
      if (value.carrierName is Optional.Present) {
        writer.name("carrierName")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.carrierName)
      }
    }
  }
}
