/*
 * Binds the first-chapter preview. setViewModel stores the view model in the inherited field, sets
 * bit 2 and requests a rebind. executeBindings registers the title and content fields as
 * observable slots 0 and 1 and copies their current values into the two text views. A later change
 * to either field arrives in onFieldChange, sets its bit and causes another pass that rewrites
 * both texts. The read-more click command is attached only when bit 2 is dirty, so it follows the
 * view model rather than its fields.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

/**
 * Binds a DetailViewModel.FirstChapterViewModel onto R.layout.it_detail_first_chapter. Bits 0 and 1 are the
 * observed title and text, bit 2 the view model (and the first binding).
 */
public class DetailFirstChapterBindingImpl extends DetailFirstChapterBinding {
    /**
     * The three ids fill slots 1 to 3 of the mapped array, hence the count of 4 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvChapterTitle, 1);
        sViewsWithIds.put(R.id.tvChapterContent, 2);
        sViewsWithIds.put(R.id.tvReadMore, 3);
    }
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView contentView;
    @NonNull
    private final TextView readMoreView;
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public DetailFirstChapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DetailFirstChapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observable slots, for the title and content fields registered in
        // executeBindings.
        super(bindingComponent, root, 2);
        this.titleView = (TextView) bindings[1];
        this.contentView = (TextView) bindings[2];
        this.readMoreView = (TextView) bindings[3];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is needed: executeBindings re-reads the title and content on every pass
            // whatever is dirty.
            mDirtyFlags = 0x4L;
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
            setViewModel((DetailViewModel.FirstChapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel.FirstChapterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots other than 0 and 1, or property ids other than BR._all, return false and cause no
        // rebind; a title change on slot 0 sets bit 0x1.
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
            // Reading and clearing under one lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailViewModel.FirstChapterViewModel vm = this.viewModel;
        ObservableField<String> title = vm != null ? vm.getChapterTitle() : null;
        ObservableField<String> content = vm != null ? vm.getContent() : null;
        // When the view model is null these pass null, which removes any listener left on the
        // previous model's fields and blanks both texts.
        updateRegistration(0, title);
        updateRegistration(1, content);
        TextViewBindingAdapter.setText(this.titleView, title != null ? title.get() : null);
        TextViewBindingAdapter.setText(this.contentView, content != null ? content.get() : null);
        // 0x4 is set only by setViewModel and invalidateAll, so title or content changes alone do
        // not re-attach the click command.
        if ((dirtyFlags & 0x4L) != 0 && vm != null) {
            ViewBindingAdapter.onClickCommand(this.readMoreView, vm.getOnReadMoreClick(), true, null);
        }
    }
}
