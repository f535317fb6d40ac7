package com.seldenor.registration;

import com.seldenor.home.BaseActivity;

/**
 * The about-me helper of registration page 3 (request 1031; its tag pickers come with the
 * registration's later work).
 */
public class NeedHelpReg extends BaseActivity {
}
