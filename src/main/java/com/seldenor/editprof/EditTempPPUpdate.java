/*
 * Rewrites a partner-preference string in AppState.Member_PP_Temp_Url, made of "^"-separated
 * KEY=value pairs. The setters collect edited values, and onEditUpdatePP rebuilds the string pair
 * by pair, writing the edited value for a known key only when its field holds a usable value and
 * keeping the old value otherwise. "Unset" is 0 for age and height, -999 for income, -1 for
 * children, religion and physical status, and null or empty for most strings. The new string is
 * stored only as the last step, so any exception during the rebuild leaves the stored string as it
 * was.
 */
package com.seldenor.editprof;

import com.seldenor.AppState;

import java.util.ArrayList;

import storage.PreferenceStore;

class EditTempPPUpdate {

    /**
     * Age and height fields stay at the int default 0 until set, and onEditUpdatePP treats 0 as
     * "keep the old value".
     */
    private int tempppStAge;
    private int tempppEndAge;
    private int tempppStHeight;
    private int tempppEndHeight;
    private String tempppMartialStatus;
    private String tempppCity;
    private String tempppCountry;
    private String tempppAncestral;
    private String tempppCaste;
    private String tempppSubCaste;
    private String tempppEducationId;
    private String tempppEmployedIn;
    /**
     * Written for OCCUPATION whenever the OCCUPATIONSTRICTFILTER preference is 1, even when no
     * setter ran, in which case "0" is stored.
     */
    private String tempppOccupationId = "0";
    private String tempppState;
    /**
     * -999 marks an income bound as unset, leaving 0 free to be a real value.
     */
    private int tempppstincome = -999;
    private int tempppendincome = -999;
    private String tempppStar;
    private String tempppEatingHabbits;
    private String tempppSmokingHabbits;
    private String tempppDrinkingHabbits;
    private String tempppCitizenship;
    private String tempppMotherTongue;
    /**
     * -1 marks these as unset; any value of 0 or more is written.
     */
    private int tempHaveChildren = -1;
    private int tempppReligion = -1;
    private String tempppdosham;
    private String tempppgothra;
    private int tempphysicalStatus = -1;

    public EditTempPPUpdate() {
        //Default Constructor
    }

    public void setppStAge(int tempppStAge) {
        this.tempppStAge = tempppStAge;
    }

    public void setppEndAge(int tempppEndAge) {
        this.tempppEndAge = tempppEndAge;
    }

    public void setppStHeight(int tempppStHeight) {
        this.tempppStHeight = tempppStHeight;
    }

    public void setppEndHeight(int tempppEndHeight) {
        this.tempppEndHeight = tempppEndHeight;
    }

    public void setppMartialStatus(String tempppMartialStatus) {
        this.tempppMartialStatus = tempppMartialStatus;
    }

    public void setppCity(String tempppCity) {
        this.tempppCity = tempppCity;
    }

    public void setppCountry(String tempppCountry) {
        this.tempppCountry = tempppCountry;
    }

    public void setppState(String tempppState) {
        this.tempppState = tempppState;
    }

    public void setppAncestral(String tempppAncestral) {
        this.tempppAncestral = tempppAncestral;
    }

    public void setppCaste(String tempppCaste) {
        this.tempppCaste = tempppCaste;
    }

    public void setppSubcaste(String tempppSubCaste) {
        this.tempppSubCaste = tempppSubCaste;
    }

    public void setppEducationId(String tempppEducationId) {
        this.tempppEducationId = tempppEducationId;
    }

    public void setppEmployedIn(String tempppEmployedIn) {
        this.tempppEmployedIn = tempppEmployedIn;
    }

    public void setPpOccupationId(String tempppOccupationId) {
        this.tempppOccupationId = tempppOccupationId;
    }

    public void setppStartIncome(int tempppstincome) {
        this.tempppstincome = tempppstincome;
    }

    public void setppEndIncome(int tempppendincome) {
        this.tempppendincome = tempppendincome;
    }

    public void setPpStar(String tempppStar) {
        this.tempppStar = tempppStar;
    }

    public void setPpCitizenship(String tempppCitizenship) {
        this.tempppCitizenship = tempppCitizenship;
    }

    public void setppHaveChildren(int tempHaveChildren) {
        this.tempHaveChildren = tempHaveChildren;
    }

    public void setppReligion(int tempppReligion) {
        this.tempppReligion = tempppReligion;
    }

    public void setppPhyStatus(int tempphysicalStatus) {
        this.tempphysicalStatus = tempphysicalStatus;
    }

    public void setPpEatingHabbit(String tempppEatingHabbits) {
        this.tempppEatingHabbits = tempppEatingHabbits;
    }

    public void setPpSmokingHabbit(String tempppSmokingHabbits) {
        this.tempppSmokingHabbits = tempppSmokingHabbits;
    }

    public void setPpDrinkingHabbit(String tempppDrinkingHabbits) {
        this.tempppDrinkingHabbits = tempppDrinkingHabbits;
    }

    public void setppMotherTongue(String tempppMotherTongue) {
        this.tempppMotherTongue = tempppMotherTongue;
    }

    public void setPpdosham(String tempppdosham) {
        this.tempppdosham = tempppdosham;
    }

    public void setPpgothra(String tempppgothra) {
        this.tempppgothra = tempppgothra;
    }

    public void onEditUpdatePP() {
        String ppSearchId;
        StringBuilder newPPSearchId = new StringBuilder();
        String ppseperator = "";
        try {
            // Update  Partner Pref local Object
            if (AppState.getInstance().Member_PP_Temp_Url.equalsIgnoreCase(""))
                AppState.getInstance().Member_PP_Temp_Url = AppState.getInstance().getMemberNodePPUrl();
            ppSearchId = AppState.getInstance().Member_PP_Temp_Url;

            // The caret is escaped because split takes a regex and a bare ^ is an anchor;
            // "AGESTART=21^AGEEND=30" splits into "AGESTART=21" and "AGEEND=30".
            String ppSearchValueSplit[] = ppSearchId.split("\\^");

            // A string made only of separators, such as "^", splits into an empty array, and the
            // stored string is then left untouched.
            if (ppSearchValueSplit.length > 0) {


                for (String aPpSearchValueSplit : ppSearchValueSplit) {
                    // The separator is empty for the first pair and "^" afterwards, so the result
                    // has no leading caret.
                    newPPSearchId.append(ppseperator);
                    // A pair without "=", such as "CITY", gives one element and is rewritten as
                    // "CITY=" unless an edited value applies; in "A=b=c" only "b" is kept as the
                    // value.
                    String ppInnerValue[] = aPpSearchValueSplit.split("=");

                    newPPSearchId.append(ppInnerValue[0]);
                    newPPSearchId.append("=");
                    // Only the first matching branch writes a value; if none matches, the old
                    // value is copied by the last branch.
                    if (ppInnerValue[0].equals("AGESTART") && tempppStAge != 0) {
                        newPPSearchId.append(tempppStAge);
                    } else if (ppInnerValue[0].equals("HAVECHILDREN") && tempHaveChildren >= 0) {
                        newPPSearchId.append(tempHaveChildren);
                    } else if (ppInnerValue[0].equals("STAR") && tempppStar != null && !tempppStar.isEmpty()) {
                        newPPSearchId.append(tempppStar);
                    } else if (ppInnerValue[0].equals("CITY") && tempppCity != null && !tempppCity.isEmpty()) {
                        newPPSearchId.append(tempppCity);
                    } else if (ppInnerValue[0].equals("INCOMESTART") && tempppstincome != -999) {
                        newPPSearchId.append(tempppstincome);
                    } else if (ppInnerValue[0].equals("INCOMEEND") && tempppendincome != -999) {
                        newPPSearchId.append(tempppendincome);
                    } else if (ppInnerValue[0].equals("OCCUPATION") && (int) PreferenceStore.getInstance().getValue(0, "OCCUPATIONSTRICTFILTER") == 1) {
                        newPPSearchId.append(tempppOccupationId);
                    } else if (ppInnerValue[0].equals("PHYSICALSTATUS") && tempphysicalStatus >= 0) {
                        newPPSearchId.append(tempphysicalStatus);
                    } else if (ppInnerValue[0].equals("COUNTRY") && tempppCountry != null && !tempppCountry.isEmpty()) {
                        // Country is a "~"-separated list of numeric ids; a non-numeric id makes
                        // parseInt throw, and the catch below then leaves the stored string
                        // unchanged.
                        String[] countryCheck = tempppCountry.split("~");
                        ArrayList<Integer> countryList = new ArrayList();
                        for (String citizen : countryCheck) {
                            countryList.add(Integer.parseInt(citizen));
                        }
                        // The country list is written exactly as given, separators included.
                        newPPSearchId.append(tempppCountry);
                        // Country "0" alone forces state to "0", and "0" or "98" alone forces
                        // citizenship to "0"; "1~98" forces neither. These overrides affect only
                        // STATE or CITIZENSHIP pairs that come after COUNTRY in the string,
                        // because earlier pairs are already written.
                        if (countryList.size() == 1 && countryList.get(0) == 0) {
                            tempppState = "0";
                        }
                        if (countryList.size() == 1 && (countryList.get(0) == 0 || countryList.get(0) == 98)) {
                            tempppCitizenship = "0";
                        }

                    } else if (tempppCitizenship != null && !tempppCitizenship.isEmpty() && ppInnerValue[0].equals("CITIZENSHIP")) {
                        newPPSearchId.append(tempppCitizenship);
                    } else if (tempppdosham != null && !tempppdosham.isEmpty() && ppInnerValue[0].equals("MANGLIK")) {
                        newPPSearchId.append(tempppdosham);
                    } else if (tempppgothra != null && !tempppgothra.isEmpty() && ppInnerValue[0].equals("GOTHRA")) {
                        newPPSearchId.append(tempppgothra);
                    } else if (tempppEatingHabbits != null && !tempppEatingHabbits.isEmpty() && ppInnerValue[0].equals("EATINGHABITS")) {
                        newPPSearchId.append(tempppEatingHabbits);
                    } else if (tempppSmokingHabbits != null && !tempppSmokingHabbits.isEmpty() && ppInnerValue[0].equals("SMOKING")) {
                        newPPSearchId.append(tempppSmokingHabbits);
                    } else if (tempppDrinkingHabbits != null && !tempppDrinkingHabbits.isEmpty() && ppInnerValue[0].equals("DRINKING")) {
                        newPPSearchId.append(tempppDrinkingHabbits);
                    } else if (ppInnerValue[0].equals("AGEEND") && tempppEndAge != 0) {
                        newPPSearchId.append(tempppEndAge);
                    } else if (ppInnerValue[0].equals("HEIGHTSTART") && tempppStHeight != 0) {
                        newPPSearchId.append(tempppStHeight);
                    } else if (ppInnerValue[0].equals("HEIGHTEND") && tempppEndHeight != 0) {
                        newPPSearchId.append(tempppEndHeight);
                    } else if (tempppMartialStatus != null && !tempppMartialStatus.isEmpty() && ppInnerValue[0].equals("MARITALSTATUS")) {
                        newPPSearchId.append(tempppMartialStatus);
                    } else if (ppInnerValue[0].equals("RELIGION") && tempppReligion >= 0) {
                        newPPSearchId.append(tempppReligion);
                    } else if (tempppMotherTongue != null && !tempppMotherTongue.isEmpty() && ppInnerValue[0].equals("MOTHERTONGUE")) {
                        newPPSearchId.append(tempppMotherTongue);
                    } else if (tempppCaste != null && !tempppCaste.isEmpty() && ppInnerValue[0].equals("CASTE")) {
                        newPPSearchId.append(tempppCaste);
                    } else if (tempppSubCaste != null && !tempppSubCaste.isEmpty() && ppInnerValue[0].equals("SUBCASTE")) {
                        newPPSearchId.append(tempppSubCaste);
                    } else if (tempppEducationId != null && !tempppEducationId.isEmpty() && (ppInnerValue[0].equals("EDUCATIONID"))) {
                        newPPSearchId.append(tempppEducationId);
                    } else if (tempppEmployedIn != null && !tempppEmployedIn.isEmpty() && (ppInnerValue[0].equals("EMPLOYEDIN") || ppInnerValue[0].equals("EMPLOYIN"))) {
                        newPPSearchId.append(tempppEmployedIn);
                    } else if (ppInnerValue[0].equals("STATE") && tempppState != null) {
                        newPPSearchId.append(tempppState);
                    } else if (ppInnerValue[0].equals("ANCESTRALSTATE") && tempppAncestral != null) {
                        newPPSearchId.append(tempppAncestral);
                    } else if (ppInnerValue.length >= 2 && ppInnerValue[1] != null) {
                        newPPSearchId.append(ppInnerValue[1]);
                    }
                    ppseperator = "^";
                }

                // The replace runs over the whole string, so "EMPLOYEDIN=2" becomes "EMPLOYIN=2",
                // and so would any value containing that text.
                AppState.getInstance().Member_PP_Temp_Url = newPPSearchId.toString().replace("EMPLOYEDIN", "EMPLOYIN");// Updated New Partner Pref
            }
        } catch (Exception e) {
        }

    }
}
