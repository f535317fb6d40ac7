/*
 * Lets a member pick hobbies, interests, music, sports and languages by tapping tiles and typing
 * three free-text fields, then sends the choice to the profile edit service. Five String arrays
 * hold the whole selection: onClick flips one slot between a fixed code and "" and recolours the
 * tile, and constructHobbiesURL joins each array's non-empty slots with "~". 600 ms after
 * onCreate, fetchStored requests the saved profile; its reply (code 1029) fills the fields, and
 * markStored replays taps to show the saved tiles. Submitting queues the update (code 1129) 600 ms
 * later, while close_hobbies leaves the screen at once.
 */
package com.seldenor.editprof;

import RetrofitBase.ApiClient;
import RetrofitBase.BmApiInterface;
import RetrofitBase.BinaryImageJsonAdapter;
import RetrofitBase.ResponseListener;

import Util.Helpers;
import Util.SharedHelpers;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.camera2.internal.q1;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.view.webapps.WebAppsActivity;

import org.json.JSONException;
import org.json.JSONObject;

import parser.EducationInfoResponse;
import parser.EditProfileResponse;
import parser.FamilyProfileResponse;
import parser.HobbiesResponse2;
import parser.ReligionInfoResponse;

import retrofit2.Call;
import retrofit2.Response;
import webservice.ApiParamBuilder;

/**
 * Acts as its own click listener for every tile, the submit button and the retry layout, and as
 * the ResponseListener for both network calls. All events therefore arrive in onClick,
 * onReceiveResult and onReceiveError, and are told apart by view id or request code.
 */
public class HobbiesIntrest extends BaseActivity implements View.OnClickListener, ResponseListener {

    public static final String TAG = "HobbiesIntrest";
    /**
     * Hobby tiles: each maps to a fixed slot of myhobbyarray, from cooking at index 0 to
     * music_inst at 6, with puzzle and gardening on the next line at 7 and 8. The tile's colours
     * are the only visible trace of that slot's value.
     */
    private TextView cooking, nature, photography, dancing, painting, pets, music_inst;
    /**
     * movies, listen_music, internet_surf and traveling drive myinterestarray slots 1, 0, 2 and 3.
     * film_Song and ind_classical, with western_music on the next line, drive mymusicarray slots 0
     * to 2.
     */
    private TextView puzzle, gardening, movies, listen_music, internet_surf, traveling, film_Song,
            ind_classical;
    /**
     * Sports tiles write mysportsarray in the order cricket 0, carrom 1, jogging 2, badmiton 3,
     * swimming 4, tennis 5, football 6. Tennis and jogging are declared in a different order, so
     * go by the onClick cases, not by this field list.
     */
    private TextView western_music, cricket, carrom, tennis, jogging, badmiton, swimming, football;
    /**
     * Language tiles, together with the next line, write mylanguagearray slots 0 to 8 in
     * declaration order. Unlike the other tiles they carry no icon, so init skips them and onClick
     * changes only their text colour and background.
     */
    private TextView english_lang, hindi_lang, tamil_lang, malayalam_lang, telugu_lang,
            kannada_lang;
    private TextView gujarati_lang, marati_lang, urudu_lang;
    /**
     * Free-text fields. constructHobbiesURL reads all three, and a field left empty adds no
     * description key for its category. They are filled from the saved profile when reply 1029
     * arrives.
     */
    private EditText sport_other, music_other, hobby_other;
    /**
     * Stays hidden until request 1029 fails or its reply cannot be handled. It is then shown and
     * gets this activity as its click listener, so a tap on it refetches.
     */
    private LinearLayout edit_try_again_layout;
    /**
     * Created in onCreate on the main thread. Both network requests are posted through it with a
     * 600 ms delay, so it must exist before the first fetch or submit.
     */
    private Handler handler;
    /**
     * Saved free-text values from reply 1029. They stay null until that reply is handled, and
     * constructHobbiesURL passes each one alongside the matching typed text.
     */
    private String HOBBIESOTHER, SPORTOTHER, MUSICOTHER;
    /**
     * Selected hobby codes, one slot per tile. onClick writes only indices 0 to 8, so slots 9 to
     * 12 stay null. The join in constructHobbiesURL skips null and "" alike.
     */
    private final String[] myhobbyarray = new String[13];
    /**
     * Music codes for film_Song, ind_classical and western_music, in slots 0 to 2.
     */
    private final String[] mymusicarray = new String[3];
    /**
     * Sports codes, one slot per sports tile; all seven slots are used.
     */
    private final String[] mysportsarray = new String[7];
    /**
     * Language codes, one slot per language tile; all nine slots are used.
     */
    private final String[] mylanguagearray = new String[9];
    /**
     * Interest codes for the four interest tiles. The same code can appear in two arrays without
     * clashing, because each array is joined under its own key. For example, dancing writes "8" to
     * hobbies and listen_music writes "8" here.
     */
    private final String[] myinterestarray = new String[4];
    /**
     * Request parameters, created in onCreate and filled by constructHobbiesURL. The delayed
     * request is handed this same instance, so what it holds when the Runnable runs is what gets
     * sent.
     */
    private androidx.collection.a<String, String> nameValuePairs;
    /**
     * Scratch drawable reused by mycolor and by every icon case in onClick; it holds nothing that
     * matters between calls.
     */
    private Drawable mDrawable;
    /**
     * Same object as this; kept so the error paths can start EditSuccessPopup from it.
     */
    private Activity activity;
    private final ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Service proxy created once per activity instance and used for both the fetch call and the
     * update call.
     */
    private final BmApiInterface RetroApiCall = (BmApiInterface) SharedHelpers.createService(BmApiInterface.class);
    /**
     * Passed to enqueueCall so that replies come back to onReceiveResult and onReceiveError of
     * this instance.
     */
    private final ResponseListener mListener = this;

    /**
     * Leaves the screen. Only when AppState.frommobverifyskip is 1 does it first open a next
     * screen: HomeScreen in a cleared task when MemProfilecreatedfor is 8 or 9, otherwise
     * UpgradeMain. Any other frommobverifyskip value just finishes. It is reached from back, the
     * home or SKIP menu item, a RESULT_OK activity result and the end of constructHobbiesURL, so a
     * change here affects all four exits.
     */
    private void close_hobbies() {
        if (AppState.getInstance().frommobverifyskip == 1) {
            if ((AppState.getInstance().MemProfilecreatedfor == 8)
                    || (AppState.getInstance().MemProfilecreatedfor == 9)) {
                // Both registration flags are reset before leaving for HomeScreen. This branch is
                // the only place in the class that clears them.
                AppState.getInstance().registration_flag = 0;
                AppState.getInstance().pymtregistration_flag = 0;
                Intent HomeScreenIntent = new Intent(
                        getApplicationContext(),
                        HomeScreen.class);
                // NEW_TASK together with CLEAR_TASK discards the current task, so HomeScreen
                // becomes its root and back cannot return to this form. CLEAR_TOP is added on top
                // of those flags.
                HomeScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                HomeScreenIntent
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(HomeScreenIntent);
            } else {
                // Any MemProfilecreatedfor other than 8 or 9 leads here. This screen stays on the
                // back stack only until the finish call below.
                Intent upgrade_intent = new Intent(
                        getApplicationContext(),
                        UpgradeMain.class);
                upgrade_intent.putExtra("parentreg", true);
                upgrade_intent.putExtra(
                        "bywhom",
                        androidx.compose.ui.geometry.e.O);
                upgrade_intent.putExtra("ENABLEGAMOOGA", 0);
                // The transition is set after startActivity, so it applies to that screen change.
                startActivity(upgrade_intent);
                overridePendingTransition(R.anim.left_right, R.anim.right_left);

            }
        }
        // Runs on every path, including when no next screen was started.
        finish();
    }

    /**
     * Builds the update parameters from the current selection, queues the request and leaves the
     * screen. Keys fall into three groups: member identity and app build values, optional
     * description keys for non-empty free-text fields, and one "~"-joined code list per category.
     * The request is posted 600 ms later, but close_hobbies runs before this method returns. The
     * reply therefore reaches onReceiveResult or onReceiveError after finish has been called.
     */
    private void constructHobbiesURL() {
        String hobbiesotherstr = hobby_other.getText().toString();
        String musicotherstr = music_other.getText().toString();
        String sportsotherstr = sport_other.getText().toString();
        // Identity and build values are put on every submit, and the same keys are overwritten if
        // the form is submitted again.
        nameValuePairs.put("MATRIID", AppState.getInstance().getMemberMatriID());
        nameValuePairs.put("OUTPUTTYPE", "2");
        nameValuePairs.put("APPTYPE", Integer.toString(Constants.APPTYPE));
        nameValuePairs.put("APPVERSION", Constants.APPVERSION);
        nameValuePairs.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
        // Helpers.putEncodedMatriId is given only the key and the collection, so the value it
        // stores comes from inside that call.
        Helpers.putEncodedMatriId("ENCID", nameValuePairs);
        nameValuePairs.put("TOKENID", AppState.getInstance().getMemberTokenID());
        // The typed text, followed by "!~!", is passed together with the saved value from reply
        // 1029 and the target key. An empty field skips this call, so no hobbiesdesc key is added
        // in this pass.
        if (!hobbiesotherstr.equals("")) {
            q1.putBuilderValue(new StringBuilder(hobbiesotherstr).append("!~!"), HOBBIESOTHER, nameValuePairs,
                    "hobbiesdesc");
        }
        // Same step for music, under "musicdesc" with the saved MUSICOTHER and the same "!~!"
        // suffix.
        if (!musicotherstr.equals("")) {
            q1.putBuilderValue(new StringBuilder(musicotherstr).append("!~!"), MUSICOTHER, nameValuePairs,
                    "musicdesc");
        }
        // Same step for sports, under "sportsdesc" with the saved SPORTOTHER.
        if (!sportsotherstr.equals("")) {
            q1.putBuilderValue(new StringBuilder(sportsotherstr).append("!~!"), SPORTOTHER, nameValuePairs,
                    "sportsdesc");
        }
        // Joins the non-null, non-empty music slots with "~", with no separator at either end.
        // first turns true after the first kept value, so "~" goes only before later values. For
        // mymusicarray {"4", "", "18"} the result is "4~18". With nothing selected, an empty
        // string is still put under "music".
        StringBuilder stringBuilder2 = new StringBuilder();
        boolean first = false;
        for (int i = 0; i < mymusicarray.length; i++) {
            String value = mymusicarray[i];
            if (value != null && !value.equals("")) {
                if (first)
                    stringBuilder2.append("~");
                first = true;
                stringBuilder2.append(mymusicarray[i]);
            }
        }
        nameValuePairs.put("music", stringBuilder2.toString());
        // Same join for hobbies. first is reset here so the previous loop's state does not add a
        // leading "~". Slots that onClick never touches are null and are skipped.
        StringBuilder stringBuilder = new StringBuilder();
        first = false;
        for (int i = 0; i < myhobbyarray.length; i++) {
            String value = myhobbyarray[i];
            if (value != null && !value.equals("")) {
                if (first)
                    stringBuilder.append("~");
                first = true;
                stringBuilder.append(myhobbyarray[i]);
            }
        }
        nameValuePairs.put("hobbies", stringBuilder.toString());
        // Sports join. With cricket and tennis selected, {"7", null, null, null, null, "21", null}
        // gives "7~21".
        StringBuilder newbuilder = new StringBuilder();
        first = false;
        for (int i = 0; i < mysportsarray.length; i++) {
            String value = mysportsarray[i];
            if (value != null && !value.equals("")) {
                if (first)
                    newbuilder.append("~");
                first = true;
                newbuilder.append(mysportsarray[i]);
            }
        }
        nameValuePairs.put("sports", newbuilder.toString());
        // Interest join, under its own key "interest", separate from "hobbies".
        StringBuilder interestBuilder = new StringBuilder();
        first = false;
        for (int i = 0; i < myinterestarray.length; i++) {
            String value = myinterestarray[i];
            if (value != null && !value.equals("")) {
                if (first)
                    interestBuilder.append("~");
                first = true;
                interestBuilder.append(myinterestarray[i]);
            }
        }
        nameValuePairs.put("interest", interestBuilder.toString());
        // Language join under "lang" (lower case). The locale code goes under "Lang" further down,
        // and both keys are sent.
        StringBuilder langbuilder = new StringBuilder();
        first = false;
        for (int i = 0; i < mylanguagearray.length; i++) {
            String value = mylanguagearray[i];
            if (value != null && !value.equals("")) {
                if (first)
                    langbuilder.append("~");
                first = true;
                langbuilder.append(mylanguagearray[i]);
            }
        }
        nameValuePairs.put("lang", langbuilder.toString());
        // Fixed action name and form number for this form. The fetch request passes "8" as well.
        nameValuePairs.put("type", "hobbiesdetupdate");
        nameValuePairs.put("EDITFORM", Integer.toString(8));
        // Only a device locale of "ta" yields "tm"; every other locale yields "en".
        String mCurrentLang = Constants.getcurrentlocaleofdevice(1).equals("ta") ? "tm"
                : "en";
        nameValuePairs.put("Lang", mCurrentLang);

        // The Runnable runs on the main thread 600 ms later and reads nameValuePairs at that
        // moment. close_hobbies below is called first, so by then the activity has already been
        // told to finish.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                StringBuilder idBuilder = new StringBuilder();
                BinaryImageJsonAdapter.appendPrefix(idBuilder, "~");
                // The path id is built by BinaryImageJsonAdapter and ends with the numeric app version code.
                Call<EditProfileResponse> call = RetroApiCall.editProfileUpdate(idBuilder.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
                // Request code 1129 ties the reply to the update branches of onReceiveResult and
                // onReceiveError.
                ApiClient.getInstance().enqueueCall(call, mListener, 1129);
            }
        }, 600);

        // Called without waiting for the reply. The outcome is shown later as a toast or a popup.
        close_hobbies();
    }

    /**
     * Gives every icon tile its unselected look by tinting its icon. The nine language tiles have
     * no icon and are left as laid out. This must run after onCreate has bound the tile fields,
     * since mycolor dereferences them.
     */
    private void init() {
        mycolor(R.drawable.img_cooking, cooking);
        mycolor(R.drawable.img_nature, nature);
        mycolor(R.drawable.img_photography, photography);
        mycolor(R.drawable.img_dancing, dancing);
        mycolor(R.drawable.img_painting, painting);
        mycolor(R.drawable.img_pets, pets);
        mycolor(R.drawable.img_music, music_inst);
        mycolor(R.drawable.img_puzzle, puzzle);
        mycolor(R.drawable.img_garden, gardening);
        mycolor(R.drawable.img_music1, listen_music);
        mycolor(R.drawable.img_movie, movies);
        mycolor(R.drawable.img_internet, internet_surf);
        mycolor(R.drawable.img_travel, traveling);
        mycolor(R.drawable.img_songs, film_Song);
        mycolor(R.drawable.img_indian_music_, ind_classical);
        mycolor(R.drawable.img_western_music, western_music);
        mycolor(R.drawable.img_cricket, cricket);
        mycolor(R.drawable.img_carrom, carrom);
        mycolor(R.drawable.img_jogging, jogging);
        mycolor(R.drawable.img_badminton, badmiton);
        mycolor(R.drawable.img_swimming, swimming);
        mycolor(R.drawable.img_tennis, tennis);
        mycolor(R.drawable.img_foodball, football);

    }

    /**
     * Loads the icon, multiplies it with mat_font_subtitle and sets it as the left compound
     * drawable at its intrinsic size. It sets only the unselected icon; the tile's text colour and
     * background are left unchanged here.
     */
    private void mycolor(int drawableid, TextView textview) {
        mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), drawableid);
        mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle),
                PorterDuff.Mode.MULTIPLY);
        textview.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
    }

    /**
     * Any child activity returning RESULT_OK closes this screen, whatever the requestCode. Other
     * result codes leave it open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            close_hobbies();
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first. close_hobbies then may open the next screen, and it calls finish
        // again.
        super.onBackPressed();
        close_hobbies();
    }

    /**
     * Dispatches by view id. Each tile case is a toggle. If the tile's slot already holds its
     * code, the tile gets the tinted icon, mat_font_subtitle text and an oval_bright_button
     * background, and the slot becomes "". Otherwise it gets the untinted icon, white text and an
     * oval_dim_button background, and the slot takes the code. Cooking goes from null to "6", and
     * tapped again to "". Each tile tap changes exactly one slot, which markStored depends on.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cooking:
                // A null slot (never tapped), "" and any value other than "6" all count as
                // unselected, so the next tap selects.
                if ((myhobbyarray[0] != null) && (myhobbyarray[0].equals("6"))) {
                    mycolor(R.drawable.img_cooking, cooking);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle, cooking);
                    cooking.setBackgroundResource(R.drawable.oval_bright_button);
                    myhobbyarray[0] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.img_cooking);
                    mDrawable.clearColorFilter();
                    cooking.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(
                                    getApplicationContext(), R.drawable.img_cooking), null, null,
                            null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, cooking);
                    cooking.setBackgroundResource(R.drawable.oval_dim_button);
                    myhobbyarray[0] = "6";

                }
                break;
            case R.id.nature:
                if ((myhobbyarray[1] != null) && (myhobbyarray[1].equals("13"))) {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_nature);

                    mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle),
                            PorterDuff.Mode.MULTIPLY);
                    nature.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this,
                            R.color.mat_font_subtitle, nature);
                    nature.setBackgroundResource(R.drawable.oval_bright_button);
                    myhobbyarray[1] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.img_nature);
                    mDrawable.clearColorFilter();
                    nature.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(
                                    getApplicationContext(), R.drawable.img_nature), null, null,
                            null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, nature);
                    nature.setBackgroundResource(R.drawable.oval_dim_button);
                    myhobbyarray[1] = "13";

                }
                break;
            case R.id.photography:
                if ((myhobbyarray[2] != null) && (myhobbyarray[2].equals("18"))) {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_photography);

                    mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle),
                            PorterDuff.Mode.MULTIPLY);
                    photography.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle, photography);
                    photography.setBackgroundResource(R.drawable.oval_bright_button);
                    myhobbyarray[2] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.img_photography);
                    mDrawable.clearColorFilter();
                    photography.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(
                                    getApplicationContext(), R.drawable.img_photography), null, null,
                            null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, photography);
                    photography.setBackgroundResource(R.drawable.oval_dim_button);
                    myhobbyarray[2] = "18";

                }
                break;
            case R.id.dancing:
                if ((myhobbyarray[3] != null) && (myhobbyarray[3].equals("8"))) {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_dancing);

                    mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle),
                            PorterDuff.Mode.MULTIPLY);
                    dancing.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle, dancing);
                    dancing.setBackgroundResource(R.drawable.oval_bright_button);
                    myhobbyarray[3] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.img_dancing);
                    mDrawable.clearColorFilter();
                    dancing.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(
                                    getApplicationContext(), R.drawable.img_dancing), null, null,
                            null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, dancing);
                    dancing.setBackgroundResource(R.drawable.oval_dim_button);
                    myhobbyarray[3] = "8";

                }
                break;
            case R.id.painting:
                if ((myhobbyarray[4] != null) && (myhobbyarray[4].equals("15"))) {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_painting);

                    mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle),
                            PorterDuff.Mode.MULTIPLY);
                    painting.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle, painting);
                    painting.setBackgroundResource(R.drawable.oval_bright_button);
                    myhobbyarray[4] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.img_painting);
                    mDrawable.clearColorFilter();
                    painting.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(
                                    getApplicationContext(), R.drawable.img_painting), null, null,
                            null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, painting);
                    painting.setBackgroundResource(R.drawable.oval_dim_button);
                    myhobbyarray[4] = "15";

                }
                break;
            case R.id.pets:
                if ((myhobbyarray[5] != null) && (myhobbyarray[5].equals("17"))) {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_pets);

                    mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle),
                            PorterDuff.Mode.MULTIPLY);
                    pets.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle, pets);
                    pets.setBackgroundResource(R.drawable.oval_bright_button);
                    myhobbyarray[5] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.img_pets);
                    mDrawable.clearColorFilter();
                    pets.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(
                                    getApplicationContext(), R.drawable.img_pets), null, null,
                            null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, pets);
                    pets.setBackgroundResource(R.drawable.oval_dim_button);
                    myhobbyarray[5] = "17";

                }
                break;
            case R.id.music_inst:
                if ((myhobbyarray[6] != null) && (myhobbyarray[6].equals("19"))) {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_music);

                    mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle),
                            PorterDuff.Mode.MULTIPLY);
                    music_inst.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle, music_inst);
                    music_inst.setBackgroundResource(R.drawable.oval_bright_button);
                    myhobbyarray[6] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.img_music);
                    mDrawable.clearColorFilter();
                    music_inst.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(
                                    getApplicationContext(), R.drawable.img_music), null, null,
                            null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, music_inst);
                    music_inst.setBackgroundResource(R.drawable.oval_dim_button);
                    myhobbyarray[6] = "19";

                }
                break;
            case R.id.puzzle:
                if ((myhobbyarray[7] != null) && (myhobbyarray[7].equals("20"))) {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_puzzle);

                    mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle),
                            PorterDuff.Mode.MULTIPLY);
                    puzzle.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle, puzzle);
                    puzzle.setBackgroundResource(R.drawable.oval_bright_button);
                    myhobbyarray[7] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.img_puzzle);
                    mDrawable.clearColorFilter();
                    puzzle.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(
                                    getApplicationContext(), R.drawable.img_puzzle), null, null,
                            null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, puzzle);
                    puzzle.setBackgroundResource(R.drawable.oval_dim_button);
                    myhobbyarray[7] = "20";

                }
                break;
            case R.id.gardening:
                if ((myhobbyarray[8] != null) && (myhobbyarray[8].equals("11"))) {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_garden);

                    mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle),
                            PorterDuff.Mode.MULTIPLY);
                    gardening.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle, gardening);
                    gardening.setBackgroundResource(R.drawable.oval_bright_button);
                    myhobbyarray[8] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.img_garden);
                    mDrawable.clearColorFilter();
                    gardening.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(
                                    getApplicationContext(), R.drawable.img_garden), null, null,
                            null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, gardening);
                    gardening.setBackgroundResource(R.drawable.oval_dim_button);
                    myhobbyarray[8] = "11";

                }
                break;
            case R.id.listen_music:
                // First of the interest cases. listen_music is slot 0 even though movies is
                // declared before it.
                if ((myinterestarray[0] != null) && (myinterestarray[0].equals("8"))) {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_music1);
                    mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle),
                            PorterDuff.Mode.MULTIPLY);
                    listen_music.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle, listen_music);
                    listen_music.setBackgroundResource(R.drawable.oval_bright_button);
                    myinterestarray[0] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_music1);
                    mDrawable.clearColorFilter();
                    listen_music.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(
                                    getApplicationContext(), R.drawable.img_music1), null, null,
                            null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, listen_music);
                    listen_music.setBackgroundResource(R.drawable.oval_dim_button);
                    myinterestarray[0] = "8";

                }
                break;

            case R.id.movies:
                if ((myinterestarray[1] != null) && (myinterestarray[1].equals("7"))) {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_movie);
                    mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle),
                            PorterDuff.Mode.MULTIPLY);
                    movies.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle, movies);
                    movies.setBackgroundResource(R.drawable.oval_bright_button);
                    myinterestarray[1] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_movie);
                    mDrawable.clearColorFilter();
                    movies.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(
                                    getApplicationContext(), R.drawable.img_movie), null, null,
                            null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, movies);
                    movies.setBackgroundResource(R.drawable.oval_dim_button);
                    myinterestarray[1] = "7";

                }
                break;
            case R.id.internet_surf:
                if ((myinterestarray[2] != null) && (myinterestarray[2].equals("5"))) {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_internet);
                    mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle),
                            PorterDuff.Mode.MULTIPLY);
                    internet_surf.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle, internet_surf);
                    internet_surf.setBackgroundResource(R.drawable.oval_bright_button);
                    myinterestarray[2] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_internet);
                    mDrawable.clearColorFilter();
                    internet_surf.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(
                                    getApplicationContext(), R.drawable.img_internet), null, null,
                            null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, internet_surf);
                    internet_surf.setBackgroundResource(R.drawable.oval_dim_button);
                    myinterestarray[2] = "5";

                }
                break;
            case R.id.traveling:
                if ((myinterestarray[3] != null) && (myinterestarray[3].equals("15"))) {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_travel);
                    mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle),
                            PorterDuff.Mode.MULTIPLY);
                    traveling.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle, traveling);
                    traveling.setBackgroundResource(R.drawable.oval_bright_button);
                    myinterestarray[3] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_travel);
                    mDrawable.clearColorFilter();
                    traveling.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(
                                    getApplicationContext(), R.drawable.img_travel), null, null,
                            null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, traveling);
                    traveling.setBackgroundResource(R.drawable.oval_dim_button);
                    myinterestarray[3] = "15";

                }
                break;
            // Submit. With no network nothing happens and no message is shown. With a network, the
            // parameters are built from the slots as they stand.
            case R.id.continue_reg_for_complete:
                Config config = Config.getInstance();
                if (config.isNetworkAvailable()) {
                    // constructHobbiesURL closes the screen itself (close_hobbies).
                    constructHobbiesURL();
                }
                break;
            case R.id.film_Song:
                // Music cases write mymusicarray. western_music's "18" equals photography's hobby
                // code, but it sits in a different array and is joined under a different key.
                if ((mymusicarray[0] != null) && (mymusicarray[0].equals("4"))) {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_songs);
                    mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle),
                            PorterDuff.Mode.MULTIPLY);
                    film_Song.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle, film_Song);
                    film_Song.setBackgroundResource(R.drawable.oval_bright_button);
                    mymusicarray[0] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_songs);
                    mDrawable.clearColorFilter();
                    film_Song.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(
                                    getApplicationContext(), R.drawable.img_songs), null, null,
                            null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, film_Song);
                    film_Song.setBackgroundResource(R.drawable.oval_dim_button);
                    mymusicarray[0] = "4";

                }
                break;
            case R.id.ind_classical:
                if ((mymusicarray[1] != null) && (mymusicarray[1].equals("9"))) {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.img_indian_music_);
                    mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle),
                            PorterDuff.Mode.MULTIPLY);
                    ind_classical.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this,
                            R.color.mat_font_subtitle, ind_classical);
                    ind_classical.setBackgroundResource(R.drawable.oval_bright_button);
                    mymusicarray[1] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.img_indian_music_);
                    mDrawable.clearColorFilter();
                    ind_classical.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(
                                    getApplicationContext(), R.drawable.img_indian_music_), null,
                            null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, ind_classical);
                    ind_classical.setBackgroundResource(R.drawable.oval_dim_button);
                    mymusicarray[1] = "9";

                }
                break;
            case R.id.western_music:
                if ((mymusicarray[2] != null) && (mymusicarray[2].equals("18"))) {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.img_western_music);
                    mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle),
                            PorterDuff.Mode.MULTIPLY);
                    western_music.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null,
                            null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle, western_music);
                    western_music.setBackgroundResource(R.drawable.oval_bright_button);
                    mymusicarray[2] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.img_western_music);
                    mDrawable.clearColorFilter();
                    western_music.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(
                                    getApplicationContext(), R.drawable.img_western_music), null,
                            null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, western_music);
                    western_music.setBackgroundResource(R.drawable.oval_dim_button);
                    mymusicarray[2] = "18";

                }
                break;
            case R.id.cricket:
                // Sports cases write mysportsarray. Their slot order matches the order of the
                // sports tiles in markStored's tile list.
                if ((mysportsarray[0] != null) && (mysportsarray[0].equals("7"))) {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_cricket);
                    mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle),
                            PorterDuff.Mode.MULTIPLY);
                    cricket.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle, cricket);
                    cricket.setBackgroundResource(R.drawable.oval_bright_button);
                    mysportsarray[0] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_cricket);
                    mDrawable.clearColorFilter();
                    cricket.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(
                                    getApplicationContext(), R.drawable.img_cricket), null, null,
                            null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, cricket);
                    cricket.setBackgroundResource(R.drawable.oval_dim_button);
                    mysportsarray[0] = "7";

                }
                break;
            case R.id.carrom:
                if ((mysportsarray[1] != null) && (mysportsarray[1].equals("10"))) {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_carrom);
                    mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle),
                            PorterDuff.Mode.MULTIPLY);
                    carrom.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle, carrom);
                    carrom.setBackgroundResource(R.drawable.oval_bright_button);
                    mysportsarray[1] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_carrom);
                    mDrawable.clearColorFilter();
                    carrom.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.img_carrom), null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, carrom);
                    carrom.setBackgroundResource(R.drawable.oval_dim_button);
                    mysportsarray[1] = "10";

                }
                break;
            case R.id.jogging:
                if ((mysportsarray[2] != null) && (mysportsarray[2].equals("15"))) {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_jogging);
                    mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle),
                            PorterDuff.Mode.MULTIPLY);
                    jogging.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle, jogging);
                    jogging.setBackgroundResource(R.drawable.oval_bright_button);
                    mysportsarray[2] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_jogging);
                    mDrawable.clearColorFilter();
                    jogging.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.img_jogging), null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, jogging);
                    jogging.setBackgroundResource(R.drawable.oval_dim_button);
                    mysportsarray[2] = "15";

                }
                break;
            case R.id.badmiton:
                if ((mysportsarray[3] != null) && (mysportsarray[3].equals("4"))) {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_badminton);

                    mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle),
                            PorterDuff.Mode.MULTIPLY);
                    badmiton.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle,
                            badmiton);
                    badmiton.setBackgroundResource(R.drawable.oval_bright_button);
                    mysportsarray[3] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.img_badminton);
                    mDrawable.clearColorFilter();
                    badmiton.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.img_badminton), null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, badmiton);
                    badmiton.setBackgroundResource(R.drawable.oval_dim_button);
                    mysportsarray[3] = "4";

                }
                break;
            case R.id.swimming:
                if ((mysportsarray[4] != null) && (mysportsarray[4].equals("19"))) {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_swimming);

                    mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle),
                            PorterDuff.Mode.MULTIPLY);
                    swimming.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle, swimming);
                    swimming.setBackgroundResource(R.drawable.oval_bright_button);
                    mysportsarray[4] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.img_swimming);
                    mDrawable.clearColorFilter();
                    swimming.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.img_swimming), null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, swimming);
                    swimming.setBackgroundResource(R.drawable.oval_dim_button);
                    mysportsarray[4] = "19";

                }
                break;
            case R.id.tennis:
                if ((mysportsarray[5] != null) && (mysportsarray[5].equals("21"))) {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_tennis);

                    mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle),
                            PorterDuff.Mode.MULTIPLY);
                    tennis.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle, tennis);
                    tennis.setBackgroundResource(R.drawable.oval_bright_button);
                    mysportsarray[5] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.img_tennis);
                    mDrawable.clearColorFilter();
                    tennis.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.img_tennis), null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, tennis);
                    tennis.setBackgroundResource(R.drawable.oval_dim_button);
                    mysportsarray[5] = "21";

                }
                break;
            case R.id.football:
                if ((mysportsarray[6] != null) && (mysportsarray[6].equals("12"))) {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_foodball);
                    mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle),
                            PorterDuff.Mode.MULTIPLY);
                    football.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle, football);
                    football.setBackgroundResource(R.drawable.oval_bright_button);
                    mysportsarray[6] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.img_foodball);
                    mDrawable.clearColorFilter();
                    football.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.img_foodball), null, null, null);
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, football);
                    football.setBackgroundResource(R.drawable.oval_dim_button);
                    mysportsarray[6] = "12";

                }
                break;
            case R.id.english_lang:
                // Language cases toggle only text colour and background, because there is no icon
                // to tint. Their slots follow the same ""/code rule, so the join and markStored
                // treat them like the others.
                if ((mylanguagearray[0] != null) && (mylanguagearray[0].equals("3"))) {
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle,
                            english_lang);
                    english_lang.setBackgroundResource(R.drawable.oval_bright_button);
                    mylanguagearray[0] = "";
                } else {
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, english_lang);
                    english_lang.setBackgroundResource(R.drawable.oval_dim_button);
                    mylanguagearray[0] = "3";

                }
                break;
            case R.id.hindi_lang:
                if ((mylanguagearray[1] != null) && (mylanguagearray[1].equals("5"))) {
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle,
                            hindi_lang);
                    hindi_lang.setBackgroundResource(R.drawable.oval_bright_button);
                    mylanguagearray[1] = "";
                } else {
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, hindi_lang);
                    hindi_lang.setBackgroundResource(R.drawable.oval_dim_button);
                    mylanguagearray[1] = "5";

                }
                break;
            case R.id.tamil_lang:
                if ((mylanguagearray[2] != null) && (mylanguagearray[2].equals("16"))) {
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle,
                            tamil_lang);
                    tamil_lang.setBackgroundResource(R.drawable.oval_bright_button);
                    mylanguagearray[2] = "";
                } else {
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, tamil_lang);
                    tamil_lang.setBackgroundResource(R.drawable.oval_dim_button);
                    mylanguagearray[2] = "16";

                }
                break;
            case R.id.malayalam_lang:
                if ((mylanguagearray[3] != null) && (mylanguagearray[3].equals("10"))) {
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle,
                            malayalam_lang);
                    malayalam_lang.setBackgroundResource(R.drawable.oval_bright_button);
                    mylanguagearray[3] = "";
                } else {
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, malayalam_lang);
                    malayalam_lang.setBackgroundResource(R.drawable.oval_dim_button);
                    mylanguagearray[3] = "10";

                }
                break;
            case R.id.telugu_lang:
                if ((mylanguagearray[4] != null) && (mylanguagearray[4].equals("17"))) {
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle,
                            telugu_lang);
                    telugu_lang.setBackgroundResource(R.drawable.oval_bright_button);
                    mylanguagearray[4] = "";
                } else {
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, telugu_lang);
                    telugu_lang.setBackgroundResource(R.drawable.oval_dim_button);
                    mylanguagearray[4] = "17";

                }
                break;
            case R.id.kannada_lang:
                if ((mylanguagearray[5] != null) && (mylanguagearray[5].equals("6"))) {
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle,
                            kannada_lang);
                    kannada_lang.setBackgroundResource(R.drawable.oval_bright_button);
                    mylanguagearray[5] = "";
                } else {
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, kannada_lang);
                    kannada_lang.setBackgroundResource(R.drawable.oval_dim_button);
                    mylanguagearray[5] = "6";

                }
                break;
            case R.id.gujarati_lang:
                if ((mylanguagearray[6] != null) && (mylanguagearray[6].equals("4"))) {
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle,
                            gujarati_lang);
                    gujarati_lang.setBackgroundResource(R.drawable.oval_bright_button);
                    mylanguagearray[6] = "";
                } else {
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, gujarati_lang);
                    gujarati_lang.setBackgroundResource(R.drawable.oval_dim_button);
                    mylanguagearray[6] = "4";

                }
                break;
            case R.id.marati_lang:
                if ((mylanguagearray[7] != null) && (mylanguagearray[7].equals("11"))) {
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle,
                            marati_lang);
                    marati_lang.setBackgroundResource(R.drawable.oval_bright_button);
                    mylanguagearray[7] = "";
                } else {
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, marati_lang);
                    marati_lang.setBackgroundResource(R.drawable.oval_dim_button);
                    mylanguagearray[7] = "11";

                }
                break;
            case R.id.urudu_lang:
                if ((mylanguagearray[8] != null) && (mylanguagearray[8].equals("19"))) {
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.mat_font_subtitle,
                            urudu_lang);
                    urudu_lang.setBackgroundResource(R.drawable.oval_bright_button);
                    mylanguagearray[8] = "";
                } else {
                    SharedHelpers.setTextColorRes(HobbiesIntrest.this, R.color.white, urudu_lang);
                    urudu_lang.setBackgroundResource(R.drawable.oval_dim_button);
                    mylanguagearray[8] = "19";

                }
                break;
            // Retry. The layout is hidden and its click listener removed, so further taps cannot
            // queue extra fetches until a new failure shows it again. Without a network the layout
            // stays visible and nothing is sent.
            case R.id.try_again_layout:
                Config configService = Config.getInstance();
                if (configService.isNetworkAvailable()) {
                    edit_try_again_layout.setVisibility(View.GONE);
                    edit_try_again_layout.setOnClickListener(null);
                    fetchStored();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Sets up the form and schedules the saved-profile fetch. A non-empty web apps base URL first
     * starts WebAppsActivity and calls finish. finish does not return, so the rest of onCreate
     * still runs and the fetch is still scheduled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // For a base URL "X", the web view URL is "X/17/" followed by the encoded JSON
            // {"InApp":1} and a closing "/". A JSONException can only come from the put call, and
            // it skips the redirect.
            String dataUrl = AppState.getInstance().getWebAppsBaseUrl();
            if(!dataUrl.equals("")) {
                JSONObject jObjSuccessStory = new JSONObject();
                jObjSuccessStory.put("InApp", 1);
                Intent upgradeIntent = new Intent(getApplicationContext(), WebAppsActivity.class);
                String webViewUrl = dataUrl + "/17/" + Config.getInstance().bmUrlEncode(jObjSuccessStory.toString()) + "/";
                upgradeIntent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL,webViewUrl);
                upgradeIntent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW,Constants.KEY_WEBAPPS_PAGE_MAILBOX);
                startActivity(upgradeIntent);
                finish();
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

        // The layout must be set before any findViewById below.
        setContentView(R.layout.complete_interests);
        // Custom dimensions 3 and 4 receive AppState's dimensionValue and the app name.
        AnalyticsManager.setCustomDimension(3,AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4,getString(R.string.app_name));
        setToolbarTitle("HOBBIES & INTERESTS");
        // When registration_flag or frommobverifyskip is 1, the up arrow is hidden. SKIP and back
        // still reach close_hobbies.
        if ((AppState.getInstance().registration_flag == 1) || (AppState.getInstance().frommobverifyskip == 1)) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        // getIdentifier returns 0 when the platform has no "up" id, and findViewById may return
        // null. The icon is replaced only when both lookups succeed.
        int titleId = Resources.getSystem().getIdentifier("up", "id",
                "android");
        if (titleId > 0) {
            ImageView titleIcon = (ImageView) findViewById(titleId);
            if (titleIcon != null) {
                titleIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this,
                        R.drawable.left));
            }
        }
        // The no-argument Handler binds to the current thread's looper, here the main thread, so
        // posted Runnables run on the UI thread.
        handler = new Handler();
        activity = this;
        // Created here, before any tile or submit listener is set, since constructHobbiesURL
        // writes into it.
        nameValuePairs = new androidx.collection.a<>(2);
        edit_try_again_layout = (LinearLayout) findViewById(R.id.try_again_layout);
        Button continue_reg_for_complete = (Button) findViewById(R.id.continue_reg_for_complete);
        // The submit button is bound only locally; its clicks reach onClick as
        // continue_reg_for_complete.
        continue_reg_for_complete.setOnClickListener(this);
        cooking = (TextView) findViewById(R.id.cooking);
        nature = (TextView) findViewById(R.id.nature);
        photography = (TextView) findViewById(R.id.photography);
        dancing = (TextView) findViewById(R.id.dancing);
        painting = (TextView) findViewById(R.id.painting);
        pets = (TextView) findViewById(R.id.pets);
        music_inst = (TextView) findViewById(R.id.music_inst);
        puzzle = (TextView) findViewById(R.id.puzzle);
        gardening = (TextView) findViewById(R.id.gardening);
        movies = (TextView) findViewById(R.id.movies);
        listen_music = (TextView) findViewById(R.id.listen_music);
        internet_surf = (TextView) findViewById(R.id.internet_surf);
        traveling = (TextView) findViewById(R.id.traveling);
        // Each tile reports to onClick. The selection arrays change only through these clicks and
        // the clicks markStored replays.
        cooking.setOnClickListener(this);
        nature.setOnClickListener(this);
        photography.setOnClickListener(this);
        dancing.setOnClickListener(this);
        painting.setOnClickListener(this);
        pets.setOnClickListener(this);
        music_inst.setOnClickListener(this);
        puzzle.setOnClickListener(this);
        gardening.setOnClickListener(this);
        movies.setOnClickListener(this);
        listen_music.setOnClickListener(this);
        internet_surf.setOnClickListener(this);
        traveling.setOnClickListener(this);

        film_Song = (TextView) findViewById(R.id.film_Song);
        ind_classical = (TextView) findViewById(R.id.ind_classical);
        western_music = (TextView) findViewById(R.id.western_music);
        film_Song.setOnClickListener(this);
        ind_classical.setOnClickListener(this);
        western_music.setOnClickListener(this);

        cricket = (TextView) findViewById(R.id.cricket);
        carrom = (TextView) findViewById(R.id.carrom);
        jogging = (TextView) findViewById(R.id.jogging);
        badmiton = (TextView) findViewById(R.id.badmiton);
        swimming = (TextView) findViewById(R.id.swimming);
        tennis = (TextView) findViewById(R.id.tennis);
        football = (TextView) findViewById(R.id.football);
        cricket.setOnClickListener(this);
        carrom.setOnClickListener(this);
        jogging.setOnClickListener(this);
        badmiton.setOnClickListener(this);
        swimming.setOnClickListener(this);
        tennis.setOnClickListener(this);
        football.setOnClickListener(this);

        english_lang = (TextView) findViewById(R.id.english_lang);
        hindi_lang = (TextView) findViewById(R.id.hindi_lang);
        tamil_lang = (TextView) findViewById(R.id.tamil_lang);
        malayalam_lang = (TextView) findViewById(R.id.malayalam_lang);
        telugu_lang = (TextView) findViewById(R.id.telugu_lang);
        kannada_lang = (TextView) findViewById(R.id.kannada_lang);
        gujarati_lang = (TextView) findViewById(R.id.gujarati_lang);
        marati_lang = (TextView) findViewById(R.id.marati_lang);
        urudu_lang = (TextView) findViewById(R.id.urudu_lang);
        english_lang.setOnClickListener(this);
        hindi_lang.setOnClickListener(this);
        tamil_lang.setOnClickListener(this);
        malayalam_lang.setOnClickListener(this);
        telugu_lang.setOnClickListener(this);
        kannada_lang.setOnClickListener(this);
        gujarati_lang.setOnClickListener(this);
        marati_lang.setOnClickListener(this);
        urudu_lang.setOnClickListener(this);
        LinearLayout progressBar = (LinearLayout) findViewById(R.id.ProgressBar);
        progressBar.setOnClickListener(null);
        sport_other = (EditText) findViewById(R.id.sport_other);
        music_other = (EditText) findViewById(R.id.music_other);
        hobby_other = (EditText) findViewById(R.id.hobby_other);
        // init needs every icon tile field bound, so it runs after all the findViewById calls.
        init();
        // The saved-profile fetch starts 600 ms after onCreate, on the main thread. If tiles were
        // tapped before the reply arrives, markStored starts from those slots rather than from
        // empty ones.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchStored();
            }
        }, 600);
    }

    /** Asks for the stored choices (reply 1029), as the other edit forms fetch theirs. */
    private void fetchStored() {
        // Built the same way as the update path id in constructHobbiesURL, so a change to one
        // belongs in the other.
        StringBuilder builder = new StringBuilder();
        BinaryImageJsonAdapter.appendPrefix(builder, "~");
        // ApiParamBuilder builds the query map from the action "editpproffetch" and the form
        // number "8", the same number the update sends as EDITFORM.
        Call<String> call = RetroApiCall.appfetchprofile_text(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiParamBuilder().buildParams("editpproffetch", new String[]{"8", "editpproffetch"})));
        // If this request fails, the retry layout is shown. A null response only reports a network
        // problem.
        ApiClient.getInstance().enqueueCall(call, mListener, 1029);
    }

    /** Marks the stored choices: each tile is tapped, and tapped back unless its code is among the stored ones of its kind. */
    private void markStored(HobbiesResponse2.HobbiesDetails stored) {
        // slots and codes must stay aligned row by row: hobbies, interests, music, sports,
        // languages.
        String[][] slots = {myhobbyarray, myinterestarray, mymusicarray, mysportsarray, mylanguagearray};
        String[] codes = {stored.HOBBIESSELECTED, stored.INTERESTSSELECTED, stored.MUSICSELECTED, stored.SPORTSSELECTED, stored.LANGUAGESSELECTED};
        // Every tile, language tiles included, is replayed once in this order.
        TextView[] tiles = {cooking, nature, photography, dancing, painting, pets, music_inst, puzzle, gardening, movies,
                listen_music, internet_surf, traveling, film_Song, ind_classical, western_music, cricket, carrom, jogging,
                badmiton, swimming, tennis, football, english_lang, hindi_lang, tamil_lang, malayalam_lang, telugu_lang,
                kannada_lang, gujarati_lang, marati_lang, urudu_lang};
        for (TextView tile : tiles) {
            // Snapshot of all five arrays before the tap, so the tap's effect can be found without
            // knowing which array the tile belongs to.
            String[][] before = new String[slots.length][];
            for (int k = 0; k < slots.length; k++) before[k] = slots[k].clone();
            // Passing the tile itself works because onClick dispatches on view.getId() only.
            onClick(tile);
            for (int k = 0; k < slots.length; k++) {
                for (int i = 0; i < slots[k].length; i++) {
                    // Both the new slot value and the stored list are wrapped in "~", so only
                    // whole codes match. With HOBBIESSELECTED "6~13", cooking's "6" is found in
                    // "~6~13~" and stays. Photography's "18" is not found, so the second tap
                    // clears it to "". A stored null becomes "~null~" and matches no code. A tile
                    // already selected before the call is first cleared to "". That value matches
                    // only if the list holds an empty entry, so otherwise the tile is tapped back
                    // to selected.
                    if (slots[k][i] != null && !slots[k][i].equals(before[k][i])
                            && !("~" + codes[k] + "~").contains("~" + slots[k][i] + "~")) onClick(tile);
                }
            }
        }
    }

    /**
     * Initialize the contents of the Activity's standard options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The signup menu's item is reused and retitled "SKIP". onOptionsItemSelected treats it
        // like home.
        getMenuInflater().inflate(R.menu.signup, menu);
        menu.findItem(R.id.signup_me).setTitle("SKIP");
        return true;
    }

    /**
     * This hook is called whenever an item in your options menu is selected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and SKIP both leave through close_hobbies without sending anything, so taps not yet
        // submitted are dropped. super is still called afterwards for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
            case R.id.signup_me:
                close_hobbies();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Failure handler for both requests, chosen by request code; other codes are ignored.
     */
    @Override
    public void onReceiveError(int requestCode, String errorMsg) {
        switch (requestCode) {
            case 1029: {
                // Loading the form details
                edit_try_again_layout.setVisibility(View.VISIBLE);
                // The listener is set here so that a tap on the layout reaches the
                // try_again_layout case in onClick.
                edit_try_again_layout.setOnClickListener(this);
            }
            break;
            // By this point close_hobbies has already run, so EditSuccessPopup is started from a
            // finishing activity with the edit_try_later text.
            case 1129:
                // Editing Hobbies and Interests
                Intent editResultIntent = new Intent(activity,
                        EditSuccessPopup.class);
                editResultIntent.putExtra("editcontent",
                        getString(R.string.edit_try_later));
                activity.startActivity(editResultIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Reply handler for both requests. Any exception while handling a reply is caught below and
     * turned into the same reaction as onReceiveError for its code, then logged through exe_track.
     */
    @Override
    public void onReceiveResult(int requestCode, Response response, String urlString) {
        try {
            if (response != null) {
                switch (requestCode) {
                    case 1129: {        // Editing Hobbies and Interests
                        // SUCCESSCONTENT is shown as given. If parsing fails, control falls to the
                        // catch, which opens the try-later popup instead.
                        EditProfileResponse specialpref = (EditProfileResponse) ApiClient.getInstance().parseResponse(response, EditProfileResponse.class);
                        Toast.makeText(getApplicationContext(), specialpref.SUCCESSCONTENT, Toast.LENGTH_LONG).show();
                    }
                    break;
                    case 1029: {        // Loading the form details
                        try {
                            // The same response is parsed four times, once per response type, and
                            // each type is then read through its own section field.
                            HobbiesResponse2 hobbiesData = (HobbiesResponse2) ApiClient.getInstance().parseResponse(response, HobbiesResponse2.class);

                            // education
                            ApiClient.getInstance();
                            EducationInfoResponse education=(EducationInfoResponse) ApiClient.parseResponse(response, EducationInfoResponse.class);

                            // religion
                            ApiClient.getInstance();
                            ReligionInfoResponse religion=(ReligionInfoResponse) ApiClient.parseResponse(response, ReligionInfoResponse.class);

                            // family
                            ApiClient.getInstance();
                            FamilyProfileResponse family=(FamilyProfileResponse) ApiClient.parseResponse(response, FamilyProfileResponse.class);

                            // HOBBIESINFO is read without a null check, so a missing section
                            // throws and is passed on to the outer catch.
                            HobbiesResponse2.HobbiesDetails hobbiesDetails = hobbiesData.HOBBIESINFO;
                            // Saved texts are kept for constructHobbiesURL and shown in the fields
                            // after passing through Constants.fromAppHtml.
                            HOBBIESOTHER = hobbiesDetails.HOBBIESOTHERS;
                            MUSICOTHER = hobbiesDetails.MUSICOTHERS;
                            SPORTOTHER = hobbiesDetails.SPORTSOTHERS;
                            sport_other.setText(Constants.fromAppHtml(SPORTOTHER));
                            music_other.setText(Constants.fromAppHtml(MUSICOTHER));
                            hobby_other.setText(Constants.fromAppHtml(HOBBIESOTHER));
                            // Tiles are marked before the education, religion and family values
                            // are read. A failure in those reads still leaves the tiles marked
                            // while the retry layout appears.
                            markStored(hobbiesDetails);

                            // Copied into static Constants fields, where the values outlive this
                            // activity.
                            Constants.occupation_lifestyle=education.EDUCATIONINFO.OCCUPATIONSELECTED;

                            Constants.gothram_lifestyle = religion.RELIGIONINFO.GOTHRAID;

                            Constants.gothram_empty_lifestyle = religion.RELIGIONINFO.GOTHRA;

                            Constants.ANCESTRALSTATE_lifestyle = family.FAMILYINFO.ANCESTRALSTATE;
                            Constants.ANCESTRALORIGIN_lifestyle = family.FAMILYINFO.ANCESTRALORIGIN;
                        } catch (Exception e) {
                            throw e;
                        }
                    }
                    break;
                    default:
                        break;
                }
            } else {
                // Null response: only the network problem report, with no retry layout and no
                // popup.
                Config.getInstance().reportNetworkProblem();
            }
        } catch (Exception e) {
            // Same reactions as onReceiveError: the retry layout for the fetch and the try-later
            // popup for the update.
            switch (requestCode) {
                case 1029:
                    edit_try_again_layout.setVisibility(View.VISIBLE);
                    edit_try_again_layout.setOnClickListener(this);
                    break;
                case 1129:
                    Intent editResultIntent = new Intent(activity,
                            EditSuccessPopup.class);
                    editResultIntent.putExtra("editcontent",
                            getString(R.string.edit_try_later));
                    activity.startActivity(editResultIntent);
                    break;
                default:
                    break;
            }
            // Logged for every caught exception, whatever the request code.
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sent on every resume, not only the first.
        AnalyticsManager.sendScreenViewFA(this,"Post Registration Hobbies & Interest");

    }


}
