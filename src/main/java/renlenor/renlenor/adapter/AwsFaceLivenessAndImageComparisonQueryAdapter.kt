/*
 * Reads and writes the data of the face-liveness and image-comparison query with Apollo's JSON
 * reader and writer. The outer adapter handles the single field awsFaceLivenessAndImageComparison.
 * It hands that field's object to the nested Result adapter, which maps code, message, selfieUrl
 * and status. Either level may be null: the outer field goes through nullable(), and each inner
 * field uses a nullable scalar adapter.
 */
package renlenor.renlenor.adapter

import renlenor.renlenor.AwsFaceLivenessAndImageComparisonQuery
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AwsFaceLivenessAndImageComparisonQueryAdapter : Adapter<AwsFaceLivenessAndImageComparisonQuery.AwsFaceLivenessAndImageComparisonData> {
  private val RESPONSE_NAMES = listOf("awsFaceLivenessAndImageComparison")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AwsFaceLivenessAndImageComparisonQuery.AwsFaceLivenessAndImageComparisonData {
    var result: AwsFaceLivenessAndImageComparisonQuery.AwsFaceLivenessResult? = null
    // The loop runs only while selectName gives index 0; any other result ends it, and result
    // keeps the last object read, or null if the field never came.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      result = Result.obj().nullable().fromJson(reader, customScalarAdapters)
    }
    return AwsFaceLivenessAndImageComparisonQuery.AwsFaceLivenessAndImageComparisonData(awsFaceLivenessAndImageComparison = result)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AwsFaceLivenessAndImageComparisonQuery.AwsFaceLivenessAndImageComparisonData) {
    writer.name("awsFaceLivenessAndImageComparison")
    // The field name is always written, and a null value becomes a JSON null.
    Result.obj().nullable().toJson(writer, customScalarAdapters, value.awsFaceLivenessAndImageComparison)
  }

  object Result : Adapter<AwsFaceLivenessAndImageComparisonQuery.AwsFaceLivenessResult> {
    private val RESPONSE_NAMES = listOf("code", "message", "selfieUrl", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AwsFaceLivenessAndImageComparisonQuery.AwsFaceLivenessResult {
      var code: String? = null
      var message: String? = null
      var selfieUrl: String? = null
      var status: Boolean? = null
      // selectName gives each key's position in RESPONSE_NAMES: 0 code, 1 message, 2 selfieUrl, 3
      // status; any other result breaks out. So for {"status": true} only status is set to true,
      // and the other three stay null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> selfieUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> status = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AwsFaceLivenessAndImageComparisonQuery.AwsFaceLivenessResult(code, message, selfieUrl, status)
    }

    /**
     * Writes all four fields, in the order of RESPONSE_NAMES, null ones included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AwsFaceLivenessAndImageComparisonQuery.AwsFaceLivenessResult) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("selfieUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.selfieUrl)
      writer.name("status")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
