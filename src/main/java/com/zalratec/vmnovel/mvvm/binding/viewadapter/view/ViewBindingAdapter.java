/*
 * Binding adapters that attach click, long-click and self-view handlers to any View and forward
 * the view to a BindingCommand. The click handler can throttle repeated clicks with a timestamp
 * kept per listener.
 */
package com.zalratec.vmnovel.mvvm.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import androidx.databinding.BindingAdapter;

import com.zalratec.vmnovel.mvvm.binding.command.BindingCommand;

/**
 * Binds view events to commands.
 */
public class ViewBindingAdapter {
    /** With isThrottleFirst, clicks closer than this to the last handled one are dropped. */
    static final long CLICK_INTERVAL = 1000;

    /**
     * On click runs the command with the clicked view (a command without parameter just runs).
     * param is the bound "self view" value ("view" in the item view models); the bindings pass it
     * so that the listener is set again when it changes.
     */
    @SuppressWarnings("unchecked")
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst", "param"}, requireAll = false)
    public static void onClickCommand(final View view, final BindingCommand clickCommand, final boolean isThrottleFirst, final Object param) {
        // Each run of the adapter installs a new listener that replaces the old one, so lastClick
        // starts again at 0 and the first click after a rebind always runs.
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(View v) {
                if (clickCommand == null) {
                    return;
                }
                // elapsedRealtime counts from boot and ignores wall-clock changes, so setting the
                // clock cannot shorten or stretch the interval.
                long now = SystemClock.elapsedRealtime();
                // Example with throttling: a click handled at 5000 ms causes one at 5600 to be
                // dropped (600 < 1000), and one at 6100 runs. Dropped clicks leave lastClick
                // alone, so they never extend the wait.
                if (isThrottleFirst && lastClick != 0 && now - lastClick < CLICK_INTERVAL) {
                    return;
                }
                lastClick = now;
                clickCommand.execute(v);
            }
        });
    }

    /** On long click runs the command with the view; the long click is consumed. */
    @SuppressWarnings("unchecked")
    @BindingAdapter(value = {"onLongClickCommand"}, requireAll = false)
    public static void onLongClickCommand(View view, final BindingCommand clickCommand) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickCommand != null) {
                    clickCommand.execute(v);
                }
                // Returns true even without a command, so a long press never also fires the click
                // listener.
                return true;
            }
        });
    }

    /** Hands the view itself to the command when the binding is applied. */
    @SuppressWarnings("unchecked")
    @BindingAdapter(value = {"currentView"}, requireAll = false)
    public static void bindViewCommand(View currentView, BindingCommand bindingCommand) {
        // Runs each time the adapter is applied: on the first binding and whenever the bound
        // command changes.
        if (bindingCommand != null) {
            bindingCommand.execute(currentView);
        }
    }
}
