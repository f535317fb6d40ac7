// Stand-in for the back end's trust-badge and photo-upload services: the member's badges (from the
// "trust" section of the data file, per member, the "default" badges otherwise; a member's own
// INVOIDFLAG / LIVENESSFLAG first), the badges on the profile reply (TRUSTBADGE), the social badge,
// and the photo host's uploads (profile photos, horoscope, trust documents and selfies). An upload
// of a badge's document puts the badge under review (VERIFIEDSTATUS "4"), a profile photo (addphoto.php)
// joins the member's photos (the reply lists them, PHOTO), a horoscope's gives the member's profile a horoscope; every upload is
// kept. A badge's CONTENT follows its state where the data gives that state its own wording
// (contentByStatus).
package stubserver;

import static stubserver.StubServer.result;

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
        // The profile reply (ViewProfileHandler) carries the viewed member's trust badges.
        java.util.function.Function<Map<String, String>, JsonObject> profile = StubServer.routes.get("/appsapi/profiledetail.php");
        if (profile != null) {
            StubServer.routes.put("/appsapi/profiledetail.php", form -> withTrustBadges(profile.apply(form)));
        }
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

    /** Adds PROFILEDET.TRUSTBADGE: each badge of the viewed member as its status (label, verified or not). */
    private static JsonObject withTrustBadges(JsonObject answer) {
        JsonObject det = answer.has("PROFILEDET") ? answer.getAsJsonObject("PROFILEDET") : null;
        if (det == null || !det.has("PERSONALINFO")) return answer;
        JsonObject trust = new JsonObject();
        trust.addProperty("TITLE", "Trust badges");
        String[][] names = {{"ID", "IDENTITYSTATUS"}, {"SALARY", "PROFESSIONALSTATUS"}, {"PHOTO", "PROFILESTATUS"},
                {"SOCIAL", "SOCIALSTATUS"}, {"MOBILE", "MOBILESTATUS"}};
        for (JsonElement e : memberBadges(det.getAsJsonObject("PERSONALINFO").get("VIEWEDID").getAsString())) {
            JsonObject badge = e.getAsJsonObject();
            for (String[] name : names) {
                if (name[0].equals(badge.get("BADGEID").getAsString())) {
                    JsonObject status = new JsonObject();
                    status.addProperty("LABEL", badge.get("BADGENAME").getAsString());
                    status.addProperty("VALUE", "1".equals(badge.get("VERIFIEDSTATUS").getAsString()) ? "Verified" : "Not verified");
                    trust.add(name[1], status);
                }
            }
        }
        det.add("TRUSTBADGE", trust);
        return answer;
    }

    private static JsonObject badges(Map<String, String> form) {
        String id = memberId(form);
        if (StubServer.member(id) == null) return result(2, 1);
        JsonObject answer = result(1, 0);
        JsonObject trust = StubServer.data().getAsJsonObject("trust");
        for (String key : new String[]{"INVOIDFLAG", "LIVENESSFLAG", "AUTHKEY", "GESTUREIMG"}) {
            answer.add(key, StubServer.member(id).has(key) ? StubServer.member(id).get(key) : trust.get(key)); // a member's own flag first
        }
        answer.add("BADGEORDER", memberBadges(id));
        return answer;
    }

    static void setStatus(String matriId, String badgeId, String status) {
        for (JsonElement badge : memberBadges(matriId)) {
            if (badge.getAsJsonObject().get("BADGEID").getAsString().equals(badgeId)) {
                badge.getAsJsonObject().addProperty("VERIFIEDSTATUS", status);
                JsonObject wording = badge.getAsJsonObject().getAsJsonObject("contentByStatus"); // the state's own CONTENT, where the data gives one
                if (wording != null && wording.has(status)) badge.getAsJsonObject().add("CONTENT", wording.get(status));
            }
        }
    }

    /** Service SocialBadge: the account's token (FBACCESSTOKEN) and id (FBID) verify the social badge. */
    private static JsonObject socialBadge(Map<String, String> form) {
        String id = memberId(form);
        if (StubServer.member(id) == null || form.getOrDefault("FBACCESSTOKEN", "").isEmpty()) return result(2, 1);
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
        boolean horoscope = path.endsWith("uploadhoroscope.php");
        JsonArray listed = null;
        if (horoscope || path.endsWith("addphoto.php")) {
            synchronized (StubServer.class) {
                JsonObject profiles = StubServer.data().getAsJsonObject("viewprofile");
                if (!profiles.has(id)) profiles.add(id, new JsonObject());
                JsonObject profile = profiles.getAsJsonObject(id);
                if (horoscope) { // the member's profile has a horoscope (ViewProfileHandler's HORODET)
                    profile.addProperty("horoscope", "Y");
                    profile.addProperty("horoscopeUrl", "https://" + LoginHandler.PHOTO_DOMAIN + "/" + id + "/horoscope.jpg");
                } else { // a profile photo joins the member's photos (profile page, login, selfie match)
                    if (!profile.has("photos")) profile.add("photos", new JsonArray());
                    JsonArray photos = profile.getAsJsonArray("photos");
                    photos.add("https://" + LoginHandler.PHOTO_DOMAIN + "/" + id + "/" + (photos.size() + 1) + ".jpg");
                    listed = photos.deepCopy();
                }
            }
        }
        JsonObject answer = result(1, 0);
        answer.addProperty("MESSAGE", horoscope ? "Your horoscope has been added" : "Uploaded");
        answer.addProperty("MESSAGETEXT", "Your photo has been uploaded and will be reviewed");
        if (listed != null) answer.add("PHOTO", listed);
        return answer;
    }
}
