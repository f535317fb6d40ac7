// Stand-in for androidx.activity.result.ActivityResult under its R8 name a: the result that
// StartActivityForResult hands out (the merged callbacks cast to a).
package androidx.activity.result;

import android.content.Intent;

public class a extends ActivityResult {
    public a(int resultCode, Intent data) {
        super(resultCode, data);
    }
}
