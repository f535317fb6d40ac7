package com.seldenor.upgrade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The pick list in the payment screen's right drawer: the entries the payment form put in
 * PaymentCardMain.state_array (card types, banks); a tap hands the entry to the host
 * (PaymentListInterface.getUserSelectedVal).
 */
public class PaymentSearchSelectList extends Fragment {

    /** What the payment screen does with the pick. */
    public interface PaymentListInterface {
        void getUserSelectedVal(PaymentArrayClass userVal);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        if (PaymentCardMain.state_array != null) {
            for (final PaymentArrayClass item : PaymentCardMain.state_array) {
                TextView row = new TextView(getActivity());
                row.setText(item.value);
                row.setPadding(32, 24, 32, 24);
                row.setOnClickListener(v -> ((PaymentListInterface) getActivity()).getUserSelectedVal(item));
                list.addView(row);
            }
        }
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(list);
        return scroll;
    }
}
