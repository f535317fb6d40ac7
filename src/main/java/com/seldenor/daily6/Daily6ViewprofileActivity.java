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
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(android.view.View.generateViewId());
        setContentView(frame);
        Bundle pick = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        getSupportFragmentManager().beginTransaction().add(frame.getId(), ViewProfileNewFragment.Companion.newInstance(pick)).commit();
    }

    public TextView clickedTextView;
    public String barTitle = "";
    public int barAlpha;

    public void changeABTransparant(String title, int alpha) {
        barTitle = title;
        barAlpha = alpha;
    }
}
