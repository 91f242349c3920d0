// Stand-in for the androidx data-binding runtime (databinding-runtime): hooks around a binding's rebind.
package androidx.databinding;

/**
 * Told before and after a binding runs its pending bindings; {@link #onPreBind} may cancel the pass.
 */
public abstract class OnRebindCallback<T extends ViewDataBinding> {

    /** Return false to cancel this pass; then {@link #onCanceled} is called. */
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
