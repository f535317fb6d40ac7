package renlenor.renlenor

import renlenor.renlenor.adapter.GetSessionIdMutationAdapter
import renlenor.renlenor.type.LoginInput
import renlenor.renlenor.type.adapter.LoginInputAdapter
import com.apollographql.apollo3.api.d
import com.apollographql.apollo3.api.h
import com.apollographql.apollo3.api.json.g
import com.apollographql.apollo3.api.q
import com.apollographql.apollo3.api.s
import com.apollographql.apollo3.api.t

/**
 * Gets a session id
 */
data class GetSessionIdMutation(
  val input: LoginInput
) : q<GetSessionIdMutation.Data> {
  override fun b(): String = OPERATION_ID

  override fun c(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * input is written unconditionally because the document declares it LoginInput!, so there is no
   * absent case as with optional variables.
   */
  override fun d(writer: g, customScalarAdapters: h) {
    writer.t2("input")
    d.c(LoginInputAdapter).a(writer, customScalarAdapters, input)
  }

  override fun a(): s<Data> = d.c(GetSessionIdMutationAdapter)

  data class Data(
    val getSessionId: GetSessionId
  ) : t.a

  data class GetSessionId(
    val sessionId: String
  )

  companion object {
    const val OPERATION_ID: String =
        "550841302d690c492b86d4f7fec673c837281ad72527d5cd907e89ecc8cfa004"

    /**
     * The ${'$'} escapes keep $input literal rather than a Kotlin template.
     */
    val OPERATION_DOCUMENT: String =
        "mutation getSessionId(${'$'}input: LoginInput!) { " +
        "getSessionId(input: ${'$'}input) { " +
        "sessionId " +
        "} " +
        "}"

    /**
     * Lower-case to match the operation name in the document exactly.
     */
    const val OPERATION_NAME: String = "getSessionId"
  }
}
