package androidx.databinding;

/**
 * Holds the instance binding adapters of an app's bindings. This app declares none, so it has no
 * members; the data-binding runtime and the bindings refer to the type.
 */
public interface DataBindingComponent {
}
