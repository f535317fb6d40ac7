/*
 * Describes the AddToLoginLog GraphQL mutation for the Apollo Kotlin runtime. The constructor
 * holds three optional variables. serializeVariables writes only the variables marked Present into
 * the request JSON, and the adapter from adapter() parses the reply into AddToLoginLogData.
 * document(), name() and id() return fixed strings, and rootField() names a bare Mutation root.
 */
package renlenor.renlenor

import renlenor.renlenor.adapter.AddToLoginLogMutationAdapter
import renlenor.renlenor.type.LoginInput
import renlenor.renlenor.type.LoginLogInput
import renlenor.renlenor.type.adapter.LoginInputAdapter
import renlenor.renlenor.type.adapter.LoginLogInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.NullableIntAdapter

data class AddToLoginLogMutation(
  val input: Optional<LoginLogInput> = Optional.Absent,
  val loginInput: Optional<LoginInput> = Optional.Absent,
  val platform: Optional<Int?> = Optional.Absent
) : Mutation<AddToLoginLogMutation.AddToLoginLogData> {
  // Response adapter
  override fun adapter(): Adapter<AddToLoginLogData> =
      AddToLoginLogMutationAdapter().obj()

  // Operation id
  override fun id(): String =
      "509c77901fbbd79073d1ab9b168f8f3d4dd1f1c25bc8fc90854e34d68be09f08"

  // Operation document
  override fun document(): String =
      "mutation AddToLoginLog(${'$'}input: LoginLogInput, ${'$'}loginInput: LoginInput, ${'$'}platform: Int) { addToLoginLog(input: ${'$'}input, loginInput: ${'$'}loginInput, platform: ${'$'}platform) }"

  /**
   * Absent variables are left out entirely, so the request does not supply them. For platform,
   * Present(null) still writes the name followed by a JSON null. Example:
   * AddToLoginLogMutation(platform = Optional.Present(3)) writes only the key platform with the
   * value 3.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    if (input is Optional.Present) {
      writer.name("input")
      // present() unwraps the Optional, then obj() writes the input's fields inside a nested JSON
      // object.
      LoginLogInputAdapter.obj().present().toJson(writer, customScalarAdapters, input)
    }
    if (loginInput is Optional.Present) {
      writer.name("loginInput")
      LoginInputAdapter.obj().present().toJson(writer, customScalarAdapters, loginInput)
    }
    if (platform is Optional.Present) {
      writer.name("platform")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, platform)
    }
  }

  override fun name(): String = "AddToLoginLog"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  /**
   * Holds the single scalar string returned for addToLoginLog, or null when the reply carries
   * none.
   */
  data class AddToLoginLogData(
    val addToLoginLog: String?
  ) : Mutation.Data {
    // The string is labelled Data rather than the full class name.
    override fun toString(): String = "Data(addToLoginLog=$addToLoginLog)"
  }
}
