/*
 * Connects the views of fg_book_rack_2 to a BookRackVM and a preset list adapter. Setters and
 * observed fields only set bits in mDirtyFlags under the object lock and then call requestRebind.
 * The library later calls executeBindings, which takes a snapshot of the bits, clears them, and
 * updates only the view groups whose mask matches. The included NoNetBinding is linked as a
 * contained binding, so invalidation, pending checks, the lifecycle owner and every binding pass
 * are forwarded to it.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.mvvm.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter;
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds the bookshelf page fg_book_rack_2: the book list from BookRackVM (items, itemBinding; the itemBinding
 * variable is the preset adapter), the empty text, the edit and add buttons, and the included vw_no_net
 * (titleBar). Dirty bits: 0x1 items, 0x2 empty visibility, 0x4 titleBar, 0x8 itemBinding variable,
 * 0x10 view model, 0x20 full rebind.
 */
public class FgBookRack2BindingImpl extends FgBookRack2Binding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has ten slots; the vw_no_net include sits inside the view in slot 1,
        // and its binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
            new String[] {"vw_no_net"},
            new int[] {2},
            new int[] {R.layout.vw_no_net});
        // These views carry an id but no expression, so mapBindings puts them in slots 7 to 9 and
        // the base class receives them as plain views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingContainer, 7);
        sViewsWithIds.put(R.id.backgroundImage, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
    }

    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * Every bit is set at first; the constructor's invalidateAll replaces them with the
     * full-rebind bit 0x20.
     */
    private long mDirtyFlags = -1L;

    public FgBookRack2BindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot index must match both the cast and the parameter position in the base constructor,
     * and 3 is the number of observable slots that onFieldChange accepts.
     */
    private FgBookRack2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.zalratec.vmnovel.databinding.NoNetBinding) bindings[2]
            , (com.zalratec.vmnovel.commonViews.RefreshLoadLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Once mapBindings has run, the layout-processing tags on bound views are cleared;
        // setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        setContainedBinding(this.titleBar);
        this.bookList.setTag(null);
        this.emptyText.setTag(null);
        this.editText.setTag(null);
        this.addImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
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
        if (BR.itemBinding == variableId) {
            setItemBinding((BindingRecyclerViewAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BookRackVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemBinding(@androidx.annotation.Nullable BindingRecyclerViewAdapter itemBinding) {
        // The field is stored before the bit is set, so the next pass reads the new adapter. Bit
        // 0x8 falls only in the list mask 0x39, so setItemBinding alone reassigns the list but
        // leaves the empty text and the click commands untouched.
        this.itemBinding = itemBinding;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemBinding);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable BookRackVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0: the item list, 1: the empty visibility, 2: the included title bar
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == BR._all) {
            synchronized(this) {
                // The slot maps to a bit by shifting: slot 1 gives 1L << 1 = 0x2, the
                // empty-visibility bit. Slot 2, the title bar, gives 0x4, which no mask tests; the
                // title bar is refreshed by the executeBindingsOn call that ends every pass.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookRackVM viewModel = this.viewModel;
        BindingRecyclerViewAdapter presetAdapter = this.itemBinding;
        ObservableList vmItems = null;
        ItemBinding vmItemBinding = null;
        ObservableField<Integer> vmEmptyVisibility = null;
        int vmEmptyVisibilityGet = View.GONE;
        BindingCommand vmEditCommand = null;
        BindingCommand vmAddCommand = null;

        // 0x39 combines items 0x1, the itemBinding variable 0x8, the view model 0x10 and full
        // rebind 0x20.
        if ((dirtyFlags & 0x39L) != 0) {
            if (viewModel != null) {
                vmItems = viewModel.getItems();
                vmItemBinding = viewModel.getItemBinding();
            }
            // This runs even when the view model is null; registering null stops listening to any
            // earlier list.
            updateRegistration(0, vmItems);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                vmEmptyVisibility = viewModel.getEmptyVisibility();
            }
            updateRegistration(1, vmEmptyVisibility);
            if (vmEmptyVisibility != null) {
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a field holding
                // null shows the empty text; with no view model or no field, GONE stays.
                vmEmptyVisibilityGet = ViewDataBinding.safeUnbox(vmEmptyVisibility.get());
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if (viewModel != null) {
                vmEditCommand = viewModel.getEditCommand();
                vmAddCommand = viewModel.getAddCommand();
            }
        }

        // Without an item binding from the view model, the list is left alone and keeps whatever
        // adapter it already had.
        if ((dirtyFlags & 0x39L) != 0 && vmItemBinding != null) {
            BindingRecyclerViewAdapters.setAdapter(this.bookList, vmItemBinding, vmItems, presetAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.emptyText.setVisibility(vmEmptyVisibilityGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapter.onClickCommand(this.editText, vmEditCommand, false, null);
            ViewBindingAdapter.onClickCommand(this.addImage, vmAddCommand, false, null);
        }
        // This runs on every pass, whatever bits were set, so the title bar's own pending changes
        // are applied here.
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
