/*
 * Runs the second registration page, which covers marital status, children, caste, subcaste,
 * gothra, dosham and place of residence. onViewCreated loads the country list, may restore a saved
 * partial registration from JSON, loads the caste list and then builds the spinners and prefilled
 * values. Tapping a list field opens a side picker through RegtwoAction. The picked item comes
 * back through FillSelectedVal_reg2 or FillUserMultiSelectVal, which switch on the loadType stored
 * in AppState and then re-run validatePartialRegistration up to the changed field. Submitting runs
 * a full validation, sends the partial registration, and onReceiveResult chains further requests
 * by request code before loading page three. Values are shared through static fields on
 * EasingConstants and other classes, the regContent controller bound to the layout, and the
 * choosedField and finalvalidate flags.
 */
package com.seldenor.registration;

import RetrofitBase.BmApiInterface;
import RetrofitBase.ResponseListener;
import RetrofitBase.ApiClient;
import RetrofitBase.BinaryImageJsonAdapter;
import ImageZoom.easing.EasingConstants;
import storage.PreferenceStore;
import webservice.ApiParamBuilder;
import webservice.ApiRequestBuilder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.workaround.u;
import androidx.compose.ui.geometry.e;
import androidx.databinding.DataBindingUtil;

import com.appsflyer.AppsFlyerLib;
import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.databinding.RegistrationSecondBinding;
import com.seldenor.editprof.ProfileComplete;
import com.seldenor.home.FeedBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import parser.RegistrationResponse;
import parser.ProfileDetailsResponse;
import parser.ReferenceDataResponse;
import parser.DynamicFilterResponse;
import parser.TrackingResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Listens to its four spinners and to every request it enqueues with mListener, so responses
 * arrive in onReceiveResult or onReceiveError tagged with the request code given to enqueue.
 */
public class RegistrationSecondfrag extends androidx.fragment.app.k implements AdapterView.OnItemSelectedListener, ResponseListener {

    /**
     * Passed with the error code to AnalyticsManager.sendErrorCode when the registration response
     * has RESPONSECODE 2.
     */
    private static final String TAG = LogBuilder.makeLogTag("RegistrationSecondfrag");
    /**
     * Copied from the saved profile's LANDINGPAGE, and the value 2 means saved data is being
     * restored. It is static, so it keeps its value across fragment instances until setPartialData
     * or a new caste pick (which sets it to 0) overwrites it. The subcaste response handler keeps
     * the prefilled subcaste text only while it is 2.
     */
    private static int LANDINGPAGE = 0;
    /**
     * Created with the fragment and used both for the 500 ms delayed network calls and for scroll
     * actions posted to run after the current layout pass.
     */
    private final android.os.Handler handler = new android.os.Handler();
    /**
     * Backing lists for the single-select pickers; RegtwoAction builds each one again every time
     * its picker opens, except casteArray, which is built by loadCasteRightpanelvalues and the
     * show-more branch.
     */
    private List<ArrayClass> casteArray, SubcasteArray, StateArray, CityArray, GothraArray;
    /**
     * Flat country list in which each group header is stored with key 505050 and is followed by
     * that group's countries; it is shared by the country and citizenship pickers and by the name
     * lookups.
     */
    private ArrayList<ArrayClass> countryarray;
    /**
     * Filled while the frequent group is read so that its entries can be merged into the "MORE
     * OPTIONS" group read after it.
     */
    private LinkedHashMap<String,String> countryFrequentArray;
    /**
     * Dosham codes chosen in the multi-select picker. check_domain_manglik uses it to pre-check
     * boxes, and validation requires it to be non-empty when the dosham answer is at position 1.
     */
    private ArrayList<Integer> MANGLIKSELECT;
    /**
     * Checkbox rows for the dosham picker, rebuilt by check_domain_manglik each time the picker
     * opens or the dosham answer changes.
     */
    private ArrayList<ChkBoxArrayClass> select_manglik_ArrayList;
    /**
     * Country codes for which a state picker is shown; setResidentialState, setResidentialCity and
     * the state check in validatePartialRegistration test membership in this list.
     */
    private List<Integer> array_find;
    /**
     * Used only for the helper lookups FindKeyinArray and FindValuesinArray.
     */
    private RegistrationActivity registeration_obj;
    /**
     * Saved partial-registration details parsed in setPartialData; stays null when no saved JSON
     * was given or parsing produced nothing, and every prefill path checks it together with
     * LANDINGPAGE.
     */
    private ProfileDetailsResponse parser;
    /**
     * JSON strings from the fragment arguments; setPartialData parses the first in the push/SMS
     * flow and the second when RegIncompletepage is 2.
     */
    private String regCompFrmPushNoti = null, RegiFrmIncmp = null;
    /**
     * prcase_screen is set to 2 in the push/SMS flow, so that the first valid submit sends one
     * analytics event and then resets it to 0.
     */
    private int RegIncompletepage = 0, prcase_screen = 0;
    /**
     * Prompt words inserted into the page's top promo and the location title; BGprpmptxt starts
     * from the "title_reg" argument and keeps it when the profile's BYWHOM code matches no case.
     */
    private String BGprpmptxt, locationprpmptxt;
    private Activity activity;
    /**
     * One dialog reference shared by every request. Each new request replaces it, and the response
     * handlers cancel whichever dialog is current.
     */
    private ProgressDialog progress;
    private RegistrationSecondBinding regtwobinnd;

    /**
     * View-model bound to the layout in onViewCreated. Its Mem* fields hold the displayed text and
     * its setters switch field visibility, which the isShown checks in validation depend on.
     */
    private final RegisterController regContent = new RegisterController();
    private final ResponseListener mListener = this;
    /**
     * Display text of the chosen subcaste; when it equals "Others", validation requires the
     * subcaste free text.
     */
    private String checkOtherSubcaste = "";
    /**
     * Forwarded to page three in the bundle once education and occupation data arrive.
     */
    private String about_txt;
    private ExceptionTrack exceptiontrack;
    /**
     * True only during a submit. It makes validatePartialRegistration report every error rather
     * than stop at the first one, and it lets the report helpers scroll to the top.
     */
    private boolean finalvalidate = false;
    /**
     * Name of the field just changed. validatePartialRegistration stops once it passes the check
     * for this field, so an edit reports errors only for that field and the fields above it.
     */
    private String choosedField = "";
    /**
     * Set when the user picks a country or state different from the current one, so that the next
     * picker opens by itself once; each flag is cleared when that automatic open happens.
     */
    private boolean stateclick = false,cityClick = false;
    /**
     * Start time taken just before the registration call, and the elapsed time sent as a timing
     * event when the response arrives.
     */
    private long loadingRegister_two_Secs = 0, loadingRegister_two_Start = 0;

    /**
     * Set only when a children-living radio is checked, by prefill or by the user, and required by
     * validation when the children count position is above 1.
     */
    private boolean children_living_check = false;

    /**
     * Restores caste-related statics from saved data, builds the four hint-first spinners, sets
     * prompts and default radio answers, and then prefills from the saved profile or, failing
     * that, from the mobile country code. It must run after setPartialData and
     * loadCasteRightpanelvalues, because it reads the parser, LANDINGPAGE and the religion they
     * set.
     */
    private void RegistrationPartialInitView() {

        // Saved caste details are restored only when a caste was saved. Otherwise casteId becomes
        // -1, which validatePartialRegistration treats as "no caste chosen" because it is below 0.
        if (LANDINGPAGE == 2 && parser != null) {

            // The subcaste, gothra, marital, children and residence values are copied only inside
            // this branch, so a saved profile without a caste restores none of them.
            if (parser.PROFILEDET.CASTE_NORMAL != 0) {
                EasingConstants.casteId = parser.PROFILEDET.CASTE_NORMAL;
                if (parser.PROFILEDET.CASTE_FREETEXT != null)
                    EasingConstants.casteFreeText = parser.PROFILEDET.CASTE_FREETEXT;
                if (parser.PROFILEDET.SUBCASTE != null)
                    com.payu.socketverification.util.a.e0 = parser.PROFILEDET.SUBCASTE;
                if (parser.PROFILEDET.SUBCASTEID != 0)
                    com.payu.socketverification.util.a.E0 = parser.PROFILEDET.SUBCASTEID;
                if (parser.PROFILEDET.REGRESIDENTSTATUS != 0)
                    EasingConstants.residentStatus = parser.PROFILEDET.REGRESIDENTSTATUS;
                if (parser.PROFILEDET.CITIZENSHIP != 0)
                    com.payu.socketverification.util.a.h0 = parser.PROFILEDET.CITIZENSHIP;
                if (parser.PROFILEDET.MARITAL_STATUS != 0)
                    com.payu.socketverification.util.a.X_2 = parser.PROFILEDET.MARITAL_STATUS;
                // A zero saved value is skipped, so the static keeps its previous value instead of
                // being set to the hint position.
                if (parser.PROFILEDET.NOOFCHILDREN != 0) {
                    com.payu.socketverification.util.a.Y = parser.PROFILEDET.NOOFCHILDREN;
                }
                if (parser.PROFILEDET.SAMECASTE != null) {
                    com.payu.socketverification.util.a.d0 = parser.PROFILEDET.SAMECASTE;
                }

                if (parser.PROFILEDET.CHILDLIVINGWITHME != null) {
                    com.payu.socketverification.util.a.b0 = parser.PROFILEDET.CHILDLIVINGWITHME;
                }

                if (parser.PROFILEDET.GOTHRA != null)
                    com.payu.socketverification.util.a.f0 = parser.PROFILEDET.GOTHRA;
                if (parser.PROFILEDET.GOTHRAID != 0)
                    com.payu.socketverification.util.a.g0 = parser.PROFILEDET.GOTHRAID;
            } else {
                EasingConstants.casteId = -1;
            }
        } else {
            EasingConstants.casteId = -1;
        }


        // prompts based on who is registering the profile
        if (LANDINGPAGE == 2 && parser != null) {
            // Picks the relation prompt and the about-me text for page three from the saved BYWHOM
            // code; codes not listed leave the argument values in place.
            switch (parser.PROFILEDET.BYWHOM) {
                case 1:
                    BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_you);
                    locationprpmptxt = parser.PROFILEDET.GENDER.equalsIgnoreCase("M") ? getResources().getString(R.string.reg_page_grooms) : getResources().getString(R.string.reg_page_brides);
                    about_txt = getResources().getString(R.string.registeration_frm_tv_text_description_new);
                    break;
                case 4:
                    BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_rel);
                    locationprpmptxt = parser.PROFILEDET.GENDER.equalsIgnoreCase("M") ? getResources().getString(R.string.reg_page_grooms) : getResources().getString(R.string.reg_page_brides);
                    about_txt = getResources().getString(R.string.registeration_frm_tv_about_relative_title);
                    break;
                case 5:
                    locationprpmptxt = parser.PROFILEDET.GENDER.equalsIgnoreCase("M") ? getResources().getString(R.string.reg_page_grooms) : getResources().getString(R.string.reg_page_brides);
                    BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_fri);
                    about_txt = getResources().getString(R.string.registeration_frm_tv_about_friend_title);
                    break;
                case 8:
                    locationprpmptxt = getResources().getString(R.string.reg_page_grooms);
                    BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_son);
                    about_txt = getResources().getString(R.string.registeration_frm_tv_about_son_title);
                    break;
                case 9:
                    locationprpmptxt = getResources().getString(R.string.reg_page_brides);
                    BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_dau);
                    about_txt = getResources().getString(R.string.registeration_frm_tv_about_daughter_title);
                    break;
                case 10:
                    locationprpmptxt = getResources().getString(R.string.reg_page_grooms);
                    BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_bro);
                    about_txt = getResources().getString(R.string.registeration_frm_tv_about_brother_title);
                    break;
                case 11:
                    locationprpmptxt = getResources().getString(R.string.reg_page_brides);
                    BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_sis);
                    about_txt = getResources().getString(R.string.registeration_frm_tv_about_sister_title);
                    break;
            }
        }

        // The dosham fields are enabled only for religion codes 1, 15, 16 and 5, and any stale
        // dosham error is cleared when they appear.
        regContent.setdosam(false);
        if (EasingConstants.religion == 1 || EasingConstants.religion == 15 || EasingConstants.religion == 16 || EasingConstants.religion == 5) {
            regContent.setdosam(true);
            RegistrationActivity regAct = (RegistrationActivity) activity;
            regAct.clearError(regtwobinnd.regEtDosham, regtwobinnd.errDoshamTxt);
        }

        // With no gender known, the generic bride/groom wording is used in the location title.
        if (EasingConstants.gender != null) {
            locationprpmptxt = EasingConstants.gender.equalsIgnoreCase("M") ? getResources().getString(R.string.reg_page_grooms) : getResources().getString(R.string.reg_page_brides);
        } else {
            locationprpmptxt = getResources().getString(R.string.reg_page_brides_grooms);
        }

        regtwobinnd.regToppromotwo.setText(Constants.fromAppHtml(getString(R.string.regtoppromo2, BGprpmptxt)));

        //for location details
        regtwobinnd.locationdet.locationtitle.setText(getString(R.string.reglocationtitle, locationprpmptxt));

        // The chosen position in this array is stored directly as the marital value in
        // onItemSelected, and setPreFilledValues selects the saved value as a position, so an
        // entry's index is its value.
        String[] martialStatus;
        if (e.V.equalsIgnoreCase("M")) {
            martialStatus = getResources().getStringArray(R.array.reg_martialstatus_male);
        } else {
            martialStatus = getResources().getStringArray(R.array.reg_martialstatus_female);
        }

        // Each adapter treats position 0 as a hint: the dropdown row is shown grey and cannot be
        // picked, while the other rows are black and share one text size.
        ArrayAdapter<CharSequence> adapter1 = new ArrayAdapter<CharSequence>(activity, R.layout.regspinner_style, martialStatus) {

            // Disable first position - Hint
            @Override
            public boolean isEnabled(int position) {
                // Returning false for position 0 stops the user from picking the hint from the
                // dropdown, so only the initial state or setSelection(0) leaves it chosen.
                return position != 0;
            }

            @Override
            public @NonNull
            View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                // Size is applied in raw pixels from a dimension resource, so it follows that
                // resource and not the layout's text size.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sp));
                return view;
            }
        };

        // Resident status list; onItemSelected copies any position above 0 into
        // EasingConstants.residentStatus, and setPreFilledValues selects the saved status by
        // position.
        ArrayAdapter<CharSequence> adapter2 = new ArrayAdapter<CharSequence>(activity, R.layout.regspinner_style, getResources().getStringArray(R.array.reg_resident_status)) {

            // Disable first position - Hint
            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }

            @Override
            public @NonNull
            View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sp));
                return view;
            }
        };

        // Children count list; the selected position is stored as the count value, and positions
        // above 1 reveal the children-living question.
        ArrayAdapter<CharSequence> adapter3 = new ArrayAdapter<CharSequence>(activity, R.layout.regspinner_style, getResources().getStringArray(R.array.regnoofchildren_array)) {

            // Disable first position - Hint
            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }

            @Override
            public @NonNull
            View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sp));
                return view;
            }
        };

        // Dosham yes/no list; position 1 reveals the dosham detail picker, and any other position
        // clears the chosen dosham codes.
        ArrayAdapter<CharSequence> adapter4 = new ArrayAdapter<CharSequence>(activity, R.layout.regspinner_style, getResources().getStringArray(R.array.reg_havdosham)) {

            // Disable first position - Hint
            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }

            @Override
            public @NonNull
            View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sp));
                return view;
            }
        };
        // Dropdown rows use a separate layout from the closed spinner, which uses
        // regspinner_style.
        adapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);
        adapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        adapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
        adapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);

        // Adapters are attached before the listeners and before prefill, so the setSelection calls
        // in setPreFilledValues have entries to select.
        regtwobinnd.locationdet.regResiStat.setAdapter(adapter2);
        regtwobinnd.regNoofchild.setAdapter(adapter3);
        regtwobinnd.regMaritalStatus.setAdapter(adapter1);
        regtwobinnd.regEtHavDosham.setAdapter(adapter4);

        regtwobinnd.regMaritalStatus.setOnItemSelectedListener(this);
        regtwobinnd.regNoofchild.setOnItemSelectedListener(this);
        regtwobinnd.locationdet.regResiStat.setOnItemSelectedListener(this);
        regtwobinnd.regEtHavDosham.setOnItemSelectedListener(this);

        // Religion code 3 uses the alternate caste label and an optional caste hint in the
        // subcaste slot; other religions use the caste and optional subcaste hints.
        if (EasingConstants.religion == 3) {
            regContent.setcastesubcasteHint(getResources().getString(R.string.srch_frm_lbl_caste2), getResources().getString(R.string.reglabel_caste_optional));
        } else {
            regContent.setcastesubcasteHint(getResources().getString(R.string.srch_frm_lbl_caste), getResources().getString(R.string.reglabel_subcaste_optional));
        }

        // A transparent button drawable hides the radio circle, so the four answers show only
        // their own styling.
        regtwobinnd.childlivingno.setButtonDrawable(android.R.color.transparent);
        regtwobinnd.childlivingyes.setButtonDrawable(android.R.color.transparent);
        regtwobinnd.OthercommNo.setButtonDrawable(android.R.color.transparent);
        regtwobinnd.OthercommYes.setButtonDrawable(android.R.color.transparent);

        // Both yes/no answers default to "N" here; setPreFilledValues and Regcheckaction may
        // overwrite them later.
        regtwobinnd.OthercommNo.setChecked(true);
        com.payu.socketverification.util.a.d0 = "N";
        com.payu.socketverification.util.a.b0 = "N";

        if (LANDINGPAGE == 2 && parser != null) {
            // Prefill the data while coming from partial registration
            setPreFilledValues();
        }
        // Without restorable saved data the country is taken from the mobile country code, using
        // the countryarray loaded earlier in onViewCreated.
        if (LANDINGPAGE != 2 || parser == null){
            prefillCountry();
        }
        // Starts empty. The dosham spinner callback clears it and check_domain_manglik reads it,
        // so it must exist before either runs.
        MANGLIKSELECT = new ArrayList<Integer>();

        // Each watcher clears its field's error in beforeTextChanged, which runs before every
        // edit, so the red state goes away as soon as the user starts typing.
        regtwobinnd.regCasteFreeTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                RegistrationActivity regAct = (RegistrationActivity) activity;
                regAct.clearError(regtwobinnd.regCasteFreeTxt, regtwobinnd.errCastefreeTxt);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        regtwobinnd.regSubCasteFreeTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                RegistrationActivity regAct = (RegistrationActivity) activity;
                regAct.clearError(regtwobinnd.regSubCasteFreeTxt, regtwobinnd.errSubCastefreeTxt);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        regtwobinnd.regGothramFreeTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                RegistrationActivity regAct = (RegistrationActivity) activity;
                regAct.clearError(regtwobinnd.regGothramFreeTxt, regtwobinnd.errGothramfreeTxt);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        regtwobinnd.locationdet.regStateFreeTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                RegistrationActivity regAct = (RegistrationActivity) activity;
                regAct.clearError(regtwobinnd.locationdet.regStateFreeTxt, regtwobinnd.locationdet.errStatefreeTxt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        regtwobinnd.locationdet.regCityFreeTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                RegistrationActivity regAct = (RegistrationActivity) activity;
                regAct.clearError(regtwobinnd.locationdet.regCityFreeTxt, regtwobinnd.locationdet.errCityfreeTxt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Builds the dosham checkbox rows. The labels are chosen by the domain name looked up from
     * a.a0 in Config's domain map, and only the fallback branch also renames the dosham label. The
     * nth label is paired with the nth code in arr, so the label arrays and arr line up by
     * position. A row starts checked when its code is already in MANGLIKSELECT. For example, with
     * MANGLIKSELECT [5, 20], the second and fourth rows start checked.
     */
    private void check_domain_manglik() {
        select_manglik_ArrayList = new ArrayList<ChkBoxArrayClass>();
        String[] manglik_str;
        String domain_name = Config.getInstance().domain_name().get(com.payu.socketverification.util.a.a0);
        if (domain_name.equalsIgnoreCase("tamil")) {
            manglik_str = getResources().getStringArray(R.array.tamil_manglik);
        } else if (domain_name.equalsIgnoreCase("telugu")) {
            manglik_str = getResources().getStringArray(R.array.telugu_manglik);
        } else if (domain_name.equalsIgnoreCase("kerala")) {
            manglik_str = getResources().getStringArray(R.array.kerala_manglik);
        } else if (domain_name.equalsIgnoreCase("kannada")) {
            manglik_str = getResources().getStringArray(R.array.other_manglik);
        } else {
            manglik_str = getResources().getStringArray(R.array.other_manglik);
            regtwobinnd.doshamlabel.setText(getResources().getString(R.string.dosh_txt));
        }

        int[] arr = {4, 5, 10, 20, 40, 80};
        int i = 0;
        for (String mangstring : manglik_str) {
            if (MANGLIKSELECT.contains(arr[i])) {
                select_manglik_ArrayList.add(new ChkBoxArrayClass(arr[i], mangstring, true));
            } else {
                select_manglik_ArrayList.add(new ChkBoxArrayClass(arr[i], mangstring, false));
            }
            i++;
        }
    }


    /**
     * Builds the caste picker list from local data type 3. The key is "religion|motherTongue" for
     * religion 1 and "religion|0" for other religions, so religion 2 looks up "2|0". Rows with key
     * 0, plus 1000 and 9999 for religion 1, are dropped and the rest are sorted by name. A "don't
     * wish to specify" row with key 0 is then appended, and for religion 1 a "show more" row with
     * key 9999 follows it, which FillSelectedVal_reg2 expands.
     */
    private void loadCasteRightpanelvalues() {


            String key;
            key = EasingConstants.religion + "|" + EasingConstants.motherTongue;
            if (EasingConstants.religion != 1) {
                key = EasingConstants.religion + "|0";
            }

            // clear() empties the old list object before the field is replaced, which also empties
            // it for any adapter still holding it.
            if(casteArray != null) casteArray.clear();
            casteArray = new ArrayList<>();
            Set<Map.Entry<String, String>> mapValues = LocalData.getDynamicArray(activity.getApplicationContext(), 3, key,true);
            // Religion 0 or a missing map leaves only the appended rows, so the picker still
            // offers "don't wish to specify".
            if (EasingConstants.religion != 0 && mapValues != null) {
                for (Map.Entry<String, String> map : mapValues) {
                    if (EasingConstants.religion == 1) {
                        // Keys are parsed as integers, so a non-numeric key throws here.
                        if (Integer.parseInt(map.getKey()) != 0 && Integer.parseInt(map.getKey()) != 1000 && Integer.parseInt(map.getKey()) != 9999)
                            casteArray.add(new ArrayClass(Integer.parseInt(map.getKey()), map.getValue().toString()));
                    } else {
                        if (Integer.parseInt(map.getKey()) != 0) {
                            casteArray.add(new ArrayClass(Integer.parseInt(map.getKey()), map.getValue().toString()));
                        }
                    }

                }
            }
            if (casteArray.size() > 0) {
                Collections.sort(casteArray, new RegistrationActivity.NameSorter());
            }

        casteArray.add(new ArrayClass(0, getResources().getString(R.string.reg_dont_wish_to_specify)));
        if (EasingConstants.religion == 1) {
            casteArray.add(new ArrayClass(9999, getResources().getString(R.string.reg_show_more_caste)));
        }
    }

    /**
     * Flattens the grouped country data (local type 5) into countryarray. Each group adds a header
     * row with key 505050, followed by its countries with their numeric keys. Frequent countries
     * are collected as they are read and merged into the "MORE OPTIONS" group, which is then
     * sorted by name. With a frequent group {"10": "Zeta"} read first and more options {"20":
     * "Alpha"}, the list becomes header, Zeta, header, Alpha, Zeta.
     */
    private void loadCountryRithtpanelvalues() {

        Set<Map.Entry<String, LinkedHashMap<String, String>>> countryValues = LocalData.getDynamicArray(activity.getApplicationContext(), 5, null,true);

        Iterator<Map.Entry<String, LinkedHashMap<String, String>>> iterator = countryValues.iterator();
        countryarray = new ArrayList<ArrayClass>();
        countryFrequentArray = new LinkedHashMap<String, String>();
        while (iterator.hasNext()) {
            Map.Entry<String, LinkedHashMap<String, String>> map = iterator.next();
            String key = map.getKey();
            LinkedHashMap<String, String> value = map.getValue();

            countryarray.add(new ArrayClass(505050, key));

            // Merge the frequently selected countries into the full list and sort it
            if (key.equalsIgnoreCase("MORE OPTIONS")) {
                // putAll writes into the map taken from the returned entry set before the sorted
                // copy replaces the local reference. The merge only includes frequent countries
                // read before this group.
                value.putAll(countryFrequentArray);
                value = Constants.sortHashMapByValues(value);
            }

            for (Map.Entry<String, String> innerMap : value.entrySet()) {
                String k = innerMap.getKey();
                String val = innerMap.getValue();
                countryarray.add(new ArrayClass(Integer.parseInt(k), val));
                if (key.equalsIgnoreCase("FREQUENTLY SELECTED OPTIONS")) {
                    countryFrequentArray.put(k, val);
                }
            }
        }
    }

    /**
     * Runs only when a mobile country code is known. It makes that code the residence country,
     * saves it under REG_USER_COUNTRY and shows its name from countryarray. Country 98 hides the
     * citizenship and residency fields and sets both values. Any other country clears citizenship,
     * resets the residency spinner to its hint and shows the citizenship field.
     */
    private void prefillCountry(){
        if(EasingConstants.mobileCountryCode != 0) {
            EasingConstants.country = EasingConstants.mobileCountryCode;
            String countryTxt = String.valueOf(Constants.fromAppHtml(registeration_obj.FindKeyinArray(countryarray, EasingConstants.country)));
            ProfileComplete.CountryName = String.valueOf(Constants.fromAppHtml(registeration_obj.FindKeyinArray(countryarray, EasingConstants.mobileCountryCode)));
            u.S = EasingConstants.country;
            PreferenceStore.getInstance();
            PreferenceStore.putPreference("REG_USER_COUNTRY", EasingConstants.country);
            regContent.MemCountry.setValue(String.valueOf(Constants.fromAppHtml(registeration_obj.FindKeyinArray(countryarray, EasingConstants.mobileCountryCode))));
            // Residency is reset before the branch so that a value from an earlier country does
            // not survive a country change.
            EasingConstants.residentStatus = 0;
            if (EasingConstants.country == 98) {
                regContent.setCitizenvis(false);
                regContent.setResistatvis(false);
                com.payu.socketverification.util.a.h0 = 98;
                EasingConstants.residentStatus = 1;
            } else {
                com.payu.socketverification.util.a.h0 = 0;
                EasingConstants.residentStatus = 0;
                regContent.MemCitizen.setValue("");
                regtwobinnd.locationdet.regResiStat.setSelection(0);
                regContent.setCitizenvis(true);
                regtwobinnd.regMaritalStatus.requestFocus();
                regtwobinnd.scroll.fullScroll(ScrollView.FOCUS_UP);
            }
            // State and city fields are reset for the new country. choosedField is written after
            // both calls so that it replaces the "state" that setResidentialState may have set.
            setResidentialState();
            setResidentialCity();
            choosedField = "country";
        }
    }
    /**
     * Marks a text field as invalid and shows its error line; an empty msg keeps the error text
     * already set in the layout. The scroll to the top happens only when focus is requested and a
     * full submit validation is running. It is posted so that it runs after the newly visible
     * error has been laid out.
     */
    private void reportError(boolean focus, EditText editText, String msg, TextView errTxt) {
        editText.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.reg_edittext_error));
        errTxt.setVisibility(View.VISIBLE);
        if (!msg.equalsIgnoreCase(""))
            errTxt.setText(msg);
        errTxt.requestFocus();
        if (focus && finalvalidate) {
            handler.post(new Runnable() {
                public void run() {
                    regtwobinnd.scroll.fullScroll(ScrollView.FOCUS_UP);
                }
            });
        }
    }

    /**
     * Same as reportError, but uses the spinner error background.
     */
    private void reportSpinnerError(boolean focus, Spinner spinView, String msg, TextView errTxt) {
        spinView.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.reg_spinner_error));
        errTxt.setVisibility(View.VISIBLE);
        if (!msg.equalsIgnoreCase(""))
            errTxt.setText(msg);
        errTxt.requestFocus();
        if (focus && finalvalidate) {
            handler.post(new Runnable() {
                public void run() {
                    regtwobinnd.scroll.fullScroll(ScrollView.FOCUS_UP);
                }
            });
        }
    }

    /**
     * Parses saved profile JSON with the app's Gson. A null string gives a null parser, and then
     * nothing else happens. Only LANDINGPAGE 2 restores the page-one values into statics, asks for
     * subcaste and gothra data (request 1187) after 500 ms, and sets citizenship and residency
     * from the restored country. It must run after the binding is set because it touches views.
     */
    private void setPartialData(String regRawResult) {
        // Cleared first, so the push flag has already been consumed by the time the 1225 handler
        // checks it later in this session.
        AppState.getInstance().fromPushNotification = false;
        parser = ApiClient.getInstance().getGson().fromJson(regRawResult, ProfileDetailsResponse.class);
        if (parser != null && parser.PROFILEDET != null) {
            LANDINGPAGE = parser.PROFILEDET.LANDINGPAGE;
            if (LANDINGPAGE == 2) {
                // Restore the page one data
                EasingConstants.religion = parser.PROFILEDET.RELIGION;
                EasingConstants.country = parser.PROFILEDET.COUNTRY;
                EasingConstants.byWhom = parser.PROFILEDET.BYWHOM;
                EasingConstants.name = parser.PROFILEDET.NAME;
                EasingConstants.age = parser.PROFILEDET.AGE;
                EasingConstants.dobDay = parser.PROFILEDET.DOBDAY;
                EasingConstants.dobMonth = parser.PROFILEDET.DOBMONTH;
                EasingConstants.dobYear = parser.PROFILEDET.DOBYEAR;
                EasingConstants.gender = parser.PROFILEDET.GENDER;
                EasingConstants.mobileCountryCode = parser.PROFILEDET.M_COUNTRYCODE;
                EasingConstants.motherTongue = parser.PROFILEDET.MOTHERTONGUE;
                e.Y = parser.PROFILEDET.MOTHERTONGUE;
                EasingConstants.email = parser.PROFILEDET.EMAIL;
                EasingConstants.password = parser.PROFILEDET.PASSWD1;
                EasingConstants.mobileNo = parser.PROFILEDET.MOBILENO;
                com.payu.socketverification.util.a.J0 = parser.PROFILEDET.REGVAL;
                e.V = parser.PROFILEDET.GENDER;

                //Pre-fill on this page WRT to the Religion
                if (Config.getInstance().isNetworkAvailable()) {

                    // The dialog stays up until the 1187 response or an error callback cancels it.
                    progress = ProgressDialog.show(activity, "", getResources().getString(R.string.app_loading), true);
                    progress.setContentView(R.layout.custom_progress_bar);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BmApiInterface apiInterface = ((RegistrationActivity) activity).RetroApiCall;
                            StringBuilder builder = new StringBuilder();
                            // The path argument is BinaryImageJsonAdapter.appendPrefix's output
                            // for "~" followed by the app version code, built the same way for the
                            // tracking call in onCreateView.
                            BinaryImageJsonAdapter.appendPrefix(builder, "~");
                            Call<DynamicFilterResponse> getSubcasteGothraAPI = apiInterface.getSubcasteGothraAPI(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(
                                    new ApiParamBuilder()
                                            .buildParams("GET_SUBCASTE", new String[0])
                            ));
                            ApiClient.getInstance().enqueue(getSubcasteGothraAPI, mListener, 1187);
                        }
                    }, 500);

                } else
                    ((RegistrationActivity) activity).showCommonWarn(getResources().getString(R.string.no_internet), 1);

                // Country 98 means citizenship 98 and residency 1 with no question shown; any
                // other country clears both so that they must be answered.
                if (EasingConstants.country == 98) {
                    com.payu.socketverification.util.a.h0 = 98;
                    EasingConstants.residentStatus = 1;
                } else {
                    com.payu.socketverification.util.a.h0 = 0;
                    EasingConstants.residentStatus = 0;
                    regContent.MemCitizen.setValue("");
                    regtwobinnd.locationdet.regResiStat.setSelection(0);
                    regContent.setCitizenvis(true);
                }
            }
        }
    }

    /**
     * Copies saved profile values into the bound view-model and the spinners. Its precondition is
     * that parser and PROFILEDET are non-null, which the callers check. A subcaste ID of 0 shows
     * the subcaste free text with the saved free text. A gothra is restored only when its ID is
     * non-zero, and the named text is preferred over the free text. Spinner values are selected as
     * positions, matching how onItemSelected stores them.
     */
    private void setPreFilledValues() {
        // Prefill the values from the partial registration profile details
        if (parser.PROFILEDET.CASTE_NORMAL != 0) {
            regContent.MemCaste.setValue(String.valueOf(Constants.fromAppHtml(parser.PROFILEDET.CASTETXT)));
        }
        if (parser.PROFILEDET.CASTE_FREETEXT != null && !parser.PROFILEDET.CASTE_FREETEXT.isEmpty()) {
            regContent.castefreetxtvisibility(true);
            regContent.MemCasteTxt.setValue(String.valueOf(Constants.fromAppHtml(parser.PROFILEDET.CASTE_FREETEXT)));
        }
        if (parser.PROFILEDET.SUBCASTEID != 0) {
            regContent.subcastvisibility(true);
            regContent.MemSubCaste.setValue(String.valueOf(Constants.fromAppHtml(parser.PROFILEDET.SUBCASTETXT)));
        } else {
            regContent.subcastfreetxtvisibility(true);
            regContent.MemSubcasteTxt.setValue(String.valueOf(Constants.fromAppHtml(parser.PROFILEDET.SUBCASTEFREETXT)));
        }

        if (parser.PROFILEDET.GOTHRAID != 0) {
            if (parser.PROFILEDET.GOTHRAMTXT != null) {
                regContent.setGothravis(true);
                regContent.MemGothram.setValue(String.valueOf(Constants.fromAppHtml(parser.PROFILEDET.GOTHRAMTXT)));
            } else if (parser.PROFILEDET.GOTHRAMFREETXT != null) {
                regContent.setGothratxtvis(true);
                regContent.MemGothramTxt.setValue(String.valueOf(Constants.fromAppHtml(parser.PROFILEDET.GOTHRAMFREETXT)));
            }
        }

        if (parser.PROFILEDET.MARITAL_STATUS != 0) {
            regtwobinnd.regMaritalStatus.setSelection(parser.PROFILEDET.MARITAL_STATUS);
        }
        // A saved children count shows the count and living fields. A CHILDLIVINGWITHME of "2"
        // selects No, and any other value, including null, selects Yes. Both cases mark the
        // question answered.
        if (parser.PROFILEDET.NOOFCHILDREN != 0) {
            regContent.setChildrenvis(true);
            regtwobinnd.regNoofchild.setSelection(parser.PROFILEDET.NOOFCHILDREN);
            regContent.setChildrenlivingvis(true);
            if ("2".equals(parser.PROFILEDET.CHILDLIVINGWITHME)) {
                children_living_check = true;
                regtwobinnd.childlivingno.setChecked(true);
                regtwobinnd.childlivingyes.setChecked(false);
                com.payu.socketverification.util.a.b0 = "N";
            } else {
                children_living_check = true;
                regtwobinnd.childlivingyes.setChecked(true);
                regtwobinnd.childlivingno.setChecked(false);
                com.payu.socketverification.util.a.b0 = "Y";
            }
        }

        // A SAMECASTE of "0", or none, means the No radio. Any other value checks Yes.
        if (parser.PROFILEDET.SAMECASTE == null || parser.PROFILEDET.SAMECASTE.equals("0")) {
            regtwobinnd.OthercommNo.setChecked(true);
            regtwobinnd.OthercommYes.setChecked(false);
            com.payu.socketverification.util.a.d0 = "N";
        } else {
            regtwobinnd.OthercommNo.setChecked(false);
            regtwobinnd.OthercommYes.setChecked(true);
            com.payu.socketverification.util.a.d0 = "Y";
        }
        // The country name comes straight from the saved COUNTRYTXT and not from countryarray.
        if (parser.PROFILEDET.COUNTRY!=0){
            regContent.MemCountry.setValue(parser.PROFILEDET.COUNTRYTXT);
        }
        // Codes 222 and 98 keep the saved state and city pickers visible without resetting them.
        // Every other code goes through setResidentialState and setResidentialCity, which clear
        // the state and city values.
        if (parser.PROFILEDET.COUNTRY == 222 || parser.PROFILEDET.COUNTRY == 98) {
            regtwobinnd.locationdet.regEtCountry.setVisibility(View.VISIBLE);
            regContent.setCityselvis(true);
            regContent.setStateselvis(true);
        } else {
            setResidentialState();
            setResidentialCity();
            choosedField = "country";
        }
        // Citizenship is shown only when one is saved and it differs from 98; the residency
        // spinner is shown and selected only when a residency is saved and the country is not 98.
        if (parser.PROFILEDET.CITIZENSHIP != 0 && parser.PROFILEDET.CITIZENSHIP != 98) {
            regContent.setCitizenvis(true);
        }
        if (parser.PROFILEDET.REGRESIDENTSTATUS != 0 && parser.PROFILEDET.COUNTRY != 98) {
            regContent.setResistatvis(true);
            regtwobinnd.locationdet.regResiStat.setSelection(parser.PROFILEDET.REGRESIDENTSTATUS);
        }

        if (parser.PROFILEDET.GENDER.equalsIgnoreCase("M")) {
            locationprpmptxt = getResources().getString(R.string.reg_page_grooms);
        } else {
            locationprpmptxt = getResources().getString(R.string.reg_page_brides);
        }
        // BYWHOM codes not listed keep the current BGprpmptxt.
        if (parser.PROFILEDET.BYWHOM == 8) {
            BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_son);
        } else if (parser.PROFILEDET.BYWHOM == 9) {
            BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_dau);
        } else if (parser.PROFILEDET.BYWHOM == 10) {
            BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_bro);
        } else if (parser.PROFILEDET.BYWHOM == 11) {
            BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_sis);
        } else if (parser.PROFILEDET.BYWHOM == 4) {
            BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_rel);
        } else if (parser.PROFILEDET.BYWHOM == 5) {
            BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_fri);
        } else if (parser.PROFILEDET.BYWHOM == 1) {
            BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_you);
        }
        regtwobinnd.regToppromotwo.setText(Constants.fromAppHtml(getString(R.string.regtoppromo2, BGprpmptxt)));
        regtwobinnd.locationdet.locationtitle.setText(getString(R.string.reglocationtitle, locationprpmptxt));
    }

    /**
     * Click handler bound through setClickaction. Each list field builds its list, puts a
     * ListAdapter or MultiSelectListAdapter into AppState, stores a loadType and opens the side
     * panel: 1 for single choice, 2 for multiple. loadType is what FillSelectedVal_reg2 and
     * FillUserMultiSelectVal switch on when the picker returns, using 3 caste, 4 subcaste, 5
     * gothra, 6 citizenship, 8 state, 9 city, 12 country and 25 dosham.
     */
    public void RegtwoAction(View v) {
        switch (v.getId()) {
            case R.id.regEtCaste:

                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, casteArray, -99, 99);
                AppState.getInstance().loadType = 3;
                choosedField = "caste";
                ((RegistrationActivity) activity).LoadRightFragment(1);
                break;
            case R.id.regEtSubCaste:

                if(SubcasteArray != null) SubcasteArray.clear();
                // Subcaste rows come from the map that the 1187 handler stores in u.X_2, in the
                // map's own order and unsorted.
                Iterator<Map.Entry<String, String>> iterator = u.X_2.entrySet().iterator();
                SubcasteArray = new ArrayList<ArrayClass>();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> map = iterator.next();
                    String key = map.getKey();
                    String value = map.getValue();
                    SubcasteArray.add(new ArrayClass(Integer.parseInt(key), value));
                }
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, SubcasteArray, -99, 99);
                AppState.getInstance().loadType = 4;
                ((RegistrationActivity) activity).LoadRightFragment(1);
                choosedField = "subcaste";
                break;
            case R.id.regEtGothram:
                // Any exception while building the gothra list, such as a missing map or a
                // non-numeric key, is logged, and the picker does not open.
                try {
                    if(GothraArray != null) GothraArray.clear();
                    Iterator<Map.Entry<String, String>> iterator1 = u.W.entrySet().iterator();
                    GothraArray = new ArrayList<ArrayClass>();
                    while (iterator1.hasNext()) {
                        Map.Entry<String, String> map = iterator1.next();
                        String key = map.getKey();
                        String value = map.getValue();
                        GothraArray.add(new ArrayClass(Integer.parseInt(key), value));
                    }
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity,GothraArray, -99, 99);
                    AppState.getInstance().loadType = 5;
                    ((RegistrationActivity) activity).LoadRightFragment(1);
                    choosedField = "gothram";
                }catch (Exception e){
                    exceptiontrack.TrackLog(e);
                }
                break;
            case R.id.regEtCountry:

                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, countryarray, -99, 99);
                AppState.getInstance().loadType = 12;
                ((RegistrationActivity) activity).LoadRightFragment(1);
                choosedField = "country";
                break;
            case R.id.regEtDosham:
                check_domain_manglik();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, select_manglik_ArrayList, 99);
                AppState.getInstance().loadType = 25;
                ((RegistrationActivity) activity).LoadRightFragment(2);
                choosedField = "manglik";
                break;
            // State rows come from local data type 7 keyed by the country code as text. Country 0
            // or a missing map opens the picker with an empty list. choosedField is not set here
            // because setResidentialState sets it.
            case R.id.regEtState:
                if(StateArray != null) StateArray.clear();
                StateArray = new ArrayList<ArrayClass>();
                String key;
                key = Integer.toString(EasingConstants.country);

                Set<Map.Entry<String, String>> mapValues = LocalData.getDynamicArray(activity.getApplicationContext(), 7, key,true);
                if (EasingConstants.country != 0 && mapValues != null) {
                    for (Map.Entry<String, String> map : mapValues) {
                        StateArray.add(new ArrayClass(Integer.parseInt(map.getKey()), map.getValue().toString()));
                    }
                }
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, StateArray, -99, 99);
                AppState.getInstance().loadType = 8;
                ((RegistrationActivity) activity).LoadRightFragment(1);
                break;
            case R.id.regEtCity:
                // The city picker needs a state first, and an empty state field shows a toast.
                // Rows come from the map stored in u.Y by the 1010 handler; if that map is null,
                // nothing opens and no message is shown. Rows are sorted by name.
                if ((regtwobinnd.locationdet.regEtState.getText() != null) && (!regtwobinnd.locationdet.regEtState.getText().toString().isEmpty())) {

                    if(CityArray != null) CityArray.clear();
                    LinkedHashMap<String, String> value = u.Y;
                    if (value != null) {
                        Iterator<Map.Entry<String, String>> iterator2 = value.entrySet().iterator();
                        CityArray = new ArrayList<ArrayClass>();
                        while (iterator2.hasNext()) {
                            Map.Entry<String, String> map = iterator2.next();
                            key = map.getKey();
                            String cityName = map.getValue();
                            CityArray.add(new ArrayClass(Integer.parseInt(key), cityName));
                        }
                        if (CityArray.size() > 0) {
                            Collections.sort(CityArray, new RegistrationActivity.NameSorter());
                        }
                        AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, CityArray, -99, 99);
                        AppState.getInstance().loadType = 9;
                        ((RegistrationActivity) activity).LoadRightFragment(1);
                    }
                }else {
                    Config.getInstance().showToast(activity, getResources().getString(R.string.state_error_txt));
                }
                break;
            case R.id.regEtCitizen:

                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, countryarray, -99, 99);
                AppState.getInstance().loadType = 6;
                ((RegistrationActivity) activity).LoadRightFragment(1);
                choosedField = "citizen";
                break;
            // Submit copies the free-text answers into statics, validates every field and, if all
            // pass and the network is up, sends the partial registration as request 1006. State
            // and city free text are copied only for countries other than 98 and only when the
            // field is visible. finalvalidate is set and choosedField cleared so that validation
            // reports every error instead of stopping at a field.
            case R.id.regSubmitTwo:
                EasingConstants.motherTongue = e.Y;
                EasingConstants.casteFreeText = regContent.MemCasteTxt.value.trim();
                com.payu.socketverification.util.a.e0 = regContent.MemSubcasteTxt.value.trim();
                com.payu.socketverification.util.a.f0 = regContent.MemGothramTxt.value.trim();
                if(EasingConstants.country != 98){
                    if(regtwobinnd.locationdet.regStateFreeTxt.isShown()) {
                        EasingConstants.stateFreeText = regContent.MemStateTxt.value.trim();
                    }
                }
                if(EasingConstants.country != 98){
                    if(regtwobinnd.locationdet.regCityFreeTxt.isShown()) {
                        com.payu.socketverification.util.a.H0 = regContent.MemCityTxt.value.trim();
                    }
                }
                Config.getInstance().hideSoftKeyboard(activity);

                finalvalidate = true;
                choosedField = "";
                if (!validatePartialRegistration()) {
                    break;
                }
                if (!Config.getInstance().isNetworkAvailable()) {
                    ((RegistrationActivity) activity).showCommonWarn(getResources().getString(R.string.no_internet), 1);
                } else {

                    // The push/SMS case event is sent once per arrival and marks AppState for page
                    // three.
                    if(prcase_screen == 2){
                        AnalyticsManager.sendEvent("Push Notification Hits", "PRCase", "RegScreenTwo-Submit");
                        prcase_screen = 0;
                        AppState.getInstance().prcasescreen3 = true;
                    }

                    progress = ProgressDialog.show(activity, "", getResources().getString(R.string.app_loading), true);
                    progress.setContentView(R.layout.custom_progress_bar);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String mobiletype="";
                            String operatorname = "";
                            // Network class and operator name are best-effort, and a failure is
                            // logged and leaves them empty. An empty operator name also stays
                            // empty.
                            try {
                                mobiletype= FeedBack.getNetworkClass(getActivity());
                                TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                                if(!manager.getNetworkOperatorName().equals("")){
                                    operatorname=manager.getNetworkOperatorName();
                                }
                            }catch (Exception e){
                                exceptiontrack.TrackLog(e);
                            }
                            // Start time for the "Reg Page two to three" timing sent from the 1006
                            // handler.
                            loadingRegister_two_Start = System.currentTimeMillis();
                            Call<RegistrationResponse> partialRegistration = (((RegistrationActivity) activity).RetroApiCall.getRegistrationPartialAPI(mobiletype,operatorname,"2",Constants.APPTYPE, "" + Constants.APPVERSIONCODE,
                                    new ApiRequestBuilder().buildRequestParams("RegistrationPartial", new String[0])));
                            ApiClient.getInstance().enqueue(partialRegistration, mListener, 1006);
                        }
                    }, 500);

                }

                break;
        }

    }

    /**
     * Checks the fields top to bottom in two modes. In submit mode (finalvalidate true,
     * choosedField empty), every failing check is reported and the result is false if any failed.
     * In edit mode, the first failing check is reported and the method returns at once; when the
     * check for choosedField passes, it clears the flag and returns false so that later fields
     * show no errors yet. For example, after a city pick with marital status set and caste empty,
     * only the caste error appears. Edit-mode callers ignore the result.
     */
    private boolean validatePartialRegistration() {
        boolean valid = true;

        // Position 0 is the hint, so a value of 0 or less means no marital status was chosen.
        if (com.payu.socketverification.util.a.X_2 <= 0) {
            reportSpinnerError(true, regtwobinnd.regMaritalStatus, getResources().getString(R.string.marital_status_msg), regtwobinnd.errMaritalTxt);
            valid = false;
            if (!finalvalidate) return false;
        } else if (choosedField.equalsIgnoreCase("maritalstatus")) {
            choosedField = "";
            return false;
        }

        // The children count is required only when the marital position is above 1, the same rule
        // onItemSelected uses to show the count spinner.
        if (com.payu.socketverification.util.a.X_2 > 1 && com.payu.socketverification.util.a.Y <= 0) {
            reportSpinnerError(true, regtwobinnd.regNoofchild, getResources().getString(R.string.no_of_children_msg), regtwobinnd.errNoChildTxt);
            valid = false;
            if (!finalvalidate) return false;
        } else if (choosedField.equalsIgnoreCase("maritalstatus")) {
            choosedField = "";
            return false;
        }

        // The living question is required when the count position is above 1. This check sets its
        // error text and scrolls directly, so it scrolls even outside a submit.
        if (com.payu.socketverification.util.a.X_2 > 1 && com.payu.socketverification.util.a.Y > 1 && !children_living_check) {
            regtwobinnd.errNoChildTxt.setVisibility(View.VISIBLE);
            regtwobinnd.errNoChildTxt.setText(getResources().getString(R.string.children_living_status));
            regtwobinnd.childrenLivingStatus.requestFocus();
            regtwobinnd.scroll.fullScroll(ScrollView.FOCUS_UP);
            valid = false;
            if (!finalvalidate) return false;
        } else if (choosedField.equalsIgnoreCase("childrenliving")) {
            choosedField = "";
            return false;
        }

        // -1 comes from RegistrationPartialInitView when no caste is known; religion 3 gets the
        // division wording.
        if (EasingConstants.casteId < 0) {
            if (EasingConstants.religion == 3)
                reportError(true, regtwobinnd.regEtCaste, getResources().getString(R.string.division_msg), regtwobinnd.errCasteTxt);
            else
                reportError(true, regtwobinnd.regEtCaste, getResources().getString(R.string.caste_msg), regtwobinnd.errCasteTxt);
            valid = false;
            if (!finalvalidate) return false;
        } else if (choosedField.equalsIgnoreCase("caste")) {
            choosedField = "";
            return false;
        }

        // Caste free text, when visible, must be 2 to 60 characters. It has no choosedField stop,
        // so an edit-mode check goes on past it.
        if (regtwobinnd.regCasteFreeTxt.isShown() && (regtwobinnd.regCasteFreeTxt.length() < 2 || regtwobinnd.regCasteFreeTxt.length() > 60)) {
            reportError(true, regtwobinnd.regCasteFreeTxt, getResources().getString(R.string.enter_caste_msg), regtwobinnd.errCastefreeTxt);
            regtwobinnd.regCasteFreeTxt.requestFocus();
            valid = false;
            if (!finalvalidate) return false;
        }

        // Subcaste is required only when the picker is visible, which the 1187 handler turns on
        // when subcaste data exists.
        if (regtwobinnd.regEtSubCaste.isShown() && com.payu.socketverification.util.a.E0 <= 0) {
            reportError(true, regtwobinnd.regEtSubCaste, getResources().getString(R.string.subcaste_msg), regtwobinnd.errSubCasteTxt);
            valid = false;
            if (!finalvalidate) return false;
        } else if (choosedField.equalsIgnoreCase("subcaste")) {
            choosedField = "";
            return false;
        }

        // A subcaste named "Others" requires trimmed free text of 2 to 60 characters.
        if (checkOtherSubcaste != null && checkOtherSubcaste.equalsIgnoreCase("Others")) {
            if ((regContent.MemSubcasteTxt.value.trim().length() < 2) || (regContent.MemSubcasteTxt.value.trim().length() > 60)) {
                reportError(true, regtwobinnd.regSubCasteFreeTxt, getResources().getString(R.string.enter_subcaste_msg), regtwobinnd.errSubCastefreeTxt);
                valid = false;
                if (!finalvalidate) return false;
            }
        }

        //Gothram
        if(regtwobinnd.regEtGothram.isShown() && com.payu.socketverification.util.a.g0 <= 0) {
            reportError(false, regtwobinnd.regEtGothram, getResources().getString(R.string.select_gothra_msg), regtwobinnd.errGothramTxt);
            valid = false;
            if (!finalvalidate) return false;
        }else if (choosedField.equalsIgnoreCase("gothram")) {
            choosedField = "";
            return false;
        }

        //if gothram is others the edit text appears and its should be the rules which are similar also in above subcaste

        if((regtwobinnd.regGothramFreeTxt.length() < 2 || regtwobinnd.regGothramFreeTxt.length() > 60) && (regtwobinnd.regGothramFreeTxt.isShown())){
            reportError(false, regtwobinnd.regGothramFreeTxt, getResources().getString(R.string.enter_gothra_msg), regtwobinnd.errGothramfreeTxt);
            regtwobinnd.regGothramFreeTxt.requestFocus();
            valid = false;
            if (!finalvalidate) return false;
        }

        // Dosham codes are required only when the detail field is visible and the answer position
        // is 1. Both branches stop at "manglik", so a dosham pick ends the check there whether or
        // not the detail applies.
        if (regtwobinnd.regEtDosham.isShown() && com.payu.socketverification.util.a.C0 == 1) {
            if (MANGLIKSELECT.size() <= 0) {
                reportError(false, regtwobinnd.regEtDosham, getResources().getString(R.string.bas_reli_dosham), regtwobinnd.errDoshamTxt);
                valid = false;
                if (!finalvalidate) return false;
            }else if (choosedField.equalsIgnoreCase("manglik")) {
                choosedField = "";
                return false;
            }
        }else if (choosedField.equalsIgnoreCase("manglik")) {
            choosedField = "";
            return false;
        }

        if ((EasingConstants.country <= 0)) {
            reportError(false, regtwobinnd.locationdet.regEtCountry, getResources().getString(R.string.country_msg), regtwobinnd.locationdet.errCountryTxt);
            valid = false;
            if (!finalvalidate) return false;
        } else if (choosedField.equalsIgnoreCase("country")) {
            choosedField = "";
            return false;
        }

        // A state must be picked for countries in array_find while the state picker is visible.
        if ((array_find.contains(EasingConstants.country)) && (EasingConstants.stateId <= 0) && regtwobinnd.locationdet.regEtState.isShown()) {
            reportError(false, regtwobinnd.locationdet.regEtState, getResources().getString(R.string.residing_state_msg), regtwobinnd.locationdet.errStateTxt);
            valid = false;
            if (!finalvalidate) return false;
        } else if (choosedField.equalsIgnoreCase("state")) {
            choosedField = "";
            return false;
        }

        // For countries other than 98 and 222 with the state free text visible, an empty box is an
        // error.
        if (EasingConstants.country != 98 && EasingConstants.country != 222
                && (EasingConstants.stateFreeText == null || regContent.MemStateTxt.value.length() == 0)
                && regtwobinnd.locationdet.regStateFreeTxt.isShown()) {
            reportError(false, regtwobinnd.locationdet.regStateFreeTxt, getResources().getString(R.string.enter_residing_state_msg), regtwobinnd.locationdet.errStatefreeTxt);
            valid = false;
            if (!finalvalidate) return false;
        } else if (choosedField.equalsIgnoreCase("state")) {
            choosedField = "";
            return false;
        }

        //Residing City Validation

        if (regtwobinnd.locationdet.regEtCity.isShown() && com.payu.socketverification.util.a.K0 <= 0
                && EasingConstants.country != 220 && EasingConstants.country != 161 && EasingConstants.country != 17
                && EasingConstants.country != 18 && EasingConstants.country != 173 && EasingConstants.country != 129
                && EasingConstants.country != 114 && EasingConstants.country != 185 && EasingConstants.country != 189) {
            reportError(false, regtwobinnd.locationdet.regEtCity, getResources().getString(R.string.city_msg), regtwobinnd.locationdet.errCityTxt);
            valid = false;
            if (!finalvalidate) return false;
        } else if (choosedField.equalsIgnoreCase("city")) {
            choosedField = "";
            return false;
        }

        // City free text must be 2 to 40 characters, with the same nine-code exemption plus code
        // 98.
        if (EasingConstants.country != 98 && regtwobinnd.locationdet.regCityFreeTxt.isShown()
                && (regContent.MemCityTxt.value.length() < 2 || regContent.MemCityTxt.value.length() > 40)
                && EasingConstants.country != 220 && EasingConstants.country != 161 && EasingConstants.country != 17
                && EasingConstants.country != 18 && EasingConstants.country != 173 && EasingConstants.country != 129
                && EasingConstants.country != 114 && EasingConstants.country != 185 && EasingConstants.country != 189) {
            reportError(false, regtwobinnd.locationdet.regCityFreeTxt, getResources().getString(R.string.city_enter_msg), regtwobinnd.locationdet.errCityfreeTxt);
            valid = false;
            if (!finalvalidate) return false;
        } else if (choosedField.equalsIgnoreCase("city")) {
            choosedField = "";
            return false;
        }

        //Citizenship
        if (regtwobinnd.locationdet.regEtCitizen.isShown() && (com.payu.socketverification.util.a.h0 <= 0)) {
            reportError(false, regtwobinnd.locationdet.regEtCitizen, getResources().getString(R.string.citizen_msg), regtwobinnd.locationdet.errCitizenTxt);
            valid = false;
            if (!finalvalidate) return false;
        }else if (choosedField.equalsIgnoreCase("citizen")) {
            choosedField = "";
            return false;
        }

        //Residential status
        if (regtwobinnd.locationdet.regResiStat.isShown() && (EasingConstants.residentStatus <= 0)) {
            reportSpinnerError(false, regtwobinnd.locationdet.regResiStat, getResources().getString(R.string.res_status_msg), regtwobinnd.locationdet.errResistatTxt);
            valid = false;
            if (!finalvalidate) return false;
        }else if (choosedField.equalsIgnoreCase("resistat")) {
            choosedField = "";
            return false;
        }

        return valid;
    }

    /**
     * Radio click handler. The caste answer stores "N" or "Y". The children-living answers also
     * mark the question answered, uncheck the other radio and hide the children error.
     */
    public void Regcheckaction(View v) {
        switch (v.getId()) {
            case R.id.OthercommNo:
                com.payu.socketverification.util.a.d0 = "N";
                break;
            case R.id.OthercommYes:
                com.payu.socketverification.util.a.d0 = "Y";
                break;
            case R.id.childlivingno:
                children_living_check = true;
                regtwobinnd.childlivingno.setChecked(true);
                regtwobinnd.childlivingyes.setChecked(false);
                regtwobinnd.errNoChildTxt.setVisibility(View.GONE);
                com.payu.socketverification.util.a.b0 = "N";
                break;
            case R.id.childlivingyes:
                children_living_check = true;
                regtwobinnd.childlivingno.setChecked(false);
                regtwobinnd.childlivingyes.setChecked(true);
                regtwobinnd.errNoChildTxt.setVisibility(View.GONE);
                com.payu.socketverification.util.a.b0 = "Y";
                break;
        }
    }

    /**
     * Receives a single-choice pick and applies it by the loadType that RegtwoAction stored. It
     * clears the errors of the affected fields, updates the statics and the bound text, starts any
     * follow-up request, and re-runs edit-mode validation. finalvalidate is cleared so that these
     * checks stop at the first error and do not scroll.
     */
    public void FillSelectedVal_reg2(ArrayClass item) {
        finalvalidate = false;
        switch (AppState.getInstance().loadType) {
            case 3:
                EasingConstants.casteId = item.getKey();
                String caste = String.valueOf(Constants.fromAppHtml(item.getValue()));
                u.U = EasingConstants.casteId;
                // Key 9999 is the "show more" row. The full religion-1 list ("1|0") is loaded
                // without the extra filters, "don't wish to specify" is added again, and the
                // picker reopens. Until the user picks again, casteId stays 9999.
                if (item.getKey() == 9999) {
                    casteArray = new ArrayList<>();
                    Set<Map.Entry<String, String>> mapValues = LocalData.getDynamicArray(activity.getApplicationContext(), 3, "1|0",true);
                    if (mapValues != null) {
                        for (Map.Entry<String, String> map : mapValues) {
                            if (Integer.parseInt(map.getKey()) != 0) {
                                casteArray.add(new ArrayClass(Integer.parseInt(map.getKey()), map.getValue().toString()));
                            }
                        }
                    }
                    if (casteArray.size() > 0) {
                        Collections.sort(casteArray, new RegistrationActivity.NameSorter());
                    }
                    casteArray.add(new ArrayClass(0, getResources().getString(R.string.reg_dont_wish_to_specify)));
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, casteArray, -99, 99);
                    AppState.getInstance().loadType = 3;
                    ((RegistrationActivity) activity).LoadRightFragment(1);
                } else {
                    RegistrationActivity regAct = (RegistrationActivity) activity;
                    regAct.clearError(regtwobinnd.regEtCaste, regtwobinnd.errCasteTxt);
                    regAct.clearError(regtwobinnd.regEtSubCaste, regtwobinnd.errSubCasteTxt);
                    regAct.clearError(regtwobinnd.regSubCasteFreeTxt, regtwobinnd.errSubCastefreeTxt);
                    regAct.clearError(regtwobinnd.regCasteFreeTxt, regtwobinnd.errCastefreeTxt);
                    regAct.clearError(regtwobinnd.regGothramFreeTxt, regtwobinnd.errGothramfreeTxt);
                    regAct.clearError(regtwobinnd.regEtGothram, regtwobinnd.errGothramTxt);
                    regContent.MemCaste.setValue(String.valueOf(Constants.fromAppHtml(item.getValue())));
                    // Only caste key 999 shows the caste free text.
                    regContent.castefreetxtvisibility(item.getKey() == 999);
                    // Setting 0 makes the 1187 handler clear any restored subcaste text, since the
                    // old subcaste no longer fits the new caste.
                    LANDINGPAGE = 0;

                    if (Config.getInstance().isNetworkAvailable()) {

                        progress = ProgressDialog.show(activity, "", getResources().getString(R.string.app_loading), true);
                        progress.setContentView(R.layout.custom_progress_bar);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The subcaste ID and "Others" flag are reset inside the delayed
                                // task, just before the new subcaste list is requested.
                                com.payu.socketverification.util.a.E0 = 0;
                                checkOtherSubcaste = "";
                                BmApiInterface apiInterface = ((RegistrationActivity) activity).RetroApiCall;
                                StringBuilder builder = new StringBuilder();
                                BinaryImageJsonAdapter.appendPrefix(builder, "~");
                                Call<DynamicFilterResponse> getSubcasteGothraAPI = apiInterface.getSubcasteGothraAPI(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(
                                        new ApiParamBuilder()
                                                .buildParams("GET_SUBCASTE", new String[0])
                                ));
                                ApiClient.getInstance().enqueue(getSubcasteGothraAPI, mListener, 1187);
                            }
                        }, 500);

                    } else
                        ((RegistrationActivity) activity).showCommonWarn(getResources().getString(R.string.no_internet), 1);
                }
                validatePartialRegistration();

                break;
            case 4:
                com.payu.socketverification.util.a.E0 = item.getKey();
                com.payu.socketverification.util.a.e0 = String.valueOf(Constants.fromAppHtml(item.getValue()));
                checkOtherSubcaste = String.valueOf(Constants.fromAppHtml(item.getValue()));
                regContent.MemSubcasteTxt.setValue("");
                regContent.MemSubCaste.setValue(String.valueOf(Constants.fromAppHtml(item.getValue())));
                RegistrationActivity regAct = (RegistrationActivity) activity;
                regAct.clearError(regtwobinnd.regEtSubCaste, regtwobinnd.errSubCasteTxt);
                regAct.clearError(regtwobinnd.regSubCasteFreeTxt, regtwobinnd.errSubCastefreeTxt);


                // Picking the "Others" label makes the subcaste hint required and shows the free
                // text; any other pick hides it.
                if (String.valueOf(Constants.fromAppHtml(item.getValue().trim())).equalsIgnoreCase(getResources().getString(R.string.reglabel_select_others))) {
                    regContent.setcastesubcasteHint(getResources().getString(R.string.srch_frm_lbl_caste), getResources().getString(R.string.reglabel_subcaste));
                    regContent.subcastfreetxtvisibility(true);
                } else {
                    regContent.subcastfreetxtvisibility(false);

                }
                validatePartialRegistration();
                break;
            case 8:
                // A state different from the current one sets cityClick, so the city picker opens
                // by itself once the city list arrives.
                if (EasingConstants.stateId != item.getKey()) {
                    cityClick = true;
                }
                EasingConstants.stateId = item.getKey();
                com.payu.socketverification.util.a.G0 = EasingConstants.stateId;
                u.R = EasingConstants.stateId;
                regContent.MemState.setValue(String.valueOf(Constants.fromAppHtml(item.getValue())));
                RegistrationActivity registAction = (RegistrationActivity) activity;
                registAction.clearError(regtwobinnd.locationdet.regEtState, regtwobinnd.locationdet.errStateTxt);
                registAction.clearError(regtwobinnd.locationdet.regCityFreeTxt, regtwobinnd.locationdet.errCityfreeTxt);
                registAction.clearError(regtwobinnd.locationdet.regEtCity, regtwobinnd.locationdet.errCityTxt);
                // Any earlier city is cleared because it belonged to the previous state.
                com.payu.socketverification.util.a.K0 = 0;
                regContent.MemCity.setValue("");
                regContent.MemCityTxt.setValue("");

                handler.post(new Runnable() {
                    public void run() {
                        regtwobinnd.scroll.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                choosedField = "state";
                validatePartialRegistration();
                // For countries outside the nine-code list, the city list for the new state is
                // requested as 1010. For those nine codes the city free text is hidden and no
                // request is made.
                if (EasingConstants.country != 220 && EasingConstants.country != 161 && EasingConstants.country != 17 && EasingConstants.country != 18 && EasingConstants.country != 173 && EasingConstants.country != 129 && EasingConstants.country != 114 && EasingConstants.country != 185 && EasingConstants.country != 189) {
                    progress = ProgressDialog.show(activity, "", getResources().getString(R.string.app_loading), true);
                    progress.setContentView(R.layout.custom_progress_bar);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Call<ReferenceDataResponse> getCityEducationAPI = (((RegistrationActivity) activity).RetroApiCall.getCityEducationAPI("" + Constants.APPVERSIONCODE,
                                    Constants.constructApiUrlMap(
                                            new ApiParamBuilder()
                                                    .buildParams("RegistrationSecond", new String[0])
                                    )));
                            ApiClient.getInstance().enqueue(getCityEducationAPI, mListener, 1010);
                        }
                    }, 500);
                } else
                    regContent.setCitytxtvis(false);

                break;
            case 9:
                com.payu.socketverification.util.a.K0 = item.getKey();
                regContent.MemCity.setValue(String.valueOf(Constants.fromAppHtml(item.getValue())));
                RegistrationActivity registActivity = (RegistrationActivity) activity;

                registActivity.clearError(regtwobinnd.locationdet.regEtCity, regtwobinnd.locationdet.errCityTxt);
                com.payu.socketverification.util.a.H0 = "";


                handler.post(new Runnable() {
                    public void run() {
                        regtwobinnd.scroll.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                choosedField = "city";
                validatePartialRegistration();
                break;
            case 12:
                // A new country sets stateclick, so setResidentialState clears the state and opens
                // the state picker once.
                if(EasingConstants.country != item.getKey()) {
                    stateclick = true;
                }
                EasingConstants.country = item.getKey();
                String countryTxt = String.valueOf(Constants.fromAppHtml(item.getValue()));
                ProfileComplete.CountryName = String.valueOf(Constants.fromAppHtml(item.getValue()));

                u.S = EasingConstants.country;
                PreferenceStore.getInstance();
                PreferenceStore.putPreference("REG_USER_COUNTRY", EasingConstants.country);

                regContent.MemCountry.setValue(String.valueOf(Constants.fromAppHtml(item.getValue())));
                RegistrationActivity registAct = (RegistrationActivity) activity;
                registAct.clearError(regtwobinnd.locationdet.regEtCountry, regtwobinnd.locationdet.errCountryTxt);
                registAct.clearError(regtwobinnd.locationdet.regCityFreeTxt, regtwobinnd.locationdet.errCityfreeTxt);
                registAct.clearError(regtwobinnd.locationdet.regEtCity, regtwobinnd.locationdet.errCityTxt);
                registAct.clearError(regtwobinnd.locationdet.regEtState, regtwobinnd.locationdet.errStateTxt);
                registAct.clearError(regtwobinnd.locationdet.regStateFreeTxt, regtwobinnd.locationdet.errStatefreeTxt);
                registAct.clearError(regtwobinnd.locationdet.regEtCitizen, regtwobinnd.locationdet.errCitizenTxt);
                registAct.clearSpinnerError(regtwobinnd.locationdet.regResiStat, regtwobinnd.locationdet.errResistatTxt);

                // Same citizenship and residency rule as prefillCountry: 98 fixes both values and
                // hides the fields, and any other code clears them for the user to answer.
                EasingConstants.residentStatus = 0;
                if (EasingConstants.country == 98) {
                    regContent.setCitizenvis(false);
                    regContent.setResistatvis(false);
                    com.payu.socketverification.util.a.h0 = 98;
                    EasingConstants.residentStatus = 1;
                } else {
                    com.payu.socketverification.util.a.h0 = 0;
                    EasingConstants.residentStatus = 0;
                    regContent.MemCitizen.setValue("");
                    regtwobinnd.locationdet.regResiStat.setSelection(0);
                    regContent.setCitizenvis(true);
                }


                handler.post(new Runnable() {
                    public void run() {
                        regtwobinnd.scroll.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                setResidentialState();
                setResidentialCity();
                // Written after setResidentialState, which may have set "state", so validation
                // stops at the country check.
                choosedField = "country";
                validatePartialRegistration();
                break;
            case 6:
                com.payu.socketverification.util.a.h0 = item.getKey();
                regContent.MemCitizen.setValue(String.valueOf(Constants.fromAppHtml(item.getValue())));
                RegistrationActivity regActivity = (RegistrationActivity) activity;

                regActivity.clearError(regtwobinnd.locationdet.regEtCitizen, regtwobinnd.locationdet.errCitizenTxt);
                regActivity.clearSpinnerError(regtwobinnd.locationdet.regResiStat, regtwobinnd.locationdet.errResistatTxt);

                EasingConstants.residentStatus = 0;
                regtwobinnd.locationdet.regResiStat.setSelection(0);
                // Citizenship equal to the residence country sets residency to 1 and hides it;
                // otherwise the spinner, already reset to its hint, is shown and must be answered.
                // For example, with country 222, citizenship 222 hides it and citizenship 5
                // requires it.
                if (EasingConstants.country == item.getKey()) {
                    regContent.setResistatvis(false);
                    EasingConstants.residentStatus = 1;
                } else {
                    regContent.setResistatvis(true);
                }

                handler.post(new Runnable() {
                    public void run() {
                        regtwobinnd.scroll.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                choosedField = "citizen";
                validatePartialRegistration();
                break;
            case 5:
                com.payu.socketverification.util.a.g0 = item.getKey();
                com.payu.socketverification.util.a.f0 = String.valueOf(Constants.fromAppHtml(item.getValue()));
                PreferenceStore.getInstance();
                // The gothra key is also saved under REG_GOTHRA.
                PreferenceStore.putPreference("REG_GOTHRA", item.getKey());
                regContent.MemGothram.setValue(String.valueOf(Constants.fromAppHtml(item.getValue())));
                RegistrationActivity regActCaste = (RegistrationActivity) activity;
                regActCaste.clearError(regtwobinnd.regEtGothram, regtwobinnd.errGothramTxt);

                //Gothram free text
                if(String.valueOf(Constants.fromAppHtml(item.getValue().trim())).equalsIgnoreCase(getResources().getString(R.string.reglabel_select_others))) {
                    regContent.setGothratxtvis(true);
                }else {
                    regContent.setGothratxtvis(false);
                }
                validatePartialRegistration();
                break;

        }
    }

    /**
     * Receives the dosham multi-select result (loadType 25 only). It replaces MANGLIKSELECT with
     * the chosen codes, stores them in a.D0 joined by "~", and shows their labels in the field.
     * For example, codes 5 and 20 give "5~20".
     */
    public void FillUserMultiSelectVal(ArrayList<ChkBoxArrayClass> selected_items) {
        finalvalidate = false;

        if (AppState.getInstance().loadType == 25) {
            if (MANGLIKSELECT != null)
                MANGLIKSELECT.clear();
            MANGLIKSELECT = new ArrayList<Integer>();

            for (ChkBoxArrayClass val : selected_items) {
                MANGLIKSELECT.add(val.key);
            }

            StringBuilder stringBuilder = new StringBuilder();
            int i = 0;
            for (Integer manglik_code : MANGLIKSELECT) {
                stringBuilder.append(manglik_code);
                // The separator is added after every code except the last, and i counts separators
                // written.
                if (i < MANGLIKSELECT.size() - 1) {
                    stringBuilder.append("~");
                    i++;
                }
            }
            com.payu.socketverification.util.a.D0 = stringBuilder.toString();
            String allergy_selected = registeration_obj.FindValuesinArray(select_manglik_ArrayList, MANGLIKSELECT);
            regContent.MemDosham.setValue(allergy_selected);
            RegistrationActivity regAct = (RegistrationActivity) activity;
            regAct.clearError(regtwobinnd.regEtDosham, regtwobinnd.errDoshamTxt);
            choosedField = "manglik";
            validatePartialRegistration();

        }
    }

    /**
     * Keeps the host activity, which is cast to RegistrationActivity throughout to reach the API
     * client, the error helpers and page loading.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * Inflates the data-binding layout and reads the fragment arguments, so the arguments bundle
     * must be present. It sets the state-picker country list and analytics labels and sends an
     * optional tracking call. It also marks the second page as incomplete, with a timestamp in
     * seconds, until the 1006 handler resets both preferences to "0".
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        regtwobinnd = DataBindingUtil.inflate(inflater, R.layout.registration_second, container, false, null);
        View rootview = regtwobinnd.getRoot();
        AnalyticsManager.sendScreenViewFA(activity, "Registration Screen Two");

        regCompFrmPushNoti = getArguments().getString("RegiCompltFrmPN");
        RegiFrmIncmp = getArguments().getString("RegiFrmIncmp");
        RegIncompletepage = getArguments().getInt("RegIncompletepage");

        BGprpmptxt = getArguments().getString("title_reg");
        about_txt = getArguments().getString("about_txt");

        registeration_obj = new RegistrationActivity();
        // Country codes that get a state picker. Among them, 98 and 222 get a city picker, and the
        // rest get city free text.
        array_find = Arrays.asList(222, 98, 195, 13, 39, 221, 80, 220, 161, 17, 18, 173, 129, 114, 185, 189);
        GAVariables.EVENT_ACTION = "Registration Screen Two";
        GAVariables.EVENT_CATEGORY = "Registration";

        AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Opened");

        androidx.appcompat.app.AppCompatActivity act = ((androidx.appcompat.app.AppCompatActivity) getActivity());
        act.getSupportActionBar().hide();

        PreferenceStore.initialize();
        // Tracking runs only when REGISTERTRACKFLAG is 1 and registration_track returns a
        // non-empty ID string. The call is added to ApiClient.pendingCalls and sent as 1356, a
        // code with no case in onReceiveResult.
        int regTrackFlag = (int) PreferenceStore.getValue(0, "REGISTERTRACKFLAG");
        if (regTrackFlag == 1) {
            String regTrackIDs = Constants.registration_track(3, 3);
            if (regTrackIDs != null && !regTrackIDs.equals("")) {
                BmApiInterface apiInterface = ((RegistrationActivity) activity).RetroApiCall;
                StringBuilder builder = new StringBuilder();
                BinaryImageJsonAdapter.appendPrefix(builder, "~");
                Call<TrackingResponse> TrackRegistrationAPI = apiInterface.Registrationtracking(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(
                        new ApiParamBuilder()
                                .build(1356, new String[]{regTrackIDs})));
                ApiClient.pendingCalls.add(TrackRegistrationAPI);
                ApiClient.getInstance().enqueue(TrackRegistrationAPI, mListener, 1356);
            }
        }
        PreferenceStore.getInstance();
        PreferenceStore.putPreference("REG_SEC_INCOMPLETE","1");

        // Seconds since the epoch, stored as text.
        Long tsLong = System.currentTimeMillis() / 1000;
        String reg_time = tsLong.toString();

        PreferenceStore.getInstance();
        PreferenceStore.putPreference("REG_INCOMPLETE_TIME",reg_time);

        return rootview;
    }

    /**
     * Order matters here. The view-model is bound first, and countries load before setPartialData
     * or prefillCountry look names up in countryarray. setPartialData sets the religion and mother
     * tongue before loadCasteRightpanelvalues builds its key, and the init view runs last because
     * it reads all of these.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (activity == null) {
            activity = getActivity();
        }

        regtwobinnd.setContent(regContent);
        regtwobinnd.setClickaction(this);

        exceptiontrack = ExceptionTrack.getInstance();
        PreferenceStore.getInstance();
        // The custom campaign type is read from preferences into two statics.
        EasingConstants.campaignType = (String) PreferenceStore.getValue("","CampaignTypeCustom");
        PreferenceStore.getInstance();
        com.payu.socketverification.util.a.N0 = (String) PreferenceStore.getValue("","CampaignTypeCustom");
        loadCountryRithtpanelvalues();

        // The push or SMS flow restores from regCompFrmPushNoti and clears the SMS flag so that it
        // is handled once. Otherwise, an incomplete page 2 restores from RegiFrmIncmp.
        if(AppState.getInstance().fromPushNotification || AppState.getInstance().smsPRcaseFlow){
            setPartialData(regCompFrmPushNoti);

            if(AppState.getInstance().fromPushNotification){
                AnalyticsManager.sendEvent("Push Notification Hits", "PRCase", "Click");
            }
            if(AppState.getInstance().smsPRcaseFlow){
                AppState.getInstance().smsPRcaseFlow = false;
            }
            prcase_screen = 2;
        }else if(RegIncompletepage==2) {
            setPartialData(RegiFrmIncmp);
        }

        loadCasteRightpanelvalues();
        RegistrationPartialInitView();
        String domain1 = "";

        // A failed domain lookup leaves domain1 empty, which gives the generic dosham label.
        try {
            domain1 = Config.getInstance().domain_name().get(com.payu.socketverification.util.a.a0);
        } catch (Exception ignore) {
        }

        // An ancestral mother tongue takes priority; after it, the tamil, telugu, kerala and
        // kannada domains get the alternate dosham label.
        if (Constants.isAncestralMotherTongue(getActivity(), EasingConstants.motherTongue)) {
            regtwobinnd.tvDoshamLbl.setText(getString(R.string.reglabel_havingdosh));
        } else if (domain1 != null && (domain1.equalsIgnoreCase("tamil") || domain1.equalsIgnoreCase("telugu") || domain1.equalsIgnoreCase("kerala") || domain1.equalsIgnoreCase("kannada"))) {
            regtwobinnd.tvDoshamLbl.setText(getString(R.string.reglabel_havingdosham));
        } else {
            regtwobinnd.tvDoshamLbl.setText(getString(R.string.reglabel_havingdosh));
        }
        prefillState();
    }

    private void prefillState() {
    }

    /**
     * Resets the state answer for the current country. If the user changed the country, the shown
     * state and its error text are also cleared. Countries in array_find get the state picker,
     * which opens by itself once after a user country change. Other countries hide every state and
     * city field. Both branches keep the state free text hidden.
     */
    private void setResidentialState() {

        EasingConstants.stateFreeText = "";
        EasingConstants.stateId = 0;
        if(stateclick) {
            regContent.MemState.setValue("");
            regtwobinnd.locationdet.errStatefreeTxt.setText("");
        }
        if (array_find.contains(EasingConstants.country)) {
            regContent.setStateselvis(true);
            regContent.setStatetxtvis(false);
            choosedField = "state";
            if(stateclick) {
                stateclick = false;
                regtwobinnd.locationdet.regEtState.performClick();
            }
        } else {
            regContent.setStateselvis(false);
            regContent.setStatetxtvis(false);
            regContent.setCityselvis(false);
            regContent.setCitytxtvis(false);
        }

    }

    /**
     * Clears the city answer and text, then shows the city picker for 98 and 222, city free text
     * for other array_find countries, and neither for the rest.
     */
    private void setResidentialCity() {
        com.payu.socketverification.util.a.K0 = 0;
        com.payu.socketverification.util.a.H0 = "";
        regContent.MemCity.setValue("");
        regContent.MemCityTxt.setValue("");
        if (array_find.contains(EasingConstants.country)) {
            if (EasingConstants.country == 98 || EasingConstants.country == 222) {
                regContent.setCityselvis(true);
                regContent.setCitytxtvis(false);
            } else {
                regContent.setCityselvis(false);
                regContent.setCitytxtvis(true);
            }
        } else {
            regContent.setCityselvis(false);
            regContent.setCitytxtvis(false);
        }
    }
    /**
     * Handles the responses by request code and ignores a null result. Each case catches and logs
     * its own exceptions. If parsing fails before a cancel, the dialog stays open.
     */
    @Override
    public void onReceiveResult(int requestCode, Response result, String tag) {

        if (result != null) {
            switch (requestCode) {
                case 1006:
                    try {
                        // The elapsed time is stored in loadingRegister_two_Secs and sent in one
                        // step.
                        AnalyticsManager.sendTiming("Loading Time", (loadingRegister_two_Secs = System.currentTimeMillis() - loadingRegister_two_Start), "Reg Page two to three");
                        RegistrationResponse registerresponse = ApiClient.getInstance().parseResponse(result, RegistrationResponse.class);
                        progress.cancel();
                        // A positive FRUADPHONE value is kept, and anything else resets it to 0.
                        if (registerresponse.FRUADPHONE > 0) {
                            EasingConstants.fraudPhone = registerresponse.FRUADPHONE;
                        } else {
                            EasingConstants.fraudPhone = 0;
                        }
                        // Success needs RESPONSECODE 1 and ERRCODE 0. It clears the incomplete
                        // markers, sends analytics and an AppsFlyer event with REGID, and then
                        // requests education and occupation data as 1225. RESPONSECODE 2 shows the
                        // server error, and any other code does nothing beyond closing the dialog.
                        if (registerresponse.RESPONSECODE == 1 && registerresponse.ERRCODE == 0) {

                            PreferenceStore.getInstance();
                            PreferenceStore.putPreference("REG_SEC_INCOMPLETE","0");

                            PreferenceStore.getInstance();
                            PreferenceStore.putPreference("REG_INCOMPLETE_TIME","0");

                            trackRegGA();
                            Map<String, Object> eventValue = new HashMap<String, Object>();
                            eventValue.put("REGID", registerresponse.REGID);
                            if (getActivity() != null && getActivity().getApplicationContext() != null) {
                                AppsFlyerLib.getInstance().logEvent(getActivity().getApplicationContext(), "Registration Second Screen", eventValue);
                                String android_id = Settings.Secure.getString(getActivity().getApplicationContext().getContentResolver(),
                                        Settings.Secure.ANDROID_ID);
                                // The customer user ID given to AppsFlyer is the device's
                                // ANDROID_ID.
                                AppsFlyerLib.getInstance().setCustomerUserId(android_id);
                            }

                            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Submit");

                            // The chosen country, mother tongue, religion and caste are copied
                            // into statics on u before page three, along with the response's
                            // COUNTRYCODE.
                            u.S = EasingConstants.country;
                            u.T = EasingConstants.motherTongue;
                            u.V = EasingConstants.religion;
                            u.U = EasingConstants.casteId;
                            com.payu.socketverification.util.a.k0 = registerresponse.COUNTRYCODE;
                            if (Config.getInstance().isNetworkAvailable()) {

                                progress = ProgressDialog.show(activity, "", getResources().getString(R.string.app_loading), true);
                                progress.setContentView(R.layout.custom_progress_bar);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Call<ReferenceDataResponse> getCityEducationAPI = (((RegistrationActivity) activity).RetroApiCall.getCityEducationAPI("" + Constants.APPVERSIONCODE,
                                                Constants.constructApiUrlMap(
                                                        new ApiParamBuilder()
                                                                .buildParams("REGISTRATION_OCU_EDU", new String[0])
                                                )));
                                        ApiClient.getInstance().enqueue(getCityEducationAPI, mListener, 1225);
                                    }
                                }, 500);

                            } else
                                ((RegistrationActivity) activity).showCommonWarn(getResources().getString(R.string.no_internet), 1);

                        } else if (registerresponse.RESPONSECODE == 2) {
                            AnalyticsManager.sendErrorCode(registerresponse.ERRCODE,Constants.str_ExURL,TAG);
                            ((RegistrationActivity) activity).showCommonWarn(Config.getInstance().DisplayError(activity, registerresponse.ERRCODE, ""), 1);
                        }
                    } catch (Exception e) {
                        exceptiontrack.TrackLog(e);
                    }
                    break;

                // A city list arriving after a user's state change shows the picker and opens it
                // once. With no list, the city free text is shown and the city view is clicked for
                // every country except 98, where neither is shown.
                case 1010:
                    try {
                        ReferenceDataResponse cityresponse = ApiClient.getInstance().parseResponse(result, ReferenceDataResponse.class);
                        if (progress != null && progress.isShowing()) {
                            progress.cancel();
                        }
                        u.Y = cityresponse.RESIDINGCITY;
                        if (u.Y != null) {
                            if (cityClick) {
                                cityClick = false;
                                regContent.setCityselvis(true);
                                regContent.setCitytxtvis(false);
                                regtwobinnd.locationdet.regEtCity.performClick();
                            }
                        } else {
                            regContent.setCityselvis(false);
                            if (EasingConstants.country != 98) {
                                regContent.setCitytxtvis(true);
                                choosedField = "city";
                                regtwobinnd.locationdet.regEtCity.performClick();
                            } else {
                                regContent.setCitytxtvis(false);
                            }
                        }
                    } catch (Exception e) {
                        exceptiontrack.TrackLog(e);
                    }
                    break;

                // Page three loads only when both education and occupation data arrived and the
                // page was not opened from a push; otherwise the fragment stays on this page.
                case 1225:
                    try {
                        ReferenceDataResponse referenceresponse = ApiClient.getInstance().parseResponse(result, ReferenceDataResponse.class);
                        progress.cancel();

                        if (referenceresponse.EDUCATION != null && referenceresponse.OCCUPATION != null) {
                            u.Z = referenceresponse.EDUCATION;
                            u.a0 = referenceresponse.OCCUPATION;

                            if(!AppState.getInstance().fromPushNotification){
                                Bundle bundle = new Bundle();
                                bundle.putString("about_txt",about_txt);
                                ((RegistrationActivity) activity).LoadRegPage(3,bundle);
                            }

                        }

                    } catch (Exception e) {
                        exceptiontrack.TrackLog(e);
                    }
                    break;
                // Subcaste data makes the subcaste picker visible with a required hint and clears
                // its text unless a saved profile is being restored. No data switches to optional
                // free text and clears it. Religion 3 uses the caste wording in both cases. Gothra
                // data shows the gothra picker, and no data hides it.
                case 1187:
                    try {
                        DynamicFilterResponse subcasteresponse = ApiClient.getInstance().parseResponse(result, DynamicFilterResponse.class);
                        if (subcasteresponse.SUBCASTE_DYNAMIC != null && subcasteresponse.SUBCASTE_DYNAMIC.SUBCASTE_DYNAMIC != null) {

                                regContent.subcastvisibility(true);
                            regContent.subcastfreetxtvisibility(false);
                            if (EasingConstants.religion == 3) {
                                regContent.setcastesubcasteHint(getResources().getString(R.string.srch_frm_lbl_caste2), getResources().getString(R.string.reglabel_caste));
                                regtwobinnd.tvSubCasteLbl.setText(getResources().getString(R.string.reglabel_caste));
                            } else {
                                regContent.setcastesubcasteHint(getResources().getString(R.string.srch_frm_lbl_caste), getResources().getString(R.string.reglabel_subcaste));
                                regtwobinnd.tvSubCasteLbl.setText(getResources().getString(R.string.reglabel_subcaste));
                            }
                            if(LANDINGPAGE != 2)        regContent.MemSubCaste.setValue("");

                                u.X_2 = subcasteresponse.SUBCASTE_DYNAMIC.SUBCASTE_DYNAMIC;
                        } else {
                            regContent.subcastvisibility(false);
                            regContent.subcastfreetxtvisibility(true);
                            regContent.MemSubcasteTxt.setValue("");

                            if (EasingConstants.religion == 3) {
                                regContent.setcastesubcasteHint(getResources().getString(R.string.srch_frm_lbl_caste2), getResources().getString(R.string.reglabel_caste_optional));
                                regtwobinnd.tvSubCasteLbl.setText(getResources().getString(R.string.reglabel_caste));
                            } else {
                                regContent.setcastesubcasteHint(getResources().getString(R.string.srch_frm_lbl_caste), getResources().getString(R.string.reglabel_subcaste_optional));
                                regtwobinnd.tvSubCasteLbl.setText(getResources().getString(R.string.reglabel_subcaste));
                            }
                        }
                            // Gothra

                        if (subcasteresponse.GOTHRA_DYNAMIC != null && subcasteresponse.GOTHRA_DYNAMIC.GOTHRA_DYNAMIC != null) {
                            u.W = subcasteresponse.GOTHRA_DYNAMIC.GOTHRA_DYNAMIC;
                            regContent.setGothravis(true);
                        } else {
                            regContent.setGothravis(false);
                        }

                        progress.cancel();
                    } catch (Exception e) {
                        exceptiontrack.TrackLog(e);
                    }
                    break;
            }
        }
    }

    /**
     * Only closes the dialog and shows no message, so a failed call leaves the page unchanged.
     */
    @Override
    public void onReceiveError(int requestCode, String displayText) {
        if (progress != null)
            progress.cancel();
    }


    /**
     * Sends one "-Filled" analytics event for each field that holds a value at submit time, judged
     * by the shown text, the spinner position or the stored statics.
     */
    private void trackRegGA() {
        if (com.payu.socketverification.util.a.X_2 != 0) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Marital Status-Filled");
        }
        if (com.payu.socketverification.util.a.Y != 0) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "No.of Children-Filled");
        }
        if (!TextUtils.isEmpty(regtwobinnd.regEtCaste.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Caste-Filled");
        }
        if (!TextUtils.isEmpty(regtwobinnd.regCasteFreeTxt.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Caste Free Text-Filled");
        }
        if (!TextUtils.isEmpty(regtwobinnd.regEtSubCaste.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Sub Caste-Filled");
        }
        if (!TextUtils.isEmpty(regtwobinnd.regSubCasteFreeTxt.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Sub-Caste Free Text-Filled");
        }

        if (!TextUtils.isEmpty(regtwobinnd.locationdet.regEtCountry.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Country-Filled");
        }
        if (!TextUtils.isEmpty(regtwobinnd.locationdet.regEtState.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Residing State-Filled");
        }
        if (!TextUtils.isEmpty(regtwobinnd.locationdet.regStateFreeTxt.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Residing State Free Text-Filled");
        }
        if (!TextUtils.isEmpty(regtwobinnd.locationdet.regEtCity.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Residing City-Filled");
        }
        if (!TextUtils.isEmpty(regtwobinnd.locationdet.regCityFreeTxt.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Residing City Free Text-Filled");
        }
        if (!TextUtils.isEmpty(regtwobinnd.locationdet.regEtCitizen.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Citizenship-Filled");
        }
        if (regtwobinnd.locationdet.regResiStat.getSelectedItemPosition() != 0) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Residential Status-Filled");
        }
        if (com.payu.socketverification.util.a.b0 != null) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "ChildrenLivingStatus-Filled");
        }
        if (com.payu.socketverification.util.a.d0 != null) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Caste NoBar-Filled");
        }
        if (!TextUtils.isEmpty(regtwobinnd.regEtGothram.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Gothra-Filled");
        }

        if (!TextUtils.isEmpty(regtwobinnd.regGothramFreeTxt.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Gothra Free Text-Filled");
        }

        if (com.payu.socketverification.util.a.D0 != null && !com.payu.socketverification.util.a.D0.equals("")) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Having dosam-Filled");

        }

        if (!TextUtils.isEmpty(regtwobinnd.regEtDosham.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Dosam-Filled");

        }
    }

    /**
     * Spinner selection handler. finalvalidate is cleared so that an error shown later by
     * edit-mode validation does not scroll the page.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        finalvalidate = false;

        switch (parent.getId()) {
            case R.id.regMaritalStatus:
                int prevMarital = com.payu.socketverification.util.a.X_2;
                com.payu.socketverification.util.a.X_2 = parent.getSelectedItemPosition();
                RegistrationActivity regAct = (RegistrationActivity) activity;
                regAct.clearSpinnerError(regtwobinnd.regMaritalStatus, regtwobinnd.errMaritalTxt);
                regAct.clearSpinnerError(regtwobinnd.regNoofchild, regtwobinnd.errNoChildTxt);
                // A marital position above 1 shows the children count, which is reset to its hint
                // when the position changes, so the count must be chosen again. Positions 0 and 1
                // hide the children fields and set the living answer to "N".
                if (com.payu.socketverification.util.a.X_2 > 1) {
                    if (prevMarital != com.payu.socketverification.util.a.X_2) {
                        com.payu.socketverification.util.a.Y = 0;
                    }
                    regContent.setChildrenvis(true);
                    if(com.payu.socketverification.util.a.Y > 1) {
                        regContent.setChildrenlivingvis(true);
                    }
                    if (prevMarital != com.payu.socketverification.util.a.X_2) {
                        regtwobinnd.regNoofchild.setSelection(0);
                    }
                } else {
                    regContent.setChildrenvis(false);
                    regContent.setChildrenlivingvis(false);
                    com.payu.socketverification.util.a.b0 = "N";
                }
                break;
            case R.id.regNoofchild:
                com.payu.socketverification.util.a.Y = parent.getSelectedItemPosition();
                RegistrationActivity regAct1 = (RegistrationActivity) activity;
                regAct1.clearSpinnerError(regtwobinnd.regNoofchild, regtwobinnd.errNoChildTxt);
                regContent.setChildrenlivingvis(parent.getSelectedItemPosition() > 1 && com.payu.socketverification.util.a.X_2 > 1);
                break;
            // Position 0, the hint, is ignored, so residentStatus keeps its previous value until a
            // real choice is made.
            case R.id.regResiStat:
                if (position > 0)
                    EasingConstants.residentStatus = parent.getSelectedItemPosition();
                RegistrationActivity regAct2 = (RegistrationActivity) activity;
                regAct2.clearSpinnerError(regtwobinnd.locationdet.regResiStat, regtwobinnd.locationdet.errResistatTxt);
                break;
            case R.id.regEtHavDosham:
                // Position 1 shows the dosham detail field. Any other position clears the stored
                // codes and the selection list, and the checkbox rows are then rebuilt so that
                // none stay checked.
                com.payu.socketverification.util.a.C0 = parent.getSelectedItemPosition();

                if (parent.getSelectedItemPosition() == 1) {
                    regContent.seDoshamdetvis(true);
                } else {
                    regContent.seDoshamdetvis(false);
                    com.payu.socketverification.util.a.D0 = "";
                    MANGLIKSELECT.clear();
                }

                RegistrationActivity reg_second_activity = (RegistrationActivity) activity;
                reg_second_activity.clearError(regtwobinnd.regEtDosham, regtwobinnd.errDoshamTxt);

                check_domain_manglik();
                break;

        }
    }

    /**
     * Nothing is done when a spinner loses its selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
