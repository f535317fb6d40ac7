// Stand-in for the back end's services of the discover area: the Discover chips' lists (cities of
// a state, occupation and education categories, stars), the partner-preference reference data of
// search (service 1350), the home screen's discover sections, the online members' pages
// (ChatBuddyListSLACPM), the contact and strict filters, the privacy settings and saved searches
// (the hobbies edit request is EditProfileHandler's); and the criteria of a search, discover section or chip narrowing the
// matches list (MatchesHandler's answer). Routes of StubServer, answering from the "discover" section of the data
// file and the sample members; what the app saves is kept in memory (lastForms).
package stubserver;

import static stubserver.StubServer.result;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DiscoverHandler {
    /** The last form each route received (path -> fields). */
    public static final Map<String, Map<String, String>> lastForms = new ConcurrentHashMap<>();

    private DiscoverHandler() {
    }

    /** Adds this handler's routes to StubServer. */
    public static void register() {
        StubServer.routes.put("/appsapi/discovermatchesppinfo.php", f -> keep("/appsapi/discovermatchesppinfo.php", f, discover(f)));
        StubServer.routes.put("/appsapi/appbuddylistsphinx_sub.php", f -> keep("/appsapi/appbuddylistsphinx_sub.php", f, online(f)));
        StubServer.routes.put("/appsapi/contactfilter.php", f -> keep("/appsapi/contactfilter.php", f, withSubcaste(f, setting(f, "contactFilter", null))));
        StubServer.routes.put("/appsapi/updatecontactfilter.php", f -> keep("/appsapi/updatecontactfilter.php", f, withSubcaste(f, setting(f, "contactFilter", f.get("DATA0")))));
        StubServer.routes.put("/appsapi/strictfilter.php", f -> keep("/appsapi/strictfilter.php", f, setting(f, "strictFilter", null)));
        StubServer.routes.put("/appsapi/updatestrictfilter.php", f -> keep("/appsapi/updatestrictfilter.php", f, setting(f, "strictFilter", f.get("DATA0"))));
        StubServer.routes.put("/appsapi/privacysettings.php", f -> keep("/appsapi/privacysettings.php", f, setting(f, f.get("DATA0") + "Protected", null)));
        StubServer.routes.put("/appsapi/updateprivacysettings.php", f -> keep("/appsapi/updateprivacysettings.php", f, setting(f, f.get("DATA0") + "Protected", f.get("DATA1"))));
        StubServer.routes.put("/appsapi/savesearch.php", f -> keep("/appsapi/savesearch.php", f, saveSearch(f)));
        StubServer.routes.put("/appsapi/savedsearches.php", f -> keep("/appsapi/savedsearches.php", f, savedSearches(f)));
        StubServer.routes.put("/appsapi/discovermatches.php", f -> keep("/appsapi/discovermatches.php", f, sections(f)));
        // The matches list (MatchesHandler) narrowed by a Discover chip's refine values.
        java.util.function.Function<Map<String, String>, JsonObject> matches = StubServer.routes.get("/appsapi/matches.php");
        if (matches != null) {
            StubServer.routes.put("/appsapi/matches.php", f -> keep("/appsapi/matches.php", f, refine(f, matches.apply(f))));
        }
    }

    /**
     * Keeps the cards that meet the request's criteria: a discover section's list (SERVICECODE
     * 2146-2149) its section's members; the city (RESIDINGDISTCITY or CITY ids), occupation (OCCUPATION ids), education (EDUCATIONID ids) and star (STAR ids) among
     * the chosen ones and the age within AGESTART-AGEEND ("0" or none: all). A saved search's results
     * (1815) send the saved names: STAGE-ENDAGE, CITYVALUES, OCCUPATIONSELECTED.
     */
    static JsonObject refine(Map<String, String> form, JsonObject answer) {
        if (!answer.has("PROFILES")) {
            return answer;
        }
        int section = MatchesHandler.parse(form.get("SERVICECODE")) - 2146;
        JsonObject caller = StubServer.member(caller(form));
        java.util.Set<String> cities = names(form.getOrDefault("RESIDINGDISTCITY", form.getOrDefault("CITY", form.get("CITYVALUES"))), section().getAsJsonArray("cities"), null, "CITYID", "CITYNAME");
        java.util.Set<String> jobs = names(form.getOrDefault("OCCUPATION", form.get("OCCUPATIONSELECTED")), section().getAsJsonArray("occupations"), "CATEGORY", "OCCID", "OCCUPATION");
        java.util.Set<String> degrees = names(form.get("EDUCATIONID"), section().getAsJsonArray("educations"), "EDUCATION", "DEGID", "DEGREE");
        java.util.Set<String> stars = names(form.get("STAR"), section().getAsJsonArray("stars"), null, "STARID", "STAR");
        int from = MatchesHandler.parse(form.getOrDefault("AGESTART", form.get("STAGE"))), to = MatchesHandler.parse(form.getOrDefault("AGEEND", form.get("ENDAGE")));
        if ((section < 0 || section > 3) && cities == null && jobs == null && degrees == null && stars == null && from <= 0 && to <= 0) {
            return answer;
        }
        JsonArray kept = new JsonArray();
        for (JsonElement e : answer.getAsJsonArray("PROFILES")) {
            JsonObject card = e.getAsJsonObject();
            int age = MatchesHandler.parse(str(card, "AGE"));
            if ((cities == null || cities.contains(str(card, "CITY")))
                    && (jobs == null || jobs.contains(str(card, "OCCUPATION")))
                    && (degrees == null || degrees.contains(str(card, "EDUCATION")))
                    && (stars == null || stars.contains(star(str(card, "ID"))))
                    && (from <= 0 || age >= from) && (to <= 0 || age <= to)
                    && (section < 0 || section > 3 || caller == null || inSection(section, caller, str(card, "ID")))) {
                kept.add(card);
            }
        }
        answer.add("PROFILES", kept);
        answer.addProperty("TOTALCOUNT", kept.size());
        return answer;
    }

    /** The names of the "~"-joined ids in a list (inside each entry's group when given); null for none or "0". */
    static java.util.Set<String> names(String ids, JsonArray list, String group, String idKey, String nameKey) {
        if (ids == null || ids.isEmpty() || "0".equals(ids)) {
            return null;
        }
        java.util.Set<String> wanted = new java.util.HashSet<>(java.util.Arrays.asList(ids.split("~")));
        java.util.Set<String> found = new java.util.HashSet<>();
        for (JsonElement e : list) {
            Iterable<JsonElement> items = group == null ? java.util.Collections.singletonList(e) : e.getAsJsonObject().getAsJsonArray(group);
            for (JsonElement i : items) {
                if (wanted.contains(str(i.getAsJsonObject(), idKey))) {
                    found.add(str(i.getAsJsonObject(), nameKey));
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

    private static JsonObject error(int code, String message) {
        JsonObject answer = result(2, code);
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
        JsonObject answer = result(1, 0);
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
        JsonObject answer = matching.size() == 0 ? error(2, "No members are online now") : result(1, 0);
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

    /**
     * A setting of the caller kept in the member's data (contactFilter, strictFilter,
     * phoneProtected, photoProtected, …): answered as MESSAGE ("" when never set), or changed to
     * value when one is given.
     */
    static JsonObject setting(Map<String, String> form, String name, String value) {
        JsonObject member = StubServer.member(caller(form));
        if (member == null) {
            return error(1, "Unknown member");
        }
        JsonObject answer = result(1, 0);
        synchronized (StubServer.class) {
            if (value != null) {
                member.addProperty(name, value);
                answer.addProperty("MESSAGE", "Saved");
            } else {
                answer.addProperty("MESSAGE", member.has(name) ? member.get(name).getAsString() : "");
            }
        }
        return answer;
    }

    /** The contact filter's subcaste: kept when the app sends one (DATA2), answered as SUBCASTE. */
    private static JsonObject withSubcaste(Map<String, String> form, JsonObject answer) {
        JsonObject member = StubServer.member(caller(form));
        if (member == null) return answer;
        synchronized (StubServer.class) {
            if (form.containsKey("DATA2")) member.addProperty("contactFilterSubcaste", form.get("DATA2"));
            answer.addProperty("SUBCASTE", member.has("contactFilterSubcaste") ? member.get("contactFilterSubcaste").getAsString() : "");
        }
        return answer;
    }

    /** The criteria's names in a saved search where they differ from the search's ("KEY=value^…"). */
    private static final Map<String, String> SAVED_NAMES = Map.of("AGESTART", "STAGE", "AGEEND", "ENDAGE", "HEIGHTSTART", "STHEIGHT", "HEIGHTEND", "ENDHEIGHT",
            "INCOMESTART", "STANNUALINCOME", "INCOMEEND", "ENDANNUALINCOME", "OCCUPATION", "OCCUPATIONSELECTED", "CITY", "CITYVALUES", "EMPLOYEDIN", "EMPLOYIN", "HAVINGCHILDREN", "HAVECHILDREN");

    /** Keeps a search the caller saved (DATA0 its name, DATA1 its criteria, each set one under its saved name); answers the caller's saved searches. */
    static JsonObject saveSearch(Map<String, String> form) {
        JsonObject member = StubServer.member(caller(form));
        if (member == null || form.getOrDefault("DATA0", "").trim().isEmpty()) {
            return error(member == null ? 1 : 2, member == null ? "Unknown member" : "Name the search");
        }
        synchronized (StubServer.class) {
            if (!member.has("savedSearches")) member.add("savedSearches", new JsonArray());
            JsonObject search = new JsonObject();
            search.addProperty("SEARCHID", member.getAsJsonArray("savedSearches").size() + 1);
            search.addProperty("SEARCHNAME", form.get("DATA0"));
            for (String pair : form.getOrDefault("DATA1", "").split("\\^")) {
                String key = pair.contains("=") ? pair.substring(0, pair.indexOf('=')) : "";
                if (!key.isEmpty() && pair.length() > key.length() + 1) search.addProperty(SAVED_NAMES.getOrDefault(key, key), pair.substring(key.length() + 1));
            }
            member.getAsJsonArray("savedSearches").add(search);
        }
        return savedSearches(form);
    }

    /** The caller's saved searches (SAVEDSEARCH: COUNT, ITEMS with their criteria). */
    static JsonObject savedSearches(Map<String, String> form) {
        JsonObject member = StubServer.member(caller(form));
        if (member == null) {
            return error(1, "Unknown member");
        }
        JsonArray items = new JsonArray();
        synchronized (StubServer.class) {
            if (member.has("savedSearches")) items.addAll(member.getAsJsonArray("savedSearches"));
        }
        JsonObject list = new JsonObject();
        list.addProperty("COUNT", items.size());
        list.add("ITEMS", items);
        JsonObject answer = result(1, 0);
        answer.add("SAVEDSEARCH", list);
        return answer;
    }

    private static final String[] SECTION_TITLES = {"Matches near you", "Matches by profession", "Matches by star", "Matches by education"};

    /**
     * The caller's discover sections (LABEL 0 location, 1 profession, 2 star, 3 education), each with
     * its first three members (inSection); a section with none is left out. DISCOVERLISTALL holds the
     * same sections with all their members (age, city, first photo), as the profile page shows them.
     */
    static JsonObject sections(Map<String, String> form) {
        JsonObject caller = StubServer.member(caller(form));
        if (caller == null) {
            return error(1, "Unknown member");
        }
        JsonArray list = new JsonArray(), all = new JsonArray();
        for (int label = 0; label < 4; label++) {
            JsonArray profiles = new JsonArray(), members = new JsonArray();
            for (JsonElement e : StubServer.data().getAsJsonArray("members")) {
                JsonObject m = e.getAsJsonObject();
                String id = str(m, "matriId");
                if (!str(m, "gender").equals(str(caller, "gender")) && inSection(label, caller, id)) {
                    JsonObject extra = StubServer.data().getAsJsonObject("viewprofile").getAsJsonObject(id);
                    JsonArray photos = extra != null && extra.has("photos") ? extra.getAsJsonArray("photos") : new JsonArray();
                    JsonObject p = new JsonObject();
                    p.addProperty("THUMBNAME", "");
                    p.add("NAME", m.get("name"));
                    p.addProperty("MATRIID", id);
                    if (profiles.size() < 3) profiles.add(p.deepCopy());
                    JsonObject profile = MatchesHandler.section().getAsJsonObject("profiles").getAsJsonObject(id);
                    p.addProperty("AGE", str(profile, "age") + " Yrs");
                    p.addProperty("CITY", str(profile, "city"));
                    p.addProperty("PHOTOAVAILABLE", photos.size() > 0 ? "Y" : "N");
                    if (photos.size() > 0) p.add("THUMBNAME", photos.get(0));
                    members.add(p);
                }
            }
            if (profiles.size() > 0) {
                JsonObject s = new JsonObject();
                s.addProperty("TITLE", SECTION_TITLES[label]);
                s.addProperty("LABEL", String.valueOf(label));
                s.add("PROFILEDET", profiles);
                list.add(s);
                JsonObject whole = new JsonObject();
                whole.addProperty("TITLE", SECTION_TITLES[label]);
                whole.addProperty("LABEL", String.valueOf(label));
                whole.add("PROFILES", members);
                all.add(whole);
            }
        }
        JsonObject answer = result(1, 0);
        answer.add("DISCOVERLIST", list);
        // The profile page's discover strip: each section with all its members.
        answer.add("DISCOVERLISTALL", all);
        return answer;
    }

    /**
     * Whether a member belongs to the caller's discover section: location, living in the caller's
     * state (any state when the caller's is unknown); profession, star and education, having one of
     * the discover lists' occupations, stars or degrees.
     */
    static boolean inSection(int label, JsonObject caller, String id) {
        JsonObject profile = MatchesHandler.section().getAsJsonObject("profiles").getAsJsonObject(id);
        if (profile == null) {
            return false;
        }
        if (label == 0) {
            JsonObject own = MatchesHandler.section().getAsJsonObject("profiles").getAsJsonObject(str(caller, "matriId"));
            String state = own == null ? null : stateOf(str(own, "city"));
            String theirs = stateOf(str(profile, "city"));
            return theirs != null && (state == null || state.equals(theirs));
        }
        String wanted = label == 1 ? str(profile, "occupation") : label == 2 ? star(id) : str(profile, "education");
        String group = label == 1 ? "CATEGORY" : label == 3 ? "EDUCATION" : null;
        String key = label == 1 ? "OCCUPATION" : label == 2 ? "STAR" : "DEGREE";
        for (JsonElement e : section().getAsJsonArray(label == 1 ? "occupations" : label == 2 ? "stars" : "educations")) {
            for (JsonElement i : group == null ? java.util.Collections.singletonList(e) : e.getAsJsonObject().getAsJsonArray(group)) {
                if (!wanted.isEmpty() && str(i.getAsJsonObject(), key).equals(wanted)) return true;
            }
        }
        return false;
    }

    /** The state id of a city of the discover list (null when it is not there). */
    private static String stateOf(String city) {
        for (JsonElement e : section().getAsJsonArray("cities")) {
            if (str(e.getAsJsonObject(), "CITYNAME").equals(city)) return str(e.getAsJsonObject(), "STATEID");
        }
        return null;
    }

    /** A member's star name (before " / " in the profile's star), "" when none. */
    private static String star(String id) {
        JsonObject profile = StubServer.data().getAsJsonObject("viewprofile").getAsJsonObject(id);
        String star = profile == null ? "" : str(profile, "star");
        return star.contains(" / ") ? star.substring(0, star.indexOf(" / ")) : star;
    }
}
