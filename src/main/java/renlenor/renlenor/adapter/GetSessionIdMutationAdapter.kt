/*
 * Converts the getSessionId mutation's response between JSON and GetSessionIdMutation.Data. The
 * outer adapter reads the getSessionId object through the nested GetSessionId adapter, which reads
 * the sessionId string. Both levels are required: obj() is not wrapped in nullable(), and
 * StringAdapter is used rather than NullableStringAdapter.
 */
package renlenor.renlenor.adapter

import renlenor.renlenor.GetSessionIdMutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GetSessionIdMutationAdapter : Adapter<GetSessionIdMutation.Data> {
  private val RESPONSE_NAMES = listOf("getSessionId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSessionIdMutation.Data {
    var getSessionId: GetSessionIdMutation.GetSessionId? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      getSessionId = GetSessionId.obj().fromJson(reader, customScalarAdapters)
    }
    // If getSessionId never appears, the variable stays null and the !! throws
    // NullPointerException.
    return GetSessionIdMutation.Data(getSessionId = getSessionId!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetSessionIdMutation.Data) {
    writer.name("getSessionId")
    GetSessionId.obj().toJson(writer, customScalarAdapters, value.getSessionId)
  }

  object GetSessionId : Adapter<GetSessionIdMutation.GetSessionId> {
    private val RESPONSE_NAMES = listOf("sessionId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSessionIdMutation.GetSessionId {
      var sessionId: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        sessionId = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The same rule holds one level down: an object without sessionId fails here with
      // NullPointerException.
      return GetSessionIdMutation.GetSessionId(sessionId = sessionId!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetSessionIdMutation.GetSessionId) {
      writer.name("sessionId")
      StringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
    }
  }
}
