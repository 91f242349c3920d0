/*
 * Wires the views of the invite-code layout into the fields of its superclass and holds a
 * HomePushViewModel. mapBindings fills eight slots, and the private constructor passes them on by
 * position, tags the root and calls invalidateAll. That leaves a flag of 2, and the next
 * executeBindings sets it to 0. After that nothing sets it again: setViewModel only stores the
 * reference, and onFieldChange refuses every notification.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.ui.activity.main.push.HomePushViewModel;
import com.zalratec.vmnovel.ui.commonViews.TitleView;
import com.zalratec.vmnovel.R;

/**
 * Concrete binding for the invite-code screen. It has no binding expressions, so it only tracks a
 * dirty flag and the view model.
 */
public class InviteCodeBindingImpl extends InviteCodeBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the array filled by mapBindings. Slot 0 is the root, so the ids
     * use slots 1 to 7.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero until the private constructor sets it to -1. Afterwards only invalidateAll and
     * executeBindings assign it.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.ivMineCode, 2);
        sViewsWithIds.put(R.id.ivCode, 3);
        sViewsWithIds.put(R.id.tvCopy, 4);
        sViewsWithIds.put(R.id.tvShareUrl, 5);
        sViewsWithIds.put(R.id.tvInvite, 6);
        sViewsWithIds.put(R.id.tvVipDay, 7);
    }

    public InviteCodeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        // The 8 must stay one more than the largest slot in sViewsWithIds, or the highest-numbered
        // view will not fit in the array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only variable id 2 is handled. Returning false tells the caller this binding has no such
        // variable.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((HomePushViewModel) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any earlier value is overwritten, so hasPendingBindings is true until the next
            // executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable HomePushViewModel homePushViewModel) {
        // Only the reference is stored, with no flag change or rebind, so a new view model is not
        // shown by this binding.
        this.viewModel = homePushViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view has an expression, so zeroing the flag completes the pass.
            this.mDirtyFlags = 0L;
        }
    }

    private InviteCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are cast by position to match sViewsWithIds: for example, slot 3 (ivCode) is the
        // ImageView and slot 1 the TitleView. The 0 means no observable fields are tracked, which
        // matches onFieldChange.
        super(bindingComponent, view, 0, (ImageView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[0], (TitleView) bindings[1], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[7]);
        this.mDirtyFlags = -1L;
        // Once views are mapped, this clears the layout tag on the root; setRootTag then stores
        // this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with the single flag 2 and schedules a rebind.
        // hasPendingBindings stays true until executeBindings resets the flags to 0.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the superclass was given zero observable slots and nothing is
        // registered.
        return false;
    }
}
