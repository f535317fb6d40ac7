/*
 * Builds page 1 from a data-bound layout whose spinners are filled from stored lists, each with a
 * hint item at position 0. On submit, the answers are checked in a fixed order and the first
 * failing rule's message is shown. Valid answers, with an age worked out from today's date, are
 * written to static fields, and the request is enqueued under code 1005. A success answer stores
 * the registration id and opens page 2 with a title and about text chosen by the by-whom code; a
 * failure answer shows the server's error in a dialog.
 */
package com.seldenor.registration;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.databinding.RegistrationFirstBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ImageZoom.easing.EasingConstants;
import RetrofitBase.ApiClient;
import RetrofitBase.ResponseListener;
import parser.RegistrationResponse;
import retrofit2.Call;
import retrofit2.Response;
import webservice.ApiRequestBuilder;

/**
 * Registration page 1: for whom the profile is, name, gender, date of birth, religion, mother
 * tongue, the mobile number and its country, e-mail and password. The answers are kept in EasingConstants (and the
 * gender, by-whom and mother tongue where pages 2 to 4 read them), sent as RegistrationFirst, and
 * page 2 follows once the server has taken them.
 */
public class RegistrationFirstfrag extends Fragment implements ResponseListener {

    /** The by-whom codes of the spinner's items (item 0 is the hint). */
    private static final int[] BY_WHOM = {0, 1, 8, 9, 10, 11, 4, 5};

    private RegistrationFirstBinding binding;
    /**
     * Each list holds the key behind the spinner item at the same position, as filled by load.
     * Position 0 is the hint, with key 0, which submit treats as nothing picked.
     */
    private final List<ArrayClass> religions = new ArrayList<>();
    private final List<ArrayClass> motherTongues = new ArrayList<>();
    private final List<ArrayClass> countries = new ArrayList<>();
    /**
     * Shown while the request runs and cancelled by either callback.
     */
    private ProgressDialog progress;

    /**
     * Only logs the exception through ExceptionTrack; the member sees nothing.
     */
    public static void handleFailure(Exception e) {
        ExceptionTrack.getInstance().TrackLog(e);
    }

    /** The phone-number hint of Play services is ready: its picker is shown. */
    public static void handlePendingIntent(RegistrationFirstfrag frag, PendingIntent hintIntent) {
        // A failure to start the picker is only logged, so the member can still type the number.
        try {
            frag.requireActivity().startIntentSenderForResult(hintIntent.getIntentSender(), 0, null, 0, 0, 0);
        } catch (Exception e) {
            handleFailure(e);
        }
    }

    /** The phone-number hint picker answered: the number picked fills the mobile field. */
    public static void onActivityResultReceived(RegistrationFirstfrag frag, androidx.activity.result.a result) {
        // An OK result with data and a live view are needed; a cancelled picker or a fragment
        // whose view is gone leaves the field as it is.
        if (result.getResultCode() == android.app.Activity.RESULT_OK && result.getData() != null && frag.getView() != null) {
            String number = result.getData().getStringExtra(android.content.Intent.EXTRA_PHONE_NUMBER);
            if (number != null) {
                ((android.widget.EditText) frag.getView().findViewById(com.seldenor.R.id.reg_mobile)).setText(number);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.registration_first, container, false, null);
        // The resource array's positions must line up with BY_WHOM, because submit maps a spinner
        // position to a code through that table.
        binding.regByWhom.setAdapter(adapter(getResources().getStringArray(R.array.reg_bywhom_array)));
        binding.regReligion.setAdapter(adapter(load(LocalData.DYN_ARRAY_RELIGIONLIST_INDEX, religions, R.string.reg_religion)));
        binding.regMotherTongue.setAdapter(adapter(load(LocalData.DYN_ARRAY_MOTHERTONGUELIST_INDEX, motherTongues, R.string.reg_mother_tongue)));
        binding.regCountryCode.setAdapter(adapter(load(LocalData.DYN_ARRAY_COUNTRYLIST_INDEX, countries, R.string.reg_country_code)));
        binding.regSubmitOne.setOnClickListener(v -> submit());
        return binding.getRoot();
    }

    private ArrayAdapter<String> adapter(String[] items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.regspinner_style, items);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        return adapter;
    }

    /** The stored list as spinner items after a hint; a list of groups (mother tongues) is flattened. */
    @SuppressWarnings("unchecked")
    private String[] load(int listIndex, List<ArrayClass> into, int hint) {
        // Cleared first, so a re-created view does not append a second copy of the list.
        into.clear();
        into.add(new ArrayClass(0, getString(hint)));
        // An entry whose value is a Map is a group, and its inner keys and texts are added in the
        // map's order; any other entry is a single item. Keys must be integer strings, or parseInt
        // throws NumberFormatException out of onCreateView.
        Set<Map.Entry<String, Object>> entries = LocalData.getDynamicArray(requireActivity(), listIndex, null, false);
        // A null set leaves only the hint, so the spinner shows one item and submit reports
        // nothing picked.
        if (entries != null) {
            for (Map.Entry<String, Object> entry : entries) {
                if (entry.getValue() instanceof Map) {
                    for (Map.Entry<String, String> item : ((Map<String, String>) entry.getValue()).entrySet()) {
                        into.add(new ArrayClass(Integer.parseInt(item.getKey()), item.getValue()));
                    }
                } else {
                    into.add(new ArrayClass(Integer.parseInt(entry.getKey()), String.valueOf(entry.getValue())));
                }
            }
        }
        // The texts are copied in the same order as into, so spinner position i maps to
        // into.get(i).
        String[] items = new String[into.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = into.get(i).getValue();
        }
        return items;
    }

    /**
     * Looks up the key for the spinner's position; position 0 gives 0, the hint's key.
     */
    private static int picked(Spinner spinner, List<ArrayClass> list) {
        return list.get(spinner.getSelectedItemPosition()).getKey();
    }

    private void submit() {
        Config.getInstance().hideSoftKeyboard(requireActivity());
        String name = binding.regName.getText().toString().trim();
        String mobile = binding.regMobile.getText().toString().trim();
        String email = binding.regEmail.getText().toString().trim();
        String password = binding.regPassword.getText().toString().trim();
        // For example, position 2 gives BY_WHOM[2] = 8, while position 0 gives 0, which fails the
        // first check.
        int byWhom = BY_WHOM[binding.regByWhom.getSelectedItemPosition()];
        int religion = picked(binding.regReligion, religions);
        int motherTongue = picked(binding.regMotherTongue, motherTongues);
        // Empty when neither radio button is checked, which the gender check catches.
        String gender = binding.regMale.isChecked() ? "M" : binding.regFemale.isChecked() ? "F" : "";
        int day, month, year;
        // An empty or non-numeric part sets all three to 0, so the date check fails and shows the
        // date message.
        try {
            day = Integer.parseInt(binding.regDobDay.getText().toString().trim());
            month = Integer.parseInt(binding.regDobMonth.getText().toString().trim());
            year = Integer.parseInt(binding.regDobYear.getText().toString().trim());
        } catch (NumberFormatException e) {
            day = month = year = 0;
        }
        int countryCode = picked(binding.regCountryCode, countries);
        // Only the first broken rule sets error, in form order. For example, a valid name with no
        // gender picked and a bad e-mail shows only the gender message.
        String error = null;
        if (byWhom == 0) error = getString(R.string.reg_bywhom_msg);
        else if (name.length() < 2) error = getString(R.string.reg_name_msg);
        else if (gender.isEmpty()) error = getString(R.string.reg_gender_msg);
        else if (day < 1 || day > 31 || month < 1 || month > 12 || year < 1900) error = getString(R.string.reg_dob_msg);
        else if (religion == 0) error = getString(R.string.reg_religion_msg);
        else if (motherTongue == 0) error = getString(R.string.reg_mother_tongue_msg);
        else if (countryCode == 0 || !mobile.matches("[0-9]{6,15}")) error = getString(R.string.reg_mobile_msg);
        else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) error = getString(R.string.reg_email_msg);
        else if (password.length() < 6) error = getString(R.string.reg_password_msg);
        // Visibility and text both follow error, so a passing submit hides a message left over
        // from an earlier try.
        binding.regErrorTxt.setVisibility(error == null ? View.GONE : View.VISIBLE);
        binding.regErrorTxt.setText(error);
        if (error != null) {
            return;
        }
        // The age is the year gap, less one while this year's birthday is still ahead.
        // Calendar.MONTH counts from 0, hence the +1. For a birthday on day 15 of month 8, the gap
        // is cut by 1 on day 10 of month 8 and kept on day 15.
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year - ((now.get(Calendar.MONTH) + 1 < month
                || (now.get(Calendar.MONTH) + 1 == month && now.get(Calendar.DAY_OF_MONTH) < day)) ? 1 : 0);
        // These fields are written before the network check, so the answers are kept even when no
        // request is sent.
        EasingConstants.byWhom = byWhom;
        EasingConstants.name = name;
        EasingConstants.gender = gender;
        EasingConstants.dobDay = day;
        EasingConstants.dobMonth = month;
        EasingConstants.dobYear = year;
        EasingConstants.age = age;
        EasingConstants.religion = religion;
        EasingConstants.motherTongue = motherTongue;
        EasingConstants.mobileCountryCode = countryCode;
        EasingConstants.mobileNo = mobile;
        EasingConstants.mobileNumber = mobile;
        EasingConstants.email = email;
        EasingConstants.password = password;
        androidx.compose.ui.geometry.e.V = gender;
        androidx.compose.ui.geometry.e.O = byWhom;
        androidx.compose.ui.geometry.e.Y = motherTongue;
        com.payu.socketverification.util.a.a0 = motherTongue;
        // With no network, the member gets a dialog and no progress dialog is opened, so nothing
        // needs cancelling.
        if (!Config.getInstance().isNetworkAvailable()) {
            ((RegistrationActivity) requireActivity()).showCommonWarn(getString(R.string.no_internet), 1);
            return;
        }
        // This four-argument show makes a dialog the member cannot cancel, so it stays until a
        // callback cancels it.
        progress = ProgressDialog.show(requireActivity(), "", getString(R.string.app_loading), true);
        Call<RegistrationResponse> call = ((RegistrationActivity) requireActivity()).RetroApiCall.getRegistrationPartialAPI("", "", "1",
                Constants.APPTYPE, "" + Constants.APPVERSIONCODE, new ApiRequestBuilder().buildRequestParams("RegistrationFirst", new String[0]));
        // 1005 comes back as requestCode in both callbacks, which do not look at it.
        ApiClient.getInstance().enqueue(call, this, 1005);
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String url) {
        // Cancelled first, so the dialog closes whatever the answer is.
        if (progress != null) {
            progress.cancel();
        }
        try {
            // A parse failure or any exception below reaches handleFailure and is only logged,
            // leaving the member on this page with no message.
            RegistrationResponse result = ApiClient.parseResponse(response, RegistrationResponse.class);
            if (result.RESPONSECODE == 1 && result.ERRCODE == 0) {
                // The server's registration id is stored in AppState before page 2 opens.
                AppState.getInstance().setRegId(result.REGID);
                com.payu.socketverification.util.a.k0 = result.COUNTRYCODE;
                Bundle next = new Bundle();
                // The texts are chosen from the by-whom code that submit stored, and page 2
                // receives them as title_reg and about_txt.
                int[] texts = titleAndAbout(EasingConstants.byWhom);
                next.putString("title_reg", getString(texts[0]));
                next.putString("about_txt", getString(texts[1]));
                ((RegistrationActivity) requireActivity()).LoadRegPage(2, next);
            } else {
                ((RegistrationActivity) requireActivity()).showCommonWarn(Config.getInstance().DisplayError(requireActivity(), result.ERRCODE, ""), 1);
            }
        } catch (Exception e) {
            handleFailure(e);
        }
    }

    /** The page titles' words for whom the profile is (as page 2 words them for a partial registration). */
    private static int[] titleAndAbout(int byWhom) {
        // Codes 8, 9, 10, 11, 4 and 5 each have their own pair of strings; any other code, such as
        // 1, gets the default pair.
        switch (byWhom) {
            case 8: return new int[]{R.string.reglabel_title_reg_son, R.string.registeration_frm_tv_about_son_title};
            case 9: return new int[]{R.string.reglabel_title_reg_dau, R.string.registeration_frm_tv_about_daughter_title};
            case 10: return new int[]{R.string.reglabel_title_reg_bro, R.string.registeration_frm_tv_about_brother_title};
            case 11: return new int[]{R.string.reglabel_title_reg_sis, R.string.registeration_frm_tv_about_sister_title};
            case 4: return new int[]{R.string.reglabel_title_reg_rel, R.string.registeration_frm_tv_about_relative_title};
            case 5: return new int[]{R.string.reglabel_title_reg_fri, R.string.registeration_frm_tv_about_friend_title};
            default: return new int[]{R.string.reglabel_title_reg_you, R.string.registeration_frm_tv_text_description_new};
        }
    }

    @Override
    public void onReceiveError(int requestCode, String message) {
        if (progress != null) {
            progress.cancel();
        }
        // A fixed message is shown; the message argument is not used.
        Toast.makeText(requireActivity(), R.string.common_error_msg, Toast.LENGTH_LONG).show();
    }
}
