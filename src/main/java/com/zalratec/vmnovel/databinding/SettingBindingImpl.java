/*
 * Binds a SettingViewModel to the settings screen. The cache size and account text go to two
 * SettingsItemView descriptions, and three click commands go to the first item, the fifth item and
 * textValue. A single boolean dirty flag takes the place of dirty bits: setViewModel,
 * invalidateAll and any change of the observed cache-size field set it, and executeBindings clears
 * it and re-applies everything.
 */
package com.zalratec.vmnovel.databinding;

import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter;
import com.zalratec.vmnovel.ui.activity.settings.*;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

/** Binding of at_setting: what SettingAt leaves to SettingViewModel. */
public class SettingBindingImpl extends SettingBinding {
    private boolean dirty = true;

    public SettingBindingImpl(DataBindingComponent component, View root) {
        // There are 12 slots but no includes and no id-only views, so every mapped view must carry
        // a binding tag.
        this(component, root, mapBindings(component, root, 12, null, null));
    }

    private SettingBindingImpl(DataBindingComponent component, View root, Object[] b) {
        // One observable slot is used, for the cache-size field registered in executeBindings.
        super(component, root, 1, (CheckBox) b[8], (CheckBox) b[6], (TextView) b[2], (LinearLayout) b[0], (TitleView) b[1],
                (TextView) b[11], (SettingsItemView) b[3], (SettingsItemView) b[4], (SettingsItemView) b[5],
                (SettingsItemView) b[7], (SettingsItemView) b[9], (SettingsItemView) b[10]);
        // The dirty flag starts true, so hasPendingBindings reports pending work even before a
        // view model is set.
        setRootTag(root);
    }

    @Override public void invalidateAll() { dirty = true; requestRebind(); }
    @Override public boolean hasPendingBindings() { return dirty; }
    /**
     * Every notification from the observed field returns true, and a true result makes the base
     * class schedule a rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return dirty = true; }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) setViewModel((SettingViewModel) variable);
        // This returns true only for the viewModel id.
        return variableId == BR.viewModel;
    }

    @Override public void setViewModel(SettingViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

    @Override
    protected void executeBindings() {
        dirty = false;
        SettingViewModel vm = viewModel;
        // With no view model, the views keep their current values and the flag stays cleared.
        if (vm == null) return;
        // Only the cache size is registered here. The account value is read once per pass, so a
        // change to it alone does not trigger a pass.
        updateRegistration(0, vm.getCacheSize());
        itemFirst.setDesc(vm.getCacheSize().get());
        itemSixth.setDesc(vm.getAccount().get());
        ViewBindingAdapter.onClickCommand(itemFirst, vm.getClearCacheClick(), false, null);
        ViewBindingAdapter.onClickCommand(itemFifth, vm.getFeedbackClick(), false, null);
        ViewBindingAdapter.onClickCommand(textValue, vm.getLogoutClick(), false, null);
    }
}
