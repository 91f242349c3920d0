/*
 * Concrete binding for fg_classifyrank_2, which has no binding expressions. The constructor maps
 * the root and five id views into a six-slot array and hands them to the base class. After that
 * the dirty-flag machinery only sets a bit and clears it again, setViewModel just stores the
 * reference, and onFieldChange ignores every notification.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankVM;

/**
 * Binds R.layout.fg_classifyrank_2. No view reads the view model; it is only kept.
 */
public class FgClassifyrank2BindingImpl extends FgClassifyrank2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 here must match the casts in the private constructor, with slot 0 taken by
        // the root and 6 as the array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.topLayout, 2);
        sViewsWithIds.put(R.id.flFragment, 3);
        sViewsWithIds.put(R.id.tvBoy, 4);
        sViewsWithIds.put(R.id.tvGirl, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    // 0x1: viewModel, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public FgClassifyrank2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FgClassifyrank2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots are ever registered, which is why onFieldChange can
        // return false for everything.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[2], (FrameLayout) bindings[3],
                (CheckedTextView) bindings[4], (CheckedTextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets 0x2 and schedules a pass whose only effect is to clear it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            setViewModel((ClassifyRankVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ClassifyRankVM ViewModel) {
        // No dirty bit is set and no rebind is requested, so a new view model leaves
        // hasPendingBindings unchanged.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
