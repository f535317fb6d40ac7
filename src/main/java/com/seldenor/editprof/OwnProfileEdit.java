package com.seldenor.editprof;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.home.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The member's own profile, from which each section opens its edit screen: the descriptions,
 * family, basic, religious, location and professional details and the partner preference in
 * ActivityEditProfile (the "editpart" extra names the section), hobbies in HobbiesIntrest, the mobile number (the member's, from the login) in UpdateNumberConfirm. Its static counts
 * feed the partner-preference match meter (ActivityEditProfile.startCountAnimation).
 */
public class OwnProfileEdit extends BaseActivity implements View.OnClickListener {
    /** The match count of the saved preference, and the count the meter shows now. */
    public static int searchCnt = 0, tempCnt = 0;
    /** 1 once a partner preference save asks the home page to reload its matches. */
    public static int homepage_reload_ppsave = 0;
    /** 1 once a horoscope was generated / a photo uploaded, so the profile reloads them. */
    public static int horo_generated_flag = 0, img_upload_flag = 0;

    /** Results handed back by the screens this one opened (fragment results by key, last activity result). */
    final Map<String, Bundle> fragmentResults = new HashMap<>();
    Intent lastResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.own_profile_edit);
        int[] rows = {R.id.own_edit_about_me, R.id.own_edit_family_desc, R.id.own_edit_partner_desc,
                R.id.own_edit_family, R.id.own_edit_partner_pref, R.id.own_edit_hobbies, R.id.own_edit_mobile};
        for (int row : rows) {
            findViewById(row).setOnClickListener(this);
        }
        // The other sections of the edit screen, each a row named for it (its editpart as the tag).
        int[][] sections = {{R.string.own_edit_basic, 2}, {R.string.own_edit_religious, 3}, {R.string.own_edit_location, 4},
                {R.string.own_edit_professional, 5}, {R.string.own_edit_hobby_lists, 8}, {R.string.own_edit_pp_prof, 10},
                {R.string.own_edit_pp_location, 11}, {R.string.own_edit_pp_religious, 91}};
        ViewGroup list = (ViewGroup) findViewById(R.id.own_edit_about_me).getParent();
        for (int[] section : sections) {
            TextView row = new TextView(this);
            row.setText(section[0]);
            row.setTag(section[1]);
            row.setPadding(0, 24, 0, 24);
            row.setOnClickListener(this);
            list.addView(row);
        }
        TextView allHobbies = new TextView(this);
        allHobbies.setText(R.string.own_edit_all_hobbies);
        allHobbies.setPadding(0, 24, 0, 24);
        allHobbies.setOnClickListener(v -> startActivity(new Intent(this, com.seldenor.view.AddDetail.HobbiesIntermediateActivity.class)));
        list.addView(allHobbies);
        TextView photos = new TextView(this);
        photos.setText(R.string.own_edit_photos);
        photos.setPadding(0, 24, 0, 24);
        photos.setOnClickListener(v -> startActivity(new Intent(this, com.seldenor.photo.ManagePhotos.class)));
        list.addView(photos);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.own_edit_hobbies) {
            startActivity(new Intent(this, HobbiesIntrest.class));
        } else if (id == R.id.own_edit_mobile) {
            startActivity(new Intent(this, UpdateNumberConfirm.class).putExtra("phonedet", AppState.getInstance().MOBILENO)
                    .putExtra("passcountrycode", String.valueOf(AppState.getInstance().COUNTYCODE)));
        } else {
            int editpart = v.getTag() instanceof Integer ? (Integer) v.getTag() : id == R.id.own_edit_about_me ? 1 : id == R.id.own_edit_family_desc ? 7
                    : id == R.id.own_edit_partner_desc ? 12 : id == R.id.own_edit_family ? 6 : 9;
            Intent intent = new Intent(this, ActivityEditProfile.class);
            intent.putExtra("editpart", editpart);
            startActivityForResult(intent, 10);
        }
    }

    /** A fragment result for this screen (requestKey, bundle): kept by its key. */
    public static void userProperties(OwnProfileEdit activity, String requestKey, Bundle bundle) {
        activity.fragmentResults.put(requestKey, bundle);
    }

    /** An activity result for this screen: kept as the last one. */
    public static void onIntentComplete(OwnProfileEdit activity, Intent intent) {
        activity.lastResult = intent;
    }
}
