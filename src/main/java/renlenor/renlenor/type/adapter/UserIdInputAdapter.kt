/*
 * Serializes the UserId input into JSON and refuses to read it back. The type key is always
 * written as the enum's rawValue, while id, phone, country and email appear only when
 * Optional.Present. country goes through CountryAdapter made nullable, and id through
 * NullableAnyAdapter.
 */
package renlenor.renlenor.type.adapter

import renlenor.renlenor.type.UserId
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserIdInputAdapter : Adapter<UserId> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserId {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UserId) {
    writer.name("type")
    // type is required: value.type has no Optional wrapper, so every UserId written carries it.
    writer.value(value.type.rawValue)
    if (value.id is Optional.Present) {
      writer.name("id")
      // A Present(null) id writes an explicit null, while an Absent one omits the key.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.phone is Optional.Present) {
      writer.name("phone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phone)
    }
    if (value.country is Optional.Present) {
      writer.name("country")
      CountryAdapter.nullable().present().toJson(writer, customScalarAdapters, value.country)
    }
    if (value.email is Optional.Present) {
      writer.name("email")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.email)
    }
  }
}
