/*
 * Converts the checkDeviceSafety mutation's response data between JSON and its Data class, which
 * holds one nullable string.
 */
package renlenor.renlenor.adapter

import renlenor.renlenor.CheckDeviceSafetyMutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CheckDeviceSafetyMutationAdapter : Adapter<CheckDeviceSafetyMutation.Data> {
  private val RESPONSE_NAMES = listOf("checkDeviceSafety")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckDeviceSafetyMutation.Data {
    var checkDeviceSafety: String? = null
    // The loop reads checkDeviceSafety each time selectName reports it at index 0, and stops on
    // any other result.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      checkDeviceSafety = NullableStringAdapter.fromJson(reader, customScalarAdapters)
    }
    // There is no !! here: a missing key and a JSON null both yield a Data whose checkDeviceSafety
    // is null.
    return CheckDeviceSafetyMutation.Data(checkDeviceSafety = checkDeviceSafety)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CheckDeviceSafetyMutation.Data) {
    writer.name("checkDeviceSafety")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.checkDeviceSafety)
  }
}
