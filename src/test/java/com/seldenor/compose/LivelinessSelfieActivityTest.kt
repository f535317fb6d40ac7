/*
 * Drives the photo trust badge's selfie check from TrustBadgeTabsActivity: a tap on Take a selfie,
 * after a liveness session comes from the server, starts LivelinessSelfieActivity with the session
 * id and the member's profile photo URL. Each test then ends or fails the check through
 * LivenessCheck.current and hands the selfie screen's result back to the tabs. A finished check
 * must leave the badge verified on the server and on a reopened tabs screen; a detector error must
 * end with a toast and no comparison request.
 */
package com.seldenor.compose

import android.app.Activity
import android.os.Looper
import android.view.View
import com.seldenor.R
import com.seldenor.StartApp
import com.seldenor.compose.ui.LivenessCheck
import com.seldenor.editprof.OwnProfileEdit
import com.seldenor.home.HomeScreen
import com.seldenor.photo.ManagePhotosTest
import com.seldenor.trustbadge.ProfileBadgeFragment
import com.seldenor.trustbadge.TrustBadgeTabsActivity
import com.seldenor.trustbadge.TrustBadgeTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.TrustHandler

@RunWith(RobolectricTestRunner::class)
class LivelinessSelfieActivityTest {
    @After
    fun backToTheFirstTab() {
        // tab_selected is static, so it is reset after each test; otherwise the next test's
        // HomeScreen would open on whatever tab this one left.
        HomeScreen.tab_selected = 0
    }

    /** The selfie screen the profile badge's "Take a selfie" opens (a liveness session from the server first). */
    private fun takeSelfie(tabs: TrustBadgeTabsActivity): Pair<android.content.Intent, LivelinessSelfieActivity> {
        tabs.moveTab(TrustBadgeTabsActivity.BADGE_PHOTO)
        // The tab change is queued on the main looper; idling runs it so the badge fragment is in
        // the container before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val badge = tabs.supportFragmentManager.findFragmentById(R.id.fl_badge_container) as ProfileBadgeFragment
        badge.mBinding.tvTakeSelfie.performClick()
        // The session comes from the server first, so the start is polled; matching the class name
        // ignores any other activity started for a result.
        StartApp.waitFor { shadowOf(tabs).peekNextStartedActivityForResult()?.intent?.component?.className == LivelinessSelfieActivity::class.java.name }
        // Unlike the peek above, this read takes the intent off the queue.
        val started = shadowOf(tabs).nextStartedActivityForResult.intent
        assertTrue(started.getStringExtra("sessionID")!!.startsWith("liveness-"))
        // The intent is returned too, because receiveResult needs the same intent to route the
        // result back to the tabs.
        return started to Robolectric.buildActivity(LivelinessSelfieActivity::class.java, started).setup().get()
    }

    @Test
    fun theSelfieIsComparedWithTheMembersPhotoAndEarnsTheProfileBadge() {
        val tabs = TrustBadgeTest.openTabs(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD)
        val (intent, selfie) = takeSelfie(tabs)
        assertEquals("https://photos.example/M1000001/1.jpg", intent.getStringExtra("profilePhotoUrl"))

        // After cancel the selfie screen is expected to finish with status true in its result.
        LivenessCheck.current!!.cancel()
        StartApp.waitFor { selfie.isFinishing }
        assertTrue(shadowOf(selfie).resultIntent.getBooleanExtra("status", false))
        // Delivering the result makes the tabs start a new TrustBadgeTabsActivity, which is read
        // from the started queue next.
        shadowOf(tabs).receiveResult(intent, Activity.RESULT_OK, shadowOf(selfie).resultIntent)

        val again = Robolectric.buildActivity(TrustBadgeTabsActivity::class.java, shadowOf(tabs).nextStartedActivity).setup().get()
        StartApp.waitFor { again.supportFragmentManager.findFragmentById(R.id.fl_badge_container) != null }
        // The badge list's entry at index 1 on the server must now carry VERIFIEDSTATUS "1".
        assertEquals("1", TrustHandler.memberBadges(StubServer.SAMPLE_ID).get(1).asJsonObject.get("VERIFIEDSTATUS").asString)
        val badge = again.supportFragmentManager.findFragmentById(R.id.fl_badge_container) as ProfileBadgeFragment
        assertEquals(View.VISIBLE, badge.mBinding.verifiedView.root.visibility)
        assertEquals("Your photo is verified: your selfie matches your profile photo", badge.mBinding.verifiedView.tvVerifiedContent.text.toString())
    }

    @Test
    fun aPhotoAddedOnMyPhotosIsTheOneTheSelfieRightAfterMatches() {
        // Priya has no photo: she adds one on My photos, then takes a selfie in the same session.
        val login = StartApp.logIn("M1000003", "priya-secret3")
        val home = Robolectric.buildActivity(HomeScreen::class.java, login).setup().get()
        shadowOf(home).clickMenuItem(R.id.home_menu_edit_profile)
        // The photo is added through Edit profile's My photos during the same login that later
        // opens the tabs.
        ManagePhotosTest.addPhoto(Robolectric.buildActivity(OwnProfileEdit::class.java, shadowOf(home).nextStartedActivity).setup().get())
        // openTabs reuses this login, so the tabs see the photo just added instead of starting a
        // new session.
        val tabs = TrustBadgeTest.openTabs(login)
        tabs.moveTab(TrustBadgeTabsActivity.BADGE_PHOTO)
        shadowOf(Looper.getMainLooper()).idle()
        // Take a selfie must be visible once the member has a photo.
        assertEquals(View.VISIBLE, (tabs.supportFragmentManager.findFragmentById(R.id.fl_badge_container) as ProfileBadgeFragment).mBinding.tvTakeSelfie.visibility)
        val (intent, selfie) = takeSelfie(tabs)
        // The photo URL names this member, so the selfie is compared with the photo just added.
        assertEquals("https://photos.example/M1000003/1.jpg", intent.getStringExtra("profilePhotoUrl"))

        LivenessCheck.current!!.cancel()
        StartApp.waitFor { selfie.isFinishing }
        assertTrue(shadowOf(selfie).resultIntent.getBooleanExtra("status", false))
    }

    @Test
    fun aDetectorErrorEndsWithoutAComparisonAndAsksForAValidSelfie() {
        val tabs = TrustBadgeTest.openTabs(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD)
        val (intent, selfie) = takeSelfie(tabs)

        // fail finishes the screen at once, so the check below needs no wait.
        LivenessCheck.current!!.fail("camera unavailable")
        assertTrue(selfie.isFinishing)
        shadowOf(tabs).receiveResult(intent, Activity.RESULT_OK, shadowOf(selfie).resultIntent)
        assertEquals("Please Take Valid Selfie", ShadowToast.getTextOfLatestToast())
        // StubServer.requests logs every request; no comparison call may appear after a detector
        // error.
        assertTrue(StubServer.requests.none { it == "GRAPHQL AwsFaceLivenessAndImageComparison" })
    }
}
