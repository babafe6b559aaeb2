package androidx.databinding;

/**
 * Binding adapters' component; the Android build would generate it, empty as this app has none.
 */
public interface DataBindingComponent {
}
