// Stand-in for the back end's services of the discover area: the Discover chips' lists (cities of
// a state, occupation and education categories, stars), the partner-preference reference data of
// search (service 1350), the online members' pages (ChatBuddyListSLACPM), the contact filter and
// the hobbies edit request; and a Discover chip's refine of the matches list (MatchesHandler's
// answer narrowed to the chosen cities, occupations or degrees). Routes of StubServer, answering from the "discover" section of the data
// file and the sample members; what the app saves is kept in memory (saved, lastForms).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DiscoverHandler {
    /** The last form each route received (path -> fields). */
    public static final Map<String, Map<String, String>> lastForms = new ConcurrentHashMap<>();
    /** What members saved: "contactfilter:ID" -> the fields sent. */
    public static final Map<String, Map<String, String>> saved = new ConcurrentHashMap<>();

    private DiscoverHandler() {
    }

    /** Adds this handler's routes to StubServer. */
    public static void register() {
        StubServer.routes.put("/appsapi/discovermatchesppinfo.php", f -> keep("/appsapi/discovermatchesppinfo.php", f, discover(f)));
        StubServer.routes.put("/appsapi/appbuddylistsphinx_sub.php", f -> keep("/appsapi/appbuddylistsphinx_sub.php", f, online(f)));
        StubServer.routes.put("/appsapi/contactfilter.php", f -> keep("/appsapi/contactfilter.php", f, contactFilter(f)));
        StubServer.routes.put("/appsapi/updatecontactfilter.php", f -> keep("/appsapi/updatecontactfilter.php", f, save("contactfilter:", f)));
        // The matches list (MatchesHandler) narrowed by a Discover chip's refine values.
        java.util.function.Function<Map<String, String>, JsonObject> matches = StubServer.routes.get("/appsapi/matches.php");
        if (matches != null) {
            StubServer.routes.put("/appsapi/matches.php", f -> keep("/appsapi/matches.php", f, refine(f, matches.apply(f))));
        }
    }

    /**
     * With DISCOVERREFINE 1, keeps the cards whose city (RESIDINGDISTCITY ids), occupation
     * (OCCUPATION ids) or education (EDUCATIONID ids) is among the chosen ones ("0" or none: all).
     */
    static JsonObject refine(Map<String, String> form, JsonObject answer) {
        if (!"1".equals(form.get("DISCOVERREFINE")) || !answer.has("PROFILES")) {
            return answer;
        }
        java.util.Set<String> cities = names(form.get("RESIDINGDISTCITY"), section().getAsJsonArray("cities"), null, "CITYID", "CITYNAME");
        java.util.Set<String> jobs = names(form.get("OCCUPATION"), section().getAsJsonArray("occupations"), "CATEGORY", "OCCID", "OCCUPATION");
        java.util.Set<String> degrees = names(form.get("EDUCATIONID"), section().getAsJsonArray("educations"), "EDUCATION", "DEGID", "DEGREE");
        JsonArray kept = new JsonArray();
        for (JsonElement e : answer.getAsJsonArray("PROFILES")) {
            JsonObject card = e.getAsJsonObject();
            if ((cities == null || cities.contains(text(card, "CITY")))
                    && (jobs == null || jobs.contains(text(card, "OCCUPATION")))
                    && (degrees == null || degrees.contains(text(card, "EDUCATION")))) {
                kept.add(card);
            }
        }
        answer.add("PROFILES", kept);
        answer.addProperty("TOTALCOUNT", kept.size());
        return answer;
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    /** The names of the "~"-joined ids in a list (inside each entry's group when given); null for none or "0". */
    private static java.util.Set<String> names(String ids, JsonArray list, String group, String idKey, String nameKey) {
        if (ids == null || ids.isEmpty() || "0".equals(ids)) {
            return null;
        }
        java.util.Set<String> wanted = new java.util.HashSet<>(java.util.Arrays.asList(ids.split("~")));
        java.util.Set<String> found = new java.util.HashSet<>();
        for (JsonElement e : list) {
            Iterable<JsonElement> items = group == null ? java.util.Collections.singletonList(e) : e.getAsJsonObject().getAsJsonArray(group);
            for (JsonElement i : items) {
                if (wanted.contains(text(i.getAsJsonObject(), idKey))) {
                    found.add(text(i.getAsJsonObject(), nameKey));
                }
            }
        }
        return found;
    }

    private static JsonObject keep(String path, Map<String, String> form, JsonObject answer) {
        lastForms.put(path, form);
        return answer;
    }

    static JsonObject section() {
        return StubServer.data().getAsJsonObject("discover");
    }

    /** The member a request is for: ID, else SDBMATRID, else the id before "~" in reqid. */
    static String caller(Map<String, String> form) {
        String id = form.getOrDefault("ID", form.getOrDefault("SDBMATRID", ""));
        if (id.isEmpty()) {
            String reqid = form.getOrDefault("reqid", "");
            id = reqid.contains("~") ? reqid.substring(0, reqid.indexOf('~')) : reqid;
        }
        return id;
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("RESPONSECODE", 1);
        answer.addProperty("ERRCODE", 0);
        return answer;
    }

    private static JsonObject error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("RESPONSECODE", 2);
        answer.addProperty("ERRCODE", code);
        answer.addProperty("ERRMSG", message);
        return answer;
    }

    /**
     * Service 1350 (search): the stars as {id: name} and the education categories as {category:
     * {id: degree}}. Otherwise (ISDISCOVER 1) the chip lists: the cities of stateid (all of them
     * when it names none), occupation and education categories and stars. An unknown member is
     * error 1.
     */
    static JsonObject discover(Map<String, String> form) {
        if (StubServer.member(caller(form)) == null) {
            return error(1, "Unknown member");
        }
        JsonObject d = section();
        JsonObject answer = ok();
        if ("1350".equals(form.get("SERVICECODE"))) {
            JsonObject stars = new JsonObject();
            for (JsonElement e : d.getAsJsonArray("stars")) {
                stars.add(e.getAsJsonObject().get("STARID").getAsString(), e.getAsJsonObject().get("STAR"));
            }
            JsonObject educations = new JsonObject();
            for (JsonElement e : d.getAsJsonArray("educations")) {
                JsonObject degrees = new JsonObject();
                for (JsonElement g : e.getAsJsonObject().getAsJsonArray("EDUCATION")) {
                    degrees.add(g.getAsJsonObject().get("DEGID").getAsString(), g.getAsJsonObject().get("DEGREE"));
                }
                educations.add(e.getAsJsonObject().get("EDUCATIONCATEGORY").getAsString(), degrees);
            }
            answer.add("COMMONSTAR", stars);
            answer.add("EDUCATION", educations);
            return answer;
        }
        String state = form.getOrDefault("stateid", "");
        JsonArray cities = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("cities")) {
            JsonObject city = e.getAsJsonObject();
            if (state.isEmpty() || state.equals(city.get("STATEID").getAsString())) {
                JsonObject c = new JsonObject();
                c.add("CITYID", city.get("CITYID"));
                c.add("CITYNAME", city.get("CITYNAME"));
                cities.add(c);
            }
        }
        answer.add("RESIDINGDISTCITY", cities);
        answer.add("OCCUPATIONS", d.getAsJsonArray("occupations"));
        answer.add("COMMONSTAR", d.getAsJsonArray("stars"));
        answer.add("EDUCATIONS", d.getAsJsonArray("educations"));
        return answer;
    }

    /**
     * One page of the members online besides the caller: FILTERTYPE 3 all, 2 those the caller
     * shortlisted, 1 those the caller contacted; STARTLIMIT rows already fetched, the page size is
     * the first filter's LIMIT. BUDDY_COUNT is the filtered total; none is error 2 with a message.
     * FILTERS always comes along (the screen builds its chips from it).
     */
    static JsonObject online(Map<String, String> form) {
        String caller = caller(form);
        if (StubServer.member(caller) == null) {
            return error(1, "Unknown member");
        }
        JsonObject d = section();
        String type = form.getOrDefault("FILTERTYPE", "3");
        JsonArray allowed = null;
        if ("2".equals(type) || "1".equals(type)) {
            JsonObject lists = d.getAsJsonObject("2".equals(type) ? "shortlisted" : "contacted");
            allowed = lists.has(caller) ? lists.getAsJsonArray(caller) : new JsonArray();
        }
        JsonArray matching = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("online")) {
            String id = e.getAsString();
            if (!id.equalsIgnoreCase(caller) && (allowed == null || allowed.contains(e))) {
                matching.add(e);
            }
        }
        JsonArray filters = d.getAsJsonArray("onlineFilters");
        int limit = Integer.parseInt(filters.get(0).getAsJsonObject().get("LIMIT").getAsString());
        int start = Integer.parseInt(form.getOrDefault("STARTLIMIT", "0"));
        JsonObject answer = matching.size() == 0 ? error(2, "No members are online now") : ok();
        answer.addProperty("BUDDY_COUNT", matching.size());
        answer.add("FILTERS", filters);
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(matching.size(), start + limit); i++) {
            String id = matching.get(i).getAsString();
            JsonObject member = StubServer.member(id);
            JsonObject profile = StubServer.data().getAsJsonObject("matches").getAsJsonObject("profiles").getAsJsonObject(id);
            JsonObject buddy = new JsonObject();
            buddy.addProperty("ID", id);
            buddy.add("N", member.get("name"));
            buddy.addProperty("AL", "");
            buddy.addProperty("BASICVIEW", profile == null ? "" : profile.get("age").getAsString() + " Yrs, " + profile.get("city").getAsString());
            buddy.addProperty("S", "1");
            page.add(buddy);
        }
        answer.add("BUDDY_LISTS", page);
        return answer;
    }

    /** The caller's contact filter as last saved (DATA0 option, DATA1 education ids, DATA2 subcaste). */
    static JsonObject contactFilter(Map<String, String> form) {
        String caller = caller(form);
        if (StubServer.member(caller) == null) {
            return error(1, "Unknown member");
        }
        JsonObject answer = ok();
        Map<String, String> filter = saved.get("contactfilter:" + caller.toUpperCase());
        answer.addProperty("MESSAGE", filter == null ? "" : filter.getOrDefault("DATA0", ""));
        return answer;
    }

    /** Keeps what a known member sends under prefix + member id. */
    static JsonObject save(String prefix, Map<String, String> form) {
        String caller = caller(form);
        if (StubServer.member(caller) == null) {
            return error(1, "Unknown member");
        }
        saved.put(prefix + caller.toUpperCase(), form);
        JsonObject answer = ok();
        answer.addProperty("MESSAGE", "Saved");
        return answer;
    }
}
