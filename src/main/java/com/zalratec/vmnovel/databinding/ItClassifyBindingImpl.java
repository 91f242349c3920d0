/*
 * Keeps one category row in step with a ClassifyItemViewModel. The view model arrives through
 * setVariable or setViewModel, and change bits collect in mDirtyFlags under the object lock.
 * executeBindings later takes those bits and writes only the views they cover. The row's checked
 * ObservableBoolean is watched as local field 0, so a toggle re-runs only the selected-state
 * write. The cover, texts and tap command are rebound only when the view model is replaced or
 * everything is invalidated.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.mvvm.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.image.ImageBindingAdapter;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter;
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel;

/**
 * Binds one category (R.layout.it_classfy_5): cover, name and book count, the row marked while its category is
 * the chosen one, and a tap choosing it. Dirty bits: 0x1 checked changed, 0x2 view model replaced, 0x4 full
 * rebind.
 */
public class ItClassifyBindingImpl extends ItClassifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with all bits set, but the constructor's invalidateAll at once narrows it to 0x4,
     * which still matches every mask in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots are mapped: slot 0 is the root row, and slots 1 to 3 are handed to the
        // superclass in that order; there are no includes and no extra id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observables, matching the single id 0 used by onFieldChange
        // and updateRegistration.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.avatarImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment instead of OR drops any pending partial bits, since 0x4 already covers
        // them all.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ClassifyViewModel.ClassifyItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ClassifyViewModel.ClassifyItemViewModel ViewModel) {
        // The field is written outside the lock; only the dirty-bit update is synchronized.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change notice from the registered ObservableBoolean counts; any
        // other id returns false and schedules nothing.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking the bits and clearing them under the lock means changes that arrive during this
        // pass set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassifyViewModel.ClassifyItemViewModel viewModel = this.viewModel;
        ObservableBoolean vmChecked = null;
        boolean vmCheckedGet = false;
        String vmCover = null;
        String vmTitle = null;
        String vmSubtitle = null;
        BindingCommand vmClickCommand = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                vmChecked = viewModel.getChecked();
            }
            // Runs on every pass that reaches here, so a replaced or null view model moves or
            // drops the listener; with a null view model the row ends unselected.
            updateRegistration(0, vmChecked);
            if (vmChecked != null) {
                vmCheckedGet = vmChecked.get();
            }
            // Example: a checked toggle sets only 0x1, and 0x1 & 0x6 is 0, so the cover, texts and
            // command are not reread; their writes below are skipped too, leaving those views as
            // they were.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                vmCover = viewModel.getCover();
                vmTitle = viewModel.getTitle();
                vmSubtitle = viewModel.getSubtitle();
                vmClickCommand = viewModel.getClickCommand();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setSelected(vmCheckedGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null cover, for example after a null view model, is passed on together with the
            // default cover drawable.
            ImageBindingAdapter.loadImage(this.avatarImage, vmCover, com.zalratec.vmnovel.R.drawable.ic_default_cover);
            ViewBindingAdapter.onClickCommand(this.mboundView0, vmClickCommand, false, null);
            TextViewBindingAdapter.setText(this.subtitleText, vmSubtitle);
            TextViewBindingAdapter.setText(this.titleText, vmTitle);
        }
    }
}
