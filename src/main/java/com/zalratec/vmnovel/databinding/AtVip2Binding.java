/*
 * Binds at_vip2 exactly as its parent binds at_vip, with no views or behaviour of its own.
 */
package com.zalratec.vmnovel.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of at_vip2, laid out as at_vip. */
public class AtVip2Binding extends AtVipBinding {
    public AtVip2Binding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
