package com.seldenor.editprof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.seldenor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditPopUpTest {
    @Test
    public void saveQuestionReportsOkToTheCallerAndCloses() {
        int[] answer = {0};
        EditPopUp.setEditPopResultCls(result -> answer[0] = result);
        EditPopUp popup = Robolectric.buildActivity(EditPopUp.class,
                new Intent().putExtra("popuptype", 1).putExtra("editcontent", "partner preference")).setup().get();
        assertEquals("Save changes to partner preference?", ((TextView) popup.findViewById(R.id.edit_info)).getText().toString());
        popup.findViewById(R.id.edit_ok).performClick();
        assertEquals(1, answer[0]);
        assertTrue(popup.isFinishing());
    }

    @Test
    public void withoutACallerOkLeavesTheQuestionOpen() {
        EditPopUp.setEditPopResultCls(null);
        EditPopUp popup = Robolectric.buildActivity(EditPopUp.class, new Intent().putExtra("popuptype", 1)).setup().get();
        popup.findViewById(R.id.edit_ok).performClick();
        assertFalse(popup.isFinishing());
    }
}
