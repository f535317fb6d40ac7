/*
 * Offers net banking as a payment option. Tapping the bank field rebuilds the shared pick list
 * from the net_banks resource and opens the host's right drawer, and the host returns the choice
 * through FillUserSelectedVal. Pay sends the bank code through CreditCardFrag.pay, which adds the
 * amount and currency.
 */
package com.seldenor.upgrade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.ExceptionTrack;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The net-banking form of the payment options: the bank, picked in the right drawer (loadType 97)
 * from the banks less those the payment-packages reply switched off (NON_BANK_CITRUS); Pay sends
 * the payment to the gateway.
 */
public class NetBankingFrag extends Fragment {
    private TextView bank;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.net_banking_frag, container, false);
        bank = view.findViewById(R.id.net_bank);
        bank.setOnClickListener(v -> {
            PaymentCardMain.state_array = new ArrayList<>();
            for (String entry : getResources().getStringArray(R.array.net_banks)) {
                // Each entry must hold a '~': the text before the first one is the bank code and
                // the rest is the label, so ABC~Some Bank gives key ABC shown as Some Bank; an
                // entry without it throws.
                String code = entry.substring(0, entry.indexOf('~'));
                if (!Arrays.asList(ChooseUpgradePackages.NON_BANK_CITRUS).contains(code)) {
                    PaymentCardMain.state_array.add(new PaymentArrayClass(code, entry.substring(entry.indexOf('~') + 1)));
                }
            }
            AppState.getInstance().loadType = 97;
            ((PaymentCardMain) getActivity()).LoadRightFragment();
        });
        view.findViewById(R.id.net_bank_pay).setOnClickListener(v -> {
            // The tag is set only by a drawer pick, so paying before choosing a bank stops here.
            if (bank.getTag() == null) {
                bank.setError(getString(R.string.net_bank_missing));
                return;
            }
            JSONObject options = new JSONObject();
            try {
                options.put("method", "netbanking");
                options.put("bank", bank.getTag());
            } catch (JSONException e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            CreditCardFrag.pay(this, options, getString(R.string.net_banking));
        });
        return view;
    }

    public void FillUserSelectedVal(PaymentArrayClass userVal) {
        bank.setText(userVal.value);
        bank.setTag(userVal.key);
        // Clears the error left by a Pay tapped before a bank was chosen.
        bank.setError(null);
    }
}
