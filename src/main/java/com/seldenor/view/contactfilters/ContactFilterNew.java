package com.seldenor.view.contactfilters;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.d;

import com.seldenor.R;
import com.seldenor.common.RequestTypeNew;
import com.seldenor.model.api.CommonResult;
import com.seldenor.model.api.NetRequestListenerNew;
import com.seldenor.viewmodel.contactfilters.ContactFilterNewViewModel;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import parser.ApiResponse4;

/**
 * The contact filter settings (who may contact the member), opened by the female-safety and
 * privacy banners: it shows the member's filter as the server keeps it (ContactFilterNewViewModel
 * loads it when the screen is created: the option and the subcaste) and saves the chosen option and
 * subcaste through the view model; a request that fails says so in the status line.
 */
public class ContactFilterNew extends AppCompatActivity implements Observer {
    private ContactFilterNewViewModel mViewModel;
    private RadioGroup mOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactfilter_new);
        mOptions = findViewById(R.id.contact_filter_options);
        mViewModel = new ContactFilterNewViewModel();
        mViewModel.addObserver(this);
        mViewModel.setOnReceiveErrorUpdate((errorCode, error, apiurl) -> ((TextView) findViewById(R.id.contact_filter_status)).setText(R.string.try_ltr));
        getLifecycle().addObserver(mViewModel);
        findViewById(R.id.contact_filter_save).setOnClickListener(v -> mViewModel.updateFilter(
                mOptions.getCheckedRadioButtonId() == R.id.contact_filter_matching ? "2" : "1", new ArrayList<>(),
                ((EditText) findViewById(R.id.contact_filter_subcaste)).getText().toString()));
    }

    /** The view model's replies: the stored option ("2": only members who match the filter) and subcaste are shown; a save shows the server's message. */
    @Override
    public void update(Observable o, Object arg) {
        if (!(arg instanceof CommonResult) || ((CommonResult) arg).response == null) return;
        CommonResult result = (CommonResult) arg;
        ApiResponse4 reply = NetRequestListenerNew.bodyOf(result.response, ApiResponse4.class);
        if (reply == null || reply.RESPONSECODE != 1) return;
        if (result.reqType == RequestTypeNew.SELECTCONTACTFILTER) {
            mOptions.check("2".equals(reply.MESSAGE) ? R.id.contact_filter_matching : R.id.contact_filter_all);
            ((EditText) findViewById(R.id.contact_filter_subcaste)).setText(reply.SUBCASTE);
        } else if (result.reqType == RequestTypeNew.UPDATECONTACTFILTER) {
            ((TextView) findViewById(R.id.contact_filter_status)).setText(reply.MESSAGE);
        }
    }

    /** Work posted to the screen: nothing is pending in this build. */
    public static void runPosted(ContactFilterNew target) {
    }

    /** A button of the screen's dialog: the dialog closes. */
    public static void onDialogClick(d dialog, ContactFilterNew target, View view) {
        dialog.dismiss();
    }
}
