package com.seldenor.home;

import android.os.Bundle;

import com.seldenor.R;
import com.seldenor.common.ArrayClassNew;
import com.seldenor.revamplogin.RegSearchSelectListNew;

/**
 * The partner preference onboarding screen (its page is not in the first commit): it shows what it
 * was handed, and hosts the pick list (RegSearchSelectListNew) over the list loaded for it, showing
 * the member's pick. HomeScreen's menu opens it.
 */
public class Reg_PartnerPreferenceOnboard extends BaseActivity implements RegSearchSelectListNew.RegSearchListInterfaceNew {
    private android.widget.TextView picked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.widget.LinearLayout page = showHanded(R.string.pp_onboard_title);
        picked = new android.widget.TextView(this);
        picked.setId(R.id.pp_onboard_picked);
        page.addView(picked);
        android.widget.FrameLayout list = new android.widget.FrameLayout(this);
        list.setId(R.id.pp_onboard_list);
        page.addView(list);
        getSupportFragmentManager().beginTransaction().replace(R.id.pp_onboard_list, new RegSearchSelectListNew()).commit();
    }

    @Override
    public void getUserSelectedVal(ArrayClassNew searchListBean) {
        picked.setText(searchListBean.getValue());
    }
}
