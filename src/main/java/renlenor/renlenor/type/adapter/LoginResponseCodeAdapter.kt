/*
 * Reads and writes the LoginResponseCode enum as its raw string.
 */
package renlenor.renlenor.type.adapter

import renlenor.renlenor.type.LoginResponseCode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LoginResponseCodeAdapter : Adapter<LoginResponseCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginResponseCode {
    val rawValue = reader.nextString()!!
    // A string matching no entry's rawValue maps to UNKNOWN__ rather than throwing; the match is
    // found by a linear search over values().
    return LoginResponseCode.values().find { it.rawValue == rawValue } ?: LoginResponseCode.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LoginResponseCode) {
    writer.value(value.rawValue)
  }
}
