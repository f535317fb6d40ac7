package com.seldenor.daily6;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.view.viewProfile.ViewProfileNewFragment;

/**
 * The daily-picks host of the profile page: it shows the profile page of the pick it is started
 * with (its extras are the page's arguments, as the pager hands them: MatriId, position, …).
 */
public class Daily6ViewprofileActivity extends AppCompatActivity {
    private static final String KEY_FRAME_ID = "frameId";
    private int frameId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frameId = savedInstanceState != null ? savedInstanceState.getInt(KEY_FRAME_ID) : android.view.View.generateViewId();
        frame.setId(frameId);
        setContentView(frame);
        Bundle pick = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(frame.getId(), ViewProfileNewFragment.Companion.newInstance(pick)).commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_FRAME_ID, frameId);
    }

    public TextView clickedTextView;
    public String barTitle = "";
    public int barAlpha;

    public void changeABTransparant(String title, int alpha) {
        barTitle = title;
        barAlpha = alpha;
    }
}
