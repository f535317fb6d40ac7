package com.seldenor.compose

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import com.apollographql.apollo3.ApolloClient
import com.seldenor.StartApp
import com.seldenor.common.Constants
import com.seldenor.compose.ui.LivenessCheck
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import renlenor.renlenor.GetAwsSessionIdQuery
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class LivelinessSelfieActivityTest {
    @Test
    fun userCancelEndsWithTheServersComparison() {
        StubServer.startForApp()
        val session = runBlocking {
            ApolloClient.Builder().serverUrl(Constants.graphqlUrl()).build().query(GetAwsSessionIdQuery()).execute()
        }.data!!.awsFaceRekognitionCreateLivenessSession!!.sessionId!!
        val intent = Intent().putExtra("sessionID", session).putExtra("region", "ap-south-1")
            .putExtra("presignedKey", "selfies/M1000001.jpg").putExtra("scenerioType", 1)
        val activity = Robolectric.buildActivity(LivelinessSelfieActivity::class.java, intent).setup().get()

        LivenessCheck.current!!.cancel()
        StartApp.waitFor { activity.isFinishing }

        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(result.getBooleanExtra("status", false))
        assertEquals(StubServer.url() + "appphotos/liveness/$session.jpg", result.getStringExtra("imageUrl"))
    }

    @Test
    fun detectorErrorEndsWithoutAComparison() {
        StubServer.startForApp()
        val activity = Robolectric.buildActivity(LivelinessSelfieActivity::class.java, Intent().putExtra("sessionID", "s1")).setup().get()

        LivenessCheck.current!!.fail("camera unavailable")

        val result = shadowOf(activity).resultIntent
        assertTrue(activity.isFinishing)
        assertEquals(false, result.getBooleanExtra("status", true))
        assertEquals("", result.getStringExtra("imageUrl"))
        assertTrue(StubServer.requests.none { it.startsWith("GRAPHQL") })
    }

    @Test
    fun backReturnsOnlyTheBackFlag() {
        val activity = Robolectric.buildActivity(LivelinessSelfieActivity::class.java, Intent()).setup().get()

        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))

        val result = shadowOf(activity).resultIntent
        assertTrue(result.getBooleanExtra("isBackPressed", false))
        assertTrue(!result.hasExtra("status"))
    }
}
