/*
 * Wraps the AwsFaceLivenessAndImageComparison GraphQL query for the Apollo Kotlin runtime. Its one
 * optional input variable goes out through serializeVariables. The adapter from adapter() maps the
 * reply into AwsFaceLivenessAndImageComparisonData, whose single nullable field holds an
 * AwsFaceLivenessResult. The result's four fields follow, in the same order, the selection code,
 * message, selfieUrl and status in the document string.
 */
package renlenor.renlenor

import renlenor.renlenor.adapter.AwsFaceLivenessAndImageComparisonQueryAdapter
import renlenor.renlenor.type.FaceLivenessAndImageComparisonInput
import renlenor.renlenor.type.adapter.SessionInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

data class AwsFaceLivenessAndImageComparisonQuery(
  val input: Optional<FaceLivenessAndImageComparisonInput> = Optional.Absent
) : Query<AwsFaceLivenessAndImageComparisonQuery.AwsFaceLivenessAndImageComparisonData> {
  // Response adapter
  override fun adapter(): Adapter<AwsFaceLivenessAndImageComparisonData> =
      AwsFaceLivenessAndImageComparisonQueryAdapter.obj()

  // Operation id
  override fun id(): String =
      "fc7a69809729612c0a1e179941df7d08b6dc3ffcbf38cb2110990ef61d6dc907"

  // Operation document
  override fun document(): String =
      "query AwsFaceLivenessAndImageComparison(${'$'}input: FaceLivenessAndImageComparisonInput) { awsFaceLivenessAndImageComparison(input: ${'$'}input) { code message selfieUrl status } }"

  /**
   * When input is Absent nothing is written, so the variables object stays empty and the query's
   * nullable input is simply not supplied.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    if (input is Optional.Present) {
      writer.name("input")
      SessionInputAdapter.obj().present().toJson(writer, customScalarAdapters, input)
    }
  }

  override fun name(): String = "AwsFaceLivenessAndImageComparison"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /**
   * A null here means the reply held no result object for the field, so callers must check it
   * before reading any result fields.
   */
  data class AwsFaceLivenessAndImageComparisonData(
    val awsFaceLivenessAndImageComparison: AwsFaceLivenessResult?
  ) : Query.Data {
    override fun toString(): String =
        "Data(awsFaceLivenessAndImageComparison=$awsFaceLivenessAndImageComparison)"
  }

  /**
   * Every field is nullable, so a caller must null-check status before treating it as a pass or
   * fail. selfieUrl is kept as a plain string with no URL parsing.
   */
  data class AwsFaceLivenessResult(
    val code: String?,
    val message: String?,
    val selfieUrl: String?,
    val status: Boolean?
  ) {
    /**
     * The output is labelled with the query field name, not the class name.
     */
    override fun toString(): String =
        "AwsFaceLivenessAndImageComparison(code=$code, message=$message, selfieUrl=$selfieUrl, status=$status)"
  }
}
