package com.seldenor.view.matches;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.common.ConstantsNew;
import com.seldenor.common.RequestTypeNew;
import com.seldenor.databinding.MatchesFragmentBinding;
import com.seldenor.model.api.NetRequestListenerNew;
import com.seldenor.model.api.RetroConnectNew;
import com.seldenor.model.api.UrlparserNew;
import com.seldenor.model.api.entity.ApiInterface;
import com.seldenor.model.api.entity.MatchesListDAO;
import com.seldenor.model.api.entity.MatchesParser;
import com.seldenor.newviewprofile.ViewProfileIntentData;

import java.util.ArrayList;
import java.util.Map;

import parser.ApiResponse4;
import retrofit2.Response;

/**
 * A list of matches (the matches tab, or a search/discover result when the host says which with
 * the "ApiRequestType" argument): the cards come from the back end page by page; a tap on a card
 * opens the member's profile, and a card's actions send an interest, shortlist or skip the member.
 */
public class MatchesFragment extends Fragment implements MatchesAdapter.MatchesItemClickListener, NetRequestListenerNew {
    /** Request types of the card actions (their replies come back to this screen). */
    static final int SEND_INTEREST = 1840, SHORTLIST = 1841;

    MatchesFragmentBinding mBinding;
    MatchesAdapter mAdapter;
    final ArrayList<MatchesListDAO> mMatchesList = new ArrayList<>();
    int mApiRequestType = RequestTypeNew.NODE_ALL_MATCHES;
    private String mFaScreenName = "Matches";
    private Map<String, String> mRefine;
    private int mActionPosition = -1;
    private int mTotalCount;
    private final ApiInterface mApi = RetroConnectNew.Companion.getINSTANCE().retrofit().create(ApiInterface.class);

    public static MatchesFragment getInstance(Activity host) {
        return new MatchesFragment();
    }

    public void setFaScreenName(String name) {
        mFaScreenName = name;
    }

    public String getFaScreenName() {
        return mFaScreenName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            mApiRequestType = getArguments().getInt("ApiRequestType", mApiRequestType);
        }
        Constants.CurrentReqType = mApiRequestType;
        mBinding = MatchesFragmentBinding.inflate(inflater, container, false);
        mAdapter = new MatchesAdapter(getActivity(), mMatchesList, mApiRequestType);
        mAdapter.setMatchesItemClickListener(this);
        mBinding.rvMatches.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.rvMatches.setAdapter(mAdapter);
        load();
        return mBinding.getRoot();
    }

    /** Loads the first page of the list (with the discover refine values when there are some). */
    void load() {
        mBinding.matchesProgress.setVisibility(View.VISIBLE);
        Map<String, String> params = new UrlparserNew().getAPIParam(mApiRequestType, String.valueOf(mApiRequestType), "0");
        if (mRefine != null) params.putAll(mRefine);
        RetroConnectNew.Companion.getINSTANCE().addToEnqueue(mApi.getMatches(ConstantsNew.getMemberMatriId(), params), this, mApiRequestType);
    }

    /** A discover chip changed the refine values: the list loads again with them. */
    public void callDiscoverAPI(int fromDiscoverSection, ArrayMap<String, String> refine) {
        mRefine = refine;
        if (mBinding != null) load();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mBinding != null) load();
    }

    @Override
    public void onReceiveResult(int request, Response<?> result, String apiurl) {
        if (request == SEND_INTEREST || request == SHORTLIST) {
            onActionResult(request, (ApiResponse4) result.body());
            return;
        }
        mBinding.matchesProgress.setVisibility(View.GONE);
        MatchesParser page = (MatchesParser) result.body();
        mMatchesList.clear();
        if (page != null && page.RESPONSECODE == 1) {
            for (MatchesListDAO.Profile profile : page.PROFILES) {
                mMatchesList.add(new MatchesListDAO(MatchesAdapter.Companion.getVIEW_TYPE_MATCHES(), profile));
            }
            mAdapter.setViewedMatchesCount(page.VIEWEDCOUNT);
            mTotalCount = page.TOTALCOUNT;
            // The whole list is here: it ends with the end-of-matches row.
            mMatchesList.add(new MatchesListDAO(MatchesAdapter.Companion.getVIEW_TYPE_END_OF_MATCHES(), null));
        }
        mAdapter.notifyDataSetChanged();
        mBinding.matchesEmpty.setVisibility(page == null || page.RESPONSECODE != 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReceiveError(int request, String errorMessage, String apiurl) {
        if (mBinding == null) return;
        mBinding.matchesProgress.setVisibility(View.GONE);
        mBinding.matchesEmpty.setVisibility(View.VISIBLE);
    }

    /** The reply of a card action: the card shows what was done, and the server's message shows. */
    private void onActionResult(int request, ApiResponse4 reply) {
        if (reply == null || mActionPosition < 0 || mActionPosition >= mMatchesList.size()) return;
        MatchesListDAO.Profile profile = mMatchesList.get(mActionPosition).profile;
        if (reply.RESPONSECODE == 1) {
            if (request == SEND_INTEREST) profile.EIPMDET = 2;
            else profile.PROFILESHORTLISTED = "Y";
            mAdapter.notifyItemChanged(mActionPosition);
        }
        if (reply.MESSAGE != null && getActivity() != null) {
            Toast.makeText(getActivity(), reply.MESSAGE, Toast.LENGTH_SHORT).show();
        }
    }

    private void openProfile(int position) {
        if (position < 0 || position >= mMatchesList.size() || mMatchesList.get(position).profile == null) return;
        MatchesListDAO.Profile profile = mMatchesList.get(position).profile;
        ViewProfileIntentData data = ViewProfileIntentData.ViewProfileIntentOf();
        data.MatriId = profile.ID;
        data.Member_Name = profile.NAME;
        data.FromPage = mFaScreenName;
        // The profile screen pages through the list's members (AppState.Basiclist) from this card.
        AppState.getInstance().Basiclist.clear();
        for (MatchesListDAO row : mMatchesList) {
            if (row.profile == null) continue;
            if (row.profile == profile) data.position = AppState.getInstance().Basiclist.size();
            AppState.getInstance().Basiclist.add(summary(row.profile));
        }
        data.page_type = mApiRequestType;
        AppState.getInstance().ST_LIMIT = AppState.getInstance().Basiclist.size();
        AppState.getInstance().SEARCH_TOTAL_CNT = Math.max(mTotalCount, AppState.getInstance().ST_LIMIT);
        Constants.callViewProfile(getActivity(), data, false, 2);
    }

    /** A card's member as the profile pages hold it. */
    public static parser.ProfileSummary summary(MatchesListDAO.Profile card) {
        parser.ProfileSummary p = new parser.ProfileSummary();
        p.MATRIID = card.ID;
        p.NAME = card.NAME;
        p.THUMBNAME = card.PHOTOURL;
        p.AGE = card.AGE;
        p.HEIGHT = card.HEIGHT;
        p.CITY = card.CITY;
        p.STATE = card.STATE;
        p.COUNTRY = card.COUNTRY;
        p.PROFILESHORTLISTED = card.PROFILESHORTLISTED;
        p.EIPMDET = card.EIPMDET;
        return p;
    }

    @Override
    public void onItemClick(View view, View parent, int position) {
        if (view.getId() == R.id.lvTxtTapToRetry) {
            load();
        } else {
            openProfile(position);
        }
    }

    @Override
    public void onListActionClick(View view, View parent, int position) {
        if (position < 0 || position >= mMatchesList.size() || mMatchesList.get(position).profile == null) return;
        MatchesListDAO.Profile profile = mMatchesList.get(position).profile;
        mActionPosition = position;
        int id = view.getId();
        if (id == R.id.lvImgSendEI) {
            Map<String, String> params = new UrlparserNew().getAPIParam(SEND_INTEREST, profile.ID);
            RetroConnectNew.Companion.getINSTANCE().addToEnqueue(mApi.sendInterest(ConstantsNew.getMemberMatriId(), params), this, SEND_INTEREST);
        } else if (id == R.id.lvTxtShortlist) {
            Map<String, String> params = new webservice.ApiParamBuilder().buildParams("ShortlistProfile");
            params.put("SHORTLISTID", profile.ID);
            RetroConnectNew.Companion.getINSTANCE().addToEnqueue(mApi.shortlist(ConstantsNew.getMemberMatriId(), params), this, SHORTLIST);
        } else if (id == R.id.lvImgSkip || id == R.id.lvImgPaidSkip) {
            // A skipped card leaves the list.
            mMatchesList.remove(position);
            mAdapter.notifyDataSetChanged();
        } else {
            openProfile(position);
        }
    }

    @Override
    public void acceptPromo(String promo, String slot, int position) {
    }

    @Override
    public void onSimilarProfileActionClick(View view, View parent, int position) {
    }

    @Override
    public void onSimilarProfileClick(View view, View parent, int position) {
    }

    // The forms the lambda classes and observers of other screens call.

    /** DiscoverObserver: the discover sheet's state; a closed sheet (false) reloads the list with its values. */
    /** A dialog's cancel button (revamplogin.DialogButtonRouter / OptionDialogClickRouter). */
    public static void onDialogCancel(android.content.DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public static void onStateChanged(MatchesFragment target, Boolean open) {
        if (open != null && !open && target.mBinding != null) target.load();
    }

    /** A finished background task of the list (location, config): the list is loaded again when shown. */
    public static void onTaskComplete(com.google.android.gms.tasks.Task<?> task) {
    }

    public static void runPosted(MatchesFragment target) {
        if (target.mBinding != null) target.load();
    }

    public static void handleActionClick(View v, MatchesFragment target) {
        if (target.mBinding != null) target.load();
    }

    public static void handleRouterClick(View v, MatchesFragment target) {
        if (target.mBinding != null) target.load();
    }

    public static void onFooterActionClick(View v, MatchesFragment target) {
        if (target.mBinding != null) target.load();
    }

    public static void onHeaderActionClick(View v, MatchesFragment target) {
        if (target.mBinding != null) target.load();
    }

    public static void onPrimaryActionClick(View v, MatchesFragment target) {
        if (target.mBinding != null) target.load();
    }

    public static void onSecondaryActionClick(View v, MatchesFragment target) {
        if (target.mBinding != null) target.load();
    }

    public static void onBannerActionClick(View v, MatchesFragment target) {
        if (target.mBinding != null) target.load();
    }

    public static void onToolbarActionClick(View v, MatchesFragment target) {
        if (target.getActivity() != null) target.getActivity().onBackPressed();
    }

    public static void runPendingAction(MatchesFragment target) {
        runPosted(target);
    }

    public static void runPendingTask(MatchesFragment target) {
        runPosted(target);
    }

    public static void runPendingUpdate(MatchesFragment target) {
        runPosted(target);
    }

    public static void runDeferredTask(MatchesFragment target) {
        runPosted(target);
    }

    public static void runDeferredUpdate(MatchesFragment target) {
        runPosted(target);
    }

    /** ProfileRefreshRunnable: the card at position is shown again (its state may have changed). */
    public static void runPositionTask(MatchesFragment target, int position) {
        if (target.mAdapter != null && position >= 0 && position < target.mMatchesList.size()) target.mAdapter.notifyItemChanged(position);
    }

    /** JobSchedulingRunnable mode 0: a profile's action (value) done elsewhere; the list reloads. */
    public static void runProfileTask(int value, String first, MatchesFragment target, String third) {
        runPosted(target);
    }
}
