package com.seldenor.editprof;

import RetrofitBase.ApiClient;
import RetrofitBase.BinaryImageJsonAdapter;
import RetrofitBase.BmApiInterface;
import RetrofitBase.ResponseListener;

import Util.SharedHelpers;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;

import java.util.ArrayList;

import parser.EditProfileResponse;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The basic partner preference section of the edit screen (editpart 9): the partner's age range,
 * as the member's preference string holds it.
 * Typing updates the unsaved preference string (EditTempPPUpdate); the screen's save item checks
 * the range (ValidateBasisPPFrag) and sends it (constructBasicPPUrl, EDITFORM 9, reply 1129); a
 * saved range is written into the member's preference string (EditUpdatePP).
 */
public class BasicPPFrag extends Fragment implements ResponseListener {
    public String ValidateMsg = "";
    /** The last picks of the right-hand lists, or null. */
    public ArrayClass selectedVal;
    public ArrayList<ChkBoxArrayClass> selectedMultiVal;

    private final BmApiInterface RetroApiCall = SharedHelpers.createService(BmApiInterface.class);
    private final ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private EditText ageFrom, ageTo;
    private int stAge, endAge;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.basic_pp_frag, container, false);
        ageFrom = view.findViewById(R.id.pp_age_from);
        ageTo = view.findViewById(R.id.pp_age_to);
        // The saved range: the member's preference string (from the login, rewritten by each save).
        for (String pair : AppState.getInstance().getMemberNodePPUrl().split("\\^")) {
            if (pair.startsWith("AGESTART=")) ageFrom.setText(pair.substring(9));
            if (pair.startsWith("AGEEND=")) ageTo.setText(pair.substring(7));
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                AppState.getInstance().EditFromChanged = true;
                EditTempPPUpdate temp = new EditTempPPUpdate();
                temp.setppStAge(readAge(ageFrom));
                temp.setppEndAge(readAge(ageTo));
                temp.onEditUpdatePP();
            }
        };
        ageFrom.addTextChangedListener(watcher);
        ageTo.addTextChangedListener(watcher);
        return view;
    }

    private static int readAge(EditText field) {
        try {
            return Integer.parseInt(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void FillUserSelectedVal(ArrayClass userSelVal) {
        selectedVal = userSelVal;
    }

    public void fillUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> userSelMultiVal) {
        selectedMultiVal = userSelMultiVal;
    }

    /** Both ages given, from 18 to 70, the first not above the second. */
    public boolean ValidateBasisPPFrag() {
        stAge = readAge(ageFrom);
        endAge = readAge(ageTo);
        if (stAge == 0 || endAge == 0) {
            ValidateMsg = getString(R.string.pp_age_missing);
            return false;
        }
        if (stAge < 18 || endAge > 70 || stAge > endAge) {
            ValidateMsg = getString(R.string.pp_age_range);
            return false;
        }
        ValidateMsg = "";
        return true;
    }

    /** Sends the checked age range (from the screen's save item; the argument is unused). */
    public void constructBasicPPUrl(int from) {
        final ArrayMap<String, String> nameValuePairs = new ArrayMap<>();
        nameValuePairs.put("MATRIID", AppState.getInstance().getMemberMatriID());
        Util.Helpers.putEncodedMatriId("ENCID", nameValuePairs);
        android.support.v4.media.session.a.q("TOKENID", nameValuePairs);
        nameValuePairs.put("EDITFORM", "9");
        nameValuePairs.put("AGESTART", String.valueOf(stAge));
        nameValuePairs.put("AGEEND", String.valueOf(endAge));
        StringBuilder builder = new StringBuilder();
        BinaryImageJsonAdapter.appendPrefix(builder, "~");
        Call<EditProfileResponse> call = RetroApiCall.editProfileUpdate(builder.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
        ApiClient.getInstance().enqueueCall(call, this, 1129);
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String url) {
        try {
            if (EditSectionFrag.showSaveResult(this, response)) {
                EditUpdatePP update = new EditUpdatePP();
                update.setppStAge(stAge);
                update.setppEndAge(endAge);
                update.onEditUpdatePP();
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
            onReceiveError(requestCode, e.getMessage());
        }
    }

    @Override
    public void onReceiveError(int requestCode, String errorMsg) {
        // The member has left the edit screen before the answer came: there is nothing to show it on.
        if (getActivity() == null) return;
        Intent intent = new Intent(getActivity(), EditSuccessPopup.class);
        intent.putExtra("editcontent", getString(R.string.edit_try_later));
        getActivity().startActivity(intent);
    }
}
