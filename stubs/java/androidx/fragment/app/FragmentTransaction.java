// Stand-in for androidx.fragment.app.FragmentTransaction: a list of add/replace/remove/show/hide steps
// run by its FragmentManager on commit, and run backwards when popped from the back stack.
package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction extends I implements FragmentManager.BackStackEntry {
    private static final int ADD = 1, REPLACE = 2, REMOVE = 3, HIDE = 4, SHOW = 5, PRIMARY = 6;

    private static final class Op {
        final int cmd;
        final Fragment fragment;
        final int containerId;
        final String tag;
        final List<Fragment> replaced = new ArrayList<>();
        Op(int cmd, Fragment fragment, int containerId, String tag) {
            this.cmd = cmd;
            this.fragment = fragment;
            this.containerId = containerId;
            this.tag = tag;
        }
    }

    private final FragmentManager manager;
    private final List<Op> ops = new ArrayList<>();
    boolean addToBackStack;
    String name;
    private boolean committed;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        ops.add(new Op(ADD, fragment, containerViewId, tag));
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        ops.add(new Op(REPLACE, fragment, containerViewId, tag));
        return this;
    }

    /** Obfuscated replace(containerViewId, fragment, tag). */
    public FragmentTransaction h(int containerViewId, Fragment fragment, String tag) {
        return replace(containerViewId, fragment, tag);
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(new Op(REMOVE, fragment, 0, null));
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        ops.add(new Op(HIDE, fragment, 0, null));
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        ops.add(new Op(SHOW, fragment, 0, null));
        return this;
    }

    public FragmentTransaction setPrimaryNavigationFragment(Fragment fragment) {
        ops.add(new Op(PRIMARY, fragment, 0, null));
        return this;
    }

    @Override
    public String getName() {
        return name;
    }

    public FragmentTransaction addToBackStack(String name) {
        this.addToBackStack = true;
        this.name = name;
        return this;
    }

    /**
     * Nothing here checks whether the manager's state is saved, unlike the library, whose commit
     * throws then. So commitAllowingStateLoss and commitNowAllowingStateLoss behave just as commit
     * and commitNow.
     */
    public int commit() {
        checkOnce();
        manager.enqueue(() -> manager.execute(this));
        return addToBackStack ? manager.backStack.size() : -1;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }

    public void commitNow() {
        checkOnce();
        manager.execute(this);
    }

    public void commitNowAllowingStateLoss() {
        commitNow();
    }

    private void checkOnce() {
        if (committed) throw new IllegalStateException("commit already called");
        committed = true;
    }

    void run(boolean backwards) {
        if (!backwards) {
            for (Op op : ops) {
                switch (op.cmd) {
                    case ADD:
                        place(op);
                        break;
                    case REPLACE:
                        op.replaced.clear();
                        for (Fragment old : new ArrayList<>(manager.added)) {
                            if (old.containerId == op.containerId && old != op.fragment) {
                                op.replaced.add(old);
                                manager.removeFragment(old);
                            }
                        }
                        place(op);
                        break;
                    case REMOVE:
                        manager.removeFragment(op.fragment);
                        break;
                    case PRIMARY:
                        op.replaced.clear();
                        if (manager.primaryNavigationFragment != null) op.replaced.add(manager.primaryNavigationFragment);
                        manager.primaryNavigationFragment = op.fragment;
                        break;
                    default:
                        setHidden(op.fragment, op.cmd == HIDE);
                }
            }
        } else {
            for (int i = ops.size() - 1; i >= 0; i--) {
                Op op = ops.get(i);
                switch (op.cmd) {
                    case ADD:
                        manager.removeFragment(op.fragment);
                        break;
                    case REPLACE:
                        manager.removeFragment(op.fragment);
                        for (Fragment old : op.replaced) manager.addFragment(old);
                        break;
                    case REMOVE:
                        manager.addFragment(op.fragment);
                        break;
                    case PRIMARY:
                        manager.primaryNavigationFragment = op.replaced.isEmpty() ? null : op.replaced.get(0);
                        break;
                    default:
                        setHidden(op.fragment, op.cmd != HIDE);
                }
            }
        }
    }

    private void place(Op op) {
        op.fragment.containerId = op.containerId;
        if (op.tag != null) op.fragment.tag = op.tag;
        manager.addFragment(op.fragment);
    }

    private static void setHidden(Fragment fragment, boolean hidden) {
        if (fragment.hidden == hidden) return;
        fragment.hidden = hidden;
        if (fragment.view != null) fragment.view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        fragment.onHiddenChanged(hidden);
    }
}
