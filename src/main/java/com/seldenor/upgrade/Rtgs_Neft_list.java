package com.seldenor.upgrade;

import androidx.appcompat.app.AppCompatActivity;

/** The bank-transfer (RTGS/NEFT) details page of the upgrade flow (its screen is not in the first commit). */
public class Rtgs_Neft_list extends AppCompatActivity {
}
