/*
 * Bridges two callback styles in one object: c supplies a future completer's body and
 * voiceCallBack answers a dialog, with mode choosing what c does. Mode 0 submits a c0 job built
 * from the payload task, the holder and the completer to a shared executor. Every other mode parks
 * the completer in the holder reference for a later caller.
 */
package androidx.camera.camera2.internal;

import android.app.Dialog;

import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicReference;

// Shared callback; mode selects which captured operation this instance performs.
public final class g0 implements androidx.concurrent.futures.b.c, Util.DialogCallback {
    public final int mode;
    public final Object holder;
    public final Object payload;

    public g0(int mode, Object payload, Object holder) {
        this.mode = mode;
        this.payload = payload;
        this.holder = holder;
    }

    @Override
    public final Object c(androidx.concurrent.futures.b.a completer) {
        switch (this.mode) {
            case 0:
                P.g task = (P.g) this.payload;
                // Throws NullPointerException when payload is null, before anything is scheduled.
                task.getClass();
                androidx.camera.core.impl.utils.executor.a.d().execute(new c0(task, (AtomicReference) this.holder, completer, 0));
                return "OnScreenFlashStart";
            default:
                ((AtomicReference) this.holder).set(completer);
                return Util.CommonHelper.appendAndGet(new StringBuilder(), (String) this.payload, "-status");
        }
    }

    @Override
    public final void voiceCallBack(Dialog dialog) throws UnsupportedEncodingException {
        ViewProfileViewModel.onVoiceCallBack((ViewProfileViewModel) this.payload, dialog, (parser.CallIntermediateParser) this.holder);
    }

    /**
     * Fixes mode 1, so c always takes the completer-storing branch.
     */
    public g0(AtomicReference reference, String tag) {
        this.mode = 1;
        this.holder = reference;
        this.payload = tag;
    }
}
