// Stand-in for androidx.appcompat.app.AppCompatActivity: the app's activity base, a FragmentActivity.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar supportActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        supportActionBar = toolbar == null ? null : new ActionBar(toolbar);
    }

    /**
     * This is null until setSupportActionBar gets a toolbar; no theme bar is used here.
     */
    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }
}
