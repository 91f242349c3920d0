/*
 * Connects the fg_classify views to a ClassifyViewModel and to the included no-network layout.
 * setViewModel, onFieldChange and invalidateAll only record bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, reads the view model's
 * two lists and their item bindings, installs layout managers on a full pass, attaches the two
 * adapters and finally runs the included binding. The included binding is linked as a child, so
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass on to it as well.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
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
import com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds R.layout.fg_classify: the category list and the chosen category's books from ClassifyViewModel (the
 * adapters follow the view model's lists themselves), plus the included vw_no_net layout.
 * Dirty bits: 0x1 layoutNoData changed, 0x2 view model replaced, 0x4 full rebind.
 */
public class FgClassifyBindingImpl extends FgClassifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // slot 0 root, 1 categories, 2 books, 3 the vw_no_net included in the root, 4-5 views found by id
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include belongs to slot 0, the root, and its binding lands in slot 3; the 6 given to
        // IncludedLayouts and mapBindings is the array size covering slots 0 to 5.
        sIncludes.setIncludes(0, new String[] {"vw_no_net"}, new int[] {3}, new int[] {R.layout.vw_no_net});
        sViewsWithIds = new SparseIntArray();
        // These ids put the title bar and content layout at slots 4 and 5, the same indices the
        // private constructor casts, so changing one side alone would hand the wrong view to a
        // field.
        sViewsWithIds.put(R.id.mTitleBar, 4);
        sViewsWithIds.put(R.id.contentLayout, 5);
    }

    private long mDirtyFlags = -1L;

    public FgClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FgClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field 0, which onFieldChange treats as the
        // included layout.
        super(bindingComponent, root, 1, (TitleView) bindings[4], (RelativeLayout) bindings[0],
                (NoNetBinding) bindings[3], (LinearLayout) bindings[5], (RecyclerView) bindings[1],
                (RecyclerView) bindings[2]);
        // Linking layoutNoData as a child makes its rebind requests go through this binding
        // instead of scheduling a pass of its own.
        setContainedBinding(this.layoutNoData);
        this.rlFgClassify.setTag(null);
        this.rvCategory.setTag(null);
        this.rvBooks.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        layoutNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either this binding or the included one counts, so a caller waiting for
        // settled views also waits for the child.
        return layoutNoData.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ClassifyViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ClassifyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification on slot 0 is recorded; any other field id returns false
        // and causes no rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        ClassifyViewModel viewModel = this.viewModel;
        ObservableList categoryList = null;
        ItemBinding categoryBinding = null;
        ObservableList bookList = null;
        ItemBinding bookBinding = null;
        // 0x6 covers both a new view model (0x2) and a full rebind (0x4); with a null view model
        // all four values stay null and are bound as null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                categoryList = viewModel.getCategoryList();
                categoryBinding = viewModel.getCategoryBinding();
                bookList = viewModel.getBookList();
                bookBinding = viewModel.getBookBinding();
            }
        }
        // Layout managers are set only on a full rebind, such as the one from the constructor, so
        // swapping the view model (0x2 alone) keeps the existing managers.
        if ((dirtyFlags & 0x4L) != 0) {
            RecyclerViewBindingAdapter.setLayoutManager(this.rvCategory, LayoutManagers.linear());
            RecyclerViewBindingAdapter.setLayoutManager(this.rvBooks, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.rvCategory, categoryBinding, categoryList, null, null, null, null);
            BindingRecyclerViewAdapters.setAdapter(this.rvBooks, bookBinding, bookList, null, null, null, null);
        }
        // The included layout's pending bindings are flushed last, on every pass, whatever bits
        // were set here.
        executeBindingsOn(layoutNoData);
    }
}
