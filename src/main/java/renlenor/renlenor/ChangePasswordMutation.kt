/*
 * Wraps the ChangePassword GraphQL mutation for the Apollo Kotlin runtime. It sends one required
 * password and decodes the reply through the adapter from adapter() into ChangePasswordData.
 * Unlike the optional-variable operations, the password is written on every call.
 */
package renlenor.renlenor

import renlenor.renlenor.adapter.ChangePasswordMutationAdapter
import renlenor.renlenor.type.LoginResponseCode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.StringAdapter

data class ChangePasswordMutation(
  val password: String
) : Mutation<ChangePasswordMutation.ChangePasswordData> {
  // Response adapter
  override fun adapter(): Adapter<ChangePasswordData> =
      ChangePasswordMutationAdapter.obj()

  // Operation id
  override fun id(): String =
      "68f6127d1161550c93960ce74a836ca4eff425999ed1ca4c1488ea651dedea4e"

  // Operation document
  override fun document(): String =
      "mutation ChangePassword(${'$'}password: String!) { changePassword(password: ${'$'}password) }"

  /**
   * The document declares the password as String!, so it is written with no Optional check. An
   * empty string is sent exactly as given.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, password)
  }

  override fun name(): String = "ChangePassword"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  /**
   * changePassword is non-null and typed as LoginResponseCode, so every parsed reply yields
   * exactly one code value.
   */
  data class ChangePasswordData(
    @JvmField val changePassword: LoginResponseCode
  ) : Mutation.Data {
    // Prints the response code under the short label Data.
    override fun toString(): String = "Data(changePassword=$changePassword)"
  }
}
