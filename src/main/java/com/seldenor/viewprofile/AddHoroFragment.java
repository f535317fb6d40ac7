package com.seldenor.viewprofile;

import Util.ImageUploadParams;
import Util.MediaUploadHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.editprof.EditSuccessPopup;
import com.seldenor.registration.LocalData;
import com.seldenor.util.UploadType;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The add/edit horoscope form that ActivityEditProfile shows with the member's birth details (its
 * arguments: day, month, year; when editing also hour, min, session and the birth place's country,
 * state and city). The birth country is picked from the edit screen's country list, the state from
 * the states of that country (LoadRightFragment_StateList, with the city typed so far); the
 * horoscope image the member picks is uploaded as hers (MediaUploadWorker, UPLOAD_HOROSCOPE), and
 * its success is told (EditSuccessPopup, request 1254, whose return closes the edit screen).
 */
public class AddHoroFragment extends Fragment {
    private TextView country, state, city;
    private int countryId;
    private boolean pickingState;
    private ActivityResultLauncher<PickVisualMediaRequest> pickHoroscope;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_horo_fragment, container, false);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.horo_dob)).setText(getString(R.string.horo_dob,
                String.format(Locale.ROOT, "%02d-%02d-%d", args.getInt("day"), args.getInt("month"), args.getInt("year"))));
        TextView time = view.findViewById(R.id.horo_time);
        if (args.containsKey("hour")) {
            time.setText(getString(R.string.horo_time, String.format(Locale.ROOT, "%02d:%02d %s", args.getInt("hour"), args.getInt("min"),
                    args.getString("session", ""))));
        } else {
            time.setVisibility(View.GONE);
        }
        country = view.findViewById(R.id.horo_country);
        state = view.findViewById(R.id.horo_state);
        city = view.findViewById(R.id.horo_city);
        country.setText(args.getString("country", ""));
        state.setText(args.getString("state", ""));
        city.setText(args.getString("city", ""));
        countryId = args.getInt("dobcountry");
        country.setOnClickListener(v -> pickPlace(false));
        state.setOnClickListener(v -> pickPlace(true));
        pickHoroscope = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> handleSelectedUri(this, uri));
        view.findViewById(R.id.horo_upload).setOnClickListener(v -> MediaUploadHelper.launchPhotoPicker(pickHoroscope));
        return view;
    }

    /** Opens the edit screen's right-hand list: the birth countries, or the states of the country picked. */
    private void pickPlace(boolean states) {
        ActivityEditProfile host = (ActivityEditProfile) getActivity();
        pickingState = states;
        if (!states) {
            AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(host, host.countryArray);
            host.loadRightMenu(1);
            return;
        }
        List<ArrayClass> list = new ArrayList<>();
        Set<Map.Entry<String, String>> values = LocalData.getDynamicArray(host.getApplicationContext(), LocalData.DYN_ARRAY_STATELIST_INDEX,
                String.valueOf(countryId), true);
        if (values != null) {
            for (Map.Entry<String, String> value : values) list.add(new ArrayClass(Integer.parseInt(value.getKey()), value.getValue()));
        }
        AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(host, list);
        host.LoadRightFragment_StateList(new Bundle(), city.getText().toString());
    }

    /** The place picked: a country (its state is picked anew) or a state. */
    public void FillUserSelectedVal(ArrayClass userSelVal) {
        if (pickingState) {
            state.setText(userSelVal.getValue());
        } else {
            countryId = userSelVal.getKey();
            country.setText(userSelVal.getValue());
            state.setText("");
        }
    }

    /** The picker's result (a horoscope image): uploaded as the member's horoscope. */
    public static void handleSelectedUri(AddHoroFragment fragment, android.net.Uri uri) {
        if (uri == null) return;
        MediaUploadHelper.startImageUpload(new ImageUploadParams(fragment.requireActivity(),
                MediaUploadHelper.convertUrisToStrings(Collections.singletonList(uri)), new JSONObject(), fragment::onReceive, UploadType.UPLOAD_HOROSCOPE));
    }

    /** The upload's outcome: a kept horoscope is told (EditSuccessPopup, request 1254), a failure shown as the photo screens show it. */
    public void onReceive(Intent intent) {
        Activity activity = getActivity();
        if (activity == null) return;
        if (!intent.getBooleanExtra("isPhotoUploaded", false)) {
            MediaUploadHelper.postDualFlagTask(activity, false, intent.getBooleanExtra("isPhotoUploadCompleted", false));
            return;
        }
        parser.PhotoResult result = new com.google.gson.Gson().fromJson(intent.getStringExtra("response"), parser.PhotoResult.class);
        new Handler(Looper.getMainLooper()).post(() -> {
            com.seldenor.util.Functions.hideProgress();
            Intent success = new Intent(activity, EditSuccessPopup.class);
            success.putExtra("editcontent", result.MESSAGE);
            success.putExtra("successFailure", true);
            activity.startActivityForResult(success, 1254);
        });
    }
}
