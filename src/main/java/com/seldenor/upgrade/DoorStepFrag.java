/*
 * Collects an address for doorstep collection and posts it, with the member's ID, the package ID
 * and the price, to the doorstep payment endpoint. Only the address is required. Afterwards the
 * status line shows whether the server kept the request or asks the member to try again.
 */
package com.seldenor.upgrade;

import RetrofitBase.ApiClient;
import RetrofitBase.BmApiInterface;
import RetrofitBase.ResponseListener;

import Util.SharedHelpers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;

import java.util.HashMap;
import java.util.Map;

import request_type.RequestParams;
import retrofit2.Response;
import storage.PreferenceStore;

/**
 * The doorstep collection form of the payment options: address, city and phone for an executive to
 * collect the payment of the chosen package (PAYOPT 4, as RetryPayment's doorstep page). Submitting
 * (or leaving with an address typed, PaymentCardMain.funpasslead) sends the request.
 */
public class DoorStepFrag extends Fragment implements ResponseListener {
    private EditText address, city, phone;
    private TextView status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.doorstep_collection_step1, container, false);
        address = view.findViewById(R.id.dooraddresstxt1);
        city = view.findViewById(R.id.doorcitytxt);
        phone = view.findViewById(R.id.doorphonetxt);
        status = view.findViewById(R.id.doorstatus);
        view.findViewById(R.id.doorsubmit).setOnClickListener(v -> doorstepsubmitleadpass());
        return view;
    }

    public void doorstepsubmitleadpass() {
        // After trimming, an address of only spaces counts as empty; city and phone go out as
        // typed, even when blank.
        if (address.getText().toString().trim().isEmpty()) {
            address.setError(getString(R.string.door_address_missing));
            return;
        }
        // The fields are gathered in a map sent as the request's form body, with OUTPUTTYPE,
        // APPTYPE and APPVERSION alongside the member's input.
        Map<String, String> form = new HashMap<>();
        form.put("ID", AppState.getInstance().getMemberMatriID());
        form.put("OUTPUTTYPE", "2");
        form.put("APPTYPE", String.valueOf(Constants.APPTYPE));
        form.put("CN", RequestParams.countryCode);
        form.put("PAYOPT", "4");
        form.put("PACKAGEID", String.valueOf(PreferenceStore.getValue(0, "packageid")));
        // Without arguments the amount is sent as 0 instead of failing.
        form.put("AMOUNT", String.valueOf(getArguments() == null ? 0 : getArguments().getInt("upgrade_payment_price")));
        form.put("ADDRESS", address.getText().toString());
        form.put("CITY", city.getText().toString());
        form.put("PHONE", phone.getText().toString());
        form.put("APPVERSION", Constants.APPVERSION);
        // The reply comes back to this fragment through onReceiveResult or onReceiveError, tagged
        // 1223, which neither handler checks.
        ApiClient.getInstance().enqueueCall(SharedHelpers.createService(BmApiInterface.class).doorstepPayment(
                Constants.host("https://app.example/") + "payments/doorsteppayment.php", form), this, 1223);
    }

    @Override
    public void onReceiveResult(int requestType, Response res, String result) {
        // The body is cast to ApiResponse4; a null body or any RESPONSECODE other than 1 shows the
        // try-again text, as a network error does.
        parser.ApiResponse4 answer = (parser.ApiResponse4) res.body();
        status.setText(answer != null && answer.RESPONSECODE == 1 ? R.string.door_request_kept : R.string.try_again_later);
    }

    @Override
    public void onReceiveError(int requestType, String errCode) {
        status.setText(R.string.try_again_later);
    }
}
