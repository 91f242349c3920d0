/*
 * Adds a title view in slot 2 to the parent's product list, and maps a three-slot array so that
 * both views fit.
 */
package com.zalratec.vmnovel.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zalratec.vmnovel.ui.commonViews.TitleView;

/** Binding of at_vip4: at_vip with a title view. */
public class AtVip4Binding extends AtVipBinding {
    public final TitleView titleView;

    public AtVip4Binding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, null));
    }

    /**
     * Passes its own array up, so the parent reads slot 1 from the same mapping.
     */
    private AtVip4Binding(DataBindingComponent component, View root, Object[] b) {
        super(component, root, b);
        titleView = (TitleView) b[2];
    }
}
