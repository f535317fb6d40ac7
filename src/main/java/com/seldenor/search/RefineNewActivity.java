package com.seldenor.search;

import androidx.appcompat.app.AppCompatActivity;

/** The refine-search screen (request 1327, extras ApiRequestType, SearchResultActivity); not in the first commit. */
public class RefineNewActivity extends AppCompatActivity {
}
