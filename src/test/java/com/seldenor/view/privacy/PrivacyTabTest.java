package com.seldenor.view.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.seldenor.AppState;
import com.seldenor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTabTest {

    @Test
    public void openedFromTheVideoScreenShowsTheVideoTabAndBackSetsTheFlags() {
        ActivityController<PrivacyTab> controller = Robolectric.buildActivity(PrivacyTab.class,
                new Intent().putExtra("From", "VideoIntermediate").putExtra("FromSearch", "true")).setup();
        PrivacyTab tab = controller.get();
        TabLayout tabs = tab.findViewById(R.id.tabs);
        assertEquals(5, tabs.getTabCount());
        assertEquals(3, tab.viewpager.getCurrentItem());
        assertEquals(3, tab.currentTabPos);
        assertEquals("Video", ((TextView) tab.viewpager.findViewById(R.id.privacy_page_title)).getText().toString());

        tabs.getTabAt(1).select();
        assertEquals(1, tab.viewpager.getCurrentItem());
        assertEquals("Photo", ((TextView) tab.viewpager.findViewById(R.id.privacy_page_title)).getText().toString());

        tab.onBackPressed();
        assertTrue(tab.isFinishing());
        assertTrue(AppState.getInstance().GOTO_MATCHES);
        assertTrue(AppState.getInstance().phonePrivacyPopUp);
    }
}
