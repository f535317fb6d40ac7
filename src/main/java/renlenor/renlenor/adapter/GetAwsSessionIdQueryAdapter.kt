/*
 * Converts the liveness-session query's response between JSON and GetAwsSessionIdQuery.Data. The
 * outer adapter handles the awsFaceRekognitionCreateLivenessSession field and hands its object to
 * the nested Session adapter, which reads and writes the lone sessionId string. Both levels are
 * nullable, so a null session or a null sessionId each parse without a NullPointerException.
 */
package renlenor.renlenor.adapter

import renlenor.renlenor.GetAwsSessionIdQuery
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GetAwsSessionIdQueryAdapter : Adapter<GetAwsSessionIdQuery.Data> {
  private val RESPONSE_NAMES = listOf("awsFaceRekognitionCreateLivenessSession")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAwsSessionIdQuery.Data {
    var session: GetAwsSessionIdQuery.AwsFaceRekognitionCreateLivenessSession? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      // obj() brackets Session with the JSON object's begin and end, and nullable() turns a JSON
      // null into a null session without entering Session.
      session = Session.obj().nullable().fromJson(reader, customScalarAdapters)
    }
    return GetAwsSessionIdQuery.Data(awsFaceRekognitionCreateLivenessSession = session)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetAwsSessionIdQuery.Data) {
    writer.name("awsFaceRekognitionCreateLivenessSession")
    Session.obj().nullable().toJson(writer, customScalarAdapters, value.awsFaceRekognitionCreateLivenessSession)
  }

  /**
   * Handles only the inner object's fields; opening and closing the object is left to the obj()
   * wrapper that calls it.
   */
  object Session : Adapter<GetAwsSessionIdQuery.AwsFaceRekognitionCreateLivenessSession> {
    private val RESPONSE_NAMES = listOf("sessionId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAwsSessionIdQuery.AwsFaceRekognitionCreateLivenessSession {
      var sessionId: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        sessionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return GetAwsSessionIdQuery.AwsFaceRekognitionCreateLivenessSession(sessionId = sessionId)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetAwsSessionIdQuery.AwsFaceRekognitionCreateLivenessSession) {
      writer.name("sessionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
    }
  }
}
