package com.seldenor.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.ui.discover.DiscoverActivity;
import com.seldenor.ui.onlinemembers.OnlineMembersActvity;
import com.seldenor.ui.videocallhistory.CallHistoryLogActivity;
import com.seldenor.view.mailbox.MailBoxTabFragment;
import com.seldenor.view.matches.MatchesTabFragment;

/**
 * The logged-in member's home: the host that login opens. It greets the member by id, hosts the
 * matches (tab 1) and mailbox (tab 2) lists, and its menu opens the member's other screens.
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
        findViewById(R.id.home_tab_matches).setOnClickListener(v -> showTab(1));
        findViewById(R.id.home_tab_mailbox).setOnClickListener(v -> showTab(2));
        findViewById(R.id.home_tab_discover).setOnClickListener(v -> showDiscover());
        if (tab_selected != 0) {
            showTab(tab_selected);
        }
    }

    /** Shows the matches (1) or mailbox (2) list under the greeting. */
    private void showTab(int tab) {
        tab_selected = tab;
        findViewById(R.id.home_discover).setVisibility(android.view.View.GONE);
        findViewById(R.id.home_discover_promotions).setVisibility(android.view.View.GONE);
        findViewById(R.id.home_container).setVisibility(android.view.View.VISIBLE);
        Fragment list = tab == 1 ? new MatchesTabFragment() : new MailBoxTabFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.home_container, list).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Class<?> screen = id == R.id.home_menu_discover ? DiscoverActivity.class
                : id == R.id.home_menu_online ? OnlineMembersActvity.class
                : id == R.id.home_menu_call_history ? CallHistoryLogActivity.class
                : id == R.id.home_menu_edit_profile ? OwnProfileEdit.class
                : id == R.id.home_menu_change_password ? ChangePasswordActivity.class
                : id == R.id.home_menu_delete_profile ? DeleteProfileActivity.class
                : id == R.id.home_menu_logout ? LogoutActivity.class
                : id == R.id.home_menu_notes ? com.seldenor.view.notes.NotesActivity.class
                : id == R.id.home_menu_daily ? com.seldenor.view.dailyswipe.DailySwipe.class
                : id == R.id.home_menu_chats ? com.seldenor.ui.myChats.MyChatActivity.class
                : id == R.id.home_menu_build_config ? com.seldenor.revamplogin.BuildConfigActivity.class
                : id == R.id.home_menu_phone_permission ? com.seldenor.PhonePermissionStepsActivity.class
                : id == R.id.home_menu_pp_awareness ? PPAwarenessPage.class
                : id == R.id.home_menu_pp_onboard ? Reg_PartnerPreferenceOnboard.class
                : id == R.id.home_menu_whatsapp ? com.seldenor.view.whatsapp.WhatsappNotification.class
                : id == R.id.home_menu_privacy ? com.seldenor.view.privacy.PrivacyTab.class
                : id == R.id.home_menu_contact_filter ? com.seldenor.view.contactfilters.ContactFilterNew.class
                : id == R.id.home_menu_strict_filter ? com.seldenor.view.strictfliters.StrictFliterActivityNew.class
                : id == R.id.home_menu_add_hobbies ? com.seldenor.ui.addhobbies.AddHobbiesPopUpActivity.class : null;
        if (id == R.id.home_menu_saved_searches) {
            showSavedSearches();
            return true;
        }
        if (screen == null) {
            return super.onOptionsItemSelected(item);
        }
        Intent open = new Intent(this, screen);
        if (screen == DiscoverActivity.class) {
            // Discover opens on a section (0: location), as the discover promotions open it.
            open.putExtra("FROM_SEC_DISCOVER", 0);
        }
        startActivity(open);
        return true;
    }

    /**
     * The discover promotions (DiscoverPromotionAdapter: location, profession, education, star
     * tiles) and the discover sections from the server (DiscoverHomeAdapter): each row shows a
     * section's first members; a tile or row opens its search.
     */
    private void showDiscover() {
        androidx.recyclerview.widget.RecyclerView promotions = findViewById(R.id.home_discover_promotions);
        promotions.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
        promotions.setAdapter(new com.seldenor.search.DiscoverPromotionAdapter(this));
        androidx.recyclerview.widget.RecyclerView sections = findViewById(R.id.home_discover);
        sections.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        com.seldenor.model.api.RetroConnectNew connect = com.seldenor.model.api.RetroConnectNew.Companion.getINSTANCE();
        connect.addToEnqueue(connect.retrofit().create(com.seldenor.model.api.entity.ApiInterface.class)
                .getDiscoverSections(com.seldenor.common.ConstantsNew.getMemberMatriId(),
                        new com.seldenor.model.api.UrlparserNew().getAPIParam(com.seldenor.common.RequestTypeNew.DISCOVERMATCHES)),
                new com.seldenor.model.api.NetRequestListenerNew() {
                    @Override
                    public void onReceiveResult(int request, retrofit2.Response<?> result, String apiurl) {
                        parser.SearchParser reply = com.seldenor.model.api.NetRequestListenerNew.bodyOf(result, parser.SearchParser.class);
                        if (reply == null || reply.DISCOVERLIST == null) return;
                        sections.setAdapter(new com.seldenor.search.DiscoverHomeAdapter(HomeScreen.this, reply.DISCOVERLIST));
                        findViewById(R.id.home_container).setVisibility(android.view.View.GONE);
                        promotions.setVisibility(android.view.View.VISIBLE);
                        sections.setVisibility(android.view.View.VISIBLE);
                    }

                    @Override
                    public void onReceiveError(int request, String errorMessage, String apiurl) {
                    }
                }, com.seldenor.common.RequestTypeNew.DISCOVERMATCHES);
    }

    /**
     * The member's saved searches from the server (SavedSearchResponse), by name: a row opens its
     * results (SearchActivity with SAVED_SEARCH_RESULT_URL, its criteria as "KEY=value^…").
     */
    private void showSavedSearches() {
        com.seldenor.model.api.RetroConnectNew connect = com.seldenor.model.api.RetroConnectNew.Companion.getINSTANCE();
        connect.addToEnqueue(connect.retrofit().create(com.seldenor.model.api.entity.ApiInterface.class).savedSearches(com.seldenor.common.ConstantsNew.getMemberMatriId(),
                        new com.seldenor.model.api.UrlparserNew().getAPIParam(com.seldenor.common.RequestTypeNew.SAVED_SEARCHES)),
                new com.seldenor.model.api.NetRequestListenerNew() {
                    @Override
                    public void onReceiveResult(int request, retrofit2.Response<?> result, String apiurl) {
                        parser.SavedSearchResponse reply = com.seldenor.model.api.NetRequestListenerNew.bodyOf(result, parser.SavedSearchResponse.class);
                        if (reply == null || reply.SAVEDSEARCH == null || reply.SAVEDSEARCH.ITEMS == null) return;
                        java.util.List<parser.SavedSearchResponse.SavedSearchCriteria> items = reply.SAVEDSEARCH.ITEMS;
                        String[] names = new String[items.size()];
                        for (int i = 0; i < names.length; i++) names[i] = items.get(i).SEARCHNAME;
                        new android.app.AlertDialog.Builder(HomeScreen.this).setTitle(R.string.saved_searches).setItems(names, (dialog, which) -> {
                            StringBuilder criteria = new StringBuilder();
                            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : new com.google.gson.Gson().toJsonTree(items.get(which)).getAsJsonObject().entrySet())
                                criteria.append(e.getKey()).append('=').append(e.getValue().getAsString()).append('^');
                            startActivity(new Intent(HomeScreen.this, com.seldenor.view.search.SearchActivity.class).putExtra("SAVED_SEARCH_RESULT_URL", criteria.toString()));
                        }).show();
                    }

                    @Override
                    public void onReceiveError(int request, String errorMessage, String apiurl) {
                    }
                }, com.seldenor.common.RequestTypeNew.SAVED_SEARCHES);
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
