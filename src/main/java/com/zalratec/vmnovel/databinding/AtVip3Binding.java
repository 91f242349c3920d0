/*
 * Binds at_vip3 exactly as its parent binds at_vip, with no views or behaviour of its own.
 */
package com.zalratec.vmnovel.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of at_vip3, laid out as at_vip. */
public class AtVip3Binding extends AtVipBinding {
    public AtVip3Binding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
