/*
 * Binds the catalog drawer. The constructor takes the root and four id-tagged views and gives the
 * chapter list a LinearLayoutManager; setViewModel then marks bit 3 and requests a rebind. Each
 * executeBindings pass registers the view model's count field, sort text field and chapter list as
 * observable slots 0 to 2, so a change in any of them comes back through onFieldChange, sets its
 * bit and triggers another pass. Both texts are rewritten on every pass, while the sort click and
 * the list adapter are set only when bit 3 is dirty.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binding of R.layout.detail_chapter_drawer, the catalog drawer of the book detail
 * (AtDetailBinding.inChapterContainer): chapter count, order toggle and the chapters of a DetailViewModel.
 * Bits 0 to 2 are the observed count, order text and chapter list, bit 3 the view model (and the first binding).
 */
public class DetailChapterBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llLayout, 1);
        sViewsWithIds.put(R.id.tvChapterCount, 2);
        sViewsWithIds.put(R.id.tvSort, 3);
        sViewsWithIds.put(R.id.rvCatalog, 4);
    }
    @NonNull
    public final RelativeLayout rlBackground;
    @NonNull
    public final LinearLayout llLayout;
    @NonNull
    public final TextView tvChapterCount;
    @NonNull
    public final TextView tvSort;
    @NonNull
    public final RecyclerView rvCatalog;
    @Nullable
    private DetailViewModel viewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public DetailChapterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DetailChapterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local observable slots, matching the three updateRegistration calls in
        // executeBindings.
        super(bindingComponent, root, 3);
        this.rlBackground = (RelativeLayout) bindings[0];
        this.llLayout = (LinearLayout) bindings[1];
        this.tvChapterCount = (TextView) bindings[2];
        this.tvSort = (TextView) bindings[3];
        this.rvCatalog = (RecyclerView) bindings[4];
        // Set once here, so executeBindings only has to supply the adapter and items.
        this.rvCatalog.setLayoutManager(new LinearLayoutManager(root.getContext()));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
            setViewModel((DetailViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable DetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public DetailViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId BR._all on slots 0 to 2 counts; anything else returns false and requests no
        // rebind. For example, a change on the sort text in slot 1 sets bit 1 << 1 = 0x2.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under the lock, so changes arriving during this pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailViewModel vm = this.viewModel;
        // With a null view model all three are null, so updateRegistration drops the previous
        // listeners and both texts are set to null.
        ObservableField<String> count = vm != null ? vm.getChapterCountText() : null;
        ObservableField<String> sort = vm != null ? vm.getSortText() : null;
        ObservableList chapters = vm != null ? vm.getChapters() : null;
        // Registration is redone on every pass, so when the view model is replaced, the old
        // model's fields stop feeding this binding and the new ones start.
        updateRegistration(0, count);
        updateRegistration(1, sort);
        updateRegistration(2, chapters);
        // Written whatever bit is dirty, so after any pass both texts match the current field
        // values.
        TextViewBindingAdapter.setText(this.tvChapterCount, count != null ? count.get() : null);
        TextViewBindingAdapter.setText(this.tvSort, sort != null ? sort.get() : null);
        // Only setViewModel and invalidateAll set 0x8, so a chapter-list change alone (bit 0x4)
        // never reaches setAdapter again.
        if ((dirtyFlags & 0x8L) != 0 && vm != null) {
            ViewBindingAdapter.onClickCommand(this.tvSort, vm.getOnSortClick(), false, null);
            BindingRecyclerViewAdapters.setAdapter(this.rvCatalog, vm.getChapterItemBinding(), vm.getChapters(), null, null, null, null);
        }
    }
}
