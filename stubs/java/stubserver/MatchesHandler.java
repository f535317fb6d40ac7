// Stand-in for the back end's list services of the matches area: the matches lists (by list type,
// page by page), interests sent from them, the mailbox tabs and the actions on their rows (accept,
// decline, reply), saved notes, the member's chats, the daily recommendations, the video call log
// and the devices that receive video calls. Routes of StubServer, answering from the "matches" section of the data file
// (per-member records) and from the sample members; what the app changes is kept in that data.
package stubserver;

import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class MatchesHandler {
    /** Mailbox tab request types (RequestTypeNew *_UNIFIED) and the service codes of notes. */
    static final int PENDING = 1830, ACCEPTED = 1831, DECLINED = 1832, SENT = 1833;
    static final int GET_NOTES = 1820, DELETE_NOTES = 1821, SAVE_NOTE = 1363;
    /** Mailbox action ids offered on a received interest, and the reply offered on an accepted one. */
    public static final int ACCEPT = 1, DECLINE = 13, REPLY = 2;
    /** Matches list types (RequestTypeNew NODE_*_MATCHES) the route answers by their own rule; others list all. */
    static final int PREMIUM = 1803, NEARBY = 1806, VIEWED_ME = 1807, SHORTLISTED_ME = 1808, VIEWED_BY_YOU = 1809;
    /** Cards a page of matches holds, unless the data's flags set MATCHESPAGESIZE. */
    static final int PAGE = 10;

    private MatchesHandler() {
    }

    /** Adds this handler's routes to StubServer. */
    public static void register() {
        StubServer.routes.put("/appsapi/mailbox.php", MatchesHandler::mailbox);
        StubServer.routes.put("/appsapi/mailboxaction.php", MatchesHandler::mailboxAction);
        StubServer.routes.put("/appsapi/savednotes.php", MatchesHandler::notes);
        StubServer.routes.put("/appsapi/videocallhistory.php", MatchesHandler::callHistory);
        StubServer.routes.put("/appsapi/videocalldevices.php", MatchesHandler::devices);
        StubServer.routes.put("/appsapi/matches.php", MatchesHandler::matches);
        StubServer.routes.put("/appsapi/sendinterest.php", MatchesHandler::sendInterest);
        StubServer.routes.put("/appsapi/mychats.php", MatchesHandler::chats);
        StubServer.routes.put("/appsapi/dailyrecommendations.php", MatchesHandler::daily);
    }

    static JsonObject section() {
        return StubServer.data().getAsJsonObject("matches");
    }

    /** The list card of a sample member (PROFILE of the mailbox, notes and call-log records). */
    static JsonObject profile(String matriId, JsonObject viewer) {
        JsonObject member = StubServer.member(matriId);
        JsonObject extra = section().getAsJsonObject("profiles").getAsJsonObject(matriId);
        JsonObject p = new JsonObject();
        p.addProperty("MATRIID", matriId);
        p.addProperty("NAME", member == null ? "" : str(member, "name"));
        p.addProperty("COUNTRY", member == null ? "" : str(member, "country"));
        if (extra != null) {
            p.addProperty("AGE", str(extra, "age"));
            p.addProperty("AGENAME", str(extra, "age") + " Yrs");
            p.addProperty("HEIGHT", str(extra, "height"));
            p.addProperty("CITY", str(extra, "city"));
            p.addProperty("CASTE", str(extra, "caste"));
            p.addProperty("EDUCATION", str(extra, "education"));
            p.addProperty("OCCUPATION", str(extra, "occupation"));
        }
        boolean blocked = viewer != null && viewer.has("blocked") && viewer.getAsJsonArray("blocked").toString().contains("\"" + matriId + "\"");
        p.addProperty("BLOCKED", blocked ? "Y" : "N");
        p.addProperty("IGNORED", "N");
        p.addProperty("PHONEVERIFIED", "Y");
        p.addProperty("PHOTOAVAILABLE", "N");
        p.addProperty("PHOTOPROTECTED", member == null || !member.has("photoProtected") ? "N" : str(member, "photoProtected"));
        p.addProperty("PROFILESTATUS", 0);
        p.addProperty("ONLINESTATUS", "N");
        return p;
    }

    /** A page of one mailbox tab (DATA0 the tab's request type) of the member. */
    private static JsonObject mailbox(Map<String, String> form) {
        synchronized (StubServer.class) {
            String me = form.getOrDefault("ID", "");
            JsonObject viewer = StubServer.member(me);
            if (viewer == null) {
                return result(2, 1, "No such member");
            }
            int tab = parse(form.get("DATA0"));
            JsonArray rows = new JsonArray();
            for (JsonElement e : section().getAsJsonArray("mailbox")) {
                JsonObject c = e.getAsJsonObject();
                boolean toMe = me.equalsIgnoreCase(str(c, "to"));
                boolean fromMe = me.equalsIgnoreCase(str(c, "from"));
                String status = str(c, "status");
                boolean in = tab == PENDING ? toMe && "pending".equals(status)
                        : tab == ACCEPTED ? (toMe || fromMe) && "accepted".equals(status)
                        : tab == SENT ? fromMe
                        : tab == DECLINED && (toMe || fromMe) && "declined".equals(status);
                if (in) {
                    rows.add(record(c, toMe ? str(c, "from") : str(c, "to"), toMe, viewer));
                }
            }
            JsonObject answer = result(1, 0, null);
            answer.addProperty("TOTALREC", rows.size());
            answer.add("RECORDLIST", rows);
            return answer;
        }
    }

    private static JsonObject record(JsonObject c, String other, boolean received, JsonObject viewer) {
        String status = str(c, "status");
        JsonObject r = new JsonObject();
        r.addProperty("COMMUNICATIONID", str(c, "id"));
        r.addProperty("COMTYPE", "1");
        r.addProperty("COMSTATUS", received && "pending".equals(status) ? 1 : 0);
        r.addProperty("COMTOTALACTION", 1);
        JsonObject p = profile(other, viewer);
        String name = p.get("NAME").getAsString();
        r.addProperty("COMACTIONHEADING", "pending".equals(status)
                ? (received ? name + " has sent you an interest" : "You sent an interest to " + name)
                : "accepted".equals(status) ? "Interest accepted" : "Interest declined");
        r.addProperty("COMACTIONCONTENT", str(c, "message"));
        r.addProperty("COMDATETIME", str(c, "date"));
        r.addProperty("COMDATE", str(c, "date"));
        r.add("PROFILE", p);
        JsonObject actions = new JsonObject();
        JsonObject primary = new JsonObject();
        JsonArray secondary = new JsonArray();
        if (received && "pending".equals(status)) {
            primary.addProperty("ID", ACCEPT);
            primary.addProperty("LABEL", "Accept");
            JsonObject decline = new JsonObject();
            decline.addProperty("ID", DECLINE);
            decline.addProperty("LABEL", "Decline");
            secondary.add(decline);
        } else if ("accepted".equals(status)) {
            primary.addProperty("ID", REPLY);
            primary.addProperty("LABEL", "Reply");
        } else {
            primary.addProperty("ID", 0);
            primary.addProperty("LABEL", "");
        }
        actions.add("PRIMARYACTION", primary);
        actions.add("SECONDARYACTION", secondary);
        r.add("COMMUNICATIONACTION", actions);
        return r;
    }

    /** An action on a received interest (DATA0 the communication, DATA1 accept or decline). */
    private static JsonObject mailboxAction(Map<String, String> form) {
        synchronized (StubServer.class) {
            String me = form.getOrDefault("ID", "");
            int action = parse(form.get("DATA1"));
            for (JsonElement e : section().getAsJsonArray("mailbox")) {
                JsonObject c = e.getAsJsonObject();
                if (action == REPLY && str(c, "id").equals(form.get("DATA0")) && "accepted".equals(str(c, "status"))
                        && (me.equalsIgnoreCase(str(c, "to")) || me.equalsIgnoreCase(str(c, "from"))) && !form.getOrDefault("DATA2", "").isBlank()) {
                    JsonObject reply = new JsonObject();
                    reply.addProperty("from", me);
                    reply.addProperty("message", form.get("DATA2"));
                    reply.addProperty("date", java.time.LocalDate.now().toString());
                    ProfileActionsHandler.array(c, "replies").add(reply);
                    return result(1, 0, "Your reply has been sent");
                }
                if (str(c, "id").equals(form.get("DATA0")) && me.equalsIgnoreCase(str(c, "to")) && "pending".equals(str(c, "status"))
                        && (action == ACCEPT || action == DECLINE)) {
                    c.addProperty("status", action == ACCEPT ? "accepted" : "declined");
                    JsonObject answer = result(1, 0, action == ACCEPT ? "You have accepted the interest" : "You have declined the interest");
                    answer.addProperty("MOVEDTO", action == ACCEPT ? "ACCEPTED" : "DECLINED");
                    return answer;
                }
            }
            return result(2, 1, "This interest can no longer be answered");
        }
    }

    /** The member's saved notes (1820; only those about DATA3 when it is given, else DATA3 with an empty note), or those about the members of DATA1 ("A~B") deleted (1821). */
    private static JsonObject notes(Map<String, String> form) {
        synchronized (StubServer.class) {
            String me = form.getOrDefault("ID", "");
            JsonObject viewer = StubServer.member(me);
            if (viewer == null) {
                return result(2, 1, "No such member");
            }
            JsonArray all = section().getAsJsonArray("notes");
            if (parse(form.get("SERVICECODE")) == SAVE_NOTE) {
                // The profile's note (DATA1 the member, DATA2 the note) replaces the one kept about that member.
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject n = all.get(i).getAsJsonObject();
                    if (me.equalsIgnoreCase(str(n, "owner")) && str(n, "about").equals(form.get("DATA1"))) all.remove(i);
                }
                JsonObject n = new JsonObject();
                n.addProperty("owner", str(viewer, "matriId"));
                n.addProperty("about", form.getOrDefault("DATA1", ""));
                n.addProperty("comments", form.getOrDefault("DATA2", ""));
                n.addProperty("saved", java.time.LocalDate.now().toString());
                all.add(n);
                return result(1, 0, "Note saved");
            }
            if (parse(form.get("SERVICECODE")) == DELETE_NOTES) {
                java.util.List<String> ids = java.util.Arrays.asList(form.getOrDefault("DATA1", "").split("~"));
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject n = all.get(i).getAsJsonObject();
                    if (me.equalsIgnoreCase(str(n, "owner")) && ids.contains(str(n, "about"))) {
                        all.remove(i);
                    }
                }
                return result(1, 0, "Notes deleted");
            }
            JsonArray list = new JsonArray();
            JsonArray kept = new JsonArray();
            for (JsonElement e : all) {
                JsonObject n = e.getAsJsonObject();
                if (me.equalsIgnoreCase(str(n, "owner"))
                        && (form.getOrDefault("DATA3", "").isEmpty() || form.get("DATA3").equalsIgnoreCase(str(n, "about")))) {
                    kept.add(n);
                }
            }
            if (kept.size() == 0 && StubServer.member(form.getOrDefault("DATA3", "")) != null) {
                // The profile's note request (DATA3 the member) answers that member with an empty note when none is kept yet.
                JsonObject none = new JsonObject();
                none.addProperty("about", str(StubServer.member(form.get("DATA3")), "matriId"));
                none.addProperty("comments", "");
                none.addProperty("saved", "");
                kept.add(none);
            }
            for (JsonElement e : kept) {
                JsonObject n = e.getAsJsonObject();
                JsonObject p = profile(str(n, "about"), viewer);
                JsonObject note = new JsonObject();
                note.add("MATRIID", p.get("MATRIID"));
                note.add("NAME", p.get("NAME"));
                note.addProperty("AGE", parse(str(p, "AGE")));
                note.addProperty("HEIGHT", str(p, "HEIGHT").isEmpty() ? "" : str(p, "HEIGHT") + "/");
                note.add("CITY", p.get("CITY"));
                note.add("COUNTRY", p.get("COUNTRY"));
                note.addProperty("COMMENTS", str(n, "comments"));
                note.addProperty("SAVEDTIME", str(n, "saved"));
                note.addProperty("PROFILESTATUS", 0);
                list.add(note);
            }
            JsonObject answer = result(1, 0, null);
            answer.addProperty("TOTALRESULTS", list.size());
            answer.add("NOTESLIST", list);
            return answer;
        }
    }

    /** A page (START, NOOFREC) of the member's video call log. */
    private static JsonObject callHistory(Map<String, String> form) {
        synchronized (StubServer.class) {
            String me = form.getOrDefault("ID", "");
            JsonObject viewer = StubServer.member(me);
            if (viewer == null) {
                return result(2, 1, "No such member");
            }
            JsonArray mine = new JsonArray();
            for (JsonElement e : section().getAsJsonArray("videoCalls")) {
                if (me.equalsIgnoreCase(str(e.getAsJsonObject(), "owner"))) mine.add(e);
            }
            int start = parse(form.get("START"));
            int count = Math.max(parse(form.get("NOOFREC")), 1);
            JsonArray page = new JsonArray();
            for (int i = start; i < Math.min(mine.size(), start + count); i++) {
                JsonObject c = mine.get(i).getAsJsonObject();
                JsonObject r = new JsonObject();
                r.add("PROFILE", profile(str(c, "with"), viewer));
                r.addProperty("CALLSTATUS", str(c, "status"));
                r.addProperty("CALLTIME", str(c, "time"));
                r.addProperty("COMACTIONTAG", str(c, "tag"));
                page.add(r);
            }
            JsonObject answer = result(1, 0, null);
            answer.addProperty("TOTALREC", mine.size());
            if (mine.size() == 0) answer.addProperty("OUTPUTMESSAGE", "You have no video calls yet");
            answer.add("RECORDLIST", page);
            return answer;
        }
    }

    /** The member's devices that can receive video calls; with EDIT=1 the REGISTERID one becomes the receiving one. */
    private static JsonObject devices(Map<String, String> form) {
        synchronized (StubServer.class) {
            String me = form.getOrDefault("ID", "");
            if (StubServer.member(me) == null) {
                return result(2, 1, "No such member");
            }
            JsonArray list = new JsonArray();
            boolean edit = "1".equals(form.get("EDIT"));
            boolean found = false;
            for (JsonElement e : section().getAsJsonArray("devices")) {
                JsonObject d = e.getAsJsonObject();
                if (!me.equalsIgnoreCase(str(d, "owner"))) continue;
                if (edit && str(d, "regId").equals(form.get("REGISTERID"))) found = true;
                list.add(d);
            }
            if (edit) {
                if (!found) return result(2, 1, "Choose a device");
                for (JsonElement e : list) {
                    JsonObject d = e.getAsJsonObject();
                    d.addProperty("selected", str(d, "regId").equals(form.get("REGISTERID")) ? "1" : "0");
                }
                return result(1, 0, "Video calls will ring on this device");
            }
            JsonArray info = new JsonArray();
            for (JsonElement e : list) {
                JsonObject d = e.getAsJsonObject();
                JsonObject i = new JsonObject();
                i.addProperty("REGID", str(d, "regId"));
                i.addProperty("DEVICENAMENAME", str(d, "name"));
                i.addProperty("APPTYPE", str(d, "appType"));
                i.addProperty("SELECTED", str(d, "selected"));
                info.add(i);
            }
            JsonObject answer = result(1, 0, null);
            answer.addProperty("DEVICECOUNT", String.valueOf(info.size()));
            answer.add("DEVICEINFOLIST", info);
            return answer;
        }
    }

    /**
     * A page (DATA1 its start) of the member's matches of the list type DATA0: the sample members
     * of the other gender that the member has not skipped and the type admits, each with what
     * passed between them; how many of them the member has viewed; for a free member, the
     * accepted and pending interests whose numbers a paid membership shows.
     */
    private static JsonObject matches(Map<String, String> form) {
        synchronized (StubServer.class) {
            String me = form.getOrDefault("ID", "");
            JsonObject viewer = StubServer.member(me);
            if (viewer == null) {
                return result(2, 1, "No such member");
            }
            int type = parse(form.get("DATA0"));
            JsonArray cards = new JsonArray();
            int viewed = 0;
            for (JsonObject m : others(viewer)) {
                String id = str(m, "matriId");
                boolean in = type == PREMIUM ? "P".equals(str(m, "memberType"))
                        : type == NEARBY ? str(m, "country").equals(str(viewer, "country"))
                        : type == VIEWED_ME ? has(m, "viewed", me)
                        : type == SHORTLISTED_ME ? has(m, "shortlist", me)
                        : type != VIEWED_BY_YOU || has(viewer, "viewed", id);
                if (!in) continue;
                if (has(viewer, "viewed", id)) viewed++;
                cards.add(card(viewer, m));
            }
            JsonObject flags = StubServer.data().getAsJsonObject("flags");
            int size = flags.has("MATCHESPAGESIZE") ? flags.get("MATCHESPAGESIZE").getAsInt() : PAGE;
            int start = Math.max(parse(form.get("DATA1")), 0);
            JsonArray page = new JsonArray();
            for (int i = start; i < Math.min(cards.size(), start + size); i++) page.add(cards.get(i));
            JsonObject answer = result(1, 0, null);
            answer.addProperty("TOTALCOUNT", cards.size());
            answer.addProperty("VIEWEDCOUNT", viewed);
            answer.addProperty("LISTVIEWFLAG", 1);
            answer.add("PROFILES", page);
            // The profile screen reads a next page as a search result: the same cards by MATRIID.
            answer.addProperty("TOTALREC", cards.size());
            JsonArray searchRes = new JsonArray();
            for (JsonElement c : page) {
                JsonObject r = c.getAsJsonObject().deepCopy();
                r.add("MATRIID", r.get("ID"));
                searchRes.add(r);
            }
            answer.add("SEARCHRES", searchRes);
            if (start == 0 && !"P".equals(str(viewer, "memberType"))) {
                JsonArray accepted = new JsonArray(), pending = new JsonArray();
                for (JsonElement e : section().getAsJsonArray("mailbox")) {
                    JsonObject c = e.getAsJsonObject();
                    boolean toMe = me.equalsIgnoreCase(str(c, "to"));
                    JsonObject other = StubServer.member(toMe ? str(c, "from") : str(c, "to"));
                    if (other == null || (!toMe && !me.equalsIgnoreCase(str(c, "from")))) continue;
                    if ("accepted".equals(str(c, "status"))) accepted.add(promo(other, toMe ? "13" : "14"));
                    else if (!toMe && "pending".equals(str(c, "status"))) pending.add(promo(other, "1"));
                }
                answer.add("ACCEPTEDPROMO", accepted);
                answer.add("PENDINGPROMO", pending);
            }
            return answer;
        }
    }

    /** The sample members of the other gender than the viewer's, less those the viewer skipped. */
    static java.util.List<JsonObject> others(JsonObject viewer) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : StubServer.data().getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m != viewer && !str(m, "gender").equals(str(viewer, "gender")) && !has(viewer, "skipped", str(m, "matriId"))) list.add(m);
        }
        return list;
    }

    static boolean has(JsonObject member, String list, String id) {
        return member.has(list) && member.getAsJsonArray(list).toString().contains("\"" + id + "\"");
    }

    /** The match card of m as the viewer sees it: details, shortlist and what passed between them (EIPMDET). */
    private static JsonObject card(JsonObject viewer, JsonObject m) {
        String me = str(viewer, "matriId");
        String id = str(m, "matriId");
        JsonObject p = profile(id, viewer);
        JsonObject card = new JsonObject();
        card.addProperty("ID", id);
        for (String k : new String[]{"NAME", "AGE", "HEIGHT", "CASTE", "EDUCATION", "OCCUPATION", "CITY", "COUNTRY", "ONLINESTATUS", "PHOTOAVAILABLE", "PHOTOPROTECTED"}) {
            card.add(k, p.get(k));
        }
        card.addProperty("CHATENABLEFLAG", 1);
        card.addProperty("PROFILESHORTLISTED", has(viewer, "shortlist", id) ? "Y" : "N");
        int eipmdet = 1;
        for (JsonElement c : section().getAsJsonArray("mailbox")) {
            JsonObject com = c.getAsJsonObject();
            if (me.equalsIgnoreCase(str(com, "from")) && id.equals(str(com, "to"))) eipmdet = 2;
            else if (id.equals(str(com, "from")) && me.equalsIgnoreCase(str(com, "to"))) eipmdet = 3;
        }
        card.addProperty("EIPMDET", eipmdet);
        return card;
    }

    /** A promotion row's member: name, photo, the number with all but its last two digits hidden, and the interest's type. */
    private static JsonObject promo(JsonObject m, String comType) {
        String phone = str(m, "phone");
        JsonObject p = new JsonObject();
        p.addProperty("MATRIID", str(m, "matriId"));
        p.addProperty("NAME", str(m, "name"));
        p.addProperty("PHOTO", "");
        p.addProperty("PHONENO", "X".repeat(Math.max(phone.length() - 2, 0)) + phone.substring(Math.max(phone.length() - 2, 0)));
        p.addProperty("COMTYPE", comType);
        return p;
    }

    /** An interest from the member to the member of DATA0: a new pending row of the mailbox; the answer suggests members like that one. */
    private static JsonObject sendInterest(Map<String, String> form) {
        synchronized (StubServer.class) {
            String me = form.getOrDefault("ID", "");
            JsonObject to = StubServer.member(form.getOrDefault("DATA0", ""));
            if (StubServer.member(me) == null || to == null) {
                return result(2, 1, "This member cannot be reached");
            }
            JsonArray mailbox = section().getAsJsonArray("mailbox");
            for (JsonElement e : mailbox) {
                JsonObject c = e.getAsJsonObject();
                if (me.equalsIgnoreCase(str(c, "from")) && str(to, "matriId").equals(str(c, "to"))) {
                    return result(2, 2, "You have already sent an interest to this member");
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", "C" + (200 + mailbox.size()));
            c.addProperty("from", me);
            c.addProperty("to", str(to, "matriId"));
            c.addProperty("status", "pending");
            c.addProperty("date", java.time.LocalDate.now().toString());
            c.addProperty("message", "");
            mailbox.add(c);
            JsonObject answer = result(1, 0, "Your interest has been sent");
            JsonArray similar = new JsonArray();
            for (JsonObject m : others(StubServer.member(me))) {
                if (m == to) continue;
                JsonObject card = card(StubServer.member(me), m);
                JsonObject s = new JsonObject();
                s.add("ID", card.get("ID"));
                s.add("MATRIID", card.get("ID"));
                s.add("NAME", card.get("NAME"));
                s.addProperty("AGEHEIGHT", str(card, "AGE") + " Yrs, " + str(card, "HEIGHT"));
                s.add("PHOTOAVAILABLE", card.get("PHOTOAVAILABLE"));
                s.addProperty("INTERESETSENT", card.get("EIPMDET").getAsInt() == 2 ? 1 : 0);
                similar.add(s);
            }
            answer.add("SIMILARPROFILES", similar);
            return answer;
        }
    }

    /** The member's chats: each member a message passed with (the mailbox's messages and replies), the latest first. */
    private static JsonObject chats(Map<String, String> form) {
        synchronized (StubServer.class) {
            String me = form.getOrDefault("ID", "");
            if (StubServer.member(me) == null) {
                return result(2, 1, "No such member");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : section().getAsJsonArray("mailbox")) {
                JsonObject c = e.getAsJsonObject();
                boolean toMe = me.equalsIgnoreCase(str(c, "to"));
                if (!toMe && !me.equalsIgnoreCase(str(c, "from"))) continue;
                String text = str(c, "message"), date = str(c, "date");
                if (c.has("replies")) {
                    JsonArray replies = c.getAsJsonArray("replies");
                    JsonObject last = replies.get(replies.size() - 1).getAsJsonObject();
                    text = str(last, "message");
                    date = str(last, "date");
                }
                if (text == null || text.isEmpty()) continue;
                JsonObject other = StubServer.member(toMe ? str(c, "from") : str(c, "to"));
                JsonObject chat = new JsonObject();
                chat.add("ID", other.get("matriId"));
                chat.add("NAME", other.get("name"));
                chat.addProperty("MESSAGE", text);
                chat.addProperty("DATE", date);
                list.add(chat);
            }
            JsonObject answer = result(1, 0, null);
            answer.addProperty("TITLE", "My chats (" + list.size() + ")");
            answer.add("CHATLIST", list);
            return answer;
        }
    }

    /** The member's daily recommendations: the matches not yet viewed, skipped or sent an interest. */
    private static JsonObject daily(Map<String, String> form) {
        synchronized (StubServer.class) {
            JsonObject viewer = StubServer.member(form.getOrDefault("ID", ""));
            if (viewer == null) {
                return result(2, 1, "No such member");
            }
            JsonArray ids = new JsonArray();
            for (JsonObject m : others(viewer)) {
                JsonObject card = card(viewer, m);
                if (has(viewer, "viewed", str(m, "matriId")) || card.get("EIPMDET").getAsInt() == 2) continue;
                card.addProperty("AGE", parse(str(card, "AGE")));
                ids.add(card);
            }
            JsonObject list = new JsonObject();
            list.add("YETTOBEVIEWED_IDS", ids);
            JsonObject answer = result(1, 0, null);
            answer.addProperty("CURRENT_DATE", System.currentTimeMillis());
            answer.add("YETTOBEVIEWED", list);
            return answer;
        }
    }

    static int parse(String value) {
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject result(int responseCode, int errCode, String message) {
        JsonObject answer = StubServer.result(responseCode, errCode);
        if (message != null) answer.addProperty("MESSAGE", message);
        return answer;
    }
}
