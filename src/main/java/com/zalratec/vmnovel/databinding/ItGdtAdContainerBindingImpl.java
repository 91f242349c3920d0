/*
 * Binds a NativeAdViewModel to a single FrameLayout. Setting the view model marks the binding
 * dirty and requests a rebind. executeBindings then hands the view model's current view to
 * ViewBindingAdapter.bindViewCommand on that container. Nothing is observed, so later changes
 * inside the view model show only after another setViewModel or invalidateAll.
 */
package com.zalratec.vmnovel.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter;
import com.zalratec.vmnovel.ui.commonvm.NativeAdViewModel;

/** Binding of it_gdt_ad_container: NativeAdViewModel adds its ad view. */
public class ItGdtAdContainerBindingImpl extends ItGdtAdContainerBinding {
    private boolean dirty = true;

    public ItGdtAdContainerBindingImpl(DataBindingComponent component, View root) {
        // One slot is mapped: slot 0 is the root, which is the ad container itself.
        super(component, root, 0, (FrameLayout) mapBindings(component, root, 1, null, null)[0]);
        setRootTag(root);
    }

    @Override public void invalidateAll() { dirty = true; requestRebind(); }
    @Override public boolean hasPendingBindings() { return dirty; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) setViewModel((NativeAdViewModel) variable);
        // True only for the viewModel id, so a caller can tell that any other id was ignored.
        return variableId == BR.viewModel;
    }

    @Override public void setViewModel(NativeAdViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

    @Override
    protected void executeBindings() {
        dirty = false;
        // A null view model binds nothing and leaves the container as it was.
        if (viewModel != null) ViewBindingAdapter.bindViewCommand(adContainer, viewModel.getCurrentView());
    }
}
