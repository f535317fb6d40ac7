package com.seldenor.editprof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.home.BulkAcceptActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
    }
}
