// Stand-in for the back end's face-liveness comparison (GraphQL AwsFaceLivenessAndImageComparison):
// the liveness session must be one this server created (GetAWSSessionId) and an image to compare
// with must be given; then the selfie taken in the session is kept on the photo host and its URL
// answered with status true. Otherwise status false, with a code and message.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ComposeHandler {
    /** The liveness session ids the server handed out. */
    public static final Set<String> livenessSessions = ConcurrentHashMap.newKeySet();

    private ComposeHandler() {
    }

    /** Adds this handler's GraphQL operation to StubServer. */
    public static void register() {
        StubServer.graphqlRoutes.put("AwsFaceLivenessAndImageComparison", (vars, caller) -> compare(vars));
    }

    private static JsonObject compare(JsonObject vars) {
        JsonObject input = vars.has("input") && vars.get("input").isJsonObject() ? vars.getAsJsonObject("input") : new JsonObject();
        String session = input.has("sessionId") && !input.get("sessionId").isJsonNull() ? input.get("sessionId").getAsString() : "";
        String source = input.has("sourceImage") && !input.get("sourceImage").isJsonNull() ? input.get("sourceImage").getAsString() : "";
        JsonObject result = new JsonObject();
        if (!livenessSessions.contains(session)) {
            result.addProperty("code", "400");
            result.addProperty("message", "Unknown liveness session");
            result.addProperty("status", false);
        } else if (source.isEmpty()) {
            result.addProperty("code", "400");
            result.addProperty("message", "No image to compare with");
            result.addProperty("status", false);
        } else {
            result.addProperty("code", "200");
            result.addProperty("message", "Face matched");
            result.addProperty("selfieUrl", StubServer.url() + "appphotos/liveness/" + session + ".jpg");
            result.addProperty("status", true);
        }
        JsonObject data = new JsonObject();
        data.add("awsFaceLivenessAndImageComparison", result);
        return data;
    }
}
