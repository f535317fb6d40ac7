/*
 * Collects card details for the payment options screen and hands them, with the package price and
 * currency, to the payment gateway SDK. The card-type and country fields fill a static list on
 * PaymentCardMain, set AppState.loadType and open the host's right drawer, and the host returns
 * the pick through FillUserSelectedVal. Pay validates the form, builds the card JSON and calls the
 * static pay, which NetBankingFrag shares. The gateway's result then opens the success page or
 * PaymentFailure.
 */
package com.seldenor.upgrade;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ExceptionTrack;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The card form of the payment options (PaymentCardMain): card type (picked in the right drawer
 * from the schemes the gateway takes, loadType 95), number, name, expiry, CVV, and outside India
 * (NRI_CHECK "Others") the billing country (loadType 6). Pay sends the card to the payment gateway.
 */
public class CreditCardFrag extends Fragment {
    private TextView cardType, country;
    private EditText number, name, expiry, cvv;

    /** Debit cards (DebitCardFrag) take the debit schemes. */
    boolean debit() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.credit_card_frag, container, false);
        // Without arguments an empty Bundle is used, so string lookups give null and
        // upgrade_payment_price reads as 0; the shown amount prefers the preformatted WithCurrency
        // text over the bare price.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ((TextView) view.findViewById(R.id.card_amount)).setText(getString(R.string.card_amount,
                args.getString("WithCurrency") != null ? args.getString("WithCurrency") : String.valueOf(args.getInt("upgrade_payment_price"))));
        cardType = view.findViewById(R.id.card_type);
        country = view.findViewById(R.id.card_country);
        number = view.findViewById(R.id.card_number);
        name = view.findViewById(R.id.card_name);
        expiry = view.findViewById(R.id.card_expiry);
        cvv = view.findViewById(R.id.card_cvv);
        cardType.setOnClickListener(v -> pick(95));
        // The billing country row appears only when NRI_CHECK is exactly "Others"; a missing value
        // hides it.
        country.setVisibility("Others".equals(args.getString("NRI_CHECK")) ? View.VISIBLE : View.GONE);
        country.setOnClickListener(v -> pick(6));
        view.findViewById(R.id.card_pay).setOnClickListener(v -> pay());
        return view;
    }

    /** Fills the drawer's list (card schemes open at the gateway, or countries) and opens it. */
    private void pick(int loadType) {
        PaymentCardMain host = (PaymentCardMain) getActivity();
        // The shared loadType records which list is being picked before the drawer is loaded.
        AppState.getInstance().loadType = loadType;
        if (loadType == 95) {
            boolean d = debit();
            String[] names = getResources().getStringArray(R.array.card_schemes);
            // Scheme names and these five flags pair by index, so card_schemes must follow the
            // same order; only flags equal to 1 make an entry, keyed by the upper-cased name, so a
            // name Visa would give key VISA shown as Visa.
            int[] open = d ? new int[]{ChooseUpgradePackages.citrus_debit_visa, ChooseUpgradePackages.citrus_debit_master, ChooseUpgradePackages.citrus_debit_maestro, ChooseUpgradePackages.citrus_debit_amex, ChooseUpgradePackages.citrus_debit_discover}
                    : new int[]{ChooseUpgradePackages.citrus_credit_visa, ChooseUpgradePackages.citrus_credit_master, ChooseUpgradePackages.citrus_credit_maestro, ChooseUpgradePackages.citrus_credit_amex, ChooseUpgradePackages.citrus_credit_discover};
            // A fresh list replaces whatever an earlier pick, including NetBankingFrag's bank
            // list, left in the static field the drawer list reads.
            PaymentCardMain.state_array = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (open[i] == 1) PaymentCardMain.state_array.add(new PaymentArrayClass(names[i].toUpperCase(), names[i]));
            }
        } else {
            PaymentCardMain.country_array = new ArrayList<>();
            String[] countries = getResources().getStringArray(R.array.card_countries);
            // Countries are keyed from 1 by their position in card_countries, and the shared
            // search adapter is rebuilt over them.
            for (int i = 0; i < countries.length; i++) PaymentCardMain.country_array.add(new ArrayClass(i + 1, countries[i]));
            AppState.getInstance().Search_Array_List_Adpter = new com.seldenor.ListAdapter(host, PaymentCardMain.country_array);
        }
        host.LoadRightFragment();
    }

    public void FillUserSelectedVal(PaymentArrayClass userVal) {
        // The tag keeps the scheme key that pay sends as card[type]; while it is unset, payment is
        // blocked.
        cardType.setText(userVal.value);
        cardType.setTag(userVal.key);
    }

    public void FillUserSelectedVal(ArrayClass userVal) {
        country.setText(userVal.value);
    }

    private void pay() {
        // Length counts every character typed, so 11 characters are rejected and 12 pass; a
        // missing card type also reports on the number field.
        if (number.getText().length() < 12 || cardType.getTag() == null) {
            number.setError(getString(R.string.card_details_missing));
            return;
        }
        JSONObject card = new JSONObject();
        try {
            card.put("method", "card");
            card.put("card[type]", cardType.getTag());
            card.put("card[number]", number.getText().toString());
            card.put("card[name]", name.getText().toString());
            card.put("card[expiry]", expiry.getText().toString());
            card.put("card[cvv]", cvv.getText().toString());
        } catch (JSONException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        pay(this, card, getString(debit() ? R.string.debit_card : R.string.credit_card));
    }

    /**
     * Sends a payment of the package price (argument upgrade_payment_price) to the gateway; a
     * payment that does not complete opens the failure page with the gateway's reason.
     */
    static void pay(Fragment frag, JSONObject options, final String paymentMode) {
        // requireActivity throws if the fragment is no longer attached; the activity is kept final
        // for use in the result callbacks.
        final android.app.Activity activity = frag.requireActivity();
        Bundle args = frag.getArguments() == null ? new Bundle() : frag.getArguments();
        try {
            // The gateway takes amounts in the smallest currency unit, so a price of 1500 goes out
            // as 150000.
            options.put("amount", args.getInt("upgrade_payment_price") * 100);
            // A missing NRI_CHECK defaults to India and so INR; any other value, such as Others,
            // pays in USD.
            options.put("currency", "India".equals(args.getString("NRI_CHECK", "India")) ? "INR" : "USD");
        } catch (JSONException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        new Razorpay(activity, AppState.getInstance().DEFAULT_RAZORPAY_KEY).submit(options, new PaymentResultListener() {
            @Override
            public void onPaymentSuccess(String paymentId) {
                activity.startActivity(new Intent(activity, com.seldenor.home.PaymentSuccess.class));
            }

            @Override
            public void onPaymentError(int code, String response) {
                String reason;
                try {
                    // The error reply is read as JSON holding error.description; unparseable text
                    // or a missing field falls back to the generic gateway error string.
                    reason = new JSONObject(response).getJSONObject("error").getString("description");
                } catch (JSONException e) {
                    reason = activity.getString(R.string.razor_pay_error);
                }
                activity.startActivity(new Intent(activity, PaymentFailure.class)
                        .putExtra("Reason", reason).putExtra("PaymentMode", paymentMode));
            }
        });
    }
}
