package androidx.databinding;

/**
 * Generated in the app by the data binding compiler; the runtime references it but does not ship
 * it. Empty: the app declares no instance binding adapters.
 */
public interface DataBindingComponent {
}
