/*
 * Drives the hobby-choosing pages through Robolectric against the stub server. Each test reaches a
 * page through the app's own navigation (the own-profile edit row or the home menu), waits for its
 * grouped list, taps chips by label, saves, then reads what the stub server stored for the sample
 * member. The open and chip helpers are shared by both tests. chip depends on the tall screen
 * qualifier: it keeps every group row attached, so a view index equals a group position.
 */
package com.seldenor.ui.addhobbies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.editprof.EditProfileTest;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.HomeScreen;
import com.seldenor.view.AddDetail.HobbiesIntermediateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp") // every group on screen at once
public class HobbiesTest {

    /** Opens the page the intent names and waits for its groups. */
    private static <T extends HobbiesIntermediateActivity> T open(Class<T> page, Intent intent) throws Exception {
        // setup() drives create, start and resume, but the groups arrive later from the stub
        // server, so without the wait below the caller would get an empty list.
        T activity = Robolectric.buildActivity(page, intent).setup().get();
        // The poll ends once any group row is attached; it does not check that every group has
        // loaded.
        StartApp.waitFor(() -> activity.mBinding.rvHobbies.getChildCount() > 0);
        return activity;
    }

    /** The chip of the group's row (the list's row index) with the given name. */
    private static TextView chip(HobbiesIntermediateActivity page, int group, String name) {
        // group is a child-view index, which matches the group's position only because the tall
        // qualifier lays out every row.
        RecyclerView chips = page.mBinding.rvHobbies.getChildAt(group).findViewById(R.id.hobbieschildRecycleView);
        for (int i = 0; i < chips.getChildCount(); i++) {
            TextView tag = chips.getChildAt(i).findViewById(R.id.hobbiesTags);
            // The first exact, case-sensitive text match wins, so a duplicated label in one group
            // returns the earlier chip.
            if (tag.getText().toString().equals(name)) return tag;
        }
        // Throwing AssertionError turns a missing label into a plain test failure instead of a
        // NullPointerException on the caller's getParent().
        throw new AssertionError("no chip " + name);
    }

    @Test
    public void theHobbiesPageListsTheServersGroupsAndSavesThePicks() throws Exception {
        OwnProfileEdit profile = EditProfileTest.openOwnProfile();
        android.view.View row = EditProfileTest.row(profile, R.string.own_edit_all_hobbies);
        row.performClick();
        // The row click only queues an intent; getNextStartedActivity takes it from the profile's
        // shadow so it can be launched by hand.
        HobbiesIntermediateActivity page = open(HobbiesIntermediateActivity.class, shadowOf(profile).getNextStartedActivity());
        // Row 5 must be the sports group, because the Cricket tap below looks it up by that index.
        assertEquals("Sports", ((TextView) page.mBinding.rvHobbies.getChildAt(5).findViewById(R.id.hobbiesTitleTxt)).getText().toString());

        ((android.view.View) chip(page, 0, "Cooking").getParent()).performClick();
        ((android.view.View) chip(page, 5, "Cricket").getParent()).performClick();
        page.mBinding.tvSave.performClick();
        // Waiting for the page to finish puts the store read after the save round trip; read
        // earlier, the member could still hold the old values.
        StartApp.waitFor(page::isFinishing);
        JsonObject saved = StubServer.member(StubServer.SAMPLE_ID).getAsJsonObject("hobbies");
        // Each group saves under its own key, so one pick in each of two groups is checked under
        // two separate fields.
        assertEquals("6", saved.get("HOBBIESSELECTED").getAsString());
        assertEquals("7", saved.get("SPORTSSELECTED").getAsString());
    }

    @Test
    public void thePopupFromTheHomeMenuMarksStoredHobbiesAndClosesOnSave() throws Exception {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.logIn(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD)).setup().get();
        shadowOf(home).clickMenuItem(R.id.home_menu_add_hobbies);
        // The intent is kept and launched again below, so the reopened popup gets the same extras.
        Intent popup = shadowOf(home).getNextStartedActivity();
        AddHobbiesPopUpActivity first = open(AddHobbiesPopUpActivity.class, popup);
        assertEquals("Add your hobbies so that members who share them find you", first.mBinding.tvMessage.getText().toString());
        ((android.view.View) chip(first, 8, "Tamil").getParent()).performClick();
        first.mBinding.tvSave.performClick();
        StartApp.waitFor(first::isFinishing);
        // Only a language was picked, yet the sports key is expected to be saved too, as reported
        // by EditProfileTest's helper.
        assertTrue(EditProfileTest.hobbiesSaved("SPORTSSELECTED"));
        assertEquals("16", StubServer.member(StubServer.SAMPLE_ID).getAsJsonObject("hobbies").get("LANGUAGESSELECTED").getAsString());

        // Reopening loads the stored hobbies again, so the chip picked before must come back
        // marked.
        AddHobbiesPopUpActivity again = open(AddHobbiesPopUpActivity.class, popup);
        // Reads the activity's group model rather than its views, so the check holds whether or
        // not the chip is laid out.
        assertTrue(again.getGroups().get(8).getHobbiesViewList().get(2).isSelected());
        again.mBinding.tvClose.performClick();
        // Close finishes at once with no request, so no wait is needed before this check.
        assertTrue(again.isFinishing());
    }
}
