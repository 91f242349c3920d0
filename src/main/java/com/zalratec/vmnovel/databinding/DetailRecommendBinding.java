/*
 * Binds one recommended-book row. setViewModel or invalidateAll sets the single dirty bit and
 * requests a rebind. executeBindings then reads the view model's book and heading once and fills
 * the heading, cover, name, author and brief views, and attaches the click command. Nothing is
 * registered for observation, so values refresh only when the view model is set again or all
 * bindings are invalidated.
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
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.image.ImageBindingAdapter;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

/**
 * Binding of R.layout.it_detail_recommend: one DetailViewModel.RecommendViewModel (a book like the one shown).
 */
public class DetailRecommendBinding extends ViewDataBinding {
    /**
     * The six child ids fill slots 1 to 6 of the mapped array, so mapBindings is asked for 7
     * slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvRecommendHeading, 1);
        sViewsWithIds.put(R.id.llRecommendBook, 2);
        sViewsWithIds.put(R.id.ivRecommendCover, 3);
        sViewsWithIds.put(R.id.tvRecommendName, 4);
        sViewsWithIds.put(R.id.tvRecommendAuthor, 5);
        sViewsWithIds.put(R.id.tvRecommendBrief, 6);
    }
    @NonNull
    public final TextView tvRecommendHeading;
    @NonNull
    public final View llRecommendBook;
    @NonNull
    public final ImageView ivRecommendCover;
    @NonNull
    public final TextView tvRecommendName;
    @NonNull
    public final TextView tvRecommendAuthor;
    @NonNull
    public final TextView tvRecommendBrief;
    @Nullable
    private DetailViewModel.RecommendViewModel viewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DetailRecommendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DetailRecommendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable slots, so onFieldChange never has a registered field to report.
        super(bindingComponent, root, 0);
        this.tvRecommendHeading = (TextView) bindings[1];
        this.llRecommendBook = (View) bindings[2];
        this.ivRecommendCover = (ImageView) bindings[3];
        this.tvRecommendName = (TextView) bindings[4];
        this.tvRecommendAuthor = (TextView) bindings[5];
        this.tvRecommendBrief = (TextView) bindings[6];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit executeBindings tests, so assigning instead of OR-ing loses
            // nothing.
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
            setViewModel((DetailViewModel.RecommendViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable DetailViewModel.RecommendViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Set under the lock that executeBindings uses to read and clear, so a set made during
            // a rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public DetailViewModel.RecommendViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the zero observable slots passed to the base constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // One locked step reads and clears the flags, so bits set during the update trigger a
        // later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailViewModel.RecommendViewModel vm = this.viewModel;
        // Returns before touching any view when nothing is dirty or the view model is null, so a
        // null model leaves the previous book on screen.
        if ((dirtyFlags & 0x1L) == 0 || vm == null) return;
        // One book object supplies cover, name, author and brief, so all four always come from the
        // same book.
        Books.Book book = vm.getBook();
        TextViewBindingAdapter.setText(this.tvRecommendHeading, vm.getHeading());
        // The heading shows only when it is non-empty: an empty string gives GONE, which also
        // frees its space, and anything else gives VISIBLE.
        this.tvRecommendHeading.setVisibility(vm.getHeading().isEmpty() ? View.GONE : View.VISIBLE);
        // The cover value and 0 are handed to ImageBindingAdapter.loadImage, which decides how
        // they are used.
        ImageBindingAdapter.loadImage(this.ivRecommendCover, book.book_cover, 0);
        TextViewBindingAdapter.setText(this.tvRecommendName, book.book_name);
        TextViewBindingAdapter.setText(this.tvRecommendAuthor, book.author_name);
        TextViewBindingAdapter.setText(this.tvRecommendBrief, book.book_brief);
        // The click command is attached to llRecommendBook rather than the row root.
        ViewBindingAdapter.onClickCommand(this.llRecommendBook, vm.getOnItemClick(), true, null);
    }
}
