/*
 * Rewrites the member's stored partner-preference query string from values set on this object, and
 * mirrors many of them into shared state. Callers set the wanted fields through the setters and
 * then call onEditUpdatePP. That method splits the current '^'-separated key=value list and, for
 * each key, writes the new value when the matching field is set, or keeps the stored value
 * otherwise. Some branches also update the AppState singleton, RequestState and PreferenceStore
 * partner prefs, and the finished string is saved to AppState and the match prefs.
 */
package com.seldenor.editprof;

import RetrofitBase.ThreadJsonAdapter;

import com.seldenor.AppState;

import java.util.ArrayList;

import request_type.RequestState;

import storage.PreferenceStore;

public class EditUpdatePP {

    /**
     * Zero means "not set": the AGESTART pair then keeps its stored value, so an age of 0 can
     * never be written.
     */
    private int ppStAge;
    private int ppEndAge;
    private String ppAncestral;
    private String ppCaste;
    private String ppCitizenship;
    private String ppcity;
    private String ppCountry;
    private String ppDrinkingHabbits;
    private String ppEatingHabbits;
    /**
     * -999 is the "not set" marker rather than 0, so 0 and negative incomes are still written to
     * INCOMEEND.
     */
    private int ppendincome = -999;
    /**
     * -1 marks "not set"; any value of 0 or more replaces the stored HaveChildren value.
     */
    private int HaveChildren = -1;
    private String ppEmployedIn;
    private String ppEducationId;
    private int ppEndHeight;
    private String ppgothra;
    private String ppdosham;
    /**
     * Defaults to "0" rather than null, so when the stored OCCUPATIONSTRICTFILTER value is 1 the
     * OCCUPATION pair becomes "0" even if the setter was never called.
     */
    private String ppOccupationId = "0";
    private String ppMartialStatus;
    private String ppMotherTongue;
    /**
     * -1 marks "not set"; 0 and above are written and saved to prefs.
     */
    private int ppReligion = -1;
    private String ppSmokingHabbits;
    private int ppStHeight;
    private String ppStar;
    /**
     * Same -999 "not set" marker as ppendincome, checked for the INCOMESTART key.
     */
    private int ppstincome = -999;
    /**
     * Only a null check guards the STATE branch; the COUNTRY branch may also overwrite this with
     * "0" during the same pass.
     */
    private String ppState;
    private String ppSubCaste;
    /**
     * -1 marks "not set"; values of 0 or more replace the stored PHYSICALSTATUS value.
     */
    private int physicalStatus = -1;


    /**
     * Builds the new string pair by pair, keeping the stored order and keys. For example, stored
     * "AGESTART=21^AGEEND=30^CITY=5" with only ppStAge=25 set becomes
     * "AGESTART=25^AGEEND=30^CITY=5". A bad number in any '~' list throws NumberFormatException
     * mid-loop: AppState and prefs changes already made stay, but memberNodePPUrl is not
     * rewritten.
     */
    public void onEditUpdatePP() {
        StringBuilder Temp_URL = null;
        String Arr[] = null;
        Temp_URL = new StringBuilder();
        // Reloads the URL from getMemberNodePPUrl first, so the edit always starts from the
        // current node URL rather than an older cached Member_PP_Url.
        AppState.getInstance().Member_PP_Url = AppState.getInstance().getMemberNodePPUrl();
        String Str_1[] = AppState.getInstance().Member_PP_Url.split("\\^");
        // Empty for the first pair and set to "^" at the end of each iteration, so the rebuilt
        // string has no leading separator.
        String Delimeter = "";
        for (String s : Str_1) {
            Temp_URL.append(Delimeter);
            // A segment that is just "=" splits to an empty array and writes nothing, though the
            // delimiter before it is still kept. A segment with no '=' gives one element and is
            // written as "KEY=" with no value.
            Arr = s.split("=");
            if (Arr.length > 0) {
                Temp_URL.append(Arr[0]);
                Temp_URL.append("=");
                //StartAge
                if (Arr[0].equals("AGESTART") && ppStAge != 0) {
                    AppState.getInstance().Member_PP_AgeFrom = ppStAge;
                    RequestState.ppAge = AppState.getInstance().Member_PP_AgeFrom;
                    Temp_URL.append(AppState.getInstance().Member_PP_AgeFrom);
                    PreferenceStore.preparePartnerPrefs();
                    PreferenceStore.putPartnerPref("PPAgeFrom", AppState.getInstance().Member_PP_AgeFrom);
                } else if (Arr[0].equals("PHYSICALSTATUS") && physicalStatus >= 0) {
                    Temp_URL.append(physicalStatus);
                } else if (Arr[0].equals("OCCUPATION") && (int) ThreadJsonAdapter.getStoredValue(0, "OCCUPATIONSTRICTFILTER") == 1 && ppOccupationId != null && !ppOccupationId.isEmpty()) {
                    // The '~' list becomes integers for AppState, e.g. "3~7" gives [3, 7], while
                    // the raw string goes into the URL and prefs.
                    String[] OccArray = ppOccupationId.split("~");
                    ArrayList<Integer> occupationList = new ArrayList<>();
                    for (String value : OccArray) {
                        occupationList.add(Integer.parseInt(value));
                    }
                    AppState.getInstance().Member_PP_occupation = occupationList;
                    Temp_URL.append(ppOccupationId);

                    PreferenceStore.preparePartnerPrefs();
                    PreferenceStore.putPartnerPref("PPOccupation", ppOccupationId);
                } else if (Arr[0].equalsIgnoreCase("HaveChildren") && HaveChildren >= 0) {
                    Temp_URL.append(HaveChildren);
                } else if (Arr[0].equals("STAR") && ppStar != null && !ppStar.isEmpty()) {
                    Temp_URL.append(ppStar);
                } else if (Arr[0].equals("CITY") && ppcity != null && !ppcity.isEmpty()) {
                    Temp_URL.append(ppcity);
                } else if (Arr[0].equals("INCOMESTART") && ppstincome != -999) {
                    Temp_URL.append(ppstincome);
                } else if (Arr[0].equals("INCOMEEND") && ppendincome != -999) {
                    Temp_URL.append(ppendincome);
                } else if (Arr[0].equals("MANGLIK") && ppdosham != null && !ppdosham.isEmpty()) {
                    Temp_URL.append(ppdosham);
                } else if (Arr[0].equals("GOTHRA") && ppgothra != null && !ppgothra.isEmpty()) {
                    Temp_URL.append(ppgothra);
                } else if (Arr[0].equals("EATINGHABITS") && ppEatingHabbits != null && !ppEatingHabbits.isEmpty()) {
                    Temp_URL.append(ppEatingHabbits);
                } else if (Arr[0].equals("SMOKING") && ppSmokingHabbits != null && !ppSmokingHabbits.isEmpty()) {
                    Temp_URL.append(ppSmokingHabbits);
                } else if (Arr[0].equals("DRINKING") && ppDrinkingHabbits != null && !ppDrinkingHabbits.isEmpty()) {
                    Temp_URL.append(ppDrinkingHabbits);
                } else if (Arr[0].equals("AGEEND") && ppEndAge != 0) {
                    AppState.getInstance().Member_PP_AgeTo = ppEndAge;
                    // RequestState.ppAge is shared with the AGESTART branch, so it ends up holding
                    // whichever age bound comes later in the stored URL.
                    RequestState.ppAge = AppState.getInstance().Member_PP_AgeTo;
                    Temp_URL.append(AppState.getInstance().Member_PP_AgeTo);
                    PreferenceStore.preparePartnerPrefs();
                    PreferenceStore.putPartnerPref("PPAgeTo",AppState.getInstance().Member_PP_AgeTo);
                } else if (Arr[0].equals("HEIGHTSTART") && ppStHeight != 0) {
                    AppState.getInstance().Member_PP_HeightFrom = ppStHeight;
                    RequestState.ppHeightFrom = AppState.getInstance().Member_PP_HeightFrom;
                    Temp_URL.append(AppState.getInstance().Member_PP_HeightFrom);
                    PreferenceStore.preparePartnerPrefs();
                    PreferenceStore.putPartnerPref("PPHeightFrom",AppState.getInstance().Member_PP_HeightFrom);
                } else if (Arr[0].equals("HEIGHTEND") && ppEndHeight != 0) {

                    AppState.getInstance().Member_PP_HeightTo = ppEndHeight;
                    RequestState.ppHeightTo = AppState.getInstance().Member_PP_HeightTo;
                    Temp_URL.append(AppState.getInstance().Member_PP_HeightTo);

                    PreferenceStore.preparePartnerPrefs();
                    PreferenceStore.putPartnerPref("PPHeightTo",AppState.getInstance().Member_PP_HeightTo);
                } else if (Arr[0].equals("MARITALSTATUS") && ppMartialStatus != null && !ppMartialStatus.isEmpty()) {
                    // Marital status is kept in AppState as an int[], while the other '~' lists
                    // become ArrayList<Integer>. For example, "1~3" gives {1, 3}.
                    String[] arMaritalStatus = ppMartialStatus.split("~");
                    int[] intMaritalStatus = new int[arMaritalStatus.length];
                    for (int i = 0; i < arMaritalStatus.length; i++) {
                        intMaritalStatus[i] = Integer.parseInt(arMaritalStatus[i]);
                    }
                    AppState.getInstance().Member_PP_MaritalStatus = intMaritalStatus;
                    Temp_URL.append(ppMartialStatus);
                    PreferenceStore.preparePartnerPrefs();
                    PreferenceStore.putPartnerPref("PPMaritalStattus", ppMartialStatus);
                } else if (Arr[0].equals("RELIGION") && ppReligion >= 0) {
                    AppState.getInstance().Member_PP_Religion = ppReligion;
                    Temp_URL.append(AppState.getInstance().Member_PP_Religion);
                    PreferenceStore.preparePartnerPrefs();
                    PreferenceStore.putPartnerPref("PPReligion", AppState.getInstance().Member_PP_Religion);
                } else if (Arr[0].equals("MOTHERTONGUE") && ppMotherTongue != null && !ppMotherTongue.isEmpty()) {
                    String[] MotherArray = ppMotherTongue.split("~");
                    ArrayList<Integer> motherTongueList = new ArrayList<>();
                    for (String value : MotherArray) {
                        motherTongueList.add(Integer.parseInt(value));
                    }
                    AppState.getInstance().Member_PP_MotherTongue = motherTongueList;
                    Temp_URL.append(ppMotherTongue);
                    PreferenceStore.preparePartnerPrefs();
                    PreferenceStore.putPartnerPref("PPMotherTongue", ppMotherTongue);
                } else if (Arr[0].equals("CASTE") && ppCaste != null && !ppCaste.isEmpty()) {
                    String[] casteArray = ppCaste.split("~");
                    ArrayList<Integer> casteList = new ArrayList<>();
                    for (String value : casteArray) {
                        casteList.add(Integer.parseInt(value));
                    }
                    AppState.getInstance().Member_PP_Caste = casteList;
                    Temp_URL.append(ppCaste);
                    PreferenceStore.preparePartnerPrefs();
                    PreferenceStore.putPartnerPref("PPCaste", ppCaste);
                } else if (Arr[0].equals("SUBCASTE") && ppSubCaste != null && !ppSubCaste.isEmpty()) {
                    // Subcaste strings may carry caste!subcaste groups, so they go through
                    // covertSubcastestringtoArray instead of a plain '~' split.
                    AppState.getInstance().Member_PP_Subcaste = covertSubcastestringtoArray(ppSubCaste);
                    Temp_URL.append(ppSubCaste);
                    PreferenceStore.preparePartnerPrefs();
                    PreferenceStore.putPartnerPref("PPSubCaste",ppSubCaste);
                } else if (Arr[0].equals("COUNTRY") && ppCountry != null && !ppCountry.isEmpty()) {
                    String[] CountryArray = ppCountry.split("~");
                    ArrayList<Integer> countryList = new ArrayList<>();
                    for (String value : CountryArray) {
                        countryList.add(Integer.parseInt(value));
                    }
                    AppState.getInstance().Member_PP_country = countryList;
                    Temp_URL.append(ppCountry);
                    // A country list of exactly [0] forces ppState to "0", and [0] or [98] forces
                    // ppCitizenship to "0". These overrides reach the URL only if the STATE or
                    // CITIZENSHIP key comes after COUNTRY in the stored string.
                    if(countryList.size() == 1 && countryList.get(0) == 0){
                        ppState = "0";
                    }
                    if(countryList.size() == 1 && (countryList.get(0) == 0 || countryList.get(0) == 98)){
                        ppCitizenship = "0";
                    }
                    PreferenceStore.preparePartnerPrefs();
                    PreferenceStore.putPartnerPref("PPCountry", ppCountry);
                } else if (Arr[0].equals("CITIZENSHIP") && ppCitizenship != null && !ppCitizenship.isEmpty()) {
                    Temp_URL.append(ppCitizenship);
                } else if (Arr[0].equals("EDUCATIONID") && ppEducationId != null && !ppEducationId.isEmpty()) {
                    String[] eduArray = ppEducationId.split("~");
                    ArrayList<Integer> educationList = new ArrayList<>();
                    for (String value : eduArray) {
                        educationList.add(Integer.parseInt(value));
                    }
                    AppState.getInstance().Member_PP_education_id = educationList;
                    Temp_URL.append(ppEducationId);
                    PreferenceStore.preparePartnerPrefs();
                    PreferenceStore.putPartnerPref("PPEducationId", ppEducationId);
                } else if ((Arr[0].equals("EMPLOYEDIN") || Arr[0].equals("EMPLOYIN")) && ppEmployedIn != null && !ppEmployedIn.isEmpty()) {
                    String[] employedArray = ppEmployedIn.split("~");
                    ArrayList<Integer> employedList = new ArrayList<>();
                    for (String value : employedArray) {
                        employedList.add(Integer.parseInt(value));
                    }
                    AppState.getInstance().Member_PP_employdIn = employedList;
                    Temp_URL.append(ppEmployedIn);
                    PreferenceStore.preparePartnerPrefs();
                    PreferenceStore.putPartnerPref("PPEmployedIn", ppEmployedIn);
                }  else if (Arr[0].equals("STATE") && ppState != null) {
                    String[] stateArray = ppState.split("~");
                    ArrayList<Integer> stateList = new ArrayList<>();
                    for (String value : stateArray) {
                        stateList.add(Integer.parseInt(value));
                    }
                    AppState.getInstance().Member_PP_state = stateList;
                    Temp_URL.append(ppState);
                    PreferenceStore.preparePartnerPrefs();
                    PreferenceStore.putPartnerPref("PPState", ppState);
                }  else if (Arr[0].equals("ANCESTRALSTATE") && ppAncestral != null) {
                    String[] ancestralArray = ppAncestral.split("~");
                    ArrayList<Integer> ancestralList = new ArrayList<>();
                    for (String value : ancestralArray) {
                        ancestralList.add(Integer.parseInt(value));
                    }
                    AppState.getInstance().Member_PP_ancestral = ancestralList;
                    Temp_URL.append(ppAncestral);
                    PreferenceStore.preparePartnerPrefs();
                    PreferenceStore.putPartnerPref("PPAncestral", ppAncestral);
                } else {
                    // Keep the value already present in the stored URL
                    if (Arr.length >= 2) {
                        if (Arr[1] != null) {
                            Temp_URL.append(Arr[1]);
                        }

                    }
                }
            }
            Delimeter = "^";
        }

        // Clears the sort/refine flag and change counters after the preferences change.
        AppState.getInstance().SortRefineActive[0] = false;
        AppState.getInstance().RefineChanges_Matches = 0;
        AppState.getInstance().SortChanges_Matches = 0;
        // The replace runs over the whole rebuilt string, values included, not just the EMPLOYEDIN
        // key.
        AppState.getInstance().memberNodePPUrl = (Temp_URL.toString()).replace("EMPLOYEDIN","EMPLOYIN");
        PreferenceStore.prepareMatchPrefs();
        // Persists the rebuilt string under NodeMatchesPPUrl, after the match prefs are prepared.
        PreferenceStore.putMatchPref("NodeMatchesPPUrl", AppState.getInstance().memberNodePPUrl);
    }

    /**
     * Flattens subcaste text into one list of ids. With '!', each "$$"-separated group
     * "caste!sub~sub" adds the caste id, then its subcastes: "12!4~5$$20" gives [12, 4, 5, 20].
     * Without '!', it is a '~' list with each part trimmed: "7~ 8" gives [7, 8].
     */
    private ArrayList<Integer> covertSubcastestringtoArray(String subcastearray) {
        ArrayList<Integer> integerArrayList = new ArrayList<>();
        try {
            if (subcastearray.contains("!")) {
                String[] subcastmultple = subcastearray.split("\\$\\$");
                if (subcastmultple.length > 0) {
                    for (String str : subcastmultple) {
                        String[] subcasteid = str.split("!");
                        integerArrayList.add(Integer.parseInt(subcasteid[0]));
                        // A group with no '!' part, such as "20" in "12!4~5$$20", adds only its
                        // leading id.
                        if (subcasteid.length > 1) {
                            String[] subArray = subcasteid[1].split("~");
                            for (String subcaste : subArray) {
                                integerArrayList.add(Integer.parseInt(subcaste));
                            }
                        }
                    }
                } else {
                    String[] subcasteid = subcastearray.split("!");
                    integerArrayList.add(Integer.parseInt(subcasteid[0]));
                    String[] subArray = subcasteid[1].split("~");
                    for (String subcaste : subArray) {
                        integerArrayList.add(Integer.parseInt(subcaste));
                    }
                }
            } else {
                String[] subcastmultple = subcastearray.split("~");
                for (String str : subcastmultple) {
                    integerArrayList.add(Integer.parseInt(str.trim()));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return integerArrayList;
    }

    public void setPpCitizenship(String ppCitizenship) {
        this.ppCitizenship = ppCitizenship;
    }

    public void setPpDrinkingHabbit(String ppDrinkingHabbits) {
        this.ppDrinkingHabbits = ppDrinkingHabbits;
    }

    public void setPpEatingHabbit(String ppEatingHabbits) {
        this.ppEatingHabbits = ppEatingHabbits;
    }

    /**
     * A null or empty value skips the OCCUPATION branch, and the stored occupation is kept.
     */
    public void setPpOccupationId(String ppOccupationId) {
        this.ppOccupationId = ppOccupationId;
    }

    public void setPpSmokingHabbit(String ppSmokingHabbits) {
        this.ppSmokingHabbits = ppSmokingHabbits;
    }

    public void setPpStar(String ppStar) {
        this.ppStar = ppStar;
    }

    public void setPpdosham(String ppdosham) {
        this.ppdosham = ppdosham;
    }

    public void setPpgothra(String ppgothra) {
        this.ppgothra = ppgothra;
    }

    public void setppAncestral(String ppAncestral) {
        this.ppAncestral = ppAncestral;
    }

    public void setppCaste(String ppCaste) {
        this.ppCaste = ppCaste;
    }

    public void setppCity(String ppcity) {
        this.ppcity = ppcity;
    }

    public void setppCountry(String ppCountry) {
        this.ppCountry = ppCountry;
    }

    public void setppEducationId(String ppEducationId) {
        this.ppEducationId = ppEducationId;
    }

    public void setppEmployedIn(String ppEmployedIn) {
        this.ppEmployedIn = ppEmployedIn;
    }

    /**
     * Passing 0 leaves the stored AGEEND value untouched.
     */
    public void setppEndAge(int ppEndAge) {
        this.ppEndAge = ppEndAge;
    }

    public void setppEndHeight(int ppEndHeight) {
        this.ppEndHeight = ppEndHeight;
    }

    /**
     * Passing -999 means "leave INCOMEEND as stored".
     */
    public void setppEndIncome(int ppendincome) {
        this.ppendincome = ppendincome;
    }

    /**
     * Passing -1 or any negative value leaves the stored HaveChildren value in place.
     */
    public void setppHaveChildren(int HaveChildren) {
        this.HaveChildren = HaveChildren;
    }

    public void setppMartialStatus(String ppMartialStatus) {
        this.ppMartialStatus = ppMartialStatus;
    }

    public void setppMotherTongue(String ppMotherTongue) {
        this.ppMotherTongue = ppMotherTongue;
    }

    /**
     * Negative values leave PHYSICALSTATUS unchanged in the rebuilt URL.
     */
    public void setppPhyStatus(int physicalStatus) {
        this.physicalStatus = physicalStatus;
    }

    public void setppReligion(int ppReligion) {
        this.ppReligion = ppReligion;
    }

    public void setppStAge(int ppStAge) {
        this.ppStAge = ppStAge;
    }

    public void setppStHeight(int ppStHeight) {
        this.ppStHeight = ppStHeight;
    }

    public void setppStartIncome(int ppstincome) {
        this.ppstincome = ppstincome;
    }

    /**
     * A COUNTRY list of exactly [0] overrides this value with "0" when onEditUpdatePP runs.
     */
    public void setppState(String ppState) {
        this.ppState = ppState;
    }

    /**
     * Accepts either a '~' id list or "$$"-separated caste!subcaste groups, both parsed by
     * covertSubcastestringtoArray.
     */
    public void setppSubCaste(String ppSubCaste) {
        this.ppSubCaste = ppSubCaste;
    }
}
