// Stands in for androidx.databinding.f, the release build's name for DataBindingComponent.
package androidx.databinding;

public interface f extends DataBindingComponent {
}
