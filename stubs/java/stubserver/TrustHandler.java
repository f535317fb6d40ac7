// Stand-in for the back end's trust-badge and photo-upload services: the member's badges (from the
// "trust" section of the data file, per member, the "default" badges otherwise), the social badge,
// and the photo host's uploads (profile photos, horoscope, trust documents and selfies). An upload
// of a badge's document puts the badge under review (VERIFIEDSTATUS "4"); every upload is kept.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TrustHandler {
    /** The uploads received, each "path ID DOCNAME field=file:<name>:<size>" (what reached the photo host). */
    public static final List<String> uploads = Collections.synchronizedList(new ArrayList<>());

    private TrustHandler() {
    }

    /** Adds this handler's routes to StubServer. */
    public static void register() {
        StubServer.routes.put("/appsapi/trustbadge.php", TrustHandler::badges);
        StubServer.routes.put("/appsapi/socialbadge.php", TrustHandler::socialBadge);
        for (String path : new String[]{"/appphotos/addtrustbadge.php", "/appphotos/addphoto.php",
                "/appphotos/uploadhoroscope.php", "/appphotos/trustimageupload.php", "/appphotos/successstory_photo_upload.php"}) {
            StubServer.routes.put(path, form -> upload(path, form));
        }
    }

    /** The member's badges: a copy of the default list the first time, then kept per member. */
    public static synchronized JsonArray memberBadges(String matriId) {
        JsonObject trust = StubServer.data().getAsJsonObject("trust");
        if (!trust.has(matriId)) trust.add(matriId, trust.getAsJsonArray("default").deepCopy());
        return trust.getAsJsonArray(matriId);
    }

    /** The member an app request is for: the ID field, else the part of reqid before "~". */
    static String memberId(Map<String, String> form) {
        String id = form.getOrDefault("ID", "");
        if (id.isEmpty()) {
            String reqid = form.getOrDefault("reqid", "");
            id = reqid.contains("~") ? reqid.substring(0, reqid.indexOf('~')) : reqid;
        }
        return id;
    }

    private static JsonObject result(int code, int err) {
        JsonObject answer = new JsonObject();
        answer.addProperty("RESPONSECODE", code);
        answer.addProperty("ERRCODE", err);
        return answer;
    }

    private static JsonObject badges(Map<String, String> form) {
        String id = memberId(form);
        if (StubServer.member(id) == null) return result(2, 1);
        JsonObject answer = result(1, 0);
        JsonObject trust = StubServer.data().getAsJsonObject("trust");
        for (String key : new String[]{"INVOIDFLAG", "LIVENESSFLAG", "AUTHKEY", "GESTUREIMG"}) {
            answer.add(key, trust.get(key));
        }
        answer.add("BADGEORDER", memberBadges(id));
        return answer;
    }

    private static void setStatus(String matriId, String badgeId, String status) {
        for (JsonElement badge : memberBadges(matriId)) {
            if (badge.getAsJsonObject().get("BADGEID").getAsString().equals(badgeId)) {
                badge.getAsJsonObject().addProperty("VERIFIEDSTATUS", status);
            }
        }
    }

    /** Service SocialBadge: the account's token (DATA0) and id (DATA1) verify the social badge. */
    private static JsonObject socialBadge(Map<String, String> form) {
        String id = memberId(form);
        if (StubServer.member(id) == null || form.getOrDefault("DATA0", "").isEmpty()) return result(2, 1);
        setStatus(id, "SOCIAL", "1");
        return result(1, 0);
    }

    private static JsonObject upload(String path, Map<String, String> form) {
        String id = form.getOrDefault("ID", "");
        String field = path.endsWith("successstory_photo_upload.php") ? "succphoto" : "UPLOADPHOTO";
        String file = form.getOrDefault(field, "");
        uploads.add(path + " " + id + " " + form.getOrDefault("DOCNAME", "") + " " + field + "=" + file);
        if (StubServer.member(id) == null || !file.startsWith("file:")) {
            JsonObject answer = result(2, 1);
            answer.addProperty("MESSAGE", "Upload failed");
            return answer;
        }
        String doc = form.getOrDefault("DOCNAME", "");
        if (path.endsWith("addtrustbadge.php") || path.endsWith("trustimageupload.php")) {
            setStatus(id, doc.equals("selfie") ? "PHOTO" : doc.equals("salaryslip") ? "SALARY" : "ID", "4");
        }
        JsonObject answer = result(1, 0);
        answer.addProperty("MESSAGE", "Uploaded");
        answer.addProperty("MESSAGETEXT", "Your photo has been uploaded and will be reviewed");
        return answer;
    }
}
