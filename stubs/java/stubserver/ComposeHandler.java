// Stand-in for the back end's face-liveness comparison (GraphQL AwsFaceLivenessAndImageComparison):
// the liveness session must be one this server created (GetAWSSessionId), and the image to compare
// with one of the calling member's own stored photos (their profile's photos): then the face
// matches, the selfie taken in the session is kept on the photo host, its URL is answered with status
// true and the member's profile (photo) badge is verified. Otherwise status false, with a code and
// message.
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
        StubServer.graphqlRoutes.put("AwsFaceLivenessAndImageComparison", (vars, caller) -> compare(vars, caller));
    }

    private static JsonObject compare(JsonObject vars, String caller) {
        JsonObject input = vars.has("input") && vars.get("input").isJsonObject() ? vars.getAsJsonObject("input") : new JsonObject();
        String session = input.has("sessionId") && !input.get("sessionId").isJsonNull() ? input.get("sessionId").getAsString() : "";
        String source = input.has("sourceImage") && !input.get("sourceImage").isJsonNull() ? input.get("sourceImage").getAsString() : "";
        JsonObject result = new JsonObject();
        if (!livenessSessions.contains(session)) {
            result.addProperty("code", "400");
            result.addProperty("message", "Unknown liveness session");
            result.addProperty("status", false);
        } else if (!storedPhotos(caller).contains(new com.google.gson.JsonPrimitive(source))) {
            result.addProperty("code", "400");
            result.addProperty("message", source.isEmpty() ? "No image to compare with" : "Face did not match your photo");
            result.addProperty("status", false);
        } else {
            TrustHandler.setStatus(caller, "PHOTO", "1");
            result.addProperty("code", "200");
            result.addProperty("message", "Face matched");
            result.addProperty("selfieUrl", StubServer.url() + "appphotos/liveness/" + session + ".jpg");
            result.addProperty("status", true);
        }
        JsonObject data = new JsonObject();
        data.add("awsFaceLivenessAndImageComparison", result);
        return data;
    }

    /** The photos the member has on their profile (none for an unknown caller). */
    private static com.google.gson.JsonArray storedPhotos(String caller) {
        JsonObject profiles = StubServer.data().getAsJsonObject("viewprofile");
        return caller != null && profiles.has(caller) ? profiles.getAsJsonObject(caller).getAsJsonArray("photos") : new com.google.gson.JsonArray();
    }
}
