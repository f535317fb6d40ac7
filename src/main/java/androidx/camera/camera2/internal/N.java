package androidx.camera.camera2.internal;

import com.soltefen.mobile.event.network.PayloadCallback;
import com.soltefen.mobile.event.network.PayloadEventSender;

/**
 * A merged Runnable lambda class of the release build: the int picks the body. Case 6
 * (PayloadEventSender.sendAsync) runs the payload task on the sender once the delay is over.
 */
public final class N implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public N(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public void run() {
        switch (a) {
            case 6:
            default:
                ((PayloadEventSender) b).runTask((PayloadCallback) c);
        }
    }
}
