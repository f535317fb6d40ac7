/*
 * Spinner that tells an optional listener each time its window gains or loses focus; the three
 * constructors only pass their arguments to AppCompatSpinner.
 */
package com.seldenor.trustbadge;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

public class TrustSpinner extends AppCompatSpinner {
    public TrustSpinner(@NonNull Context context, int mode) {
        super(context, mode);
    }

    public TrustSpinner(@NonNull Context context) {
        super(context);
    }

    public TrustSpinner(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

    }
    /**
     * Left null until setOnSpinnerFocusListener is called; a later call replaces the previous
     * listener.
     */
    private onSpinnerFocusListener mListener;
    public interface onSpinnerFocusListener{
        void onBadgeSpinnerFocusChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // The listener is not told whether focus was gained or lost, and nothing is sent while no
        // listener is set.
        if(mListener!=null){
            mListener.onBadgeSpinnerFocusChanged();
        }
    }

    public void setOnSpinnerFocusListener(onSpinnerFocusListener listener){
        mListener = listener;
    }
}
