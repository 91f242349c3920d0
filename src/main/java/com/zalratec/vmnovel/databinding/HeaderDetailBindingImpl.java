/*
 * Binds a DetailViewModel.HeaderViewModel onto a header layout of twenty id-tagged views.
 * Seventeen of them go to the superclass, and the three action buttons stay in private fields.
 * Flag bits come from invalidateAll, setViewModel and onFieldChange, and each one leads to
 * executeBindings through requestRebind. Every pass re-registers the catalog, shelf and read text
 * fields and writes their values to the buttons. Only a pass with 0x8 set reloads the cover,
 * writes the other texts and the rating, and reattaches the click commands.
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
import com.zalratec.vmnovel.mvvm.binding.viewadapter.image.ImageBindingAdapter;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

/**
 * Binds a DetailViewModel.HeaderViewModel onto R.layout.header_detail. Bits 0 to 2 are the observed catalog,
 * shelf and read texts, bit 3 the view model (and the first binding).
 */
public class HeaderDetailBindingImpl extends HeaderDetailBinding {
    /**
     * Slot 0 is kept for the root, and these ids fill slots 1 to 20, which is why mapBindings is
     * given 21. Slot 2 (avatarImage) is passed to the superclass, but executeBindings never writes
     * to it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.avatarImage, 2);
        sViewsWithIds.put(R.id.coverImage, 3);
        sViewsWithIds.put(R.id.infoRow1, 4);
        sViewsWithIds.put(R.id.infoRow2, 5);
        sViewsWithIds.put(R.id.infoRow3, 6);
        sViewsWithIds.put(R.id.ratingBar, 7);
        sViewsWithIds.put(R.id.titleText, 8);
        sViewsWithIds.put(R.id.authorText, 9);
        sViewsWithIds.put(R.id.categoryText, 10);
        sViewsWithIds.put(R.id.statusText, 11);
        sViewsWithIds.put(R.id.updateText, 12);
        sViewsWithIds.put(R.id.introText, 13);
        sViewsWithIds.put(R.id.wordCountText, 14);
        sViewsWithIds.put(R.id.ratingCountText, 15);
        sViewsWithIds.put(R.id.divider1, 16);
        sViewsWithIds.put(R.id.divider2, 17);
        sViewsWithIds.put(R.id.tvCatalog, 18);
        sViewsWithIds.put(R.id.tvAddShelf, 19);
        sViewsWithIds.put(R.id.tvRead, 20);
    }
    @NonNull
    private final TextView catalogButton;
    @NonNull
    private final TextView shelfButton;
    @NonNull
    private final TextView readButton;
    /**
     * Starts with all bits set, then the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public HeaderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private HeaderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 1 to 17 in this order, and 3 local observable slots for
        // the three text fields. Because the casts go by position, a reordered id map would put
        // the wrong view in a field.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RatingBar) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (View) bindings[16]
            , (View) bindings[17]
            );
        this.catalogButton = (TextView) bindings[18];
        this.shelfButton = (TextView) bindings[19];
        this.readButton = (TextView) bindings[20];
        // Removes the marker tag that mapBindings used on the root, so setRootTag can attach this
        // binding to it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x8 rather than ORing it in is enough, because that bit both rewrites the
            // header views and passes through the button writes that run on every pass.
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
            setViewModel((DetailViewModel.HeaderViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel.HeaderViewModel viewModel) {
        // The field is stored before the flag is set, so the pass started by requestRebind reads
        // this view model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, a set() on the shelf text notifies slot 1 with BR._all, which marks 0x2.
        // Any other field id or slot returns false and causes no rebind.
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
            // Because the flags are copied and zeroed under the lock, a notification that arrives
            // mid-pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailViewModel.HeaderViewModel vm = this.viewModel;
        ObservableField<String> catalog = vm != null ? vm.getCatalogText() : null;
        ObservableField<String> shelf = vm != null ? vm.getShelfText() : null;
        ObservableField<String> read = vm != null ? vm.getReadText() : null;
        // These registrations also run with a null view model, which drops the listeners left on a
        // previous model's fields.
        updateRegistration(0, catalog);
        updateRegistration(1, shelf);
        updateRegistration(2, read);
        // The button labels are refreshed on every pass, because no bit guards them. A null view
        // model or a null field writes null.
        TextViewBindingAdapter.setText(this.catalogButton, catalog != null ? catalog.get() : null);
        TextViewBindingAdapter.setText(this.shelfButton, shelf != null ? shelf.get() : null);
        TextViewBindingAdapter.setText(this.readButton, read != null ? read.get() : null);
        // This is reached only with 0x8 set and a non-null view model. Clearing the view model
        // therefore leaves these views showing the old book.
        if ((dirtyFlags & 0x8L) != 0 && vm != null) {
            ImageBindingAdapter.loadImage(this.coverImage, vm.getCover(), 0);
            TextViewBindingAdapter.setText(this.titleText, vm.getName());
            TextViewBindingAdapter.setText(this.authorText, vm.getAuthor());
            TextViewBindingAdapter.setText(this.categoryText, vm.getCategory());
            TextViewBindingAdapter.setText(this.statusText, vm.getStatus());
            TextViewBindingAdapter.setText(this.wordCountText, vm.getWords());
            TextViewBindingAdapter.setText(this.updateText, vm.getUpdate());
            TextViewBindingAdapter.setText(this.introText, vm.getBrief());
            // This layout has a rating count text that is filled from getRatingText, next to the
            // numeric rating on the bar.
            TextViewBindingAdapter.setText(this.ratingCountText, vm.getRatingText());
            this.ratingBar.setRating(vm.getRating());
            // The catalog command is passed false as the third argument, and the shelf and read
            // commands true. The final argument is null for all three.
            ViewBindingAdapter.onClickCommand(this.catalogButton, vm.getOnCatalogClick(), false, null);
            ViewBindingAdapter.onClickCommand(this.shelfButton, vm.getOnAddShelfClick(), true, null);
            ViewBindingAdapter.onClickCommand(this.readButton, vm.getOnReadClick(), true, null);
        }
    }
}
