package com.zalratec.vmnovel.mvvm.binding.command;

/**
 * The same one-parameter command body as {@link BindingConsumer}, under the name the item view
 * models use. Being Java, it can be implemented with a nullable or a non-null parameter.
 */
public interface BindingAction2<T> extends BindingConsumer<T> {
}
