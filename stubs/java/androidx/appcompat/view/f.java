// Stand-in for androidx.appcompat.view.SupportMenuInflater under its release-build name: inflates
// menu resources into a menu.
package androidx.appcompat.view;

import android.content.Context;
import android.view.MenuInflater;

public class f extends MenuInflater {
    public f(Context context) {
        super(context);
    }
}
