/*
 * Binds a layout that declares no variables. The public constructor maps the layout's views into
 * one slot, and the private one clears that view's tag, marks the root and requests a rebind.
 * Every binding callback then refuses or skips work, so nothing beyond the inflated layout is ever
 * bound.
 */
package com.zalratec.vmnovel.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the included status-bar spacer vw_title_bar (at_history's titleBar). It has no variables.
 */
public class TitleBarBinding extends ViewDataBinding {

    public TitleBarBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings is asked for exactly one slot, and the private constructor reads slot 0 as a
        // View.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Every variable id is refused, since the layout has nothing to receive it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
