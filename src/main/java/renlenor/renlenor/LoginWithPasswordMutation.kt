package renlenor.renlenor

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.google.gson.Gson
import com.seldenor.revamplogin.Data
import renlenor.renlenor.type.LoginInput
import renlenor.renlenor.type.adapter.LoginInputAdapter

/**
 * Logs a member in with the credential of the login input (password or OTP); the answer is the
 * app's login data (revamplogin.Data): the response code, the member's ids and the tokens.
 */
data class LoginWithPasswordMutation(
  val input: LoginInput
) : Mutation<Data> {
  override fun id(): String = OPERATION_NAME

  override fun document(): String =
      "mutation loginWithPassword(${'$'}input: LoginInput!) { loginWithPassword(input: ${'$'}input) { " +
      "responseCode tokenInfo { accessToken refreshToken expiresIn } userInfo { matriId encId userId } } }"

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    LoginInputAdapter.obj().toJson(writer, customScalarAdapters, input)
  }

  /** The data object as read (any JSON), then in the app's own classes. */
  override fun adapter(): Adapter<Data> = object : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data =
      Gson().run { fromJson(toJsonTree(AnyAdapter.fromJson(reader, customScalarAdapters)), Data::class.java) }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) =
      AnyAdapter.toJson(writer, customScalarAdapters, Gson().fromJson(Gson().toJson(value), Map::class.java))
  }

  companion object {
    const val OPERATION_NAME: String = "loginWithPassword"
  }
}
