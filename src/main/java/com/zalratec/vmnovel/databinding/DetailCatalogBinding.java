/*
 * Binds one chapter row of the catalog. The constructor pulls the two id-tagged views out of the
 * inflated row. setViewModel or invalidateAll then sets the single dirty bit and asks for a
 * rebind, after which executeBindings copies the chapter name, lock visibility and row click
 * command from the view model onto the views. No observable is registered, so later changes inside
 * the view model reach the views only when setViewModel or invalidateAll is called again.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

/**
 * Binding of R.layout.it_detail_catalog: one DetailViewModel.ChapterItemViewModel (a chapter of a catalog).
 */
public class DetailCatalogBinding extends ViewDataBinding {
    /**
     * Maps each child view id to its slot in the array that mapBindings returns; the two ids fill
     * slots 1 and 2, which is why the constructor asks for 3 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvChapterName, 1);
        sViewsWithIds.put(R.id.ivLock, 2);
    }
    @NonNull
    public final TextView tvChapterName;
    @NonNull
    public final ImageView ivLock;
    @Nullable
    private DetailViewModel.ChapterItemViewModel viewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DetailCatalogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DetailCatalogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvChapterName = (TextView) bindings[1];
        this.ivLock = (ImageView) bindings[2];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 0x1 is the only bit executeBindings tests, so nothing
            // is lost.
            mDirtyFlags = 0x1L;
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
            setViewModel((DetailViewModel.ChapterItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable DetailViewModel.ChapterItemViewModel viewModel) {
        this.viewModel = viewModel;
        // The bit is set under the same lock that executeBindings uses to read and clear it, so a
        // set that lands during a rebind is kept for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public DetailViewModel.ChapterItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding reserves no observable slots (0 in the constructor).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step, so bits set while the views are being
        // updated start a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailViewModel.ChapterItemViewModel vm = this.viewModel;
        // With no dirty bit or a null view model the views are not touched, so they keep whatever
        // they showed last rather than being cleared.
        if ((dirtyFlags & 0x1L) == 0 || vm == null) return;
        TextViewBindingAdapter.setText(this.tvChapterName, vm.getName());
        this.ivLock.setVisibility(vm.getLockVisibility());
        // The click command goes on the row root, so a tap anywhere on the row reaches
        // vm.getOnItemClick().
        ViewBindingAdapter.onClickCommand(getRoot(), vm.getOnItemClick(), true, null);
    }
}
