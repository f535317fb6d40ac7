// Stand-in for the back end's member actions on another profile (view phone number, member dashboard,
// shortlist, skip, unblock, horoscope view count, accepting a message): routes of StubServer, working on the sample members.
// What a member does is kept on the member's own entry of the data ("shortlist", "skipped",
// "phonesViewed", "horoViews", "blocked"/"ignored"), so StubServer.startForApp starts it afresh.
// Paid membership comes only from the data ("memberType": "P" with "phoneCountLeft"/"phoneCountTotal"):
// nothing here makes a member paid.
package stubserver;

import static stubserver.StubServer.result;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Map;

public final class ProfileActionsHandler {
    /** The error code of a phone view that needs a paid membership (or has none left). */
    public static final int ERR_NOT_PAID = 62;
    /** The error code of a protected phone number. */
    public static final int ERR_PROTECTED = 112;

    private ProfileActionsHandler() {
    }

    /** Adds this handler's routes to StubServer. */
    public static void register() {
        StubServer.routes.put("/appsapi/viewphoneno.php", ProfileActionsHandler::viewPhoneNo);
        StubServer.routes.put("/appsapi/memberdashboard.php", ProfileActionsHandler::dashboard);
        StubServer.routes.put("/appsapi/shortlist.php", form -> listAction(form, "shortlist", form.get("SHORTLISTID"), true));
        StubServer.routes.put("/appsapi/deleteshortlist.php", form -> listAction(form, "shortlist", form.get("SHORTLISTID"), false));
        StubServer.routes.put("/appsapi/viewprofile.php", form -> listAction(form, "skipped", form.get("DATA0"), true));
        StubServer.routes.put("/nodeapi/viewprofile", form -> listAction(form, "skipped", form.get("DATA0"), true));
        StubServer.routes.put("/appsapi/viewedprofile.php", form -> listAction(form, "skipped", form.get("DATA0"), true));
        StubServer.routes.put("/appsapi/unblock.php", ProfileActionsHandler::unblock);
        StubServer.routes.put("/appsapi/horoviewcountupdate.php", ProfileActionsHandler::horoView);
        StubServer.routes.put("/appsapi/pmaccept.php", ProfileActionsHandler::pmAccept);
    }

    /** Service ViewPhoneNo: the member's own number, a protected number, or a paid view counted once a member. */
    private static JsonObject viewPhoneNo(Map<String, String> form) {
        synchronized (StubServer.class) {
            JsonObject viewer = StubServer.member(form.getOrDefault("ID", ""));
            JsonObject target = StubServer.member(form.getOrDefault("DATA0", ""));
            if (viewer == null || target == null) {
                return result(2, 1);
            }
            boolean own = viewer == target;
            if (!own && "Y".equals(str(target, "phoneProtected"))) {
                return result(2, ERR_PROTECTED);
            }
            if (!own) {
                JsonArray viewed = array(viewer, "phonesViewed");
                JsonPrimitive id = new JsonPrimitive(str(target, "matriId"));
                if (!viewed.contains(id)) {
                    int left = viewer.has("phoneCountLeft") ? viewer.get("phoneCountLeft").getAsInt() : 0;
                    if (!"P".equals(str(viewer, "memberType")) || left <= 0) {
                        return result(2, ERR_NOT_PAID);
                    }
                    viewer.addProperty("phoneCountLeft", left - 1);
                    viewed.add(id);
                }
            }
            JsonObject answer = result(1, 0);
            answer.addProperty("REDEEMFLAG", 0);
            JsonObject phone = new JsonObject();
            phone.addProperty("COUNTRYCODE", encode("INDIA".equals(str(target, "country")) ? "91" : "1"));
            phone.addProperty("MOBILENO", encode(str(target, "phone")));
            phone.addProperty("CONTACTPERSON", encode(str(target, "name")));
            phone.addProperty("RELATIONSHIP", encode("Self"));
            phone.addProperty("TIMETOCALL", encode("Any time"));
            answer.add("PHONEDET", phone);
            JsonObject record = new JsonObject();
            record.addProperty("COMACTIONTAG", "Phone number viewed");
            record.addProperty("COMACTIONTYPE", 1031);
            record.addProperty("COMDATE", LocalDate.now().toString());
            record.addProperty("PENDINGCOUNT", "0");
            record.add("COMMUNICATIONACTION", StubServer.nextAction(new JsonObject(), 17, "Send Interest"));
            answer.add("RECORDLIST", record);
            return answer;
        }
    }

    /** The paid member's dashboard: numbers left ("left/total"), validity, renewal date. */
    private static JsonObject dashboard(Map<String, String> form) {
        synchronized (StubServer.class) {
            JsonObject viewer = StubServer.member(form.getOrDefault("ID", ""));
            JsonObject answer = new JsonObject();
            if (viewer == null || !"P".equals(str(viewer, "memberType"))) {
                answer.addProperty("RESPONSECODE", 2);
                answer.addProperty("ERRORCODE", ERR_NOT_PAID);
                return answer;
            }
            answer.addProperty("RESPONSECODE", 1);
            answer.addProperty("ERRORCODE", 0);
            JsonObject count = new JsonObject();
            count.addProperty("COUNTLEFT", viewer.get("phoneCountLeft").getAsInt() + "/" + viewer.get("phoneCountTotal").getAsInt());
            answer.add("MOBILENOCNT", count);
            JsonObject membership = new JsonObject();
            // The validity of the member's own package, due for renewal that long after the payment.
            JsonObject pkg = viewer.has("packageId") ? StubServer.paymentPackage(str(viewer, "packageId")) : null;
            membership.addProperty("MEMBERSHIPVALIDITY", pkg == null ? "" : str(pkg, "duration"));
            membership.addProperty("RENEWALDUEDATE", pkg == null || !viewer.has("paidOn") ? ""
                    : LocalDate.parse(str(viewer, "paidOn")).plusMonths(pkg.get("months").getAsInt()).toString());
            membership.addProperty("NOTECONTENT", "Each phone number you view counts once.");
            answer.add("MEMBERSHIPDET", membership);
            return answer;
        }
    }

    /** Adds the profile to (or removes it from) one of the member's lists; an unknown member or profile is error 1. */
    private static JsonObject listAction(Map<String, String> form, String list, String profileId, boolean add) {
        synchronized (StubServer.class) {
            JsonObject viewer = StubServer.member(form.getOrDefault("ID", ""));
            JsonObject target = profileId == null ? null : StubServer.member(profileId);
            if (viewer == null || target == null) {
                return result(2, 1);
            }
            JsonArray items = array(viewer, list);
            JsonPrimitive id = new JsonPrimitive(str(target, "matriId"));
            items.remove(id);
            if (add) {
                items.add(id);
            }
            return result(1, 0);
        }
    }

    /** Unblock (BLK=1) or un-ignore (IGN=1) the profile DATA0; DATA0 unblock_profile names it in DATA1 (call history). */
    private static JsonObject unblock(Map<String, String> form) {
        String list = "1".equals(form.get("IGN")) ? "ignored" : "blocked";
        return listAction(form, list, form.get("unblock_profile".equals(form.get("DATA0")) ? "DATA1" : "DATA0"), false);
    }

    /** Service 1395: one more horoscope viewed by the member. */
    private static JsonObject horoView(Map<String, String> form) {
        synchronized (StubServer.class) {
            JsonObject viewer = StubServer.member(form.getOrDefault("ID", ""));
            if (viewer == null) {
                return result(2, 1);
            }
            viewer.addProperty("horoViews", (viewer.has("horoViews") ? viewer.get("horoViews").getAsInt() : 0) + 1);
            return result(1, 0);
        }
    }

    /** Accepts the pending message that DATA0 sent the member (the shared mailbox); its record comes back, replying first. */
    private static JsonObject pmAccept(Map<String, String> form) {
        synchronized (StubServer.class) {
            String me = form.getOrDefault("ID", "");
            for (JsonElement e : StubServer.data().getAsJsonObject("matches").getAsJsonArray("mailbox")) {
                JsonObject c = e.getAsJsonObject();
                if (me.equalsIgnoreCase(str(c, "to")) && form.getOrDefault("DATA0", "").equalsIgnoreCase(str(c, "from"))
                        && "pending".equals(str(c, "status")) && c.has("message") && !str(c, "message").isEmpty()) {
                    c.addProperty("status", "accepted");
                    JsonObject record = new JsonObject();
                    record.addProperty("COMACTIONHEADING", "You accepted the message");
                    record.addProperty("COMACTIONTAG", "Message accepted");
                    record.addProperty("COMACTIONTYPE", "2");
                    record.addProperty("COMDATE", str(c, "date"));
                    record.addProperty("PENDINGCOUNT", "0");
                    JsonObject primary = new JsonObject();
                    primary.addProperty("ID", "2");
                    primary.addProperty("LABEL", "Reply");
                    JsonObject secondary = new JsonObject();
                    secondary.addProperty("ID", "30");
                    secondary.addProperty("LABEL", "Send message");
                    JsonArray others = new JsonArray();
                    others.add(secondary);
                    JsonObject actions = new JsonObject();
                    actions.add("PRIMARYACTION", primary);
                    actions.add("SECONDARYACTION", others);
                    record.add("COMMUNICATIONACTION", actions);
                    JsonArray records = new JsonArray();
                    records.add(record);
                    JsonObject answer = result(1, 0);
                    answer.add("RECORDLIST", records);
                    return answer;
                }
            }
            JsonObject answer = result(2, 1);
            answer.addProperty("OUTPUTMESSAGE", "There is no message to accept.");
            return answer;
        }
    }

    /** The member's list of that name, made when absent. */
    public static JsonArray array(JsonObject member, String name) {
        if (!member.has(name)) {
            member.add(name, new JsonArray());
        }
        return member.getAsJsonArray(name);
    }

    /** A contact field in the form the app decrypts (Config.getDecryptedPhoneDetails). */
    private static String encode(String text) {
        return Base64.getEncoder().encodeToString((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
    }
}
