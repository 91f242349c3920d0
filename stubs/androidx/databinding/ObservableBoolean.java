// Stand-in for the androidx data-binding runtime (databinding-runtime): an observable boolean.
package androidx.databinding;

/**
 * Holds a boolean; setting another value notifies with property id 0.
 */
public class ObservableBoolean extends BaseObservable {

    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
