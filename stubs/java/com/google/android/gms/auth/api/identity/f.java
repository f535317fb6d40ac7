// Stand-in for com.google.android.gms.auth.api.identity.SignInClient under its obfuscated name.
package com.google.android.gms.auth.api.identity;

public interface f {
}
