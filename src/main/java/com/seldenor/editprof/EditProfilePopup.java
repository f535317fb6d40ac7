package com.seldenor.editprof;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.seldenor.home.BaseActivity;

/**
 * The popup that asks the member to complete a profile section before going on: it shows what it
 * is handed (extras TITLE, MSG, NOTE, and the action's LABEL) with the action's button and a close
 * button; both close it.
 */
public class EditProfilePopup extends BaseActivity {
    /** The action's button (Util.RouterClickListener case 1): the popup closes. */
    public static void handleRouterClick(EditProfilePopup activity, android.view.View view) {
        activity.finish();
    }

    /** The close button (Util.ActionClickListener case 1): the popup closes. */
    public static void handleActionClick(EditProfilePopup activity, android.view.View view) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = showHanded(com.seldenor.R.string.edit_profile_popup_title);
        Button action = new Button(this);
        action.setText(getIntent().getStringExtra("LABEL"));
        action.setOnClickListener(new Util.RouterClickListener(this, 1));
        column.addView(action);
        Button close = new Button(this);
        close.setText(com.seldenor.R.string.close);
        close.setOnClickListener(new Util.ActionClickListener(this, 1));
        column.addView(close);
    }
}
