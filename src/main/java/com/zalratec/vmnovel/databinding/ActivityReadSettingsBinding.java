/*
 * Holds direct references to the read-settings screen's title and six setting rows, mapped once
 * from the view tree. The viewModel variable is kept only so that getViewModel can return it. No
 * observable is registered and a binding pass does nothing, so the page has to set these views
 * itself.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.readsettings.ReadSettingViewModel;
import com.zalratec.vmnovel.ui.activity.settings.SettingsItemView;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

/**
 * Binding of R.layout.at_read_settings (ReadSettingsAt): the title and the setting rows, which the page drives
 * itself; the layout binds nothing of its ReadSettingViewModel.
 */
public class ActivityReadSettingsBinding extends ViewDataBinding {
    /**
     * Slots 1 to 7 hold the views. Slot 0 is the root, which is why mapBindings is given a size of
     * 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vw_title, 1);
        sViewsWithIds.put(R.id.sv_flip, 2);
        sViewsWithIds.put(R.id.sv_font, 3);
        sViewsWithIds.put(R.id.sv_full_screen, 4);
        sViewsWithIds.put(R.id.vw_creenKeepOn, 5);
        sViewsWithIds.put(R.id.sv_screen_rotation, 6);
        sViewsWithIds.put(R.id.sv_volume_flip, 7);
    }
    @NonNull
    public final TitleView vwTitle;
    @NonNull
    public final SettingsItemView svFlip;
    @NonNull
    public final SettingsItemView svFont;
    @NonNull
    public final SettingsItemView svFullScreen;
    @NonNull
    public final SettingsItemView vwCreenKeepOn;
    @NonNull
    public final SettingsItemView svScreenRotation;
    @NonNull
    public final SettingsItemView svVolumeFlip;
    @Nullable
    private ReadSettingViewModel viewModel;

    public ActivityReadSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    /**
     * Each view is cast from its fixed slot. If the view at one of these ids has another type, the
     * cast throws a ClassCastException here.
     */
    private ActivityReadSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.vwTitle = (TitleView) bindings[1];
        this.svFlip = (SettingsItemView) bindings[2];
        this.svFont = (SettingsItemView) bindings[3];
        this.svFullScreen = (SettingsItemView) bindings[4];
        this.vwCreenKeepOn = (SettingsItemView) bindings[5];
        this.svScreenRotation = (SettingsItemView) bindings[6];
        this.svVolumeFlip = (SettingsItemView) bindings[7];
        // Clearing the root's tag removes the marker that mapBindings looked for, and setRootTag
        // then stores this binding on the root.
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Nothing is bound, so there is nothing to mark dirty or rebuild.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            // The value is only stored. Unlike the other bindings, this does not notify a property
            // change or request a rebind. A value of another type fails the cast.
            this.viewModel = (ReadSettingViewModel) variable;
            return true;
        }
        return false;
    }

    @Nullable
    public ReadSettingViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
