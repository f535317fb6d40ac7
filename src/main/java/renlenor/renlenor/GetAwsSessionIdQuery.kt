package renlenor.renlenor

import renlenor.renlenor.adapter.GetAwsSessionIdQueryAdapter
import com.apollographql.apollo3.api.d
import com.apollographql.apollo3.api.h
import com.apollographql.apollo3.api.json.g
import com.apollographql.apollo3.api.s
import com.apollographql.apollo3.api.t
import com.apollographql.apollo3.api.x

class GetAwsSessionIdQuery : x<GetAwsSessionIdQuery.Data> {
  override fun b(): String = OPERATION_ID

  override fun c(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Nothing to write because the query declares no variables.
   */
  override fun d(writer: g, customScalarAdapters: h) {
  }

  override fun a(): s<Data> = d.c(GetAwsSessionIdQueryAdapter)

  /**
   * The query carries no state, so any two instances are equal; hashCode uses the class alone to
   * stay consistent with that.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == GetAwsSessionIdQuery::class.java

  override fun hashCode(): Int = GetAwsSessionIdQuery::class.hashCode()

  /**
   * Get AWS session ID
   */
  data class Data(
    val awsFaceRekognitionCreateLivenessSession: AwsFaceRekognitionCreateLivenessSession?
  ) : t.a

  data class AwsFaceRekognitionCreateLivenessSession(
    val sessionId: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "4a12c7f2e3ca3a122855b67de13938159ed97d9eaaf2f58e30480737c6b2a853"

    val OPERATION_DOCUMENT: String =
        "query GetAWSSessionId { " +
        "awsFaceRekognitionCreateLivenessSession { sessionId } }"

    /**
     * Spelled as in the document (GetAWSSessionId), not as the Kotlin class name.
     */
    const val OPERATION_NAME: String = "GetAWSSessionId"
  }
}
