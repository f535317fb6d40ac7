/*
 * Describes a GraphQL query with no variables that reads four flag-like settings, all nullable,
 * inside one nullable object. serializeVariables writes nothing, and the adapter from adapter()
 * turns the response into Data. With no properties to compare, equals and hashCode treat every
 * instance as the same operation.
 */
package renlenor.renlenor

import renlenor.renlenor.adapter.GetRegistrationFlowQueryAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.obj

class GetRegistrationFlowQuery : Query<GetRegistrationFlowQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = GetRegistrationFlowQueryAdapter.obj()

  /**
   * Any two instances of exactly this class are equal, while a subclass instance or null is not.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == GetRegistrationFlowQuery::class.java

  /**
   * Uses the class's hash, so equal instances always share a hash code, as equals requires.
   */
  override fun hashCode(): Int = GetRegistrationFlowQuery::class.hashCode()

  /**
   * The following query is used to fetch the registration flow
   */
  data class Data(
    val getRegistrationFlow: GetRegistrationFlow?
  ) : Query.Data

  /**
   * Every field is nullable, so a missing or null value in the response reaches callers as null,
   * and each Boolean has three states.
   */
  data class GetRegistrationFlow(
    val isLoginWithWebapp: Boolean?,
    val isRegistrationWithWebapp: Boolean?,
    val webAppFolderName: String?,
    val isVernacular: Boolean?
  )

  companion object {
    const val OPERATION_ID: String =
        "9c3b48b3c67962827441faa7b3035e898ff29c657496e1311d585f47a7c6619e"

    /**
     * The selection lists the same four fields in the same order as GetRegistrationFlow, and the
     * parser fills them by name.
     */
    val OPERATION_DOCUMENT: String =
        "query GetRegistrationFlow { " +
        "getRegistrationFlow { isLoginWithWebapp isRegistrationWithWebapp webAppFolderName isVernacular } }"

    const val OPERATION_NAME: String = "GetRegistrationFlow"
  }
}
