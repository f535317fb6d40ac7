/*
 * Shows and edits a member's family details: family values, type and status, net worth, parent
 * occupations, ancestral origin and sibling counts. onViewCreated wires the fields to onClick and
 * starts a delayed fetch, and the fetch reply (label 1029) loads the pick lists, sets the numeric
 * code fields and shows the matching texts. Tapping a field stores a ListAdapter and a loadType in
 * AppState and asks the host ActivityEditProfile to open its right menu. The picked item comes
 * back through FillUserSelectedVal, which switches on that same loadType to decide which code to
 * change. Save validates the codes and posts them with label 1129, and onReceiveResult and
 * onReceiveError route each label to its handler.
 */
package com.seldenor.editprof;

import RetrofitBase.BmApiInterface;
import RetrofitBase.ResponseListener;
import RetrofitBase.ApiClient;
import RetrofitBase.ThreadJsonAdapter;
import RetrofitBase.BinaryImageJsonAdapter;

import Util.SharedHelpers;
import Util.Helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.a;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ConstantsNew;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.registration.LocalData;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import parser.EditProfileResponse;
import parser.FamilyProfileResponse;

import storage.PreferenceStore;
import webservice.ApiParamBuilder;

import retrofit2.Call;
import retrofit2.Response;

public class FamilyDetailFrag extends Fragment implements ResponseListener, View.OnClickListener {

    /**
     * Pick lists of code and text pairs. Each stays null until the fetch reply loads it, and until
     * then onClick shows unableToLoad instead of opening a picker. ancestral_state is the
     * exception: it is built in onViewCreated.
     */
    private ArrayList<ArrayClass> edit_family_value_list, edit_family_type_list, edit_family_status_list, edit_family_worth_list;
    private ArrayList<ArrayClass> edit_father_occu_list, edit_mother_occu_list, edit_no_bro_sis_list, ancestral_state;
    /**
     * Scratch copy used by the married-count pickers. It is final, so the adapter given to
     * AppState always wraps this same list object, which is cleared and refilled on each use.
     */
    private final ArrayList<ArrayClass> tempArr = new ArrayList<>();
    private EditText edit_family_value, edit_family_type, edit_family_status, edit_family_worth
            , edit_father_occupation, edit_mother_occupation, edit_ancest_org
            , edit_ancest_org_txt, edit_no_brothers, edit_no_sisters, edit_sisters_married, edit_bro_married;
    private TextInputLayout edit_sisters_married_parent, edit_bro_married_parent, edit_ancest_org_txt_parent, edit_ancest_org_parent;
    private LinearLayout edit_family_networth_lay, try_again_layout;
    /**
     * Codes of the current selections, read by validateFramilyDetFrag and sent by
     * constructFamilyDeatilUrl. 0 means nothing is chosen. The sibling counts also use 99, which
     * hides and zeroes the matching married count.
     */
    private int FAMILYVALUE, FAMILYTYPE, FAMILYSTATUS, FAMILYWORTH, FATHEROCCUPATION, MOTHEROCCUPATION,
            ANCESTRAL_STATE, SISTERS, SISTERSMARRIED, BROTHERS, BROTHERSMARRIED;
    private Handler handler;
    private LinearLayout progressBar;
    private String ValidateMsg = "";
    private View view;
    /**
     * Set to 1 when the fetch reports NEWDROPSTATUS "1". The occupations are then codes picked
     * from lists; while it stays 0 they are typed as free text.
     */
    private int familyOccType = 0;
    private Activity activity;
    private String ANCESTRALSTATE = "", ANCESTRALSTATEOLD = "", ANCESTRALSTATENEW = "";
    private boolean fromunified_familydetails, fromunified_ancestralorigin;
    private static final String TAG = FamilyDetailFrag.class.getSimpleName();
    private final ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Built once per fragment. Both the fetch and the update go through it and are queued on
     * ApiClient with mListener.
     */
    private final BmApiInterface RetroApiCall = SharedHelpers.createService(BmApiInterface.class);
    /**
     * This fragment, held as the listener so the anonymous delayed Runnables can pass it to
     * ApiClient.enqueue.
     */
    private final ResponseListener mListener = this;
    /**
     * Request parameters. The instance is created once in onViewCreated and filled again on each
     * save, so the same instance goes with every update. It is handed over inside the delayed
     * Runnable.
     */
    private a<String, String> nameValuePairs;

    // Builds the request parameters and posts the family details update
    private void constructFamilyDeatilUrl() {

        // Session fields go in first: matri ID, output type, app type and version. The ENCID and
        // TOKENID values are added by helpers working on the same parameter set.
        nameValuePairs.put("MATRIID", AppState.getInstance().getMemberMatriID());
        nameValuePairs.put("OUTPUTTYPE", "2");
        nameValuePairs.put("APPTYPE", Integer.toString(Constants.APPTYPE));
        nameValuePairs.put("APPVERSION", Constants.APPVERSION);
        nameValuePairs.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
        Helpers.putEncodedMatriId("ENCID", nameValuePairs);
        android.support.v4.media.session.a.q("TOKENID", nameValuePairs);

        // Each code is passed to putAppendedValue with an empty builder and its request key. The
        // free-text occupations below use the same call with the typed text and "!~!" already in
        // the builder.
        ThreadJsonAdapter.putAppendedValue(new StringBuilder(""), FAMILYSTATUS, nameValuePairs, "familystatus");

        ThreadJsonAdapter.putAppendedValue(new StringBuilder(""), FAMILYWORTH, nameValuePairs, "NETWORTH");

        ThreadJsonAdapter.putAppendedValue(new StringBuilder(""), FAMILYTYPE, nameValuePairs, "familytype");
        ThreadJsonAdapter.putAppendedValue(new StringBuilder(""), FAMILYVALUE, nameValuePairs, "familyval");
        // PID is added only when the required matri ID held in ConstantsNew is not empty.
        if (!ConstantsNew.Companion.getREQMATRIID().equalsIgnoreCase(""))
            nameValuePairs.put("PID", ConstantsNew.Companion.getREQMATRIID());


        // Picker mode sends each occupation as its code followed by "!~!0" (FATHEROCCUPATION 3
        // gives "3!~!0") and adds NEWDROPSTATUS "1". Free-text mode puts the trimmed typed text
        // and "!~!" in the builder and passes it along with the code.
        if (familyOccType == 1) {
            nameValuePairs.put("fatherocc", Integer.toString(FATHEROCCUPATION) + "!~!" + Integer.toString(0));
            nameValuePairs.put("motherocc", Integer.toString(MOTHEROCCUPATION) + "!~!" + Integer.toString(0));
            nameValuePairs.put("NEWDROPSTATUS", "1");
        } else {
            ThreadJsonAdapter.putAppendedValue(new StringBuilder("").append(edit_father_occupation.getText().toString().trim()).append("!~!"), FATHEROCCUPATION, nameValuePairs, "fatherocc");
            ThreadJsonAdapter.putAppendedValue(new StringBuilder("").append(edit_mother_occupation.getText().toString().trim()).append("!~!"), MOTHEROCCUPATION, nameValuePairs, "motherocc");
        }


        ThreadJsonAdapter.putAppendedValue(new StringBuilder(""), SISTERS, nameValuePairs, "sisterVal");
        ThreadJsonAdapter.putAppendedValue(new StringBuilder(""), SISTERSMARRIED, nameValuePairs, "sistermarriedVal");
        ThreadJsonAdapter.putAppendedValue(new StringBuilder(""), BROTHERS, nameValuePairs, "brotherVal");
        ThreadJsonAdapter.putAppendedValue(new StringBuilder(""), BROTHERSMARRIED, nameValuePairs, "brothermarriedVal");
        // Ancestral state (picker code) and origin (free text), under the names the fetch gives them.
        nameValuePairs.put("ANCESTRALSTATE", Integer.toString(ANCESTRAL_STATE));
        nameValuePairs.put("ANCESTRALORIGIN", edit_ancest_org_txt.getText().toString().trim());


        // EDITFORM 6 matches the "6" that callWebService passes for the fetch.
        nameValuePairs.put("EDITFORM", Integer.toString(6));

        // With the unified mailbox on, its pending communication type and fulfilment ID go with
        // this save. They are then cleared in AppState, so a later save does not send them again.
        if (AppState.getInstance().MAILBOX_UNIFIED) {
            nameValuePairs.put("COMTYPE", AppState.getInstance().UNIFIED_COMTYPE_ADD);
            nameValuePairs.put("FULLFILLMENTID", AppState.getInstance().UNIFIED_ADD_INFO_MATRIID);
            AppState.getInstance().UNIFIED_ADD_INFO_MATRIID = "";
            AppState.getInstance().UNIFIED_COMTYPE_ADD = "";
        }

        // Only the device locale "ta" changes Lang, to "tm"; every other locale sends "en".
        String language = "en";
        if (Constants.getcurrentlocaleofdevice(1).equals("ta")) {
            language = "tm";
        }

        nameValuePairs.put("Lang", language);
        progressBar.setVisibility(View.VISIBLE);

        PreferenceStore.getInstance();
        // Analytics only. DASHBOARD_PARENT takes precedence when both flags are "Y", and each flag
        // is null-checked before it is cast to String.
        if (PreferenceStore.getData("DASHBOARD_PARENT") != null && ((String) PreferenceStore.getData("DASHBOARD_PARENT")).equalsIgnoreCase("Y")) {
            AnalyticsManager.sendEvent("Dashboard", "Parent Details", "Add parent details");
        } else if (PreferenceStore.getData("DASHBOARD_SIBLINGS") != null && ((String) PreferenceStore.getData("DASHBOARD_SIBLINGS")).equalsIgnoreCase("Y")) {
            AnalyticsManager.sendEvent("Dashboard", "Sibling details", "Add Sibling details");
        }

        // The post runs 600 ms later on handler. Its reply comes back through onReceiveResult with
        // label 1129, which sends it to _ProfileUpdateResponse.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                StringBuilder builder = new StringBuilder();
                BinaryImageJsonAdapter.appendPrefix(builder, "~");
                Call<EditProfileResponse> call = RetroApiCall.editProfileUpdate(
                        builder.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
                ApiClient.getInstance().enqueue(call, mListener, 1129);
            }
        }, 600);

        // EditProfileDetails is set as soon as the post is scheduled, before any reply arrives, so
        // it is set even if the update later fails.
        AppState.getInstance().EditProfileDetails = 1;

    }

    /**
     * Called only after a successful save. It records whether parent and sibling details count as
     * filled in. An occupation counts when its text is non-empty and does not contain the
     * R.string.select text, so an unchosen placeholder stores "0".
     */
    private void savepref() {
        //initialize
        PreferenceStore.getInstance();
        if (edit_father_occupation.getText().toString() != null && !edit_father_occupation.getText().toString().isEmpty()
                && !edit_father_occupation.getText().toString().contains(activity.getResources().getString(R.string.select))) {
            PreferenceStore.putData("FatherOccupation", "1");
        } else {
            PreferenceStore.putData("FatherOccupation", "0");
        }

        //Mother Occupation
        if (edit_mother_occupation.getText().toString() != null && !edit_mother_occupation.getText().toString().isEmpty()
                && !edit_mother_occupation.getText().toString().contains(activity.getResources().getString(R.string.select))) {
            PreferenceStore.putData("MotherOccupation", "1");
        } else {
            PreferenceStore.putData("MotherOccupation", "0");
        }

        //Sibling details

        boolean sibling_one;
        // Sisters count as complete with 99, or with both a nonzero count and a nonzero married
        // count. For example, SISTERS 2 with SISTERSMARRIED 0 gives false.
        if ((SISTERS == 99 || (SISTERS != 0 && SISTERSMARRIED != 0))) {
            sibling_one = true;
        } else {
            sibling_one = false;
        }

        boolean sibling_two;
        if ((BROTHERS == 99 || (BROTHERS != 0 && BROTHERSMARRIED != 0))) {
            sibling_two = true;
        } else {
            sibling_two = false;
        }

        // Sibling_Details is "1" only when both brothers and sisters pass. SISTERS 99 with
        // BROTHERS 1 and BROTHERSMARRIED 0 stores "0".
        if (sibling_one && sibling_two) {
            PreferenceStore.putData("Sibling_Details", "1");
        } else {
            PreferenceStore.putData("Sibling_Details", "0");
        }


    }

    /**
     * Fetches the saved family details with label 1029 after a 600 ms delay. Offline, it shows the
     * try-again layout instead; onClick handles a tap on it and calls back here once the network
     * is up.
     */
    private void callWebService() {
        if (Config.getInstance().isNetworkAvailable()) {
            progressBar.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {

                    StringBuilder builder = new StringBuilder();
                    BinaryImageJsonAdapter.appendPrefix(builder, "~");
                    // The fetch builds its first argument the same way as the update: appendPrefix
                    // with "~" on an empty builder, then APPVERSIONCODE.
                    Call<FamilyProfileResponse> call = RetroApiCall.fetchprofilefamily(builder.append(Constants.APPVERSIONCODE).toString(),
                            Constants.constructApiUrlMap(new ApiParamBuilder()
                            .build("editpproffetch", new String[]{"6",
                                    "editpproffetch"})));
                    ApiClient.getInstance().enqueue(call, mListener, 1029);
                }
            }, 600);
        } else {
            try_again_layout.setVisibility(View.VISIBLE);
            try_again_layout.setOnClickListener(this);
        }
    }

    /**
     * Marks the edit form as changed in AppState on any text change. It is attached only after the
     * fetched text has been set, so filling the form does not count as a change.
     */
    private final TextWatcher txtwatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            AppState.getInstance().EditFromChanged = true;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The activity is cached here. onClick and onViewCreated look it up again if it is still
        // null.
        activity = getActivity();
    }


    /**
     * Handles the save button, the try-again layout and each picker field. Save runs validation
     * and either posts the update or shows the first failure message as a toast.
     */
    @Override
    public void onClick(View v) {

        if (activity == null) {
            activity = getActivity();
        }

        // Each picker case needs its list to be non-null. It then stores an adapter over the list
        // with the current code, sets the loadType that FillUserSelectedVal switches on, and has
        // the host open its right menu. The cast means the host must be an ActivityEditProfile.
        switch (v.getId()) {
            case R.id.edit_save:
                if (validateFramilyDetFrag()) {
                    constructFamilyDeatilUrl();
                } else
                    Config.getInstance().showToast(activity, ValidateMsg);
                break;
            // A retry does nothing while the network is still down. Otherwise the layout is hidden
            // and its listener removed before fetching again, so a second tap cannot start a
            // second fetch.
            case R.id.try_again_layout:
                if (Config.getInstance().isNetworkAvailable()) {
                    try_again_layout.setVisibility(View.GONE);
                    try_again_layout.setOnClickListener(null);
                    callWebService();
                }
                break;
            case R.id.edit_famil_value:
                if (edit_family_value_list != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, edit_family_value_list, new int[]{FAMILYVALUE});
                    AppState.getInstance().loadType = 60;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else {
                    unableToLoad();
                }
                break;
            case R.id.edit_famil_type:
                if (edit_family_type_list != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, edit_family_type_list, new int[]{FAMILYTYPE});
                    AppState.getInstance().loadType = 61;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else {
                    unableToLoad();
                }
                break;
            case R.id.edit_family_status:
                if (edit_family_status_list != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, edit_family_status_list, new int[]{FAMILYSTATUS});
                    AppState.getInstance().loadType = 62;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else {
                    unableToLoad();
                }
                break;
            case R.id.edit_family_networth:
                // Net worth uses the shared list held in AppState, which AppState.loadNetWorthList
                // fills during the fetch reply; this fragment keeps no list of its own for it.
                if (AppState.getInstance().edit_family_worth_list != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, AppState.getInstance().edit_family_worth_list, new int[]{FAMILYWORTH});
                    AppState.getInstance().loadType = 127;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else {
                    unableToLoad();
                }
                break;
            case R.id.edit_father_occupation:
                // In free-text mode the occupation fields are typed into, so a tap opens no
                // picker.
                if (familyOccType == 1) {
                    if (edit_father_occu_list != null) {
                        AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, edit_father_occu_list, new int[]{FATHEROCCUPATION});
                        AppState.getInstance().loadType = 67;
                        ((ActivityEditProfile) activity).loadRightMenu(1);
                    } else {
                        unableToLoad();
                    }
                }
                break;
            case R.id.edit_mother_occupation:
                if (familyOccType == 1) {
                    if (edit_mother_occu_list != null) {
                        AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, edit_mother_occu_list, new int[]{MOTHEROCCUPATION});
                        AppState.getInstance().loadType = 68;
                        ((ActivityEditProfile) activity).loadRightMenu(1);
                    } else {
                        unableToLoad();
                    }
                }
                break;
            case R.id.edit_ancest_org:
                if (ancestral_state != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, ancestral_state, new int[]{ANCESTRAL_STATE});
                    AppState.getInstance().loadType = 69;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else {
                    unableToLoad();
                }
                break;
            case R.id.edit_no_brothers:
                if (edit_no_bro_sis_list != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, edit_no_bro_sis_list, new int[]{BROTHERS});
                    AppState.getInstance().loadType = 63;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else {
                    unableToLoad();
                }
                break;
            case R.id.edit_bro_married:
                if (edit_no_bro_sis_list != null) {

                    // For example, BROTHERS 3 keeps positions 0 to 4, which are keys 0, 99, 1, 2
                    // and 3. BROTHERS 0 keeps only keys 0 and 99.
                    tempArr.clear();
                    tempArr.addAll(edit_no_bro_sis_list);
                    // The married picker gets a copy of the shared count list, cut after the
                    // entry with key BROTHERS (key n sits at position n + 1, after "None" 99), so
                    // the list used for the brother and sister count pickers stays whole. tempArr
                    // is emptied before each copy and when a new count is picked (cases 63 and 65
                    // in FillUserSelectedVal).
                    tempArr.subList(BROTHERS + 2, tempArr.size()).clear();

                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, tempArr, new int[]{BROTHERSMARRIED});
                    AppState.getInstance().loadType = 64;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else {
                    unableToLoad();
                }
                break;
            case R.id.edit_no_sisters:
                if (edit_no_bro_sis_list != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, edit_no_bro_sis_list, new int[]{SISTERS});
                    AppState.getInstance().loadType = 65;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else {
                    unableToLoad();
                }
                break;

            case R.id.edit_sisters_married:
                if (edit_no_bro_sis_list != null) {

                    // For example, SISTERS 1 keeps keys 0, 99 and 1.
                    tempArr.clear();
                    tempArr.addAll(edit_no_bro_sis_list);
                    // Same as the brothers case: the count list is copied and cut after the entry
                    // with key SISTERS. The shared count list is left as it is.
                    tempArr.subList(SISTERS + 2, tempArr.size()).clear();

                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, tempArr, new int[]{SISTERSMARRIED});
                    AppState.getInstance().loadType = 66;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else {
                    unableToLoad();
                }
                break;
        }
    }

    /**
     * Shown when a pick list has not been loaded, as when the fetch failed or has not returned
     * yet.
     */
    private void unableToLoad() {
        Config.getInstance().showToast(activity, "Unable to load");

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.edit_family_detail_textinputlyt, container, false);
        return view;
    }


    /**
     * Hides the progress bar whatever the outcome. A null response reports a network problem. An
     * exception from either handler, such as a parse failure or a number that will not parse, is
     * sent to onReceiveError with the same label and logged.
     */
    @Override
    public void onReceiveResult(int RequestLabel, Response response, String Message) {
        try {
            progressBar.setVisibility(View.GONE);
            if (response != null) {
                switch (RequestLabel) {
                    case 1029:__ProfileDetailResponse(response);
                        break;
                    case 1129:_ProfileUpdateResponse(response);
                        break;

                }
            } else {
                Config.getInstance().reportNetworkProblem();

            }

        } catch (Exception e) {
            onReceiveError(RequestLabel, Message);
            exe_track.TrackLog(e);
        }


    }

    /**
     * On RESPONSECODE 1, the success popup gets the server text, the completion prefs are stored,
     * and the popup is started for result with request code 10. On ERRCODE 2, the error is
     * reported to analytics and the error text is shown in the same popup. Any other reply changes
     * nothing beyond the progress bar that is already hidden.
     */
    private void _ProfileUpdateResponse(Response response) throws java.io.IOException {
        EditProfileResponse profileResponse = (EditProfileResponse) ApiClient.parseResponse(response, EditProfileResponse.class);

        if (profileResponse.RESPONSECODE == 1) {
            Intent successfulintent = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
            successfulintent.putExtra("editcontent", profileResponse.SUCCESSCONTENT);
            successfulintent.putExtra("successFailure", true);
            "".equalsIgnoreCase(ANCESTRALSTATEOLD);
            savepref();
            activity.startActivityForResult(successfulintent, 10);
        } else if (profileResponse.ERRCODE == 2) {
            AnalyticsManager.sendErrorCode(profileResponse.ERRCODE, Constants.str_ExURL, FamilyDetailFrag.class.getSimpleName());

            Intent errorIntent = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
            errorIntent.putExtra("editcontent", profileResponse.ERRORCONTENT);

            activity.startActivity(errorIntent);
        }
    }

    /**
     * Fills the form from the fetch. Each pick list is loaded before its code is looked up. Empty
     * strings become "0" first because Integer.parseInt throws on them; any throw ends in
     * onReceiveError and shows the try-again layout.
     */
    private void __ProfileDetailResponse(Response response) throws java.io.IOException {
        FamilyProfileResponse profileResponse = (FamilyProfileResponse) ApiClient.parseResponse(response, FamilyProfileResponse.class);

        if (profileResponse.FAMILYINFO.FAMILYVALUE.equals("")) {
            profileResponse.FAMILYINFO.FAMILYVALUE = "0";
        }
        loadFamilyValueList(R.array.edit_family_value);
        // For example, a fetched FAMILYVALUE of "" becomes code 0, so the field shows the text of
        // the list's first entry.
        FAMILYVALUE = Integer.parseInt(profileResponse.FAMILYINFO.FAMILYVALUE);
        edit_family_value.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(edit_family_value_list, FAMILYVALUE)));

        if (profileResponse.FAMILYINFO.FAMILYTYPE.equals("")) {
            profileResponse.FAMILYINFO.FAMILYTYPE = "0";
        }
        loadFamilyTypeList(R.array.edit_family_type);
        FAMILYTYPE = Integer.parseInt(profileResponse.FAMILYINFO.FAMILYTYPE);
        edit_family_type.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(edit_family_type_list, FAMILYTYPE)));

        if (profileResponse.FAMILYINFO.FAMILYSTATUS.equals("")) {
            profileResponse.FAMILYINFO.FAMILYSTATUS = "0";
        }
        loadFamilyStatusList(R.array.edit_family_status);
        FAMILYSTATUS = Integer.parseInt(profileResponse.FAMILYINFO.FAMILYSTATUS);
        edit_family_status.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(edit_family_status_list, FAMILYSTATUS)));

        // The net worth row is only made visible here, for a fetched status of "4". Only
        // FillUserSelectedVal hides it.
        if (profileResponse.FAMILYINFO.FAMILYSTATUS.equals("4")) {
            edit_family_networth_lay.setVisibility(View.VISIBLE);
        }

        if (profileResponse.FAMILYINFO.NETWORTH.equals("")) {
            profileResponse.FAMILYINFO.NETWORTH = "0";
        }

        AppState.loadNetWorthList(activity);
        FAMILYWORTH = Integer.parseInt(profileResponse.FAMILYINFO.NETWORTH);
        edit_family_worth.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(AppState.getInstance().edit_family_worth_list, FAMILYWORTH)));

        // NEWDROPSTATUS "1" switches the occupations to picker mode: the fields are not focusable,
        // show the text for each code from its list, and get the arrow drawable. Otherwise the
        // fetched text is shown for typing, with null treated as empty and no drawable.
        if (profileResponse.FAMILYINFO.NEWDROPSTATUS != null && profileResponse.FAMILYINFO.NEWDROPSTATUS.equals("1")) {
            edit_father_occupation.setFocusable(false);
            edit_mother_occupation.setFocusable(false);
            familyOccType = 1;
            if (profileResponse.FAMILYINFO.FATHEROCCUPATION.equals("")) {
                profileResponse.FAMILYINFO.FATHEROCCUPATION = "0";
            }
            if (profileResponse.FAMILYINFO.MOTHEROCCUPATION.equals("")) {
                profileResponse.FAMILYINFO.MOTHEROCCUPATION = "0";
            }
            loadFatherOccupation(R.array.edit_father_occupation);
            FATHEROCCUPATION = Integer.parseInt(profileResponse.FAMILYINFO.FATHEROCCUPATION);
            edit_father_occupation.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(edit_father_occu_list, FATHEROCCUPATION)));


            loadMotherOccupation(R.array.edit_mother_occupation);
            MOTHEROCCUPATION = Integer.parseInt(profileResponse.FAMILYINFO.MOTHEROCCUPATION);
            edit_mother_occupation.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(edit_mother_occu_list, MOTHEROCCUPATION)));
            edit_mother_occupation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_right_arrow, 0);
            edit_father_occupation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_right_arrow, 0);
        } else {

            if (profileResponse.FAMILYINFO.FATHEROCCUPATION == null) {
                profileResponse.FAMILYINFO.FATHEROCCUPATION = "";
            }
            if (profileResponse.FAMILYINFO.MOTHEROCCUPATION == null) {
                profileResponse.FAMILYINFO.MOTHEROCCUPATION = "";
            }
            edit_mother_occupation.setText(Constants.fromAppHtml(profileResponse.FAMILYINFO.MOTHEROCCUPATION));
            edit_mother_occupation.addTextChangedListener(txtwatcher);
            edit_mother_occupation.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            edit_father_occupation.setText(Constants.fromAppHtml(profileResponse.FAMILYINFO.FATHEROCCUPATION));
            edit_father_occupation.addTextChangedListener(txtwatcher);
            edit_father_occupation.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // A null ANCESTRALSTATE leaves the picker text unset. An empty one keeps ANCESTRAL_STATE
        // at its current value, 0 on the first fetch, before the lookup in the list built in
        // onViewCreated.
        if (profileResponse.FAMILYINFO.ANCESTRALSTATE != null) {
            if (!profileResponse.FAMILYINFO.ANCESTRALSTATE.equals("")) {
                ANCESTRAL_STATE = Integer.parseInt(profileResponse.FAMILYINFO.ANCESTRALSTATE);
            }
            edit_ancest_org.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(ancestral_state, ANCESTRAL_STATE)));
        }

        // When MotherTongueValue is 17, the free-text origin is shown only for code 999. Any other
        // mother tongue shows the free text and hides the picker. With 17 and a code other than
        // 999, the layout's own visibility is kept.
        if (ANCESTRAL_STATE == 999 && AppState.getInstance().MotherTongueValue == 17) {
            edit_ancest_org_txt.setVisibility(View.VISIBLE);
            edit_ancest_org_txt_parent.setVisibility(View.VISIBLE);
        } else if (AppState.getInstance().MotherTongueValue != 17) {
            edit_ancest_org_txt.setVisibility(View.VISIBLE);
            edit_ancest_org_txt_parent.setVisibility(View.VISIBLE);
            edit_ancest_org.setVisibility(View.GONE);
            edit_ancest_org_parent.setVisibility(View.GONE);
        }


        // The free-text origin is filled only when the reply carries one; otherwise the field
        // keeps its text.
        if (profileResponse.FAMILYINFO.ANCESTRALORIGIN != null) {
            edit_ancest_org_txt.setText(Constants.fromAppHtml(profileResponse.FAMILYINFO.ANCESTRALORIGIN));
            ANCESTRALSTATEOLD = profileResponse.FAMILYINFO.ANCESTRALORIGIN;
            ANCESTRALSTATE = profileResponse.FAMILYINFO.ANCESTRALORIGIN;
        }

        // The count list is loaded once and used for all four sibling fields, so married counts
        // are looked up in the full list, not in the cut copy.
        loadBrotherSisterList(R.array.edit_brothers_sisters);
        if (profileResponse.FAMILYINFO.BROTHERS.equals("")) {
            profileResponse.FAMILYINFO.BROTHERS = "0";
        }

        BROTHERS = Integer.parseInt(profileResponse.FAMILYINFO.BROTHERS);
        // 99 hides the married brothers field, as FillUserSelectedVal does when 99 is picked.
        if (BROTHERS == 99) {
            edit_bro_married.setVisibility(View.GONE);
            edit_bro_married_parent.setVisibility(View.GONE);
        }
        edit_no_brothers.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(edit_no_bro_sis_list, BROTHERS)));

        if (profileResponse.FAMILYINFO.BROTHERSMARRIED.equals("")) {
            profileResponse.FAMILYINFO.BROTHERSMARRIED = "0";
        }

        // The married code is read even when the field is hidden, so a stored value next to a
        // count of 99 is kept and later checked by validation.
        BROTHERSMARRIED = Integer.parseInt(profileResponse.FAMILYINFO.BROTHERSMARRIED);
        edit_bro_married.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(edit_no_bro_sis_list, BROTHERSMARRIED)));

        if (profileResponse.FAMILYINFO.SISTERS.equals("")) {
            profileResponse.FAMILYINFO.SISTERS = "0";
        }
        SISTERS = Integer.parseInt(profileResponse.FAMILYINFO.SISTERS);
        if (SISTERS == 99) {
            edit_sisters_married.setVisibility(View.GONE);
            edit_sisters_married_parent.setVisibility(View.GONE);
        }
        edit_no_sisters.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(edit_no_bro_sis_list, SISTERS)));

        if (profileResponse.FAMILYINFO.SISTERSMARRIED.equals("")) {
            profileResponse.FAMILYINFO.SISTERSMARRIED = "0";
        }
        SISTERSMARRIED = Integer.parseInt(profileResponse.FAMILYINFO.SISTERSMARRIED);
        edit_sisters_married.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(edit_no_bro_sis_list, SISTERSMARRIED)));

        // Added last, after every setText above, so filling the form does not mark it as changed.
        edit_ancest_org.addTextChangedListener(txtwatcher);

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        if (activity == null) {
            activity = getActivity();
        }
        super.onViewCreated(view, savedInstanceState);
        // The no-argument Handler binds to the looper of the thread running onViewCreated. Both
        // delayed requests are posted to it.
        handler = new Handler();
        progressBar = (LinearLayout) view.findViewById(R.id.ProgressBar);
        progressBar.setOnClickListener(null);
        nameValuePairs = new a<String, String>(2);

        TextView edit_family_save = (TextView) view.findViewById(R.id.edit_save);
        edit_family_save.setOnClickListener(FamilyDetailFrag.this);

        edit_ancest_org_txt_parent = (TextInputLayout) view.findViewById(R.id.edit_ancest_org_txt_parent);
        edit_ancest_org_parent = (TextInputLayout) view.findViewById(R.id.edit_ancest_org_parent);
        edit_bro_married_parent = (TextInputLayout) view.findViewById(R.id.edit_bro_married_parent);
        edit_sisters_married_parent = (TextInputLayout) view.findViewById(R.id.edit_sisters_married_parent);
        // getArguments() must be non-null, because both flags are read from it without a check.
        fromunified_familydetails = getArguments().getBoolean("fromunified_familydetails");
        fromunified_ancestralorigin = getArguments().getBoolean("fromunified_ancestralorigin");
        try_again_layout = (LinearLayout) view.findViewById(R.id.try_again_layout);
        edit_family_value = (EditText) view.findViewById(R.id.edit_famil_value);
        edit_family_value.setOnClickListener(FamilyDetailFrag.this);
        edit_family_type = (EditText) view.findViewById(R.id.edit_famil_type);
        edit_family_type.setOnClickListener(FamilyDetailFrag.this);

        edit_family_status = (EditText) view.findViewById(R.id.edit_family_status);
        edit_family_status.setOnClickListener(FamilyDetailFrag.this);
        edit_family_networth_lay = (LinearLayout) view.findViewById(R.id.edit_family_networth_lay);
        edit_family_worth = (EditText) view.findViewById(R.id.edit_family_networth);
        edit_family_worth.setOnClickListener(FamilyDetailFrag.this);

        edit_father_occupation = (EditText) view.findViewById(R.id.edit_father_occupation);
        edit_father_occupation.setOnClickListener(FamilyDetailFrag.this);
        edit_mother_occupation = (EditText) view.findViewById(R.id.edit_mother_occupation);
        edit_mother_occupation.setOnClickListener(FamilyDetailFrag.this);
        edit_ancest_org = (EditText) view.findViewById(R.id.edit_ancest_org);
        edit_ancest_org.setOnClickListener(FamilyDetailFrag.this);


        edit_ancest_org_txt = (EditText) view.findViewById(R.id.edit_ancest_org_txt);

        edit_no_brothers = (EditText) view.findViewById(R.id.edit_no_brothers);
        edit_no_brothers.setOnClickListener(FamilyDetailFrag.this);
        edit_bro_married = (EditText) view.findViewById(R.id.edit_bro_married);
        edit_bro_married.setOnClickListener(FamilyDetailFrag.this);
        edit_no_sisters = (EditText) view.findViewById(R.id.edit_no_sisters);
        edit_no_sisters.setOnClickListener(FamilyDetailFrag.this);
        edit_sisters_married = (EditText) view.findViewById(R.id.edit_sisters_married);
        edit_sisters_married.setOnClickListener(FamilyDetailFrag.this);

        // Opened from the unified mailbox: focus the requested field
        if (fromunified_familydetails) {
            edit_family_value.setFocusable(true);
            edit_family_value.requestFocus();
        }
        if (fromunified_ancestralorigin) {
            edit_ancest_org.requestFocus();
        }


        // The fetch runs 600 ms later on the handler, so ancestral_state, assigned and filled on
        // the next lines, already exists when the response is handled.
        callWebService();
        // Keys are parsed with Integer.parseInt. A null set from LocalData leaves the list empty
        // but non-null, so the picker opens with no entries instead of showing unableToLoad.
        ancestral_state = new ArrayList<ArrayClass>();
        // Filled from the stored ancestral origin list (as registration fills its own), without
        // its "Select" entry 0.
        Set<?> states = LocalData.getDynamicArray(activity.getApplicationContext(), LocalData.DYN_ARRAY_ANCESTRALORIGIN_INDEX, null, false);
        if (states != null) {
            for (Object state : states) {
                Map.Entry<?, ?> me = (Map.Entry<?, ?>) state;
                if (!me.getKey().toString().equals("0"))
                    ancestral_state.add(new ArrayClass(Integer.parseInt(me.getKey().toString()), me.getValue().toString()));
            }
        }
    }

    /**
     * Runs its checks in a fixed order and keeps the message of the first failure only. onClick
     * uses the result to decide between saving and showing ValidateMsg.
     */
    private boolean validateFramilyDetFrag() {
        boolean flag = true;

//Family value validation
        if (FAMILYVALUE == 0) {
            flag = false;
            ValidateMsg = getString(R.string.bas_fam_val);
        }
//Family type validation
        else if (FAMILYTYPE == 0) {
            flag = false;
            ValidateMsg = getString(R.string.bas_fam_type);
        }
//Family status validation
        else if (FAMILYSTATUS == 0) {
            flag = false;
            ValidateMsg = getString(R.string.bas_fam_stat);
        }
//Family networth validation
        else if (FAMILYSTATUS == 4 && FAMILYWORTH == 0) {
            flag = false;
            ValidateMsg = getString(R.string.bas_fam_networth);
        }
//Brother marriage validation
        else if (((BROTHERS == 0 && BROTHERSMARRIED != 0) || (BROTHERS == 99 && BROTHERSMARRIED != 99 && BROTHERSMARRIED != 0))) {
            flag = false;
            ValidateMsg = getString(R.string.bas_fam_brot);
        }
//Brother Marriage count > Brother count
        else if (BROTHERSMARRIED != 0 && BROTHERSMARRIED != 99 && BROTHERSMARRIED > BROTHERS) {
            flag = false;
            ValidateMsg = getString(R.string.bas_fam_brot);
        }
//Sister marriage validation
        else if (((SISTERS == 0 && SISTERSMARRIED != 0) || (SISTERS == 99 && SISTERSMARRIED != 99 && SISTERSMARRIED != 0))) {
            flag = false;
            ValidateMsg = getString(R.string.bas_fam_sist);
        }
//Sister Marriage count > Sister count
        else if (SISTERSMARRIED != 0 && SISTERSMARRIED != 99 && SISTERSMARRIED > SISTERS) {
            flag = false;
            ValidateMsg = getString(R.string.bas_fam_sist);
        }
        return flag;
    }

    /**
     * Applies the item picked in the host's menu to the field that opened it, chosen by the
     * loadType in AppState. The key returned by setTextAndGetKey becomes that field's code.
     */
    public void FillUserSelectedVal(ArrayClass listItem) {

        // loadType is the list code set in onClick
        switch (AppState.getInstance().loadType) {
            case 60:
                FAMILYVALUE = BinaryImageJsonAdapter.setTextAndGetKey(listItem, edit_family_value);
                break;
            case 61:
                FAMILYTYPE = BinaryImageJsonAdapter.setTextAndGetKey(listItem, edit_family_type);
                break;
            case 62:
                FAMILYSTATUS = BinaryImageJsonAdapter.setTextAndGetKey(listItem, edit_family_status);
                // Leaving status 4 clears the net worth code and text and hides the row, so
                // validation and the request both see 0.
                if (listItem.getKey() == 4) {
                    edit_family_networth_lay.setVisibility(View.VISIBLE);
                } else {
                    FAMILYWORTH = 0;
                    edit_family_worth.setText("");
                    edit_family_networth_lay.setVisibility(View.GONE);
                }
                break;
            case 127:
                FAMILYWORTH = BinaryImageJsonAdapter.setTextAndGetKey(listItem, edit_family_worth);
                break;
            case 67:
                FATHEROCCUPATION = BinaryImageJsonAdapter.setTextAndGetKey(listItem, edit_father_occupation);
                break;
            case 68:
                MOTHEROCCUPATION = BinaryImageJsonAdapter.setTextAndGetKey(listItem, edit_mother_occupation);
                break;
            case 69:
                ANCESTRAL_STATE = BinaryImageJsonAdapter.setTextAndGetKey(listItem, edit_ancest_org);
                // Code 999 opens an empty free-text origin field; any other code hides it. The
                // request still reads that field's text, whether it is shown or hidden.
                if (ANCESTRAL_STATE == 999) {
                    edit_ancest_org_txt.setText("");
                    edit_ancest_org_txt.setVisibility(View.VISIBLE);
                    edit_ancest_org_txt_parent.setVisibility(View.VISIBLE);
                } else {
                    edit_ancest_org_txt.setVisibility(View.GONE);
                    edit_ancest_org_txt_parent.setVisibility(View.GONE);
                }

                break;

            case 63:
                BROTHERS = BinaryImageJsonAdapter.setTextAndGetKey(listItem, edit_no_brothers);
                // Clearing tempArr drops any copy cut for the old count. Picking 99 also resets
                // the married code to 0 and hides its field; any other count keeps the current
                // married code.
                tempArr.clear();
                if (listItem.getKey() == 99) {
                    edit_bro_married.setVisibility(View.GONE);
                    edit_bro_married_parent.setVisibility(View.GONE);
                    BROTHERSMARRIED = 0;
                } else {
                    edit_bro_married.setVisibility(View.VISIBLE);
                    edit_bro_married_parent.setVisibility(View.VISIBLE);
                }
                break;
            case 64:
                BROTHERSMARRIED = BinaryImageJsonAdapter.setTextAndGetKey(listItem, edit_bro_married);
                break;
            case 65:
                SISTERS = BinaryImageJsonAdapter.setTextAndGetKey(listItem, edit_no_sisters);
                // Same steps as case 63, for sisters.
                tempArr.clear();
                if (listItem.getKey() == 99) {
                    edit_sisters_married.setVisibility(View.GONE);
                    edit_sisters_married_parent.setVisibility(View.GONE);
                    SISTERSMARRIED = 0;
                } else {
                    edit_sisters_married.setVisibility(View.VISIBLE);
                    edit_sisters_married_parent.setVisibility(View.VISIBLE);
                }
                break;
            case 66:
                SISTERSMARRIED = BinaryImageJsonAdapter.setTextAndGetKey(listItem, edit_sisters_married);
                break;


        }
    }

    /**
     * A failed fetch shows the try-again layout with this fragment as its click handler. A failed
     * save shows the popup with the try-later text. Other labels only hide the progress bar.
     */
    @Override
    public void onReceiveError(int RequestLabel, String Message) {
        progressBar.setVisibility(View.GONE);
        switch (RequestLabel) {
            case 1029:
                try_again_layout.setVisibility(View.VISIBLE);

                try_again_layout.setOnClickListener(FamilyDetailFrag.this);

                break;
            case 1129:
                Intent successfulintent = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
                successfulintent.putExtra("editcontent", getString(R.string.edit_try_later));
                activity.startActivity(successfulintent);
                break;

        }
    }

    /**
     * Pairs each string of the resource array with the code at the same position. The array may
     * have at most 5 entries, because a sixth would index past intArray and throw.
     */
    private void loadFamilyValueList(int listName) {
        edit_family_value_list = new ArrayList<>();
        String[] strArray = getResources().getStringArray(listName);
        int[] intArray = {0, 1, 2, 3, 4};
        int countVal = 0;
        for (String value : strArray) {
            edit_family_value_list.add(new ArrayClass(intArray[countVal], value));
            countVal++;
        }
    }

    /**
     * Same pairing with codes 0 to 6, so at most 7 entries. loadMotherOccupation below does the
     * same for the mother list.
     */
    private void loadFatherOccupation(int listName) {
        edit_father_occu_list = new ArrayList<>();
        String[] strArray = getResources().getStringArray(listName);
        int[] intArray = {0, 1, 2, 3, 4, 5, 6};
        int countVal = 0;
        for (String value : strArray) {
            edit_father_occu_list.add(new ArrayClass(intArray[countVal], value));
            countVal++;
        }

    }

    private void loadMotherOccupation(int listName) {
        edit_mother_occu_list = new ArrayList<>();
        String[] strArray = getResources().getStringArray(listName);
        int[] intArray = {0, 1, 2, 3, 4, 5, 6};
        int countVal = 0;
        for (String value : strArray) {
            edit_mother_occu_list.add(new ArrayClass(intArray[countVal], value));
            countVal++;
        }

    }

    /**
     * Codes 0 to 3, so at most 4 entries.
     */
    private void loadFamilyTypeList(int listName) {
        edit_family_type_list = new ArrayList<>();
        String[] strArray = getResources().getStringArray(listName);
        int[] intArray = {0, 1, 2, 3};
        int countVal = 0;
        for (String value : strArray) {
            edit_family_type_list.add(new ArrayClass(intArray[countVal], value));
            countVal++;
        }
    }

    /**
     * Codes 0 to 4. FillUserSelectedVal and validation treat code 4 as the status that needs net
     * worth.
     */
    private void loadFamilyStatusList(int listName) {
        edit_family_status_list = new ArrayList<>();
        String[] strArray = getResources().getStringArray(listName);
        int[] intArray = {0, 1, 2, 3, 4};
        int countVal = 0;
        for (String value : strArray) {
            edit_family_status_list.add(new ArrayClass(intArray[countVal], value));
            countVal++;
        }
    }

    /**
     * The first string gets code 0, the second gets 99, and the rest get 1 to 6, for at most 8
     * entries. The married pickers rely on this order when they cut a copy at position count + 2.
     */
    private void loadBrotherSisterList(int listName) {
        edit_no_bro_sis_list = new ArrayList<>();
        String[] strArray = getResources().getStringArray(listName);
        int[] intArray = {0, 99, 1, 2, 3, 4, 5, 6};
        int countVal = 0;
        for (String value : strArray) {
            edit_no_bro_sis_list.add(new ArrayClass(intArray[countVal], value));
            countVal++;
        }
    }
}
