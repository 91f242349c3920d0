/*
 * Fills a VIP product row from a VipVM.VipProductViewModel. The price and the description go into
 * two TextViews, and a tap anywhere on the row runs the view model's click command. setVariable
 * and setViewModel both store the view model and mark the binding dirty. executeBindings reads the
 * values once and observes nothing.
 */
package com.zalratec.vmnovel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter;
import com.zalratec.vmnovel.ui.activity.vip.VipVM;

/** Binding of it_vipat_product2: a product; a tap buys it. */
public class ItVipProductBindingImpl extends ItVipProductBinding {
    private boolean dirty = true;

    public ItVipProductBindingImpl(DataBindingComponent component, View root) {
        // Three slots: slot 0 is the root, and slots 1 and 2 are the two text views handed to
        // ItVipProductBinding.
        this(component, root, mapBindings(component, root, 3, null, null));
    }

    private ItVipProductBindingImpl(DataBindingComponent component, View root, Object[] b) {
        super(component, root, 0, (TextView) b[1], (TextView) b[2]);
        setRootTag(root);
    }

    @Override public void invalidateAll() { dirty = true; requestRebind(); }
    @Override public boolean hasPendingBindings() { return dirty; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) setViewModel((VipVM.VipProductViewModel) variable);
        return variableId == BR.viewModel;
    }

    @Override public void setViewModel(VipVM.VipProductViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

    @Override
    protected void executeBindings() {
        dirty = false;
        VipVM.VipProductViewModel vm = viewModel;
        // Without a view model, both texts and the click keep their previous state.
        if (vm == null) return;
        priceText.setText(vm.getPrice());
        descriptionText.setText(vm.getDescription());
        // The command is bound to the root view, so the whole row is the tap target.
        ViewBindingAdapter.onClickCommand(getRoot(), vm.getClickCommand(), false, null);
    }
}
