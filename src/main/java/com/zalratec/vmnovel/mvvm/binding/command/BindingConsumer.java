/*
 * A one-argument callback that BindingCommand calls with the event's parameter.
 */
package com.zalratec.vmnovel.mvvm.binding.command;

/**
 * A command body that takes one parameter (for click commands usually the view).
 */
public interface BindingConsumer<T> {
    void call(T t);
}
