package com.seldenor.editprof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.BulkAcceptActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;
import stubserver.TrustHandler;

@RunWith(RobolectricTestRunner.class)
public class EditSuccessPopupTest {
    @Test
    public void familyDescriptionForARequestGoesOnToAnswerRequests() {
        // What EditMyOwnWordsFrag sends when a family description goes from empty to written.
        Intent intent = new Intent().putExtra("editcontent", "Saved").putExtra("successFailure", true)
                .putExtra("EditType", "128").putExtra("FromPage", "EditProfile").putExtra("ReqType", "other");
        EditSuccessPopup popup = Robolectric.buildActivity(EditSuccessPopup.class, intent).setup().get();
        assertEquals("Saved", ((TextView) popup.findViewById(R.id.edit_succ_info)).getText().toString());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.close_layout).getVisibility());

        popup.findViewById(R.id.success_cancel).performClick();
        Intent next = shadowOf(popup).getNextStartedActivity();
        assertEquals(BulkAcceptActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("128", next.getStringExtra("reqDetail"));
        assertTrue(popup.isFinishing());
        // The bulk-accept page (not in the first commit) shows what it was handed.
        BulkAcceptActivity page = Robolectric.buildActivity(BulkAcceptActivity.class, next).setup().get();
        assertTrue(org.robolectric.shadows.ShadowView.innerText(page.getWindow().getDecorView()).contains("reqType: other"));
    }

    @Test
    public void aPhotoPickedFromTheAddPhotoPromptIsUploaded() throws Exception {
        StubServer.startForApp();
        TrustHandler.uploads.clear();
        AppState.getInstance().setMemberMatriID(StubServer.SAMPLE_ID);
        AppState.getInstance().memberStats.put("PHOTOAVAILABLE", "N"); // the member's stats as loaded: no photo yet
        try {
            EditSuccessPopup popup = Robolectric.buildActivity(EditSuccessPopup.class,
                    new Intent().putExtra("editcontent", "Saved").putExtra("successFailure", true)).setup().get();
            assertEquals(View.VISIBLE, popup.findViewById(R.id.add_photo_lyt).getVisibility());
            popup.findViewById(R.id.add_photo_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.layout_upload_photo).performClick(); // "Upload from gallery"
            shadowOf(Looper.getMainLooper()).idle();

            // The system photo picker hands back the chosen photo.
            File photo = File.createTempFile("added", ".jpg");
            Files.write(photo.toPath(), new byte[]{4, 4, 4});
            Intent picker = shadowOf(popup).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
            shadowOf(popup).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

            StartApp.waitFor(() -> !TrustHandler.uploads.isEmpty());
            assertEquals("/appphotos/addphoto.php M1000001  UPLOADPHOTO=file:" + photo.getName() + ":3", TrustHandler.uploads.get(0));
        } finally {
            AppState.getInstance().memberStats.clear();
        }
    }
}
