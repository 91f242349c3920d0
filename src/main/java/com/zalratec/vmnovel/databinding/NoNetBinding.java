/*
 * Gives typed access to the no-network layout's error block and reload button, both found by id
 * through sViewsWithIds in a three-slot array whose slot 0 is the root. It has no variables or
 * expressions, so setVariable and hasPendingBindings always return false and executeBindings does
 * nothing. A parent binding reaches the two views through the public fields and wires them itself,
 * as PlayerDetailBindingImpl does.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;

/**
 * Binding of the included no-network layout vw_no_net: the error block and its reload button.
 */
public class NoNetBinding extends ViewDataBinding {

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.net_error_layout, 1);
        sViewsWithIds.put(R.id.reload_view, 2);
    }

    @androidx.annotation.NonNull
    public final View netErrorLayout;

    @androidx.annotation.NonNull
    public final View reloadView;

    public NoNetBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private NoNetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.netErrorLayout = (View) bindings[1];
        this.reloadView = (View) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // There is no dirty state to mark, so this only schedules an empty pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // False even right after invalidateAll, because nothing is ever bound here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variable is accepted, whatever the id.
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
