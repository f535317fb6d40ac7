// Stand-in for androidx.fragment.app.FragmentResultListener under its R8 name D (i(bundle, key)),
// handing on to the real-named stand-in.
package androidx.fragment.app;

import android.os.Bundle;

public interface D extends FragmentResultListener {
    void i(Bundle bundle, String key);

    @Override
    default void onFragmentResult(String requestKey, Bundle result) {
        i(result, requestKey);
    }
}
