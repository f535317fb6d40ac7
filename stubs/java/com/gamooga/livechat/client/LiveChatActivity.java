// Stand-in for Gamooga's live chat screen (LiveChatActivity): a plain screen; n0 (R8 name) holds the
// one open now, so that callers can close it.
package com.gamooga.livechat.client;

import android.app.Activity;
import android.os.Bundle;

public class LiveChatActivity extends Activity {
    public static LiveChatActivity n0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        n0 = this;
    }

    @Override
    protected void onDestroy() {
        if (n0 == this) n0 = null;
        super.onDestroy();
    }
}
