// Stand-in for the data binding runtime (androidx.databinding, not served): the component type that the
// binding classes pass around. The layouts here use no instance binding adapters, so it holds no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
