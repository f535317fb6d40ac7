/*
 * Converts the changePassword mutation's response data between JSON and ChangePasswordData,
 * reading and writing its single changePassword field through LoginResponseCodeAdapter.
 */
package renlenor.renlenor.adapter

import renlenor.renlenor.ChangePasswordMutation
import renlenor.renlenor.type.adapter.LoginResponseCodeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChangePasswordMutationAdapter : Adapter<ChangePasswordMutation.ChangePasswordData> {
  private val RESPONSE_NAMES = listOf("changePassword")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangePasswordMutation.ChangePasswordData {
    var changePassword: renlenor.renlenor.type.LoginResponseCode? = null
    // selectName returns 0 only while the next name is changePassword, so the loop stops at any
    // other result; a repeated key keeps the last value read.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      changePassword = LoginResponseCodeAdapter.fromJson(reader, customScalarAdapters)
    }
    // A response without changePassword leaves the variable null, and the !! then throws
    // NullPointerException.
    return ChangePasswordMutation.ChangePasswordData(changePassword = changePassword!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ChangePasswordMutation.ChangePasswordData) {
    writer.name("changePassword")
    LoginResponseCodeAdapter.toJson(writer, customScalarAdapters, value.changePassword)
  }
}
