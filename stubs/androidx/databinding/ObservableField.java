// Stand-in for the androidx data-binding runtime (databinding-runtime): an observable value holder.
package androidx.databinding;

/**
 * Holds one value; setting a different value (by reference) notifies with property id 0.
 */
public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
