package androidx.databinding;

/**
 * The component interface the data-binding build step generates for the app (androidx runtime).
 * No layout uses an instance binding adapter, so it has no methods; the binding classes only pass
 * it along (null unless one is set through DataBindingUtil).
 */
public interface DataBindingComponent {
}
