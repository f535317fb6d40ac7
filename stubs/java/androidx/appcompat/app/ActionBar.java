// Stand-in for androidx.appcompat.app.ActionBar: the activity's bar (a Toolbar set as support
// action bar).
package androidx.appcompat.app;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public class ActionBar {
    private final Toolbar toolbar;
    private boolean homeAsUp;
    private boolean showTitle = true;

    public ActionBar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * These flags are only stored here and change nothing on the toolbar, unlike the library's
     * bar.
     */
    public void setDisplayHomeAsUpEnabled(boolean enabled) { homeAsUp = enabled; }
    public void setDisplayShowTitleEnabled(boolean enabled) { showTitle = enabled; }
    public void setHomeAsUpIndicator(Drawable indicator) { toolbar.setNavigationIcon(indicator); }
    public void hide() { toolbar.setVisibility(View.GONE); }
    public void show() { toolbar.setVisibility(View.VISIBLE); }
    public boolean isShowing() { return toolbar.getVisibility() == View.VISIBLE; }
}
