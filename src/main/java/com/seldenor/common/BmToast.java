package com.seldenor.common;

import android.content.Context;
import android.widget.Toast;

/** The app's toast: showtime above 3 (seconds) shows the long toast, else the short one. */
public class BmToast {
    public static void DisplayToast(Context context, String msg, int showtime) {
        Toast.makeText(context, msg, showtime > 3 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
