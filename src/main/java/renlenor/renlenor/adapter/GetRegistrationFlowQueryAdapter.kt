/*
 * Converts the getRegistrationFlow query's response between JSON and
 * GetRegistrationFlowQuery.Data. The outer adapter reads the one top-level field and passes its
 * object, through obj().nullable(), to the nested GetRegistrationFlow adapter, which holds three
 * nullable flags and one nullable string. Every field is nullable, so a missing key just leaves
 * that property null.
 */
package renlenor.renlenor.adapter

import renlenor.renlenor.GetRegistrationFlowQuery
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GetRegistrationFlowQueryAdapter : Adapter<GetRegistrationFlowQuery.Data> {
  private val RESPONSE_NAMES = listOf("getRegistrationFlow")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRegistrationFlowQuery.Data {
    var getRegistrationFlow: GetRegistrationFlowQuery.GetRegistrationFlow? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      getRegistrationFlow = GetRegistrationFlow.obj().nullable().fromJson(reader, customScalarAdapters)
    }
    return GetRegistrationFlowQuery.Data(getRegistrationFlow = getRegistrationFlow)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetRegistrationFlowQuery.Data) {
    writer.name("getRegistrationFlow")
    GetRegistrationFlow.obj().nullable().toJson(writer, customScalarAdapters, value.getRegistrationFlow)
  }

  object GetRegistrationFlow : Adapter<GetRegistrationFlowQuery.GetRegistrationFlow> {
    /**
     * The order of these names fixes the indexes 0 to 3 that the when in fromJson matches against.
     */
    private val RESPONSE_NAMES = listOf("isLoginWithWebapp", "isRegistrationWithWebapp", "webAppFolderName", "isVernacular")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRegistrationFlowQuery.GetRegistrationFlow {
      var isLoginWithWebapp: Boolean? = null
      var isRegistrationWithWebapp: Boolean? = null
      var webAppFolderName: String? = null
      var isVernacular: Boolean? = null
      while (true) {
        // Keys may arrive in any order. Each listed name sets its variable, and a repeated name
        // overwrites the earlier value. Any other result from selectName falls to else and ends
        // the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isLoginWithWebapp = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> isRegistrationWithWebapp = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> webAppFolderName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isVernacular = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments are passed by position, so they must keep the order of the GetRegistrationFlow
      // constructor's parameters; reordering RESPONSE_NAMES does not change this line.
      return GetRegistrationFlowQuery.GetRegistrationFlow(isLoginWithWebapp, isRegistrationWithWebapp, webAppFolderName, isVernacular)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetRegistrationFlowQuery.GetRegistrationFlow) {
      // Fields are written in a fixed order, and null values are written out rather than omitted.
      writer.name("isLoginWithWebapp")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLoginWithWebapp)
      writer.name("isRegistrationWithWebapp")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRegistrationWithWebapp)
      writer.name("webAppFolderName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.webAppFolderName)
      writer.name("isVernacular")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isVernacular)
    }
  }
}
