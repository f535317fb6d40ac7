// Stand-in for androidx.appcompat.widget.PopupMenu under its release-build name: b is the menu,
// d the item-click listener (interface a), e() shows it.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class Q {
    /** PopupMenu.OnMenuItemClickListener */
    public interface a {
        boolean onMenuItemClick(MenuItem item);
    }

    /** MenuPopupHelper: f is the anchor, b() whether it shows already, d(x, y, offsets, title) shows it. */
    public final class Helper {
        public View f;
        private boolean showing;

        public boolean b() {
            return showing;
        }

        public void d(int x, int y, boolean useOffsets, boolean showTitle) {
            showing = true;
            popup.show();
        }
    }

    private final PopupMenu popup;
    public final Menu b;
    public a d;
    public final Helper c = new Helper();

    public Q(Context context, View anchor) {
        popup = new PopupMenu(context, anchor);
        c.f = anchor;
        b = popup.getMenu();
        popup.setOnMenuItemClickListener(item -> d != null && d.onMenuItemClick(item));
        popup.setOnDismissListener(m -> c.showing = false);
    }

    /** show */
    public void e() {
        popup.show();
    }
}
