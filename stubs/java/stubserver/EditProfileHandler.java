// Stand-in for the back end's profile edit services (own descriptions, family details, hobbies,
// partner preference, birth details, mobile number change and missed-call check): routes of
// StubServer, working on the sample members. What a member saves is kept on the member's own entry
// of the data ("aboutMe", "familyDesc", "partnerDesc", "family", "hobbies", "partnerPref", "phone", and the
// sections "basic", "religious", "professional"),
// so a later fetch shows it (a saved location is the member's own countryId, stateId and cityId, and the
// city's name on the member's card, which the login, the cards, the profile page and Discover read)
// and StubServer.startForApp starts it afresh.
package stubserver;

import static stubserver.StubServer.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class EditProfileHandler {
    /** The text of a save the server took. */
    public static final String SAVED = "Your profile has been updated.";
    /** The error text of a save for no known member. */
    public static final String NO_MEMBER = "Your session has expired. Please log in again.";

    /** The family details' form keys, as the save sends them, and the fetch names of the same values. */
    private static final String[][] FAMILY = {
            {"familyval", "FAMILYVALUE"}, {"familytype", "FAMILYTYPE"}, {"familystatus", "FAMILYSTATUS"},
            {"NETWORTH", "NETWORTH"}, {"fatherocc", "FATHEROCCUPATION"}, {"motherocc", "MOTHEROCCUPATION"},
            {"brotherVal", "BROTHERS"}, {"brothermarriedVal", "BROTHERSMARRIED"},
            {"sisterVal", "SISTERS"}, {"sistermarriedVal", "SISTERSMARRIED"}, {"NEWDROPSTATUS", "NEWDROPSTATUS"},
            {"ANCESTRALSTATE", "ANCESTRALSTATE"}, {"ANCESTRALORIGIN", "ANCESTRALORIGIN"}};
    /** The hobbies form keys and the fetch names of the same values. */
    private static final String[][] HOBBIES = {
            {"hobbies", "HOBBIESSELECTED"}, {"hobbiesdesc", "HOBBIESOTHERS"}, {"interest", "INTERESTSSELECTED"},
            {"music", "MUSICSELECTED"}, {"musicdesc", "MUSICOTHERS"}, {"sports", "SPORTSSELECTED"},
            {"sportsdesc", "SPORTSOTHERS"}, {"lang", "LANGUAGESSELECTED"}, {"read", "BOOKSSELECTED"},
            {"movie", "MOVIESSELECTED"}, {"food", "FOODSELECTED"}, {"dress", "DRESSSTYLESELECTED"}};

    /** The sections of the edit screen by form: the member's section the values are kept in, the reply's section, the keys. */
    private static final Map<String, String[]> SECTIONS = Map.of(
            "2", new String[]{"basic", "BASICINFO", "MARITALSTATUS", "EATINGHABITS", "DRINKING", "SMOKING"},
            "3", new String[]{"religious", "RELIGIONINFO", "GOTHRAID", "STAR", "RAASI"},
            "4", new String[]{"location", "LOCATIONINFO", "COUNTRY", "RESIDINGSTATE", "RESIDINGCITY"},
            "5", new String[]{"professional", "EDUCATIONINFO", "EDUCATIONID", "OCCUPATION", "ANNUALINCOME"},
            "10", new String[]{"partnerPref", "PARTNERPREF", "EDUCATIONID"},
            "11", new String[]{"partnerPref", "PARTNERPREF", "COUNTRY"},
            "91", new String[]{"partnerPref", "PARTNERPREF", "CASTE"});

    private EditProfileHandler() {
    }

    /** Adds this handler's routes to StubServer. */
    public static void register() {
        StubServer.routes.put("/appsapi/appfetchprofile.php", EditProfileHandler::fetch);
        StubServer.routes.put("/appsapi/editprofileupdate.php", EditProfileHandler::update);
        StubServer.routes.put("/appsapi/editrequest.php", EditProfileHandler::update);
        StubServer.routes.put("/appsapi/genhoroscopedet.php", EditProfileHandler::birthDetails);
        StubServer.routes.put("/appsapi/updatemobile.php", EditProfileHandler::updateMobile);
        StubServer.routes.put("/appsapi/missedcallverify.php", EditProfileHandler::missedCall);
    }

    /** Service editpproffetch: the stored values of the form named by DATA0 (1, 7, 12, 6 or 8). */
    private static JsonObject fetch(Map<String, String> form) {
        synchronized (StubServer.class) {
            JsonObject member = StubServer.member(form.getOrDefault("ID", ""));
            if (member == null) {
                return result(2, 1);
            }
            JsonObject answer = result(1, 0);
            JsonObject part = new JsonObject();
            switch (form.getOrDefault("DATA0", "")) {
                case "1":
                    part.addProperty("IN_MY_OWN_WORDS", text(member, "aboutMe"));
                    answer.add("DESCRIPTION", part);
                    break;
                case "7":
                    part.addProperty("ABOUT_MY_FAMILY", text(member, "familyDesc"));
                    answer.add("FAMILYDESC", part);
                    break;
                case "12":
                    part.addProperty("WHAT_I_AM_LOOKING_FOR", text(member, "partnerDesc"));
                    answer.add("PARTNERDESC", part);
                    break;
                case "6":
                    for (String[] key : FAMILY) {
                        part.addProperty(key[1], text(section(member, "family"), key[1]));
                    }
                    answer.add("FAMILYINFO", part);
                    break;
                case "8":
                    for (String[] key : HOBBIES) {
                        part.addProperty(key[1], text(section(member, "hobbies"), key[1]));
                    }
                    answer.add("HOBBIESINFO", part);
                    // Every choice of the hobbies page, by group (the data file's "hobbiesList").
                    answer.add("HOBB_OUTPUT", StubServer.data().get("hobbiesList"));
                    // The hobbies form also reads the member's occupation, gothram and ancestral origin.
                    JsonObject education = new JsonObject(), religion = new JsonObject(), family = new JsonObject();
                    education.addProperty("OCCUPATIONSELECTED", text(section(member, "professional"), "OCCUPATION"));
                    religion.addProperty("GOTHRAID", text(section(member, "religious"), "GOTHRAID"));
                    religion.addProperty("GOTHRA", text(section(member, "religious"), "GOTHRA"));
                    family.addProperty("ANCESTRALSTATE", text(section(member, "family"), "ANCESTRALSTATE"));
                    family.addProperty("ANCESTRALORIGIN", text(section(member, "family"), "ANCESTRALORIGIN"));
                    answer.add("EDUCATIONINFO", education);
                    answer.add("RELIGIONINFO", religion);
                    answer.add("FAMILYINFO", family);
                    break;
                default:
                    String[] keys = SECTIONS.get(form.getOrDefault("DATA0", ""));
                    if (keys == null) {
                        return result(2, 2);
                    }
                    if (keys[0].equals("location")) { // where the member lives (a saved Location sets it)
                        part.addProperty("COUNTRY", text(member, "countryId"));
                        part.addProperty("RESIDINGSTATE", text(member, "stateId"));
                        part.addProperty("RESIDINGCITY", text(member, "cityId"));
                    } else {
                        for (int i = 2; i < keys.length; i++) {
                            part.addProperty(keys[i], text(section(member, keys[0]), keys[i]));
                        }
                    }
                    answer.add(keys[1], part);
            }
            return answer;
        }
    }

    /**
     * Service editprofileupdate: saves the form named by EDITFORM for the member MATRIID. Texts come
     * as "new!~!old"; the new part is kept. About-me text needs 50 characters (error 2 with text).
     */
    private static JsonObject update(Map<String, String> form) {
        synchronized (StubServer.class) {
            JsonObject member = StubServer.member(form.getOrDefault("MATRIID", form.getOrDefault("ID", "")));
            if (member == null) {
                return error(NO_MEMBER);
            }
            switch (form.getOrDefault("EDITFORM", "")) {
                case "1": {
                    String text = newPart(form.get("memdesc"));
                    if (text.length() < 50) {
                        return error("Please write at least 50 characters about yourself.");
                    }
                    member.addProperty("aboutMe", text);
                    break;
                }
                case "7":
                    member.addProperty("familyDesc", newPart(form.get("familydesc")));
                    break;
                case "12":
                    member.addProperty("partnerDesc", newPart(form.get("partnerdesc")));
                    break;
                case "6": {
                    JsonObject family = section(member, "family");
                    for (String[] key : FAMILY) {
                        if (form.containsKey(key[0])) {
                            family.addProperty(key[1], newPart(form.get(key[0])));
                        }
                    }
                    break;
                }
                case "8": {
                    JsonObject hobbies = section(member, "hobbies");
                    for (String[] key : HOBBIES) {
                        if (form.containsKey(key[0])) {
                            hobbies.addProperty(key[1], newPart(form.get(key[0])));
                        }
                    }
                    break;
                }
                case "4": {
                    member.addProperty("countryId", form.getOrDefault("COUNTRY", text(member, "countryId")));
                    member.addProperty("stateId", form.getOrDefault("RESIDINGSTATE", text(member, "stateId")));
                    member.addProperty("cityId", form.getOrDefault("RESIDINGCITY", text(member, "cityId")));
                    JsonObject card = MatchesHandler.section().getAsJsonObject("profiles").getAsJsonObject(text(member, "matriId"));
                    java.util.Set<String> city = DiscoverHandler.names(text(member, "cityId"), DiscoverHandler.section().getAsJsonArray("cities"), null, "CITYID", "CITYNAME");
                    if (card != null && city != null) {
                        for (String name : city) card.addProperty("city", name);
                    }
                    break;
                }
                case "9": {
                    // The partner preference as the login's MEMBERPREF gives it: AGE {FROM, TO}, lists of keys.
                    JsonObject age = new JsonObject();
                    age.addProperty("FROM", form.getOrDefault("AGESTART", ""));
                    age.addProperty("TO", form.getOrDefault("AGEEND", ""));
                    section(member, "partnerPref").add("AGE", age);
                    break;
                }
                default:
                    String[] keys = SECTIONS.get(form.getOrDefault("EDITFORM", ""));
                    if (keys == null) {
                        return error("Unknown edit form.");
                    }
                    for (int i = 2; i < keys.length; i++) {
                        if (form.containsKey(keys[i]) && keys[0].equals("partnerPref")) {
                            JsonArray list = new JsonArray();
                            for (String key : form.get(keys[i]).split("~")) list.add(key);
                            section(member, keys[0]).add(keys[i], list);
                        } else if (form.containsKey(keys[i])) {
                            section(member, keys[0]).addProperty(keys[i], form.get(keys[i]));
                        }
                    }
            }
            JsonObject answer = result(1, 0);
            answer.addProperty("SUCCESSCONTENT", SAVED);
            answer.addProperty("MESSAGE", SAVED);
            return answer;
        }
    }

    /** Services OWN_DOB / EDIT_HOROSCOPE: the member's date of birth and the birth countries. */
    private static JsonObject birthDetails(Map<String, String> form) {
        synchronized (StubServer.class) {
            JsonObject member = StubServer.member(form.getOrDefault("ID", ""));
            if (member == null) {
                return result(2, 1);
            }
            JsonObject answer = result(1, 0);
            String[] dob = text(member, "dob").isEmpty() ? new String[]{"1", "1", "1995"} : text(member, "dob").split("-");
            answer.addProperty("DOBDAY", Integer.parseInt(dob[0]));
            answer.addProperty("DOBMONTH", Integer.parseInt(dob[1]));
            answer.addProperty("DOBYEAR", Integer.parseInt(dob[2]));
            answer.addProperty("DOBAGEHIDDEN", 0);
            answer.addProperty("CRITICALFIELDDOB", 0);
            JsonObject countries = new JsonObject();
            countries.addProperty("98", "India");
            countries.addProperty("222", "United States of America");
            answer.add("COUNTRY", countries);
            return answer;
        }
    }

    /** Service EditMobileNumber: DATA1 (7 to 15 digits) becomes the member's phone, not yet verified. */
    private static JsonObject updateMobile(Map<String, String> form) {
        synchronized (StubServer.class) {
            JsonObject member = StubServer.member(form.getOrDefault("ID", ""));
            String number = form.getOrDefault("DATA1", "");
            if (member == null || !number.matches("[0-9]{7,15}")) {
                JsonObject answer = result(2, 2);
                answer.addProperty("ERRMSG", "Please enter a valid mobile number.");
                return answer;
            }
            member.addProperty("phone", number);
            member.addProperty("mobileVerified", false);
            return result(1, 0);
        }
    }

    /** Service MissedCallVerification: no missed call reaches this server, so the number stays unverified. */
    private static JsonObject missedCall(Map<String, String> form) {
        JsonObject answer = result(2, 0);
        answer.addProperty("OUTPUTMESSAGE", "We have not received your missed call yet.");
        return answer;
    }

    private static String newPart(String value) {
        if (value == null) {
            return "";
        }
        int cut = value.indexOf("!~!");
        return cut >= 0 ? value.substring(0, cut) : value;
    }

    private static JsonObject section(JsonObject member, String name) {
        if (!member.has(name) || !member.get(name).isJsonObject()) {
            member.add(name, new JsonObject());
        }
        return member.getAsJsonObject(name);
    }

    /** The value kept under name ("" for none; a list's items joined by "~"). */
    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e != null && e.isJsonArray()) {
            StringBuilder joined = new StringBuilder();
            for (JsonElement item : e.getAsJsonArray()) joined.append(joined.length() > 0 ? "~" : "").append(item.getAsString());
            return joined.toString();
        }
        return StubServer.str(o, name);
    }

    private static JsonObject error(String text) {
        JsonObject answer = result(2, 2);
        answer.addProperty("ERRORCONTENT", text);
        return answer;
    }
}
