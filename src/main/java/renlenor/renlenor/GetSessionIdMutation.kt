/*
 * Describes a GraphQL mutation that sends a required login input and receives a session id. Unlike
 * an optional variable, input is written by serializeVariables on every call. Data and
 * GetSessionId declare their fields non-null, so a parsed result always holds a sessionId.
 */
package renlenor.renlenor

import renlenor.renlenor.adapter.GetSessionIdMutationAdapter
import renlenor.renlenor.type.LoginInput
import renlenor.renlenor.type.adapter.LoginInputAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.obj

/**
 * Gets a session id
 */
data class GetSessionIdMutation(
  val input: LoginInput
) : Mutation<GetSessionIdMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Written with no presence check, which matches the non-null LoginInput! declared in the
    // document.
    writer.name("input")
    LoginInputAdapter.obj().toJson(writer, customScalarAdapters, input)
  }

  override fun adapter(): Adapter<Data> = GetSessionIdMutationAdapter.obj()

  data class Data(
    val getSessionId: GetSessionId
  ) : Mutation.Data

  data class GetSessionId(
    val sessionId: String
  )

  companion object {
    const val OPERATION_ID: String =
        "550841302d690c492b86d4f7fec673c837281ad72527d5cd907e89ecc8cfa004"

    /**
     * OPERATION_NAME repeats the lowercase name declared here, so a change to one needs the same
     * change in the other.
     */
    val OPERATION_DOCUMENT: String =
        "mutation getSessionId(${'$'}input: LoginInput!) { " +
        "getSessionId(input: ${'$'}input) { " +
        "sessionId " +
        "} " +
        "}"

    const val OPERATION_NAME: String = "getSessionId"
  }
}
