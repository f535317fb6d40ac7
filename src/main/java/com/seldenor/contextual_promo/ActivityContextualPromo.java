package com.seldenor.contextual_promo;

import com.seldenor.home.BaseActivity;

/**
 * The contextual upgrade promo that a free member sees in place of a paid feature (extras Name,
 * Matriid, phonehidden, ...); here a plain screen.
 */
public class ActivityContextualPromo extends BaseActivity {
}
