/*
 * Writes a CommonInput as the fields of a login credential object; reading one throws. userId and
 * appType are always written, userId as a nested object through UserIdInputAdapter and appType as
 * its raw enum string. password, otp and otpType appear only when Optional.Present, so Absent ones
 * leave no key. As with the other input adapters, the caller opens and closes the enclosing
 * object.
 */
package renlenor.renlenor.type.adapter

import renlenor.renlenor.type.CommonInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object LoginCredentialInputAdapter : Adapter<CommonInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommonInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommonInput,
  ) {
    writer.name("userId")
    // obj() wraps UserIdInputAdapter so the nested userId gets its own beginObject and endObject
    // calls.
    UserIdInputAdapter.obj().toJson(writer, customScalarAdapters, value.userId)
    writer.name("appType")
    // appType is required, so its rawValue is written directly with no Optional check.
    writer.value(value.appType.rawValue)
    if (value.password is Optional.Present) {
      writer.name("password")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.password)
    }
    if (value.otp is Optional.Present) {
      writer.name("otp")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.otp)
    }
    if (value.otpType is Optional.Present) {
      writer.name("otpType")
      // nullable() lets a Present(null) otpType be written as JSON null instead of reaching
      // OTPTypeAdapter.
      OTPTypeAdapter.nullable().present().toJson(writer, customScalarAdapters, value.otpType)
    }
  }
}
