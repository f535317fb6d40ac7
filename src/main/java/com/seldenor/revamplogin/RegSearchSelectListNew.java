/*
 * Shows a filterable single-choice list whose adapter lives in the AppState singleton, and sends
 * the tapped item to the hosting activity. onAttach records the host and, for hosts other than
 * HomeScreen, makes it the selection listener. onViewCreated then runs initializeView, which
 * chooses the search hint from AppState.loadType, binds the shared adapter and installs a text
 * watcher that filters it. Taps come back through onitemclick, which reads the item from that same
 * adapter and calls the host's getUserSelectedVal. AppState's loadType and adapter have to be set
 * before the view is created, because this fragment reads them but never fills them.
 */
package com.seldenor.revamplogin;

import ImageZoom.easing.EasingConstants;
import Util.LinearlayoutManager;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.W;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.ListAdapterNew;
import com.seldenor.R;
import com.seldenor.common.ArrayClassNew;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.RecyclerviewItenDecorator;
import com.seldenor.editprof.ProfileComplete;
import com.seldenor.editprof.ProfileContactInfoEditDetails;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.Reg_PartnerPreferenceOnboard;
import com.seldenor.safematrimony.ReportAbuseActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class RegSearchSelectListNew extends Fragment implements View.OnClickListener,
        ListAdapterNew.OnItemCLiCk {

    public static final String TAG = "RegsearchSelectList";
    List<ArrayClassNew> arraylist = new ArrayList<>();
    private RecyclerView listview;
    private LinearLayout progressbar;
    private TextView progress_text;
    private LinearLayout edit_progressbar;
    private EditText filterList;
    private TextInputLayout filterList_hint;
    private Activity activity;
    private Handler handler;
    private ImageView backButton;
    private RegSearchListInterfaceNew Srch_arr_list;
    private BmAppstate astate;
    private static int flag2 = 0;
    private ExceptionTrack exceptiontrack = ExceptionTrack.getInstance();

    private RelativeLayout search_prominence_lay;




    /**
     * Sets up the whole screen inside one try block, so any exception is logged through
     * exceptiontrack and the remaining steps are skipped. It falls back to getActivity when
     * onAttach has not stored the host. It also casts the application context to BmAppstate, so
     * the app's Application class must be that type.
     */
    private void initializeView(View rootView) {
        try {
            if (activity == null)
                activity = getActivity();
            astate = (BmAppstate) activity.getApplicationContext();
            // Hosts other than HomeScreen become the selection listener here. A HomeScreen host
            // gets a listener only if it is also one of the three classes checked below.
            if (!(activity instanceof HomeScreen)) {
                Srch_arr_list = (RegSearchListInterfaceNew) activity;
            }
            if (activity instanceof ProfileComplete) {
                Srch_arr_list = (RegSearchListInterfaceNew) activity;
            }
            if (activity instanceof ProfileContactInfoEditDetails) {
                Srch_arr_list = (RegSearchListInterfaceNew) activity;
            }
            if (activity instanceof ReportAbuseActivity) {
                Srch_arr_list = (RegSearchListInterfaceNew) activity;
            }
            handler = new Handler();


            rootView.findViewById(R.id.general_single).setOnClickListener(null);
            progressbar = (LinearLayout) rootView.findViewById(R.id.vp_ProgressBar);
            progress_text = (TextView) rootView.findViewById(R.id.progress_text);
            edit_progressbar = (LinearLayout) rootView.findViewById(R.id.edit_progressbar);

            search_prominence_lay = (RelativeLayout)rootView.findViewById(R.id.search_prominence_lay);


            // The search prominence bar appears only when the device locale code is "en"; any
            // other language hides it.
            if(!Constants.getcurrentlocaleofdevice(1).equals("en")){
                search_prominence_lay.setVisibility(View.GONE);
            }else{
                search_prominence_lay.setVisibility(View.VISIBLE);
            }



            backButton = (ImageView) rootView.findViewById(R.id.multi_search_back_button);
            backButton.setVisibility(View.GONE);
            filterList = (EditText) rootView.findViewById(R.id.cmn_list_edit_txt_single);

            filterList.requestFocus();
            try {
                // The hint comes from AppState.loadType. Load type 3 together with
                // EasingConstants.selectedType 3 gets a fixed division hint; otherwise the string
                // resource named "hint" plus the load type is used, so load type 49 looks up
                // hint49.
                if (AppState.getInstance().loadType == 3 && EasingConstants.selectedType == 3 && flag2 == 0) {
                    flag2 = 1;
                    filterList.setHint("Search Division");
                } else {
                    flag2 = 0;
                    String strFilterListHint = activity.getResources().getString(activity.getResources().getIdentifier("hint" + AppState.getInstance().loadType, "string", activity.getPackageName()));
                    filterList.setHint(strFilterListHint);
                    // Load type 17 replaces the hint according to AppState.redeem, with 1 giving
                    // "Reason" and 2 giving "Abuse". It then resets redeem to 0, so the next
                    // opening starts again from the resource hint.
                    if (AppState.getInstance().loadType == 17) {
                        if (AppState.getInstance().redeem == 1)
                            filterList.setHint("Reason");
                        else if (AppState.getInstance().redeem == 2)
                            filterList.setHint("Abuse");
                        AppState.getInstance().redeem = 0;
                    }
                }
                flag2 = 0;
            } catch (Exception e) {
                filterList.setHint("Select");
                exceptiontrack.TrackLog(e);
            }

            listview = (RecyclerView) rootView.findViewById(R.id.single_list_view);

            RecyclerviewItenDecorator listDivider = new RecyclerviewItenDecorator(
                    ContextCompat.getDrawable(activity, R.drawable.list_divider_no_padding));
            listview.addItemDecoration(listDivider);

            LinearlayoutManager llm = new LinearlayoutManager(activity,
                    0, false);
            listview.setLayoutManager(llm);

            // For load types 49, 45, 50, 4, 5 and 9, a missing adapter in AppState shows the
            // progress indicator instead of binding anything. For any other load type
            // listviewAction runs, and it leaves the list unbound if the adapter is still null.
            if ((AppState.getInstance().Search_Array_List_Adpter_New == null)
                    && (AppState.getInstance().loadType == 49
                    || AppState.getInstance().loadType == 45
                    || AppState.getInstance().loadType == 50
                    || AppState.getInstance().loadType == 4
                    || AppState.getInstance().loadType == 5
                    || AppState.getInstance().loadType == 9)) {
                edit_progressbar.setVisibility(View.VISIBLE);
            } else {
                listviewAction();
            }

            // The watcher is added last, after the adapter is bound, so typing filters the same
            // shared adapter the list shows.
            filterList.addTextChangedListener(ListFilterWatcher);

        } catch (Exception e) {
            exceptiontrack.TrackLog(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is inflated without being attached; view lookups wait for onViewCreated.
        View rootView = inflater.inflate(R.layout.regform_other, container,
                false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeView(view);
    }

    /**
     * Binds the adapter held in AppState and passes setonitmclick an object built from this
     * fragment and 4. When no adapter is stored, the list stays unbound.
     */
    private void listviewAction() {
        if (AppState.getInstance().Search_Array_List_Adpter_New != null) {
            listview.setAdapter(AppState.getInstance().Search_Array_List_Adpter_New);
            AppState.getInstance().Search_Array_List_Adpter_New.setonitmclick(new W(this, 4));
        }
    }

    /**
     * Each edit passes the full current text to the shared adapter's filter, so the filter always
     * sees the whole query and not just the change. Nothing happens while no adapter is stored.
     */
    private final TextWatcher ListFilterWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (AppState.getInstance().Search_Array_List_Adpter_New != null)
                AppState.getInstance().Search_Array_List_Adpter_New.getFilter().filter(
                        s);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Stores the host for initializeView and picks it as the selection listener. Every host other
     * than HomeScreen must implement RegSearchListInterfaceNew, because the final cast is not
     * guarded and throws ClassCastException otherwise.
     */
    @Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        if (activity instanceof ProfileComplete) {
            Srch_arr_list = (RegSearchListInterfaceNew) activity;
        }
        if (activity instanceof ProfileContactInfoEditDetails) {
            Srch_arr_list = (RegSearchListInterfaceNew) activity;
        }
        if (activity instanceof ReportAbuseActivity) {
            Srch_arr_list = (RegSearchListInterfaceNew) activity;
        }
        if (activity instanceof Reg_PartnerPreferenceOnboard) {
            Srch_arr_list = (RegSearchListInterfaceNew) activity;
        }
        if (!(activity instanceof HomeScreen)) {
            Srch_arr_list = (RegSearchListInterfaceNew) activity;
        }
        super.onAttach(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.multi_search_back_button:

                if (activity instanceof HomeScreen)

                    break;
        }
    }



    /**
     * Hides the keyboard, then reads the tapped row by position from the adapter's getValues, so
     * pos must index that list. Rows whose key is "505050" are ignored. Other rows go to the
     * host's getUserSelectedVal only if a listener was set, except during refine search inside
     * HomeScreen.
     */
    @Override
    public void onitemclick(int pos) {

        Config.getInstance().hideSoftKeyboard(activity);
        if (!"505050".equals(AppState.getInstance().Search_Array_List_Adpter_New.getValues().get(pos).getKey())) {
            if (AppState.getInstance().isFromRefineSearch && activity instanceof HomeScreen) {
                ArrayClassNew searchListBean = AppState.getInstance().Search_Array_List_Adpter_New.getValues().get(pos);
            } else if (Srch_arr_list != null)
                Srch_arr_list.getUserSelectedVal(AppState.getInstance().Search_Array_List_Adpter_New.getValues().get(pos));
        }
    }

    /**
     * Implemented by host activities to receive the chosen ArrayClassNew item from onitemclick.
     */
    public interface RegSearchListInterfaceNew {

        void getUserSelectedVal(ArrayClassNew searchListBean);
    }
}
