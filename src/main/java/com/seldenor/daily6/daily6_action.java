/*
 * Optimistic updates on the shared daily6_list. Each action first checks the position against the
 * list's bounds and then sets a flag on the pick before the request is sent. It enqueues the call
 * with a listener that writes the earlier flag value back if the request fails.
 * ExpressInterestInvoke sets ACTION and ShortListProfileInvoke sets NO_ACTION.
 */
package com.seldenor.daily6;

import android.app.Activity;
import android.view.View;

import com.seldenor.AppState;
import com.seldenor.common.Constants;
import com.seldenor.common.ConstantsNew;
import com.seldenor.common.RequestTypeNew;
import com.seldenor.model.api.NetRequestListenerNew;
import com.seldenor.model.api.RetroConnectNew;
import com.seldenor.model.api.UrlparserNew;
import com.seldenor.model.api.entity.ApiInterface;

import parser.ProfileSummary;
import retrofit2.Response;

/** The daily picks' actions on the pick at a position of AppState.daily6_list: interest or skip (shortlist). */
public final class daily6_action {
    private daily6_action() {
    }

    private static final NetRequestListenerNew IGNORE = new NetRequestListenerNew() {
        @Override
        public void onReceiveResult(int request, Response<?> result, String apiurl) {
        }

        @Override
        public void onReceiveError(int request, String errorMessage, String apiurl) {
        }
    };

    /**
     * The returned listener keeps the pick and its prior value. Success leaves the optimistic flag
     * in place; failure writes previous back into ACTION when interest is true, and into NO_ACTION
     * otherwise.
     */
    private static NetRequestListenerNew undoOnError(final ProfileSummary pick, final boolean interest, final String previous) {
        return new NetRequestListenerNew() {
            @Override
            public void onReceiveResult(int request, Response<?> result, String apiurl) {
            }

            @Override
            public void onReceiveError(int request, String errorMessage, String apiurl) {
                if (interest) pick.ACTION = previous; else pick.NO_ACTION = previous;
            }
        };
    }

    /**
     * Null when RetroConnectNew has no Retrofit instance yet; both actions then return before
     * touching the pick.
     */
    private static ApiInterface api() {
        retrofit2.Retrofit retrofit = RetroConnectNew.Companion.getINSTANCE().retrofit();
        return retrofit == null ? null : retrofit.create(ApiInterface.class);
    }

    /**
     * The request header value is the member id, a tilde, then the app version code, the same
     * shape that ConstantsNew.photoAllowAPI builds.
     */
    private static String reqId() {
        return ConstantsNew.getMemberMatriId() + "~" + Constants.APPVERSIONCODE;
    }

    /** Sends the pick an interest and marks it as acted on. */
    public static void ExpressInterestInvoke(int position, View image, Activity activity) {
        ApiInterface api = api();
        // An index outside 0 to size minus one, such as 6 on a six-pick list, is ignored rather
        // than throwing.
        if (api == null || position < 0 || position >= AppState.getInstance().daily6_list.size()) return;
        ProfileSummary pick = AppState.getInstance().daily6_list.get(position);
        String previous = pick.ACTION;
        // Set before the call goes out, so anything reading the pick sees the action at once.
        pick.ACTION = "Y";
        RetroConnectNew.Companion.getINSTANCE().addToEnqueue(api.sendinterest(reqId(),
                new UrlparserNew().getAPIParam(RequestTypeNew.EXPRESS_INTEREST, pick.MATRIID)), undoOnError(pick, true, previous), RequestTypeNew.EXPRESS_INTEREST);
    }

    /** Skips the pick: it goes to the shortlist and is marked as passed on. */
    public static void ShortListProfileInvoke(int position, View image, Activity activity) {
        ApiInterface api = api();
        if (api == null || position < 0 || position >= AppState.getInstance().daily6_list.size()) return;
        ProfileSummary pick = AppState.getInstance().daily6_list.get(position);
        String previous = pick.NO_ACTION;
        pick.NO_ACTION = "Y";
        RetroConnectNew.Companion.getINSTANCE().addToEnqueue(api.shortlist(reqId(),
                new UrlparserNew().getAPIParam(RequestTypeNew.SHORTLIST_PROFILE, pick.MATRIID)), undoOnError(pick, false, previous), RequestTypeNew.SHORTLIST_PROFILE);
    }
}
