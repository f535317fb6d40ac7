// Stand-in for smithy-kotlin's awsJson1_1 error parser under its R8 name b: a(headers, payload)
// reads the error code (X-Amzn-ErrorType header, else "__type"/"code") and the message.
package aws.smithy.kotlin.runtime.awsprotocol.json;

import aws.smithy.kotlin.runtime.awsprotocol.e;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class b {
    public static e a(Map<String, String> headers, byte[] payload) {
        JsonObject json = payload == null || payload.length == 0 ? new JsonObject()
                : JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
        String code = headers == null ? null : headers.get("X-Amzn-ErrorType");
        if (code == null) {
            code = text(json, "__type", "code");
        }
        if (code != null) {
            // "Type:extra" and "namespace#Type" forms name the type alone.
            code = code.split(":")[0];
            code = code.substring(code.lastIndexOf('#') + 1);
        }
        return new e(code, text(json, "message", "Message"));
    }

    private static String text(JsonObject json, String first, String second) {
        if (json.has(first)) {
            return json.get(first).getAsString();
        }
        return json.has(second) ? json.get(second).getAsString() : null;
    }
}
