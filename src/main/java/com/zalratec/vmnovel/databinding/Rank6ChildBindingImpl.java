/*
 * Maps the views of fg_rank_6_child into a 7-slot array at construction, hands them to
 * Rank6ChildBinding and registers the included vw_no_net binding as a child. The mDirtyFlags word,
 * guarded by synchronizing on this, records pending work. invalidateAll, hasPendingBindings and
 * executeBindings each forward to noNet, so the include is invalidated, checked and executed
 * together with this binding. Changes of the include reach onFieldChange through local slot 0 and
 * set bit 0x1.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the rank screen. Its only binding work is the included no-network layout, held as noNet.
 * The view model is stored but read by no expression here.
 */
public class Rank6ChildBindingImpl extends Rank6ChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 7 slots. The container at slot 1 holds the included layout
        // vw_no_net, whose binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The three arrays are parallel: the layout name, the target slot 2 and the layout id of
        // the one include placed inside slot 1.
        sIncludes.setIncludes(1, new String[] {"vw_no_net"}, new int[] {2}, new int[] {R.layout.vw_no_net});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvRankTab, 3);
        // The view with id mRefresh fills slot 4, which the constructor casts to
        // SmartRefreshLayout and stores as refreshLayout.
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.mRefresh, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.mRecyclerView, 6);
    }
    
    /**
     * The constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;
    /**
     * This is the root view from slot 0, whose tag the constructor clears after mapping.
     */
    @NonNull
    private final LinearLayout mainLayout;

    public Rank6ChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the included noNet binding. A whole-object change (fieldId 0) sets bit 0x1.
     */
    private boolean onNoNetChange(NoNetBinding NoNet, int fieldId) {
        // Only a whole-object notification is recorded. Any other field id returns false, so the
        // base class requests no rebind for it.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same owner so its lifecycle-aware bindings follow this
        // screen.
        noNet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves the binding untouched and returns false, which tells the
        // caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((RankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the lock so that a bit set on another thread by
            // onNoNetChange or invalidateAll is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included layout counts as pending here too.
        if (noNet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This is an assignment, not an OR, so a pending 0x1 is replaced by the
                // full-rebind bit 0x4.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so a full refresh reaches its views.
        noNet.invalidateAll();
        // requestRebind schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed local field, which matches the count of 1 passed to the
        // super constructor.
        switch (localFieldId) {
            case 0 :
                return onNoNetChange((NoNetBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RankViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, because nothing in this layout reads the
        // view model.
        this.viewModel = ViewModel;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All flags are cleared unread, since no expression of this binding depends on them.
            // The only work is running the included binding's pending updates.
            mDirtyFlags = 0;
        }
        executeBindingsOn(noNet);
    }

    private Rank6ChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots, used only by noNet.
        super(bindingComponent, root, 1, (WaterDropHeader) bindings[5], (RelativeLayout) bindings[1], (NoNetBinding) bindings[2],
                (RecyclerView) bindings[6], (SmartRefreshLayout) bindings[4], (RecyclerView) bindings[3]);
        // mapBindings found the container through its tag, and the tag is cleared now that
        // noNetContainer holds the view.
        noNetContainer.setTag(null);
        // This registers noNet as a child binding so it is bound along with this one.
        setContainedBinding(noNet);
        // Slot 0 is the layout root, resolved by the same mapBindings call as the views passed to
        // super.
        mainLayout = (LinearLayout) bindings[0];
        mainLayout.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind on that view returns
        // this instance instead of building a new one.
        setRootTag(root);
        // This sets bit 0x4, invalidates noNet (already assigned by super at this point) and
        // requests the first binding pass.
        invalidateAll();
    }
}
