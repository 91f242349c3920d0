/*
 * Holds the launch screen's root RelativeLayout and its SplashProgressView, and keeps the LaunchVM
 * given through setVariable or setViewModel. The dirty flags only track whether a pass is pending.
 * invalidateAll sets bit 0x2 and requests a rebind, and executeBindings just clears the flags
 * because no view reads the view model. The progress view is reached through its public field.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.launch.LaunchVM;
import com.zalratec.vmnovel.ui.activity.launch.SplashProgressView;

/**
 * Binding of at_launch: the countdown bar, and the view model (variable 2), which no expression reads.
 */
public class LaunchBinding extends ViewDataBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // progress_view has an id and no expression, so it is found through this map at slot 1.
        // The array has 2 slots, and slot 0 is the root.
        sViewsWithIds.put(R.id.progress_view, 1);
    }

    @androidx.annotation.NonNull
    private final RelativeLayout mboundView0;
    @androidx.annotation.NonNull
    public final SplashProgressView progressView;
    @androidx.databinding.Bindable
    protected LaunchVM mViewModel;

    // bit 0: view model, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public LaunchBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LaunchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root had a binding tag to clear. progressView was found by id, so its tag is
        // left alone.
        this.mboundView0.setTag(null);
        this.progressView = (SplashProgressView) bindings[1];
        setRootTag(root);
        // Leaves bit 0x2 set, so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((LaunchVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@androidx.annotation.Nullable LaunchVM viewModel) {
        // Only stores the view model. It sets no dirty bit, requests no rebind and sends no change
        // notice, since no expression reads the value.
        this.mViewModel = viewModel;
    }

    @androidx.annotation.Nullable
    public LaunchVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. It ends the pending state that invalidateAll
            // started.
            mDirtyFlags = 0;
        }
        // No view of at_launch is bound to an expression.
    }
}
