package com.seldenor.search;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.seldenor.R;
import com.seldenor.view.search.SearchViewModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import parser.ReferenceDataResponse;

/**
 * The refine-search screen (request 1327 of SearchActivity; extras ApiRequestType and
 * SearchResultActivity): the stars and degrees of the member's preferred region, as the server
 * lists them (SearchViewModel), each a check box; Apply hands the chosen ids back as "Refine"
 * (STAR, EDUCATIONID: ids joined with "~") for the search list to load again with.
 */
public class RefineNewActivity extends AppCompatActivity {
    private final Map<CheckBox, String[]> mChoices = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refine_new);
        SearchViewModel model = ViewModelProviders.of(this).get(SearchViewModel.class);
        model.getCityListApi();
        model.getCityResponse().observe(this, this::showLists);
        findViewById(R.id.refine_apply).setOnClickListener(v -> apply());
    }

    private void showLists(ReferenceDataResponse lists) {
        LinearLayout holder = findViewById(R.id.refine_lists);
        if (lists == null) return;
        if (lists.COMMONSTAR != null) {
            for (Map.Entry<String, String> star : lists.COMMONSTAR.entrySet()) add(holder, "STAR", star.getKey(), star.getValue());
        }
        if (lists.EDUCATION != null) {
            for (LinkedHashMap<String, String> degrees : lists.EDUCATION.values()) {
                for (Map.Entry<String, String> degree : degrees.entrySet()) add(holder, "EDUCATIONID", degree.getKey(), degree.getValue());
            }
        }
    }

    private void add(LinearLayout holder, String key, String id, String name) {
        CheckBox box = new CheckBox(this);
        box.setText(name);
        holder.addView(box);
        mChoices.put(box, new String[]{key, id});
    }

    private void apply() {
        HashMap<String, String> refine = new HashMap<>();
        for (Map.Entry<CheckBox, String[]> choice : mChoices.entrySet()) {
            if (choice.getKey().isChecked()) {
                String key = choice.getValue()[0];
                refine.put(key, refine.getOrDefault(key, "") + choice.getValue()[1] + "~");
            }
        }
        setResult(RESULT_OK, new Intent().putExtra("Refine", refine));
        finish();
    }
}
