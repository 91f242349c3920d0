/*
 * Shows one ad from an AdItemViewModel in a single ImageView. setVariable stores the view model
 * and requests a rebind. executeBindings then loads the ad image, with ic_default_cover as the
 * drawable argument, and wires the view model's click command to the image. The ad and selfView
 * fields are read once per pass and are not registered, so a later change in them needs a new
 * setVariable or invalidateAll.
 */
package com.zalratec.vmnovel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.AdBean;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.image.ImageBindingAdapter;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter;
import com.zalratec.vmnovel.ui.commonvm.AdItemViewModel;

/** Binding of it_inner_ad: the app's own ad (AdItemViewModel) in a list. */
public class ItInnerAdBinding extends ViewDataBinding {
    public final ImageView adImage;
    private AdItemViewModel viewModel;
    private boolean dirty = true;

    public ItInnerAdBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Slot 0 of the one-slot array is the root, which is the ad image itself.
        adImage = (ImageView) mapBindings(component, root, 1, null, null)[0];
        setRootTag(root);
    }

    @Override public void invalidateAll() { dirty = true; requestRebind(); }
    @Override public boolean hasPendingBindings() { return dirty; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) { viewModel = (AdItemViewModel) variable; invalidateAll(); }
        return variableId == BR.viewModel;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        AdItemViewModel vm = viewModel;
        // With no view model the image keeps whatever it showed before.
        if (vm == null) return;
        AdBean ad = vm.getAd().get();
        // A null ad passes a null image source along with the default cover drawable.
        ImageBindingAdapter.loadImage(adImage, ad == null ? null : ad.image, R.drawable.ic_default_cover);
        // selfView is read at bind time, so the click carries the value it had when this pass ran.
        ViewBindingAdapter.onClickCommand(adImage, vm.getItemClickCommand(), false, vm.getSelfView().get());
    }
}
