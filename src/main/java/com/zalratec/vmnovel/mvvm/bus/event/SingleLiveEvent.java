/*
 * Each observer is wrapped so that it passes a value on only while the shared pending flag is set.
 * setValue raises the flag before dispatching, and the first wrapper to see the value lowers it
 * again.
 */
package com.zalratec.vmnovel.mvvm.bus.event;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData for one-off events (navigation, dialogs): a value set once reaches a lifecycle
 * observer once, and is not delivered again when the observer's screen is re-created.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // With several observers only the first to run receives each value. A re-created
                // screen gets LiveData's replay of the last value but finds the flag already
                // cleared.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // The flag is set before super.setValue because dispatch happens inside that call.
        // postValue ends in setValue on the main thread, so posted values raise the flag too.
        pending.set(true);
        super.setValue(t);
    }

    /** Fires the event without a value. */
    @MainThread
    public void call() {
        setValue(null);
    }
}
