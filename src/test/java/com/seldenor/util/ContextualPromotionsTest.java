package com.seldenor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.seldenor.BmAppstate;
import com.seldenor.ContextualPromotions;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.upgrade.UpgradeTest;
import com.seldenor.viewmodel.VpCommonDetNew;
import com.seldenor.upgrade.UpgradeMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContextualPromotionsTest {

    /**
     * As VpCommonDetNew opens it after an ID-search interest (launchPromo, what showUndo's getPromo does): the card, then
     * Contact now opens the upgrade screen. Nothing in the program sets Constants.search_by_ID, so no member path gets here.
     */
    @Test
    public void promotionShowsItsCardAndOpensUpgrade() throws Exception {
        HomeScreen home = UpgradeTest.open(HomeScreen.class, StartApp.logIn("M1000001", "asha-secret1"));
        VpCommonDetNew.launchPromo(home, "", "Ravi");
        ContextualPromotions popup = UpgradeTest.open(ContextualPromotions.class, UpgradeTest.next(home));

        TextView headline = popup.findViewById(R.id.contextual_name);
        TextView action = popup.findViewById(R.id.contextual_action);
        assertEquals("You sent interest to Ravi by member ID search", headline.getText().toString());
        assertEquals("Contact now", action.getText().toString());

        action.performClick();
        Intent next = shadowOf(popup).getNextStartedActivity();
        assertEquals(UpgradeMain.class.getName(), next.getComponent().getClassName());
        assertEquals("64", next.getStringExtra("source"));
        assertEquals("Ravi", next.getStringExtra("Member_Name"));
        assertTrue(popup.isFinishing());
    }

    /** SHORT4 is the one card with the two extra member icons. */
    @Test
    public void fourthShortlistShowsTheTwoExtraIcons() {
        Intent intent = new Intent(BmAppstate.getInstance().getContext(), ContextualPromotions.class);
        intent.putExtra("PROMO_TYPE", "SHORT4");
        intent.putExtra("MEMBER_NAME", "Asha");
        ContextualPromotions popup = Robolectric.buildActivity(ContextualPromotions.class, intent).setup().get();
        assertEquals(android.view.View.VISIBLE, popup.findViewById(R.id.icn_mem3).getVisibility());
        assertEquals(android.view.View.GONE, popup.findViewById(R.id.icn_others).getVisibility());
        assertEquals("You have shortlisted four profiles",
                ((TextView) popup.findViewById(R.id.contextual_name)).getText().toString());
    }
}
