package com.seldenor.registration;

import com.seldenor.home.BaseActivity;

/**
 * The mother-tongue confirmation a new member of some communities sees after verifying the
 * number (its form comes with the registration's later pages).
 */
public class Reg_mtongue_changes extends BaseActivity {
}
