/*
 * Concrete binding for fg_classifyrank_5, a layout without binding expressions. The root plus six
 * id views fill a seven-slot array that the private constructor spreads over the base class
 * fields. Afterwards invalidateAll and executeBindings only set and clear a bit, setViewModel
 * stores the CommonVM without scheduling anything, and onFieldChange rejects every notification
 * because no observable slots exist.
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
import com.zalratec.vmnovel.ui.commonvm.CommonVM;

/**
 * Binds R.layout.fg_classifyrank_5. No view reads the view model; it is only kept.
 */
public class FgClassifyrank5BindingImpl extends FgClassifyrank5Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 6, leaving 0 for the root, so mapBindings is called with an
        // array size of 7 and the private constructor casts these same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.llTop, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.flFragment, 4);
        sViewsWithIds.put(R.id.tvBoy, 5);
        sViewsWithIds.put(R.id.tvGirl, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    // 0x1: viewModel, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public FgClassifyrank5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FgClassifyrank5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 here is the observable slot count, so onFieldChange is never handed a slot to
        // handle.
        super(bindingComponent, root, 0, (View) bindings[1], (LinearLayout) bindings[2], (ImageView) bindings[3],
                (FrameLayout) bindings[4], (CheckedTextView) bindings[5], (CheckedTextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            setViewModel((CommonVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CommonVM ViewModel) {
        // getViewModel returns whatever was stored last, including null.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass does nothing else, so hasPendingBindings is false right after it.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
