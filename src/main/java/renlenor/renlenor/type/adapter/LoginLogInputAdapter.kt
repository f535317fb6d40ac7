/*
 * Serializes the LoginLogInput argument into JSON for a request and refuses to read it back. Each
 * of its five properties is written only when it is Optional.Present, so a LoginLogInput with
 * everything Absent produces no fields at all. Four go through NullableStringAdapter and status
 * through NullableIntAdapter.
 */
package renlenor.renlenor.type.adapter

import renlenor.renlenor.type.LoginLogInput
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LoginLogInputAdapter : Adapter<LoginLogInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginLogInput {
    // Input types are only sent, so reading one throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LoginLogInput) {
    // present() unwraps the Optional, letting Optional.Present(null) come out as an explicit JSON
    // null.
    if (value.requestValue is Optional.Present) {
      writer.name("requestValue")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.requestValue)
    }
    if (value.responseValue is Optional.Present) {
      writer.name("responseValue")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.responseValue)
    }
    if (value.operationName is Optional.Present) {
      writer.name("operationName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.operationName)
    }
    if (value.headerValue is Optional.Present) {
      writer.name("headerValue")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.headerValue)
    }
    if (value.status is Optional.Present) {
      writer.name("status")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.status)
    }
  }
}
