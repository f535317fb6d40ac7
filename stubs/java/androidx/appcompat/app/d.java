// Stand-in for androidx.appcompat.app.AlertDialog under its obfuscated name: g = getButton; its builder
// a has the message in a.f, e = setPositiveButton, c = setNegativeButton, a() = create. All hand on to
// AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

public class d extends AlertDialog {
    protected d(Context context, int themeResId) {
        super(context, themeResId);
    }

    public Button g(int whichButton) {
        return getButton(whichButton);
    }

    public static class a extends AlertDialog.Builder {
        public a(Context context, int themeResId) {
            super(context, themeResId);
        }

        @Override
        public a e(CharSequence text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        public a c(CharSequence text, DialogInterface.OnClickListener listener) {
            setNegativeButton(text, listener);
            return this;
        }

        @Override
        AlertDialog newDialog(Context context, int themeResId) {
            return new d(context, themeResId);
        }

        public d a() {
            if (a.f != null) setMessage(a.f);
            return (d) create();
        }
    }
}
