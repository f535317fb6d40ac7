package renlenor.renlenor

import renlenor.renlenor.adapter.CheckDeviceSafetyMutationAdapter
import renlenor.renlenor.type.DeviceInput
import renlenor.renlenor.type.adapter.AppInfoAdapter
import com.apollographql.apollo3.api.d
import com.apollographql.apollo3.api.h
import com.apollographql.apollo3.api.json.g
import com.apollographql.apollo3.api.q
import com.apollographql.apollo3.api.s
import com.apollographql.apollo3.api.t
import com.apollographql.apollo3.api.v

data class CheckDeviceSafetyMutation(
    val deviceInput: v<DeviceInput> = v.a
) : q<CheckDeviceSafetyMutation.Data> {
    override fun b(): String = OPERATION_ID

    override fun c(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun d(writer: g, customScalarAdapters: h) {
        // The variable is only written when it was given
        if (deviceInput is v.c) {
            writer.t2("deviceInput")
            d.d(d.b(d.c(AppInfoAdapter))).a(writer, customScalarAdapters, deviceInput)
        }
    }

    override fun a(): s<Data> = d.c(CheckDeviceSafetyMutationAdapter)

    /**
     * checkDeviceSafety is nullable, so callers must handle a null result.
     */
    data class Data(
        val checkDeviceSafety: String?
    ) : t.a

    companion object {
        /**
         * Must change together with OPERATION_DOCUMENT, since both describe the same operation.
         */
        const val OPERATION_ID: String =
            "287eb2e8e50a26655e0cc011df4a720d76143768f37a972636b4263c11f5c053"

        /**
         * ${'$'} puts a literal dollar sign in the text; a bare $deviceInput would be read as a
         * Kotlin string template.
         */
        val OPERATION_DOCUMENT: String =
            "mutation CheckDeviceSafety(${'$'}deviceInput: deviceInput) { " +
                    "checkDeviceSafety(deviceInput: ${'$'}deviceInput) }"

        const val OPERATION_NAME: String = "CheckDeviceSafety"
    }
}
