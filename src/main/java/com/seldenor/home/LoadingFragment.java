/*
 * Fills a placeholder page in a profile pager. When the arguments hold "viewprof", it sizes the
 * header and photo to the display, loads the member photo or a default avatar, and builds the name
 * line and an "age, height, location" line from a shared AppState list at the given position.
 * Without "viewprof" the header stays hidden. page_type 1270 reads unified_matriId_list, and any
 * other value reads Basiclist. The progress bar is hidden only when FRAGMENT_POSITION is 6.
 * onAttach must run before onViewCreated, because mContext supplies the display size and the
 * avatar drawables.
 */
package com.seldenor.home;

import Util.CommonHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.q1;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;

public class LoadingFragment extends Fragment {
    private final ExceptionTrack exe_track = ExceptionTrack.getInstance();

    private Context mContext;
    private RelativeLayout vp_header;
    private int page_type;
    private View view;
    private ImageView profimage;
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for setFullDetails and the avatar drawables. The fragment lifecycle sets it before
        // the view is created.
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.loading_fragment_lyt, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final RelativeLayout progressBar = (RelativeLayout) view.findViewById(R.id.ProgressBar);
        profimage = (ImageView) view.findViewById(R.id.profimage);

        vp_header = (RelativeLayout) view.findViewById(R.id.lyt);
        // Hidden by default. It becomes visible only in the "viewprof" branch below.
        vp_header.setVisibility(View.GONE);

        if (getArguments().getString("viewprof", null) != null) {
            // setFullDetails changes the layout params of vp_header and profimage, so this call
            // must stay after both findViewById lookups.
            setFullDetails();
            page_type = 0;
            int fragment_position = 0;
            if (getArguments() != null)
                page_type = getArguments().getInt("page_type");
            if (getArguments() != null)
                fragment_position = getArguments().getInt("position");

            vp_header.setVisibility(View.VISIBLE);
            String photourl = "";
            if (getArguments().getString("Member_Photo") != null) {
                photourl = getArguments().getString("Member_Photo");

            }

            // A non-empty URL is handed to Constants.loadGlideImage together with the ImageView,
            // and any bitmap it returns is also set directly. A null or empty URL falls to the
            // avatar branch, where q1.isMemberGender("M") picks between the two drawables.
            if (photourl != null && !photourl.isEmpty()) {
                Bitmap tempImage = Constants.loadGlideImage(getActivity().getApplicationContext(), photourl, profimage, -1, -1, 2);
                if (tempImage != null)
                    profimage.setImageBitmap(tempImage);
            } else if (photourl == null || photourl.equalsIgnoreCase("")) {
                // no photo: show the default avatar
                if (q1.isMemberGender("M")) {
                    profimage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.add_photo_f_75x75_avatar));


                } else {
                    profimage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.add_photo_m_75x75_avatar));

                }
            }
            String title = "";
            if (getArguments().getString("Member_Name") != null) {
                title = getArguments().getString("Member_Name");
            }
            TextView tv_prof_name = (TextView) view.findViewById(R.id.tv_prof_name_title);
            // Shows the Member_Name argument through fromAppHtml, or empty text when it is absent.
            // Both list branches below set the same text again.
            tv_prof_name.setText(Constants.fromAppHtml(title));

            TextView tv_prof_location = (TextView) view.findViewById(R.id.tv_prof_location);

            // Both parts start empty, so a missing age or height simply drops out of the combined
            // line.
            String Member_Height_one = "", Member_Age = "";

            // This branch needs PREV_NEXT and a non-null unified list. fragment_position is used
            // as a list index, so it must be within the list size.
            if (page_type == 1270 && getArguments().getString("PREV_NEXT") != null && AppState.getInstance().unified_matriId_list != null) {
                // The age is taken as given with " Yrs, " appended; for example, age 28 gives "28
                // Yrs, ".
                if (AppState.getInstance().unified_matriId_list.get(fragment_position).getPROFILE().getAGE() != null)
                    Member_Age = AppState.getInstance().unified_matriId_list.get(fragment_position).getPROFILE().getAGE() + " Yrs, ";
                if (AppState.getInstance().unified_matriId_list.get(fragment_position).getPROFILE().getHEIGHT() != null) {
                    Member_Height_one = AppState.getInstance().unified_matriId_list.get(fragment_position).getPROFILE().getHEIGHT();
                    // Keeps the text before '/', then turns ft and in into ' and ". For example,
                    // "5 Ft 6 In / 167 Cms" gives "5 ft 6 in ", then "5'6\"". A height without '/'
                    // is used whole.
                    Member_Height_one = (Member_Height_one.indexOf('/') >= 0 ? Member_Height_one.substring(0, Member_Height_one.indexOf('/')) : Member_Height_one).toLowerCase().replace("ft", "'").replace("in", "\"").replace(" ", "");
                    Member_Height_one = CommonHelper.concat2(Member_Height_one, ", ");// Add "," at the end of height
                }
                tv_prof_name.setText(Constants.fromAppHtml(title));
            }
            // This condition excludes the 1270 branch above, so at most one of the two fills the
            // age and height. It reads the public fields of Basiclist entries instead of PROFILE
            // getters.
            if (page_type != 1270 && getArguments().getString("PREV_NEXT") != null && AppState.getInstance().Basiclist != null) {
                if (AppState.getInstance().Basiclist.get(fragment_position).AGE != null) {
                    Member_Age = CommonHelper.appendAndGet(new StringBuilder(), AppState.getInstance().Basiclist.get(fragment_position).AGE, " Yrs, ");
                }
                if (AppState.getInstance().Basiclist.get(fragment_position).HEIGHT != null) {
                    Member_Height_one = AppState.getInstance().Basiclist.get(fragment_position).HEIGHT;
                    // This is the same height conversion as in the unified-list branch, so both
                    // lists must share one height format.
                    Member_Height_one = (Member_Height_one.indexOf('/') >= 0 ? Member_Height_one.substring(0, Member_Height_one.indexOf('/')) : Member_Height_one).toLowerCase().replace("ft", "'").replace("in", "\"").replace(" ", "");
                    Member_Height_one = CommonHelper.concat2(Member_Height_one, ", ");// Add "," at the end of height
                }
                tv_prof_name.setText(Constants.fromAppHtml(title));
            }


            // City, state and country are each added only when they are neither "" nor "-". City
            // and state end with ", " and country ends with ". ". For example, city "Pune", state
            // "-" and country "India" give "Pune, India. ".
            if (page_type == 1270 && getArguments().getString("PREV_NEXT") != null && AppState.getInstance().unified_matriId_list != null) {
                String Member_Location = "";
                if (AppState.getInstance().unified_matriId_list.get(fragment_position).getPROFILE().getCITY() != null) {
                    Member_Location = AppState.getInstance().unified_matriId_list.get(fragment_position).getPROFILE().getCITY();
                    Member_Location = (!Member_Location.equals("") && !Member_Location.equals("-") ? Member_Location + ", " : "");
                }
                if (AppState.getInstance().unified_matriId_list.get(fragment_position).getPROFILE().getSTATE() != null) {
                    Member_Location = Member_Location +  (!AppState.getInstance().unified_matriId_list.get(fragment_position).getPROFILE().getSTATE().equals("") && !AppState.getInstance().unified_matriId_list.get(fragment_position).getPROFILE().getSTATE().equals("-")
                            ? AppState.getInstance().unified_matriId_list.get(fragment_position).getPROFILE().getSTATE() + ", " : "");
                }
                if (AppState.getInstance().unified_matriId_list.get(fragment_position).getPROFILE().getCOUNTRY() != null) {
                    Member_Location =  Member_Location + (!AppState.getInstance().unified_matriId_list.get(fragment_position).getPROFILE().getCOUNTRY().equals("") && !AppState.getInstance().unified_matriId_list.get(fragment_position).getPROFILE().getCOUNTRY().equals("-")
                            ? AppState.getInstance().unified_matriId_list.get(fragment_position).getPROFILE().getCOUNTRY() + ". " : "");
                }
                tv_prof_location.setVisibility(View.VISIBLE);
                // The line is age, then height, then location. For example, "28 Yrs, " + the
                // height + "Pune, India. ".
                tv_prof_location.setText(Constants.fromAppHtml(Member_Age + Member_Height_one + Member_Location));

            }
            // This is the Basiclist version of the location build, with the same skip rules for ""
            // and "-".
            if (page_type != 1270 && getArguments().getString("PREV_NEXT") != null && AppState.getInstance().Basiclist != null) {
                String Member_Location = "";
                if (AppState.getInstance().Basiclist.get(fragment_position).CITY != null) {
                    Member_Location = AppState.getInstance().Basiclist.get(fragment_position).CITY;
                    Member_Location = (!Member_Location.equals("") && !Member_Location.equals("-") ? Member_Location + ", " : "");
                }
                if (AppState.getInstance().Basiclist.get(fragment_position).STATE != null) {
                    Member_Location = Member_Location +  (!AppState.getInstance().Basiclist.get(fragment_position).STATE.equals("") && !AppState.getInstance().Basiclist.get(fragment_position).STATE.equals("-")
                            ? AppState.getInstance().Basiclist.get(fragment_position).STATE + ", " : "");
                }
                if (AppState.getInstance().Basiclist.get(fragment_position).COUNTRY != null) {
                    Member_Location = Member_Location + (!AppState.getInstance().Basiclist.get(fragment_position).COUNTRY.equals("") && !AppState.getInstance().Basiclist.get(fragment_position).COUNTRY.equals("-") ?
                            AppState.getInstance().Basiclist.get(fragment_position).COUNTRY + ". " : "");
                }
                tv_prof_location.setVisibility(View.VISIBLE);
                tv_prof_location.setText(Constants.fromAppHtml(Member_Age + Member_Height_one + Member_Location));
            }

        }

        // A value of 6 hides the progress bar. Any other value, including 0 when the key is
        // missing, shows it.
        if (getArguments().getInt("FRAGMENT_POSITION", 0) == 6)
            progressBar.setVisibility(View.GONE);
        else {

            try {

                progressBar.setVisibility(View.VISIBLE);

            } catch (NullPointerException npe) {
                progressBar.setVisibility(View.VISIBLE);
                exe_track.TrackLog(npe);
            }
        }


    }

    private void setFullDetails() {
        // All sizes here are pixels from the current display metrics.
        final int displayHeight =  mContext.getResources().getDisplayMetrics().heightPixels;


        int vp_header_height, iv_ht;

        // The header height is the display height minus that height divided by 2.3 and rounded up.
        // For example, 2300 px gives 2300 / 2.3 = 1000, so the header is 1300 px, about 57% of the
        // screen.
        vp_header_height = (int) (displayHeight - Math.ceil(displayHeight / 2.3));
        iv_ht = displayHeight;

        RelativeLayout.LayoutParams vp_header_lp, iv_lp;

        vp_header_lp = (RelativeLayout.LayoutParams) vp_header.getLayoutParams();
        iv_lp = (RelativeLayout.LayoutParams) profimage.getLayoutParams();

        // The image is a square whose side is the full display height, so it is taller than the
        // header that contains it.
        iv_lp.height = iv_ht;
        iv_lp.width = iv_ht;

        vp_header_lp.height = vp_header_height;
        // The changed params only take effect once they are set back on the views.
        profimage.setLayoutParams(iv_lp);
        vp_header.setLayoutParams(vp_header_lp);
    }


}
