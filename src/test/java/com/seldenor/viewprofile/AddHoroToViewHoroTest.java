/*
 * Runs the horoscope flow from start to finish under Robolectric. A member opens a profile and
 * taps the horoscope menu item, which lands on the AddHoroToViewHoro gate, and the gate sends her
 * to ActivityEditProfile to add her own horoscope. The test fills the birth place through the pick
 * and row helpers and answers the image picker with a temporary file. It then checks both the
 * upload the stub server recorded and the horoscope flag the server stored. Robolectric only
 * records started activities, so the test carries each result back by hand: edit screen to gate,
 * then gate to profile. The gate then reopens in its not-yet-viewed state and leads on to the
 * horoscope screen.
 */
package com.seldenor.viewprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.editprof.EditSuccessPopup;
import com.seldenor.view.viewProfile.ViewProfileNewActivity;
import com.seldenor.view.viewProfile.ViewProfileTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;
import stubserver.TrustHandler;

@RunWith(RobolectricTestRunner.class)
public class AddHoroToViewHoroTest {

    /** Picks the row of the edit screen's right-hand list that reads text. */
    private static void pick(Activity edit, String text) throws Exception {
        // The row may not exist yet when the picker opens, so this polls until row finds it. The
        // click then looks the row up again, because the view found during the wait is not kept.
        StartApp.waitFor(() -> row(edit, text) != null);
        row(edit, text).performClick();
    }

    /**
     * Searches only the child views the list holds at that moment, comparing each row's
     * MultipleMatriId text, and returns the first match. It returns null when nothing matches or
     * when the list is not in the layout, which is what the wait in pick relies on.
     */
    private static View row(Activity edit, String text) {
        ViewGroup list = edit.findViewById(R.id.search_select_recycler);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (text.equals(((TextView) list.getChildAt(i).findViewById(R.id.MultipleMatriId)).getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * A free member without a horoscope of her own is asked to add one: the form shows her birth
     * details, its pickers fill the birth place, and the image she picks is uploaded as her
     * horoscope; the prompt then lets her view theirs.
     */
    @Test
    public void aFreeMemberAddsHerHoroscopeBeforeViewingTheirs() throws Exception {
        ViewProfileNewActivity profile = ViewProfileTest.openProfile("M1000006", "meena-secret6", "Karthik Iyer");
        shadowOf(profile).clickMenuItem(R.id.vp_horoscope);
        // Peeked, not popped, so this same intent can be answered later when the gate's result is
        // handed back to the profile.
        Intent prompt = shadowOf(profile).peekNextStartedActivity();
        Activity gate = ViewProfileTest.started(profile);
        assertEquals(AddHoroToViewHoro.class, gate.getClass());
        assertEquals(View.VISIBLE, gate.findViewById(R.id.without_horoscope_container).getVisibility());
        // Compares against the formatted resource string, filled with the his string, rather than
        // a literal, so the check follows the app's wording.
        assertEquals(gate.getString(R.string.horo_without_content, gate.getString(R.string.his)),
                ((TextView) gate.findViewById(R.id.without_horoscope_content)).getText().toString());

        gate.findViewById(R.id.add_horo_btn).performClick();
        // Popping the intent here keeps it for later, where it is the key under which the gate
        // receives the edit screen's result.
        Intent editIntent = shadowOf(gate).getNextStartedActivityForResult().intent;
        assertEquals("YES", editIntent.getStringExtra("HOROSTATUS"));
        // The edit screen is built by hand from the recorded intent, since nothing launches it in
        // this test.
        ActivityEditProfile edit = Robolectric.buildActivity(ActivityEditProfile.class, editIntent).setup().get();
        StartApp.waitFor(() -> edit.findViewById(R.id.horo_dob) != null);
        assertEquals("Date of birth: 27-05-2001", ((TextView) edit.findViewById(R.id.horo_dob)).getText().toString());
        edit.findViewById(R.id.horo_country).performClick();
        // The state picker is opened only after India is chosen; the two checks that follow
        // confirm each field took the picked text.
        pick(edit, "India");
        edit.findViewById(R.id.horo_state).performClick();
        pick(edit, "Karnataka");
        assertEquals("India", ((TextView) edit.findViewById(R.id.horo_country)).getText().toString());
        assertEquals("Karnataka", ((TextView) edit.findViewById(R.id.horo_state)).getText().toString());

        // The file holds three bytes, so the recorded upload ends in ":3", its length, after the
        // file name.
        File horoscope = File.createTempFile("horoscope", ".jpg");
        Files.write(horoscope.toPath(), new byte[]{9, 9, 9});
        edit.findViewById(R.id.horo_upload).performClick();
        // Pops the picker intent and answers it with RESULT_OK and a file URI, as if the user had
        // chosen this image.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(horoscope)));
        // Peek, not pop, so the popup intent stays queued and can be read and answered further
        // down.
        StartApp.waitFor(() -> EditSuccessPopup.class.getName().equals(shadowOf(edit).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        // The message argument prints every recorded upload if the expected path, member id and
        // file entry are missing.
        assertTrue(TrustHandler.uploads.toString(), TrustHandler.uploads.contains("/appphotos/uploadhoroscope.php M1000006  UPLOADPHOTO=file:" + horoscope.getName() + ":3"));
        assertEquals("Y", StubServer.data().getAsJsonObject("viewprofile").getAsJsonObject("M1000006").get("horoscope").getAsString());
        Intent success = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals("Your horoscope has been added", success.getStringExtra("editcontent"));
        // Results travel back one screen at a time. Each step reads the result code the downstream
        // activity set, so the order popup, edit, gate, profile matters.
        shadowOf(edit).receiveResult(success, Activity.RESULT_OK, null);
        shadowOf(gate).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        shadowOf(profile).receiveResult(prompt, shadowOf(gate).getResultCode(), null);

        // The profile has started the gate again after the result, so the new intent is peeked for
        // the next hand-back.
        prompt = shadowOf(profile).peekNextStartedActivity();
        Activity view = ViewProfileTest.started(profile);
        assertEquals(View.VISIBLE, view.findViewById(R.id.with_horo_not_yet_viewed).getVisibility());
        view.findViewById(R.id.view_horoscope_btn).performClick();
        // Unlike the first hand-back, the gate's result intent is passed along as well as its
        // code.
        shadowOf(profile).receiveResult(prompt, shadowOf(view).getResultCode(), shadowOf(view).getResultIntent());
        Activity horo = ViewProfileTest.started(profile);
        assertEquals("Karthik Iyer's horoscope (M1000010)", ((TextView) horo.findViewById(R.id.vp_screen_title)).getText().toString());
    }
}
