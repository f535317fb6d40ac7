package com.seldenor.view.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.common.RequestTypeNew;
import com.seldenor.search.DiscoverHomeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import parser.SearchParser;
import stubserver.DiscoverHandler;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void aDiscoverSectionOpensItsSearchWithTheStarChips() throws Exception {
        StubServer.startForApp();
        AppState.getInstance().setMemberMatriID(StubServer.SAMPLE_ID);
        AppState.getInstance().Member_PP_country = new ArrayList<>(Collections.singletonList(98));
        AppState.getInstance().Member_PP_state = new ArrayList<>(Collections.singletonList(17));
        AppState.getInstance().Member_PP_Url = "PPURL";

        // The Discover home row of the star section (LABEL 2) opens the search screen.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SearchParser.DiscoverSection section = new SearchParser.DiscoverSection();
        section.TITLE = "Matches with your star";
        section.LABEL = "2";
        RecyclerView rows = new RecyclerView(home);
        rows.setLayoutManager(new LinearLayoutManager(home));
        rows.setAdapter(new DiscoverHomeAdapter(home, new ArrayList<>(Collections.singletonList(section))));
        FrameLayout root = new FrameLayout(home);
        root.addView(rows, new FrameLayout.LayoutParams(1080, 1800));
        home.setContentView(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1800);
        assertEquals("Matches with your star", ((TextView) rows.getChildAt(0).findViewById(R.id.discover_title)).getText().toString());
        rows.getChildAt(0).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        assertEquals("Search results", ((TextView) search.findViewById(R.id.title_bar_text)).getText().toString());
        Fragment results = search.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(results);
        assertEquals(RequestTypeNew.DISCOVER_PREFERRED_STAR, results.getArguments().getInt("ApiRequestType"));

        RecyclerView chips = search.findViewById(R.id.horizontal_prefered_location);
        StartApp.waitFor(() -> chips.getAdapter().getItemCount() == 6);
        assertEquals("1350", DiscoverHandler.lastForms.get("/appsapi/discovermatchesppinfo.php").get("SERVICECODE"));
        assertEquals("17", DiscoverHandler.lastForms.get("/appsapi/discovermatchesppinfo.php").get("DATA0"));
    }
}
