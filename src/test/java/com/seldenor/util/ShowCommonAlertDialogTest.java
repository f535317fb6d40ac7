package com.seldenor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.gson.JsonPrimitive;
import com.seldenor.AppState;
import com.seldenor.StartApp;
import com.seldenor.common.Show_Common_Alert_Dialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import RetrofitBase.ResponseListener;
import retrofit2.Response;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShowCommonAlertDialogTest {
    private final int[] answered = {0};
    private final ResponseListener listener = new ResponseListener() {
        @Override
        public void onReceiveResult(int requestCode, Response response, String message) {
            answered[0] = requestCode;
        }

        @Override
        public void onReceiveError(int requestCode, String message) {
        }
    };

    @Before
    public void member() throws Exception {
        StartApp.logIn(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD);
    }

    private static void idle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static android.app.Dialog shown() {
        return ShadowDialog.getLatestDialog();
    }

    /** Block (1261) and unblock (1262) from the common dialogs reach the member's block list. */
    @Test
    public void blockThenUnblockAMember() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Show_Common_Alert_Dialog.setBlockAlert(activity, "Block Ravi?", listener, "M1000002");
        ((android.app.AlertDialog) shown()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.waitFor(() -> answered[0] == 1261);
        assertTrue(StubServer.member(StubServer.SAMPLE_ID).getAsJsonArray("blocked").contains(new JsonPrimitive("M1000002")));

        Show_Common_Alert_Dialog.setUnBlockAlert(activity, "Unblock Ravi?", listener, "M1000002");
        ((android.app.AlertDialog) shown()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.waitFor(() -> answered[0] == 1262);
        assertEquals(0, StubServer.member(StubServer.SAMPLE_ID).getAsJsonArray("blocked").size());
    }

    /** No on the block dialog sends nothing and clears the chat-block flag. */
    @Test
    public void declineBlockSendsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppState.getInstance().chat_block = true;
        Show_Common_Alert_Dialog.setBlockAlert(activity, "Block Ravi?", listener, "M1000002");
        ((android.app.AlertDialog) shown()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(AppState.getInstance().chat_block);
        assertFalse(StubServer.requests.contains("POST /appsapi/block.php"));
    }

    /** The exit dialog: Exit finishes the screen and, on an app exit, resets the incomplete-registration markers. */
    @Test
    public void exitResetsRegistrationMarkers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppState.getInstance().AppExit = true;
        storage.PreferenceStore.edit();
        storage.PreferenceStore.putString("REG_SEC_INCOMPLETE", "1");
        Show_Common_Alert_Dialog.showAlertDialog("Do you want to exit?", activity);
        ((android.app.AlertDialog) shown()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertFalse(AppState.getInstance().AppExit);
        assertEquals("0", storage.PreferenceStore.getValue("", "REG_SEC_INCOMPLETE"));
    }
}
