/*
 * Wraps the history page's view tree in a data binding whose only bound content is the included
 * title bar. The static tables tell mapBindings where each view lands in a six-slot array, and the
 * private constructor hands those slots to the parent's fields. Every pass clears the local flags
 * and then runs the title bar's own pending bindings, so the two bindings always rebind together.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.history.HistoryViewModel;

/**
 * Binds at_history: the root container (clRoot) with the included vw_title_bar (titleBar); the title view,
 * refresh layout, list and divider are found by the ids HistoryAt uses (vw_title, refreshLayout, rv_history,
 * divider). HistoryViewModel has no bindable members, so a new view model only marks the binding dirty.
 */
public class ActivityHistoryBindingImpl extends ActivityHistoryBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root. Its one include puts the vw_title_bar binding in slot 1, and the
        // views with ids take slots 2 to 5, so the array needs 6 entries.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"vw_title_bar"},
            new int[] {1},
            new int[] {R.layout.vw_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vw_title, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.rv_history, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    // bit 0: view model, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ActivityHistoryBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding watches no observables, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zalratec.vmnovel.databinding.TitleBarBinding) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[5]
            , (com.zalratec.vmnovel.ui.commonViews.TitleView) bindings[2]
            );
        this.clRoot.setTag(null);
        // Linking the title bar as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The title bar keeps its own dirty flags, so it must be invalidated separately or its
        // views would not be rebuilt.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When no local bit is set, a pending change in the title bar still counts as pending
        // work.
        return titleBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell that this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable HistoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Both bits are cleared without being read, because no view here depends on them.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings now, in the same pass, instead of waiting for a
        // separate rebind.
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
