/*
 * Reads and writes the OTPType enum as its raw string, in the same way as
 * LoginResponseCodeAdapter.
 */
package renlenor.renlenor.type.adapter

import renlenor.renlenor.type.OTPType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OTPTypeAdapter : Adapter<OTPType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OTPType {
    val rawValue = reader.nextString()!!
    // An unmatched string yields OTPType.UNKNOWN__, so an unlisted server value does not fail
    // parsing.
    return OTPType.values().find { it.rawValue == rawValue } ?: OTPType.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: OTPType) {
    writer.value(value.rawValue)
  }
}
