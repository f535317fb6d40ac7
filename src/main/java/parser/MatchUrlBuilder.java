/*
 * Turns a member's partner-preference object into caret-joined KEY=value strings for four match
 * searches: a city search, a featured search, the main search, and a node search that also has a
 * separate sort/refine string. Each builder writes gender, age and height bounds first. It then
 * collects preference lists in a fixed order and pairs each list with the key at the same index of
 * a parallel key array, joining a list's values with "~" (or "$$" for SUBCASTE outside the city
 * builder). All four append the member's own gothra from the AppState singleton when present, and
 * end with CONTACTED=1 and SHORTLISTED=1. Blank height bounds are filled in on the caller's
 * object, and the featured, main and node builders save their results through PreferenceStore.
 */
package parser;

import com.seldenor.AppState;

import request_type.RequestState;
import storage.PreferenceStore;

import java.util.ArrayList;

/**
 * The builders are static and read only their parameter, the AppState singleton and the static key
 * arrays. What they leave behind is the height defaults written onto MEMBERPREF, plus their writes
 * to PreferenceStore and, for ConstructPPUrl, RequestState.
 */
public final class MatchUrlBuilder extends ApiResponse3 {
    /**
     * Each static builder declares a parameter with this same name, which hides this field inside
     * it, so setting the field has no effect on any builder's output.
     */
    public AppConfig.MemberPreferences MEMBERPREF;
    final String[] nodeCityArrayParser = {"MARITALSTATUS", "RELIGION", "MOTHERTONGUE", "CASTE",
            "EDUCATION", "EDUCATIONID", "GOTHRA"};
    /**
     * Start/end key pairs by row: row 0 is age, row 1 height, row 2 income. Column 0 holds the
     * lower-bound key and column 1 the upper. The income row is read only by ConstructPPUrl.
     */
    private static final String[][] ObjectParser = {
            {"STAGE", "ENDAGE"},
            {"STHEIGHT", "ENDHEIGHT"},
            {"STANNUALINCOME", "ENDANNUALINCOME"}
    };
    /**
     * Keys for ConstructPPUrl's 24 lists, matched by index. EDUCATIONRIGHT1 sits at both index 5
     * and index 12 because the EDUCATION list is added twice, and GOTHRA at index 21 always meets
     * an empty placeholder list.
     */
    private static final String[] ArrayParser = {"MARITALSTATUS", "RELIGION", "MOTHERTONGUERIGHT", "CASTERIGHT1", "COUNTRYRIGHT1", "EDUCATIONRIGHT1", "EDUCATIONID", "RESIDINGSTATE", "PHYSICAL_STATUS", "EATINGHABITS", "CITIZENSHIP", "MANGLIK", "EDUCATIONRIGHT1", "SUBCASTE", "HAVECHILDREN", "STARRIGHT", "SMOKING", "DRINKING", "OCCUPATIONCATEGORY", "RESIDINGCITY", "GOTHRARIGHT", "GOTHRA", "EMPLOYEDIN", "ANCESTRALSTATE"};
    /**
     * Keys for ConstructFeaturedPPUrl's ten lists, matched by index; SUBCASTE at index 5 is the
     * one key whose values are joined with "$$".
     */
    private static final String[] FeaturedArrayParser = {"MARITALSTATUS", "RELIGION", "MOTHERTONGUERIGHT", "CASTERIGHT1", "PHYSICAL_STATUS", "SUBCASTE", "GOTHRARIGHT", "GOTHRA", "EMPLOYEDIN", "ANCESTRALSTATE"};
    /**
     * Keys for ConstructCityUrl's ten lists, matched by index. Several preference fields go out
     * under different names, e.g. the CASTE list is sent as CASTERIGHT1 and GOTHRAIDRIGHT1 as
     * GOTHRARIGHT.
     */
    private static final String[] CityArrayParser = {"MARITALSTATUS", "RELIGION", "MOTHERTONGUERIGHT", "CASTERIGHT1", "EDUCATIONRIGHT1", "EDUCATIONID", "GOTHRARIGHT", "GOTHRA", "EMPLOYEDIN", "ANCESTRALSTATE"};
    /**
     * Builds the city-search string and returns it without storing it anywhere. MEMBERPREF, its
     * AGE and its HEIGHT must be non-null, or the first dereference throws NullPointerException.
     * The string opens as "GENDER=<gender>^STAGE=<from>^ENDAGE=<to>^", and no income bounds are
     * sent.
     */
    public static String ConstructCityUrl(AppConfig.MemberPreferences MEMBERPREF) {
        StringBuilder CityUrl = new StringBuilder();
        CityUrl.append("GENDER=").append(MEMBERPREF.GENDER).append("^").append(ObjectParser[0][0]).append("=").append(MEMBERPREF.AGE.FROM).append("^").append(ObjectParser[0][1]).append("=").append(MEMBERPREF.AGE.TO).append("^");
        // A null or empty lower height becomes "1" and an upper one "37". The values are assigned
        // into MEMBERPREF.HEIGHT, so the caller's object keeps them after the call and later
        // builders see them as set.
        if (MEMBERPREF.HEIGHT.FROM == null || MEMBERPREF.HEIGHT.FROM.equals("")) {
            MEMBERPREF.HEIGHT.FROM = "1";
        }
        if (MEMBERPREF.HEIGHT.TO == null || MEMBERPREF.HEIGHT.TO.equals("")) {
            MEMBERPREF.HEIGHT.TO = "37";
        }
        // No trailing caret is added here, because the loop below writes "^" in front of every
        // list key.
        CityUrl.append(ObjectParser[1][0]).append("=").append(MEMBERPREF.HEIGHT.FROM).append("^").append(ObjectParser[1][1]).append("=").append(MEMBERPREF.HEIGHT.TO);
        // Holds one slot per CityArrayParser key. Fewer slots would leave the trailing keys
        // unsent, and more would throw ArrayIndexOutOfBoundsException in the loop.
        ArrayList<ArrayList<String>> list = new ArrayList<ArrayList<String>>();
        if (MEMBERPREF.MARITALSTATUS != null) {
            list.add(MEMBERPREF.MARITALSTATUS);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.RELIGION != null) {
            list.add(MEMBERPREF.RELIGION);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.MOTHERTONGUE != null) {
            list.add(MEMBERPREF.MOTHERTONGUE);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.CASTE != null) {
            list.add(MEMBERPREF.CASTE);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.EDUCATION != null) {
            list.add(MEMBERPREF.EDUCATION);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.EDUCATIONID != null) {
            list.add(MEMBERPREF.EDUCATIONID);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.GOTHRAIDRIGHT1 != null) {
            list.add(MEMBERPREF.GOTHRAIDRIGHT1);
        } else {
            list.add(new ArrayList<String>());
        }
        // The GOTHRA slot takes an empty list; the member's own gothra is appended below.
        list.add(new ArrayList<String>());


        ArrayList<String> employIn = new ArrayList<>();
        if (MEMBERPREF.EMPLOYEDIN != null) {
            employIn.addAll(MEMBERPREF.EMPLOYEDIN);
        } else if (MEMBERPREF.EMPLOYIN != null) {
            employIn.addAll(MEMBERPREF.EMPLOYIN);
        }
        // EMPLOYEDIN is padded with an empty list here, like every other field, so the loop below
        // always has at least one entry.
        if (MEMBERPREF.EMPLOYEDIN != null) {
            list.add(MEMBERPREF.EMPLOYEDIN);
        } else {
            list.add(new ArrayList<>());
        }

        if (MEMBERPREF.ANCESTRALSTATE != null) {
            list.add(MEMBERPREF.ANCESTRALSTATE);
        } else {
            list.add(new ArrayList<String>());
        }
        // Each list takes its key from CityArrayParser by position. A null field adds an empty
        // placeholder, so every later list keeps its key. A new field must keep the add order
        // in step with the array.
        for (int i = 0; i < list.size(); i++) {
            // The key is written even for an empty list, so a null preference field produces a
            // bare "^KEY=" rather than dropping the key.
            CityUrl.append("^").append(CityArrayParser[i]).append("=");
            // Values are joined with "~" and no trailing separator. A MARITALSTATUS list ["2","5"]
            // becomes "^MARITALSTATUS=2~5", and a one-value list ["2"] becomes "^MARITALSTATUS=2".
            for (int j = 0; j < list.get(i).size(); j++) {
                CityUrl.append(list.get(i).get(j));
                if (j < list.get(i).size() - 1) {
                    CityUrl.append("~");
                }

            }
        }
        // The member's own gothra comes from the AppState singleton, not from MEMBERPREF, and is
        // skipped when null. When present, the result carries a GOTHRA key twice, with the empty
        // one from the loop first.
        if (AppState.getInstance().GetMemberGothra() != null)
            CityUrl.append("^" + "GOTHRA=").append(AppState.getInstance().GetMemberGothra());
        // Both flags are appended unconditionally with value 1, always as the last two fields of
        // the string.
        CityUrl.append("^CONTACTED=1");
        CityUrl.append("^SHORTLISTED=1");
        return CityUrl.toString();
    }


    /**
     * Builds the featured-search string, saves it under "FeaturedPPUrl" and returns the same text.
     * Compared with the city builder, it sends PHYSICALSTATUS and SUBCASTE where that one sends
     * EDUCATION and EDUCATIONID, and it has no income bounds.
     */
    public static String ConstructFeaturedPPUrl(AppConfig.MemberPreferences MEMBERPREF) {
        StringBuilder ppurl = new StringBuilder();
        ppurl.append("GENDER=").append(MEMBERPREF.GENDER).append("^")
                .append(ObjectParser[0][0]).append("=").append(MEMBERPREF.AGE.FROM).append("^").append(ObjectParser[0][1]).append("=").append(MEMBERPREF.AGE.TO).append("^");
        // Same height defaults as ConstructCityUrl, again written back into MEMBERPREF.HEIGHT.
        if (MEMBERPREF.HEIGHT.FROM == null || MEMBERPREF.HEIGHT.FROM.equals("")) {
            MEMBERPREF.HEIGHT.FROM = "1";
        }
        if (MEMBERPREF.HEIGHT.TO == null || MEMBERPREF.HEIGHT.TO.equals("")) {
            MEMBERPREF.HEIGHT.TO = "37";
        }
        ppurl.append(ObjectParser[1][0]).append("=").append(MEMBERPREF.HEIGHT.FROM).append("^").append(ObjectParser[1][1]).append("=").append(MEMBERPREF.HEIGHT.TO).append("^");
        // Ten slots in FeaturedArrayParser order; the slot at index 7 is the empty GOTHRA
        // placeholder added below.
        ArrayList<ArrayList<String>> list = new ArrayList<ArrayList<String>>();
        if (MEMBERPREF.MARITALSTATUS != null) {
            list.add(MEMBERPREF.MARITALSTATUS);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.RELIGION != null) {
            list.add(MEMBERPREF.RELIGION);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.MOTHERTONGUE != null) {
            list.add(MEMBERPREF.MOTHERTONGUE);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.CASTE != null) {
            list.add(MEMBERPREF.CASTE);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.PHYSICALSTATUS != null) {
            list.add(MEMBERPREF.PHYSICALSTATUS);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.SUBCASTE != null) {
            list.add(MEMBERPREF.SUBCASTE);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.GOTHRAIDRIGHT1 != null) {
            list.add(MEMBERPREF.GOTHRAIDRIGHT1);
        } else {
            list.add(new ArrayList<String>());
        }
        // Empty list for the GOTHRA key at index 7; the member's gothra from AppState is appended
        // after the loop instead.
        list.add(new ArrayList<String>());
        ArrayList<String> employIn = new ArrayList<>();
        if (MEMBERPREF.EMPLOYEDIN != null) {
            employIn.addAll(MEMBERPREF.EMPLOYEDIN);
        } else if (MEMBERPREF.EMPLOYIN != null) {
            employIn.addAll(MEMBERPREF.EMPLOYIN);
        }
        if (MEMBERPREF.EMPLOYEDIN != null) {
            list.add(MEMBERPREF.EMPLOYEDIN);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.ANCESTRALSTATE != null) {
            list.add(MEMBERPREF.ANCESTRALSTATE);
        } else {
            list.add(new ArrayList<String>());
        }
        for (int i = 0; i < list.size(); i++) {
            ppurl.append("^").append(FeaturedArrayParser[i]).append("=");
            for (int j = 0; j < list.get(i).size(); j++) {
                ppurl.append(list.get(i).get(j));
                if (j < list.get(i).size() - 1) {
                    // SUBCASTE values are joined with "$$" rather than "~", so ["a","b","c"] gives
                    // "SUBCASTE=a$$b$$c". The test compares the key name case-insensitively, so it
                    // depends only on how the key is spelled in FeaturedArrayParser.
                    if (FeaturedArrayParser[i].equalsIgnoreCase("SUBCASTE")) {
                        ppurl.append("$$");
                    } else {
                        ppurl.append("~");
                    }
                }
            }
        }
        if (AppState.getInstance().GetMemberGothra() != null)
            ppurl.append("^" + "GOTHRA=").append(AppState.getInstance().GetMemberGothra());
        ppurl.append("^CONTACTED=1");
        ppurl.append("^SHORTLISTED=1");
        // The store is initialised right before the write, and the text saved under
        // "FeaturedPPUrl" is exactly the text returned.
        PreferenceStore.initPreferences();
        PreferenceStore.putPreference("FeaturedPPUrl", ppurl.toString());
        return ppurl.toString();
    }


    /**
     * Builds the main search string from income bounds plus 24 preference lists, saves it under
     * "PPUrl" and returns it. When EXCLUDEOCCUPATIONIDS is set, the method also pads that value on
     * MEMBERPREF and publishes it to RequestState and shared preferences.
     */
    public static String ConstructPPUrl(AppConfig.MemberPreferences MEMBERPREF) {
        StringBuilder ppurl = new StringBuilder();
        ppurl.append("GENDER=").append(MEMBERPREF.GENDER).append("^")
                .append(ObjectParser[0][0]).append("=").append(MEMBERPREF.AGE.FROM).append("^").append(ObjectParser[0][1]).append("=").append(MEMBERPREF.AGE.TO).append("^");
        if (MEMBERPREF.HEIGHT.FROM == null || MEMBERPREF.HEIGHT.FROM.equals("")) {
            MEMBERPREF.HEIGHT.FROM = "1";
        }
        if (MEMBERPREF.HEIGHT.TO == null || MEMBERPREF.HEIGHT.TO.equals("")) {
            MEMBERPREF.HEIGHT.TO = "37";
        }
        ppurl.append(ObjectParser[1][0]).append("=").append(MEMBERPREF.HEIGHT.FROM).append("^").append(ObjectParser[1][1]).append("=").append(MEMBERPREF.HEIGHT.TO).append("^");

        // Income bounds fall back to "0" when INCOMEPREF is null or a bound is null or empty. With
        // INCOMEPREF null, the string gets "STANNUALINCOME=0^ENDANNUALINCOME=0". Unlike the height
        // defaults, these are local and are not written back into MEMBERPREF.
        String stValue = "0";
        if (MEMBERPREF.INCOMEPREF != null) {
            if (MEMBERPREF.INCOMEPREF.STINCOME != null && !MEMBERPREF.INCOMEPREF.STINCOME.equals("")) {
                stValue = MEMBERPREF.INCOMEPREF.STINCOME;
            }
        }
        String endValue = "0";
        if (MEMBERPREF.INCOMEPREF != null) {
            if (MEMBERPREF.INCOMEPREF.ENDINCOME != null && !MEMBERPREF.INCOMEPREF.ENDINCOME.equals("")) {
                endValue = MEMBERPREF.INCOMEPREF.ENDINCOME;
            }
        }
        // No trailing caret, since the list loop writes the "^" before each key.
        ppurl.append(ObjectParser[2][0]).append("=").append(stValue).append("^")
                .append(ObjectParser[2][1]).append("=").append(endValue);
        // 24 slots in ArrayParser order; both the slot at index 5 and the one at index 12 hold the
        // EDUCATION list.
        ArrayList<ArrayList<String>> list = new ArrayList<ArrayList<String>>();
        if (MEMBERPREF.MARITALSTATUS != null) {
            list.add(MEMBERPREF.MARITALSTATUS);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.RELIGION != null) {
            list.add(MEMBERPREF.RELIGION);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.MOTHERTONGUE != null) {
            list.add(MEMBERPREF.MOTHERTONGUE);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.CASTE != null) {
            list.add(MEMBERPREF.CASTE);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.COUNTRY != null) {
            list.add(MEMBERPREF.COUNTRY);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.EDUCATION != null) {
            list.add(MEMBERPREF.EDUCATION);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.EDUCATIONID != null) {
            list.add(MEMBERPREF.EDUCATIONID);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.RESIDINGSTATE != null) {
            list.add(MEMBERPREF.RESIDINGSTATE);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.PHYSICALSTATUS != null) {
            list.add(MEMBERPREF.PHYSICALSTATUS);
        } else {
            list.add(new ArrayList<String>());
        }
        // LIFESTYLE is null-checked before each of its three lists (EATING, SMOKING, DRINKING), so
        // a missing LIFESTYLE yields three empty keys rather than an exception.
        if (MEMBERPREF.LIFESTYLE != null && MEMBERPREF.LIFESTYLE.EATING != null) {
            list.add(MEMBERPREF.LIFESTYLE.EATING);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.CITIZENSHIP != null) {
            list.add(MEMBERPREF.CITIZENSHIP);
        } else {
            list.add(new ArrayList<String>());
        }
        // DOSHAM values go out under the MANGLIK key at index 11.
        if (MEMBERPREF.DOSHAM != null) {
            list.add(MEMBERPREF.DOSHAM);
        } else {
            list.add(new ArrayList<String>());
        }
        // The same EDUCATION list is added a second time, so its values appear under both
        // EDUCATIONRIGHT1 keys.
        if (MEMBERPREF.EDUCATION != null) {
            list.add(MEMBERPREF.EDUCATION);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.SUBCASTE != null) {
            list.add(MEMBERPREF.SUBCASTE);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.HAVINGCHILDREN != null) {
            list.add(MEMBERPREF.HAVINGCHILDREN);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.STARPREF != null) {
            list.add(MEMBERPREF.STARPREF);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.LIFESTYLE != null && MEMBERPREF.LIFESTYLE.SMOKING != null) {
            list.add(MEMBERPREF.LIFESTYLE.SMOKING);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.LIFESTYLE != null && MEMBERPREF.LIFESTYLE.DRINKING != null) {
            list.add(MEMBERPREF.LIFESTYLE.DRINKING);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.MATCHOCCUPATION != null) {
            list.add(MEMBERPREF.MATCHOCCUPATION);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.RESIDINGCITY != null) {
            list.add(MEMBERPREF.RESIDINGCITY);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.GOTHRAIDRIGHT1 != null) {
            list.add(MEMBERPREF.GOTHRAIDRIGHT1);
        } else {
            list.add(new ArrayList<String>());
        }
        // Index 21, the GOTHRA key, gets an empty list; the member's gothra from AppState follows
        // the loop.
        list.add(new ArrayList<String>());

        ArrayList<String> employIn = new ArrayList<>();
        if (MEMBERPREF.EMPLOYEDIN != null) {
            employIn.addAll(MEMBERPREF.EMPLOYEDIN);
        } else if (MEMBERPREF.EMPLOYIN != null) {
            employIn.addAll(MEMBERPREF.EMPLOYIN);
        }
        if (MEMBERPREF.EMPLOYEDIN != null) {
            list.add(MEMBERPREF.EMPLOYEDIN);
        } else {
            list.add(new ArrayList<String>());
        }

        if (MEMBERPREF.ANCESTRALSTATE != null) {
            list.add(MEMBERPREF.ANCESTRALSTATE);
        } else {
            list.add(new ArrayList<String>());
        }


        for (int i = 0; i < list.size(); i++) {
            ppurl.append("^").append(ArrayParser[i]).append("=");
            for (int j = 0; j < list.get(i).size(); j++) {
                ppurl.append(list.get(i).get(j));
                if (j < list.get(i).size() - 1) {
                    // SUBCASTE at index 13 is the one key here joined with "$$"; every other list
                    // uses "~".
                    if (ArrayParser[i].equalsIgnoreCase("SUBCASTE")) {
                        ppurl.append("$$");
                    } else {
                        ppurl.append("~");
                    }
                }
            }
        }
        if (AppState.getInstance().GetMemberGothra() != null)
            ppurl.append("^" + "GOTHRA=").append(AppState.getInstance().GetMemberGothra());
        ppurl.append("^" + "CONTACTED=1");
        ppurl.append("^" + "SHORTLISTED=1");
        // Pads the excluded-occupation string by its length alone. A 22-character value gets
        // "~0~0" and becomes 26 characters long, so the second check does not also fire. A
        // 23-character value gets "~0" and becomes 25. Any other length passes unchanged. The
        // result is written back into MEMBERPREF.
        if (MEMBERPREF.EXCLUDEOCCUPATIONIDS != null) {
            if (MEMBERPREF.EXCLUDEOCCUPATIONIDS.length() == 22) {
                MEMBERPREF.EXCLUDEOCCUPATIONIDS = MEMBERPREF.EXCLUDEOCCUPATIONIDS + "~0~0";
            }
            if (MEMBERPREF.EXCLUDEOCCUPATIONIDS.length() == 23) {
                MEMBERPREF.EXCLUDEOCCUPATIONIDS = MEMBERPREF.EXCLUDEOCCUPATIONIDS + "~0";
            }
            // The same string goes to the static RequestState.excludeOccupationIds and to shared
            // preferences under "EXCLUDEOCCUPATIONIDS". When the field is null, neither is
            // written, so whatever they held before is left in place.
            RequestState.excludeOccupationIds = MEMBERPREF.EXCLUDEOCCUPATIONIDS;
            String exeludeoccupationId = MEMBERPREF.EXCLUDEOCCUPATIONIDS;
            PreferenceStore.initSharedPreferences();
            PreferenceStore.putSharedPreference("EXCLUDEOCCUPATIONIDS", exeludeoccupationId);
        }
        // The returned and stored string does not contain the excluded-occupation ids; those
        // travel only through RequestState and shared preferences.
        PreferenceStore.initPreferences();
        PreferenceStore.putPreference("PPUrl", ppurl.toString());
        return ppurl.toString();
    }


    /**
     * Builds two strings and returns neither. The node match string is saved in shared preferences
     * as "NodeMatchesPPUrl", and a sort/refine string as "NodeSortRefinePPUrl". It reads the same
     * MEMBERPREF fields as ConstructPPUrl but writes them under its own key names.
     */
    public static void constructNodePPUrl(AppConfig.MemberPreferences MEMBERPREF) {
        // This local array hides the static ObjectParser, so inside this method age, height and
        // income go out under AGESTART/AGEEND-style keys.
        final String[][] ObjectParser = {
                {"AGESTART", "AGEEND"},
                {"HEIGHTSTART", "HEIGHTEND"},
                {"INCOMESTART", "INCOMEEND"}
        };
        // 24 keys matched by index to the list below. Unlike ArrayParser, GOTHRA at index 20
        // receives the GOTHRAIDRIGHT1 list, and RESIDENTSTATUS at index 21 fills the slot that
        // ConstructPPUrl leaves empty.
        String[] ObjectParserIndices = {"MARITALSTATUS", "RELIGION", "MOTHERTONGUE", "CASTE", "COUNTRY", "EDUCATION", "EDUCATIONID", "STATE", "PHYSICALSTATUS", "EATINGHABITS", "CITIZENSHIP", "MANGLIK", "EDUCATION", "SUBCASTE", "HAVINGCHILDREN", "STAR", "SMOKING", "DRINKING", "OCCUPATION", "CITY", "GOTHRA", "RESIDENTSTATUS", "EMPLOYEDIN", "ANCESTRALSTATE"};
        // Keys for the sort/refine string. That string carries only age and income, plus marital
        // status, education and education id when those are non-null. It has no gender or height.
        String[][] ppObjectParser = {
                {"PPAGESTART", "PPAGEEND"},
                {"PPINCOMESTART", "PPINCOMEEND"},
        };
        StringBuilder ppurl = new StringBuilder();
        StringBuilder ppSortUrl = new StringBuilder();
        ppurl.append("GENDER=").append(MEMBERPREF.GENDER).append("^")
                .append(ObjectParser[0][0]).append("=").append(MEMBERPREF.AGE.FROM).append("^").append(ObjectParser[0][1]).append("=").append(MEMBERPREF.AGE.TO).append("^");
        if (MEMBERPREF.HEIGHT.FROM == null || MEMBERPREF.HEIGHT.FROM.equals("")) {
            MEMBERPREF.HEIGHT.FROM = "1";
        }
        if (MEMBERPREF.HEIGHT.TO == null || MEMBERPREF.HEIGHT.TO.equals("")) {
            MEMBERPREF.HEIGHT.TO = "37";
        }
        ppurl.append(ObjectParser[1][0]).append("=").append(MEMBERPREF.HEIGHT.FROM).append("^").append(ObjectParser[1][1]).append("=").append(MEMBERPREF.HEIGHT.TO).append("^");
        // The sort string starts directly with PPAGESTART, with no leading caret, and repeats the
        // age bounds just written to ppurl.
        ppSortUrl.append(ppObjectParser[0][0]).append("=").append(MEMBERPREF.AGE.FROM).append("^")
                .append(ppObjectParser[0][1]).append("=").append(MEMBERPREF.AGE.TO).append("^");
        String stValue = "0";
        if (MEMBERPREF.INCOMEPREF != null) {
            if (MEMBERPREF.INCOMEPREF.STINCOME != null && !MEMBERPREF.INCOMEPREF.STINCOME.equals("")) {
                stValue = MEMBERPREF.INCOMEPREF.STINCOME;
            }
        }
        String endValue = "0";
        if (MEMBERPREF.INCOMEPREF != null) {
            if (MEMBERPREF.INCOMEPREF.ENDINCOME != null && !MEMBERPREF.INCOMEPREF.ENDINCOME.equals("")) {
                endValue = MEMBERPREF.INCOMEPREF.ENDINCOME;
            }
        }
        ppurl.append(ObjectParser[2][0]).append("=").append(stValue).append("^")
                .append(ObjectParser[2][1]).append("=").append(endValue);
        // Income uses the same "0" fallbacks as the match string. ppSortUrl gets no trailing
        // caret, because each optional field below begins with "^".
        ppSortUrl.append(ppObjectParser[1][0]).append("=").append(stValue).append("^")
                .append(ppObjectParser[1][1]).append("=").append(endValue);
        ArrayList<ArrayList<String>> list = new ArrayList<ArrayList<String>>();
        if (MEMBERPREF.MARITALSTATUS != null) {
            list.add(MEMBERPREF.MARITALSTATUS);
            // Marital status enters the sort string only when the list is non-null; a null list
            // leaves the key out entirely, whereas the match string still gets "^MARITALSTATUS=".
            // For example, ["1","3"] gives "^PPMARITALSTATUS=1~3", and an empty non-null list
            // writes the bare key.
            ppSortUrl.append("^PPMARITALSTATUS=");
            for (int j = 0; j < MEMBERPREF.MARITALSTATUS.size(); j++) {
                ppSortUrl.append(MEMBERPREF.MARITALSTATUS.get(j));
                if (j < MEMBERPREF.MARITALSTATUS.size() - 1) {
                    ppSortUrl.append("~");
                }
            }
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.RELIGION != null) {
            list.add(MEMBERPREF.RELIGION);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.MOTHERTONGUE != null) {
            list.add(MEMBERPREF.MOTHERTONGUE);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.CASTE != null) {
            list.add(MEMBERPREF.CASTE);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.COUNTRY != null) {
            list.add(MEMBERPREF.COUNTRY);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.EDUCATION != null) {
            list.add(MEMBERPREF.EDUCATION);
            // Same rule for education and, below, education id: each key appears in the sort
            // string only when its list is non-null.
            ppSortUrl.append("^PPEDUCATION=");
            for (int j = 0; j < MEMBERPREF.EDUCATION.size(); j++) {
                ppSortUrl.append(MEMBERPREF.EDUCATION.get(j));
                if (j < MEMBERPREF.EDUCATION.size() - 1) {
                    ppSortUrl.append("~");
                }
            }
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.EDUCATIONID != null) {
            list.add(MEMBERPREF.EDUCATIONID);
            ppSortUrl.append("^PPEDUCATIONID=");
            for (int k = 0; k < MEMBERPREF.EDUCATIONID.size(); k++) {
                ppSortUrl.append(MEMBERPREF.EDUCATIONID.get(k));
                if (k < MEMBERPREF.EDUCATIONID.size() - 1) {
                    ppSortUrl.append("~");
                }
            }
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.RESIDINGSTATE != null) {
            list.add(MEMBERPREF.RESIDINGSTATE);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.PHYSICALSTATUS != null) {
            list.add(MEMBERPREF.PHYSICALSTATUS);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.LIFESTYLE != null && MEMBERPREF.LIFESTYLE.EATING != null) {
            list.add(MEMBERPREF.LIFESTYLE.EATING);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.CITIZENSHIP != null) {
            list.add(MEMBERPREF.CITIZENSHIP);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.DOSHAM != null) {
            list.add(MEMBERPREF.DOSHAM);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.EDUCATION != null) {
            list.add(MEMBERPREF.EDUCATION);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.SUBCASTE != null) {
            list.add(MEMBERPREF.SUBCASTE);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.HAVINGCHILDREN != null) {
            list.add(MEMBERPREF.HAVINGCHILDREN);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.STARPREF != null) {
            list.add(MEMBERPREF.STARPREF);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.LIFESTYLE != null && MEMBERPREF.LIFESTYLE.SMOKING != null) {
            list.add(MEMBERPREF.LIFESTYLE.SMOKING);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.LIFESTYLE != null && MEMBERPREF.LIFESTYLE.DRINKING != null) {
            list.add(MEMBERPREF.LIFESTYLE.DRINKING);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.MATCHOCCUPATION != null) {
            list.add(MEMBERPREF.MATCHOCCUPATION);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.RESIDINGCITY != null) {
            list.add(MEMBERPREF.RESIDINGCITY);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.GOTHRAIDRIGHT1 != null) {
            list.add(MEMBERPREF.GOTHRAIDRIGHT1);
        } else {
            list.add(new ArrayList<String>());
        }
        // RESIDENTSTATUS fills index 21 here, which keeps EMPLOYEDIN and ANCESTRALSTATE at indices
        // 22 and 23 to match ObjectParserIndices.
        if (MEMBERPREF.RESIDENTSTATUS != null) {
            list.add(MEMBERPREF.RESIDENTSTATUS);
        } else {
            list.add(new ArrayList<String>());
        }
        ArrayList<String> employIn = new ArrayList<>();
        if (MEMBERPREF.EMPLOYEDIN != null) {
            employIn.addAll(MEMBERPREF.EMPLOYEDIN);
        } else if (MEMBERPREF.EMPLOYIN != null) {
            employIn.addAll(MEMBERPREF.EMPLOYIN);
        }
        if (MEMBERPREF.EMPLOYEDIN != null) {
            list.add(MEMBERPREF.EMPLOYEDIN);
        } else {
            list.add(new ArrayList<String>());
        }
        if (MEMBERPREF.ANCESTRALSTATE != null) {
            list.add(MEMBERPREF.ANCESTRALSTATE);
        } else {
            list.add(new ArrayList<String>());
        }

        for (int i = 0; i < list.size(); i++) {
            ppurl.append("^").append(ObjectParserIndices[i]).append("=");
            for (int j = 0; j < list.get(i).size(); j++) {
                ppurl.append(list.get(i).get(j));
                if (j < list.get(i).size() - 1) {
                    if (ObjectParserIndices[i].equalsIgnoreCase("SUBCASTE")) {
                        ppurl.append("$$");
                    } else {
                        ppurl.append("~");
                    }
                }
            }
        }
        // The member's gothra goes out as MYGOTHRA, separate from the GOTHRA key that the loop
        // filled from GOTHRAIDRIGHT1.
        if (AppState.getInstance().GetMemberGothra() != null)
            ppurl.append("^MYGOTHRA=").append(AppState.getInstance().GetMemberGothra());
        ppurl.append("^CONTACTED=1");
        ppurl.append("^SHORTLISTED=1");
        String mMatchurlUpdate = ppurl.toString();
        // Shared preferences are initialised before each of the two writes. The sort string is
        // stored on its own and is never appended to the match string.
        PreferenceStore.initSharedPreferences();
        PreferenceStore.putSharedPreference("NodeMatchesPPUrl", mMatchurlUpdate);
        PreferenceStore.initSharedPreferences();
        PreferenceStore.putSharedPreference("NodeSortRefinePPUrl", ppSortUrl.toString());
    }
}
