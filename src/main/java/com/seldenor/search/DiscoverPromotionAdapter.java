/*
 * Shows a fixed horizontal list of discover shortcuts: location, profession, education and, when a
 * star search URL is stored, star. Each shortcut opens SearchActivity on its section. getItemCount
 * reads a stored preference to decide between three and four items. onBindViewHolder fills each
 * position from a switch, and OnclickAction sends an analytics event before starting the search
 * with the section code.
 */
package com.seldenor.search;

import RetrofitBase.ThreadJsonAdapter;

import android.content.Context;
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
import com.seldenor.common.AnalyticsManager;

import storage.PreferenceStore;

public class DiscoverPromotionAdapter extends RecyclerView.Adapter<DiscoverPromotionAdapter.ViewHolderHorizontalItem> {

    /**
     * Provides drawables and strings and starts SearchActivity. It may be any Context, which is
     * why the new-task flag is set below.
     */
    private final Context mcontext;

    public DiscoverPromotionAdapter(Context ctx) {
        mcontext=ctx;
    }

    @Override
    public int getItemCount() {
        PreferenceStore.getInstance();
        // The star item is shown only when a star search URL has been stored
        String starData = (String) PreferenceStore.getData("", "Discover_PP_Star_Url");
        // An empty string or "0" gives 3 items, so the star item at position 3 is never bound. A
        // stored URL gives 4 items. The preference is read again on every call.
        if (starData.isEmpty() || starData.equalsIgnoreCase("0"))
            return 3;
        else
            return 4;
    }

    @NonNull
    @Override
    public DiscoverPromotionAdapter.ViewHolderHorizontalItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ThreadJsonAdapter.inflateView(parent, R.layout.discover_single_item, parent, false);
        return new ViewHolderHorizontalItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DiscoverPromotionAdapter.ViewHolderHorizontalItem holder, int position) {
        // Positions differ from section codes. Position 2 (education) sends code 3 and position 3
        // (star) sends code 2, matching the LABEL codes DiscoverHomeAdapter uses for its icons. No
        // other position occurs, because getItemCount returns at most 4.
        switch (position) {
            case 0:
                holder.discovericon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(mcontext, R.drawable.location_promo));
                holder.discovertitle.setText(mcontext.getResources().getString(R.string.discover_location));
                holder.discover_recycler_item.setOnClickListener(new OnclickAction(0,"-Location-Click"));
                break;
            case 1:
                holder.discovericon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(mcontext, R.drawable.profession_promo));
                holder.discovertitle.setText(mcontext.getResources().getString(R.string.discover_profession));
                holder.discover_recycler_item.setOnClickListener(new OnclickAction(1,"-Profession-Click"));
                break;
            case 2:
                holder.discovericon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(mcontext, R.drawable.education_promo));
                holder.discovertitle.setText(mcontext.getResources().getString(R.string.discover_education));
                holder.discover_recycler_item.setOnClickListener(new OnclickAction(3,"-Education-Click"));
                break;
            case 3:
                holder.discovericon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(mcontext, R.drawable.star_promo));
                holder.discovertitle.setText(mcontext.getResources().getString(R.string.discover_star_));
                holder.discover_recycler_item.setOnClickListener(new OnclickAction(2,"-Star-Click"));
                break;
        }
    }

    public class ViewHolderHorizontalItem extends RecyclerView.ViewHolder {
        LinearLayout discover_recycler_item;
        TextView discovertitle;
        ImageView discovericon;

        public ViewHolderHorizontalItem(View itemView) {
            super(itemView);
            discover_recycler_item = itemView.findViewById(R.id.discover_recycler_item);
            discovertitle = itemView.findViewById(R.id.discover_text);
            discovericon = itemView.findViewById(R.id.discover_img);
        }
    }

    /**
     * mpos is the section code, and eventName is appended to "Matches-List" for analytics, giving
     * for example "Matches-List-Location-Click".
     */
    public class OnclickAction implements View.OnClickListener{
        int mpos;
        String eventName;
        public OnclickAction(int mpos,String eventName) {
            this.mpos=mpos;
            this.eventName=eventName;
        }

        @Override
        public void onClick(View v) {
            AnalyticsManager.sendEvent("Scenario-Block-view", "DiscoverMatches", "Matches-List" +eventName );
            Intent intent = new Intent(mcontext, com.seldenor.view.search.SearchActivity.class);
            intent.putExtra("SEARCH_RESULT_URL", AppState.getInstance().Member_PP_Url);
            intent.putExtra("FROM_SEC_DISCOVER", mpos);
            intent.putExtra("FROM_DISCOVER", true);
            // Sends the same extras as the home adapter's view-more, plus FROM_MATCHES_PROMOTION.
            intent.putExtra("FROM_MATCHES_PROMOTION", true);
            // Starting an activity from a Context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mcontext.startActivity(intent);
        }
    }
}
