package com.seldenor.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.AppState;
import com.seldenor.R;

/**
 * The logged-in member's home: the host that login opens. Its tabs come with later work; for now it
 * greets the member by id.
 */
public class HomeScreen extends AppCompatActivity {
    /** Set when a web-apps page closed to go back to the home tabs. */
    public static boolean fromWebAppsFinish = false;
    /** webapps: where the home screen goes when a web page closes (mailbox tabs, notifications, prime), and the dashboard page URL. */
    public static boolean moveToMailbox = false;
    public static boolean MovetoMailboxAccept = false;
    public static boolean MovetoMailboxpending = false;
    public static boolean moveToInAppNotify = false;
    public static boolean MovetoMailboxSent = false;
    public static boolean explorePrime = false;
    public static Bundle mailboxBundle = null;
    public static String DashBoardDirectUrl = "";
    /** matches: 1 while the partner-preference awareness card shows in the matches list. */
    public static int PP_AWARENESS_CARD = 0;
    /** matches: the wedding services the matches list's wedding banner promotes. */
    public java.util.ArrayList<com.seldenor.model.api.entity.WeddingServiceDAO> weddingservicelist = new java.util.ArrayList<>();
    /** The home tab shown (1: matches). */
    public static int tab_selected = 0;
    /** Set when the home screen was opened from a push notification, of type msgType (5: new matches). */
    public static boolean fromPushNotification = false;
    public static int msgType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_screen);
        TextView welcome = findViewById(R.id.home_welcome);
        welcome.setText(getString(R.string.home_welcome, AppState.getInstance().getMemberMatriID()));
    }

    /** The last text and reply the home screen's observers handed it (HomeScreenObserver, HomeObserver 0). */
    public static String observedText;
    public parser.ApiResponse observedResponse;

    /** A LiveData<String> the home screen observes changed (HomeScreenObserver): the text is kept. */
    public static void onStringChanged(String value) {
        observedText = value;
    }

    /** A reply the home screen observes arrived (HomeObserver case 0): it is kept on the screen. */
    public static void onApiResponse(HomeScreen screen, parser.ApiResponse response) {
        screen.observedResponse = response;
    }

    /** Closes the chat connection; this build opens none, so there is nothing to close. */
    public void disConnectSocket(int from) {
    }
}
