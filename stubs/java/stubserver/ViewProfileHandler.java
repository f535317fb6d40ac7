// Stand-in for the back end's profile view and the actions the profile screen sends (interest,
// message, hidden-detail request, photo access, call patching): routes of StubServer. A profile
// is built from the sample member (members.json "members", "matches.profiles" and "viewprofile"),
// and the viewer's own lists ("shortlist", "blocked", "ignored") give its flags. What the viewer
// sends is kept in the data: interests and messages in the shared mailbox ("matches.mailbox", as
// the list screens' interests), requests and photo access on the viewer's entry ("requestsSent",
// "photoAccessGiven"); StubServer.startForApp starts it afresh. Messages need a paid member
// ("memberType": "P" in the data); nothing here makes a member paid.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.Map;

public final class ViewProfileHandler {
    /** The error code of an unknown profile. */
    public static final int ERR_NO_PROFILE = 1;
    /** The error code of a second interest to the same member. */
    public static final int ERR_ALREADY_SENT = 5;
    /** The error code of a message sent without a paid membership. */
    public static final int ERR_NOT_PAID = 62;

    private ViewProfileHandler() {
    }

    /** Adds this handler's routes to StubServer. */
    public static void register() {
        StubServer.routes.put("/appsapi/profiledetail.php", ViewProfileHandler::profile);
        StubServer.routes.put("/appsapi/expressinterest.php", form -> communicate(form, false));
        StubServer.routes.put("/appsapi/sendmail.php", form -> communicate(form, true));
        StubServer.routes.put("/appsapi/inforequest.php", ViewProfileHandler::request);
        StubServer.routes.put("/appsapi/photoaccess.php", form -> record(form, "photoAccessGiven", form.get("DATA0")));
        StubServer.routes.put("/appsapi/callpatching.php", form -> {
            JsonObject answer = result(2, 1);
            answer.addProperty("ERRORMSG", "The call could not be connected.");
            return answer;
        });
    }

    /** The profile DATA0 as the viewer (ID) sees it. */
    private static JsonObject profile(Map<String, String> form) {
        synchronized (StubServer.class) {
            JsonObject viewer = StubServer.member(form.getOrDefault("ID", ""));
            JsonObject target = StubServer.member(form.getOrDefault("DATA0", ""));
            if (viewer == null || target == null) {
                JsonObject answer = result(2, ERR_NO_PROFILE);
                answer.addProperty("ERRMSG", "This profile is not available.");
                return answer;
            }
            String id = str(target, "matriId");
            // The lists count and answer the profiles the member has viewed (MatchesHandler).
            if (viewer != target && !MatchesHandler.has(viewer, "viewed", id)) ProfileActionsHandler.array(viewer, "viewed").add(id);
            JsonObject basic = section(StubServer.data().getAsJsonObject("matches").getAsJsonObject("profiles"), id);
            JsonObject extra = section(StubServer.data().getAsJsonObject("viewprofile"), id);

            JsonObject personal = new JsonObject();
            personal.addProperty("TITLE", "Basic details");
            personal.addProperty("NAME", str(target, "name"));
            personal.addProperty("VIEWEDID", id);
            personal.addProperty("GENDER", str(target, "gender"));
            personal.addProperty("SAMEGENDER", str(target, "gender").equals(str(viewer, "gender")) ? 1 : 0);
            personal.addProperty("AGEHEIGHT", str(basic, "age") + " Yrs, " + str(basic, "height"));
            personal.addProperty("BASICDET", str(basic, "caste") + ", " + str(basic, "education"));
            personal.addProperty("PROFILECREATEDBY", str(extra, "createdBy"));

            JsonObject location = new JsonObject();
            location.addProperty("LIVESIN", str(basic, "city"));

            JsonObject religious = new JsonObject();
            religious.addProperty("TITLE", "Religious information");
            religious.addProperty("RELIGION", str(extra, "religion"));
            religious.addProperty("CASTESUBCASTE", str(basic, "caste"));
            religious.addProperty("STARRAASI", str(extra, "star"));

            JsonObject professional = new JsonObject();
            professional.addProperty("TITLE", "Professional information");
            professional.addProperty("STUDIED", str(basic, "education"));
            professional.addProperty("WORK", str(basic, "occupation"));
            professional.addProperty("INSTITUTIONFLAG", "0");
            professional.addProperty("ORGANISATIONFLAG", "0");

            JsonObject family = new JsonObject();
            family.addProperty("TITLE", "Family details");
            family.add("DETAILS", extra.has("family") ? extra.get("family") : new JsonArray());
            JsonObject hobbies = new JsonObject();
            hobbies.addProperty("TITLE", "Hobbies and interests");
            hobbies.add("DETAILS", extra.has("hobbies") ? extra.get("hobbies") : new JsonArray());

            JsonArray photos = extra.has("photos") ? extra.getAsJsonArray("photos") : new JsonArray();
            JsonObject photo = new JsonObject();
            photo.addProperty("PHOTOAVAILABLE", photos.size() > 0 ? "Y" : "N");
            photo.addProperty("PHOTOPROTECTED", "N");
            photo.add("PHOTOURL", photos);
            JsonObject thumbs = new JsonObject();
            thumbs.add("THUMBIMG", photos);
            photo.add("THUMBIMGS", thumbs);
            photo.add("THUMBIMGSDET", photos);

            JsonObject horo = new JsonObject();
            horo.addProperty("HOROSCOPEAVAILABLE", str(extra, "horoscope").isEmpty() ? "N" : str(extra, "horoscope"));
            horo.addProperty("HOROSCOPEPROTECTED", "N");

            JsonObject other = new JsonObject();
            other.addProperty("PROFILESHORTLISTED", has(viewer, "shortlist", id) ? "Y" : "N");
            other.addProperty("BLOCKED", has(viewer, "blocked", id) ? "Y" : "N");
            other.addProperty("IGNORED", has(viewer, "ignored", id) ? "Y" : "N");
            other.addProperty("SHOWVIDEOICON", 0);
            other.addProperty("PHONEVERIFIED", "Y");
            other.addProperty("ONLINESTATUS", "N");
            other.addProperty("LASTLOGIN", "Today");
            other.addProperty("PREMIUMTAG", "P".equals(str(target, "memberType")) ? "1" : "0");
            other.addProperty("SHAREURL", str(target, "name") + " (" + id + ") https://profiles.example/" + id);

            JsonObject pref = new JsonObject();
            pref.addProperty("TITLE", "Partner preference");
            JsonObject partner = extra.has("partner") ? extra.getAsJsonObject("partner") : new JsonObject();
            JsonObject prefBasic = new JsonObject();
            prefBasic.addProperty("TITLE", "Basic preferences");
            prefBasic.add("DETAILS", partner.has("basic") ? partner.get("basic") : new JsonArray());
            JsonObject prefLocation = new JsonObject();
            prefLocation.addProperty("TITLE", "Location preferences");
            prefLocation.add("DETAILS", partner.has("location") ? partner.get("location") : new JsonArray());
            pref.add("BASICPREF", prefBasic);
            pref.add("LOCATION", prefLocation);

            JsonObject eipm = new JsonObject();
            eipm.addProperty("ICONTYPE", contacted(str(viewer, "matriId"), id) ? 2 : 1);

            JsonObject det = new JsonObject();
            det.add("PERSONALINFO", personal);
            det.add("LOCATIONINFO", location);
            det.add("RELIGIOUSINFO", religious);
            det.add("PROFESSIONALINFO", professional);
            det.add("FAMILYINFO", family);
            det.add("HOBBIESINFO", hobbies);
            det.add("PHOTOINFO", photo);
            det.add("HORODET", horo);
            det.add("OTHERINFO", other);
            det.add("MEMBERPREF", pref);
            det.add("EIPMDET", eipm);

            JsonObject answer = result(1, 0);
            answer.add("PROFILEDET", det);
            return answer;
        }
    }

    /**
     * An interest (or a message, paid members only) from the viewer (ID) to DATA0: a communication
     * of the shared mailbox (members.json "matches.mailbox"), as the list screens' interests are;
     * one interest a member.
     */
    private static JsonObject communicate(Map<String, String> form, boolean message) {
        synchronized (StubServer.class) {
            String me = form.getOrDefault("ID", "");
            JsonObject viewer = StubServer.member(me);
            JsonObject target = StubServer.member(form.getOrDefault("DATA0", ""));
            if (viewer == null || target == null) {
                return result(2, ERR_NO_PROFILE);
            }
            String id = str(target, "matriId");
            String name = str(target, "name");
            if (message && !"P".equals(str(viewer, "memberType"))) {
                JsonObject answer = result(2, ERR_NOT_PAID);
                answer.addProperty("OUTPUTMESSAGE", "Upgrade your membership to send a message to " + name + ".");
                return answer;
            }
            JsonArray mailbox = StubServer.data().getAsJsonObject("matches").getAsJsonArray("mailbox");
            int sent = 0;
            for (JsonElement e : mailbox) {
                JsonObject c = e.getAsJsonObject();
                if (me.equalsIgnoreCase(str(c, "from"))) {
                    sent++;
                    if (!message && id.equals(str(c, "to"))) {
                        JsonObject answer = result(2, ERR_ALREADY_SENT);
                        answer.addProperty("OUTPUTMESSAGE", "You have already sent an interest to " + name + ".");
                        return answer;
                    }
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", "C" + (200 + mailbox.size()));
            c.addProperty("from", str(viewer, "matriId"));
            c.addProperty("to", id);
            c.addProperty("status", "pending");
            c.addProperty("date", LocalDate.now().toString());
            c.addProperty("message", message ? form.getOrDefault("DATA1", "") : "");
            mailbox.add(c);
            String heading = message ? "Message sent" : "Interest sent";
            JsonObject record = new JsonObject();
            record.addProperty("COMACTIONHEADING", heading);
            record.addProperty("COMACTIONTAG", heading);
            record.addProperty("COMACTIONCONTENT", message ? form.getOrDefault("DATA1", "") : "You sent an interest to " + name + ".");
            record.addProperty("COMACTIONTYPE", message ? 2 : 1);
            record.addProperty("COMDATE", LocalDate.now().toString());
            JsonObject answer = result(1, 0);
            answer.addProperty("OUTPUTMESSAGE", heading + " to " + name + ".");
            answer.addProperty("TOTALREQUESTSENT", sent + 1);
            answer.add("RECORDLIST", record);
            return answer;
        }
    }

    /** A request (DATA1 the detail asked for) from the viewer to DATA0. */
    private static JsonObject request(Map<String, String> form) {
        JsonObject answer = record(form, "requestsSent", form.get("DATA0") + ":" + form.getOrDefault("DATA1", ""));
        if (answer.get("RESPONSECODE").getAsInt() == 1) {
            answer.addProperty("OUTPUTMESSAGE", "Your request has been sent.");
        }
        return answer;
    }

    private static JsonObject record(Map<String, String> form, String list, String value) {
        synchronized (StubServer.class) {
            JsonObject viewer = StubServer.member(form.getOrDefault("ID", ""));
            if (viewer == null || value == null || StubServer.member(form.getOrDefault("DATA0", "")) == null) {
                return result(2, ERR_NO_PROFILE);
            }
            JsonArray items = ProfileActionsHandler.array(viewer, list);
            JsonPrimitive v = new JsonPrimitive(value);
            if (!items.contains(v)) {
                items.add(v);
            }
            return result(1, 0);
        }
    }

    /** Whether the viewer has sent the member an interest or message (the shared mailbox). */
    private static boolean contacted(String me, String id) {
        for (JsonElement e : StubServer.data().getAsJsonObject("matches").getAsJsonArray("mailbox")) {
            JsonObject c = e.getAsJsonObject();
            if (me.equalsIgnoreCase(str(c, "from")) && id.equals(str(c, "to"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean has(JsonObject member, String list, String id) {
        return member.has(list) && member.getAsJsonArray(list).contains(new JsonPrimitive(id));
    }

    private static JsonObject section(JsonObject data, String id) {
        return data != null && data.has(id) ? data.getAsJsonObject(id) : new JsonObject();
    }

    private static JsonObject result(int responseCode, int errCode) {
        JsonObject answer = new JsonObject();
        answer.addProperty("RESPONSECODE", responseCode);
        answer.addProperty("ERRCODE", errCode);
        return answer;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
