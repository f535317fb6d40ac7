package com.seldenor.editprof;

import RetrofitBase.ApiClient;
import RetrofitBase.BinaryImageJsonAdapter;
import RetrofitBase.BmApiInterface;
import RetrofitBase.ResponseListener;

import Util.SharedHelpers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import parser.EditProfileResponse;
import retrofit2.Call;
import retrofit2.Response;
import webservice.ApiParamBuilder;

/**
 * A section of the member's own profile on the edit screen (ActivityEditProfile) in its plainest
 * form: a pick field for each of the section's values, filled from the stored ones (editpproffetch
 * with the section's number, reply 1029) and sent by save (editprofileupdate, EDITFORM the section's
 * number, reply 1129); EditSuccessPopup tells the outcome. A section's own Save asks first
 * (EditPopUp, type 1); a partner-preference section is saved by the screen's save item. A field's
 * choices are a string array of "key|label" items: a single pick (the right-hand list) or several
 * (the multi-pick list), whose keys go out joined by "~".
 */
public abstract class EditSectionFrag extends Fragment implements ResponseListener {
    /** A field: the form key, the key of the stored value in the reply, its label and choices, several picks or one. */
    static final class Field {
        final String key, replyKey;
        final int label, choices;
        final boolean multi;

        Field(String key, String replyKey, int label, int choices, boolean multi) {
            this.key = key;
            this.replyKey = replyKey;
            this.label = label;
            this.choices = choices;
            this.multi = multi;
        }
    }

    /** The section's number (editpart, EDITFORM). */
    abstract int editForm();

    /** The section's name, as the own profile lists it. */
    abstract int title();

    /** The reply's section of stored values (e.g. "RELIGIONINFO"). */
    abstract String replySection();

    abstract Field[] fields();

    /** The keys picked for each field, joined by "~" (form key -> keys). */
    final Map<String, String> chosen = new LinkedHashMap<>();
    private final BmApiInterface RetroApiCall = SharedHelpers.createService(BmApiInterface.class);
    private final ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private final List<EditText> views = new ArrayList<>();
    private int picking;
    private View progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = new LinearLayout(getActivity());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(32, 32, 32, 32);
        progressBar = new ProgressBar(getActivity());
        progressBar.setId(R.id.ProgressBar);
        column.addView(progressBar);
        Field[] fields = fields();
        for (int i = 0; i < fields.length; i++) {
            EditText view = new EditText(getActivity());
            view.setFocusable(false);
            view.setHint(fields[i].label);
            final int field = i;
            view.setOnClickListener(v -> pick(field));
            views.add(view);
            column.addView(view);
        }
        if (editForm() < 9) {
            Button save = new Button(getActivity());
            save.setId(R.id.edit_save);
            save.setText(R.string.edit_section_save);
            save.setOnClickListener(v -> {
                EditPopUp.setEditPopResultCls(result -> save());
                startActivity(new Intent(getActivity(), EditPopUp.class).putExtra("popuptype", 1)
                        .putExtra("editcontent", getString(title())));
            });
            column.addView(save);
        }
        StringBuilder builder = new StringBuilder();
        BinaryImageJsonAdapter.appendPrefix(builder, "~");
        Call<String> call = RetroApiCall.appfetchprofile_text(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(
                new ApiParamBuilder().buildParams("editpproffetch", new String[]{String.valueOf(editForm()), "editpproffetch"})));
        ApiClient.getInstance().enqueueCall(call, this, 1029);
        return column;
    }

    /** The label of each choice of the field, by key. */
    private Map<Integer, String> choices(Field field) {
        Map<Integer, String> choices = new LinkedHashMap<>();
        for (String item : getResources().getStringArray(field.choices)) {
            choices.put(Integer.parseInt(item.substring(0, item.indexOf('|'))), item.substring(item.indexOf('|') + 1));
        }
        return choices;
    }

    private List<String> keys(Field field) {
        String keys = chosen.get(field.key);
        return keys == null || keys.isEmpty() ? new ArrayList<>() : Arrays.asList(keys.split("~"));
    }

    /** Shows the labels of the field's picks. */
    private void show(int i) {
        Field field = fields()[i];
        StringBuilder shown = new StringBuilder();
        for (Map.Entry<Integer, String> choice : choices(field).entrySet()) {
            if (keys(field).contains(String.valueOf(choice.getKey()))) {
                shown.append(shown.length() > 0 ? ", " : "").append(choice.getValue());
            }
        }
        views.get(i).setText(shown);
    }

    /** Opens the right-hand list of the field's choices, the picked ones marked. */
    private void pick(int i) {
        picking = i;
        Field field = fields()[i];
        ActivityEditProfile screen = (ActivityEditProfile) getActivity();
        if (field.multi) {
            EditProfMultiSrchSelectList.items = new ArrayList<>();
            for (Map.Entry<Integer, String> choice : choices(field).entrySet()) {
                EditProfMultiSrchSelectList.items.add(new ChkBoxArrayClass(choice.getKey(), choice.getValue(),
                        keys(field).contains(String.valueOf(choice.getKey()))));
            }
            screen.loadRightMenu(2);
        } else {
            List<ArrayClass> list = new ArrayList<>();
            for (Map.Entry<Integer, String> choice : choices(field).entrySet()) {
                list.add(new ArrayClass(choice.getKey(), choice.getValue()));
            }
            int current = keys(field).isEmpty() ? 0 : Integer.parseInt(keys(field).get(0));
            AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(screen, list, current);
            screen.loadRightMenu(1);
        }
    }

    /** The pick of the single-pick list, for the field it was opened for. */
    void picked(ArrayClass item) {
        chosen.put(fields()[picking].key, String.valueOf(item.getKey()));
        show(picking);
    }

    /** The picks of the multi-pick list, for the field it was opened for. */
    void picked(ArrayList<ChkBoxArrayClass> items) {
        StringBuilder keys = new StringBuilder();
        for (ChkBoxArrayClass item : items) {
            keys.append(keys.length() > 0 ? "~" : "").append(item.key);
        }
        chosen.put(fields()[picking].key, keys.toString());
        show(picking);
    }

    /** Sends the section's picks (EDITFORM the section's number). */
    void save() {
        ArrayMap<String, String> nameValuePairs = new ArrayMap<>();
        nameValuePairs.put("MATRIID", AppState.getInstance().getMemberMatriID());
        Util.Helpers.putEncodedMatriId("ENCID", nameValuePairs);
        android.support.v4.media.session.a.q("TOKENID", nameValuePairs);
        nameValuePairs.put("EDITFORM", String.valueOf(editForm()));
        nameValuePairs.putAll(chosen);
        progressBar.setVisibility(View.VISIBLE);
        StringBuilder builder = new StringBuilder();
        BinaryImageJsonAdapter.appendPrefix(builder, "~");
        Call<EditProfileResponse> call = RetroApiCall.editProfileUpdate(builder.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
        ApiClient.getInstance().enqueueCall(call, this, 1129);
    }

    /** A save the server took (a partner-preference section writes its picks into the preference). */
    void onSaved() {
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String url) {
        progressBar.setVisibility(View.GONE);
        try {
            if (requestCode == 1029) {
                JsonObject section = ApiClient.parseResponse(response, JsonObject.class).getAsJsonObject(replySection());
                for (int i = 0; i < fields().length; i++) {
                    JsonElement stored = section == null ? null : section.get(fields()[i].replyKey);
                    if (stored != null && !stored.isJsonNull()) {
                        chosen.put(fields()[i].key, stored.getAsString());
                        show(i);
                    }
                }
                return;
            }
            if (showSaveResult(this, response)) onSaved();
        } catch (Exception e) {
            exe_track.TrackLog(e);
            onReceiveError(requestCode, e.getMessage());
        }
    }

    /**
     * Tells a save's outcome in EditSuccessPopup (its close ends the edit screen, request 10, when
     * the server took it); returns whether it did.
     */
    static boolean showSaveResult(Fragment section, Response response) throws java.io.IOException {
        EditProfileResponse saved = (EditProfileResponse) ApiClient.parseResponse(response, EditProfileResponse.class);
        Intent intent = new Intent(section.getActivity(), EditSuccessPopup.class);
        if (saved.RESPONSECODE == 1) {
            intent.putExtra("editcontent", saved.SUCCESSCONTENT);
            intent.putExtra("successFailure", true);
            section.getActivity().startActivityForResult(intent, 10);
            return true;
        }
        intent.putExtra("editcontent", saved.ERRORCONTENT);
        section.getActivity().startActivity(intent);
        return false;
    }

    @Override
    public void onReceiveError(int requestCode, String errorMsg) {
        progressBar.setVisibility(View.GONE);
        if (requestCode == 1129) {
            Intent intent = new Intent(getActivity(), EditSuccessPopup.class);
            intent.putExtra("editcontent", getString(R.string.edit_try_later));
            getActivity().startActivity(intent);
        }
    }
}
