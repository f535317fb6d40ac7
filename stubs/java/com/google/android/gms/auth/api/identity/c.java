// Stand-in for a Play services Identity client interface under its obfuscated name (the credential
// client the sign-up screen keeps).
package com.google.android.gms.auth.api.identity;

public interface c {
}
