/*
 * Runs the daily swipe: onCreate asks the server for the day's cards, and each reply goes by its
 * request code into one of three LiveData fields, whose observers call the static on…Response
 * methods. The field swipes is the index of the shown card in profiles, and card() reads it. Yes
 * or No hides the buttons and sends one request for that card. A successful reply calls swipe(),
 * which posts the card advance and then the counter update. A failed reply shows the buttons
 * again, so the same card can be answered again.
 */
package com.seldenor.view.dailyswipe;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.seldenor.R;
import com.seldenor.common.ConstantsNew;
import com.seldenor.common.RequestTypeNew;
import com.seldenor.databinding.DailyswipecardNewBinding;
import com.seldenor.model.api.NetRequestListenerNew;
import com.seldenor.model.api.RetroConnectNew;
import com.seldenor.model.api.UrlparserNew;
import com.seldenor.model.api.entity.ApiInterface;
import com.seldenor.ui.addhobbies.AddHobbiesObserver;
import com.seldenor.ui.discover.DiscoverObserver;
import com.seldenor.ui.onlinemembers.OnlineMembersObserver;

import parser.CommunicationResponse;
import parser.MemberPrefsResponse;
import parser.MessageResponse;
import parser.ProfileCard;
import parser.StatusResponse;
import parser.YetToBeViewedResponse;
import retrofit2.Response;
import webservice.ApiParamBuilder;

/**
 * The daily swipe: the member's recommendations for the day (the matches yet to be viewed, from the
 * server), one card at a time with a counter. Yes sends the member an interest, No skips the
 * member; once the server answers, SwipeRunnable moves to the next card (mode 0) and updates the
 * counter (mode 1). The replies come to the screen through the app's observers.
 */
public class DailySwipe extends AppCompatActivity implements NetRequestListenerNew {
    /**
     * DAILY and SKIP are this screen's own request codes. INTEREST reuses the shared
     * express-interest type, and onReceiveResult treats any code other than DAILY or SKIP as an
     * interest reply.
     */
    static final int DAILY = 1850, INTEREST = RequestTypeNew.EXPRESS_INTEREST, SKIP = 1851;
    /**
     * The latest reply of each kind, stored by the static handlers.
     */
    YetToBeViewedResponse profiles;
    StatusResponse status;
    CommunicationResponse communication;
    MessageResponse message;
    MemberPrefsResponse memberPrefs;
    /** The card shown (how many cards were swiped), and how many the member answered. */
    int swipes;
    int updates;
    DailyswipecardNewBinding mBinding;
    final MutableLiveData<YetToBeViewedResponse> mProfiles = new MutableLiveData<>();
    final MutableLiveData<StatusResponse> mSkip = new MutableLiveData<>();
    final MutableLiveData<CommunicationResponse> mInterest = new MutableLiveData<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One ApiInterface for the screen; every call is queued with this activity as the listener.
     */
    private final ApiInterface mApi = RetroConnectNew.Companion.getINSTANCE().retrofit().create(ApiInterface.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DailyswipecardNewBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setTitle(R.string.daily_swipe_title);
        mProfiles.observe(this, new DiscoverObserver(this, 3));
        mSkip.observe(this, new OnlineMembersObserver(this, 1));
        mInterest.observe(this, new AddHobbiesObserver(this, 3));
        mBinding.swipeYes.setOnClickListener(v -> answer(INTEREST));
        mBinding.swipeNo.setOnClickListener(v -> answer(SKIP));
        // The buttons stay hidden until show() finds a card to answer.
        mBinding.swipeActions.setVisibility(View.GONE);
        RetroConnectNew.Companion.getINSTANCE().addToEnqueue(mApi.getDailyRecommendations(ConstantsNew.getMemberMatriId(),
                new UrlparserNew().getAPIParam(DAILY)), this, DAILY);
    }

    /** The card shown now, or null when the day's cards are done. */
    ProfileCard card() {
        // The card is null when nothing has loaded, the list is missing, or swipes has passed the
        // end. With 10 cards, swipes 10 gives null, and show() then shows the done text.
        if (profiles == null || profiles.YETTOBEVIEWED == null || profiles.YETTOBEVIEWED.YETTOBEVIEWED_IDS == null
                || swipes >= profiles.YETTOBEVIEWED.YETTOBEVIEWED_IDS.size()) return null;
        return profiles.YETTOBEVIEWED.YETTOBEVIEWED_IDS.get(swipes);
    }

    private void answer(int request) {
        ProfileCard card = card();
        if (card == null) return;
        // Hiding the buttons before the request goes out keeps a second tap from answering the
        // same card twice while the first reply is pending.
        mBinding.swipeActions.setVisibility(View.GONE);
        if (request == INTEREST) {
            RetroConnectNew.Companion.getINSTANCE().addToEnqueue(mApi.sendinterest(ConstantsNew.getMemberMatriId(),
                    new UrlparserNew().getAPIParam(RequestTypeNew.EXPRESS_INTEREST, card.ID)), this, INTEREST);
        } else {
            RetroConnectNew.Companion.getINSTANCE().addToEnqueue(mApi.skipProfile(ConstantsNew.getMemberMatriId(),
                    new ApiParamBuilder().build("DAILY6_NO", card.ID)), this, SKIP);
        }
    }

    private void show() {
        ProfileCard card = card();
        mBinding.swipeName.setText(card == null ? getString(R.string.swipe_done) : card.NAME);
        mBinding.swipeDetails.setText(card == null ? "" : getString(R.string.swipe_details, card.AGE, card.HEIGHT, card.CASTE, card.EDUCATION, card.OCCUPATION, card.CITY));
        // The buttons show only while a card is left to answer.
        mBinding.swipeActions.setVisibility(card == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onReceiveResult(int request, Response<?> result, String apiurl) {
        if (request == DAILY) mProfiles.setValue(NetRequestListenerNew.bodyOf(result, YetToBeViewedResponse.class));
        else if (request == SKIP) mSkip.setValue(NetRequestListenerNew.bodyOf(result, StatusResponse.class));
        else mInterest.setValue(NetRequestListenerNew.bodyOf(result, CommunicationResponse.class));
    }

    @Override
    public void onReceiveError(int request, String errorMessage, String apiurl) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        // A failed answer brings the buttons back so the member can retry the same card. A failed
        // first load leaves them hidden, since there is no card.
        if (request != DAILY) mBinding.swipeActions.setVisibility(View.VISIBLE);
    }

    /** An answered card: the next one shows, then the counter follows. */
    private void swipe() {
        // The handler runs on the main looper in post order, so the card advances (mode 0) before
        // the counter updates (mode 1).
        mHandler.post(new SwipeRunnable(this, 0));
        mHandler.post(new SwipeRunnable(this, 1));
    }

    /** SwipeRunnable mode 0: the next card shows. */
    public static void runPendingSwipe(DailySwipe target) {
        // Moving to the next card happens only here, after the server accepted the answer.
        target.swipes++;
        target.show();
    }

    /** SwipeRunnable other modes: the counter of answered cards. */
    public static void runPendingUpdate(DailySwipe target) {
        target.updates++;
        target.counter();
    }

    private void counter() {
        // With no list the total is 0. After 3 answers out of 10 cards, the counter text gets 3
        // and 10.
        int total = profiles == null || profiles.YETTOBEVIEWED == null || profiles.YETTOBEVIEWED.YETTOBEVIEWED_IDS == null
                ? 0 : profiles.YETTOBEVIEWED.YETTOBEVIEWED_IDS.size();
        mBinding.swipeCounter.setText(getString(R.string.swipe_counter, updates, total));
    }

    /** DiscoverObserver 3: the day's cards; the first one shows. */
    public static void onYetToBeViewedResponse(DailySwipe target, YetToBeViewedResponse response) {
        // A reply whose code is not 1 clears profiles, so card() returns null and the done text
        // shows with a counter total of 0.
        target.profiles = response != null && response.RESPONSECODE == 1 ? response : null;
        // A new list starts again at its first card.
        target.swipes = 0;
        target.show();
        target.counter();
    }

    /** OnlineMembersObserver 1: the skip's answer. */
    public static void onStatusResponse(DailySwipe target, StatusResponse response) {
        target.status = response;
        // Only a successful skip advances. Otherwise the buttons return for the same card.
        if (response != null && response.RESPONSECODE == 1) target.swipe();
        else target.mBinding.swipeActions.setVisibility(View.VISIBLE);
    }

    /** AddHobbiesObserver 3: the interest's answer; the server's message shows. */
    public static void onCommunicationResponse(DailySwipe target, CommunicationResponse response) {
        target.communication = response;
        if (response == null) return;
        // The server's OUTPUTMESSAGE is preferred, and MESSAGE is used only when OUTPUTMESSAGE is
        // null.
        String text = response.OUTPUTMESSAGE != null ? response.OUTPUTMESSAGE : response.MESSAGE;
        if (text != null) Toast.makeText(target, text, Toast.LENGTH_SHORT).show();
        // As with a skip, only code 1 moves on to the next card.
        if (response.RESPONSECODE == 1) target.swipe();
        else target.mBinding.swipeActions.setVisibility(View.VISIBLE);
    }

    /**
     * The reply is only stored; nothing on screen changes.
     */
    public static void onMessageResponse(DailySwipe target, MessageResponse response) {
        target.message = response;
    }

    /**
     * The preferences are only stored; the cards are not reloaded.
     */
    public static void onMemberPrefsChanged(DailySwipe target, MemberPrefsResponse response) {
        target.memberPrefs = response;
    }
}
