package com.seldenor.login;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The older login-by-OTP screen (the login now runs through revamplogin.LoginViaOtpFragment);
 * Util.PlatformCompat registers its SMS receiver on it.
 */
public class Login_via_otp extends AppCompatActivity {
}
