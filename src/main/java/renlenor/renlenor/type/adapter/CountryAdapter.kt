/*
 * Converts the Country enum to and from its raw JSON string.
 */
package renlenor.renlenor.type.adapter

import renlenor.renlenor.type.Country
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountryAdapter : Adapter<Country> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Country {
    // The !! throws if the reader yields null here.
    val rawValue = reader.nextString()!!
    // A string that matches no constant's rawValue maps to UNKNOWN__ instead of throwing.
    return Country.values().find { it.rawValue == rawValue } ?: Country.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Country,
  ) {
    writer.value(value.rawValue)
  }
}
