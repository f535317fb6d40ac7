// Stand-in for the back end's registration, mobile verification and password change services:
// routes of StubServer. A registration is kept in the data under "registrations" (REGID -> the
// pages' forms as sent); RegistrationComplete makes it a member of "members" (id, name, e-mail,
// phone, gender, password as sent) with a PIN in StubServer.otps, as if sent by SMS; PhoneVerify
// checks it; the new member keeps the mobile number's country and where they live, and gets a
// session. The password change goes through ForgotPassword steps 2 (check or resend the OTP) and
// 3 (set the new password). Lists (education, occupation, currency, helplines) come from the data's
// "registrationLists". StubServer.startForApp starts all of it afresh.
package stubserver;

import static stubserver.StubServer.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;

public final class RegistrationHandler {
    /** ERRCODE of a wrong PIN or OTP. */
    public static final int WRONG_PIN = 3;
    private static final SecureRandom random = new SecureRandom();

    private RegistrationHandler() {
    }

    /** Adds this handler's routes to StubServer. */
    public static void register() {
        StubServer.routes.put("/appsapi/registration.php", RegistrationHandler::partial);
        StubServer.routes.put("/appsapi/registrationcomplete.php", RegistrationHandler::complete);
        StubServer.routes.put("/appsapi/subcaste.php", RegistrationHandler::subcastes);
        StubServer.routes.put("/appsapi/referencedata.php", RegistrationHandler::referenceData);
        StubServer.routes.put("/appsapi/currency.php", f -> lists("currency"));
        StubServer.routes.put("/appsapi/aboutme.php", RegistrationHandler::aboutMe);
        StubServer.routes.put("/appsapi/registrationtracking.php", RegistrationHandler::tracking);
        StubServer.routes.put("/appsapi/registerfieldsdet.php", RegistrationHandler::cities);
        StubServer.routes.put("/appsapi/castecluster.php", RegistrationHandler::casteCluster);
        StubServer.routes.put("/webapps/registration", f -> page("registration"));
        StubServer.routes.put("/appsapi/getcountry.php", f -> lists("helpline"));
        StubServer.routes.put("/appsapi/phoneverify.php", RegistrationHandler::verifyPin);
        StubServer.routes.put("/appsapi/resendpin.php", RegistrationHandler::resendPin);
        StubServer.routes.put("/appsapi/forgotpassword.php", RegistrationHandler::otpStep);
        StubServer.routes.put("/appsapi/resetpassword.php", RegistrationHandler::resetPassword);
        StubServer.routes.put("/appsapi/otploginrediskeydelete.php", RegistrationHandler::dropOtpLogin);
    }

    /** GET_SUBCASTE (1187): the subcastes of the caste sent (CASTE; none for a caste without any) and the gothras. */
    private static JsonObject subcastes(Map<String, String> form) {
        JsonObject answer = lists("subcastes");
        JsonElement ofCaste = StubServer.data().getAsJsonObject("registrationLists").getAsJsonObject("subcastesByCaste")
                .get(form.getOrDefault("CASTE", ""));
        JsonObject subcastes = new JsonObject();
        subcastes.add("SUBCASTE_DYNAMIC", ofCaste == null ? new JsonObject() : ofCaste.deepCopy());
        answer.add("SUBCASTE_DYNAMIC", subcastes);
        return answer;
    }

    /** 1226: the about-me paragraph made from the member's answers so far (the registration's pages). */
    private static JsonObject aboutMe(Map<String, String> form) {
        JsonObject reg = registrations().getAsJsonObject(form.getOrDefault("REGISTERID", ""));
        JsonObject page1 = reg == null || !reg.has("page1") ? new JsonObject() : reg.getAsJsonObject("page1");
        String name = page1.has("NAME") ? page1.get("NAME").getAsString() : "";
        JsonObject answer = result(reg == null ? 2 : 1, reg == null ? 1 : 0);
        answer.addProperty("CONTENT", name.isEmpty() ? "" : "This profile is for " + name + ".");
        return answer;
    }

    /** 1356: where a registering member left the form, kept in the data under "tracking" (the forms in order). */
    private static JsonObject tracking(Map<String, String> form) {
        synchronized (StubServer.class) {
            JsonObject data = StubServer.data();
            if (!data.has("tracking")) {
                data.add("tracking", new JsonArray());
            }
            data.getAsJsonArray("tracking").add(json(form));
        }
        return result(1, 0);
    }

    /** 1413: the member's OTP-login key (its OTP) is dropped. */
    private static JsonObject dropOtpLogin(Map<String, String> form) {
        JsonObject member = StubServer.member(form.getOrDefault("ID", ""));
        if (member == null) {
            return result(2, 1);
        }
        StubServer.otps.remove(member.get("matriId").getAsString());
        return result(1, 0);
    }

    /** CITY_LOAD: the cities of the states sent ("~"-joined ids in DATA0) as RESIDINGCITY. */
    private static JsonObject cities(Map<String, String> form) {
        java.util.List<String> states = java.util.Arrays.asList(form.getOrDefault("DATA0", "").split("~"));
        JsonObject cities = new JsonObject();
        for (JsonElement e : StubServer.data().getAsJsonObject("discover").getAsJsonArray("cities")) {
            JsonObject city = e.getAsJsonObject();
            if (states.contains(city.get("STATEID").getAsString())) {
                cities.add(city.get("CITYID").getAsString(), city.get("CITYNAME"));
            }
        }
        JsonObject answer = result(1, 0);
        answer.add("RESIDINGCITY", cities);
        return answer;
    }

    /** GetCasteCluster: the castes of the religion (DATA0) for the mother tongue (DATA2), else the religion's general list. */
    private static JsonObject casteCluster(Map<String, String> form) {
        JsonArray groups = StubServer.data().getAsJsonObject("registrationLists").getAsJsonObject("appLists")
                .getAsJsonArray("CASTELIST_array.json");
        JsonElement castes = null;
        for (String category : new String[]{form.getOrDefault("DATA0", "") + "|" + form.getOrDefault("DATA2", ""), form.getOrDefault("DATA0", "") + "|0"}) {
            for (JsonElement group : groups) {
                if (castes == null && category.equals(group.getAsJsonObject().get("CATEGORY").getAsString())) {
                    castes = group.getAsJsonObject().get("CASTE").deepCopy();
                }
            }
        }
        JsonObject answer = result(castes == null ? 2 : 1, castes == null ? 1 : 0);
        if (castes != null) {
            answer.add("CASTE", castes);
        }
        return answer;
    }

    /** A web-apps page of this server (the page's name). */
    private static JsonObject page(String name) {
        JsonObject answer = result(1, 0);
        answer.addProperty("PAGE", name);
        return answer;
    }

    /** The registrations taken so far (REGID -> {"page1": form, "page2": form, "matriId": id}). */
    public static synchronized JsonObject registrations() {
        JsonObject data = StubServer.data();
        if (!data.has("registrations")) {
            data.add("registrations", new JsonObject());
        }
        return data.getAsJsonObject("registrations");
    }

    /** RegistrationFirst (page 1) opens a registration; RegistrationPartial (page 2) adds to it. */
    private static JsonObject partial(Map<String, String> form) {
        synchronized (StubServer.class) {
            JsonObject regs = registrations();
            String page = form.getOrDefault("PAGE1", "1");
            String regId = form.get("REGISTERID");
            if (regId == null || !regs.has(regId)) {
                if (!"1".equals(page)) {
                    return result(2, 1);
                }
                regId = "R" + (1000 + regs.size() + 1);
                regs.add(regId, new JsonObject());
            }
            regs.getAsJsonObject(regId).add("page" + page, json(form));
            JsonObject answer = result(1, 0);
            answer.addProperty("REGID", regId);
            // The dialling code of the mobile number's country (M_COUNTRYCODE is the country id).
            JsonElement dial = StubServer.data().getAsJsonObject("registrationLists").getAsJsonObject("dialCodes")
                    .get(form.getOrDefault("M_COUNTRYCODE", ""));
            answer.addProperty("COUNTRYCODE", dial == null ? 0 : dial.getAsInt());
            answer.addProperty("FRUADPHONE", 0);
            return answer;
        }
    }

    /** RegistrationComplete (page 3): the new member, with a session and a PIN sent to the number. */
    private static JsonObject complete(Map<String, String> form) {
        synchronized (StubServer.class) {
            JsonObject regs = registrations();
            String regId = form.get("REGISTERID");
            if (regId == null || !regs.has(regId)) {
                return result(2, 1);
            }
            JsonObject reg = regs.getAsJsonObject(regId);
            reg.add("page3", json(form));
            JsonArray members = StubServer.data().getAsJsonArray("members");
            int next = 1000001 + members.size();
            while (StubServer.member("M" + next) != null) next++; // the next number no member holds
            String matriId = "M" + next;
            JsonObject member = new JsonObject();
            member.addProperty("matriId", matriId);
            member.addProperty("name", form.getOrDefault("Name", ""));
            member.addProperty("email", decoded(form.get("Email")));
            member.addProperty("phone", decoded(form.get("MobileNo")));
            member.addProperty("gender", form.getOrDefault("Gender", ""));
            member.addProperty("password", decoded(form.get("Password")));
            member.addProperty("mobileVerified", false);
            // The mobile number's country (page 1) for a login by mobile; where the member lives (page 2).
            JsonObject page1 = reg.has("page1") ? reg.getAsJsonObject("page1") : new JsonObject();
            JsonObject page2 = reg.has("page2") ? reg.getAsJsonObject("page2") : new JsonObject();
            member.addProperty("country", countryName(page1.has("M_COUNTRYCODE") ? page1.get("M_COUNTRYCODE").getAsString() : ""));
            member.addProperty("countryId", page2.has("COUNTRY") ? page2.get("COUNTRY").getAsString() : "");
            member.addProperty("stateId", page2.has("residingstateval") ? page2.get("residingstateval").getAsString() : "");
            if (page1.has("DOBYEAR") && !"0".equals(page1.get("DOBYEAR").getAsString())) // the birth date page 1 sent (day-month-year)
                member.addProperty("dob", page1.get("DOBDAY").getAsString() + "-" + page1.get("DOBMONTH").getAsString() + "-" + page1.get("DOBYEAR").getAsString());
            members.add(member);
            reg.addProperty("matriId", matriId);
            StubServer.otps.put(matriId, String.format("%06d", 100000 + random.nextInt(900000)));
            JsonObject answer = result(1, 0);
            answer.addProperty("MATRIID", matriId);
            answer.addProperty("TOKENID", "T" + matriId);
            answer.addProperty("ENCID", Base64.getEncoder().encodeToString(matriId.getBytes(StandardCharsets.UTF_8)));
            answer.addProperty("WEBVIEWBASEURL", StubServer.url() + "webapps");
            answer.addProperty("AT", StubServer.newSession(matriId));
            answer.addProperty("RT", "R-" + matriId);
            answer.addProperty("SESSIONID", "SESSION-" + matriId);
            answer.addProperty("ATEXPIREIN", "86400");
            return answer;
        }
    }

    /**
     * RegistrationSecond: no city list (the request names no state); REGISTRATION_OCU_EDU: the lists;
     * DynamicData: the lists the app keeps (each under its key) and their version.
     */
    private static JsonObject referenceData(Map<String, String> form) {
        if ("REGISTRATION_OCU_EDU".equals(form.get("SERVICE"))) {
            return lists("educationOccupation");
        }
        if ("DynamicData".equals(form.get("SERVICE"))) {
            JsonObject answer = result(1, 0);
            answer.add("LISTS", StubServer.data().getAsJsonObject("registrationLists").getAsJsonObject("appLists").deepCopy());
            answer.addProperty("VERSION", "1");
            return answer;
        }
        return result(1, 0);
    }

    /** PhoneVerify: DATA1 is the PIN sent to the member (ID). */
    private static JsonObject verifyPin(Map<String, String> form) {
        synchronized (StubServer.class) {
            JsonObject member = StubServer.member(form.getOrDefault("ID", ""));
            if (member == null) {
                return result(2, 1);
            }
            String pin = StubServer.otps.get(member.get("matriId").getAsString());
            if (pin == null || Integer.parseInt(pin) != parseInt(form.get("DATA1"))) {
                return result(2, WRONG_PIN);
            }
            member.addProperty("mobileVerified", true);
            return result(1, 0);
        }
    }

    /** ResendPin: a new PIN for the member (ID). */
    private static JsonObject resendPin(Map<String, String> form) {
        JsonObject member = StubServer.member(form.getOrDefault("ID", ""));
        if (member == null) {
            return result(2, 1);
        }
        StubServer.otps.put(member.get("matriId").getAsString(), String.format("%06d", 100000 + random.nextInt(900000)));
        return result(1, 0);
    }

    /**
     * ForgotPassword step 2 for the logged-in member (ID): DATA2 1 checks the OTP in DATA1 (PAGETYPE
     * 2, RESETTYPE 1 when right), DATA2 2 sends a new one (PAGETYPE 2).
     */
    private static JsonObject otpStep(Map<String, String> form) {
        JsonObject member = StubServer.member(form.getOrDefault("ID", ""));
        if (member == null) {
            return result(2, 1);
        }
        String matriId = member.get("matriId").getAsString();
        JsonObject answer;
        if ("2".equals(form.get("DATA2"))) {
            StubServer.otps.put(matriId, String.format("%06d", random.nextInt(1000000)));
            answer = result(1, 0);
            answer.addProperty("RESETTYPE", "0");
        } else if (form.getOrDefault("DATA1", "").equals(StubServer.otps.get(matriId))) {
            answer = result(1, 0);
            answer.addProperty("RESETTYPE", "1");
        } else {
            answer = result(2, 998);
            answer.addProperty("ERRORMSG", "The OTP you entered is incorrect");
        }
        answer.addProperty("PAGETYPE", "2");
        return answer;
    }

    /** ForgotPassword step 3: the new password (DATA3 = DATA4) for the member whose OTP (DATA5) is right. */
    private static JsonObject resetPassword(Map<String, String> form) {
        synchronized (StubServer.class) {
            JsonObject member = StubServer.member(form.getOrDefault("ID", ""));
            JsonObject answer;
            if (member == null || !form.getOrDefault("DATA5", "").equals(StubServer.otps.get(member.get("matriId").getAsString()))) {
                answer = result(2, WRONG_PIN);
                answer.addProperty("MESSAGE", "The OTP has expired. Please ask for a new one.");
            } else if (form.getOrDefault("DATA3", "").isEmpty() || !form.get("DATA3").equals(form.get("DATA4"))) {
                answer = result(2, 2);
                answer.addProperty("MESSAGE", "The passwords do not match.");
            } else {
                member.addProperty("password", form.get("DATA3"));
                StubServer.otps.remove(member.get("matriId").getAsString());
                answer = result(1, 0);
            }
            answer.addProperty("PAGETYPE", "3");
            return answer;
        }
    }

    /** The name a login by mobile gives the country of this id (the country list's name, e.g. "INDIA"). */
    private static String countryName(String countryId) {
        for (Map.Entry<String, JsonElement> group : StubServer.data().getAsJsonObject("registrationLists").getAsJsonObject("appLists")
                .getAsJsonObject("COUNTRYLIST_array.json").entrySet()) {
            JsonElement name = group.getValue().getAsJsonObject().get(countryId);
            if (name != null) {
                return name.getAsString().toUpperCase(java.util.Locale.ROOT).replace(' ', '_');
            }
        }
        return "";
    }

    private static JsonObject lists(String name) {
        JsonObject answer = result(1, 0);
        JsonObject list = StubServer.data().getAsJsonObject("registrationLists").getAsJsonObject(name);
        for (Map.Entry<String, JsonElement> e : list.entrySet()) {
            answer.add(e.getKey(), e.getValue().deepCopy());
        }
        return answer;
    }

    /** A value the app sent encrypted (Base64 of the text, URL-encoded once more). */
    private static String decoded(String value) {
        if (value == null) {
            return "";
        }
        String base64 = URLDecoder.decode(value, StandardCharsets.UTF_8);
        return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static JsonObject json(Map<String, String> form) {
        JsonObject o = new JsonObject();
        form.forEach(o::addProperty);
        return o;
    }
}
