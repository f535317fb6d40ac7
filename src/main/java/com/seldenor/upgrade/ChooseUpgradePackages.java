package com.seldenor.upgrade;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.view.webapps.PaymentWebViewActivity;

import java.util.function.Consumer;

import parser.PaymentPackagesResponse;
import request_type.RequestParams;
import storage.PreferenceStore;

/**
 * The packages page of the upgrade screen: a tab per kind of package (three months, six months,
 * till you marry, personalised services), each a page listing the packages of the reply
 * ("APIResults") of its kind. A package opens the payment options, or the payment web page for UPI.
 * Its gateway switches are shared: the payment-packages reply (1111) sets them (RetryPayment) and
 * the payment pages read them (1 = open).
 */
public class ChooseUpgradePackages extends Fragment {
    /** Net-banking codes that are switched off. */
    public static String[] NON_BANK_CITRUS = new String[0];
    public static int int_citrus_gateway, int_citrus_debit, int_citrus_credit, int_citrus_netbank;
    public static int int_juspay_credit, int_juspay_debit;
    public static int citrus_credit_master, citrus_credit_visa, citrus_credit_maestro, citrus_credit_amex, citrus_credit_discover;
    public static int citrus_debit_master, citrus_debit_visa, citrus_debit_maestro, citrus_debit_amex, citrus_debit_discover;

    PaymentPackagesResponse packages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.choose_upgrade_packages, container, false);
        packages = new Gson().fromJson(requireArguments().getString("APIResults"), PaymentPackagesResponse.class);
        if (packages.CITRUSPAY != null) setGateways(packages.CITRUSPAY);
        int[] tabs = {R.id.pkg_tab_three, R.id.pkg_tab_six, R.id.pkg_tab_marry, R.id.pkg_tab_personal};
        for (int i = 0; i < tabs.length; i++) {
            final int type = i + 1;
            view.findViewById(tabs[i]).setOnClickListener(v -> showPage(type));
        }
        int first = 0;
        for (PaymentPackagesResponse.PackageInfo p : packages.PACKAGES) {
            if (first == 0 || p.PACKAGEID == requireArguments().getInt("RETRY_PKG_ID")) first = p.PACKAGETYPE;
        }
        showPage(first == 0 ? 1 : first);
        return view;
    }

    /** The card schemes the reply opens at the gateway (as RetryPayment keeps them from the same reply). */
    private static void setGateways(PaymentPackagesResponse.CitrusPayInfo citrus) {
        PaymentPackagesResponse.CardList credit = citrus.CITRUSPAYCREDITCARDLIST.get(0), debit = citrus.CITRUSPAYDEBITCARDLIST.get(0);
        citrus_credit_master = credit.MASTERCARDSTATUS; citrus_credit_visa = credit.VISACARDSTATUS; citrus_credit_maestro = credit.MASTEROCARDSTATUS;
        citrus_credit_amex = credit.AMEXCARDSTATUS; citrus_credit_discover = credit.DISCOVERCARDSTATUS;
        citrus_debit_master = debit.MASTERCARDSTATUS; citrus_debit_visa = debit.VISACARDSTATUS; citrus_debit_maestro = debit.MASTEROCARDSTATUS;
        citrus_debit_amex = debit.AMEXCARDSTATUS; citrus_debit_discover = debit.DISCOVERCARDSTATUS;
        if (citrus.DISABLENETBANKINGLIST != null && !citrus.DISABLENETBANKINGLIST.isEmpty()) NON_BANK_CITRUS = citrus.DISABLENETBANKINGLIST.split("~");
    }

    private void showPage(int type) {
        Fragment page = type == 1 ? new ChooseThreeMonthsFrag() : type == 2 ? new ChooseSixMonthsFrag()
                : type == 3 ? new ChooseTillUMarryFrag() : new ChoosePersonalizedServicesFrag();
        getChildFragmentManager().beginTransaction().replace(R.id.pkg_frame, page).commit();
    }

    /**
     * The rows of one page: each package of the kind with its price, and a UPI link; mark styles
     * the name of the package being retried.
     */
    static View packageList(Fragment page, int type, Consumer<TextView> mark) {
        ChooseUpgradePackages parent = (ChooseUpgradePackages) page.getParentFragment();
        LinearLayout list = new LinearLayout(page.getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        for (final PaymentPackagesResponse.PackageInfo p : parent.packages.PACKAGES) {
            if (p.PACKAGETYPE != type) continue;
            View row = LayoutInflater.from(page.getActivity()).inflate(R.layout.upgrade_package_row, list, false);
            TextView name = row.findViewById(R.id.package_name);
            name.setText(page.getString(R.string.package_row, p.PACKAGENAME, p.PACKAGEDURATION, p.WITHCURRENCY));
            if (p.PACKAGEID == parent.requireArguments().getInt("RETRY_PKG_ID")) mark.accept(name);
            name.setOnClickListener(v -> parent.choose(p, false));
            row.findViewById(R.id.package_upi).setOnClickListener(v -> parent.choose(p, true));
            list.addView(row);
        }
        if (list.getChildCount() == 0) {
            TextView none = new TextView(page.getActivity());
            none.setText(R.string.package_none);
            list.addView(none);
        }
        return list;
    }

    /** The member chose p: kept as the package to pay (and to retry), then the payment options or the UPI page. */
    private void choose(PaymentPackagesResponse.PackageInfo p, boolean upi) {
        PreferenceStore.beginEdit();
        PreferenceStore.putValue("packageid", p.PACKAGEID);
        PreferenceStore.putValue("getpkgname", p.PACKAGENAME);
        PreferenceStore.putValue("getpkgduration", p.PACKAGEDURATION);
        RequestParams.packageId = p.PACKAGEID;
        Intent next;
        if (upi) {
            next = new Intent(getActivity(), PaymentWebViewActivity.class).putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL,
                    AppState.getInstance().getWebAppsBaseUrl() + "/payment?ID=" + AppState.getInstance().getMemberMatriID() + "&PACKAGE=" + p.PACKAGEID);
        } else {
            boolean india = "IN".equalsIgnoreCase(RequestParams.countryCode);
            next = new Intent(getActivity(), PaymentCardMain.class)
                    .putExtra("CRD_TYPE", requireArguments().getBoolean("FROM_FAILURE_DOORSTEP") ? 4 : india ? 1 : 5)
                    .putExtra("upgrade_payment_price", p.PACKAGEPRICE)
                    .putExtra("DURATION", p.PACKAGEDURATION)
                    .putExtra("WithCurrency", p.WITHCURRENCY)
                    .putExtra("addon_package", false);
        }
        startActivity(next);
    }
}
