package com.seldenor.search;

import androidx.appcompat.app.AppCompatActivity;

/** The save-search dialog (request 1018, extra SaveSearch = the search URL); not in the first commit. */
public class SaveSearchDialog extends AppCompatActivity {
}
