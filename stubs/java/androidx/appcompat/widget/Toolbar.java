// Stand-in for androidx.appcompat.widget.Toolbar: a bar view holding its child views (title, icons),
// a navigation icon, an overflow icon and a menu.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Menu;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

public class Toolbar extends FrameLayout {
    private Drawable navigationIcon;
    private Drawable overflowIcon = new ColorDrawable();
    private Menu menu;

    public Toolbar(Context context) { this(context, null); }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the library, a missing background becomes opaque white here.
        if (getBackground() == null) setBackground(new ColorDrawable(0xffffffff));
    }

    public void setNavigationIcon(Drawable icon) { navigationIcon = icon; }
    public Drawable getNavigationIcon() { return navigationIcon; }
    public Drawable getOverflowIcon() { return overflowIcon; }
    public void setOverflowIcon(Drawable icon) { overflowIcon = icon; }

    public Menu getMenu() {
        // Items go into the menu of a PopupMenu that is never shown here.
        if (menu == null) menu = new PopupMenu(getContext(), this).getMenu();
        return menu;
    }
}
