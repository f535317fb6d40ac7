package com.seldenor.rewards;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import parser.RewardsResponse;

/**
 * The reward popup: shows the MESSAGE of the reward details the caller passes as JSON
 * ("REWARDRESPONSEDATA" bundle, key "APIResults").
 */
public class RewardsPopupActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getIntent().getBundleExtra("REWARDRESPONSEDATA");
        String json = data == null ? null : data.getString("APIResults");
        RewardsResponse rewards = json == null ? null : new com.google.gson.Gson().fromJson(json, RewardsResponse.class);
        TextView text = new TextView(this);
        text.setText(rewards == null || rewards.MESSAGE == null ? "" : rewards.MESSAGE);
        setContentView(text);
    }
}
