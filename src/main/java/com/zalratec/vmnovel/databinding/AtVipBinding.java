/*
 * Shows the products of a VipVM in a RecyclerView. Setting the view model marks the binding dirty,
 * and the next pass hands the model's item binding and items to the collection adapter.
 */
package com.zalratec.vmnovel.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.ui.activity.vip.VipVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/** Binding of at_vip (subclasses: at_vip2..4): VipVM's products. */
public class AtVipBinding extends ViewDataBinding {
    public final RecyclerView productList;
    protected VipVM viewModel;
    /**
     * Starts as true, so the binding reports pending work until its first pass.
     */
    private boolean dirty = true;

    public AtVipBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    protected AtVipBinding(DataBindingComponent component, View root, Object[] b) {
        super(component, root, 0);
        productList = (RecyclerView) b[1];
        setRootTag(root);
    }

    @Override public void invalidateAll() { dirty = true; requestRebind(); }
    @Override public boolean hasPendingBindings() { return dirty; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any value for the viewModel id, null included, replaces the model and schedules a pass.
        if (variableId == BR.viewModel) { viewModel = (VipVM) variable; invalidateAll(); }
        return variableId == BR.viewModel;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        VipVM vm = viewModel;
        // With no model the flag is still cleared, and the list keeps whatever adapter it already
        // had.
        if (vm == null) return;
        BindingRecyclerViewAdapters.setAdapter(productList, vm.getItemBinding(), vm.getItems(), null, null, null, null);
    }
}
