package android.databinding;

/**
 * What the data binding compiler generates when no layout names a component-bound adapter: an
 * empty interface that the bindings and DataBindingUtil pass through.
 */
public interface DataBindingComponent {
}
