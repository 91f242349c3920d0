// Stand-in for the androidx data-binding runtime (databinding-runtime): an observable int.
package androidx.databinding;

/**
 * Holds an int; setting another value notifies with property id 0.
 */
public class ObservableInt extends BaseObservable {

    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
