/*
 * Saves the current search under a name the member types. The criteria come in the SaveSearch
 * extra. Each tap of the save button reads the name field and posts the name and criteria under
 * the member's id. The reply decides whether the dialog closes with RESULT_OK or shows a failure
 * line and stays open.
 */
package com.seldenor.search;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;
import com.seldenor.common.ConstantsNew;
import com.seldenor.common.RequestTypeNew;
import com.seldenor.model.api.NetRequestListenerNew;
import com.seldenor.model.api.RetroConnectNew;
import com.seldenor.model.api.UrlparserNew;
import com.seldenor.model.api.entity.ApiInterface;

import parser.SavedSearchResponse;
import retrofit2.Response;

/**
 * The save-search dialog (request 1018 of SearchActivity; extra SaveSearch = the search's
 * criteria): the member names the search and saves it; the server keeps it and the dialog closes
 * with RESULT_OK.
 */
public class SaveSearchDialog extends AppCompatActivity implements NetRequestListenerNew {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_search);
        String criteria = getIntent().getStringExtra("SaveSearch");
        // The name is read at tap time, so each tap sends whatever is typed then. A missing
        // criteria extra is sent as "", and SAVE_SEARCH doubles as the request code.
        findViewById(R.id.save_search_button).setOnClickListener(v -> RetroConnectNew.Companion.getINSTANCE().addToEnqueue(
                RetroConnectNew.Companion.getINSTANCE().retrofit().create(ApiInterface.class).saveSearch(ConstantsNew.getMemberMatriId(),
                        new UrlparserNew().getAPIParam(RequestTypeNew.SAVE_SEARCH,
                                ((EditText) findViewById(R.id.save_search_name)).getText().toString(), criteria == null ? "" : criteria)),
                this, RequestTypeNew.SAVE_SEARCH));
    }

    @Override
    public void onReceiveResult(int request, Response<?> result, String apiurl) {
        // Only a parsed reply with RESPONSECODE 1 counts as saved; anything else leaves the dialog
        // open for another try.
        SavedSearchResponse reply = NetRequestListenerNew.bodyOf(result, SavedSearchResponse.class);
        if (reply != null && reply.RESPONSECODE == 1) {
            setResult(RESULT_OK);
            finish();
        } else {
            ((TextView) findViewById(R.id.save_search_error)).setText(R.string.save_search_failed);
        }
    }

    /**
     * A network failure shows the same failure line as a refused save.
     */
    @Override
    public void onReceiveError(int request, String errorMessage, String apiurl) {
        ((TextView) findViewById(R.id.save_search_error)).setText(R.string.save_search_failed);
    }
}
