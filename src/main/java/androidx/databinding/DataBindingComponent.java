package androidx.databinding;

/**
 * The binding component the data-binding compiler generates for an app: it would hold the
 * instance binding adapters, and this app declares none.
 */
public interface DataBindingComponent {
}
