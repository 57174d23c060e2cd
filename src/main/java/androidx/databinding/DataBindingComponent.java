package androidx.databinding;

/**
 * The binding component of this app. The data-binding compiler writes this interface with one
 * getter per instance binding adapter; the app's adapters are all static, so it stays empty.
 */
public interface DataBindingComponent {
}
