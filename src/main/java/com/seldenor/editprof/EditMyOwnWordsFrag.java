/*
 * A fragment that fetches one profile description (about me, family or partner, chosen by the
 * "editpart" argument 1, 7 or 12), shows it in an editable field and posts the edited text back.
 * onViewCreated reads the arguments and calls callEditWebservice, which after a 600 ms delay
 * enqueues a fetch with callback code 1029; ApiClient then calls onReceiveResult or
 * onReceiveError, which fill the field and header or show a retry layout. Tapping save runs
 * validateOwnWordsFrag, fills nameValuePairs and enqueues an update with code 1129, whose result
 * opens EditSuccessPopup. INMYOWNWORDS (fetched text) and typedContent (validated text) are shared
 * between the fetch, the save and both result handlers.
 */
package com.seldenor.editprof;

import RetrofitBase.BmApiInterface;
import RetrofitBase.ResponseListener;
import RetrofitBase.ApiClient;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ConstantsNew;
import com.seldenor.common.ExceptionTrack;

import parser.AboutMeDescResponse;
import parser.EditProfileResponse;
import parser.FamilyDescResponse;
import parser.PartnerDescResponse;

import retrofit2.Call;
import retrofit2.Response;

import storage.PreferenceStore;
import webservice.ApiParamBuilder;

public class EditMyOwnWordsFrag extends Fragment implements ResponseListener, View.OnClickListener {

    private static final String TAG = "EditMyOwnWordsFrag";
    /**
     * Retrofit service used for both the fetch and the update request.
     */
    private final BmApiInterface RetroApiCall = SharedHelpers.createService(BmApiInterface.class);
    /**
     * Passed to every enqueueCall so both fetch and save results come back to onReceiveResult or
     * onReceiveError of this fragment.
     */
    private final ResponseListener mListener = this;
    private LinearLayout progressBar;

    private EditText my_own_det_et;
    private TextView edit_common_view_header;
    private TextView edit_save;
    private View view;
    private Activity activity;
    /**
     * Save parameters, created once in onViewCreated and filled in onClick; the map is never
     * cleared, so a key put by an earlier save stays unless a later save overwrites it.
     */
    private ArrayMap<String, String> nameValuePairs;
    private final ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Set true only by a type 7 save and never reset; the 1129 result reads it to choose the
     * "AboutFamily" preference value.
     */
    private boolean family_des;
    /**
     * Written by validateOwnWordsFrag and shown as a toast when validation fails.
     */
    private String validationMsg = "";
    /**
     * The field text with every '#' replaced, as set by validateOwnWordsFrag; this is what the
     * save sends.
     */
    private String typedContent = "";
    /**
     * Raw server text of the description before fromAppHtml; stays null when the fetch returns
     * none of the expected fields, and is sent as the old value on save.
     */
    private String INMYOWNWORDS;
    /**
     * 1, 7 or 12; it picks the fetch endpoint, the response type to parse, the validation rule and
     * the save key.
     */
    private int editType;
    /**
     * Created on the main thread in onViewCreated and used to delay both requests by 600 ms.
     */
    private Handler handler;
    private boolean fromunified_desc;
    private LinearLayout edit_try_again_layout;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain every id looked up in onViewCreated, or those lookups return
        // null and the later calls fail.
        view = inflater.inflate(R.layout.edit_own_words_textinputlyt, container, false);
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Cached here so the response callbacks can reach resources and start activities;
        // onViewCreated fetches it again if this gave null.
        activity=getActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (activity==null)
            activity=getActivity();
        handler = new Handler();
        progressBar = view.findViewById(R.id.ProgressBar);
        progressBar.setOnClickListener(null);
        my_own_det_et = view.findViewById(R.id.my_own_det_et);
        edit_save = view.findViewById(R.id.edit_save);
        edit_save.setOnClickListener(this);
        edit_save.setVisibility(View.GONE);
        // The fragment must be created with arguments; a missing key reads as false here and 0 for
        // "editpart", and editpart 0 enqueues no fetch.
        fromunified_desc = getArguments().getBoolean("fromunified_desc");
        edit_common_view_header=view.findViewById(R.id.edit_common_view_header);
        edit_common_view_header.setOnClickListener(this);
        edit_try_again_layout = view.findViewById(R.id.try_again_layout);
        editType = getArguments().getInt("editpart");
        nameValuePairs = new ArrayMap<String, String>(2);
        // When opened from the unified description flow the field takes focus before the fetch
        // completes.
        if (fromunified_desc)
            my_own_det_et.requestFocus();

        // The fetch starts as soon as the view exists; the save button stays hidden until a
        // response arrives.
        callEditWebservice(editType);
    }

    private void callEditWebservice(final int editTyp) {
        // Offline, no request is made; the retry layout is shown and its click runs this method
        // again through onClick.
        if(Config.getInstance().isNetworkAvailable()) {
            // The overlay is shown before the delay and hidden only by onReceiveResult or
            // onReceiveError.
            progressBar.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // All three fetches use callback code 1029, so onReceiveResult tells them
                    // apart by the editType field, not by the code; any other type enqueues
                    // nothing.
                    switch (editTyp) {
                        case 1: {
                            StringBuilder builder = new StringBuilder();
                            // The first request argument is a builder filled by appendPrefix with
                            // "~" and then the app version code.
                            BinaryImageJsonAdapter.appendPrefix(builder, "~");
                            // Query parameters come from the "editpproffetch" action with the edit
                            // type, e.g. type 7 gives the strings "7" and "editpproffetch".
                            Call<AboutMeDescResponse> call = RetroApiCall.appfetchprofile_abtme(builder.append(Constants.APPVERSIONCODE).toString(),Constants.constructApiUrlMap(new ApiParamBuilder().buildParams("editpproffetch", new String[]{String.valueOf(editTyp), "editpproffetch"})));
                            ApiClient.getInstance().enqueueCall(call, mListener, 1029);
                        } break;

                        case 7: {
                            StringBuilder builder = new StringBuilder();
                            BinaryImageJsonAdapter.appendPrefix(builder, "~");
                            Call<FamilyDescResponse> call = RetroApiCall.appfetchprofile_family(builder.append(Constants.APPVERSIONCODE).toString(),Constants.constructApiUrlMap(new ApiParamBuilder().buildParams("editpproffetch", new String[]{String.valueOf(editTyp), "editpproffetch"})));
                            ApiClient.getInstance().enqueueCall(call, mListener, 1029);
                        } break;

                        case 12:{
                            StringBuilder builder = new StringBuilder();
                            BinaryImageJsonAdapter.appendPrefix(builder, "~");
                            Call<PartnerDescResponse> call = RetroApiCall.appfetchprofile_desc(builder.append(Constants.APPVERSIONCODE).toString(),Constants.constructApiUrlMap(new ApiParamBuilder().buildParams("editpproffetch", new String[]{String.valueOf(editTyp), "editpproffetch"})));
                            ApiClient.getInstance().enqueueCall(call, mListener, 1029);
                        } break;
                    }
                }
            }, 600);
        }else{
            edit_try_again_layout.setVisibility(View.VISIBLE);
            edit_try_again_layout.setOnClickListener(this);
        }
    }

    /**
     * 1029 is the fetch and 1129 is the save. Either failure hides the progress overlay; a failed
     * fetch offers retry; a failed save shows a try-later popup.
     */
    @Override
    public void onReceiveError(int callBackCode, String Error) {
        progressBar.setVisibility(View.GONE);
        switch (callBackCode) {
            case 1029: {
                // Clicks on the retry layout go to onClick only after this listener is set;
                // onClick clears it again when the retry starts.
                edit_try_again_layout.setVisibility(View.VISIBLE);
                edit_try_again_layout.setOnClickListener(this);
            }
            break;

            case 1129:{
                Intent intent=new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
                intent.putExtra("editcontent",getString(R.string.edit_try_later));
                activity.startActivity(intent);
            }
            break;
        }
    }

    @Override
    public void onReceiveResult(int callBackCode, Response response, String data) {
        // Any exception in parsing or filling the views is caught below and treated like a request
        // error for the same callback code.
        try {
            progressBar.setVisibility(View.GONE);
            // The save button becomes visible on any delivered result, including a null response
            // and save responses.
            edit_save.setVisibility(View.VISIBLE);
            // A null response only reports a network problem; no retry layout is shown in this
            // branch.
            if (response != null) {
                switch (callBackCode) {
                    case 1029: {
                        switch (editType) {
                            case 1: {
                                AboutMeDescResponse AbtMeResponse = (AboutMeDescResponse) ApiClient.parseResponse(response, AboutMeDescResponse.class);
                                // Labels are tried in a fixed order and only the first non-null
                                // one fills the field and header; e.g. with IN_MY_OWN_WORDS null
                                // and A_FEW_WORDS_ABOUT_HER set, the "her" header is used. With
                                // none set, the field stays empty and INMYOWNWORDS stays null.
                                if (AbtMeResponse.DESCRIPTION != null) {
                                    if (AbtMeResponse.DESCRIPTION.IN_MY_OWN_WORDS != null) {
                                        my_own_det_et.setText(Constants.fromAppHtml(AbtMeResponse.DESCRIPTION.IN_MY_OWN_WORDS));
                                        // The raw string is kept, not the fromAppHtml result,
                                        // because the save converts it again when building the old
                                        // value.
                                        INMYOWNWORDS = AbtMeResponse.DESCRIPTION.IN_MY_OWN_WORDS;
                                        edit_common_view_header.setText( activity.getResources().getString(R.string.in_my_own_words));
                                    } else if (AbtMeResponse.DESCRIPTION.A_FEW_WORDS_ABOUT_HIM != null) {
                                        my_own_det_et.setText(Constants.fromAppHtml(AbtMeResponse.DESCRIPTION.A_FEW_WORDS_ABOUT_HIM));
                                        INMYOWNWORDS = AbtMeResponse.DESCRIPTION.A_FEW_WORDS_ABOUT_HIM;
                                        edit_common_view_header.setText(activity.getResources().getString(R.string.few_words_abt_him));
                                    } else if (AbtMeResponse.DESCRIPTION.A_FEW_WORDS_ABOUT_MY_SON != null) {
                                        my_own_det_et.setText(Constants.fromAppHtml(AbtMeResponse.DESCRIPTION.A_FEW_WORDS_ABOUT_MY_SON));
                                        INMYOWNWORDS = AbtMeResponse.DESCRIPTION.A_FEW_WORDS_ABOUT_MY_SON;
                                        edit_common_view_header.setText(activity.getResources().getString(R.string.few_words_abt_my_son));
                                    } else if (AbtMeResponse.DESCRIPTION.A_FEW_WORDS_ABOUT_MY_BROTHER != null) {
                                        my_own_det_et.setText(Constants.fromAppHtml(AbtMeResponse.DESCRIPTION.A_FEW_WORDS_ABOUT_MY_BROTHER));
                                        INMYOWNWORDS = AbtMeResponse.DESCRIPTION.A_FEW_WORDS_ABOUT_MY_BROTHER;
                                        edit_common_view_header.setText( activity.getResources().getString(R.string.few_words_abt_my_brother));
                                    } else if (AbtMeResponse.DESCRIPTION.A_FEW_WORDS_ABOUT_HER != null) {
                                        my_own_det_et.setText(Constants.fromAppHtml(AbtMeResponse.DESCRIPTION.A_FEW_WORDS_ABOUT_HER));
                                        INMYOWNWORDS = AbtMeResponse.DESCRIPTION.A_FEW_WORDS_ABOUT_HER;
                                        edit_common_view_header.setText(activity.getResources().getString(R.string.few_words_abt_her));
                                    } else if (AbtMeResponse.DESCRIPTION.A_FEW_WORDS_ABOUT_MY_DAUGHTER != null) {
                                        my_own_det_et.setText(Constants.fromAppHtml(AbtMeResponse.DESCRIPTION.A_FEW_WORDS_ABOUT_MY_DAUGHTER));
                                        INMYOWNWORDS = AbtMeResponse.DESCRIPTION.A_FEW_WORDS_ABOUT_MY_DAUGHTER;
                                        edit_common_view_header.setText( activity.getResources().getString(R.string.few_words_abt_my_daughter));
                                    } else if (AbtMeResponse.DESCRIPTION.A_FEW_WORDS_ABOUT_MY_SISTER != null) {
                                        my_own_det_et.setText(Constants.fromAppHtml(AbtMeResponse.DESCRIPTION.A_FEW_WORDS_ABOUT_MY_SISTER));
                                        INMYOWNWORDS = AbtMeResponse.DESCRIPTION.A_FEW_WORDS_ABOUT_MY_SISTER;
                                        edit_common_view_header.setText(activity.getResources().getString(R.string.few_words_abt_my_sister));
                                    }
                                }
                                // Puts the cursor after the loaded text so typing continues at the
                                // end.
                                my_own_det_et.setSelection(my_own_det_et.length());
                                my_own_det_et.setHint(activity.getResources().getString(R.string.edit_own_des));
                            }
                            break;

                            case 7: {
                                FamilyDescResponse FamilyResponse = (FamilyDescResponse) ApiClient.parseResponse(response, FamilyDescResponse.class);
                                if (FamilyResponse.FAMILYDESC != null) {
                                    // Same first-non-null order as the about-me case, over the
                                    // four family labels.
                                    if (FamilyResponse.FAMILYDESC.ABOUT_MY_FAMILY != null) {
                                        my_own_det_et.setText(Constants.fromAppHtml(FamilyResponse.FAMILYDESC.ABOUT_MY_FAMILY));
                                        INMYOWNWORDS = FamilyResponse.FAMILYDESC.ABOUT_MY_FAMILY;
                                        edit_common_view_header.setText( activity.getResources().getString(R.string.about_my_family));
                                    } else if (FamilyResponse.FAMILYDESC.ABOUT_HER_FAMILY != null) {
                                        my_own_det_et.setText(Constants.fromAppHtml(FamilyResponse.FAMILYDESC.ABOUT_HER_FAMILY));
                                        INMYOWNWORDS = FamilyResponse.FAMILYDESC.ABOUT_HER_FAMILY;
                                        edit_common_view_header.setText( activity.getResources().getString(R.string.about_her_family));
                                    } else if (FamilyResponse.FAMILYDESC.ABOUT_OUR_FAMILY != null) {
                                        my_own_det_et.setText(Constants.fromAppHtml(FamilyResponse.FAMILYDESC.ABOUT_OUR_FAMILY));
                                        INMYOWNWORDS = FamilyResponse.FAMILYDESC.ABOUT_OUR_FAMILY;
                                        edit_common_view_header.setText( activity.getResources().getString(R.string.about_our_family));
                                    } else if (FamilyResponse.FAMILYDESC.ABOUT_HIS_FAMILY != null) {
                                        my_own_det_et.setText(Constants.fromAppHtml(FamilyResponse.FAMILYDESC.ABOUT_HIS_FAMILY));
                                        INMYOWNWORDS = FamilyResponse.FAMILYDESC.ABOUT_HIS_FAMILY;
                                        edit_common_view_header.setText( activity.getResources().getString(R.string.about_his_family));
                                    }
                                }
                                my_own_det_et.setSelection(my_own_det_et.length());
                                my_own_det_et.setHint(activity.getResources().getString(R.string.edit_family_des));
                            }
                            break;

                            case 12: {
                                PartnerDescResponse mypartnerdesc = (PartnerDescResponse) ApiClient.parseResponse(response, PartnerDescResponse.class);
                                if (mypartnerdesc.PARTNERDESC != null) {
                                    if (mypartnerdesc.PARTNERDESC.WHAT_WE_ARE_LOOKING_FOR != null) {
                                        my_own_det_et.setText(Constants.fromAppHtml(mypartnerdesc.PARTNERDESC.WHAT_WE_ARE_LOOKING_FOR));
                                        INMYOWNWORDS = mypartnerdesc.PARTNERDESC.WHAT_WE_ARE_LOOKING_FOR;
                                        edit_common_view_header.setText(activity.getResources().getString(R.string.what_we_looking_for));
                                    }
                                    if (mypartnerdesc.PARTNERDESC.WHAT_I_AM_LOOKING_FOR != null) {
                                        my_own_det_et.setText(Constants.fromAppHtml(mypartnerdesc.PARTNERDESC.WHAT_I_AM_LOOKING_FOR));
                                        INMYOWNWORDS = mypartnerdesc.PARTNERDESC.WHAT_I_AM_LOOKING_FOR;
                                        edit_common_view_header.setText(activity.getResources().getString(R.string.what_iam_looking_for));
                                    }
                                    // Here the cursor and hint are set only when PARTNERDESC is
                                    // present, whereas the other two cases set them in every case.
                                    my_own_det_et.setSelection(my_own_det_et.length());
                                    my_own_det_et.setHint(activity.getResources().getString(R.string.edit_partner_des));
                                }
                            }
                            break;
                        }

                        // Added after setText, so loading the fetched text does not set
                        // EditFromChanged; only later edits by the user mark the form as changed.
                        my_own_det_et.addTextChangedListener(new TextWatcher() {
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
                        });
                        // Show the keyboard for the description field
                        try {
                            my_own_det_et.requestFocus();
                            // The keyboard request sits in its own try so a failure here is only
                            // logged and does not trigger the retry handling of the outer catch.
                            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.toggleSoftInputFromWindow(my_own_det_et.getApplicationWindowToken(), InputMethodManager.SHOW_IMPLICIT, 0);
                        } catch (Exception exe) {
                            exe_track.TrackLog(exe);
                        }
                    }
                    break;

                    case 1129:{
                        // This local shadows the save button field inside this case.
                        EditProfileResponse edit_save = (EditProfileResponse) ApiClient.parseResponse(response, EditProfileResponse.class);
                        if (edit_save.RESPONSECODE == 1) {
                            // "AboutFamily" becomes "1" only when a family save sent non-empty
                            // text; any other successful save, including about-me and partner
                            // saves, writes "0".
                            if (family_des && typedContent!=null && !typedContent.isEmpty()) {
                                PreferenceStore.getInstance();
                                PreferenceStore.saveData("AboutFamily", "1");
                            } else {
                                PreferenceStore.getInstance();
                                PreferenceStore.saveData("AboutFamily", "0");
                            }

                            Intent intent=new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
                            intent.putExtra("editcontent",edit_save.SUCCESSCONTENT);
                            intent.putExtra("successFailure",true);
                            if (editType==7){
                                // The extra keys are added only when a family description goes
                                // from empty (or never fetched) to non-empty. The typed text has
                                // already had '#' replaced by validateOwnWordsFrag.
                                if (!typedContent.equalsIgnoreCase(INMYOWNWORDS) && !typedContent.equals("") && (INMYOWNWORDS == null || INMYOWNWORDS.equals(""))) {
                                    // The three extras tell EditSuccessPopup that a family
                                    // description was added for the first time.
                                    String Edittype = "128";
                                    intent.putExtra("EditType",Edittype);
                                    intent.putExtra("FromPage","EditProfile");
                                    intent.putExtra("ReqType", "other");
                                }
                            }
                            // Started for result with request code 10 so the host activity can
                            // react when the success popup closes.
                            activity.startActivityForResult(intent, 10);
                        } else {
                               // Only ERRCODE 2 reports the error and opens the popup; other
                               // failure codes leave the user with no message after the overlay
                               // hides.
                               if (edit_save.ERRCODE == 2) {
                                AnalyticsManager.sendErrorCode(edit_save.ERRCODE, Constants.str_ExURL, "EditMyOwnWordsFrag");
                                Intent intent=new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
                                intent.putExtra("editcontent",edit_save.ERRORCONTENT);
                                activity.startActivity(intent);
                            }
                        }
                    }
                    break;
                }
            } else {
                Config.getInstance().reportNetworkProblem();
            }
        } catch (Exception e) {
            // Mirrors onReceiveError: a failed fetch offers retry and a failed save shows the
            // try-later popup, then the exception is logged.
            switch (callBackCode) {
                case 1029: {
                    edit_try_again_layout.setVisibility(View.VISIBLE);
                    edit_try_again_layout.setOnClickListener(this);
                }
                break;

                case 1129:{
                    Intent intent=new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
                    intent.putExtra("editcontent",getString(R.string.edit_try_later));
                    activity.startActivity(intent);
                }
                break;
            }
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any click is handled, including clicks on the header.
        View currnetFocus = activity.getCurrentFocus();
        if (currnetFocus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currnetFocus.getWindowToken(), 0);
        }
        switch (v.getId()) {
            case R.id.try_again_layout:{
                // When still offline the retry layout stays visible and the tap does nothing.
                if (Config.getInstance().isNetworkAvailable()){
                    edit_try_again_layout.setVisibility(View.GONE);
                    edit_try_again_layout.setOnClickListener(null);
                    callEditWebservice(editType);
                }
            }
            break;

            case R.id.edit_save:
                switch (editType){
                    case 1:{
                        // Validation failure shows the message and returns before any parameter is
                        // put or request made.
                        if (!validateOwnWordsFrag(editType)){
                            Config.getInstance().showToast(activity,validationMsg);
                            return;
                        }
                        // The value is the new text, then "!~!", then the fetched text after
                        // fromAppHtml, so the server gets both the new and the previous
                        // description in one field.
                        nameValuePairs.put("memdesc",   typedContent + "!~!" + Constants.fromAppHtml(INMYOWNWORDS));
                        nameValuePairs.put("EDITFORM",  Integer.toString(1));
                    } break;

                    case 7:{
                        if (!validateOwnWordsFrag(editType)){
                            Config.getInstance().showToast(activity,validationMsg);
                            return;
                        }
                        nameValuePairs.put("familydesc", typedContent + "!~!" + Constants.fromAppHtml(INMYOWNWORDS));
                        nameValuePairs.put("EDITFORM",  Integer.toString(7));
                        // Marks this save as a family save for the "AboutFamily" decision in the
                        // 1129 result.
                        family_des=true;
                    } break;

                    case 12:{
                        if (!validateOwnWordsFrag(editType)){
                            Config.getInstance().showToast(activity,validationMsg);
                            return;
                        }
                        nameValuePairs.put("partnerdesc",    typedContent + "!~!" + Constants.fromAppHtml(INMYOWNWORDS));
                        nameValuePairs.put("EDITFORM",  Integer.toString(12));
                    } break;

                    default:
                        // Any type other than 1, 7 or 12 saves nothing.
                        return;
                }

                // Offline after validation, the save is skipped with no message, though the
                // description keys are already in the map.
                if(Config.getInstance().isNetworkAvailable()) {
                    String language="en";

                    // A Tamil device locale sends "tm"; every other locale sends "en".
                    if(Constants.getcurrentlocaleofdevice(1).equals("ta"))
                        language="tm";

                    progressBar.setVisibility(View.VISIBLE);
                    // PID is sent only when a requested id is set; otherwise any PID from an
                    // earlier save in this fragment remains in the map.
                    if (!ConstantsNew.Companion.getREQMATRIID().equalsIgnoreCase(""))
                        nameValuePairs.put("PID", ConstantsNew.Companion.getREQMATRIID());
                    nameValuePairs.put("MATRIID", AppState.getInstance().getMemberMatriID());
                    nameValuePairs.put("OUTPUTTYPE","2");
                    nameValuePairs.put("APPTYPE"        , Integer.toString(Constants.APPTYPE));
                    nameValuePairs.put("APPVERSION"     , Constants.APPVERSION);
                    nameValuePairs.put("APPVERSIONCODE" , Integer.toString(Constants.APPVERSIONCODE));
                    Helpers.putEncodedMatriId("ENCID", nameValuePairs);
                    android.support.v4.media.session.a.q("TOKENID",nameValuePairs);
                    nameValuePairs.put("Lang"           , language);
                    // The unified mailbox values are consumed by this save and cleared, so only
                    // one save carries them.
                    if (AppState.getInstance().MAILBOX_UNIFIED) {
                        nameValuePairs.put("COMTYPE",AppState.getInstance().UNIFIED_COMTYPE_ADD);
                        nameValuePairs.put("FULLFILLMENTID",AppState.getInstance().UNIFIED_ADD_INFO_MATRIID);
                        AppState.getInstance().UNIFIED_ADD_INFO_MATRIID = "";
                        AppState.getInstance().UNIFIED_COMTYPE_ADD = "";
                    }
                    // The map is read when the runnable runs 600 ms later, not when it is posted.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            StringBuilder builder = new StringBuilder();
                            BinaryImageJsonAdapter.appendPrefix(builder, "~");
                            Call<EditProfileResponse> call = RetroApiCall.editProfileUpdate(builder.append(Constants.APPVERSIONCODE).toString(),nameValuePairs);
                            ApiClient.getInstance().enqueueCall(call, mListener, 1129);
                        }
                    }, 600);
                    // Set as soon as the save is queued, before its result arrives.
                    AppState.getInstance().EditProfileDetails = 1;
                }
            break;
        }
    }

    private boolean validateOwnWordsFrag(int editType) {
        // Returns true only when the text may be saved, and as a side effect sets typedContent and
        // validationMsg for the caller.
        typedContent = my_own_det_et.getText().toString();
        if (typedContent.contains("#")) {
            // Replacement happens before the length check, so each '#' adds four characters; e.g.
            // 48 typed characters containing one '#' become 52 and pass the 50 minimum.
            typedContent = typedContent.replaceAll("#", "&#35;");
        }
        boolean validationResult=false;
        switch (editType){
            case 1:{
                if (typedContent.equals("")){
                    validationMsg= getString(R.string.edit_own_des);
                }else if (typedContent.length()<50){
                    validationMsg = getString(R.string.edit_own_min50);
                }else{
                    validationMsg = "";
                    validationResult=true;
                }
            }break;

            case 7:{
                // Family and partner descriptions always pass, even when empty, so an empty text
                // can be saved for them.
                validationResult=true;
                validationMsg = "";
            } break;

            case 12:{
                validationResult = true;
                validationMsg = "";
            }break;
        }
        return validationResult;
    }
}
