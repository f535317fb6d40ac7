/*
 * Describes a GraphQL query with no variables, whose Data holds one nullable nested object that
 * carries a nullable sessionId. Since the class has no properties, serializeVariables writes
 * nothing, and equals and hashCode compare instances by class alone. The response is parsed by the
 * adapter that adapter() returns.
 */
package renlenor.renlenor

import renlenor.renlenor.adapter.GetAwsSessionIdQueryAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.obj

class GetAwsSessionIdQuery : Query<GetAwsSessionIdQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = GetAwsSessionIdQueryAdapter.obj()

  /**
   * Compares by exact runtime class, so any two instances are equal, while an instance of a
   * subclass is not.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == GetAwsSessionIdQuery::class.java

  /**
   * Agrees with equals, because every instance hashes to the class's hash and equal objects
   * therefore share a hash.
   */
  override fun hashCode(): Int = GetAwsSessionIdQuery::class.hashCode()

  /**
   * Get AWS session ID
   */
  data class Data(
    val awsFaceRekognitionCreateLivenessSession: AwsFaceRekognitionCreateLivenessSession?
  ) : Query.Data

  /**
   * Both this wrapper and sessionId are nullable, so callers must check for null at two levels
   * before they use the id.
   */
  data class AwsFaceRekognitionCreateLivenessSession(
    val sessionId: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "4a12c7f2e3ca3a122855b67de13938159ed97d9eaaf2f58e30480737c6b2a853"

    val OPERATION_DOCUMENT: String =
        "query GetAWSSessionId { " +
        "awsFaceRekognitionCreateLivenessSession { sessionId } }"

    const val OPERATION_NAME: String = "GetAWSSessionId"
  }
}
