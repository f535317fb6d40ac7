/*
 * Re-exports two id resources from R.id as public int constants of P.
 */
package androidx.activity;

public final class P {

    public static final int report_drawn = R.id.report_drawn;
    public static final int view_tree_on_back_pressed_dispatcher_owner = R.id.view_tree_on_back_pressed_dispatcher_owner;
}
