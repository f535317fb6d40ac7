/*
 * Loads lookup lists for registration and search forms and returns them as map entry sets. Most
 * lists are JSON strings held in PreferenceStore under file-like keys and are parsed with Gson
 * again on every call. Four lists are read from bundled app assets instead, and each of those
 * returns a Tamil variant when the device locale is "ta". getDynamicArray picks a list by an
 * integer selector and reads its filename argument as a sub-key, while DynamicCasteList merges the
 * caste categories of several religions through getCasteSet and mixCasteSet. Most failures go to
 * ExceptionTrack and show up as a null return rather than a thrown exception.
 */
package com.seldenor.registration;

import RetrofitBase.ApiClient;

import android.content.Context;

import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import parser.AncestralOriginAssets;
import parser.ApiResponse;
import parser.CountryAssets;
import parser.CountryCodeAssets;
import parser.MotherTongueAssets;
import storage.PreferenceStore;

public class LocalData{

    /**
     * The names on this line and the next three are opened from the APK assets with
     * AssetManager.open, so they must match bundled file names exactly.
     */
    private static final String ANCESTRIAL_INDEX_FILENAME = "ANCESTRIAL.json";
    private static final String MOTHERTONGUE_ASSETS_FILENAME = "MOTHERTONGUE_ASSETS.json";
    private static final String COUNTRY_ASSETS_FILENAME = "COUNTRY_ASSETS.json";
    private static final String DYN_ARRAY_COUNTRYCODELIST_FILENAME = "COUNTRYCODE.json";


    /**
     * These names are PreferenceStore keys whose stored values are JSON text, not files on disk.
     * Nothing in this class stores them, so a read before they exist gives a null string, which
     * Gson turns into a null map, which in turn ends as a null result.
     */
    private static final String DYN_ARRAY_RELIGIONLIST_FILENAME = "RELIGIONLIST_array.json";
    private static final String DYN_ARRAY_CASTELIST_FILENAME = "CASTELIST_array.json";
    private static final String DYN_ARRAY_MOTHERTONGUELIST_FILENAME = "MOTHERTONGUELIST_array.json";
    private static final String DYN_ARRAY_COUNTRYLIST_FILENAME = "COUNTRYLIST_array.json";
    private static final String DYN_ARRAY_DOMAINMAP_FILENAME = "DOMAINMAP.json";
    private static final String DYN_ARRAY_EDUCATION_FILENAME = "EDUCATION_array.json";
    private static final String DYN_ARRAY_OCCUPATIONLIST_FILENAME = "OCCUPATION_array.json";
    private static final String DYN_ARRAY_ANNUALINCOME_FILENAME = "ANNUALINCOME_array.json";
    private static final String DYN_ARRAY_STATELIST_FILENAME = "STATELIST_array.json";
    private static final String DYN_ARRAY_STARLIST_FILENAME = "STAR_array.json";
    private static final String DYN_ARRAY_TOPCOUNTRYLIST_FILENAME = "TOPCOUNTRYLIST_array.json";
    public static final String DYN_ARRAY_CLUSTER_STATECLUSTER_FILENAME = "CLUSTERING_STATECLUSTER_array.json";
    public static final String DYN_ARRAY_CLUSTER_CLUSTERNAMES_FILENAME = "CLUSTERING_CLUSTERNAMES_array.json";
    private static final String DYN_ARRAY_CURRENCY_FILENAME="CURRENCY_array.json";
    private static final String DYN_ARRAY_ALTERNATECASTELIST_FILENAME="ALTERNATECASTELIST_array.json";


    /**
     * Selectors compared in getDynamicArray's switch. Because they are case labels they must stay
     * distinct compile-time constants; the numbers carry no order or range meaning here.
     */
    public static final int ANCESTRIAL_INDEX = 112;
    public static final int DYN_ARRAY_CURRENCY_INDEX=111;
    private static final int DYN_ARRAY_ALTERNATECASTELIST_INDEX=4;
    public static final int DYN_ARRAY_ANCESTRALMOTHERTONGUE_INDEX=119;
    public static final int DYN_ARRAY_NETWORTHLIST_INDEX = 80;
    public static final int DYN_ARRAY_RELIGIONLIST_INDEX = 1;
    public static final int DYN_ARRAY_CASTELIST_INDEX = 3;
    public static final int DYN_ARRAY_MOTHERTONGUELIST_INDEX = 2;
    public static final int DYN_ARRAY_COUNTRYLIST_INDEX = 5;
    public static final int DYN_ARRAY_COUNTRYCODELIST_INDEX = 6;
    public static final int DYN_ARRAY_STATELIST_INDEX = 7;
    public static final int DYN_ARRAY_EDUCATIONLIST_INDEX = 8;
    public static final int DYN_ARRAY_OCCUPATIONLIST_INDEX = 12;
    public static final int DYN_ARRAY_DOMAINMAP_INDEX = 13;
    public static final int DYN_ARRAY_STARLIST_INDEX = 14;
    public static final int DYN_ARRAY_TOPCOUNTRYLIST_INDEX = 15;
    public static final int DYN_ARRAY_ANCESTRALORIGIN_INDEX = 118;
    public static final int DYN_ARRAY_CLUSTER_INDEX = 115;
    public static final int MOTHERTONGUE_ASSETS_INDEX = 113;
    private static final int COUNTRY_ASSETS_INDEX = 114;
    public static final int DYN_ARRAY_ANNUALINCOME_INDEX = 116;
    public static final int DYN_ARRAY_TOPPROFESSIONLIST_INDEX = 117;
    public static final int DYN_ARRAY_NOTIFICATIONMAPPING_INDEX = 120;
    public static final int DYN_ARRAY_MAILERMAPPING_INDEX = 121;
    public static final int DYN_ARRAY_SMSMAPPING_INDEX = 122;


    /**
     * One shared tracker receives every exception caught in this class.
     */
    private static final ExceptionTrack exceptionTrack = ExceptionTrack.getInstance();
    /**
     * Returns the caste entries for one search category across one or more religions, for example
     * category 3 with religions {5, 7} merges categories "3|5" and "3|7". candAge only matters for
     * category 3 and picks which special entries survive. A missing or unreadable stored list ends
     * in a null result rather than an exception.
     */
    public static Set DynamicCasteList(int searchcating, int religion[], Context context, int candAge)
    {
        ArrayList<ApiResponse.CasteList.CasteCategory> getCasteList = new ArrayList<>();
        try{
            PreferenceStore.getInstance();
            // A null stored value makes Gson return null. A parse error leaves the empty list from
            // above. In both cases the lookup in GetCasteFromArrayList fails, and that method's
            // catch turns the failure into null.
            String json = (String)PreferenceStore.getValue(null, DYN_ARRAY_CASTELIST_FILENAME);
            Type type = new TypeToken<ArrayList<ApiResponse.CasteList.CasteCategory>>() {}.getType();
            getCasteList = new Gson().fromJson(json, type);
        }catch (Exception e){exceptionTrack.TrackLog(e);}
        return GetCasteFromArrayList(searchcating,religion,getCasteList,context, candAge);
    }

    /**
     * Looks up the first religion's category, then folds in each further religion's category, so
     * the result keeps the first category's order with later keys appended. An empty religion
     * array, a null list or an unknown category key throws inside the try and yields null.
     */
    private static Set GetCasteFromArrayList(int searchcating, int[] religion, ArrayList<ApiResponse.CasteList.CasteCategory> getCasteList, Context context, int candAge)
    {
        try {
            ApiResponse.CasteList.CasteCategory temp1, temp2;
            // The category key is the search category, a pipe and a religion id, the same format
            // stored in each CATEGORY field.
            temp1 = getCasteSet(searchcating + "|" + religion[0], getCasteList);
            for (int i = 1; i < religion.length; i++) {
                temp2 = getCasteSet(searchcating + "|" + religion[i], getCasteList);
                // temp1 is modified in place. This causes no lasting effect because the list was
                // parsed fresh for this call.
                temp1 = mixCasteSet(temp1, temp2);
            }
            // Category 3 gets extra cleanup: the "Christian - " prefix is stripped from every
            // value except "Christian - Others", so a value "Christian - X" becomes "X".
            if(searchcating == 3 ){
                for(Map.Entry<String, String> entry : temp1.CASTE.entrySet()) {
                    if(!entry.getValue().equals("Christian - Others")){
                        String rep = entry.getValue().replace("Christian - ","");
                        // Replacing the value of a key already present is not a structural change
                        // to the LinkedHashMap, so doing it while iterating the entry set does not
                        // break the loop.
                        temp1.CASTE.put(entry.getKey(), rep);
                    }
                }
                // If key 510 already exists only its label changes and it keeps its place;
                // otherwise it is appended at the end.
                temp1.CASTE.put("510","Malankara Catholic");
                temp1.CASTE.remove("999");

                // candAge 1 drops both 519 and 998. Any candAge other than 0, 1 or 2 leaves 998
                // and 519 exactly as they were merged.
                if (candAge == 1)
                {
                    temp1.CASTE.remove("519");
                    temp1.CASTE.remove("998");
                }
                // Removing 998 before putting it moves it to the end of the insertion order and
                // sets its label, so "Division no bar" is always listed last for candAge 0 or 2.
                if (candAge == 2 ||  candAge == 0)
                {
                    temp1.CASTE.remove("998");
                    temp1.CASTE.put("998","Division no bar");
                }
                return temp1.CASTE.entrySet();
            }else{
                return temp1.CASTE.entrySet();
            }
        }catch (Exception e){exceptionTrack.TrackLog(e);return null;}
    }

    /**
     * Copies every entry of temp2 into temp1 and returns temp1. On a duplicate key, temp2's label
     * wins while the key keeps its earlier position. A null temp2 throws, which the caller's catch
     * turns into a null result.
     */
    private static ApiResponse.CasteList.CasteCategory mixCasteSet(ApiResponse.CasteList.CasteCategory temp1, ApiResponse.CasteList.CasteCategory temp2) {
        temp1.CASTE.putAll( temp2.CASTE );
        return temp1;
    }

    /**
     * Returns the list chosen by searchCriteria as an entry set whose element type depends on the
     * case: String to String, String to a nested LinkedHashMap, or String to JsonObject, so
     * callers must know the shape for each selector. filename is only read by the caste, state and
     * cluster cases, as a category key, a country id and a 1001/1002 switch respectively. Any
     * unmatched selector, and any exception caught by the outer try, returns null.
     */
    public static Set getDynamicArray(Context context, int searchCriteria, String filename, boolean isMatchingPref )
    {
        try{
            switch(searchCriteria)
            {
                case DYN_ARRAY_RELIGIONLIST_INDEX:
                    PreferenceStore.getInstance();
                    String json1 = (String) PreferenceStore.getValue(null, DYN_ARRAY_RELIGIONLIST_FILENAME);
                    // A LinkedHashMap keeps the key order of the JSON object, which is the order
                    // the entries are shown in.
                    Type type1 = new TypeToken<LinkedHashMap<String, String>>() {}.getType();
                    LinkedHashMap<String,String> RELIGION = new Gson().fromJson(json1, type1);
                    // Keys 25 and 27 are dropped only for matching preferences; the four removals
                    // after this block apply to every call.
                    if(isMatchingPref) {
                        RELIGION.remove("25");
                        RELIGION.remove("27");
                    }
                    RELIGION.remove("26");
                    RELIGION.remove("12");
                    RELIGION.remove("13");
                    RELIGION.remove("14");
                    // The label for key 3 is overwritten only when the device locale is "en";
                    // other locales keep the stored label.
                    if (Constants.getcurrentlocaleofdevice(1).equals("en")) {
                        RELIGION.put("3", "Christian");
                    }
                    return RELIGION.entrySet();



                case DYN_ARRAY_NETWORTHLIST_INDEX:
                    PreferenceStore.getInstance();
                    String json40 = (String) PreferenceStore.getValue(null, "NETWORTH_array.json");
                    Type type40 = new TypeToken<LinkedHashMap<String, String>>() {}.getType();
                    LinkedHashMap<String,String> nNetworth = new Gson().fromJson(json40, type40);
                    return nNetworth.entrySet();


                case DYN_ARRAY_MOTHERTONGUELIST_INDEX:
                    PreferenceStore.getInstance();
                    String json2 = (String) PreferenceStore.getValue(null, DYN_ARRAY_MOTHERTONGUELIST_FILENAME);
                    // Each value is itself a map, so callers get nested groups rather than flat
                    // pairs; education, country, occupation, state and top professions use the
                    // same nested shape.
                    Type type2 = new TypeToken<LinkedHashMap<String, LinkedHashMap<String, String>>>() {
                    }.getType();
                    LinkedHashMap<String, LinkedHashMap<String, String>> MT_list = new Gson().fromJson(json2, type2);
                    return MT_list.entrySet();

                case DYN_ARRAY_CASTELIST_INDEX:
                    PreferenceStore.getInstance();
                    String json100 = (String) PreferenceStore.getValue(null, DYN_ARRAY_CASTELIST_FILENAME);
                    Type type100 = new TypeToken<ArrayList<ApiResponse.CasteList.CasteCategory>>() {}.getType();
                    ArrayList<ApiResponse.CasteList.CasteCategory> getCasteList = new Gson().fromJson(json100, type100);

                    // Category "1|0" returns before the Christian-specific cleanup below, and
                    // drops 1000 and 998 only for matching preferences.
                    if(filename.equals("1|0")){
                        LinkedHashMap<String,String> temp1 = getCasteSet(filename,getCasteList).CASTE;
                        if(isMatchingPref) {
                            temp1.remove("1000");
                            temp1.remove("998");
                        }
                        return temp1.entrySet();
                    }
                    // getCasteSet returns null for an unknown category, so reading CASTE throws
                    // here and the outer catch returns null.
                    LinkedHashMap<String,String> temp1 = getCasteSet(filename,getCasteList).CASTE;
                    // For these categories the "Christian - " prefix is stripped the same way as
                    // in GetCasteFromArrayList, but keys 998 and 999 are always removed
                    // afterwards, and 1000 and 519 are removed only for matching preferences.
                    if(filename.contains("3|")){
                        for(Map.Entry<String, String> entry : temp1.entrySet()) {
                            if(!entry.getValue().equals("Christian - Others")){
                                String rep = entry.getValue().replace("Christian - ","");
                                temp1.put(entry.getKey(), rep);
                            }
                        }
                        if(isMatchingPref) {
                            temp1.remove("1000");
                            temp1.remove("519");
                            temp1.put("510","Malankara Catholic");
                        }
                        temp1.remove("998");
                        temp1.remove("999");
                        return temp1.entrySet();
                    }

                    // Every other category just loses key 998.
                    temp1.remove("998");

                    return temp1.entrySet();

                case DYN_ARRAY_ALTERNATECASTELIST_INDEX:
                    PreferenceStore.getInstance();
                    String json12 = (String) PreferenceStore.getValue(null, DYN_ARRAY_ALTERNATECASTELIST_FILENAME);
                    Type type12 = new TypeToken<LinkedHashMap<String, String>>() {
                    }.getType();
                    LinkedHashMap<String,String> temp12 = new Gson().fromJson(json12, type12);
                    return temp12.entrySet();
                case MOTHERTONGUE_ASSETS_INDEX:
                    parser.MotherTongueAssets mother;
                    // try-with-resources closes both the stream and the reader even when parsing
                    // throws. An IOException from a missing asset goes to the outer catch and
                    // becomes null.
                    try (InputStream is3 =context.getApplicationContext().getAssets().open(MOTHERTONGUE_ASSETS_FILENAME);
                         InputStreamReader isr3 = new InputStreamReader(is3)) {
                        mother = ApiClient.getInstance().getGson().fromJson(isr3, MotherTongueAssets.class);
                    }
                    // The asset holds both language maps, and "ta" selects the Tamil one; every
                    // other locale gets the default map.
                    if (Constants.getcurrentlocaleofdevice(1).equals("ta"))
                        return mother.MOTHERTONGUETM.entrySet();
                    else
                        return mother.MOTHERTONGUE.entrySet();
                case ANCESTRIAL_INDEX:
                    parser.AncestralOriginAssets temp=null;
                    try (InputStream is = context.getApplicationContext().getAssets().open(ANCESTRIAL_INDEX_FILENAME);
                         InputStreamReader isr = new InputStreamReader(is)) {
                        temp = ApiClient.getInstance().getGson().fromJson(isr, AncestralOriginAssets.class);
                    }
                    if (Constants.getcurrentlocaleofdevice(1).equals("ta")){
                        return temp.ANCESTRIALORGINTM.entrySet();
                    }
                    return temp.ANCESTRIALORGIN.entrySet();

                case DYN_ARRAY_EDUCATIONLIST_INDEX:
                    PreferenceStore.getInstance();
                    String json4 = (String) PreferenceStore.getValue(null, DYN_ARRAY_EDUCATION_FILENAME);

                    Type type4 = new TypeToken<LinkedHashMap<String, LinkedHashMap<String, String>>>() {
                    }.getType();
                    LinkedHashMap<String, LinkedHashMap<String, String>> temp4 = new Gson().fromJson(json4, type4);
                    return temp4.entrySet();

                case DYN_ARRAY_COUNTRYCODELIST_INDEX:

                    // Same asset pattern as above: the file name must exist in the APK assets, and
                    // the locale picks COUNTRYCODETM or COUNTRYCODE.
                    CountryCodeAssets country;
                    try (InputStream is8 = context.getApplicationContext().getAssets().open(DYN_ARRAY_COUNTRYCODELIST_FILENAME);
                         InputStreamReader isrc = new InputStreamReader(is8)) {
                        country = ApiClient.getInstance().getGson().fromJson(isrc, CountryCodeAssets.class);
                    }
                    String getlanguage2 = Constants.getcurrentlocaleofdevice(1);
                    if (getlanguage2.equals("ta"))
                        return country.COUNTRYCODETM.entrySet();
                    else
                        return country.COUNTRYCODE.entrySet();

                case DYN_ARRAY_COUNTRYLIST_INDEX:
                    PreferenceStore.getInstance();
                    String json5 = (String) PreferenceStore.getValue(null, DYN_ARRAY_COUNTRYLIST_FILENAME);
                    Type type5 = new TypeToken<LinkedHashMap<String, LinkedHashMap<String, String>>>() {}.getType();
                    LinkedHashMap<String, LinkedHashMap<String, String>> caste5 = new Gson().fromJson(json5, type5);
                    return caste5.entrySet();

                case DYN_ARRAY_OCCUPATIONLIST_INDEX:
                    PreferenceStore.getInstance();
                    String json6 = (String) PreferenceStore.getValue(null, DYN_ARRAY_OCCUPATIONLIST_FILENAME);
                    Type type6 = new TypeToken<LinkedHashMap<String, LinkedHashMap<String, String>>>() {
                    }.getType();
                    LinkedHashMap<String, LinkedHashMap<String, String>> caste6 = new Gson().fromJson(json6, type6);
                    return caste6.entrySet();

                case DYN_ARRAY_DOMAINMAP_INDEX:
                    PreferenceStore.getInstance();
                    String json7 = (String) PreferenceStore.getValue(null, "DOMAIN_array.json");
                    Type type7 = new TypeToken<LinkedHashMap<String, String>>() {}.getType();
                  // The key read here is the literal "DOMAIN_array.json", not
                  // DYN_ARRAY_DOMAINMAP_FILENAME.
                  LinkedHashMap<String,String> Domain = new Gson().fromJson(json7, type7);
                    return Domain.entrySet();

                case DYN_ARRAY_STARLIST_INDEX:
                    PreferenceStore.getInstance();
                    String json8 = (String) PreferenceStore.getValue(null, DYN_ARRAY_STARLIST_FILENAME);
                    Type type8 = new TypeToken<LinkedHashMap<String, String>>() {
                    }.getType();
                    LinkedHashMap<String, String> caste8 = new Gson().fromJson(json8, type8);
                    return caste8.entrySet();

                case DYN_ARRAY_TOPCOUNTRYLIST_INDEX:
                    PreferenceStore.getInstance();
                    String json9 = (String) PreferenceStore.getValue(null, DYN_ARRAY_TOPCOUNTRYLIST_FILENAME);
                    Type type9 = new TypeToken<LinkedHashMap<String, String>>() {
                    }.getType();
                    LinkedHashMap<String, String> caste9 = new Gson().fromJson(json9, type9);
                    return caste9.entrySet();

                case DYN_ARRAY_ANCESTRALORIGIN_INDEX:
                    PreferenceStore.getInstance();
                    // The literal "ANCESTRALORIGIN_array.json" is read here; this flat map is
                    // separate from the ANCESTRIAL_INDEX asset case.
                    String json10 = (String) PreferenceStore.getValue(null, "ANCESTRALORIGIN_array.json");
                    Type type11 = new TypeToken<LinkedHashMap<String, String>>() {
                    }.getType();
                    LinkedHashMap<String, String> caste11 = new Gson().fromJson(json10, type11);
                    return caste11.entrySet();

                case DYN_ARRAY_ANCESTRALMOTHERTONGUE_INDEX:
                    try {
                        PreferenceStore.getInstance();
                        String jsonAncestralMt = (String) PreferenceStore.getValue(null, "ANCESTRALMOTHERTONGUE_array.json");
                        // The stored value is a plain JSON array, so positions become keys:
                        // ["A","B"] turns into "0"→"A" and "1"→"B". Reordering the stored array
                        // therefore changes the ids handed to callers.
                        Type type52 = new TypeToken<ArrayList<String>>() {}.getType();
                        ArrayList<String> motherTongues = new Gson().fromJson(jsonAncestralMt, type52);
                        // keys are the list positions
                        LinkedHashMap<String, String> motherTongueMap = new LinkedHashMap<>();
                        for (int i = 0; i < motherTongues.size(); i++) {
                            motherTongueMap.put("" + i, motherTongues.get(i));
                        }
                        return motherTongueMap.entrySet();
                    }
                    catch (Exception e) {
                        // This case has its own catch, so a failure here is logged and also
                        // printed to the stack trace before returning null.
                        exceptionTrack.TrackLog(e);
                        e.printStackTrace();
                        return null;
                    }

                case COUNTRY_ASSETS_INDEX:
                    parser.CountryAssets tempCountry;
                    try (InputStream is10  = context.getApplicationContext().getAssets().open(COUNTRY_ASSETS_FILENAME);
                         InputStreamReader isr10 = new InputStreamReader(is10)) {
                        tempCountry = ApiClient.getInstance().getGson().fromJson(isr10, parser.CountryAssets.class);
                    }
                    // The locale is read once and compared with "ta" to choose COUNTRYTM over
                    // COUNTRY.
                    String getlanguages = Constants.getcurrentlocaleofdevice(1);
                    if (getlanguages.equals("ta"))
                        return tempCountry.COUNTRYTM.entrySet();
                    else
                        return tempCountry.COUNTRY.entrySet();

                case DYN_ARRAY_STATELIST_INDEX:
                    PreferenceStore.getInstance();
                    String json11 = (String) PreferenceStore.getValue(null, DYN_ARRAY_STATELIST_FILENAME);
                    Type type10 = new TypeToken<LinkedHashMap<String, LinkedHashMap<String, String>>>() {}.getType();
                    LinkedHashMap<String, LinkedHashMap<String, String>> stateJson = new Gson().fromJson(json11, type10);

                    // Each top-level key names one state list, and each value maps state ids to
                    // labels.
                    Set<Map.Entry<String, LinkedHashMap<String, String>>> entries11 = stateJson.entrySet();
                    String statespecialstr;
                    // filename must parse as an integer, otherwise NumberFormatException reaches
                    // the outer catch and the result is null. The listed country ids map to fixed
                    // list keys; any other numeric value is used unchanged as the key, so "45"
                    // looks up a list named "45".
                    if (Integer.parseInt(filename) == 222) {
                        statespecialstr = "USSTATELIST";
                    } else if (Integer.parseInt(filename) == 98) {
                        statespecialstr = "INDIASTATELIST";
                    } else if (Integer.parseInt(filename) == 195) {
                        statespecialstr = "SLKSTATELIST";
                    } else if (Integer.parseInt(filename) == 13) {
                        statespecialstr = "AUSSTATELIST";
                    } else if (Integer.parseInt(filename) == 39) {
                        statespecialstr = "CANSTATELIST";
                    } else if (Integer.parseInt(filename) == 221) {
                        statespecialstr = "UKSTATELIST";
                    } else if (Integer.parseInt(filename) == 80) {
                        statespecialstr = "GERSTATELIST";
                    } else if (Integer.parseInt(filename) == 220) {
                        statespecialstr = "UAESTATELIST";
                    } else if (Integer.parseInt(filename) == 161) {
                        statespecialstr = "OMNSTATELIST";
                    } else if (Integer.parseInt(filename) == 17) {
                        statespecialstr = "BHRSTATELIST";
                    } else if (Integer.parseInt(filename) == 18) {
                        statespecialstr = "BANSTATELIST";
                    } else if (Integer.parseInt(filename) == 173) {
                        statespecialstr = "QATSTATELIST";
                    } else if (Integer.parseInt(filename) == 129) {
                        statespecialstr = "MALSTATELIST";
                    } else if (Integer.parseInt(filename) == 114) {
                        statespecialstr = "KUWSTATELIST";
                    } else if (Integer.parseInt(filename) == 185) {
                        statespecialstr = "SDASTATELIST";
                    } else if (Integer.parseInt(filename) == 189) {
                        statespecialstr = "SINSTATELIST";
                    } else {
                        statespecialstr = filename;
                    }
                    Set stateList = null;
                    // Top-level map keys are unique, so at most one entry matches. If none
                    // matches, stateList stays null and null is returned.
                    for (Map.Entry<String, LinkedHashMap<String, String>> stateLkdList : entries11) {
                        if (stateLkdList.getKey().toString().equals(statespecialstr)) {
                            stateList =  stateLkdList.getValue().entrySet();
                        }
                    }
                    return stateList;
                case DYN_ARRAY_CURRENCY_INDEX:
                    PreferenceStore.getInstance();
                    String jsonCurrency = (String) PreferenceStore.getValue(null, DYN_ARRAY_CURRENCY_FILENAME);
                    Type type14 = new TypeToken<LinkedHashMap<String, String>>() {
                    }.getType();
                    LinkedHashMap<String, String> caste14 = new Gson().fromJson(jsonCurrency, type14);
                    return caste14.entrySet();

                // Unlike most cases, a failure here is caught locally, printed, logged, and the
                // return just after returns null.
                case DYN_ARRAY_ANNUALINCOME_INDEX:
                    try{
                        PreferenceStore.getInstance();
                        String jsonInc = (String) PreferenceStore.getValue(null, DYN_ARRAY_ANNUALINCOME_FILENAME);
                    Type type15 = new TypeToken<LinkedHashMap<String, String>>() {
                    }.getType();
                    LinkedHashMap<String, String> caste15 = new Gson().fromJson(jsonInc, type15);
                    return caste15.entrySet();}
                    catch (Exception e ) {
                        e.printStackTrace();
                        exceptionTrack.TrackLog(e);}
                     return null;

                case DYN_ARRAY_CLUSTER_INDEX:
                    // filename chooses between the nested state-cluster map (1001) and the flat
                    // cluster-name map (1002). Any other number skips both and returns null.
                    switch (Integer.parseInt(filename)) {
                        case 1001: {
                            try {
                                PreferenceStore.getInstance();
                                String jsonCluster = (String) PreferenceStore.getValue(null, DYN_ARRAY_CLUSTER_STATECLUSTER_FILENAME);

                                Type type13 = new TypeToken<LinkedHashMap< String, LinkedHashMap <String, String>>>() {
                                }.getType();
                                LinkedHashMap<String, LinkedHashMap<String, String>> caste13 = new Gson().fromJson(jsonCluster, type13);
                                return caste13.entrySet();
                            }
                            catch (Exception e)
                            {
                                exceptionTrack.TrackLog(e);
                                // This break leaves only the inner switch, so a failed 1001 lookup
                                // reaches the null return below and never runs the 1002 code.
                                break;
                            }
                                        }
                        case 1002: {
                            try {
                                PreferenceStore.getInstance();
                                String json50 = (String) PreferenceStore.getValue(null, DYN_ARRAY_CLUSTER_CLUSTERNAMES_FILENAME);

                                Type type50 = new TypeToken<LinkedHashMap< String, String>>() {
                                }.getType();
                                LinkedHashMap<String, String> caste50 = new Gson().fromJson(json50, type50);
                                return caste50.entrySet();
                            }
                            catch (Exception e)
                            {
                                exceptionTrack.TrackLog(e);
                                break;
                            }
                        }

                    }
                    // an unknown or failed cluster lookup returns null
                    return null;

                // Top professions come back as a nested map; a failure is logged and returns null
                // locally.
                case DYN_ARRAY_TOPPROFESSIONLIST_INDEX:
                    try{
                        PreferenceStore.getInstance();
                        String jonTopPro = (String) PreferenceStore.getValue(null, "TOPPROFESSIONS_array.json");
                    Type type16 = new TypeToken<LinkedHashMap<String, LinkedHashMap<String, String>>>() {}.getType();
                    LinkedHashMap<String, LinkedHashMap<String, String>> caste16 = new Gson().fromJson(jonTopPro, type16);
                    return caste16.entrySet();}
                catch (Exception e) {exceptionTrack.TrackLog(e);return null;}

                // The three mapping selectors share one body and differ only in which preference
                // key is parsed into json51.
                case DYN_ARRAY_NOTIFICATIONMAPPING_INDEX:
                case  DYN_ARRAY_MAILERMAPPING_INDEX:
                case DYN_ARRAY_SMSMAPPING_INDEX:
                    try {
                                PreferenceStore.getInstance();
                                 json11 = (String) PreferenceStore.getValue(null, "NOTIFICATIONMAPPING_array.json");
                                String json51 ;
                                if(searchCriteria == DYN_ARRAY_NOTIFICATIONMAPPING_INDEX)
                                {
                                    PreferenceStore.getInstance();
                                     json51 = (String) PreferenceStore.getValue(null, "NOTIFICATIONMAPPING_array.json");
                                }
                                else if(searchCriteria == DYN_ARRAY_MAILERMAPPING_INDEX)
                                {
                                    PreferenceStore.getInstance();
                                     json51 = (String) PreferenceStore.getValue(null, "MAILERMAPPING_array.json");
                                }
                                else
                                {
                                    PreferenceStore.getInstance();
                                    json51 = (String) PreferenceStore.getValue(null, "SMSMAPPING_array.json");
                                }
                                // Values stay as raw Gson JsonObject trees, so callers read fields
                                // themselves instead of getting typed objects.
                                Type type51 = new TypeToken<LinkedHashMap< String, JsonObject >>() {
                                }.getType();
                                LinkedHashMap< String, JsonObject> caste51 = new Gson().fromJson(json51, type51);
                                return caste51.entrySet();
                            }
                    catch (Exception e)
                    {
                        // After this catch, control leaves the switch and reaches the final return
                        // null.
                        exceptionTrack.TrackLog(e);
                    }
            }
        }
        catch(Exception e)
        {
            exceptionTrack.TrackLog(e);
        }
        // Reached when no case matched, when a case caught its own error without returning, or
        // when the outer catch fired.
        return null;
    }

    /**
     * Builds category keys for every stored religion in the "1|<religionId>" format that
     * getCasteSet compares with CATEGORY, so a stored religion map with keys 2 and 4 gives "1|2"
     * and "1|4". The array keeps the JSON key order.
     */
    private static String[] getAllReligion(Context context){
        LinkedHashMap<String,String> getCasteList;
        Set<Map.Entry<String, String>> entries = null;
        String keys[] = new String[0];
        try{
            PreferenceStore.getInstance();
            String json1 = (String) PreferenceStore.getValue(null, DYN_ARRAY_RELIGIONLIST_FILENAME);
            Type type1 = new TypeToken<LinkedHashMap<String,String>>() {}.getType();
            getCasteList = new Gson().fromJson(json1, type1);
            entries = getCasteList.entrySet();
            // The array is sized only after parsing succeeds; on a caught failure keys keeps its
            // empty starting array.
            keys = new String[entries.size()];
        }catch (Exception e){exceptionTrack.TrackLog(e);}
        int i=0;
        for(Map.Entry<String, String> entry : entries) {
            keys[i] = 1+"|"+entry.getKey();
            i++;
        }
        return keys;
    }
    /**
     * Linear search that returns the first category whose CATEGORY equals key exactly, or null
     * when none does. A null list throws, and every caller in this class runs it inside a try.
     */
    private static ApiResponse.CasteList.CasteCategory getCasteSet(String key, ArrayList<ApiResponse.CasteList.CasteCategory> getCasteList) {
        for (int i = 0; i < getCasteList.size(); i++)
            if (getCasteList.get(i).CATEGORY.equals(key))
                return getCasteList.get(i);
        return null;
    }
}
