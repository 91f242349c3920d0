/*
 * Fills a book-detail header from a DetailViewModel.HeaderViewModel. The constructor maps sixteen
 * id-tagged views into slots, hands most of them to the superclass and keeps the intro text and
 * the three buttons itself, then calls invalidateAll. From then on, bits set by setViewModel,
 * invalidateAll or onFieldChange schedule executeBindings through requestRebind. Each pass
 * re-registers the three observable texts and rewrites the button labels. It refreshes the cover,
 * the text views, the rating and the click handlers only when bit 0x8 was set.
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
 * Binds a DetailViewModel.HeaderViewModel onto R.layout.header_detail_2. Bits 0 to 2 are the observed catalog,
 * shelf and read texts, bit 3 the view model (and the first binding).
 */
public class HeaderDetail2BindingImpl extends HeaderDetail2Binding {
    /**
     * Gives each view id its slot in the array that mapBindings fills. Slot 0 is the root, so
     * these sixteen ids take slots 1 to 16, and the size passed to mapBindings must stay 17.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardCover, 1);
        sViewsWithIds.put(R.id.viewShadow, 2);
        sViewsWithIds.put(R.id.imageCover, 3);
        sViewsWithIds.put(R.id.layoutInfo, 4);
        sViewsWithIds.put(R.id.ratingBar, 5);
        sViewsWithIds.put(R.id.textTitle, 6);
        sViewsWithIds.put(R.id.textAuthor, 7);
        sViewsWithIds.put(R.id.textCategory, 8);
        sViewsWithIds.put(R.id.textStatus, 9);
        sViewsWithIds.put(R.id.textWords, 10);
        sViewsWithIds.put(R.id.textUpdate, 11);
        sViewsWithIds.put(R.id.viewDivider, 12);
        sViewsWithIds.put(R.id.introText, 13);
        sViewsWithIds.put(R.id.tvCatalog, 14);
        sViewsWithIds.put(R.id.tvAddShelf, 15);
        sViewsWithIds.put(R.id.tvRead, 16);
    }
    @NonNull
    private final TextView introText;
    @NonNull
    private final TextView catalogButton;
    @NonNull
    private final TextView shelfButton;
    @NonNull
    private final TextView readButton;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x8, so the
     * binding counts as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public HeaderDetail2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private HeaderDetail2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 sizes the table of observable slots and matches the registrations 0 to 2 in
        // executeBindings. Views are cast by slot number, so moving an id in sViewsWithIds also
        // means moving its cast here.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[1]
            , (View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RatingBar) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (View) bindings[12]
            );
        this.introText = (TextView) bindings[13];
        this.catalogButton = (TextView) bindings[14];
        this.shelfButton = (TextView) bindings[15];
        this.readButton = (TextView) bindings[16];
        // The root was tagged only so mapBindings could find it. Clearing that tag before
        // setRootTag lets the view hold this binding instead.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, so pending field bits are dropped. Nothing is lost,
            // because 0x8 alone makes executeBindings rewrite every bound view, the button texts
            // included.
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
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged informs observers of this binding about the new view model, and
        // requestRebind schedules the pass that sees the 0x8 set just above.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value notifications (BR._all) on slots 0 to 2 count. For example, a change on
        // slot 1 sets 1L << 1 = 0x2. Returning false tells the framework that no rebind is needed.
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
            // Taking and clearing the flags under the lock means a change that arrives during the
            // pass sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailViewModel.HeaderViewModel vm = this.viewModel;
        ObservableField<String> catalog = vm != null ? vm.getCatalogText() : null;
        ObservableField<String> shelf = vm != null ? vm.getShelfText() : null;
        ObservableField<String> read = vm != null ? vm.getReadText() : null;
        // Registration runs even when a field is null, so a field from an earlier view model stops
        // notifying this binding.
        updateRegistration(0, catalog);
        updateRegistration(1, shelf);
        updateRegistration(2, read);
        // These three writes run on every pass whatever the flags are, which is how bits 0x1 to
        // 0x4 take effect. With a null view model the buttons are set to null text.
        TextViewBindingAdapter.setText(this.catalogButton, catalog != null ? catalog.get() : null);
        TextViewBindingAdapter.setText(this.shelfButton, shelf != null ? shelf.get() : null);
        TextViewBindingAdapter.setText(this.readButton, read != null ? read.get() : null);
        // A field change alone skips this block. A null view model also skips it, so the cover,
        // texts, rating and click handlers keep the values from the last non-null view model.
        if ((dirtyFlags & 0x8L) != 0 && vm != null) {
            ImageBindingAdapter.loadImage(this.imageCover, vm.getCover(), 0);
            TextViewBindingAdapter.setText(this.textTitle, vm.getName());
            TextViewBindingAdapter.setText(this.textAuthor, vm.getAuthor());
            TextViewBindingAdapter.setText(this.textCategory, vm.getCategory());
            TextViewBindingAdapter.setText(this.textStatus, vm.getStatus());
            TextViewBindingAdapter.setText(this.textWords, vm.getWords());
            TextViewBindingAdapter.setText(this.textUpdate, vm.getUpdate());
            TextViewBindingAdapter.setText(this.introText, vm.getBrief());
            this.ratingBar.setRating(vm.getRating());
            // The third argument is false for the catalog button and true for the shelf and read
            // buttons. All three pass null as the last argument.
            ViewBindingAdapter.onClickCommand(this.catalogButton, vm.getOnCatalogClick(), false, null);
            ViewBindingAdapter.onClickCommand(this.shelfButton, vm.getOnAddShelfClick(), true, null);
            ViewBindingAdapter.onClickCommand(this.readButton, vm.getOnReadClick(), true, null);
        }
    }
}
