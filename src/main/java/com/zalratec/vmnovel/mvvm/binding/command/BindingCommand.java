/*
 * Wraps either a parameterless action or a one-argument consumer, whichever constructor was used,
 * and execute dispatches the event parameter to the one that is present.
 */
package com.zalratec.vmnovel.mvvm.binding.command;

/**
 * What a layout binds to a view event: runs its action (no parameter) or its consumer (with the
 * parameter the binding adapter passes, e.g. the clicked view).
 */
public class BindingCommand<T> {
    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    /** Hands the parameter to the consumer; an action-only command just runs. */
    public void execute(T parameter) {
        // The consumer is checked first; a command built with a null body does nothing.
        if (consumer != null) {
            consumer.call(parameter);
        } else if (execute != null) {
            execute.call();
        }
    }
}
