// Stands in for androidx.databinding.q, the release build's name for ViewDataBinding; its members
// stand in ViewDataBinding, which extends it.
package androidx.databinding;

public abstract class q {
}
