/*
 * Serializes a FaceLivenessAndImageComparisonInput into request JSON fields and throws if asked to
 * read one. sessionId and sourceImage go out as strings and scenarioType as an integer, each only
 * when wrapped in Optional.Present; Absent fields leave no key. The enclosing object's braces come
 * from the caller.
 */
package renlenor.renlenor.type.adapter

import renlenor.renlenor.type.FaceLivenessAndImageComparisonInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object SessionInputAdapter : Adapter<FaceLivenessAndImageComparisonInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FaceLivenessAndImageComparisonInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FaceLivenessAndImageComparisonInput,
  ) {
    if (value.sessionId is Optional.Present) {
      writer.name("sessionId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sessionId)
    }
    // Example: with sessionId Present("s1") and the rest Absent, the only field written is
    // sessionId: "s1".
    if (value.sourceImage is Optional.Present) {
      writer.name("sourceImage")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sourceImage)
    }
    if (value.scenarioType is Optional.Present) {
      writer.name("scenarioType")
      // NullableIntAdapter writes scenarioType as a JSON number, or null when the Present value is
      // null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.scenarioType)
    }
  }
}
