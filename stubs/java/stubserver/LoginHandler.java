// Stand-in for the back end's login services: routes of StubServer. The GraphQL loginWithPassword
// checks the member id, e-mail or phone (with its country) and the password or OTP, and answers the
// member's ids and a new session's tokens; loginwithdet.php (service LoginWithDet) answers the
// logged-in member's own details from members.json (type, gender, country and state, mobile number, stats, trust badges, photo
// host, web-apps base URL, partner preference).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

public final class LoginHandler {
    /** The host of the members' photos and uploads (any host reaches this server). */
    public static final String PHOTO_DOMAIN = "photos.example";

    private LoginHandler() {
    }

    /** Adds this handler's routes to StubServer. */
    public static void register() {
        StubServer.graphqlRoutes.put("loginWithPassword", (vars, caller) -> loginWithPassword(vars));
        StubServer.routes.put("/appsapi/loginwithdet.php", LoginHandler::details);
    }

    private static JsonObject loginWithPassword(JsonObject vars) {
        JsonObject member = StubServer.login(vars.getAsJsonObject("input"));
        JsonObject answer = new JsonObject();
        if (member == null) {
            answer.addProperty("responseCode", StubServer.BAD_LOGIN_MESSAGE);
        } else {
            String matriId = StubServer.str(member, "matriId");
            JsonObject tokens = new JsonObject();
            tokens.addProperty("accessToken", StubServer.newSession(matriId));
            tokens.addProperty("refreshToken", "R-" + matriId);
            tokens.addProperty("expiresIn", 86400);
            JsonObject user = new JsonObject();
            user.addProperty("matriId", matriId);
            user.addProperty("encId", encId(matriId));
            user.addProperty("userId", matriId.substring(1));
            answer.addProperty("responseCode", "SUCCESS");
            answer.add("tokenInfo", tokens);
            answer.add("userInfo", user);
        }
        JsonObject data = new JsonObject();
        data.add("loginWithPassword", answer);
        return data;
    }

    /** LoginWithDet: the details of the member (ID) who has a session; else ERRCODE 1. */
    private static JsonObject details(Map<String, String> form) {
        String matriId = form.getOrDefault("ID", "");
        JsonObject member = StubServer.member(matriId);
        if (member == null || !StubServer.hasSession(matriId)) {
            return StubServer.result(2, 1);
        }
        matriId = StubServer.str(member, "matriId");
        JsonObject answer = StubServer.result(1, 0);
        answer.addProperty("MATRIID", matriId);
        answer.addProperty("ENCID", encId(matriId));
        answer.addProperty("TOKENID", "T" + matriId);
        answer.addProperty("GENDER", StubServer.str(member, "gender"));
        answer.addProperty("MEMBERTYPE", member.has("memberType") ? StubServer.str(member, "memberType") : "F");
        answer.addProperty("COUNTRY_ID", StubServer.str(member, "countryId"));
        answer.addProperty("STATE_ID", StubServer.str(member, "stateId"));
        answer.addProperty("MOBILENO", StubServer.str(member, "phone"));
        JsonObject dialCodes = StubServer.data().getAsJsonObject("registrationLists").getAsJsonObject("dialCodes");
        String countryId = StubServer.str(member, "countryId");
        answer.addProperty("COUNTRYCODE", countryId != null && dialCodes.has(countryId) ? dialCodes.get(countryId).getAsString() : "");
        JsonObject profile = StubServer.data().getAsJsonObject("viewprofile").getAsJsonObject(matriId);
        JsonArray photos = profile == null ? new JsonArray() : profile.getAsJsonArray("photos");
        JsonObject stats = new JsonObject();
        stats.addProperty("PHOTOAVAILABLE", photos.size() > 0 ? "Y" : "N");
        stats.addProperty("NOOFPHOTOS", photos.size());
        stats.addProperty("PHOTOTHUMB", photos.size() > 0 ? photos.get(0).getAsString() : "");
        stats.addProperty("PHOTODOMAIN", PHOTO_DOMAIN);
        answer.add("MEMBERSTATS", stats);
        // The trust badges: offered (TRUSTBADGEFLAG), any verified, the identity badge verified.
        JsonObject trust = new JsonObject();
        String anyVerified = "0", identity = "0";
        for (com.google.gson.JsonElement badge : TrustHandler.memberBadges(matriId)) {
            String status = StubServer.str(badge.getAsJsonObject(), "VERIFIEDSTATUS");
            if ("1".equals(status) && !"MOBILE".equals(StubServer.str(badge.getAsJsonObject(), "BADGEID"))) anyVerified = "1";
            if ("1".equals(status) && "ID".equals(StubServer.str(badge.getAsJsonObject(), "BADGEID"))) identity = "1";
        }
        trust.addProperty("TRUSTBADGEFLAG", "1");
        trust.addProperty("TRUSTBADGEVERIFIED", anyVerified);
        trust.addProperty("IDENTITYBADGE", identity);
        answer.add("TRUSTBADGE", trust);
        JsonObject photoStats = new JsonObject();
        photoStats.addProperty("PHOTOAVAILABLE", photos.size() > 0 ? "Y" : "N");
        photoStats.addProperty("PHOTOPROTECTED", member.has("photoProtected") ? StubServer.str(member, "photoProtected") : "N");
        answer.add("MEMBERSTATSPHOTO", photoStats);
        answer.add("CHATENABLE", StubServer.data().getAsJsonObject("flags").get("CHATENABLE"));
        JsonObject webview = new JsonObject();
        webview.addProperty("WEBVIEWBASEURL", StubServer.url() + "webapps");
        answer.add("WEBVIEW", webview);
        if (member.has("partnerPref")) {
            answer.add("MEMBERPREF", member.get("partnerPref").deepCopy());
        }
        return answer;
    }

    static String encId(String matriId) {
        return Base64.getEncoder().encodeToString(matriId.getBytes(StandardCharsets.UTF_8));
    }
}
