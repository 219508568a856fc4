package android.databinding;

/**
 * The component interface the data-binding build step generates for the app. The layouts declare
 * no static binding adapters that need an instance, so it has no methods; the binding classes only
 * pass it along (null unless one is set through DataBindingUtil).
 */
public interface DataBindingComponent {
}
