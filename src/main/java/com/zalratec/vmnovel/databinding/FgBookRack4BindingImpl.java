/*
 * Drives the views of fg_book_rack_4 from a BookRackVM and a preset adapter through a dirty-bit
 * cycle. Setters and observed changes set bits under the lock and request a rebind, and
 * executeBindings then applies only the groups whose mask matches. The root LinearLayout is itself
 * a bound view held in layoutBookRack, so there is no separate root field. The NoNetBinding in
 * includeTitle receives every invalidation, lifecycle owner and pass from this binding.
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
 * Binds the bookshelf page fg_book_rack_4: the book list from BookRackVM (items, itemBinding; the adapter
 * variable, BR id 1, is the preset adapter), the empty text and add button, the search, edit, delete and more
 * buttons, and the included vw_no_net (includeTitle). Dirty bits: 0x1 items, 0x2 empty visibility,
 * 0x4 includeTitle, 0x8 adapter variable, 0x10 view model, 0x20 full rebind.
 */
public class FgBookRack4BindingImpl extends FgBookRack4Binding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots; the include is a direct child of the root in slot 0, and its
        // binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"vw_no_net"},
            new int[] {1},
            new int[] {R.layout.vw_no_net});
        // layoutConstraint, frameContainer and refreshLayout have ids but no expressions, so they
        // take slots 9 to 11 and are never updated here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutConstraint, 9);
        sViewsWithIds.put(R.id.frameContainer, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll narrows the flags to 0x20.
     */
    private long mDirtyFlags = -1L;

    public FgBookRack4BindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FgBookRack4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, so the slot numbers do not run in
        // sequence; for example, slot 10 comes second because frameContainer is the second field.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.zalratec.vmnovel.databinding.NoNetBinding) bindings[1]
            , (com.zalratec.vmnovel.commonViews.RefreshLoadLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        // As the root, this view has its tag cleared like the other bound views and then receives
        // this binding through setRootTag.
        this.layoutBookRack.setTag(null);
        setContainedBinding(this.includeTitle);
        this.recyclerBooks.setTag(null);
        this.textEmpty.setTag(null);
        this.imageAdd.setTag(null);
        this.imageSearch.setTag(null);
        this.textEdit.setTag(null);
        this.textDelete.setTag(null);
        this.imageMore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        // The include keeps its own flags, so it has to be invalidated explicitly.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return includeTitle.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the adapter variable; any id other than that or BR.viewModel returns false.
        if (1 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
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
    public void setAdapter(@androidx.annotation.Nullable BindingRecyclerViewAdapter adapter) {
        // The value is stored before the bit is set, so the pass reads it. Bit 0x8 lies only in
        // mask 0x39, so a new adapter reruns the list binding and nothing else.
        this.adapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable BookRackVM viewModel) {
        this.viewModel = viewModel;
        // Bit 0x10 lies in all three masks, so a new view model refreshes the list, the empty
        // views and every click handler.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0: the item list, 1: the empty visibility, 2: the included title
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == BR._all) {
            synchronized(this) {
                // Slot 0 sets 0x1 and slot 1 sets 0x2. Slot 2 sets 0x4, which no mask tests,
                // because the include is refreshed unconditionally at the end of each pass.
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
            // The bits are taken and cleared under the lock, so bits set during the pass trigger a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookRackVM viewModel = this.viewModel;
        BindingRecyclerViewAdapter presetAdapter = this.adapter;
        ObservableList vmItems = null;
        ItemBinding vmItemBinding = null;
        ObservableField<Integer> vmEmptyVisibility = null;
        // GONE is kept when the view model or its field is null, so both textEmpty and imageAdd
        // stay hidden.
        int vmEmptyVisibilityGet = View.GONE;
        BindingCommand vmEditCommand = null;
        BindingCommand vmAddCommand = null;

        if ((dirtyFlags & 0x39L) != 0) {
            if (viewModel != null) {
                vmItems = viewModel.getItems();
                vmItemBinding = viewModel.getItemBinding();
            }
            updateRegistration(0, vmItems);
        }
        // 0x32 is the empty-visibility bit 0x2 plus the view model and full-rebind bits. A change
        // to the observed field alone sets 0x2 and refreshes only the two visibility calls.
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                vmEmptyVisibility = viewModel.getEmptyVisibility();
            }
            // Registering null when the view model is missing drops the listener on any earlier
            // field.
            updateRegistration(1, vmEmptyVisibility);
            if (vmEmptyVisibility != null) {
                // A field holding null unboxes to 0, which is View.VISIBLE.
                vmEmptyVisibilityGet = ViewDataBinding.safeUnbox(vmEmptyVisibility.get());
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if (viewModel != null) {
                vmEditCommand = viewModel.getEditCommand();
                vmAddCommand = viewModel.getAddCommand();
            }
        }

        // If the view model returns no item binding, recyclerBooks keeps its current adapter.
        if ((dirtyFlags & 0x39L) != 0 && vmItemBinding != null) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerBooks, vmItemBinding, vmItems, presetAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.textEmpty.setVisibility(vmEmptyVisibilityGet);
            this.imageAdd.setVisibility(vmEmptyVisibilityGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // All five handlers are rebound whenever the view model changes; a null view model
            // passes null commands to the adapter.
            ViewBindingAdapter.onClickCommand(this.imageAdd, vmAddCommand, false, null);
            ViewBindingAdapter.onClickCommand(this.imageSearch, vmAddCommand, false, null);
            ViewBindingAdapter.onClickCommand(this.textEdit, vmEditCommand, false, null);
            ViewBindingAdapter.onClickCommand(this.textDelete, vmEditCommand, false, null);
            ViewBindingAdapter.onClickCommand(this.imageMore, vmEditCommand, false, null);
        }
        // This runs on every pass, regardless of the dirty bits.
        ViewDataBinding.executeBindingsOn(includeTitle);
    }
}
