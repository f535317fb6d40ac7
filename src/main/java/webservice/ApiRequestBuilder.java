/*
 * Turns app state and caller input into string key/value request parameters for web-service calls.
 * The constructor fills default credentials and a cached device detail on the shared AppState
 * singleton. buildRequestParams then reads that device detail into a common block and adds fields
 * chosen by service name. Those fields come from AppState, from static registration fields on
 * EasingConstants and class a, and from the caller's data array. The static buildViewedDataParams
 * builds a separate set from a cached viewed profile. Both builders log any exception and return
 * null, so callers must treat null as "no request".
 */
package webservice;

import android.os.Build;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ConstantsNew;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.model.api.entity.INAPPINFO;

import storage.PreferenceStore;

import java.net.URLEncoder;

/**
 * Final and stateless apart from sdkVersion; everything else it sends is read from singletons at
 * call time, so two builds a moment apart can differ.
 */
public final class ApiRequestBuilder {

    /**
     * Captured once per instance when it is constructed and sent as DOS by buildRequestParams.
     */
    public final int sdkVersion = Build.VERSION.SDK_INT;



    // Falls back to the default API credentials and caches the encoded device id.
    public ApiRequestBuilder() {
        // Both credentials are replaced when either one is null, so a half-set pair never
        // survives.
        if (AppState.getInstance().UserName == null || AppState.getInstance().Password == null) {
            AppState.getInstance().UserName = "appsadmin";
            AppState.getInstance().Password = "YOUR_API_PASSWORD";
        }

        // The device detail is computed only when absent or empty, so later instances reuse the
        // value stored on AppState instead of recomputing it; any exception here is not caught and
        // would escape the constructor.
        if (AppState.getInstance().DeviceDetail == null || AppState.getInstance().DeviceDetail.equals("")) {
            AppState.getInstance().DeviceDetail = Config.getInstance().bmUrlEncode(Config.getInstance().getDeviceId(BmAppstate.getInstance().getContext()).toString());
        }
    }

    /**
     * Static, so it does not need the constructor's defaults; it reads only the first entry cached
     * under viewid and adds the member's identity fields, returning null when that entry is null
     * or when any step throws.
     */
    public static androidx.collection.a buildViewedDataParams(String viewid) {
        try {
            int cmcflag, phtavl, timeCreated, status, uage, ageflag, viewflag;
            String name, height, thumbImg, photoprot;
            // If the cache has nothing usable for viewid, the chained calls throw and the catch
            // below turns that into a null result, the same as the else branch.
            if (AppState.getInstance().ViewdDataCont.get(viewid).get(0) != null) {
                viewflag=((INAPPINFO) AppState.getInstance().ViewdDataCont.get(viewid).get(0)).getVIEWFLAG();
                ageflag=((INAPPINFO) AppState.getInstance().ViewdDataCont.get(viewid).get(0)).getAGEFLAG();
                name=((INAPPINFO) AppState.getInstance().ViewdDataCont.get(viewid).get(0)).getNAME();
                uage=((INAPPINFO) AppState.getInstance().ViewdDataCont.get(viewid).get(0)).getUAGE();
                height=((INAPPINFO) AppState.getInstance().ViewdDataCont.get(viewid).get(0)).getHEIGHT();
                status=((INAPPINFO) AppState.getInstance().ViewdDataCont.get(viewid).get(0)).getSTATUS();
                thumbImg=((INAPPINFO) AppState.getInstance().ViewdDataCont.get(viewid).get(0)).getTHUMBIMGS();
                photoprot=((INAPPINFO) AppState.getInstance().ViewdDataCont.get(viewid).get(0)).getPHOTOPROT();
                timeCreated=((INAPPINFO) AppState.getInstance().ViewdDataCont.get(viewid).get(0)).getTIMECREATED();
                phtavl=((INAPPINFO) AppState.getInstance().ViewdDataCont.get(viewid).get(0)).getPHOTOAVL();
                cmcflag=((INAPPINFO) AppState.getInstance().ViewdDataCont.get(viewid).get(0)).getCMCFLAG();
                // Built only after every getter has succeeded, so a failure part-way never yields
                // a half-filled collection.
                androidx.collection.a<String, String> urlParams = new androidx.collection.a<>();
                //Viewed user data
                urlParams.put("VIEWFLAG", viewflag + "");
                urlParams.put("AGEFLAG", ageflag + "");
                // Concatenating with "" turns a null name or height into the text "null" rather
                // than failing; THUMBIMGS and PHOTOPROT below are put without this, so a null
                // value is passed through as is.
                urlParams.put("NAME", name + "");
                urlParams.put("UAGE", uage + "");
                urlParams.put("HEIGHT", height + "");
                urlParams.put("STATUS", status + "");
                urlParams.put("THUMBIMGS", thumbImg);
                urlParams.put("PHOTOPROT", photoprot);
                urlParams.put("TIMECREATED", timeCreated + "");
                urlParams.put("PHOTOAVL", phtavl + "");
                urlParams.put("CMCFLAG", cmcflag + "");
                // VIEWEDID echoes the lookup key so the request names the same profile the cached
                // fields came from.
                urlParams.put("VIEWEDID", viewid);

                // The fields from here on describe the logged-in member rather than the viewed
                // profile; ENCID is derived from the same member id through
                // ApiParamBuilder.encodeId.
                urlParams.put("APPTYPE", String.valueOf(Constants.APPTYPE));
                urlParams.put("ID", AppState.getInstance().getMemberMatriID());
                urlParams.put("ENCID", ApiParamBuilder.encodeId(AppState.getInstance().getMemberMatriID()));
                urlParams.put("TOKENID", AppState.getInstance().getMemberTokenID());
                urlParams.put("LOGINGEN", AppState.getInstance().getMemberGender());
                urlParams.put("APPVERSION", String.valueOf(Constants.APPVERSION));
                urlParams.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
                return urlParams;
            } else {
                return null;
            }
        } catch (Exception e) {
            // Any failure, including a failed cast of the cached entry to INAPPINFO, is logged and
            // reported as null instead of being thrown to the caller.
            ExceptionTrack.getInstance().TrackLog(e);
            return null;
        }
    }

    /**
     * Selects the fields by the exact, case-sensitive service name; the data array is read by
     * position and its required length depends on the case, and a null or unknown name, a
     * too-short array or an encoding failure all end in a logged null.
     */
    public final androidx.collection.a<String, String> buildRequestParams(String webservice, String[] data) {

        try {
            // The common block below is added before the switch for every known service, so each
            // case only adds or adjusts its own keys.
            androidx.collection.a<String, String> urlParams = new androidx.collection.a<>();
            urlParams.put("OUTPUTTYPE", String.valueOf(2));
            urlParams.put("APPTYPE", String.valueOf(Constants.APPTYPE));
            urlParams.put("APPVERSION", String.valueOf(Constants.APPVERSION));
            urlParams.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
            urlParams.put("BLOCKFLAG", "1");
            urlParams.put("IGNOREFLAG", "1");
            // Reads the device detail the constructor stored on AppState; the requestupdate case
            // removes it again.
            urlParams.put("DEVICEDET", AppState.getInstance().DeviceDetail);
            // The wall-clock time in milliseconds at the moment of building, so each request
            // carries a fresh value.
            urlParams.put("USERTIMEDET", String.valueOf(System.currentTimeMillis()));
            urlParams.put("DOS", String.valueOf(sdkVersion));
            urlParams.put("lang", "en");
            // Switching on a String throws NullPointerException when webservice is null, which the
            // catch turns into a null result.
            switch (webservice) {
                case "RegistrationFirst":
                    // Side effect: the registration name is also copied into AppState, even when
                    // the build later fails.
                    AppState.getInstance().regName = ImageZoom.easing.EasingConstants.name;
                    // REGISTERID is added only for a non-empty registration id; the same check is
                    // repeated in several cases below.
                    if (AppState.getInstance().getRegId() != null && AppState.getInstance().getRegId().length() > 0) {
                        urlParams.put("REGISTERID", AppState.getInstance().getRegId());
                    }

                    // The store is initialized before it is read, and the stored unique id is sent
                    // only when it is present and not the text "0".
                    PreferenceStore.initialize();
                    String regUniqueId = (String) PreferenceStore.getValue("0",
                            "REG_UNIQUEID");
                    if (regUniqueId != null && !regUniqueId.equals("0")) {
                        urlParams.put("RegVAL", regUniqueId);
                    }

                    urlParams.put("ByWhom", String.valueOf(ImageZoom.easing.EasingConstants.byWhom));
                    urlParams.put("NAME", String.valueOf(ImageZoom.easing.EasingConstants.name));
                    urlParams.put("AGE", String.valueOf(ImageZoom.easing.EasingConstants.age));
                    urlParams.put("DOBDAY", String.valueOf(ImageZoom.easing.EasingConstants.dobDay));
                    urlParams.put("DOBMONTH", String.valueOf(ImageZoom.easing.EasingConstants.dobMonth));
                    urlParams.put("DOBYEAR", String.valueOf(ImageZoom.easing.EasingConstants.dobYear));
                    urlParams.put("GENDER", String.valueOf(ImageZoom.easing.EasingConstants.gender));
                    urlParams.put("RELIGION", String.valueOf(ImageZoom.easing.EasingConstants.religion));
                    urlParams.put("MOTHERTONGUE", String.valueOf(ImageZoom.easing.EasingConstants.motherTongue));
                    urlParams.put("M_COUNTRYCODE", String.valueOf(ImageZoom.easing.EasingConstants.mobileCountryCode));
                    // The mobile number, email and password are each passed through
                    // encryptmymobilenumber with an empty second argument and then URL-encoded as
                    // UTF-8; an encoding failure falls into the catch.
                    urlParams.put("MOBILENO", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(ImageZoom.easing.EasingConstants.mobileNo, ""), "UTF-8"));
                    urlParams.put("EMAIL", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(ImageZoom.easing.EasingConstants.email, ""), "UTF-8"));
                    urlParams.put("PASSWD1", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(ImageZoom.easing.EasingConstants.password, ""), "UTF-8"));
                    urlParams.put("SOURCE", String.valueOf(ImageZoom.easing.EasingConstants.campaignType));
                    // PAGE1 tells the step apart: 1 here, 2 in the partial registration case.
                    urlParams.put("PAGE1", "1");
                    urlParams.put("OUTPUTTYPE", String.valueOf(2));
                    break;

                case "RegistrationPartial":
                    // Partial registration resends the first-step fields and adds caste, country
                    // and family details, mixing values from EasingConstants with static fields of
                    // class a.
                    if (AppState.getInstance().getRegId() != null && AppState.getInstance().getRegId().length() > 0) {
                        urlParams.put("REGISTERID", AppState.getInstance().getRegId());
                    }
                    urlParams.put("ByWhom", String.valueOf(ImageZoom.easing.EasingConstants.byWhom));
                    urlParams.put("NAME", String.valueOf(ImageZoom.easing.EasingConstants.name));
                    urlParams.put("AGE", String.valueOf(ImageZoom.easing.EasingConstants.age));
                    urlParams.put("DOBDAY", String.valueOf(ImageZoom.easing.EasingConstants.dobDay));
                    urlParams.put("DOBMONTH", String.valueOf(ImageZoom.easing.EasingConstants.dobMonth));
                    urlParams.put("DOBYEAR", String.valueOf(ImageZoom.easing.EasingConstants.dobYear));
                    urlParams.put("GENDER", String.valueOf(ImageZoom.easing.EasingConstants.gender));
                    urlParams.put("RELIGION", String.valueOf(ImageZoom.easing.EasingConstants.religion));
                    urlParams.put("MOTHERTONGUE", String.valueOf(ImageZoom.easing.EasingConstants.motherTongue));
                    urlParams.put("CASTE_NORMAL", String.valueOf(ImageZoom.easing.EasingConstants.casteId));
                    urlParams.put("CASTE_FREETEXT", ImageZoom.easing.EasingConstants.casteFreeText);
                    urlParams.put("COUNTRY", String.valueOf(ImageZoom.easing.EasingConstants.country));
                    urlParams.put("M_COUNTRYCODE", String.valueOf(ImageZoom.easing.EasingConstants.mobileCountryCode));
                    urlParams.put("MOBILENO", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(ImageZoom.easing.EasingConstants.mobileNo, ""), "UTF-8"));
                    urlParams.put("EMAIL", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(ImageZoom.easing.EasingConstants.email, ""), "UTF-8"));
                    urlParams.put("PASSWD1", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(ImageZoom.easing.EasingConstants.password, ""), "UTF-8"));
                    // These values are read from static fields of class a as they stand at call
                    // time, so whatever earlier screens stored there is what gets sent.
                    urlParams.put("CITIZENSHIP", String.valueOf(com.payu.socketverification.util.a.h0));
                    urlParams.put("MARITAL_STATUS", String.valueOf(com.payu.socketverification.util.a.X_2));
                    urlParams.put("NOOFCHILDREN", String.valueOf(com.payu.socketverification.util.a.Y));
                    urlParams.put("SAMECASTE", String.valueOf(com.payu.socketverification.util.a.d0));
                    urlParams.put("CHILDLIVINGWITHME", String.valueOf(com.payu.socketverification.util.a.b0));
                    urlParams.put("GOTHRA", String.valueOf(com.payu.socketverification.util.a.f0));
                    urlParams.put("SUBCASTE", String.valueOf(com.payu.socketverification.util.a.e0));
                    urlParams.put("REGRESIDENTSTATUS", String.valueOf(ImageZoom.easing.EasingConstants.residentStatus));
                    urlParams.put("SUBCASTEID", String.valueOf(com.payu.socketverification.util.a.E0));
                    urlParams.put("GOTHRAID", String.valueOf(com.payu.socketverification.util.a.g0));
                    urlParams.put("RegVAL", String.valueOf(com.payu.socketverification.util.a.J0));
                    urlParams.put("SOURCE", String.valueOf(ImageZoom.easing.EasingConstants.campaignType));
                    // OUTPUTTYPE is put again with the same value 2 already set in the common
                    // block.
                    urlParams.put("PAGE1", String.valueOf(2));
                    urlParams.put("OUTPUTTYPE", String.valueOf(2));
                    urlParams.put("Manglik", String.valueOf(com.payu.socketverification.util.a.C0));
                    urlParams.put("DOSHAM", String.valueOf(com.payu.socketverification.util.a.D0));
                    urlParams.put("residingstateval", String.valueOf(com.payu.socketverification.util.a.G0));
                    urlParams.put("residingcityval", String.valueOf(com.payu.socketverification.util.a.H0));
                    urlParams.put("ResidingCityId", String.valueOf(com.payu.socketverification.util.a.K0));

                    break;

                case "RegistrationComplete":
                    if (AppState.getInstance().getRegId() != null && AppState.getInstance().getRegId().length() > 0) {
                        urlParams.put("REGISTERID", AppState.getInstance().getRegId());
                    }
                    // The complete-registration case mostly uses mixed-case keys, unlike the
                    // upper-case keys of the two earlier steps, and takes most values from static
                    // fields of class a.
                    urlParams.put("ByWhom", String.valueOf(ImageZoom.easing.EasingConstants.byWhom));
                    urlParams.put("Name", String.valueOf(com.payu.socketverification.util.a.N));
                    urlParams.put("DobDay", String.valueOf(com.payu.socketverification.util.a.O));
                    urlParams.put("DobMonth", String.valueOf(com.payu.socketverification.util.a.P));
                    urlParams.put("DobYear", String.valueOf(com.payu.socketverification.util.a.Q));
                    urlParams.put("Gender", String.valueOf(com.payu.socketverification.util.a.R));
                    urlParams.put("Age", String.valueOf(com.payu.socketverification.util.a.S));
                    urlParams.put("MaritalStatus", String.valueOf(com.payu.socketverification.util.a.X_2));
                    urlParams.put("NoOfChildren", String.valueOf(com.payu.socketverification.util.a.Z));
                    urlParams.put("Language", String.valueOf(com.payu.socketverification.util.a.a0));
                    urlParams.put("ChildrenLivingStatus",
                            String.valueOf(com.payu.socketverification.util.a.b0));
                    urlParams.put("Religion", String.valueOf(com.payu.socketverification.util.a.T));
                    urlParams.put("Caste", String.valueOf(com.payu.socketverification.util.a.W));
                    urlParams.put("CasteOthers", String.valueOf(com.payu.socketverification.util.a.c0));
                    urlParams.put("CasteNoBar", String.valueOf(com.payu.socketverification.util.a.d0));
                    urlParams.put("SubCaste", String.valueOf(com.payu.socketverification.util.a.e0));
                    urlParams.put("Gothra", String.valueOf(com.payu.socketverification.util.a.f0));
                    urlParams.put("gothramid", String.valueOf(com.payu.socketverification.util.a.g0));
                    urlParams.put("MotherTongue", String.valueOf(com.payu.socketverification.util.a.U));
                    urlParams.put("Citizenship", String.valueOf(com.payu.socketverification.util.a.h0));
                    urlParams.put("CountrySelected", String.valueOf(com.payu.socketverification.util.a.V));
                    urlParams.put("ResidentStatus", String.valueOf(com.payu.socketverification.util.a.i0));
                    urlParams.put("OccupationCategory", String.valueOf(com.payu.socketverification.util.a.z0));
                    urlParams.put("IncomeCurrency", String.valueOf(com.payu.socketverification.util.a.A0));
                    urlParams.put("income_inr", "");
                    // Manglik is put here and again further down with the same source, so both
                    // puts carry one value.
                    urlParams.put("Manglik", String.valueOf(com.payu.socketverification.util.a.C0));
                    urlParams.put("DOSHAM", String.valueOf(com.payu.socketverification.util.a.D0));
                    urlParams.put("Password", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(ImageZoom.easing.EasingConstants.password, ""), "UTF-8"));
                    urlParams.put("Email", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(ImageZoom.easing.EasingConstants.email, ""), "UTF-8"));
                    urlParams.put("CountryCode", String.valueOf(com.payu.socketverification.util.a.k0));
                    urlParams.put("MobileNo", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(ImageZoom.easing.EasingConstants.mobileNo, ""), "UTF-8"));
                    urlParams.put("FamilyValue", String.valueOf(com.payu.socketverification.util.a.l0));
                    urlParams.put("FamilyType", String.valueOf(com.payu.socketverification.util.a.m0));
                    urlParams.put("FamilyStatus", String.valueOf(com.payu.socketverification.util.a.n0));
                    urlParams.put("NETWORTH", String.valueOf(com.payu.socketverification.util.a.o0));
                    urlParams.put("ANCESTRALSTATE", String.valueOf(com.payu.socketverification.util.a.p0));
                    urlParams.put("ANCESTRALORIGIN",
                            String.valueOf(com.payu.socketverification.util.a.q0));
                    urlParams.put("FEET", String.valueOf(com.payu.socketverification.util.a.r0));
                    urlParams.put("CMS", "");
                    // Several keys in this case are sent with fixed values such as 0 or an empty
                    // string rather than user input.
                    urlParams.put("WeightKgs", String.valueOf(0));
                    urlParams.put("WeightLbs", String.valueOf(0));
                    urlParams.put("BodyType", String.valueOf(0));
                    urlParams.put("Complexion", String.valueOf(0));
                    urlParams.put("PhysicalStatus",
                            String.valueOf(com.payu.socketverification.util.a.t0));
                    urlParams.put("EDUCATION", String.valueOf(com.payu.socketverification.util.a.u0));
                    urlParams.put("OTHEREDUCATION", String.valueOf(com.payu.socketverification.util.a.v0));
                    urlParams.put("othereducationindetavail",
                            String.valueOf(com.payu.socketverification.util.a.w0));
                    urlParams.put("ADDITIONALEDUCATION", "");
                    urlParams.put("OCCUPATION", String.valueOf(com.payu.socketverification.util.a.x0));
                    urlParams.put("OCCUPATIONCATEGORY",
                            String.valueOf(com.payu.socketverification.util.a.z0));
                    // income_inr and the occupation category are each sent twice, the category
                    // under two differently cased keys with the same source.
                    urlParams.put("income_inr", "");
                    urlParams.put("INCOMETYPE", String.valueOf(0));
                    urlParams.put("AnnualIncome", String.valueOf(com.payu.socketverification.util.a.B0));
                    urlParams.put("EatingHabits", String.valueOf(0));
                    urlParams.put("DrinkingHabits", String.valueOf(0));
                    urlParams.put("SmokingHabits", String.valueOf(0));
                    urlParams.put("SUDDHAJADHAGAMON", String.valueOf(0));
                    urlParams.put("Manglik", String.valueOf(com.payu.socketverification.util.a.C0));
                    urlParams.put("Star", String.valueOf(0));
                    urlParams.put("Raasi", String.valueOf(0));
                    urlParams.put("SubCasteId", String.valueOf(com.payu.socketverification.util.a.E0));
                    urlParams.put("RESIDINGSTATE_TXT",
                            String.valueOf(com.payu.socketverification.util.a.F0));
                    urlParams.put("residingstateval", String.valueOf(com.payu.socketverification.util.a.G0));
                    urlParams.put("residingcityval", String.valueOf(com.payu.socketverification.util.a.H0));
                    urlParams.put("descdet", String.valueOf(com.payu.socketverification.util.a.I0));
                    urlParams.put("rregid", String.valueOf(com.payu.socketverification.util.a.J0));
                    urlParams.put("residingareaval", "");
                    urlParams.put("residingdistrictval", "");
                    urlParams.put("ResidingCityId", String.valueOf(com.payu.socketverification.util.a.K0));
                    urlParams.put("IpAddress", "192.168.3.204");
                    urlParams.put("Status", String.valueOf(1));
                    urlParams.put("PhoneCountryCode", String.valueOf(0));
                    urlParams.put("AreaCode", String.valueOf(0));
                    urlParams.put("PhoneNo", String.valueOf(0));
                    urlParams.put("prdomain", String.valueOf(1));
                    urlParams.put("randno", String.valueOf(606073742));
                    urlParams.put("campaign", String.valueOf(com.payu.socketverification.util.a.N0));
                    urlParams.put("PERSONALITYVALUE", String.valueOf(com.payu.socketverification.util.a.O0));
                    urlParams.put("HOBBIESVALUE", String.valueOf(com.payu.socketverification.util.a.P0));
                    urlParams.put("PERSONALARR", String.valueOf(com.payu.socketverification.util.a.Q0));
                    urlParams.put("OUTPUTTYPE", String.valueOf(2));
                    // revamp_enabled is added only for this case.
                    urlParams.put("revamp_enabled", "1");
                    break;

                case "REGISTRATION_COMPLETE_PUSH_NOTI":
                    // Needs at least two entries in data: registration id and mother tongue; a
                    // third entry switches on SMSPRCASE and is sent as REGIDENC. For example,
                    // {"R1","7"} yields REGID R1 and MOTHERTONGUE 7 with no SMS fields.
                    urlParams.put("REGID", data[0]);
                    urlParams.put("OUTPUTTYPE", String.valueOf(2));
                    urlParams.put("MOTHERTONGUE", data[1]);
                    if (data.length > 2) {
                        urlParams.put("SMSPRCASE", "1");
                        urlParams.put("REGIDENC", data[2]);
                    }
                    break;

                case "requestupdate":
                    // This case asks the collection to remove the device detail put by the common
                    // block, then identifies the member by MATRIID instead of ID.
                    urlParams.remove("DEVICEDET");
                    urlParams.put("OUTPUTTYPE", String.valueOf(2));
                    urlParams.put("MATRIID", AppState.getInstance().getMemberMatriID());
                    urlParams.put("ENCID", ApiParamBuilder.encodeId(AppState.getInstance().getMemberMatriID()));
                    urlParams.put("TOKENID", AppState.getInstance().getMemberTokenID());
                    urlParams.put("EDITFORM", String.valueOf(15));
                    // data[0] picks the edit section: "1" to "5" map to index 0 to 4; any other
                    // value leaves index at -1, so no section fields are added but the request is
                    // still returned.
                    int index = -1;
                    switch (data[0]) {
                        case "1":
                            index = 0;
                            break;
                        case "2":
                            index = 1;
                            break;
                        case "3":
                            index = 2;
                            break;
                        case "4":
                            index = 3;
                            break;
                        case "5":
                            index = 4;
                            break;
                    }

                    // Each section reads a different number of data entries: 4, 3, 5, 2 and 12 for
                    // index 0 to 4; a shorter array throws and ends in a logged null.
                    switch (index) {
                        case 0:
                            // The habit fields are put without an empty check, unlike the optional
                            // fields in the next sections.
                            urlParams.put("memeatingval", data[1]);
                            urlParams.put("memdrinkingval", data[2]);
                            urlParams.put("memsmokingval", data[3]);
                            break;
                        case 1:
                            // Empty or null entries are skipped, so data = {"2","Doctor",""} sends
                            // fatherocc = Doctor and no motherocc, plus NEWDROPSTATUS = 1.
                            if (data[1] != null && !data[1].isEmpty()) {
                                urlParams.put("fatherocc", data[1]);
                            }
                            if (data[2] != null && !data[2].isEmpty()) {
                                urlParams.put("motherocc", data[2]);
                            }
                            urlParams.put("NEWDROPSTATUS", "1");
                            break;
                        case 2:
                            if (data[1] != null && !data[1].isEmpty()) {
                                urlParams.put("brothers", data[1]);
                            }
                            if (data[2] != null && !data[2].isEmpty()) {
                                urlParams.put("brothersmarried", data[2]);
                            }
                            if (data[3] != null && !data[3].isEmpty()) {
                                urlParams.put("sisters", data[3]);
                            }
                            if (data[4] != null && !data[4].isEmpty()) {
                                urlParams.put("sistersmarried", data[4]);
                            }
                            break;
                        case 3:
                            if (data[1] != null && !data[1].isEmpty()) {
                                urlParams.put("familydesc", data[1]);
                            }
                            break;
                        case 4:
                            // The interests section sends twelve entries in a fixed order from
                            // data[1] to data[11].
                            urlParams.put("hobbies", data[1]);
                            urlParams.put("interest", data[2]);
                            urlParams.put("music", data[3]);
                            urlParams.put("read", data[4]);
                            urlParams.put("movie", data[5]);
                            urlParams.put("sports", data[6]);
                            urlParams.put("food", data[7]);
                            urlParams.put("dress", data[8]);
                            // This reuses the lang key already set to "en" in the common block,
                            // now with data[9].
                            urlParams.put("lang", data[9]);
                            urlParams.put("type", data[10]);
                            // EDITFORM was set to 15 above and is put again here with data[11].
                            urlParams.put("EDITFORM", data[11]);
                            break;
                    }
                    // PID is added only when the stored requested member id is not empty; it
                    // applies to every section, including index -1.
                    if (!ConstantsNew.Companion.getREQMATRIID().equalsIgnoreCase("")) {
                        urlParams.put("PID", ConstantsNew.Companion.getREQMATRIID());
                    }
                    break;

                case "NOTIFICATION_SETTINGS_ALL":
                    // The three notification cases share one shape: optional registration id,
                    // member identity and gender; only the two action cases add data[0] as
                    // NOTIFIYDET.
                    if (AppState.getInstance().getRegId() != null && AppState.getInstance().getRegId().length() > 0) {
                        urlParams.put("REGISTERID", AppState.getInstance().getRegId());
                    }
                    urlParams.put("ID", AppState.getInstance().getMemberMatriID());
                    urlParams.put("ENCID", ApiParamBuilder.encodeId(AppState.getInstance().getMemberMatriID()));
                    urlParams.put("TOKENID", AppState.getInstance().getMemberTokenID());
                    urlParams.put("GENDER", AppState.getInstance().getMemberGender());
                    break;

                case "NOTIFICATION_SETTINGS_ACTION":
                    if (AppState.getInstance().getRegId() != null && AppState.getInstance().getRegId().length() > 0) {
                        urlParams.put("REGISTERID", AppState.getInstance().getRegId());
                    }
                    urlParams.put("ID", AppState.getInstance().getMemberMatriID());
                    urlParams.put("ENCID", ApiParamBuilder.encodeId(AppState.getInstance().getMemberMatriID()));
                    urlParams.put("TOKENID", AppState.getInstance().getMemberTokenID());
                    urlParams.put("NOTIFIYDET", data[0]);
                    urlParams.put("GENDER", AppState.getInstance().getMemberGender());
                    break;

                case "NOTIFICATION_EIPM_ACTION":
                    if (AppState.getInstance().getRegId() != null && AppState.getInstance().getRegId().length() > 0) {
                        urlParams.put("REGISTERID", AppState.getInstance().getRegId());
                    }
                    urlParams.put("ID", AppState.getInstance().getMemberMatriID());
                    urlParams.put("ENCID", ApiParamBuilder.encodeId(AppState.getInstance().getMemberMatriID()));
                    urlParams.put("TOKENID", AppState.getInstance().getMemberTokenID());
                    urlParams.put("NOTIFIYDET", data[0]);
                    urlParams.put("GENDER", AppState.getInstance().getMemberGender());
                    break;

                // Both labels fall through to the same body, which sends the viewed profile id
                // from data[0] with the member identity.
                case "GET_FB_INFO":
                case "SOCIALBADGE_AVAILABLE":
                    urlParams.put("ID", AppState.getInstance().getMemberMatriID());
                    urlParams.put("VIEWEDID", data[0]);
                    urlParams.put("ENCID", ApiParamBuilder.encodeId(AppState.getInstance().getMemberMatriID()));
                    urlParams.put("TOKENID", AppState.getInstance().getMemberTokenID());
                    break;

                // Expects data[0] to be the access token and data[1] the id, in that order.
                case "SocialBadge":
                    urlParams.put("ID", AppState.getInstance().getMemberMatriID());
                    urlParams.put("ENCID", ApiParamBuilder.encodeId(AppState.getInstance().getMemberMatriID()));
                    urlParams.put("TOKENID", AppState.getInstance().getMemberTokenID());
                    urlParams.put("FBACCESSTOKEN", data[0]);
                    urlParams.put("FBID", data[1]);
                    break;

                case "REWARDS_DETAIL":
                    // Unlike most cases, a null or empty data array is allowed here; only the
                    // identity fields at the end are then sent.
                    if (data != null && data.length > 0) {
                        if (data[0] != null && !data[0].equals("")) {
                            urlParams.put("UPGRADEREWARDID", data[0]);
                            // The reward token joins the member id and data[0] with "##" before
                            // encryption and URL encoding; for member M1 and reward 42 the plain
                            // text is M1##42.
                            String rewardtoken = (AppState.getInstance().getMemberMatriID() + "##" + data[0]);
                            urlParams.put("REWARDTOKEN", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(rewardtoken, ""), "UTF-8"));
                        }
                        // data[1] is sent as UPSELID only when it is neither empty nor "0", so "0"
                        // counts as "no upsell".
                        if (data[1] != null && !data[1].equals("") && !data[1].equals("0")) {
                            urlParams.put("UPSELID", data[1]);
                        }
                        // The sub-id is optional and read only when a third entry exists.
                        if (data.length > 2 && (data[2] != null && !data[2].equals(""))) {
                            urlParams.put("REWARDSUBID", data[2]);
                        }
                    }
                    // The identity fields are added after the optional reward fields, whether or
                    // not any of them were present.
                    urlParams.put("ID", AppState.getInstance().getMemberMatriID());
                    urlParams.put("ENCID", ApiParamBuilder.encodeId(AppState.getInstance().getMemberMatriID()));
                    urlParams.put("TOKENID", AppState.getInstance().getMemberTokenID());
                    break;

                case "PROFILECONTACTINFO":
                    urlParams.put("ID", AppState.getInstance().getMemberMatriID());
                    urlParams.put("ENCID", ApiParamBuilder.encodeId(AppState.getInstance().getMemberMatriID()));
                    urlParams.put("TOKENID", AppState.getInstance().getMemberTokenID());
                    break;

                case "EnableWhatsappNotification":
                    // The consent flag, source type and status are fixed values; only data[1]
                    // comes from the caller, and the member id goes under the mixed-case key
                    // Matriid.
                    urlParams.put("Consent", "Y");
                    urlParams.put("sourcetype", "2");
                    urlParams.put("status", "0");
                    urlParams.put("Consentgivenfor", data[1]);
                    urlParams.put("Matriid", AppState.getInstance().getMemberMatriID());
                    break;

                case "Registerwhatsapp":
                    // Expects four entries: existing mobile number and country code, then new
                    // mobile number and country code.
                    urlParams.put("ID", AppState.getInstance().getMemberMatriID());
                    urlParams.put("EXISTINGMOBILENO", data[0]);
                    urlParams.put("EXISTINGCOUNTRYCODE", data[1]);
                    urlParams.put("NEWMOBILENO", data[2]);
                    urlParams.put("NEWCOUNTRYCODE", data[3]);
                    urlParams.put("Mobile", "Ionic");
                    break;

                case "ResendPinWhatsapp":
                    // Expects mobile number, country code and PIN in data[0] to data[2].
                    urlParams.put("ID", AppState.getInstance().getMemberMatriID());
                    urlParams.put("MOBILENO", data[0]);
                    urlParams.put("COUNTRYCODE", data[1]);
                    urlParams.put("PINNO", data[2]);
                    break;

                case "VerifyWhatsappOTP":
                    // The member id goes under MEMBERID here, not ID as in the neighbouring cases.
                    urlParams.put("MEMBERID", AppState.getInstance().getMemberMatriID());
                    urlParams.put("MOBILENO", data[0]);
                    urlParams.put("PINNO", data[1]);
                    break;

                case "IdentityBadgeRead":
                    // Like the contact-info case, this sends only the member identity on top of
                    // the common block.
                    urlParams.put("ID", AppState.getInstance().getMemberMatriID());
                    urlParams.put("ENCID", ApiParamBuilder.encodeId(AppState.getInstance().getMemberMatriID()));
                    urlParams.put("TOKENID", AppState.getInstance().getMemberTokenID());
                    break;

                default:
                    // An unrecognised service name discards the common block already built and
                    // returns null.
                    return null;
            }
            return urlParams;

        } catch (Exception e) {
            // Every failure inside the builder is logged and reported to the caller as null.
            ExceptionTrack.getInstance().TrackLog(e);

            return null;
        }
    }
}
