package com.seldenor.view.privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.ConstantsNew;
import com.seldenor.common.RequestTypeNew;
import com.seldenor.model.api.NetRequestListenerNew;
import com.seldenor.model.api.RetroConnectNew;
import com.seldenor.model.api.UrlparserNew;
import com.seldenor.model.api.entity.ApiInterface;

import parser.ApiResponse4;
import retrofit2.Response;

/**
 * One page of the privacy settings tabs: the setting its title names (mobile number, photo,
 * horoscope, video calls, profile), read from the server and shown as a switch; turning the
 * switch keeps the setting private or not, and the server keeps the change.
 */
public class PrivacyTabFragment extends Fragment implements NetRequestListenerNew {
    private static final String ARG_TITLE = "privacy_title";
    /** The setting each tab title names, as the server knows it. */
    private static final int[] TITLES = {R.string.privacy_mobile, R.string.privacy_photo, R.string.privacy_horo,
            R.string.privacy_video, R.string.privacy_profile};
    private static final String[] SETTINGS = {"phone", "photo", "horoscope", "video", "profile"};

    private CompoundButton mSwitch;
    private String mSetting = "";
    /** Sends a turn of the switch to the server. */
    private final CompoundButton.OnCheckedChangeListener mOnChange = (button, checked) -> send(RequestTypeNew.UPDATE_PRIVACY_SETTING, mSetting, checked ? "Y" : "N");

    public static PrivacyTabFragment newInstance(int titleRes) {
        PrivacyTabFragment fragment = new PrivacyTabFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE, titleRes);
        fragment.setArguments(args);
        return fragment;
    }

    /** Deferred work of the page (merged callback camera2.internal.T case 17): nothing is pending here. */
    public static void onDeferredRun(PrivacyTabFragment target) {
    }

    /** A control of the page tapped (Util.RouterClickListener case 14): the plain page has none. */
    public static void handleRouterClick(PrivacyTabFragment target, View view) {
    }

    /** Media picked for the page (merged callback camera2.internal.u): the page shows none, so they are dropped. */
    public static void onMediaPicked(PrivacyTabFragment target, java.util.List<android.net.Uri> media) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.privacy_tab_fragment, container, false);
        TextView title = root.findViewById(R.id.privacy_page_title);
        int titleRes = getArguments() == null ? 0 : getArguments().getInt(ARG_TITLE);
        title.setText(titleRes);
        for (int i = 0; i < TITLES.length; i++) {
            if (TITLES[i] == titleRes) mSetting = SETTINGS[i];
        }
        mSwitch = root.findViewById(R.id.privacy_switch);
        mSwitch.setText(getString(R.string.privacy_keep_private, getString(titleRes)));
        mSwitch.setEnabled(false);
        send(RequestTypeNew.PRIVACY_SETTING, mSetting);
        return root;
    }

    private void send(int request, String... values) {
        ApiInterface api = RetroConnectNew.Companion.getINSTANCE().retrofit().create(ApiInterface.class);
        java.util.Map<String, String> params = new UrlparserNew().getAPIParam(request, values);
        String reqId = ConstantsNew.getMemberMatriId();
        RetroConnectNew.Companion.getINSTANCE().addToEnqueue(request == RequestTypeNew.PRIVACY_SETTING
                ? api.getPrivacySetting(reqId, params) : api.updatePrivacySetting(reqId, params), this, request);
    }

    @Override
    public void onReceiveResult(int request, Response<?> result, String apiurl) {
        ApiResponse4 reply = NetRequestListenerNew.bodyOf(result, ApiResponse4.class);
        if (mSwitch == null) return;
        if (reply == null || reply.RESPONSECODE != 1) {
            // A turn the server refused is turned back.
            if (request == RequestTypeNew.UPDATE_PRIVACY_SETTING) turnBack();
            return;
        }
        if (request == RequestTypeNew.PRIVACY_SETTING) {
            mSwitch.setChecked("Y".equals(reply.MESSAGE));
            mSwitch.setEnabled(true);
            mSwitch.setOnCheckedChangeListener(mOnChange);
        } else {
            // The other tabs show the change when the member turns to them (PrivacyTab reloads its pages).
            AppState.getInstance().privacyPageUpdate = true;
        }
    }

    /**
     * The server could not be reached: the member is told. An unread setting leaves the switch
     * off limits; a turn the server did not keep is turned back, without sending it again.
     */
    @Override
    public void onReceiveError(int request, String errorMessage, String apiurl) {
        Config.getInstance().reportNetworkProblem();
        if (request == RequestTypeNew.UPDATE_PRIVACY_SETTING) turnBack();
    }

    /** Turns the switch back to the setting the server kept, without sending the turn again. */
    private void turnBack() {
        mSwitch.setOnCheckedChangeListener(null);
        mSwitch.toggle();
        mSwitch.setOnCheckedChangeListener(mOnChange);
    }
}
