// Stand-in for Compose's AndroidComposeView under its R8 name p: t1 is the stored hover event, I1 the
// "hover exit pending" flag, E(event) sends a motion event into the view.
package androidx.compose.ui.platform;

import android.view.MotionEvent;

public class p {
    public boolean I1;
    public MotionEvent t1;
    public MotionEvent lastSent;

    public void E(MotionEvent event) {
        lastSent = event;
    }
}
