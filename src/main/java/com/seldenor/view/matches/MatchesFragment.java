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
import androidx.recyclerview.widget.RecyclerView;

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
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.viewmodel.matches.MatchesTabViewModel;

import java.util.ArrayList;
import java.util.Map;

import parser.ApiResponse4;
import retrofit2.Response;
import storage.PreferenceStore;

/**
 * A list of matches (the matches tab, or a search/discover result when the host says which with
 * the "ApiRequestType" argument): the cards come from the back end page by page; a tap on a card
 * opens the member's profile, and a card's actions send an interest, shortlist or skip the member.
 */
public class MatchesFragment extends Fragment implements MatchesAdapter.MatchesItemClickListener, NetRequestListenerNew {
    /** Request types of the card actions (their replies come back to this screen). */
    static final int SEND_INTEREST = 1840, SHORTLIST = 1841, SKIP = 1842, SIMILAR_INTEREST = 1843, NEXT_PAGE = 1844;

    MatchesFragmentBinding mBinding;
    MatchesAdapter mAdapter;
    final ArrayList<MatchesListDAO> mMatchesList = new ArrayList<>();
    int mApiRequestType = RequestTypeNew.NODE_ALL_MATCHES;
    private String mFaScreenName = "Matches";
    private Map<String, String> mRefine;
    private int mActionPosition = -1;
    /** Cards loaded so far, and how many the list holds in all (the next page starts at mLoaded). */
    private int mLoaded, mTotal;
    private boolean mLoading;
    /** A next page asked for and not answered yet, and the next pages asked for before the last reload still to answer. */
    private boolean mNextPageLoading;
    private int mStalePages;
    private final ApiInterface mApi = RetroConnectNew.Companion.getINSTANCE().retrofit().create(ApiInterface.class);
    /** The list's pages come through the tab's view model, which hands each reply back here. */
    private final MatchesTabViewModel mTabViewModel = new MatchesTabViewModel();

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
        mTabViewModel.deleteObservers();
        mTabViewModel.addObserver((model, reply) -> {
            Object[] r = (Object[]) reply;
            if (r[1] instanceof Response) onReceiveResult((Integer) r[0], (Response<?>) r[1], (String) r[2]);
            else onReceiveError((Integer) r[0], (String) r[1], (String) r[2]);
        });
        mBinding.rvMatches.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.rvMatches.setAdapter(mAdapter);
        // The next page loads when the list's last row (the loading footer) comes into view.
        mBinding.rvMatches.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                if (!mLoading && mStalePages == 0 && mLoaded < mTotal && last == mMatchesList.size() - 1) loadPage(mLoaded);
            }
        });
        load();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding.rvMatches.setAdapter(null);
        mBinding = null;
    }

    /** Loads the first page of the list (with the discover refine values when there are some). */
    void load() {
        if (mNextPageLoading) {
            mNextPageLoading = false;
            mStalePages++;
        }
        mBinding.matchesProgress.setVisibility(View.VISIBLE);
        loadPage(0);
    }

    /** Asks for the page of the list that starts at the card start. */
    private void loadPage(int start) {
        mLoading = true;
        if (start != 0) mNextPageLoading = true;
        Map<String, String> params = new UrlparserNew().getAPIParam(mApiRequestType, String.valueOf(mApiRequestType), String.valueOf(start));
        if (mRefine != null) params.putAll(mRefine);
        RetroConnectNew.Companion.getINSTANCE().addToEnqueue(mApi.getMatches(ConstantsNew.getMemberMatriId(), params), mTabViewModel, start == 0 ? mApiRequestType : NEXT_PAGE);
    }

    /** The criteria the list was last fetched with (a search's, with its chip and refine values). */
    public Map<String, String> getRefine() {
        return mRefine;
    }

    /** A discover chip changed the refine values: the list loads again with them. */
    public void callDiscoverAPI(int fromDiscoverSection, ArrayMap<String, String> refine) {
        mRefine = refine;
        if (mBinding != null) load();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refine (RefineNewActivity, 1327) hands back its choices: they join the list's values.
        if (requestCode == 1327 && resultCode == Activity.RESULT_OK && data != null && data.getSerializableExtra("Refine") != null) {
            Map<String, String> refine = new java.util.HashMap<>();
            if (mRefine != null) refine.putAll(mRefine);
            refine.putAll((Map<String, String>) data.getSerializableExtra("Refine"));
            mRefine = refine;
            if (getActivity() instanceof com.seldenor.view.search.SearchActivity) ((com.seldenor.view.search.SearchActivity) getActivity()).setFilterIcon(true);
        }
        if (mBinding != null) load();
    }

    @Override
    public void onReceiveResult(int request, Response<?> result, String apiurl) {
        if (request == SEND_INTEREST || request == SHORTLIST || request == SIMILAR_INTEREST) {
            onActionResult(request, NetRequestListenerNew.bodyOf(result, ApiResponse4.class));
            return;
        }
        if (request == NEXT_PAGE && mStalePages > 0) {
            mStalePages--;
            return;
        }
        if (request == NEXT_PAGE) mNextPageLoading = false;
        if (request == SKIP || mBinding == null) return;
        mLoading = false;
        mBinding.matchesProgress.setVisibility(View.GONE);
        MatchesParser page = NetRequestListenerNew.bodyOf(result, MatchesParser.class);
        boolean first = request != NEXT_PAGE;
        if (first) {
            mMatchesList.clear();
            mLoaded = 0;
        } else if (!mMatchesList.isEmpty()) {
            // The loading footer of the last page gives way to the new cards.
            mMatchesList.remove(mMatchesList.size() - 1);
        }
        if (page != null && page.RESPONSECODE == 1) {
            // The reply says whether the list offers a free member's interest and skip actions.
            PreferenceStore.putPreference("LISTVIEWFLAG", page.LISTVIEWFLAG);
            for (MatchesListDAO.Profile profile : page.PROFILES) {
                mMatchesList.add(new MatchesListDAO(MatchesAdapter.Companion.getVIEW_TYPE_MATCHES(), profile));
            }
            mLoaded += page.PROFILES.size();
            mTotal = page.TOTALCOUNT;
            mAdapter.setViewedMatchesCount(page.VIEWEDCOUNT);
            if (first) addPromoRows(page);
            // More to come: a loading footer; else the list ends with the end-of-matches row.
            mMatchesList.add(new MatchesListDAO(mLoaded < mTotal && !page.PROFILES.isEmpty()
                    ? MatchesAdapter.Companion.getVIEW_TYPE_FOOTER() : MatchesAdapter.Companion.getVIEW_TYPE_END_OF_MATCHES(), null));
            if (mLoaded >= mTotal || page.PROFILES.isEmpty()) mTotal = mLoaded;
        }
        mAdapter.notifyDataSetChanged();
        if (first) mBinding.matchesEmpty.setVisibility(page == null || page.RESPONSECODE != 1 ? View.VISIBLE : View.GONE);
    }

    /** The accepted and pending interests of the reply, each a promotion row after the first card. */
    private void addPromoRows(MatchesParser page) {
        AppState state = AppState.getInstance();
        state.Acceptedpromolist = page.ACCEPTEDPROMO == null ? new ArrayList<>() : page.ACCEPTEDPROMO;
        state.Acceptedpromolistcount = state.Acceptedpromolist.size();
        state.Pendingpromolist = page.PENDINGPROMO == null ? new ArrayList<>() : page.PENDINGPROMO;
        state.Pendingpromolistcount = state.Pendingpromolist.size();
        int at = Math.min(1, mMatchesList.size());
        if (state.Pendingpromolistcount > 0) mMatchesList.add(at, new MatchesListDAO(MatchesAdapter.Companion.getVIEW_TYPE_EI_PENDING(), null));
        if (state.Acceptedpromolistcount > 0) mMatchesList.add(at, new MatchesListDAO(MatchesAdapter.Companion.getVIEW_TYPE_EI_ACCEPT(), null));
    }

    @Override
    public void onReceiveError(int request, String errorMessage, String apiurl) {
        if (request == NEXT_PAGE && mStalePages > 0) {
            mStalePages--;
            return;
        }
        if (request == NEXT_PAGE) mNextPageLoading = false;
        if (request == SEND_INTEREST || request == SHORTLIST || request == SKIP || request == SIMILAR_INTEREST || mBinding == null) return;
        mLoading = false;
        mBinding.matchesProgress.setVisibility(View.GONE);
        if (request != NEXT_PAGE) mBinding.matchesEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * The reply of a card action: the card shows what was done, and the server's message shows.
     * After an interest the card shows the members like that one (the similar-profiles strip).
     */
    private void onActionResult(int request, ApiResponse4 reply) {
        if (reply == null || mActionPosition < 0 || mActionPosition >= mMatchesList.size()) return;
        MatchesListDAO.Profile profile = mMatchesList.get(mActionPosition).profile;
        if (reply.RESPONSECODE == 1) {
            AppState state = AppState.getInstance();
            if (request == SIMILAR_INTEREST) {
                state.POST_EI_SUGGESTIONS_LIST.get(mSimilarPosition).INTERESETSENT = 1;
            } else if (request == SEND_INTEREST) {
                profile.EIPMDET = 2;
                state.POST_EI_SUGGESTIONS_LIST = reply.SIMILARPROFILES == null ? new ArrayList<>() : reply.SIMILARPROFILES;
                state.POST_EI_SUGGESTIONS = state.POST_EI_SUGGESTIONS_LIST.size();
                state.POST_EI_APICALL_FOR = profile.ID;
                state.POST_EI_SIMILARTOPROFILE = profile.NAME;
                for (int i = 0; i < mMatchesList.size(); i++) {
                    MatchesListDAO row = mMatchesList.get(i);
                    boolean show = i == mActionPosition && state.POST_EI_SUGGESTIONS > 0;
                    if (row.showSimilarProfile != show) mAdapter.notifyItemChanged(i);
                    row.showSimilarProfile = show;
                }
                mAdapter.setSimilarActionIndex(0);
            } else {
                profile.PROFILESHORTLISTED = "Y";
            }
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
        AppState.getInstance().POST_EI_VP = false;
        AppState.getInstance().Basiclist.clear();
        for (MatchesListDAO row : mMatchesList) {
            if (row.profile == null) continue;
            if (row.profile == profile) data.position = AppState.getInstance().Basiclist.size();
            AppState.getInstance().Basiclist.add(summary(row.profile));
        }
        data.page_type = mApiRequestType;
        AppState.getInstance().ST_LIMIT = AppState.getInstance().Basiclist.size();
        AppState.getInstance().SEARCH_TOTAL_CNT = Math.max(mTotal, AppState.getInstance().ST_LIMIT);
        Constants.callViewProfile(getActivity(), data, false, 2);
    }

    /** A card's member as the profile pages hold it. */
    private static parser.ProfileSummary summary(MatchesListDAO.Profile card) {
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
            // A skipped card leaves the list; the server keeps the skip (the daily skip's request).
            Map<String, String> params = new webservice.ApiParamBuilder().build("DAILY6_NO", profile.ID);
            RetroConnectNew.Companion.getINSTANCE().addToEnqueue(mApi.skipProfile(ConstantsNew.getMemberMatriId(), params), this, SKIP);
            mMatchesList.remove(position);
            mLoaded--;
            mTotal--;
            mAdapter.notifyDataSetChanged();
        } else {
            openProfile(position);
        }
    }

    /** A promotion row (1 an accepted interest, 2 a pending one): the member's number comes with a paid membership. */
    @Override
    public void acceptPromo(String promo, String slot, int position) {
        if (getActivity() != null) startActivity(new Intent(getActivity(), UpgradeMain.class).putExtra("source", position == 1 ? "AcceptPromo" : "PendingPromo"));
    }

    private int mSimilarPosition;

    /** The interest button of a similar profile: the interest goes to that member. */
    @Override
    public void onSimilarProfileActionClick(View view, View parent, int position) {
        parser.ProfileSummary similar = AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(position);
        mSimilarPosition = position;
        for (int i = 0; i < mMatchesList.size(); i++) if (mMatchesList.get(i).showSimilarProfile) mActionPosition = i;
        Map<String, String> params = new UrlparserNew().getAPIParam(SEND_INTEREST, similar.ID);
        RetroConnectNew.Companion.getINSTANCE().addToEnqueue(mApi.sendInterest(ConstantsNew.getMemberMatriId(), params), this, SIMILAR_INTEREST);
    }

    /** A similar profile's photo or name: its profile opens, the profile screen paging through the suggestions. */
    @Override
    public void onSimilarProfileClick(View view, View parent, int position) {
        AppState state = AppState.getInstance();
        parser.ProfileSummary similar = state.POST_EI_SUGGESTIONS_LIST.get(position);
        state.POST_EI_VP = true;
        state.Basiclist = new ArrayList<>(state.POST_EI_SUGGESTIONS_LIST);
        ViewProfileIntentData data = ViewProfileIntentData.ViewProfileIntentOf();
        data.MatriId = similar.ID;
        data.Member_Name = similar.NAME;
        data.FromPage = "ListviewEisuggested";
        data.position = position;
        Constants.callViewProfile(getActivity(), data, false, 2);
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
