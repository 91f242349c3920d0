/*
 * Binds a PlayerDetailVM to the player detail screen: the title text, the visibility of the
 * no-network block, the back and reload clicks, and the chapter list adapter. Changes in the title
 * and no-network observables set 0x1 and 0x2, while setViewModel and invalidateAll set 0x4. Every
 * executeBindings pass re-registers both observables and rewrites the title and visibility
 * whatever the bits are, but it re-wires the clicks and the adapter only when 0x4 is set. The
 * included NoNetBinding is invalidated, checked, given the lifecycle owner and rebound together
 * with this binding.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter;
import com.zalratec.vmnovel.ui.activity.detail.PlayerDetailVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds a PlayerDetailVM onto R.layout.at_player_detail: title, the book and its chapters, the no-network view.
 * Bits 0 and 1 are the observed title and no-network visibility, bit 2 the view model (and the first binding).
 */
public class PlayerDetailBindingImpl extends PlayerDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view in slot 1 holds the vw_no_net include, whose binding is placed in slot 2. The 6
        // slots cover every index used here and in the constructor.
        sIncludes.setIncludes(1, new String[] {"vw_no_net"}, new int[] {2}, new int[] {R.layout.vw_no_net});
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.ivPlayerBack, 4);
        sViewsWithIds.put(R.id.tvPlayerTitle, 5);
    }
    @NonNull
    private final ImageView backView;
    @NonNull
    private final TextView titleView;
    private long mDirtyFlags = -1L;

    public PlayerDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PlayerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (NoNetBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Registers the include as a child binding, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.includeTitleBar);
        ((View) bindings[1]).setTag(null);
        this.backView = (ImageView) bindings[4];
        this.titleView = (TextView) bindings[5];
        this.rootLayout.setTag(null);
        // The layout manager is set once, in code, before any adapter is bound in executeBindings.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so a full rebind covers both bindings.
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Pending work in the include also counts as pending here.
        return includeTitleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.itemBinding == variableId) {
            setItemBinding((BindingRecyclerViewAdapter) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PlayerDetailVM) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItemBinding(@Nullable BindingRecyclerViewAdapter itemBinding) {
        // Only stored: no dirty bit is set and no rebind is requested.
        this.itemBinding = itemBinding;
    }

    @Override
    public void setViewModel(@Nullable PlayerDetailVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so both bindings follow one lifecycle.
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change in field 0 or 1 counts. For example, localFieldId 1 sets 1L
        // << 1 = 0x2.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 1) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerDetailVM vm = this.viewModel;
        ObservableField<String> title = vm != null ? vm.getTitle() : null;
        ObservableField<Integer> noNet = vm != null ? vm.getNoNetVisibility() : null;
        // Re-registers on every pass. With a null view model, null is passed and the old listeners
        // are dropped.
        updateRegistration(0, title);
        updateRegistration(1, noNet);
        TextViewBindingAdapter.setText(this.titleView, title != null ? title.get() : null);
        // With no view model the no-network block is GONE. A null Integer inside the field unboxes
        // to 0, View.VISIBLE, which shows the block.
        this.includeTitleBar.netErrorLayout.setVisibility(noNet != null ? safeUnbox(noNet.get()) : View.GONE);
        // Clicks and the adapter change only with the view model. For example, dirtyFlags 0x1
        // fails this test, so only the two writes above repeat.
        if ((dirtyFlags & 0x4L) != 0 && vm != null) {
            ViewBindingAdapter.onClickCommand(this.backView, vm.getOnBackClick(), false, null);
            ViewBindingAdapter.onClickCommand(this.includeTitleBar.reloadView, vm.getOnReloadClick(), true, null);
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, vm.getItemBinding(), vm.getItems(), null, null, null, null);
        }
        // Runs the include's pending pass after this pass has written into its views.
        executeBindingsOn(includeTitleBar);
    }
}
