/*
 * Binds a list of discover sections into rows, each with a title, an icon chosen by the section's
 * LABEL and up to three member thumbnails with short names. onBindViewHolder first clears the
 * three slots and then fills them from the section's PROFILEDET list. Tapping a thumbnail opens
 * that member's profile through DiscoverViewprofile. Tapping the row's container opens
 * SearchActivity through DiscoverViewMore with the section code. Both listeners are inner classes,
 * so they use the adapter's activity to start screens.
 */
package com.seldenor.search;

import RetrofitBase.ThreadJsonAdapter;

import Util.CircleImageView;
import Util.CommonHelper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import parser.SearchParser;

public class DiscoverHomeAdapter extends RecyclerView.Adapter<DiscoverHomeAdapter.ViewHolder> {

    /**
     * The caller's list is kept as given, not copied, and getItemCount and onBindViewHolder read
     * it directly on every call.
     */
    private final ArrayList<SearchParser.DiscoverSection> mValues;
    /**
     * Supplies the application context for Glide and is the Activity that starts the profile and
     * search screens.
     */
    private final Activity activity;

    public DiscoverHomeAdapter(Activity activity, ArrayList<SearchParser.DiscoverSection> items) {
        mValues = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = ThreadJsonAdapter.inflateView(parent, R.layout.fragment_discover_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // TITLE is passed through Constants.fromAppHtml before display rather than set as raw
        // text.
        holder.discover_title.setText(Constants.fromAppHtml(mValues.get(position).TITLE));
        // LABEL codes map to icons: "0" city, "1" profession, "2" star, "3" education. Any other
        // value sets no icon, so a recycled holder keeps the icon of the section it showed before.
        if (mValues.get(position).LABEL.equals("0")) {
            holder.discover_logo.setImageResource(R.drawable.city);
        }
        if (mValues.get(position).LABEL.equals("1")) {
            holder.discover_logo.setImageResource(R.drawable.profession);
        }
        if (mValues.get(position).LABEL.equals("2")) {
            holder.discover_logo.setImageResource(R.drawable.star_dis);
        }
        if (mValues.get(position).LABEL.equals("3")) {
            holder.discover_logo.setImageResource(R.drawable.education);
        }

        // Only indexes 0, 1 and 2 are bound, one per fixed slot. Entries after the third are
        // looped over but not shown. Every slot is cleared first so a recycled holder keeps
        // nothing from the section it showed before.
        CircleImageView[] slots = {holder.discover_profile1, holder.discover_profile2, holder.discover_profile3};
        TextView[] slotNames = {holder.Name_1, holder.Name_2, holder.Name_3};
        for (int s = 0; s < slots.length; s++) {
            // Cancelling the view's pending Glide request stops a slow load from an earlier
            // binding from landing on this section's slot.
            Glide.with(activity.getApplicationContext()).clear(slots[s]);
            slots[s].setImageDrawable(null);
            slots[s].setOnClickListener(null);
            slotNames[s].setText("");
        }
        // With an empty PROFILEDET all three slots stay blank from the reset above, but the row
        // still gets its view-more listener at the end.
        if (mValues.get(position).PROFILEDET.size() > 0) {
            for (int i = 0; i < mValues.get(position).PROFILEDET.size(); i++) {

                // Index 0 fills slot 1. An empty THUMBNAME shows a fixed avatar straight away,
                // while a null or non-empty one goes to Glide with that avatar as the error image.
                if (i == 0) {
                    if (mValues.get(position).PROFILEDET.get(i).THUMBNAME != null &&
                            (mValues.get(position).PROFILEDET.get(i).THUMBNAME.equals(""))) {
                        // The result of this call decides which of the two avatar drawables is
                        // used, here and in each branch below.
                        if (android.support.v4.media.session.a.s("M")) {
                            holder.discover_profile1.setImageResource(R.drawable.add_photo_f_75x75_avatar);
                        } else {
                            holder.discover_profile1.setImageResource(R.drawable.add_photo_m_75x75_avatar);
                        }
                    } else {
                        int imageLoad;
                        if (android.support.v4.media.session.a.s("M")) {
                            imageLoad = R.drawable.add_photo_f_75x75_avatar;
                        } else {
                            imageLoad = R.drawable.add_photo_m_75x75_avatar;
                        }

                        // Loads with the avatar as error image and gray as placeholder, and turns
                        // GIF animation off so animated thumbnails stay still.
                        Glide.with(activity.getApplicationContext()).load(mValues.get(position).PROFILEDET.get(i).THUMBNAME).apply(new RequestOptions().error(imageLoad).placeholder(R.color.bm_gray).set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)).into(holder.discover_profile1);

                    }

                    // Names longer than 7 characters go through appendSubstring with bounds 0 and
                    // 7 and a ".." suffix. For example, an 8-character name takes this branch,
                    // while a 7-character name is shown whole.
                    if (mValues.get(position).PROFILEDET.get(i).NAME.length() > 7) {
                        holder.Name_1.setText(ThreadJsonAdapter.appendSubstring(mValues.get(position).PROFILEDET.get(i).NAME, 0, 7, new StringBuilder(), "..") );
                    } else {
                        holder.Name_1.setText(mValues.get(position).PROFILEDET.get(i).NAME);
                    }

                    // The listener holds this member's MATRIID, so a tap opens the profile shown
                    // in this slot even after other rows are bound.
                    holder.discover_profile1.setOnClickListener(new DiscoverViewprofile(mValues.get(position).PROFILEDET.get(i).MATRIID));

                }
                // Slot 2 follows slot 1's steps but loads through Constants.loadGlideImage with
                // the avatar, the gray placeholder and a final argument of 1.
                if (i == 1) {
                    if (mValues.get(position).PROFILEDET.get(i).THUMBNAME != null &&
                            (mValues.get(position).PROFILEDET.get(i).THUMBNAME.equals(""))) {
                        if (android.support.v4.media.session.a.s("M")) {
                            holder.discover_profile2.setImageResource(R.drawable.add_photo_f_75x75_avatar);
                        } else {
                            holder.discover_profile2.setImageResource(R.drawable.add_photo_m_75x75_avatar);
                        }
                    } else {
                        int imageLoad;
                        if (android.support.v4.media.session.a.s("M")) {
                            imageLoad = R.drawable.add_photo_f_75x75_avatar;
                        } else {
                            imageLoad = R.drawable.add_photo_m_75x75_avatar;
                        }
                        Constants.loadGlideImage(activity.getApplicationContext(),
                                mValues.get(position).PROFILEDET.get(i).THUMBNAME, holder.discover_profile2, imageLoad, R.color.bm_gray, 1);

                    }
                    if (mValues.get(position).PROFILEDET.get(i).NAME.length() > 7) {
                        holder.Name_2.setText(ThreadJsonAdapter.appendSubstring(mValues.get(position).PROFILEDET.get(i).NAME, 0, 7, new StringBuilder(), ".."));
                    } else {
                        holder.Name_2.setText(mValues.get(position).PROFILEDET.get(i).NAME);
                    }

                    holder.discover_profile2.setOnClickListener(new DiscoverViewprofile(mValues.get(position).PROFILEDET.get(i).MATRIID));

                }
                // Slot 3 follows the same steps as slot 2, using the third views.
                if (i == 2) {
                    if (mValues.get(position).PROFILEDET.get(i).THUMBNAME != null &&
                            (mValues.get(position).PROFILEDET.get(i).THUMBNAME.equals(""))) {
                        if (android.support.v4.media.session.a.s("M")) {
                            holder.discover_profile3.setImageResource(R.drawable.add_photo_f_75x75_avatar);
                        } else {
                            holder.discover_profile3.setImageResource(R.drawable.add_photo_m_75x75_avatar);
                        }
                    } else {
                        int imageLoad;
                        if (android.support.v4.media.session.a.s("M")) {
                            imageLoad = R.drawable.add_photo_f_75x75_avatar;
                        } else {
                            imageLoad = R.drawable.add_photo_m_75x75_avatar;
                        }
                        Constants.loadGlideImage(activity.getApplicationContext(),
                                mValues.get(position).PROFILEDET.get(i).THUMBNAME, holder.discover_profile3, imageLoad, R.color.bm_gray, 1);

                    }
                    if (mValues.get(position).PROFILEDET.get(i).NAME.length() > 7) {
                        holder.Name_3.setText(ThreadJsonAdapter.appendSubstring(mValues.get(position).PROFILEDET.get(i).NAME, 0, 7, new StringBuilder(), ".."));
                    } else {
                        holder.Name_3.setText(mValues.get(position).PROFILEDET.get(i).NAME);
                    }

                    holder.discover_profile3.setOnClickListener(new DiscoverViewprofile(mValues.get(position).PROFILEDET.get(i).MATRIID));

                }



            }
        }



        // LABEL must parse as an int, or parseInt throws. Its value becomes the section code sent
        // to SearchActivity, the same codes DiscoverPromotionAdapter sends.
        holder.profile_container.setOnClickListener(new DiscoverViewMore(Integer.parseInt(mValues.get(position).LABEL)));

    }

    /**
     * Looks up the row's views once when the holder is created, so binding needs no findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final CircleImageView discover_profile1;
        final CircleImageView discover_profile2;
        final CircleImageView discover_profile3;
        final TextView discover_title;
        final TextView Name_1;
        final TextView Name_2;
        final TextView Name_3;
        final LinearLayout profile_container;
        final ImageView discover_logo;

        public ViewHolder(View view) {
            super(view);
            discover_profile1 = view.findViewById(R.id.discover_profile1);
            discover_profile2 = view.findViewById(R.id.discover_profile2);
            discover_profile3 = view.findViewById(R.id.discover_profile3);
            Name_1 = view.findViewById(R.id.Name_1);
            Name_2 = view.findViewById(R.id.Name_2);
            Name_3 = view.findViewById(R.id.Name_3);
            discover_title = view.findViewById(R.id.discover_title);
            profile_container = view.findViewById(R.id.profile_container);
            discover_logo = view.findViewById(R.id.discover_logo);

        }

        @NonNull
        @Override
        public String toString() {
            return CommonHelper.appendAndGet(new StringBuilder(), super.toString(), "");
        }
    }

    /**
     * Click listener for one thumbnail, holding the member id captured at bind time.
     */
    public class DiscoverViewprofile implements View.OnClickListener {
        final String MatriId;

        public DiscoverViewprofile(String MatriIds) {
            MatriId = MatriIds;
        }

        @Override
        public void onClick(View view) {

            ViewProfileIntentData vpObject = ViewProfileIntentData.ViewProfileIntentOf();
            // A null id leaves vpObject.MatriId as ViewProfileIntentOf created it; otherwise the
            // id is upper-cased first.
            if (MatriId != null) {
                vpObject.MatriId = MatriId.toUpperCase();
            }
            vpObject.inbox_photoviewer = "inbox_photoviewer";
            vpObject.FromPage = "FROMDISCOVER";
            // All fields are set before this call, which receives the filled object along with
            // false and 2.
            Constants.callViewProfile(activity, vpObject, false, 2);
        }
    }

    /**
     * position holds the section code parsed from LABEL, not the adapter position of the row.
     */
    public class DiscoverViewMore implements View.OnClickListener {
        final int position;

        public DiscoverViewMore(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Passes the member search URL from AppState, the section code and the discover flag
            // to SearchActivity.
            Intent intent = new Intent(activity, com.seldenor.view.search.SearchActivity.class);
            intent.putExtra("SEARCH_RESULT_URL", AppState.getInstance().Member_PP_Url);
            intent.putExtra("FROM_SEC_DISCOVER", position);
            intent.putExtra("FROM_DISCOVER", true);
            activity.startActivity(intent);
            // overridePendingTransition must follow startActivity to apply the custom window
            // animations to this transition.
            activity.overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
        }

    }

}
