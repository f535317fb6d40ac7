package com.seldenor.upgrade;

import androidx.fragment.app.Fragment;

/**
 * The packages page of the upgrade screen. Its gateway switches are shared: the payment-packages
 * reply (1111) sets them (RetryPayment) and the payment pages read them (1 = open).
 */
public class ChooseUpgradePackages extends Fragment {
    /** Net-banking codes that are switched off. */
    public static String[] NON_BANK_CITRUS = new String[0];
    public static int int_citrus_gateway, int_citrus_debit, int_citrus_credit, int_citrus_netbank;
    public static int int_juspay_credit, int_juspay_debit;
    public static int citrus_credit_master, citrus_credit_visa, citrus_credit_maestro, citrus_credit_amex, citrus_credit_discover;
    public static int citrus_debit_master, citrus_debit_visa, citrus_debit_maestro, citrus_debit_amex, citrus_debit_discover;
}
