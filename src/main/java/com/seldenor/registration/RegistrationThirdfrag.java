/*
 * Runs the third registration screen, which collects height, physical status, education,
 * occupation, employment, currency and income, family status, type and values, net worth,
 * ancestral origin and an about-me text, then submits them to finish registration. Pickers are
 * opened by RegThreeActions, which stores a list adapter and a loadType in AppState and asks
 * RegistrationActivity for the side list. The chosen item comes back through FillSelectedVal_reg3,
 * which writes it into static fields of a and into the bound RegisterController. Server calls are
 * enqueued with numeric flags (1356, 1225, 1110, 1226, 1007), and their replies come back through
 * onReceiveResult or onReceiveError, which branch on that flag. validateCompleteRegistration
 * checks the fields in a fixed order, both after each pick and on submit, and a passing submit
 * sends the final request and moves on to page four.
 */
package com.seldenor.registration;

import RetrofitBase.BmApiInterface;
import RetrofitBase.ResponseListener;
import RetrofitBase.ApiClient;
import RetrofitBase.BinaryImageJsonAdapter;

import Util.CommonHelper;
import Util.Helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.workaround.u;
import androidx.compose.ui.geometry.e;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.appsflyer.AppsFlyerLib;
import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.databinding.RegistrationThirdBinding;
import com.seldenor.home.FeedBack;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import parser.SessionInfo;
import parser.ProfileTagsResponse;
import parser.ProfileDetailsResponse;
import parser.ApiResponse;
import parser.ReferenceDataResponse;
import parser.TrackingResponse;

import request_type.MemberRequestState;
import storage.PreferenceStore;
import webservice.ApiParamBuilder;
import webservice.ApiRequestBuilder;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own spinner listener and ResponseListener, so every spinner change and every reply
 * to the requests sent here lands in methods of this class. The host is assumed to be a
 * RegistrationActivity: the code casts to it for the API interface, error display, side-list
 * loading and page changes, so any other host would fail with a ClassCastException.
 */
public class RegistrationThirdfrag extends androidx.fragment.app.k implements AdapterView.OnItemSelectedListener, ResponseListener {

    /**
     * Tag passed with the server error code when the final registration reply carries RESPONSECODE
     * 2.
     */
    private static final String TAG = LogBuilder.makeLogTag("RegistrationThirdfrag");
    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the fragment; every 500 ms delayed request and every scroll or focus post in this
     * class runs there.
     */
    private final Handler handler = new Handler();
    /**
     * moneyString holds the last monthly income text built by either income watcher; both watchers
     * overwrite it before they use it, so no value carries over from one edit to the next.
     */
    private String about_txt, moneyString = "";
    /**
     * Key of the income range picked from the range list (loadType 121). Choosing a new currency
     * resets it to 0, and on submit it becomes a.B0 when a.A0 is 98 and the income layout is
     * shown.
     */
    private int INCOMECURRENCY_FOR_INDIA;
    private ProgressDialog progress;
    /**
     * Key of the picked net-worth item. It drops back to 0 when the family status moves away from
     * position 4, and on submit it is copied into a.o0, which the net-worth check reads.
     */
    private int memNetWorth;
    /**
     * Static, so the landing page parsed by setPartialData is shared by every instance; the value
     * 3 is what triggers the copying of the earlier screens' profile data.
     */
    private static int LANDINGPAGE;
    /**
     * Set true only by the submit branch; picks, radio changes and the help-screen result set it
     * false. When false, validateCompleteRegistration stops at the first failing field, and
     * reportError does not scroll the page to the top.
     */
    private boolean finalvalidate = false;
    /**
     * Picker sources. A null list means it is not loaded yet, which the click handlers check
     * before they open a picker; annualIncomeList and currencyList are filled lazily.
     */
    private ArrayList<ArrayClass> annualIncomeList, emp_list, height_list, currencyList, ancestral_state, ancestral_mothertonge;
    /**
     * Flattened group lists: each group heading is stored with the marker key 505050, followed by
     * that group's items with their own numeric keys.
     */
    private List<ArrayClass> EducationArray, OccupationArray;
    /**
     * choosedField names the field that was just picked ("height", "education", "employ" and so
     * on). Validation returns early once that field passes, so a pick checks only the fields up to
     * and including itself.
     */
    private String DESCSELECTEDTAGS = "", choosedField = "";
    private String HOBBSELECTEDTAGS = "";
    private ProfileDetailsResponse parser;
    /**
     * Set to 1 in onCreateView before RegistrationCompleteInitView reads it; each switch between
     * the free income box and the range picker requires it to be 1.
     */
    private int annualIncome_flag;
    /**
     * Allows one automatic scroll when the income reaches its first character. The income field's
     * touch listener sets it back to true, so the next fresh entry scrolls again.
     */
    private boolean incomescroll = true;
    /**
     * Controller bound to the layout. Its Mem* fields are where this class reads the values shown
     * on screen, and its set*Vis methods control which optional fields appear.
     */
    private RegisterController regcontent;
    private ExceptionTrack exceptiontrack;
    private RegistrationThirdBinding regthirdbind;
    /**
     * gender_err is chosen from e.V and only feeds the about-me error text. The other two hold
     * JSON strings from the fragment arguments, which setPartialData parses.
     */
    private String gender_err = "", regCompFrmPushNoti, RegiFrmIncmp;

    /**
     * This fragment as a ResponseListener, handed to every enqueue so that replies route back to
     * onReceiveResult and onReceiveError.
     */
    private final ResponseListener mListener = this;
    /**
     * The start time is taken just before the final request is sent, and the difference is
     * reported as a timing event when the 1007 reply arrives.
     */
    private long loadingRegister_three_Secs = 0, loadingRegister_three_Start = 0;

    /**
     * Passed to page four through LoadRegPage after a successful submit, carrying loadPageType
     * 1008.
     */
    Bundle thirdScreen = new Bundle();

    /**
     * Host activity, set in onAttach and again in onCreateView; each method here casts it to
     * RegistrationActivity.
     */
    private Activity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the attaching context to be an Activity.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Data-binding inflation. regthirdbind is used by every later method, so it must exist
        // before onViewCreated and before any reply arrives.
        regthirdbind = DataBindingUtil.inflate(inflater, R.layout.registration_third, container, false, null);
        View view = regthirdbind.getRoot();
        activity = getActivity();
        AppState.loadNetWorthList(activity);
        PreferenceStore.init();
        // Removes stored hobbies and description outputs left over from an earlier pass through
        // this screen.
        PreferenceStore.remove("HOBBIESAPIOUTPUT");
        PreferenceStore.init();
        PreferenceStore.remove("DESCRIPEAPIOUTPUT");

        AnalyticsManager.sendScreenViewFA(activity, "Registration Screen Three");
        annualIncome_flag = 1;
        // The fragment must be created with an arguments Bundle, because getArguments() is
        // dereferenced directly here and in onViewCreated.
        about_txt = getArguments().getString("about_txt");
        GAVariables.EVENT_ACTION = "Registration Screen Three";
        GAVariables.EVENT_CATEGORY = "Registration";
        AnalyticsManager.sendEvent("Registration", GAVariables.EVENT_ACTION, "Opened");

        ((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar().hide();

        // TRACK THE USER DROP
        PreferenceStore.init();
        // Drop tracking: only when the stored flag is 1 is a tracking request sent with flag 1356.
        // No branch of onReceiveResult handles 1356, so its reply is ignored.
        int regtrackdata = (int) PreferenceStore.getValue(0, "REGISTERTRACKFLAG");

        if (regtrackdata == 1) {

            String loadDismissParamas = Constants.registration_track(4, 4);

            if (loadDismissParamas != null && !loadDismissParamas.equals("")) {

                BmApiInterface bai = ((RegistrationActivity) activity).RetroApiCall;
                StringBuilder builder = new StringBuilder();
                // The first request argument is the "~" prefix written by BinaryImageJsonAdapter
                // followed by the app version code; the same pattern is used for the currency and
                // about-me requests.
                BinaryImageJsonAdapter.appendPrefix(builder, "~");
                Call<TrackingResponse> call = bai.Registrationtracking(builder.append(Constants.APPVERSIONCODE).toString(),
                        Constants.constructApiUrlMap(new ApiParamBuilder().build(1356, loadDismissParamas)));
                // The call is recorded in ApiClient.pendingCalls as well as being enqueued; the
                // other requests in this file are only enqueued.
                ApiClient.pendingCalls.add(call);
                ApiClient.getInstance().enqueue(call, mListener, 1356);

            }
        }
        PreferenceStore.init();
        // Marks this screen as incomplete. The success branch of the 1007 reply sets both this key
        // and the time key back to "0".
        PreferenceStore.putPreference("REG_THRD_INCOMPLETE", "1");

        // Whole seconds since the epoch, the millisecond clock divided by 1000, stored as a
        // string.
        Long seconds = System.currentTimeMillis() / 1000;

        PreferenceStore.init();
        PreferenceStore.putPreference("REG_INCOMPLETE_TIME", seconds.toString());

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Exposes this fragment to the layout as clickaction and the controller as content, so
        // bound views can call its public handlers.
        regthirdbind.setClickaction(this);
        // A fresh controller per view creation; it must be set before the text watchers and the
        // replies below read its Mem* values.
        regcontent = new RegisterController();
        regthirdbind.setContent(regcontent);
        exceptiontrack = ExceptionTrack.getInstance();
        // The about label is set only for a non-empty argument and is shown in upper case.
        if (about_txt != null && !about_txt.equalsIgnoreCase("")) {
            regcontent.aboutmelabel.setValue(about_txt.toUpperCase());
        }
        regCompFrmPushNoti = getArguments().getString("RegiCompltFrmPN");
        RegiFrmIncmp = getArguments().getString("RegiFrmIncmp");
        int landingPage = getArguments().getInt("RegIncompletepage");

        // A push-notification entry, the SMS flow or a resumed page three needs the education and
        // occupation data fetched first; that reply then builds the picker lists and restores the
        // partial profile. Otherwise the lists are built from the data already held in u.Z.
        if ((AppState.getInstance().fromPushNotification) || (AppState.getInstance().smsPRcaseFlow) || (landingPage == 3)) {
            makecallforEduOcc();
        } else {
            loadRightPanelvalues();
        }
        // Runs immediately in both paths. The fetch fires 500 ms later, so the views and the
        // controller exist before its reply is handled.
        RegistrationCompleteInitView();
    }

    /**
     * Shows a blocking progress dialog and, after 500 ms, requests the education and occupation
     * data with flag 1225. The dialog is cancelled in the 1225 branch of onReceiveResult or in
     * onReceiveError, which sends the user back to the first page on failure. Without a network it
     * shows a warning and sends nothing.
     */
    private void makecallforEduOcc() {
        if (Config.getInstance().isNetworkAvailable()) {
            progress = ProgressDialog.show(activity, "",
                    getResources().getString(R.string.app_loading), true);
            progress.setContentView(R.layout.custom_progress_bar);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Call<ReferenceDataResponse> cityEducation = ((RegistrationActivity) activity).RetroApiCall
                            .getCityEducationAPI("" + Constants.APPVERSIONCODE,
                                    Constants.constructApiUrlMap(new ApiParamBuilder().buildParams("REGISTRATION_OCU_EDU")));
                    ApiClient.getInstance().enqueue(cityEducation, mListener, 1225);
                }
            }, 500);
        } else {
            ((RegistrationActivity) activity).showCommonWarn(getResources().getString(R.string.no_internet), 1);
        }
    }

    /**
     * Wires every widget on the screen: spinner adapters, picker lists, text watchers and touch
     * listeners. It also fires the currency request (flag 1110) after 500 ms; its reply builds
     * currencyList and sets a.A0, which decides between the free income box and the range picker.
     */
    private void RegistrationCompleteInitView() {

        /****************************
         * Init the array values
         ****************************/
        height_list = Constants.getHeightlist(7);

        // The physical status adapter only forces black dropdown text and has no disabled hint
        // row; the selected position goes straight into a.s0.
        ArrayAdapter<CharSequence> regphysicalstatus_adapter = new ArrayAdapter<CharSequence>(activity,
                R.layout.regspinner_style,
                getResources().getStringArray(R.array.physicalstatus_array)) {

            @Override
            public View getDropDownView(int position, View convertView,
                                        @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView,
                        parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }

        };
        regphysicalstatus_adapter
                .setDropDownViewResource(R.layout.spinner_dropdown_item);
        regthirdbind.regPhysicalStatus.setAdapter(regphysicalstatus_adapter);
        emp_list = Constants.getemployedin(activity);

        // Family Status
        ArrayAdapter<CharSequence> regfamilystatus_adapter = new ArrayAdapter<CharSequence>(activity,
                R.layout.regspinner_style,
                getResources().getStringArray(R.array.regfamilystatus_array)) {

            @Override
            public View getDropDownView(int position, View convertView,
                                        @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView,
                        parent);
                TextView tv = (TextView) view;
                // In both family spinners position 0 is a gray, disabled hint row. Because a
                // spinner starts at position 0, a stored 0 means nothing was chosen, which
                // validation reads as a failure (<= 0).
                if (position == 0) {
                    // Set the text color of first item to gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    // Set the text color of all other item to black
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }
        };
        regfamilystatus_adapter
                .setDropDownViewResource(R.layout.spinner_dropdown_item);
        regthirdbind.regFamilyStat.setAdapter(regfamilystatus_adapter);
        // Hides the soft keyboard when the spinner is touched; returning false leaves the touch
        // for the spinner to handle normally.
        regthirdbind.regFamilyStat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Config.getInstance().hideSoftKeyboard(activity);
                return false;
            }
        });
        // Family Values
        ArrayAdapter<CharSequence> regfamilyvalue_adapter = new ArrayAdapter<CharSequence>(activity,
                R.layout.regspinner_style,
                getResources().getStringArray(R.array.regfamilyvalue_array)) {

            @Override
            public View getDropDownView(int position, View convertView,
                                        @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView,
                        parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the text color of first item to gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    // Set the text color of all other item to black
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }
        };
        regfamilyvalue_adapter
                .setDropDownViewResource(R.layout.spinner_dropdown_item);
        regthirdbind.regFamilyVal.setAdapter(regfamilyvalue_adapter);

        /*********************************
         * Ancestral Ori Load
         *********************************/
        ancestral_state = new ArrayList<ArrayClass>();
        ancestral_mothertonge = new ArrayList<ArrayClass>();
        // Also clears a.p0 and a.q0 and rebuilds both ancestral lists, so an origin picked on an
        // earlier visit is not carried over.
        loadAncestraloriginList();

        // The reply to this currency request is handled by the 1110 branch, which fills the
        // currency text and sets a.A0 from the residing country.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                BmApiInterface bai = ((RegistrationActivity) activity).RetroApiCall;
                StringBuilder builder = new StringBuilder();
                BinaryImageJsonAdapter.appendPrefix(builder, "~");
                Call<ApiResponse> currency =
                        bai.getCurrency(builder.append(Constants.APPVERSIONCODE).toString(),
                                Constants.constructApiUrlMap(new ApiParamBuilder().buildParams("currencyload")));

                ApiClient.getInstance().enqueue(currency, mListener, 1110);

            }
        }, 500);

        // The unemployed view stays hidden until employed-in key 5 is picked in
        // FillSelectedVal_reg3.
        regcontent.setUnemployedvis(false);

        // When the currency field changes, the monthly figure is recomputed from the income
        // already typed. Example: income "1,20,000" gives 120000 / 12 = 10000 and is shown as
        // "(Rs. 10,000 per month)" while the currency still reads "Select", or "(ABC 10,000 per
        // month)" for a currency code ABC.
        regthirdbind.regEtCcode.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                try {

                    // An empty income clears and hides the monthly text instead of parsing an
                    // empty string.
                    if (regcontent.MemIncome.value.trim().equals("") || regcontent.MemIncome.value.trim().length() <= 0) {
                        regcontent.setcurrencyConvert("");
                        regthirdbind.currencyConvert.setVisibility(View.GONE);
                    } else {

                        regcontent.setcurrencyConvert("");

                        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
                        // Long division truncates, so 100000 / 12 gives 8333. Any character other
                        // than digits and commas makes parseLong throw, and the catch below only
                        // logs it.
                        Long monthly_inc = Long.parseLong(regcontent.MemIncome.value.replace(",", "")) / 12;
                        moneyString = currencyFormat.format(monthly_inc);
                        // Keeps the digits by cutting three characters off the end (the ".00"
                        // fraction) and dropping any leading currency symbol and spacing.
                        moneyString = moneyString.substring(0, moneyString.length() - 3).replaceAll("^\\D+", "");

                        if (regcontent.MemCurrency.value.equals("Select"))
                            regcontent.setcurrencyConvert("(Rs. " + moneyString + " per month)");
                        else
                            regcontent.setcurrencyConvert("(" + regcontent.MemCurrency.value.trim() + " " + moneyString + " per month)");

                    }

                } catch (Exception ee) {
                    exceptiontrack.TrackLog(ee);
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // Picks which income input shows at start: the range picker when the flag is 1 and a.A0 is
        // 98, otherwise the free numeric box. The 1110 reply and a currency pick repeat this
        // choice.
        if ((annualIncome_flag == 1) && com.payu.socketverification.util.a.A0 == 98) {
            regthirdbind.regEtIncome.setVisibility(View.GONE);
            regthirdbind.regEtIncomeRI.setVisibility(View.VISIBLE);
        } else {
            regthirdbind.regEtIncome.setVisibility(View.VISIBLE);
            regthirdbind.regEtIncomeRI.setVisibility(View.GONE);
        }
        {
            // The number watcher is added first, and both watchers run in the order they were
            // added on each edit of the income box.
            regthirdbind.regEtIncome.addTextChangedListener(new NumberTextWatcher(regthirdbind.regEtIncome));
            regthirdbind.regEtIncome.addTextChangedListener(new TextWatcher() {

                public void afterTextChanged(Editable s) {

                    try {

                        // When the income first reaches one character, the page scrolls 65 pixels
                        // down once; incomescroll blocks further scrolls until the box is touched
                        // again.
                        if (regcontent.MemIncome.value.length() == 1 && incomescroll == true) {
                            incomescroll = false;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    regthirdbind.regCompleteScroll.scrollTo(0, regthirdbind.regCompleteScroll.getScrollY() + 65);
                                }
                            });

                        }


                        // The same monthly calculation as the currency watcher, but this one also
                        // shows the monthly text, while the currency watcher only updates it.
                        if (regcontent.MemIncome.value.length() > 0) {
                            NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
                            Long monthly_inc = Long.parseLong(regcontent.MemIncome.value.replaceAll(",", "")) / 12;
                            regthirdbind.currencyConvert.setVisibility(View.VISIBLE);
                            moneyString = currencyFormat.format(monthly_inc);

                            // The symbol width depends on the platform's locale data. When "Rs"
                            // appears after the first character, a four-character prefix is cut;
                            // otherwise any leading symbol and spacing are dropped.
                            if (moneyString.indexOf("Rs") > 0) {
                                moneyString = moneyString.substring(4, moneyString.length() - 3);
                            } else {
                                moneyString = moneyString.substring(0, moneyString.length() - 3).replaceAll("^\\D+", "");
                            }

                            // An empty currency or the "Select" placeholder falls back to the
                            // "Rs." prefix; otherwise the trimmed currency code is used.
                            if (!regcontent.MemCurrency.value.equals("")) {
                                if (regcontent.MemCurrency.value.equals("Select"))
                                    regcontent.setcurrencyConvert("(Rs. " + moneyString + " per month)");
                                else
                                    regcontent.setcurrencyConvert("(" + regcontent.MemCurrency.value.trim()
                                            + " " + moneyString + " per month)");
                            } else {
                                regcontent.setcurrencyConvert("(Rs. " + moneyString + " per month)");
                            }

                        } else {

                            regcontent.setcurrencyConvert("");
                            regthirdbind.currencyConvert.setVisibility(View.GONE);
                        }

                    } catch (Exception ee) {
                        exceptiontrack.TrackLog(ee);
                    }

                }

                // Clears the income error before each edit, so a shown error disappears as soon as
                // the user types.
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    ((RegistrationActivity) activity).clearError(regthirdbind.regEtIncome, regthirdbind.errannualIncome);
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
            });
        }

        regthirdbind.regEtAboutme.setFocusableInTouchMode(true);

        // lets the about-me field scroll inside the page
        final View.OnTouchListener aboutmeScrollTouch = new View.OnTouchListener() {
            // On ACTION_DOWN the ancestor three levels above the about-me box is told not to
            // intercept touches, so the box can scroll its own text; ACTION_UP hands interception
            // back. Returning false lets the edit text still process the event.
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                try {
                    if (v != null && v.getId() == R.id.registeration_frm_et_id_description) {
                        regthirdbind.regEtAboutme.setFocusableInTouchMode(true);
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // This assumes the about-me box is nested at least three levels
                                // deep under a ViewGroup; a different layout nesting makes the
                                // cast throw, and the catch only logs it.
                                ViewGroup parent = (ViewGroup) v.getParent().getParent().getParent();
                                if (parent != null)
                                    parent.requestDisallowInterceptTouchEvent(true);
                                break;
                            case MotionEvent.ACTION_UP:
                                parent = (ViewGroup) v.getParent().getParent().getParent();
                                if (parent != null)
                                    parent.requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                    }
                } catch (Exception ee) {
                    exceptiontrack.TrackLog(ee);
                }
                return false;
            }
        };

        // makes the full about-me field visible on touching the edit text
        regthirdbind.regEtAboutme.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The two posts run in order on the handler: first the page scrolls to the bottom,
                // then the about-me box takes focus. The scroll-touch helper is then called
                // directly with the same event.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        regthirdbind.regCompleteScroll.fullScroll(View.FOCUS_DOWN);
                    }
                });

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        regthirdbind.regEtAboutme.requestFocus();
                    }
                });
                aboutmeScrollTouch.onTouch(v, event);
                return false;
            }
        });

        regthirdbind.regEtIncome.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the income box re-arms the one-time scroll for the next first
                // character.
                incomescroll = true;
                return false;
            }
        });
        regthirdbind.regEtAboutme.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The counter shows the current length plus a suffix. Zero hides it; one character
            // adds the singular suffix; lengths 51 to 1999 add the plural suffix and clear the
            // about-me error; any other length (2 to 50, or 2000 and up) shows the plural suffix
            // without clearing the error.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                regthirdbind.descriptionCount.setText(String.valueOf(s.length()).trim());

                if (s.length() == 0)
                    regthirdbind.descriptionCount.setVisibility(View.GONE);
                else if (s.length() == 1) {
                    regthirdbind.descriptionCount.setVisibility(View.VISIBLE);
                    regthirdbind.descriptionCount
                            .append(" "
                                    + getResources().getString(R.string.min_character));
                } else if (s.length() > 50 && s.length() < 2000) {
                    regthirdbind.descriptionCount.setVisibility(View.VISIBLE);
                    regthirdbind.descriptionCount
                            .append(" "
                                    + getResources().getString(R.string.min_characters));
                    ((RegistrationActivity) activity).clearError(regthirdbind.regEtAboutme, regthirdbind.errAboutmeTxt);

                } else {
                    regthirdbind.descriptionCount.setVisibility(View.VISIBLE);
                    regthirdbind.descriptionCount
                            .append(" "
                                    + getResources().getString(R.string.min_characters));

                }

            }
        });
        // All three spinners report to onItemSelected, which tells them apart by view id.
        regthirdbind.regPhysicalStatus.setOnItemSelectedListener(this);
        regthirdbind.regFamilyStat.setOnItemSelectedListener(this);
        regthirdbind.regFamilyVal.setOnItemSelectedListener(this);

        regthirdbind.regEducationFreeTxt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            // Clears the education-detail error before each edit of that text.
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ((RegistrationActivity) activity).clearError(regthirdbind.regEducationFreeTxt, regthirdbind.errEducationFreeTxt);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // The radio circles are replaced by a transparent drawable; radioAction shows which family
        // type is selected by swapping backgrounds instead.
        regthirdbind.regJointfam.setButtonDrawable(android.R.color.transparent);
        regthirdbind.regNuclearfam.setButtonDrawable(android.R.color.transparent);
    }

    /**
     * Single entry for every reply sent with mListener, branching on the request flag: 1225 for
     * education and occupation data, 1110 for currencies, 1007 for the final submit and 1226 for
     * the about-me suggestion. Each branch catches and logs its own exceptions, so a bad reply
     * does not crash the screen.
     */
    @Override
    public void onReceiveResult(int flag, Response response, String msgOrJson) {

        // A null response is dropped before any branch runs.
        if (response == null) {
            return;
        }

        if (flag == 1225) {
            try {
                // dismiss the progress dialog once the response arrives
                progress.cancel();

                // The picker lists are rebuilt and the partial profile restored only when both the
                // education and the occupation maps are present; they are stored in u.Z and u.a0,
                // which loadRightPanelvalues and the occupation picker read.
                ReferenceDataResponse occResp = (ReferenceDataResponse) ApiClient.getInstance().parseResponse(response, ReferenceDataResponse.class);

                if (occResp.EDUCATION != null && occResp.OCCUPATION != null) {
                    u.Z = occResp.EDUCATION;
                    u.a0 = occResp.OCCUPATION;

                    loadRightPanelvalues();

                    // Push and SMS entries restore the profile from the RegiCompltFrmPN argument;
                    // every other entry uses the RegiFrmIncmp argument.
                    if ((AppState.getInstance().fromPushNotification) || (AppState.getInstance().smsPRcaseFlow))
                        setPartialData(regCompFrmPushNoti);
                    else
                        setPartialData(RegiFrmIncmp);

                    // Both entry flags are cleared here, so a later creation of this screen takes
                    // the normal path in onViewCreated.
                    if (AppState.getInstance().fromPushNotification) {
                        AnalyticsManager.sendEvent("Push Notification Hits", "PRCase", "Click");
                        AppState.getInstance().fromPushNotification = false;
                    }
                    if (AppState.getInstance().smsPRcaseFlow) {
                        AppState.getInstance().smsPRcaseFlow = false;
                    }

                }

            } catch (Exception e) {
                exceptiontrack.TrackLog(e);
            }
        }

        // ------------------currency--------------------------------------
        else if (flag == 1110) {

            try {

                // The currency map is turned into a sorted list for the picker. A reply without
                // the currency hash shows a toast.
                ApiResponse currencyResponse = (ApiResponse) ApiClient.getInstance().parseResponse(response, ApiResponse.class);

                if (currencyResponse.INCOMECURRENCYHASH != null) {
                    loadCurrencyList(currencyResponse.INCOMECURRENCYHASH.CURRENCY);
                } else {
                    Toast.makeText(activity, "Unable to load currency list", Toast.LENGTH_SHORT).show();

                }
                // The currency entry whose key is the residing country id supplies the code shown.
                // For "ABC - Name" the dash is at index 4, so substring(0, 3) gives "ABC"; the
                // character just before the dash is dropped.
                String curr = currencyResponse.INCOMECURRENCYHASH.CURRENCY.get(Integer.toString(ImageZoom.easing.EasingConstants.country));
                String currnt_cc = "";

                if (curr != null) {
                    int code_index = curr.indexOf("-");
                    currnt_cc = curr.substring(0, code_index - 1);
                }

                int residing_pos = ImageZoom.easing.EasingConstants.country;

                regcontent.MemCurrency.setValue(currnt_cc);
                // a.A0 starts out as the residing country, so the income mode follows the
                // residence until the user picks another currency, which overwrites a.A0 in
                // FillSelectedVal_reg3.
                com.payu.socketverification.util.a.A0 = residing_pos;

                if (annualIncome_flag == 1) {

                    // For 98 the range picker is shown with the "Select" placeholder and the free
                    // income is cleared; any other country shows the free box.
                    if (residing_pos == 98) {

                        regthirdbind.regEtIncome.setVisibility(View.GONE);
                        regthirdbind.regEtIncomeRI.setFocusable(false);
                        regthirdbind.regEtIncomeRI.setVisibility(View.VISIBLE);
                        regthirdbind.regEtIncomeRI.setText(activity.getResources().getString(R.string.select));// by default while country changes.
                        regthirdbind.regEtIncome.getText().clear();

                    } else {
                        regthirdbind.regEtIncome.setVisibility(View.VISIBLE);
                        regthirdbind.regEtIncomeRI.setVisibility(View.GONE);
                    }

                }

            } catch (Exception e) {
                exceptiontrack.TrackLog(e);
            }
        }

        // ---------------------Reg-3------------------------------
        else if (flag == 1007) {
            try {
                // Elapsed milliseconds since the submit request was built, reported as loading
                // time from page three to page four.
                loadingRegister_three_Secs = System.currentTimeMillis() - loadingRegister_three_Start;
                AnalyticsManager.sendTiming("Loading Time", loadingRegister_three_Secs, "Reg Page three to four");

                progress.cancel();

                SessionInfo regResponse = (SessionInfo) ApiClient.getInstance().parseResponse(response, SessionInfo.class);

                // Success is RESPONSECODE 1 with ERRCODE 0 or 69; RESPONSECODE 2 shows the server
                // message; any other reply only clears the campaign type below.
                if (regResponse.RESPONSECODE == 1 && (regResponse.ERRCODE == 0 || regResponse.ERRCODE == 69)) {

                    // Registration is finished, so the incomplete marker, its time and the stored
                    // name, mail and mobile are reset; the GA fields are tracked before these are
                    // cleared.
                    PreferenceStore.init();
                    PreferenceStore.putPreference("REG_THRD_INCOMPLETE", "0");
                    PreferenceStore.init();
                    PreferenceStore.putPreference("REG_INCOMPLETE_TIME", "0");
                    trackRegGA(); // GA Track

                    PreferenceStore.init();
                    PreferenceStore.putPreference("reg_user_name", "");
                    PreferenceStore.init();
                    PreferenceStore.putPreference("reg_user_mail", "");
                    PreferenceStore.init();
                    PreferenceStore.putPreference("reg_user_mobile", "");

                    // The web base URL is stored from the reply, or as an empty string when the
                    // reply has none.
                    if (regResponse.WEBVIEWBASEURL != null) {
                        AppState.getInstance().setWebAppsBaseUrl(regResponse.WEBVIEWBASEURL);
                    } else {
                        AppState.getInstance().setWebAppsBaseUrl("");
                    }

                    // ERRCODE 69 sets a.M0 to 1; any other success code leaves a.M0 at 0, copies
                    // the FMS verification data when present, and a.L0, the stored height key, is
                    // reset to 0 in both cases.
                    if (regResponse.ERRCODE == 69) {
                        com.payu.socketverification.util.a.M0 = 1;
                    } else if (regResponse.FMSVERIFY != null) {
                        AppState.FmsFromPage = "registration";
                        AppState.FMS_STATUS = regResponse.FMSVERIFY;
                        AppState.VERIFY_IDENTITYBADGE_ATTEMPTS = regResponse.VERIFY_IDENTITYBADGE_ATTEMPTS;
                        AppState.VERIFY_SELFIE_ATTEMPTS = regResponse.VERIFY_SELFIE_ATTEMPTS;

                        AppState.CUSTOMERCARE_MOBILE = regResponse.CUSTOMERCARE_MOBILE;
                    }

                    if (regResponse.ERRCODE != 69) {
                        com.payu.socketverification.util.a.M0 = 0;
                    }
                    com.payu.socketverification.util.a.L0 = 0;

                    // A non-empty member id is saved after passing through
                    // Constants.getEncryptText, together with the token; the id is then copied
                    // into several static holders below.
                    MemberRequestState.matriId = regResponse.MATRIID;
                    if (!MemberRequestState.matriId.equals("")) {
                        PreferenceStore.init();
                        PreferenceStore.putPreference("UserMatriId", Constants.getEncryptText(regResponse.MATRIID));
                        PreferenceStore.init();
                        PreferenceStore.putPreference("User_Token", regResponse.TOKENID);
                    }
                    com.google.firebase.b.N = regResponse.MATRIID;
                    com.google.firebase.b.O = ImageZoom.easing.EasingConstants.mobileNo;

                    // The id is stored upper-cased and trimmed, and c.U receives
                    // ApiParamBuilder.encodeId of that same value, so both must be set in this
                    // order.
                    com.google.common.base.e.N = regResponse.MATRIID.toUpperCase().trim();
                    com.google.common.base.e.O = ImageZoom.easing.EasingConstants.password.trim();

                    androidx.camera.core.impl.utils.c.V = regResponse.TOKENID;
                    androidx.camera.core.impl.utils.c.U = ApiParamBuilder.encodeId(com.google.common.base.e.N);

                    if (AppState.getInstance().prcasescreen3) {
                        AnalyticsManager.sendEvent("Push Notification Hits", "PRCase", "RegScreenThree-Submit-" + com.google.common.base.e.N);
                        AppState.getInstance().prcasescreen3 = false;
                    }

                    // Stores a photo domain picked from the first letter of the member id; see
                    // getMemberPhotoDomain.
                    getMemberPhotoDomain(regResponse.MATRIID);
                    thirdScreen.putInt("loadPageType", 1008);
                    try {

                        if (!regResponse.MATRIID.equals("")) {
                            GAVariables.EVENT_CATEGORY = "RegCompleted-DM";
                            // e.V equal to "M" takes the male branch; any other value, including
                            // an empty one, is reported as female.
                            boolean isMale = e.V.equals("M");

                            if (isMale) {
                                AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, "Gender", "Male");
                                AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, "Matri-id", regResponse.MATRIID);
                            } else {
                                AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, "Gender", "Female");
                                AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, "Matri-id", regResponse.MATRIID);
                            }
                            /**
                             * Af Tracking Started
                             *
                             */
                            // REGISTRATION TRACK
                            AppsFlyerLib.getInstance().setCustomerUserId(regResponse.MATRIID);
                            int age = ImageZoom.easing.EasingConstants.age;
                            String eventName = "";
                            HashMap<String, Object> eventValues = new HashMap<String, Object>();
                            if (e.V.equals("M")) {

                                eventName = "Registration Male";

                                eventValues.put("Gender", "Male");
                                // Males count as "Matured" above 23 and females above 17; for
                                // example a male of 23 is "Not Matured" and a female of 18 is
                                // "Matured".
                                if (age > 23) {
                                    eventValues.put("Maturity Level", "Matured");
                                } else {
                                    eventValues.put("Maturity Level", "Not Matured");
                                }

                            } else {
                                eventName = "Registration FeMale";
                                eventValues.put("Gender", "Female");
                                if (age > 17) {
                                    eventValues.put("Maturity Level", "Matured");
                                } else {
                                    eventValues.put("Maturity Level", "Not Matured");
                                }

                            }
                            // eventValues always holds a Gender entry at this point, so the size
                            // test always passes and only the activity checks can skip the
                            // logging.
                            if (getActivity() != null && getActivity().getApplicationContext() != null && eventValues.size() > 0) {
                                AppsFlyerLib.getInstance().logEvent(getActivity().getApplicationContext(), eventName, eventValues);
                                AppsFlyerLib.getInstance().logEvent(getActivity().getApplicationContext(), "Registration Third Screen", eventValues);
                            }

                        }
                    } catch (Exception ignored) {
                    }

                    try {
                        AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION,
                                GAVariables.EVENT_LABEL);
                        AnalyticsManager.sendEvent("regscreenthreeconv", "screen", "SERVED");

                        // A purchase event with currency INR and revenue "0" is logged on every
                        // successful registration.
                        HashMap<String, Object> eventValues = new HashMap<String, Object>();
                        eventValues.put("af_currency", "INR");
                        eventValues.put("af_revenue", "0");
                        AppsFlyerLib.getInstance().logEvent(getActivity().getApplicationContext(), "af_purchase", eventValues);


                        /****************************
                         * Session Values Storing
                         ****************************/

                        if (regResponse.AT != null) {
                            AppState.getInstance().setAccessToken(regResponse.AT,1);
                            AppState.getInstance().setAccessRefreshToken(regResponse.RT,1);
                            AppState.getInstance().setSessionId(regResponse.SESSIONID,1);
                            // toDays truncates, so 90000 seconds gives 1 day; toIntExact throws
                            // only if the day count exceeds the int range.
                            long day = TimeUnit.SECONDS.toDays(Long.parseLong(regResponse.ATEXPIREIN));
                            int days = Math.toIntExact(day);
                            AppState.getInstance().setAccessTokenExpiresIn(Integer.parseInt(regResponse.ATEXPIREIN),1);
                            Long tsLong = System.currentTimeMillis()/1000;
                            AppState.getInstance().setAccessTokenGeneratedOn(tsLong.toString(),1);
                            AppState.getInstance().setSessionCreatedAt(tsLong.toString(),1);
                            AppState.getInstance().setencId(regResponse.ENCID,1);
                            AppState.getInstance().setMemberMatriID(regResponse.MATRIID);
                            AppState.getInstance().setMemberTokenID(regResponse.TOKENID);
                            // The new member's details, loaded as a login loads them.
                            new com.seldenor.revamplogin.LoginViewModel().loadMemberDetails(null);
                        }

                        ((RegistrationActivity) activity).LoadRegPage(4, thirdScreen);
                        AppState.getInstance().setPISubCasteId(com.payu.socketverification.util.a.E0);
                    } catch (Exception ex) {
                        exceptiontrack.TrackLog(ex);
                        return;
                    }

                } else if (regResponse.RESPONSECODE == 2) {
                    // Error replies send the error code with the URL and this class's tag, then
                    // show the server message as a warning.
                    AnalyticsManager.sendErrorCode(regResponse.ERRCODE, Constants.str_ExURL, TAG);
                    ((RegistrationActivity) activity).showCommonWarn(regResponse.MESSAGE, 1);
                }

                try {
                    // Runs for every parsed 1007 reply, success or error, so the campaign type
                    // never carries into a later submit.
                    ImageZoom.easing.EasingConstants.campaignType = "";
                } catch (Exception ex) {
                    exceptiontrack.TrackLog(ex);
                }

            } catch (Exception e) {
                exceptiontrack.TrackLog(e);
            }
        } else if (flag == 1226) {
            try {
                try {
                    ProfileTagsResponse profTagResponse = (ProfileTagsResponse) ApiClient.getInstance().parseResponse(response,
                            ProfileTagsResponse.class);

                    // Server text replaces only the first blank-line-separated part of the
                    // description; the second and third parts are kept. Example:
                    // "A\n\nB\n\nC\n\nD" becomes CONTENT + "\n\nB\n\nC", so D is dropped.
                    if (profTagResponse.CONTENT != null) {

                        if (!regcontent.MemDescription.value.equalsIgnoreCase("")
                                && regcontent.MemDescription.value.contains("\n\n")) {
                            String[] result = regcontent.MemDescription.value.split("\n\n");
                            String data = profTagResponse.CONTENT;

                            if (result.length > 1)
                                data += "\n\n" + result[1];

                            if (result.length > 2 && (result[2] != null))
                                data += "\n\n" + result[2];

                            regthirdbind.regEtAboutme.setText(data);
                            regcontent.MemDescription.setValue(data);
                        } else {
                            regthirdbind.regEtAboutme.setText(profTagResponse.CONTENT);
                            regcontent.MemDescription.setValue(profTagResponse.CONTENT);
                        }

                    } else {
                        // With no suggestion, an empty description is re-set to empty and any text
                        // the user typed is left as it is.
                        if (regcontent.MemDescription.value.equalsIgnoreCase("")) {
                            regthirdbind.regEtAboutme.setText("");
                            regcontent.MemDescription.setValue("");
                        }

                    }
                } catch (IOException e) {
                    exceptiontrack.TrackLog(e);
                    regthirdbind.regEtAboutme.setText("");
                    regcontent.MemDescription.setValue("");
                }
            } catch (Exception ee) {
                exceptiontrack
                        .TrackLog(ee);
            }

        }

    }

    /**
     * Parses a profile JSON string with Gson; a null string makes Gson return null, so nothing is
     * restored. For landing page 3 it copies the earlier screens' answers into EasingConstants and
     * static fields, so validation and submit see them as if the user had just entered them.
     */
    private void setPartialData(String responseMessage) {

        parser = (ProfileDetailsResponse) ApiClient.getInstance().getGson().fromJson(responseMessage,
                ProfileDetailsResponse.class);
        if (parser != null) {
            ProfileDetailsResponse.ProfileDetails profileDetails = parser.PROFILEDET;

            if (profileDetails != null) {

                LANDINGPAGE = profileDetails.LANDINGPAGE;

                if (LANDINGPAGE == 3) {
                    ImageZoom.easing.EasingConstants.religion = profileDetails.RELIGION;
                    int country = ImageZoom.easing.EasingConstants.country = profileDetails.COUNTRY;
                    ImageZoom.easing.EasingConstants.byWhom = profileDetails.BYWHOM;
                    ImageZoom.easing.EasingConstants.name = profileDetails.NAME;
                    ImageZoom.easing.EasingConstants.age = profileDetails.AGE;
                    ImageZoom.easing.EasingConstants.dobDay = profileDetails.DOBDAY;
                    ImageZoom.easing.EasingConstants.dobMonth = profileDetails.DOBMONTH;
                    ImageZoom.easing.EasingConstants.dobYear = profileDetails.DOBYEAR;
                    String gender = ImageZoom.easing.EasingConstants.gender = profileDetails.GENDER;
                    ImageZoom.easing.EasingConstants.mobileCountryCode = profileDetails.M_COUNTRYCODE;
                    ImageZoom.easing.EasingConstants.motherTongue = e.Y = profileDetails.MOTHERTONGUE;
                    ImageZoom.easing.EasingConstants.email = profileDetails.EMAIL;
                    ImageZoom.easing.EasingConstants.password = profileDetails.PASSWD1;
                    ImageZoom.easing.EasingConstants.mobileNo = profileDetails.MOBILENO;
                    com.payu.socketverification.util.a.J0 = profileDetails.REGVAL;
                    e.V = gender;
                    com.payu.socketverification.util.a.D0 = profileDetails.DOSHAMTYPE;
                    com.payu.socketverification.util.a.C0 = profileDetails.DOSHAM;
                    // Country 98 sets a.h0 to 98 and resident status 1, every other country sets
                    // both to 0; the optional caste-block values below can override them when
                    // non-zero.
                    if (country == 98) {
                        com.payu.socketverification.util.a.h0 = 98;
                        ImageZoom.easing.EasingConstants.residentStatus = 1;
                    } else {
                        com.payu.socketverification.util.a.h0 = 0;
                        ImageZoom.easing.EasingConstants.residentStatus = 0;
                    }

                    // If landing page is three send SCreen three Details
                    if (LANDINGPAGE == 3) {
                        // Caste 0 stores casteId -1. Inside the caste block each optional value is
                        // copied only when it is non-null or non-zero, so missing ones keep the
                        // defaults set above.
                        if (profileDetails.CASTE_NORMAL != 0) {
                            ImageZoom.easing.EasingConstants.casteId = profileDetails.CASTE_NORMAL;
                            u.U = profileDetails.CASTE_NORMAL;
                            if (profileDetails.CASTE_FREETEXT != null)
                                ImageZoom.easing.EasingConstants.casteFreeText = profileDetails.CASTE_FREETEXT;
                            if (profileDetails.SUBCASTE != null)
                                com.payu.socketverification.util.a.e0 = profileDetails.SUBCASTE;
                            if (profileDetails.SUBCASTEID != 0)
                                com.payu.socketverification.util.a.E0 = profileDetails.SUBCASTEID;
                            if (profileDetails.REGRESIDENTSTATUS != 0)
                                ImageZoom.easing.EasingConstants.residentStatus = profileDetails.REGRESIDENTSTATUS;
                            if (profileDetails.CITIZENSHIP != 0)
                                com.payu.socketverification.util.a.h0 = profileDetails.CITIZENSHIP;
                            if (profileDetails.MARITAL_STATUS != 0)
                                com.payu.socketverification.util.a.X_2 = profileDetails.MARITAL_STATUS;
                            if (profileDetails.NOOFCHILDREN != 0)
                                com.payu.socketverification.util.a.Y = profileDetails.NOOFCHILDREN;
                            if (profileDetails.SAMECASTE != null)
                                com.payu.socketverification.util.a.d0 = profileDetails.SAMECASTE;
                            if (profileDetails.CHILDLIVINGWITHME != null)
                                com.payu.socketverification.util.a.b0 = profileDetails.CHILDLIVINGWITHME;
                            if (profileDetails.GOTHRA != null)
                                com.payu.socketverification.util.a.f0 = profileDetails.GOTHRA;
                            if (profileDetails.GOTHRAID != 0)
                                com.payu.socketverification.util.a.g0 = profileDetails.GOTHRAID;
                        } else {
                            ImageZoom.easing.EasingConstants.casteId = -1;
                        }
                    }
                    // After restoring, a.d0 is "N" and a.b0 is "Y" only when there are children
                    // and CHILDLIVINGWITHME is not "2". Example: 2 children with "1" gives "Y",
                    // with "2" gives "N", and with null gives "Y", since "2".equals(null) is
                    // false.
                    com.payu.socketverification.util.a.d0 = "N";
                    com.payu.socketverification.util.a.b0 = "N";
                    if (profileDetails.NOOFCHILDREN != 0) {
                        if ("2".equals(profileDetails.CHILDLIVINGWITHME)) {
                            com.payu.socketverification.util.a.b0 = "N";
                        } else {
                            com.payu.socketverification.util.a.b0 = "Y";
                        }
                    }
                }
                // Runs for any landing page: a positive fraud-phone value is copied, anything else
                // stores 0.
                if (parser.PROFILEDET.FRUADPHONE > 0) {
                    ImageZoom.easing.EasingConstants.fraudPhone = parser.PROFILEDET.FRUADPHONE;
                } else {
                    ImageZoom.easing.EasingConstants.fraudPhone = 0;
                }
                if (LANDINGPAGE == 3) {
                    // The residing state id is stored both as a number and as its string form.
                    ImageZoom.easing.EasingConstants.stateFreeText = String.valueOf(parser.PROFILEDET.RESIDINGSTATE);
                    ImageZoom.easing.EasingConstants.stateId = parser.PROFILEDET.RESIDINGSTATE;

                    com.payu.socketverification.util.a.K0 = parser.PROFILEDET.RESIDINGCITYID;
                    com.payu.socketverification.util.a.H0 = parser.PROFILEDET.RESIDINGCITY;

                    u.R = ImageZoom.easing.EasingConstants.stateId;
                    // BYWHOM picks the about-me label text; values not listed keep the label that
                    // came from the arguments.
                    int by_whom = parser.PROFILEDET.BYWHOM;
                    switch (by_whom) {
                        case 1:
                            about_txt = getResources()
                                    .getString(
                                            R.string.registeration_frm_tv_text_description_new);
                            break;
                        case 4:

                            about_txt = getResources()
                                    .getString(
                                            R.string.registeration_frm_tv_about_relative_title);
                            break;
                        case 5:

                            about_txt = getResources()
                                    .getString(
                                            R.string.registeration_frm_tv_about_friend_title);
                            break;
                        case 8:

                            about_txt = getResources()
                                    .getString(
                                            R.string.registeration_frm_tv_about_son_title);
                            break;
                        case 9:

                            about_txt = getResources()
                                    .getString(
                                            R.string.registeration_frm_tv_about_daughter_title);
                            break;
                        case 10:
                            about_txt = getResources()
                                    .getString(
                                            R.string.registeration_frm_tv_about_brother_title);
                            break;
                        case 11:
                            about_txt = getResources()
                                    .getString(
                                            R.string.registeration_frm_tv_about_sister_title);
                            break;
                        default:
                            break;
                    }
                }
                // These copies run whenever profile details are present, for any landing page.
                u.S = ImageZoom.easing.EasingConstants.country;
                u.T = ImageZoom.easing.EasingConstants.motherTongue;
                u.V = ImageZoom.easing.EasingConstants.religion;
                u.U = ImageZoom.easing.EasingConstants.casteId;
                com.payu.socketverification.util.a.k0 = ImageZoom.easing.EasingConstants.mobileCountryCode;

            }
        }

    }

    /**
     * Sends one "-Filled" event per field that has a value: text fields count when non-empty, and
     * spinner and radio fields count when their stored position or value is non-zero. It is called
     * on a successful submit, before the stored registration values are cleared.
     */
    private void trackRegGA() {

        if (!TextUtils.isEmpty(regthirdbind.regEtHeight.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION,
                    "Height-Filled");
        }
        if (com.payu.socketverification.util.a.s0 != 0) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION,
                    "Physical Status-Filled");
        }

        if (!TextUtils.isEmpty(regthirdbind.regEtEducation.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION,
                    "Education-Filled");
        }

        if (!TextUtils.isEmpty(regthirdbind.regEtOccupation.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION,
                    "Occupation-Filled");
        }

        if (!TextUtils.isEmpty(regthirdbind.regEmployedin.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION,
                    "Employed In-Filled");
        }

        if (!TextUtils.isEmpty(regthirdbind.regEtCcode.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION,
                    "Currency-Filled");
        }

        if (!TextUtils.isEmpty(regthirdbind.regEtIncome.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION,
                    "Annual Income-Filled");
        }

        if (com.payu.socketverification.util.a.n0 != 0) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION,
                    "Family Status-Filled");
        }
        if (com.payu.socketverification.util.a.m0 != 0) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION,
                    "Family Type-Filled");
        }
        if (com.payu.socketverification.util.a.l0 != 0) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION,
                    "Family Value-Filled");
        }
        if (regcontent.MemAncestrial.value != null) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION,
                    "Ancestrial Origin-Filled");

        }
        // "Others" is compared ignoring case, and the free-text event needs a non-null origin text
        // as well.
        if (regcontent.MemAncestrial.value.equalsIgnoreCase("Others") && regcontent.MemAncestrialTxt.value != null) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION,
                    "Ancestrial Origin Free Text-Filled");
        }
        if (!TextUtils.isEmpty(regthirdbind.regEtAboutme.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION,
                    "About me-Filled");
        }

    }

    /**
     * Flattens the nested education map in u.Z into EducationArray. Example: {"Group": {"12": "X",
     * "15": "Y"}} gives (505050, "Group"), (12, "X"), (15, "Y"). With no data EducationArray keeps
     * its old value, so the education click checks u.Z before it uses the list; the employed-in
     * list is reloaded either way.
     */
    @SuppressLint("NewApi")
    private void loadRightPanelvalues() {

        // Json Array parsing
        if (u.Z != null && u.Z.size() > 0) {
            if (u.R <= 0 && EducationArray != null) {
                EducationArray.clear();
            }
            Iterator<?> it = u.Z.entrySet().iterator();
            EducationArray = new ArrayList<>();
            while (it.hasNext()) {
                Map.Entry<?, ?> pair = (Map.Entry<?, ?>) it.next();
                String key = (String) pair.getKey();
                LinkedHashMap<?, ?> value = (LinkedHashMap<?, ?>) pair.getValue();
                EducationArray.add(new ArrayClass(505050, key));
                Iterator<?> iterator = value.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<?, ?> values = (Map.Entry<?, ?>) iterator.next();
                    String val_key = (String) values.getKey();
                    String val_value = (String) values.getValue();
                    // Item keys must be numeric strings; any other key makes parseInt throw here,
                    // and nothing in this method catches it.
                    EducationArray.add(new ArrayClass(Integer.parseInt(val_key), val_value));
                }
            }
        }

        // Employed In
        emp_list = Constants.getemployedin(activity);

    }

    /**
     * Receives the item picked in the side list and branches on the loadType that RegThreeActions
     * set before opening it: 49 currency, 10 education, 11 occupation, 13 ancestral origin, 18
     * employed in, 191 height, 127 net worth, 121 income range. finalvalidate is cleared first, so
     * any validation run here stops at the picked field and does not scroll.
     */
    public void FillSelectedVal_reg3(ArrayClass selectedItem) {
        finalvalidate = false;

        switch (AppState.getInstance().loadType) {

            case 49:

                com.payu.socketverification.util.a.A0 = selectedItem.getKey();
                // Keeps the text before the first dash: "ABC - Name" gives "ABC".
                String[] currency = selectedItem.getValue().split("-");
                regcontent.MemCurrency.setValue(currency[0].trim());
                ((RegistrationActivity) activity).clearError(regthirdbind.regEtIncome, regthirdbind.errannualIncome);
                // Changing currency resets the range key and clears the free income, so an amount
                // entered for one currency is not kept under another.
                INCOMECURRENCY_FOR_INDIA = 0;
                regthirdbind.regEtIncome.setText("");

                if (annualIncome_flag == 1) {
                    if (com.payu.socketverification.util.a.A0 == 98) {
                        regthirdbind.regEtIncomeRI.setFocusable(false);
                        regthirdbind.regEtIncomeRI.setVisibility(View.VISIBLE);
                        Helpers.setTextFromResource(activity, R.string.select, regthirdbind.regEtIncomeRI);
                        regthirdbind.regEtIncome.getText().clear();
                        regthirdbind.regEtIncome.setVisibility(View.GONE);
                    } else {
                        regthirdbind.regEtIncome.setVisibility(View.VISIBLE);
                        regthirdbind.regEtIncomeRI.setVisibility(View.GONE);
                    }
                }

                break;

            case 10:

                com.payu.socketverification.util.a.u0 = selectedItem.getKey();
                preFillAboutme();
                ((RegistrationActivity) activity).clearError(regthirdbind.regEtEducation, regthirdbind.errEducationTxt);
                ((RegistrationActivity) activity).clearError(regthirdbind.regEducationFreeTxt, regthirdbind.errEducationFreeTxt);

                regcontent.MemEducation.setValue(String.valueOf(Constants.fromAppHtml(selectedItem.getValue())));

                Constants.education = selectedItem.getValue();

                // these education ids ask for the education detail text
                switch (com.payu.socketverification.util.a.u0) {
                    case 83:
                    case 84:
                    case 85:
                    case 86:
                    case 87:
                    case 88:
                    case 89:
                    case 90:
                    case 91:
                    case 92:
                    case 94:
                    case 96:
                    case 97:
                        regcontent.setEduOthersVis(true);
                        // In both cases validation runs up to education, because RegThreeActions
                        // set choosedField to "education". The default case then opens the
                        // employed-in picker, chaining the next pick.
                        validateCompleteRegistration();

                        break;

                    default:
                        regcontent.setEduOthersVis(false);
                        validateCompleteRegistration();
                        regthirdbind.regEmployedin.performClick();
                        break;
                }

                break;

            case 11:

                com.payu.socketverification.util.a.x0 = selectedItem.getKey();
                preFillAboutme();
                ((RegistrationActivity) activity).clearError(regthirdbind.regEtOccupation, regthirdbind.errOccupationTxt);

                regcontent.MemOccupation.setValue(String.valueOf(Constants.fromAppHtml(selectedItem.getValue())));

                Constants.occupation = selectedItem.getValue();

                validateCompleteRegistration();

                break;
            case 13:
                regcontent.MemAncestrial.setValue(selectedItem.getValue());
                // The key is kept as a string; validation flags the origin when the field is
                // visible and this string is empty.
                com.payu.socketverification.util.a.p0 = Integer.toString(selectedItem.getKey());
                // key 999 shows the free-text origin field
                regcontent.setAncestxtVis(selectedItem.getKey() == 999);
                ((RegistrationActivity) activity).clearError(regthirdbind.regEtAncestrial, regthirdbind.errAncestrialTxt);

                try {
                    // Each origin pick clears the free-text origin; any exception from the view is
                    // ignored.
                    com.payu.socketverification.util.a.q0 = "";
                    regthirdbind.regAncestrialTxt.getText().clear();
                } catch (Exception e) {
                }

                break;
            case 18:
                ((RegistrationActivity) activity).clearError(regthirdbind.regEmployedin, regthirdbind.errEmployedinTxt);
                // The employed-in key is stored and mapped through employedin_array_value. The
                // occupation is then reset to -1 and its picker reopened, because the occupation
                // list depends on this key (5 uses the not-working list).
                com.payu.socketverification.util.a.y0 = selectedItem.getKey();

                regcontent.MemEmployedin.setValue(selectedItem.getValue());
                com.payu.socketverification.util.a.z0 = Config.getInstance().employedin_array_value(selectedItem.getKey());
                regthirdbind.regEtOccupation.setText("");
                com.payu.socketverification.util.a.x0 = -1;
                regthirdbind.regEtOccupation.performClick();

                preFillAboutme();

                ((RegistrationActivity) activity).clearError(regthirdbind.regEtIncomeRI, regthirdbind.errannualIncome);
                ((RegistrationActivity) activity).clearError(regthirdbind.regEtIncome, regthirdbind.errannualIncome);
                // Key 5 hides the monthly income text and shows the unemployed view; any other key
                // does the reverse.
                if (com.payu.socketverification.util.a.y0 == 5) {
                    regthirdbind.currencyConvert.setVisibility(View.GONE);
                    regcontent.setUnemployedvis(true);
                } else {
                    regcontent.setUnemployedvis(false);
                    regthirdbind.currencyConvert.setVisibility(View.VISIBLE);
                }
                choosedField = "employ";

                break;
            case 191:
                regcontent.MemHeight.setValue(selectedItem.getValue());
                ((RegistrationActivity) activity).clearError(regthirdbind.regEtHeight, regthirdbind.errHeightTxt);

                try {
                    com.payu.socketverification.util.a.L0 = selectedItem.getKey();

                    // Keys from 7 up turn the label into a feet-inches string: "5 ft 7 in" gives
                    // "5-7", and "6 ft" gives "6-", whose trailing dash is removed to leave "6".
                    // Keys below 7 store an empty string.
                    if (com.payu.socketverification.util.a.L0 >= 7) {
                        String h_ = regcontent.MemHeight.value.toLowerCase().trim().replace("ft", "-").trim().replace("in", "").trim().replace(" ", "").trim();


                        if (h_.endsWith("-"))
                            h_ = h_.replace("-", "");

                        com.payu.socketverification.util.a.r0 = h_;
                    } else
                        com.payu.socketverification.util.a.r0 = "";

                } catch (NumberFormatException nfe) {
                    exceptiontrack.TrackLog(nfe);
                }
                break;
            case 127:

                regcontent.MemWorth.setValue(String.valueOf(Constants.fromAppHtml(selectedItem.getValue())));
                // Only the key is kept here; it is copied into a.o0 on submit.
                memNetWorth = selectedItem.getKey();
                ((RegistrationActivity) activity).clearError(regthirdbind.regFamilyWorth, regthirdbind.errFamilyWorthTxt);
                break;

            case 121:

                regcontent.MemIncomeRI.setValue(String.valueOf(Constants.fromAppHtml(selectedItem.getValue())));
                // The range key becomes a.B0 on submit when a.A0 is 98.
                INCOMECURRENCY_FOR_INDIA = selectedItem.getKey();
                ((RegistrationActivity) activity).clearError(regthirdbind.regEtIncomeRI, regthirdbind.errannualIncome);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the income range picker, but only when a.A0 is 98. The range list is loaded on first
     * use, and loadType 121 routes the pick back to FillSelectedVal_reg3.
     */
    public void RegRIIncome() {
        if (com.payu.socketverification.util.a.A0 == 98) {
            if (annualIncomeList == null) {
                loadAnnualIncomeList();
                AppState.getInstance().loadType = 121;
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, annualIncomeList,
                        INCOMECURRENCY_FOR_INDIA, 99);
                ((RegistrationActivity) activity).LoadRightFragment(1);
            } else {
                AppState.getInstance().loadType = 121;
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, annualIncomeList,
                        INCOMECURRENCY_FOR_INDIA, 99);
                ((RegistrationActivity) activity).LoadRightFragment(1);
            }
        }
    }

    /**
     * Click handler for the screen's fields. Each picker case sets the AppState adapter and
     * loadType and then calls LoadRightFragment(1); it also sets choosedField, so the validation
     * run after the pick stops at that field. The submit case gathers the values into static
     * fields and sends the final request.
     */
    public void RegThreeActions(View view) {

        switch (view.getId()) {

            case R.id.regEmployedin:

                if (emp_list != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, emp_list, new int[]{
                            -99, 99});
                    AppState.getInstance().loadType = 18;
                    ((RegistrationActivity) activity).LoadRightFragment(1);

                } else {
                    Toast.makeText(activity, getString(R.string.edit_un_to_load), Toast.LENGTH_SHORT).show();
                }

                choosedField = "employ";
                break;

            case R.id.regEtEducation:
                // Education needs the map fetched by the 1225 request or already held in u.Z;
                // without it a warning is shown and no picker opens.
                if (u.Z != null && u.Z.size() > 0) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, EducationArray, new int[]{
                            -99, 99});
                    AppState.getInstance().loadType = 10;
                    ((RegistrationActivity) activity).LoadRightFragment(1);

                } else {
                    ((RegistrationActivity) activity).showCommonWarn(getResources().getString(R.string.residing_state_msg), 1);
                }
                choosedField = "education";
                break;
            case R.id.regEtOccupation:
                if (u.a0 != null && u.a0.size() > 0) {

                    // Employed-in key 5 uses the not-working resource list. Otherwise the
                    // occupation groups are flattened like education, skipping keys 67, 888 and
                    // 102, and the gender's frequent occupations are inserted at the front.
                    if (com.payu.socketverification.util.a.y0 == 5) {
                        loadOccupationNotWorking(R.array.edit_not_working_occupation_category);
                    } else {
                        if (OccupationArray != null) {
                            OccupationArray.clear();
                        }
                        Iterator<?> iterator = u.a0.entrySet().iterator();
                        OccupationArray = new ArrayList<>();
                        while (iterator.hasNext()) {
                            Map.Entry<?, ?> pair = (Map.Entry<?, ?>) iterator.next();
                            String key = (String) pair.getKey();
                            LinkedHashMap<?, ?> value = (LinkedHashMap<?, ?>) pair.getValue();
                            OccupationArray.add(new ArrayClass(505050, key));
                            Iterator<?> iter = value.entrySet().iterator();
                            while (iter.hasNext()) {
                                Map.Entry<?, ?> values = (Map.Entry<?, ?>) iter.next();
                                int val_key = Integer.parseInt((String) values.getKey());
                                String val_value = (String) values.getValue();

                                if (val_key != 67 && val_key != 888
                                        && val_key != 102)
                                    OccupationArray.add(new ArrayClass(
                                            val_key, val_value));
                            }
                        }

                        String Gen_ = ImageZoom.easing.EasingConstants.gender;
                        ArrayList<ArrayClass> frequent_List = Constants.frequentOccupationList(activity, Gen_);
                        if (frequent_List != null && frequent_List.size() > 0) {
                            OccupationArray.addAll(0, frequent_List);
                        }
                    }
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, OccupationArray,
                            new int[]{-99, 99});
                    AppState.getInstance().loadType = 11;
                    ((RegistrationActivity) activity).LoadRightFragment(1);

                } else {
                    ((RegistrationActivity) activity).showCommonWarn(getResources().getString(R.string.residing_state_msg), 1);
                }
                choosedField = "occupation";
                break;
            case R.id.regEtIncomeRI:
                // Only when a.A0 is 98: clears the income error and opens the range picker,
                // loading the range list on first use.
                if ((com.payu.socketverification.util.a.A0 == 98)) {
                    ((RegistrationActivity) activity).clearError(regthirdbind.regEtIncomeRI, regthirdbind.errannualIncome);
                    if (annualIncomeList == null) {
                        loadAnnualIncomeList();
                        AppState.getInstance().loadType = 121;
                        AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, annualIncomeList,
                                new int[]{INCOMECURRENCY_FOR_INDIA, 99});
                        ((RegistrationActivity) activity).LoadRightFragment(1);
                    } else {
                        AppState.getInstance().loadType = 121;
                        AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, annualIncomeList,
                                new int[]{INCOMECURRENCY_FOR_INDIA, 99});
                        ((RegistrationActivity) activity).LoadRightFragment(1);
                    }
                }

                break;
            case R.id.regEtHeight:

                if (height_list != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, height_list, new int[]{
                            -99, 99});
                    AppState.getInstance().loadType = 191;
                    ((RegistrationActivity) activity).LoadRightFragment(1);

                } else {
                    Toast.makeText(activity, getString(R.string.edit_un_to_load), Toast.LENGTH_SHORT).show();
                }

                choosedField = "height";

                break;

            case R.id.regEtCcode:

                // Before the currency list exists, the picker opens with a null adapter and the
                // currency request is sent again; the 1110 reply builds currencyList, which the
                // next click uses. With no network nothing opens and no warning is shown.
                if (currencyList == null) {
                    AppState.getInstance().Search_Array_List_Adpter = null;
                    AppState.getInstance().loadType = 49;
                    if (Config.getInstance().isNetworkAvailable()) {
                        ((RegistrationActivity) activity).LoadRightFragment(1);

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                BmApiInterface bai = ((RegistrationActivity) activity).RetroApiCall;
                                StringBuilder builder = new StringBuilder();
                                BinaryImageJsonAdapter.appendPrefix(builder, "~");
                                Call<ApiResponse> currency =
                                        bai.getCurrency(builder.append(Constants.APPVERSIONCODE).toString(),
                                                Constants.constructApiUrlMap(new ApiParamBuilder().buildParams("currencyload")));

                                ApiClient.getInstance().enqueue(currency, mListener, 1110);


                            }
                        }, 500);
                    }
                } else {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, currencyList,
                            new int[]{-99, 99});
                    AppState.getInstance().loadType = 49;
                    ((RegistrationActivity) activity).LoadRightFragment(1);
                }

                break;
            case R.id.regFamilyWorth:
                if (AppState.getInstance().edit_family_worth_list != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, AppState.getInstance().edit_family_worth_list,
                            new int[]{-99, 99});
                    AppState.getInstance().loadType = 127;
                    ((RegistrationActivity) activity).LoadRightFragment(1);
                } else {
                    Toast.makeText(activity, getString(R.string.edit_un_to_load), Toast.LENGTH_SHORT).show();
                }
                choosedField = "networth";

                break;
            case R.id.regEtAncestrial:
                if (ancestral_state != null) {

                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, ancestral_state, new int[]{
                            -99, 99});
                    AppState.getInstance().loadType = 13;
                    ((RegistrationActivity) activity).LoadRightFragment(1);

                } else {
                    Toast.makeText(activity, getString(R.string.edit_un_to_load), Toast.LENGTH_SHORT).show();
                }
                choosedField = "ancestral";
                break;

            case R.id.regAncestrialTxt:
                // Touching the free-text origin clears the stored origin text; submit copies the
                // typed text back in when it is non-empty.
                com.payu.socketverification.util.a.q0 = "";
                break;

            case R.id.need_help:

                AnalyticsManager.sendEvent("Need Help Link", "Registration Screen Three", "Click");

                Context context = getActivity().getApplicationContext();
                Intent i = new Intent(context, NeedHelpReg.class);


                SharedPreferences prefs = activity.getSharedPreferences("RememberPassword", Context.MODE_PRIVATE);

                // about_txt must be non-null here, because it is upper-cased directly; the current
                // tags and the stored API outputs go to the help screen.
                i.putExtra("aboutme", about_txt.toUpperCase());
                i.putExtra("DESCSELECTEDTAGS", DESCSELECTEDTAGS);

                i.putExtra("HOBBSELECTEDTAGS", HOBBSELECTEDTAGS);
                i.putExtra("HobbieAPI", prefs.getString("HOBBIESAPIOUTPUT", ""));
                i.putExtra("DescribeAPI", prefs.getString("DESCRIPEAPIOUTPUT", ""));

                // Request code 1031 is what onActivityResult matches to take back the about-me
                // text and tags.
                startActivityForResult(i, 1031);

                break;
            case R.id.regSubmitThree:
                String annual_inc = regcontent.MemIncome.value;

                // Income for submit: with a.A0 98 the range key is used, otherwise the typed
                // income without commas ("1,20,000" gives "120000"). A hidden income layout sends
                // "0", and an empty free income leaves a.B0 unchanged.
                if ((annualIncome_flag == 1) && (com.payu.socketverification.util.a.A0 == 98)) {
                    if (regthirdbind.incomeLay.isShown()) {
                        com.payu.socketverification.util.a.B0 = String.valueOf(INCOMECURRENCY_FOR_INDIA);
                    } else {
                        com.payu.socketverification.util.a.B0 = "0";
                    }
                } else {
                    if (!annual_inc.equals("")) {

                        if (regthirdbind.incomeLay.isShown()) {
                            com.payu.socketverification.util.a.B0 = annual_inc.replaceAll(",", "");
                        } else {
                            com.payu.socketverification.util.a.B0 = "0";
                        }
                    }
                }

                // The values of earlier screens, held in EasingConstants, are copied into the
                // request fields alongside this screen's values.
                com.payu.socketverification.util.a.o0 = memNetWorth;

                com.payu.socketverification.util.a.N = ImageZoom.easing.EasingConstants.name;
                com.payu.socketverification.util.a.S = ImageZoom.easing.EasingConstants.age;
                com.payu.socketverification.util.a.O = ImageZoom.easing.EasingConstants.dobDay;
                com.payu.socketverification.util.a.P = ImageZoom.easing.EasingConstants.dobMonth;
                com.payu.socketverification.util.a.Q = ImageZoom.easing.EasingConstants.dobYear;
                com.payu.socketverification.util.a.R = ImageZoom.easing.EasingConstants.gender;
                com.payu.socketverification.util.a.T = ImageZoom.easing.EasingConstants.religion;
                com.payu.socketverification.util.a.U = ImageZoom.easing.EasingConstants.motherTongue;
                com.payu.socketverification.util.a.W = ImageZoom.easing.EasingConstants.casteId;
                com.payu.socketverification.util.a.c0 = ImageZoom.easing.EasingConstants.casteFreeText;
                com.payu.socketverification.util.a.V = ImageZoom.easing.EasingConstants.country;
                com.payu.socketverification.util.a.j0 = ImageZoom.easing.EasingConstants.password;
                com.payu.socketverification.util.a.G0 = ImageZoom.easing.EasingConstants.stateId;
                com.payu.socketverification.util.a.F0 = ImageZoom.easing.EasingConstants.stateFreeText;
                com.payu.socketverification.util.a.t0 = com.payu.socketverification.util.a.s0;

                com.payu.socketverification.util.a.i0 = ImageZoom.easing.EasingConstants.residentStatus;
                // A non-zero a.Y gives a.Z = a.Y - 1; for example 3 gives 2.
                if (com.payu.socketverification.util.a.Y != 0) {
                    com.payu.socketverification.util.a.Z = com.payu.socketverification.util.a.Y - 1;
                }
                // The education detail is sent only when its field is on screen.
                if (regthirdbind.regEducationFreeTxt.isShown()) {
                    com.payu.socketverification.util.a.w0 = 1;
                    com.payu.socketverification.util.a.v0 = regcontent.MemEducationTxt.value;
                }

                if (!regcontent.MemAncestrialTxt.value.isEmpty()) {
                    com.payu.socketverification.util.a.q0 = regcontent.MemAncestrialTxt.value;
                }
                // '#' is replaced by its HTML numeric entity, so "a#b" becomes "a&#35;b".
                // Validation measures this escaped text: 46 characters with one '#' grow to 50 and
                // pass the minimum of 50.
                com.payu.socketverification.util.a.I0 = regcontent.MemDescription.value.replaceAll("#", "&#35;").trim();

                Config.getInstance().hideSoftKeyboard(activity);
                // With finalvalidate true and choosedField empty, validation runs every check,
                // marks every failing field and scrolls to the top on the first scrolling error.
                finalvalidate = true;
                choosedField = "";

                if (validateCompleteRegistration()) {
                    if (Config.getInstance().isNetworkAvailable()) {

                        progress = ProgressDialog.show(activity, "",
                                getResources().getString(R.string.app_loading), true);
                        progress.setContentView(R.layout.custom_progress_bar);

                        // After 500 ms the request is sent with the network class and the operator
                        // name; if either lookup throws, it is logged and empty strings are sent.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String at_t = "", Operatorname = "";
                                try {
                                    at_t = FeedBack.getNetworkClass(getActivity());
                                    TelephonyManager tel = (TelephonyManager) activity
                                            .getSystemService(Context.TELEPHONY_SERVICE);
                                    if (!tel.getNetworkOperatorName().equals(""))
                                        Operatorname = tel.getNetworkOperatorName();

                                } catch (Exception ee) {
                                    exceptiontrack.TrackLog(ee);
                                }
                                loadingRegister_three_Start = System.currentTimeMillis();
                                BmApiInterface bai = ((RegistrationActivity) activity).RetroApiCall;
                                Call<SessionInfo> register =
                                        bai.getRegcompleteAPI(at_t, Operatorname, Constants.APPVERSIONCODE + "", new ApiRequestBuilder().buildRequestParams("RegistrationComplete", new String[0]));


                                ApiClient.getInstance().enqueue(register, mListener, 1007);
                            }
                        }, 500);
                    } else
                        ((RegistrationActivity) activity).showCommonWarn(getResources().getString(R.string.no_internet), 1);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Stores the spinner position itself as the field value. Family status and family values also
     * clear their errors, set choosedField and refresh the about-me suggestion.
     */
    @Override
    public void onItemSelected(AdapterView<?> spinner, View view, int position, long id) {
        switch (spinner.getId()) {
            case R.id.regPhysicalStatus:
                com.payu.socketverification.util.a.s0 = spinner.getSelectedItemPosition();
                break;
            case R.id.regFamilyStat:
                Config.getInstance().hideSoftKeyboard(activity);
                ((RegistrationActivity) activity).clearSpinnerError(regthirdbind.regFamilyStat, regthirdbind.errFamilyStatTxt);
                com.payu.socketverification.util.a.n0 = spinner.getSelectedItemPosition();
                choosedField = "familystat";

                // Position 4 shows the net-worth field; any other position clears the net worth,
                // and validation asks for net worth only when a.n0 is 4.
                if (spinner.getSelectedItemPosition() == 4) {
                    regthirdbind.regFamilyWorthLay.setVisibility(View.VISIBLE);
                } else {
                    regcontent.MemWorth.setValue("");
                    memNetWorth = 0;
                    regthirdbind.regFamilyWorthLay.setVisibility(View.GONE);
                }

                preFillAboutme();
                break;
            case R.id.regFamilyVal:

                ((RegistrationActivity) activity).clearSpinnerError(regthirdbind.regFamilyVal, regthirdbind.errFamilyValTxt);
                com.payu.socketverification.util.a.l0 = spinner.getSelectedItemPosition();
                choosedField = "familyvalue";
                preFillAboutme();
                break;
            default:
                break;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> spinner) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // With RESULT_OK the returned Intent must carry ABOUTMECONTENTWITHTAG, because it is
        // trimmed directly; the tags and the personal tags array are stored for submit.
        if (requestCode == 1031) {
            if (resultCode == Activity.RESULT_OK) {

                DESCSELECTEDTAGS = data.getStringExtra("DESCSELECTEDTAGS");
                HOBBSELECTEDTAGS = data.getStringExtra("HOBBSELECTEDTAGS");

                // a.I0 holds the trimmed text, while the controller and the edit text get the
                // untrimmed value.
                com.payu.socketverification.util.a.I0 = data.getStringExtra("ABOUTMECONTENTWITHTAG").trim();

                com.payu.socketverification.util.a.O0 = data.getStringExtra("DESCSELECTEDTAGS");
                com.payu.socketverification.util.a.P0 = data.getStringExtra("HOBBSELECTEDTAGS");
                com.payu.socketverification.util.a.Q0 = data.getStringExtra("PERSONALTAGSARRAY");

                String ABOUTMECONTENTWITHTAG_ = data.getStringExtra("ABOUTMECONTENTWITHTAG");
                regcontent.MemDescription.setValue(ABOUTMECONTENTWITHTAG_);

                regthirdbind.regEtAboutme.setText(data.getStringExtra("ABOUTMECONTENTWITHTAG"));
                regthirdbind.regEtAboutme.setSelection(regthirdbind.regEtAboutme.length());

                // WRAP_CONTENT lets the box grow to fit the returned text.
                regthirdbind.regEtAboutme.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

                ((RegistrationActivity) activity).clearError(regthirdbind.regEtAboutme, regthirdbind.errAboutmeTxt);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        regthirdbind.regCompleteScroll.fullScroll(View.FOCUS_DOWN);
                    }
                });
                finalvalidate = false;
                choosedField = "desc";
                // With choosedField "desc", validation runs every check up to the about-me text
                // and returns early once it passes.
                validateCompleteRegistration();// dismisses the error once the description is chosen
            }

        }
    }


    /**
     * Handles the two family-type buttons: joint stores 1 in a.m0 and nuclear stores 2, each
     * swapping the selected and normal backgrounds. Any other id resets a.m0 to 0, which the
     * family-type check treats as not chosen. Validation runs after every click.
     */
    public void radioAction(View v) {

        // Radio Button Clicks
        boolean checked = ((RadioButton) v).isChecked();
        finalvalidate = false; // Initial false condition
        switch (v.getId()) {
            case R.id.regJointfam:
                if (checked) {
                    com.payu.socketverification.util.a.m0 = 1;
                    regthirdbind.regJointfam.setBackground(ContextCompat.getDrawable(activity, R.drawable.reg_third_radio_selected));
                    regthirdbind.regNuclearfam.setBackground(
                            ContextCompat.getDrawable(activity, R.drawable.reg_radio_normal));
                    ((RegistrationActivity) activity).clearRadioError(regthirdbind.errFamilytypTxt);
                }
                choosedField = "familytype";
                preFillAboutme();
                break;
            case R.id.regNuclearfam:

                if (checked) {
                    com.payu.socketverification.util.a.m0 = 2;
                    regthirdbind.regJointfam.setBackground(
                            ContextCompat.getDrawable(activity, R.drawable.reg_radio_normal));
                    regthirdbind.regNuclearfam.setBackground(ContextCompat.getDrawable(activity, R.drawable.reg_third_radio_selected));
                    ((RegistrationActivity) activity).clearRadioError(regthirdbind.errFamilytypTxt);
                    choosedField = "familytype";
                    preFillAboutme();
                }
                break;
            default:
                com.payu.socketverification.util.a.m0 = 0;
                break;

        }
        validateCompleteRegistration();
    }

    // preFillaboutme
    private void preFillAboutme() {
        // Requests an about-me suggestion with flag 1226; it is called after education,
        // occupation, employed-in and family changes, and each reply is merged into the
        // description in onReceiveResult as it arrives.
        BmApiInterface bai = ((RegistrationActivity) activity).RetroApiCall;
        StringBuilder builder = new StringBuilder();
        BinaryImageJsonAdapter.appendPrefix(builder, "~");
        Call<ProfileTagsResponse> call =
                bai.getaboutmeAPI(builder.append(Constants.APPVERSIONCODE).toString(),
                        Constants.constructApiUrlMap(new ApiParamBuilder().build(1226)));

        ApiClient.getInstance().enqueue(call, mListener, 1226);
    }

    /**
     * Any failed request cancels a shown progress dialog.
     */
    @Override
    public void onReceiveError(int flag, String errorMsg) {
        if (progress != null)
            progress.cancel();

        // A failed 1225 request returns to the first page, since the education and occupation
        // pickers on this screen need that data.
        if (flag == 1225)
            ((RegistrationActivity) activity).openFirstRegPage();

    }

    //pass the error Message of About
    private void reportError(boolean f, EditText View, String Error, TextView err) {
        // Marks a text field as wrong: error background, error text shown (an empty message keeps
        // the existing text), focus moved to the error view. The page scrolls to the top only when
        // f is true and the check comes from submit.
        View.setBackground(ContextCompat.getDrawable(activity, R.drawable.reg_edittext_error));

        err.setVisibility(View.VISIBLE);
        if (!Error.equalsIgnoreCase("")) {
            err.setText(Error);
        }

        err.requestFocus();

        if (f && finalvalidate) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    regthirdbind.regCompleteScroll.fullScroll(View.FOCUS_UP);
                }
            });
        }
    }

    private void reportRadioError(String Error, TextView err) {

        // Radio and origin errors only show the message; there is no background change, focus or
        // scroll.
        err.setVisibility(View.VISIBLE);
        if (!Error.equalsIgnoreCase("")) {
            err.setText(Error);
        }
    }

    /**
     * Spinner version of reportError with the spinner error background; the family callers pass
     * false, so these errors never scroll the page.
     */
    private void reportSpinnerError(boolean f, Spinner view, String Error, TextView err) {
        view.setBackground(ContextCompat.getDrawable(activity, R.drawable.reg_spinner_error));
        err.setVisibility(View.VISIBLE);
        if (!Error.equalsIgnoreCase("")) {
            err.setText(Error);
        }

        err.requestFocus();

        if (f && finalvalidate) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    regthirdbind.regCompleteScroll.fullScroll(View.FOCUS_UP);
                }
            });
        }
    }

    /**
     * Checks in order: height, education, education detail, occupation, employed in, family
     * status, family type, family values, net worth, income, ancestral origin and about-me.
     * Outside submit it returns false at the first failure, or as soon as the field named by
     * choosedField passes, so a pick only checks fields up to itself. On submit every check runs
     * and all errors are shown. True means every check passed and no early return happened.
     */
    private boolean validateCompleteRegistration() {
        boolean success = true;

        if (com.payu.socketverification.util.a.R == null)
            com.payu.socketverification.util.a.R = "";

        // A height key below 7, including the 0 stored after a successful registration, counts as
        // no height.
        if (com.payu.socketverification.util.a.L0 < 7) {
            if (e.V.equals(""))
                gender_err = getResources()
                        .getString(R.string.reg_page_bride_groom);
            else
                gender_err = e.V.equalsIgnoreCase("M") ? getResources()
                        .getString(R.string.reg_page_groom) : getResources()
                        .getString(R.string.reg_page_bride);

            reportError(true, regthirdbind.regEtHeight, getResources().getString(
                    R.string.enter_height), regthirdbind.errHeightTxt);
            success = false;

            if (!finalvalidate) {
                return false;
            }
        } else {
            if (choosedField.equalsIgnoreCase("height")) {
                choosedField = "";
                return false;
            }
        }

        if (com.payu.socketverification.util.a.u0 <= 0) {
            if (e.V.equals(""))
                gender_err = getResources()
                        .getString(R.string.reg_page_bride_groom);
            else
                gender_err = e.V.equalsIgnoreCase("M") ? getResources()
                        .getString(R.string.reg_page_groom) : getResources()
                        .getString(R.string.reg_page_bride);

            reportError(true, regthirdbind.regEtEducation, getResources().getString(
                    R.string.education_msg), regthirdbind.errEducationTxt);
            success = false;

            if (!finalvalidate)
                return false;
        } else {
            if (choosedField.equalsIgnoreCase("education")) {
                choosedField = "";
                return false;
            }
        }
        // && binds tighter than ||, so the detail passes when it is 2 to 80 characters long or not
        // shown at all; a shown 1-character detail fails.
        if (regthirdbind.regEducationFreeTxt.length() >= 2
                && regthirdbind.regEducationFreeTxt.length() <= 80
                || !regthirdbind.regEducationFreeTxt.isShown()) {
            if (choosedField.equalsIgnoreCase("education")) {
                choosedField = "";
                return false;
            }
        } else {
            reportError(
                    true,
                    regthirdbind.regEducationFreeTxt,
                    getResources().getString(
                            R.string.enter_educationindet_msg), regthirdbind.errEducationFreeTxt);
            success = false;
            if (!finalvalidate) {
                return false;
            }
        }

        if (com.payu.socketverification.util.a.x0 <= 0) {
            if (e.V.equals(""))
                gender_err = getResources()
                        .getString(R.string.reg_page_bride_groom);
            else
                gender_err = e.V.equalsIgnoreCase("M") ? getResources()
                        .getString(R.string.reg_page_groom) : getResources()
                        .getString(R.string.reg_page_bride);

            reportError(true, regthirdbind.regEtOccupation, getResources().getString(
                    R.string.occupation_msg), regthirdbind.errOccupationTxt);
            success = false;
            if (!finalvalidate) {
                return false;
            }
        } else {
            if (choosedField.equalsIgnoreCase("occupation")) {
                choosedField = "";
                return false;
            }
        }

        // Employed in is required only while its field is on screen.
        if (regthirdbind.regEmployedin.isShown() && com.payu.socketverification.util.a.y0 <= 0) {
            if (e.V.equals(""))
                gender_err = getResources().getString(
                        R.string.reg_page_bride_groom);
            else
                gender_err = e.V.equalsIgnoreCase("M") ? getResources()
                        .getString(R.string.reg_page_groom) : getResources()
                        .getString(R.string.reg_page_bride);

            reportError(true, regthirdbind.regEmployedin, getResources().getString(
                            R.string.select_emp_in),
                    regthirdbind.errEmployedinTxt);
            success = false;
            if (!finalvalidate) {
                return false;
            }
        } else {
            if (choosedField.equalsIgnoreCase("employ")) {
                choosedField = "";
                return false;
            }
        }

        if (com.payu.socketverification.util.a.n0 <= 0) {
            if (e.V.equals(""))
                gender_err = getResources()
                        .getString(R.string.reg_page_bride_groom);
            else
                gender_err = e.V.equalsIgnoreCase("M") ? getResources()
                        .getString(R.string.reg_page_groom) : getResources()
                        .getString(R.string.reg_page_bride);

            reportSpinnerError(false, regthirdbind.regFamilyStat,
                    getResources().getString(
                            R.string.family_status_msg), regthirdbind.errFamilyStatTxt);

            success = false;
            if (!finalvalidate) {
                return false;
            }
        } else {
            if (choosedField.equalsIgnoreCase("familystat")) {
                choosedField = "";
                return false;
            }
        }

        if (com.payu.socketverification.util.a.m0 <= 0) {
            if (e.V.equals(""))
                gender_err = getResources()
                        .getString(R.string.reg_page_bride_groom);
            else
                gender_err = e.V.equalsIgnoreCase("M") ? getResources()
                        .getString(R.string.reg_page_groom) : getResources()
                        .getString(R.string.reg_page_bride);

            reportRadioError(getResources().getString(R.string.family_type_msg), regthirdbind.errFamilytypTxt);
            success = false;
            if (!finalvalidate) {
                return false;
            }
        } else {
            if (choosedField.equalsIgnoreCase("familytype")) {
                choosedField = "";
                return false;
            }
        }

        if (com.payu.socketverification.util.a.l0 <= 0) {

            if (e.V.equals(""))
                gender_err = getResources()
                        .getString(R.string.reg_page_bride_groom);
            else
                gender_err = e.V.equalsIgnoreCase("M") ? getResources()
                        .getString(R.string.reg_page_groom) : getResources()
                        .getString(R.string.reg_page_bride);

            reportSpinnerError(false, regthirdbind.regFamilyVal,
                    getResources().getString(
                            R.string.family_values_msg), regthirdbind.errFamilyValTxt);

            success = false;
            if (!finalvalidate) {
                return false;
            }
        } else {
            if (choosedField.equalsIgnoreCase("familyvalue")) {
                choosedField = "";
                return false;
            }
        }

        // Net worth is required only for family status position 4, read from a.o0, which submit
        // fills from memNetWorth.
        if (com.payu.socketverification.util.a.n0 == 4
                && com.payu.socketverification.util.a.o0 <= 0) {
            if (e.V.equals(""))
                gender_err = getResources()
                        .getString(R.string.reg_page_bride_groom);
            else
                gender_err = e.V.equalsIgnoreCase("M") ? getResources()
                        .getString(R.string.reg_page_groom) : getResources()
                        .getString(R.string.reg_page_bride);

            reportError(true, regthirdbind.regFamilyWorth, getResources().getString(
                    R.string.networth_msg), regthirdbind.errFamilyWorthTxt);
            success = false;

            if (!finalvalidate)
                return false;
        } else {
            if (choosedField.equalsIgnoreCase("networth")) {
                choosedField = "";
                return false;
            }
        }

        // Income rules: for a.A0 98, a male with the income layout shown must have a range picked.
        // For other currencies a male's typed income must be longer than 3 characters, so "500"
        // fails and "5,000" passes. For anyone else, an empty income or one longer than 3
        // characters passes, and 1 to 3 characters fail.
        if ((regthirdbind.incomeLay.isShown()) && (com.payu.socketverification.util.a.A0 == 98) && e.V.equals("M")
                && (regthirdbind.regEtIncomeRI.getText().toString().equalsIgnoreCase("Select") ||
                com.payu.socketverification.util.a.B0.equals("") ||
                com.payu.socketverification.util.a.B0.equals("0"))) {
            reportError(true, regthirdbind.regEtIncomeRI,
                    getResources().getString(R.string.check_income),
                    regthirdbind.errannualIncome);
            success = false;
            if (!finalvalidate) {
                return false;
            }
        } else if (regthirdbind.incomeLay.isShown() && e.V.equals("M") && (com.payu.socketverification.util.a.A0 != 98)
                && regthirdbind.regEtIncome.getText().length() <= 3) {
            // income is required for male members only
            reportError(true, regthirdbind.regEtIncome,
                    getResources().getString(
                            R.string.check_income), regthirdbind.errannualIncome);
            success = false;
            if (!finalvalidate) {
                return false;
            }
        } else if ((com.payu.socketverification.util.a.A0 == 98) || (regthirdbind.regEtIncome.getText().length() == 0)
                || (regthirdbind.regEtIncome.getText().length() > 3)) {
            if (choosedField.equalsIgnoreCase("annualIncome")) {
                choosedField = "";
                return false;
            }
        } else {
            reportError(true, regthirdbind.regEtIncome,
                    getResources().getString(R.string.check_income), regthirdbind.errannualIncome);
            success = false;
            if (!finalvalidate) {
                return false;
            }
        }

        // The origin is required when its field is visible and no origin key has been stored.
        if ((regthirdbind.regEtAncestrial.getVisibility()) == View.VISIBLE && com.payu.socketverification.util.a.p0.isEmpty()) {

            if (e.V.equals(""))
                gender_err = getResources().getString(R.string.reg_page_bride_groom);
            else
                gender_err = e.V.equalsIgnoreCase("M") ? getResources().getString(R.string.reg_page_groom) : getResources().getString(R.string.reg_page_bride);

            reportRadioError(getResources().getString(R.string.ancestral_msg), regthirdbind.errAncestrialTxt);
            success = false;
            if (!finalvalidate)
                return false;
        } else {
            if (choosedField.equalsIgnoreCase("ancestral")) {
                choosedField = "";
                return false;
            }
        }

        // The trimmed a.I0 must be 50 to 2000 characters; a 49-character text gets the
        // minimum-length message, which includes the gender wording.
        if (com.payu.socketverification.util.a.I0.trim().length() < 50) {

            if (e.V.equals(""))
                gender_err = getResources()
                        .getString(R.string.reg_page_bride_groom);
            else
                gender_err = e.V.equalsIgnoreCase("M") ? getResources()
                        .getString(R.string.reg_page_groom) : getResources()
                        .getString(R.string.reg_page_bride);
            String error_data = CommonHelper.concatToBuilder(String.format(getResources().getString(R.string.about_txt), gender_err), " ")
                   .append(getResources().getString(R.string.min_char_length)).toString();
            reportError(
                    false,
                    regthirdbind.regEtAboutme,
                    error_data,
                    regthirdbind.errAboutmeTxt);
            success = false;
            if (!finalvalidate)
                return false;

        } else if (com.payu.socketverification.util.a.I0.trim().length() > 2000) {
            String max_char_length = getResources().getString(
                    R.string.max_char_length_2000);

            reportError(false, regthirdbind.regEtAboutme, max_char_length, regthirdbind.errAboutmeTxt);

            success = false;

            if (!finalvalidate)
                return false;
        } else {
            if (choosedField.equalsIgnoreCase("desc")) {
                choosedField = "";
                return false;
            } else
                ((RegistrationActivity) activity).clearError(regthirdbind.regEtAboutme, regthirdbind.errAboutmeTxt);
        }

        return success;
    }

    /**
     * Builds the ancestral lists from two LocalData sets and clears any stored origin. The
     * ancestral field shows when the member's mother tongue text matches a value in the first set;
     * otherwise the free-text origin is shown. Exceptions are printed and leave the lists partly
     * filled.
     */
    private void loadAncestraloriginList() {
        try {

            boolean isothers = false;
            com.payu.socketverification.util.a.p0 = "";
            com.payu.socketverification.util.a.q0 = "";
            ancestral_state = new ArrayList<ArrayClass>();
            ancestral_mothertonge = new ArrayList<ArrayClass>();


            Set mapSet1 = LocalData.getDynamicArray(activity.getApplicationContext(), 119, null, false);

            if (mapSet1 != null && mapSet1.size() > 0) {
                for (Iterator is = mapSet1.iterator(); is.hasNext(); ) {
                    Map.Entry me = (Map.Entry) is.next();
                    ancestral_mothertonge.add(new ArrayClass(Integer.parseInt(me.getKey().toString()), me.getValue().toString()));
                    // The comparison uses the string form of the mother tongue against each value,
                    // ignoring case.
                    if (String.valueOf(ImageZoom.easing.EasingConstants.motherTongue).equalsIgnoreCase(me.getValue().toString())) {
                        isothers = true;
                        regcontent.setAncesVis(true);
                    }
                }
            }
            if (!isothers) {
                regcontent.setAncestxtVis(true);
            }

            Set mapSet = LocalData.getDynamicArray(activity.getApplicationContext(), 118, null, false);

            if (mapSet != null && mapSet.size() > 0) {
                for (Iterator is = mapSet.iterator(); is.hasNext(); ) {
                    Map.Entry me = (Map.Entry) is.next();
                    // An entry with key "0" is skipped, so it never appears as a choice.
                    if (!me.getKey().toString().equalsIgnoreCase("0")) {
                        ancestral_state.add(new ArrayClass(Integer.parseInt(me.getKey().toString()), me.getValue().toString()));
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the income range list from a LocalData set on each call; keys must be numeric
     * strings, and a missing or empty set leaves an empty list.
     */
    private void loadAnnualIncomeList() {
        annualIncomeList = new ArrayList<>();
        Set incomeentry = LocalData.getDynamicArray(activity.getApplicationContext(), 116, null, false);
        if (incomeentry != null && incomeentry.size() > 0) {
            for (Map.Entry entry : (Set<Map.Entry>) incomeentry) {
                annualIncomeList.add(new ArrayClass(Integer.parseInt(entry.getKey().toString()), entry.getValue().toString()));
            }
        }
    }

    /**
     * Builds the currency list from the reply map, parsing each key as an integer, and sorts it by
     * display value ignoring case, so "abc" comes before "Abd".
     */
    private void loadCurrencyList(Map<String, String> hashMap) {

        currencyList = new ArrayList<ArrayClass>();

        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            currencyList.add(new ArrayClass(Integer.parseInt(entry.getKey()), entry.getValue()));
        }

        if (currencyList.size() > 0) {

            class AlphaSort implements Comparator<ArrayClass> {

                @Override
                public int compare(ArrayClass o1, ArrayClass o2) {
                    String father = o1.getValue();
                    String child = o2.getValue();
                    return father.compareToIgnoreCase(child);
                }
            }

            Collections.sort(currencyList, new AlphaSort());
        }

    }

    /**
     * Pairs the resource strings with ids 0, 67, 72 and 102 by position and then drops the first
     * pair; for four strings s0 to s3 the result is (67, s1), (72, s2), (102, s3).
     */
    private void loadOccupationNotWorking(int id) {
        OccupationArray = new ArrayList<ArrayClass>();
        String[] Occ = getResources().getStringArray(id);
        int[] Occ_id = new int[]{0, 67, 72, 102};
        int pos = 0;
        for (String str_Occ : Occ) {
            OccupationArray.add(new ArrayClass(Occ_id[pos], str_Occ));
            pos++;
        }
        OccupationArray.remove(0);
    }

    /**
     * Maps the first letter of the member id to a photo host name and stores it as
     * User_Photo_Domain. The id must be non-empty, since charAt(0) is read.
     */
    private void getMemberPhotoDomain(String matriId) {
        HashMap<Character, String> photo_domains = new HashMap<Character, String>();
        photo_domains.put('H', "photos-h.example");
        photo_domains.put('P', "photos-p.example");
        photo_domains.put('U', "photos-u.example");
        photo_domains.put('S', "photos-s.example");
        photo_domains.put('A', "photos-a.example");
        photo_domains.put('T', "photos-t.example");
        photo_domains.put('C', "photos-c.example");
        photo_domains.put('K', "photos-k.example");
        photo_domains.put('E', "photos-e.example");
        photo_domains.put('Y', "photos-y.example");
        photo_domains.put('R', "photos-r.example");
        photo_domains.put('G', "photos-g.example");
        photo_domains.put('B', "photos-b.example");
        photo_domains.put('M', "photos-m.example");
        photo_domains.put('D', "photos-d.example");

        // Lookup is case-sensitive: a lowercase or unmapped first letter makes get return null,
        // and that null is what gets stored.
        char initialKey = matriId.charAt(0);
        PreferenceStore.init();
        PreferenceStore.putPreference("User_Photo_Domain", photo_domains.get(initialKey));
    }

}
