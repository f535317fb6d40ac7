// Stands in for androidx.databinding.DataBindingComponent (data-binding runtime): the per-binding
// holder of instance binding adapters; the app declares none, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
