/*
 * Maps the fg_player views into typed fields. When a PlayerFgViewModel is set, it puts a
 * RecyclerView adapter on the list, built from the model's item binding and observable list.
 * Unlike the Binding/BindingImpl pairs, this one class both declares the fields and binds them,
 * with its own dirty mask guarded by synchronized(this). The included vw_no_net layout is a child
 * binding: invalidation, pending checks, the lifecycle owner and each pass are forwarded to
 * layoutNoData. No observable is registered, so only setViewModel or invalidateAll cause the
 * adapter to be set again.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.player.PlayerFgViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binding of R.layout.fg_player (PlayerFragment): the audio-book list of a PlayerFgViewModel, its refresh layout
 * and the no-network view (layoutNoData). Bit 0 is the view model (and the first binding).
 */
public class FragmentPlayerBinding extends ViewDataBinding {
    /**
     * Six slots: 0 the root, 1 the view that holds the include, 2 the include's binding, and 3 to
     * 5 the views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The include sits inside slot 1, and its binding goes to slot 2.
        sIncludes.setIncludes(1, new String[] {"vw_no_net"}, new int[] {2}, new int[] {R.layout.vw_no_net});
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.mRecyclerView, 5);
    }
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView titleBar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final NoNetBinding layoutNoData;
    @Nullable
    private PlayerFgViewModel viewModel;
    /**
     * -1 until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observer slots: nothing here is observed field by field.
        super(bindingComponent, root, 0);
        this.layout = (LinearLayout) bindings[0];
        this.layoutNoData = (NoNetBinding) bindings[2];
        this.titleBar = (TextView) bindings[3];
        this.refreshLayout = (SmartRefreshLayout) bindings[4];
        this.mRecyclerView = (RecyclerView) bindings[5];
        setContainedBinding(this.layoutNoData);
        this.layout.setTag(null);
        ((View) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit, so a full invalidation and a new model look the same to
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        layoutNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return layoutNoData.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((PlayerFgViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable PlayerFgViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Only schedules the pass; the adapter changes when executeBindings runs, not in this
        // call.
        super.requestRebind();
    }

    @Nullable
    public PlayerFgViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerFgViewModel vm = this.viewModel;
        // A null model skips this block. For example, setViewModel(null) sets 0x1, but the list
        // keeps whatever adapter it already has.
        if ((dirtyFlags & 0x1L) != 0 && vm != null) {
            BindingRecyclerViewAdapters.setAdapter(this.mRecyclerView, vm.getItemBinding(), vm.getObservableList(), null, null, null, null);
        }
        // The include is bound on every pass, whatever the flags.
        executeBindingsOn(layoutNoData);
    }
}
