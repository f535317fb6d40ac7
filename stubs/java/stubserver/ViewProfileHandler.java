// Stand-in for the back end's profile view and the actions the profile screen sends (interest,
// message, hidden-detail request, photo access, call patching): routes of StubServer. A profile
// is built from the sample member (members.json "members", "matches.profiles" and "viewprofile"),
// and the viewer's own lists ("shortlist", "blocked", "ignored") give its flags. What the viewer
// sends is kept in the data: interests and messages in the shared mailbox ("matches.mailbox", as
// the list screens' interests), requests and photo access on the viewer's entry ("requestsSent",
// "photoAccessGiven"); StubServer.startForApp starts it afresh. Messages need a paid member
// ("memberType": "P" in the data); nothing here makes a member paid. The profile's other services
// answer from the sample data too: the horoscope match (the two members' stars), the assisted
// member's relationship manager ("rm"), similar profiles (same gender), what the viewers of a
// profile also viewed (the "viewed" lists the profile page keeps), and the reports, call-back
// requests and interest undos the member sends.
package stubserver;

import static stubserver.StubServer.nextAction;
import static stubserver.StubServer.result;
import static stubserver.StubServer.str;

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
        StubServer.routes.put("/appsapi/horomatch.php", ViewProfileHandler::horoMatch);
        StubServer.routes.put("/appsapi/rmdetails.php", ViewProfileHandler::rmDetails);
        StubServer.routes.put("/appsapi/eisendundo.php", ViewProfileHandler::undoInterest);
        StubServer.routes.put("/appsapi/photopassapprove.php", form -> {
            JsonObject answer = record(form, "photoPasswordApproved", form.get("DATA0"));
            answer.addProperty("RESPONSEMSG", "The member can now see your photos.");
            return answer;
        });
        StubServer.routes.put("/appsapi/assistedpopup.php", form -> {
            JsonObject answer = keep(form, "callbackRequests", form.get("DATA1"), true);
            answer.addProperty("INVITEINFO", "callback:" + form.get("DATA1"));
            answer.addProperty("PRIVILEGEINFO", "assisted");
            return answer;
        });
        StubServer.routes.put("/appsapi/assistedcancel.php", form -> keep(form, "callbackRequests", form.get("DATA1"), false));
        StubServer.routes.put("/appsapi/whatsapprmtrack.php", form -> record(form, "rmWhatsappChats", form.get("DATA0")));
        StubServer.routes.put("/appsapi/reportabuse.php", form -> record(form, "abuseReports",
                form.get("DATA0") + ":" + form.getOrDefault("DATA1", "") + ":" + form.getOrDefault("DATA2", "")));
        StubServer.routes.put("/appsapi/viewsimilarprofiles.php", ViewProfileHandler::similar);
        StubServer.routes.put("/appsapi/peoplealsoviewed.php", ViewProfileHandler::alsoViewed);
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
            photo.addProperty("PHOTOPROTECTED", str(target, "photoProtected").isEmpty() ? "N" : str(target, "photoProtected"));
            photo.add("PHOTOURL", photos);
            JsonObject thumbs = new JsonObject();
            thumbs.add("THUMBIMG", photos);
            photo.add("THUMBIMGS", thumbs);
            photo.add("THUMBIMGSDET", photos);

            JsonObject horo = new JsonObject();
            horo.addProperty("HOROSCOPEAVAILABLE", str(extra, "horoscope").isEmpty() ? "N" : str(extra, "horoscope"));
            horo.addProperty("HOROSCOPEPROTECTED", "N");
            horo.addProperty("HOROTYPE", str(extra, "horoType"));
            horo.addProperty("HOROSCOPEURL", str(extra, "horoscopeUrl"));

            JsonObject other = new JsonObject();
            other.addProperty("PROFILESHORTLISTED", has(viewer, "shortlist", id) ? "Y" : "N");
            other.addProperty("BLOCKED", has(viewer, "blocked", id) ? "Y" : "N");
            other.addProperty("IGNORED", has(viewer, "ignored", id) ? "Y" : "N");
            other.addProperty("SHOWVIDEOICON", 0);
            other.addProperty("PHONEVERIFIED", "Y");
            other.addProperty("PHONEHIDDEN", "Y".equals(str(target, "phoneProtected")) ? "Y" : "N");
            other.addProperty("ONLINESTATUS", "N");
            other.addProperty("LASTLOGIN", "Today");
            other.addProperty("PREMIUMTAG", extra.has("premiumTag") ? str(extra, "premiumTag") : "P".equals(str(target, "memberType")) ? "1" : "0");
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

            // The Notes item shows when the data's flags allow notes ("SAVENOTES": "1").
            JsonObject requestInfo = new JsonObject();
            requestInfo.addProperty("SAVENOTES", str(StubServer.data().getAsJsonObject("flags"), "SAVENOTES"));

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
            det.add("REQUESTINFO", requestInfo);
            JsonObject last = lastCommunication(str(viewer, "matriId"), id);
            if (last != null) {
                // What passed between them last; a paid viewer's next step is a message (action 30).
                boolean mine = str(viewer, "matriId").equalsIgnoreCase(str(last, "from"));
                JsonObject action = new JsonObject();
                action.addProperty("COMINFOID", str(last, "id"));
                action.addProperty("ACTIONTAG", str(last, "message").isEmpty() ? "Interest" : "Personalised Message");
                action.addProperty("ACTIONHEADING", mine ? "You contacted " + str(target, "name") : str(target, "name") + " contacted you");
                action.addProperty("ACTIONCONTENT", str(last, "message"));
                action.addProperty("COMMUNICATIONDATE", str(last, "date"));
                action.addProperty("TOTALACTION", 1);
                det.add("COMMUNICATIONACTION", nextAction(action, "P".equals(str(viewer, "memberType")) ? 30 : 0, "Send message"));
            }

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
            record.addProperty("COMACTIONTAG", message ? "Personalised Message" : "Interest");
            record.addProperty("COMACTIONCONTENT", message ? form.getOrDefault("DATA1", "") : "You sent an interest to " + name + ".");
            record.addProperty("COMACTIONTYPE", message ? 2 : 1);
            record.addProperty("COMDATE", LocalDate.now().toString());
            record.addProperty("COMINFOID", str(c, "id"));
            // The next step offered, as on the profile reply: a paid member's is a message (action 30).
            record.add("COMMUNICATIONACTION", nextAction(new JsonObject(), "P".equals(str(viewer, "memberType")) ? 30 : 0, "Send message"));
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

    /**
     * The horoscope match of the viewer (ID) with DATA1 (HOROMATCH: DATA0 "horomatch", DATA2 the
     * gender, DATA3 the horoscope type): both need a horoscope; each part their stars share (star,
     * raasi: "Rohini / Taurus") adds 25 to 50 percent.
     */
    private static JsonObject horoMatch(Map<String, String> form) {
        synchronized (StubServer.class) {
            JsonObject viewer = StubServer.member(form.getOrDefault("ID", ""));
            JsonObject target = StubServer.member(form.getOrDefault("DATA1", ""));
            JsonObject profiles = StubServer.data().getAsJsonObject("viewprofile");
            JsonObject mine = viewer == null ? null : section(profiles, str(viewer, "matriId"));
            JsonObject theirs = target == null ? null : section(profiles, str(target, "matriId"));
            if (mine == null || theirs == null || !"Y".equals(str(mine, "horoscope")) || !"Y".equals(str(theirs, "horoscope"))) {
                return result(2, ERR_NO_PROFILE);
            }
            String[] a = str(mine, "star").split("/");
            String[] b = str(theirs, "star").split("/");
            int percentage = 50;
            for (int i = 0; i < Math.min(a.length, b.length); i++) {
                if (a[i].trim().equalsIgnoreCase(b[i].trim())) percentage += 25;
            }
            JsonObject answer = result(1, 0);
            answer.addProperty("HOROPERCENTAGE", percentage);
            return answer;
        }
    }

    /** 1036: the relationship manager ("rm" of the profile's data) of the assisted member DATA1. */
    private static JsonObject rmDetails(Map<String, String> form) {
        synchronized (StubServer.class) {
            JsonObject rm = section(StubServer.data().getAsJsonObject("viewprofile"), form.getOrDefault("DATA1", ""));
            if (!rm.has("rm") || StubServer.member(form.getOrDefault("ID", "")) == null) {
                return result(2, ERR_NO_PROFILE);
            }
            JsonObject answer = result(1, 0);
            for (Map.Entry<String, JsonElement> e : rm.getAsJsonObject("rm").entrySet()) answer.add(e.getKey(), e.getValue());
            return answer;
        }
    }

    /** The viewer takes back the last interest they sent (it leaves the shared mailbox while still pending). */
    private static JsonObject undoInterest(Map<String, String> form) {
        synchronized (StubServer.class) {
            String me = form.getOrDefault("ID", "");
            JsonArray mailbox = StubServer.data().getAsJsonObject("matches").getAsJsonArray("mailbox");
            for (int i = mailbox.size() - 1; i >= 0; i--) {
                JsonObject c = mailbox.get(i).getAsJsonObject();
                if (me.equalsIgnoreCase(str(c, "from")) && "pending".equals(str(c, "status")) && str(c, "message").isEmpty()) {
                    mailbox.remove(i);
                    return result(1, 0);
                }
            }
            return result(2, ERR_NO_PROFILE);
        }
    }

    /** Adds value to (or takes it from) the viewer's list; no profile check. */
    private static JsonObject keep(Map<String, String> form, String list, String value, boolean add) {
        synchronized (StubServer.class) {
            JsonObject viewer = StubServer.member(form.getOrDefault("ID", ""));
            if (viewer == null || value == null) {
                return result(2, ERR_NO_PROFILE);
            }
            JsonArray items = ProfileActionsHandler.array(viewer, list);
            if (add && !items.contains(new JsonPrimitive(value))) items.add(value);
            if (!add) items.remove(new JsonPrimitive(value));
            return result(1, 0);
        }
    }

    /** Profiles similar to DATA0: the other members of its gender, but the viewer. */
    private static JsonObject similar(Map<String, String> form) {
        synchronized (StubServer.class) {
            JsonObject target = StubServer.member(form.getOrDefault("DATA0", ""));
            JsonArray matches = new JsonArray();
            for (JsonElement e : StubServer.data().getAsJsonArray("members")) {
                JsonObject m = e.getAsJsonObject();
                if (target == null || m == target || str(m, "gender").equals(str(target, "gender")) == false
                        || str(m, "matriId").equalsIgnoreCase(form.getOrDefault("ID", ""))) continue;
                matches.add(stripCard(str(m, "matriId")));
            }
            JsonObject list = new JsonObject();
            list.add("MATCHES", matches);
            JsonObject det = new JsonObject();
            det.add("SIMILARPROFILES", list);
            JsonObject answer = result(1, 0);
            answer.addProperty("TOTAL_FOUND", matches.size());
            answer.add("PROFILEDET", det);
            return answer;
        }
    }

    /** What the members who viewed DATA0 also viewed (their "viewed" lists), but DATA0 and the viewer. */
    private static JsonObject alsoViewed(Map<String, String> form) {
        synchronized (StubServer.class) {
            String id = form.getOrDefault("DATA0", "");
            String me = form.getOrDefault("ID", "");
            JsonArray matches = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonElement e : StubServer.data().getAsJsonArray("members")) {
                JsonObject m = e.getAsJsonObject();
                if (!has(m, "viewed", id)) continue;
                for (JsonElement v : m.getAsJsonArray("viewed")) {
                    String other = v.getAsString();
                    if (!other.equals(id) && !other.equalsIgnoreCase(me) && seen.add(other)) matches.add(stripCard(other));
                }
            }
            JsonObject list = new JsonObject();
            list.add("MATCHES", matches);
            JsonObject profiles = new JsonObject();
            profiles.add("WHOVIEWEDALSOVIEWED", list);
            JsonObject answer = result(1, 0);
            answer.add("PROFILES", profiles);
            return answer;
        }
    }

    /**
     * A member of the profile page's strips: the list card with ID, AGEHEIGHT and PHOTOURL (the
     * member's photos; one empty URL, the app's "no photo", when there are none, as the app reads
     * the first).
     */
    private static JsonObject stripCard(String id) {
        JsonObject card = MatchesHandler.profile(id, null);
        JsonObject extra = section(StubServer.data().getAsJsonObject("viewprofile"), id);
        JsonArray photos = extra.has("photos") ? extra.getAsJsonArray("photos").deepCopy() : new JsonArray();
        card.add("ID", card.get("MATRIID"));
        card.addProperty("AGEHEIGHT", str(card, "AGE") + " Yrs, " + str(card, "HEIGHT"));
        card.addProperty("PHOTOAVAILABLE", photos.size() > 0 ? "Y" : "N");
        if (photos.size() == 0) photos.add("");
        card.add("PHOTOURL", photos);
        return card;
    }

    /** The last communication between the two members in the shared mailbox, or null. */
    private static JsonObject lastCommunication(String me, String id) {
        JsonObject last = null;
        for (JsonElement e : StubServer.data().getAsJsonObject("matches").getAsJsonArray("mailbox")) {
            JsonObject c = e.getAsJsonObject();
            if (me.equalsIgnoreCase(str(c, "from")) && id.equals(str(c, "to")) || id.equals(str(c, "from")) && me.equalsIgnoreCase(str(c, "to"))) last = c;
        }
        return last;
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
}
