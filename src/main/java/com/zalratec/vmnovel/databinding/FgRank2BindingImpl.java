/*
 * Implements the fg_rank_2 binding. It maps three view slots and binds the included no-network
 * layout as a child binding. On each relevant pass it puts an adapter on the RecyclerView, built
 * from the view model's observable item list and item binding. State lives in the mDirtyFlags bit
 * mask, guarded by synchronized(this): setters and field-change callbacks OR bits into it, and
 * executeBindings swaps it to zero and acts on the bits it took. Invalidation, pending checks, the
 * lifecycle owner and each binding pass are forwarded to headerBinding, so the included layout
 * stays in step.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds R.layout.fg_rank_2: the list shows the view model's rank items with its item binding (the layout
 * manager comes from RankViewModel.initRecyclerView), and the included vw_no_net layout is bound along.
 * Dirty bits: 0x1 item list changed, 0x2 headerBinding changed, 0x8 view model replaced,
 * 0x10 full rebind.
 */
public class FgRank2BindingImpl extends FgRank2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // slot 0 root, 1 the list, 2 the vw_no_net included in the root
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"vw_no_net"}, new int[] {2}, new int[] {R.layout.vw_no_net});
    }

    /**
     * The root RelativeLayout, held so its binding tag can be cleared after mapping.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * -1 sets every bit until the constructor's invalidateAll narrows the mask to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FgRank2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FgRank2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: local id 0 for the item list, and local id 1, which onFieldChange
        // maps to flag 0x2.
        super(bindingComponent, root, 2, (NoNetBinding) bindings[2], (RecyclerView) bindings[1]);
        // Registers the include as a child binding, so it is tied to this binding's passes.
        setContainedBinding(this.headerBinding);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // mapBindings has already read the binding tags; clearing them leaves the views untagged
        // after setup.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than ORing into it. 0x10 alone is enough, because
            // executeBindings tests 0x19, which contains it.
            mDirtyFlags = 0x10L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding is idle, but the include may still have work of its own.
        return headerBinding.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemBinding == variableId) {
            // The cast throws ClassCastException if the value is not a BindingRecyclerViewAdapter.
            setItemBinding((BindingRecyclerViewAdapter) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((RankViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemBinding(@Nullable BindingRecyclerViewAdapter ItemBinding) {
        // kept only: the list takes its item binding from the view model
        this.itemBinding = ItemBinding;
    }

    @Override
    public void setViewModel(@Nullable RankViewModel ViewModel) {
        this.rankViewModel = ViewModel;
        synchronized (this) {
            // 0x8 makes the next pass reload the list and the item binding from the new model.
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding hear of the variable change before the scheduled rebind runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the item list registered in executeBindings.
                return onFieldChange(fieldId, 0x1L);
            case 1:
                return onFieldChange(fieldId, 0x2L);
        }
        return false;
    }

    private boolean onFieldChange(int fieldId, long flag) {
        // Only BR._all counts. Any other field id is reported as not handled and leaves the flags
        // alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The mask is read and cleared under the lock, so a change that arrives mid-pass sets
            // bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        RankViewModel viewModel = this.rankViewModel;
        ObservableList rankItems = null;
        ItemBinding rankItemBinding = null;
        // 0x19 = 0x10 | 0x8 | 0x1, meaning full rebind, new view model or changed item list.
        // Example: after setViewModel the mask is 0x8, and 0x8 & 0x19 is nonzero, so the adapter
        // is set again. A change with only 0x2 skips this block.
        if ((dirtyFlags & 0x19L) != 0) {
            // With a null model both values stay null, so slot 0 is registered with null and the
            // adapter call gets null items and item binding.
            if (viewModel != null) {
                rankItems = viewModel.getItemList();
                rankItemBinding = viewModel.getItemBinding();
            }
            updateRegistration(0, rankItems);
            // The four trailing nulls let the library pick its own adapter and defaults.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, rankItemBinding, rankItems, null, null, null, null);
        }
        // Runs the include's pending bindings on every pass, whatever bits were set.
        executeBindingsOn(headerBinding);
    }
}
