/*
 * Describes a GraphQL mutation with one optional input variable for the Apollo runtime. id(),
 * document() and name() identify the operation, serializeVariables writes the request variables as
 * JSON, and adapter() supplies the parser that turns the response into Data. The variable is held
 * as an Optional so that leaving it out is different from sending it.
 */
package renlenor.renlenor

import renlenor.renlenor.adapter.CheckDeviceSafetyMutationAdapter
import renlenor.renlenor.type.DeviceInput
import renlenor.renlenor.type.adapter.AppInfoAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

/**
 * The default of Optional.Absent means a call with no arguments builds an operation that sends no
 * variables at all.
 */
data class CheckDeviceSafetyMutation(
    val deviceInput: Optional<DeviceInput> = Optional.Absent
) : Mutation<CheckDeviceSafetyMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The variable is only written when it was given
        if (deviceInput is Optional.Present) {
            writer.name("deviceInput")
            // present() wraps the object adapter so that it accepts the Optional.Present value
            // itself rather than the unwrapped input.
            AppInfoAdapter.obj().present().toJson(writer, customScalarAdapters, deviceInput)
        }
    }

    override fun adapter(): Adapter<Data> = CheckDeviceSafetyMutationAdapter.obj()

    /**
     * The result is a nullable String, so a null answer reaches callers as null.
     */
    data class Data(
        val checkDeviceSafety: String?
    ) : Mutation.Data

    companion object {
        const val OPERATION_ID: String =
            "287eb2e8e50a26655e0cc011df4a720d76143768f37a972636b4263c11f5c053"

        /**
         * ${'$'} puts a literal dollar sign in the string, so the document sent reads $deviceInput
         * and Kotlin does not treat it as a template.
         */
        val OPERATION_DOCUMENT: String =
            "mutation CheckDeviceSafety(${'$'}deviceInput: deviceInput) { " +
                    "checkDeviceSafety(deviceInput: ${'$'}deviceInput) }"

        const val OPERATION_NAME: String = "CheckDeviceSafety"
    }
}
