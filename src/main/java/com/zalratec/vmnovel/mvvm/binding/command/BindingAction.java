/*
 * A parameterless callback that BindingCommand runs when its bound view event fires.
 */
package com.zalratec.vmnovel.mvvm.binding.command;

/**
 * A command body without a parameter.
 */
public interface BindingAction {
    void call();
}
