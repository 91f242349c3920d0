// Stand-in for the androidx data-binding runtime (databinding-runtime): the component type passed to bindings.
package androidx.databinding;

/**
 * Carries instance binding adapters into the bindings. The app has none, so it declares nothing.
 */
public interface DataBindingComponent {
}
