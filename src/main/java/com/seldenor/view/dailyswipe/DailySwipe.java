package com.seldenor.view.dailyswipe;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;

import parser.CommunicationResponse;
import parser.MemberPrefsResponse;
import parser.MessageResponse;
import parser.StatusResponse;
import parser.YetToBeViewedResponse;

/**
 * The daily swipe of suggested profiles, as far as this build reaches it: the replies its
 * observers deliver are kept on the screen, and the swipe and update posted by SwipeRunnable run
 * once each (counted).
 */
public class DailySwipe extends AppCompatActivity {
    YetToBeViewedResponse profiles;
    StatusResponse status;
    CommunicationResponse communication;
    MessageResponse message;
    MemberPrefsResponse memberPrefs;
    int swipes;
    int updates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.daily_swipe_title);
        setContentView(title);
    }

    /** SwipeRunnable mode 0: the swipe waiting to run. */
    public static void runPendingSwipe(DailySwipe target) {
        target.swipes++;
    }

    /** SwipeRunnable other modes: the update waiting to run. */
    public static void runPendingUpdate(DailySwipe target) {
        target.updates++;
    }

    public static void onYetToBeViewedResponse(DailySwipe target, YetToBeViewedResponse response) {
        target.profiles = response;
    }

    public static void onStatusResponse(DailySwipe target, StatusResponse response) {
        target.status = response;
    }

    public static void onCommunicationResponse(DailySwipe target, CommunicationResponse response) {
        target.communication = response;
    }

    public static void onMessageResponse(DailySwipe target, MessageResponse response) {
        target.message = response;
    }

    public static void onMemberPrefsChanged(DailySwipe target, MemberPrefsResponse response) {
        target.memberPrefs = response;
    }
}
