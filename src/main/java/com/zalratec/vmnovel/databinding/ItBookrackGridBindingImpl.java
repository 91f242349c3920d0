/*
 * Writes a BookItemViewModel onto the views of a bookshelf grid cell and keeps them current as the
 * model's observable fields change. setViewModel, invalidateAll and onFieldChange only set bits in
 * mDirtyFlags under the object's lock and then ask for a rebind. executeBindings later takes and
 * clears those bits, reads and re-registers only the fields whose bit, or the view-model or
 * full-rebind bit, is set, and then writes the matching views. Every read tolerates null, so a
 * cell with no view model binds nulls, zeros and null commands.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.mvvm.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.image.ImageBindingAdapter;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter;
import com.zalratec.vmnovel.ui.commonvm.BookItemViewModel;

/**
 * Binds a BookItemViewModel onto a bookshelf grid cell (it_bookrack_grid_2): cover, "add a book" mark,
 * new-chapter tag, name (titleText) and read state; a tap runs itemClickCommand, a long press
 * itemLongClickCommand. Dirty bits 0x1-0x40: the observed fields (book, name, read text, read colour, new,
 * add, cover shown), 0x80: view model, 0x100: full rebind.
 */
public class ItBookrackGridBindingImpl extends ItBookrackGridBinding {

    /**
     * No included layouts, so mapBindings has no nested layouts to descend into.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only cardView is found by id; it lands in slot 6 of the seven-slot array (0 to 6), and the
     * constructor hands that slot to the superclass.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 6);
    }

    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.ImageView coverImage;
    @androidx.annotation.NonNull
    private final android.widget.TextView addTagView;
    @androidx.annotation.NonNull
    private final android.widget.TextView newTagText;
    @androidx.annotation.NonNull
    private final android.widget.TextView bookReadedText;

    /**
     * -1 sets every bit, but the constructor's invalidateAll overwrites it with 0x100 before any
     * pass reads it.
     */
    private long mDirtyFlags = -1L;

    public ItBookrackGridBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 7 here is the number of view slots, indices 0 to 6, which the private constructor reads
        // from bindings[].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItBookrackGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 7 is a different count: the observed fields, local ids 0 to 6. It has to agree with
        // the bound in onFieldChange and the ids given to updateRegistration.
        super(bindingComponent, root, 7
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's layout tag is dropped once the view has been mapped into its field.
        this.rootLayout.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.addTagView = (android.widget.TextView) bindings[2];
        this.addTagView.setTag(null);
        this.newTagText = (android.widget.TextView) bindings[3];
        this.newTagText.setTag(null);
        // titleText is an inherited field filled by the superclass constructor, so only its tag is
        // cleared here.
        this.titleText.setTag(null);
        this.bookReadedText = (android.widget.TextView) bindings[5];
        this.bookReadedText.setTag(null);
        setRootTag(root);
        // Queues the first full pass at once, so the cell shows its defaults even if no view model
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough, because 0x100 is in every mask and so covers any bits
            // that were set before.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x80 and 0x100, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false and leaves all state untouched.
        if (BR.viewModel == variableId) {
            setViewModel((BookItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable BookItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x80 is in every mask from 0x181 to 0x1C0, so a new model re-reads all seven fields
            // and both commands.
            mDirtyFlags |= 0x80L;
        }
        // Lets anyone observing this binding's viewModel property see the swap.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // each observed field owns bit (1 << localFieldId); field id 0 = the whole value changed
        if (localFieldId >= 0 && localFieldId < 7 && fieldId == BR._all) {
            synchronized(this) {
                // Example: localFieldId 5 (getIsShowAdd) sets 1 << 5 = 0x20. The next pass then
                // runs only the blocks masked with 0x1A0 and updates addTagView's visibility.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits set after this point are kept for a later pass instead of being cleared with
            // the current batch.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so one pass never mixes two models; a setViewModel during the
        // pass sets 0x80 again and causes another pass.
        BookItemViewModel viewModel = this.viewModel;
        ObservableField<Books.Book> vmBookData = null;
        ObservableField<String> vmBookname = null;
        ObservableField<String> vmBookReaded = null;
        ObservableField<Integer> vmBookReadedColor = null;
        ObservableField<Integer> vmIsShowNew = null;
        ObservableField<Integer> vmIsShowAdd = null;
        ObservableField<Integer> vmIsShowImg = null;
        Books.Book vmBookDataGet = null;
        String vmBookCover = null;
        String vmBooknameGet = null;
        String vmBookReadedGet = null;
        int vmBookReadedColorGet = 0;
        int vmIsShowNewGet = 0;
        int vmIsShowAddGet = 0;
        int vmIsShowImgGet = 0;
        BindingCommand vmItemClickCommand = null;
        BindingCommand vmItemLongClickCommand = null;

        // 0x181 = field 0 (book) + view model + full rebind. The cover URL stays null if the view
        // model, the field or its Book is null.
        if ((dirtyFlags & 0x181L) != 0) {
            if (viewModel != null) {
                vmBookData = viewModel.getBookData();
            }
            // With null this drops the listener on id 0; with a field it attaches this binding to
            // that field.
            updateRegistration(0, vmBookData);
            if (vmBookData != null) {
                vmBookDataGet = vmBookData.get();
            }
            if (vmBookDataGet != null) {
                vmBookCover = vmBookDataGet.book_cover;
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {
            if (viewModel != null) {
                vmBookname = viewModel.getBookname();
            }
            updateRegistration(1, vmBookname);
            if (vmBookname != null) {
                vmBooknameGet = vmBookname.get();
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {
            if (viewModel != null) {
                vmBookReaded = viewModel.getBookReaded();
            }
            updateRegistration(2, vmBookReaded);
            if (vmBookReaded != null) {
                vmBookReadedGet = vmBookReaded.get();
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {
            if (viewModel != null) {
                vmBookReadedColor = viewModel.getBookReadedColor();
            }
            updateRegistration(3, vmBookReadedColor);
            // A missing colour unboxes to 0, which setTextColor applies as fully transparent.
            vmBookReadedColorGet = ViewDataBinding.safeUnbox(vmBookReadedColor != null ? vmBookReadedColor.get() : null);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            if (viewModel != null) {
                vmIsShowNew = viewModel.getIsShowNew();
            }
            updateRegistration(4, vmIsShowNew);
            // A null flag unboxes to 0, View.VISIBLE, so the new tag shows when the flag is unset.
            vmIsShowNewGet = ViewDataBinding.safeUnbox(vmIsShowNew != null ? vmIsShowNew.get() : null);
        }
        if ((dirtyFlags & 0x1A0L) != 0) {
            if (viewModel != null) {
                vmIsShowAdd = viewModel.getIsShowAdd();
            }
            updateRegistration(5, vmIsShowAdd);
            vmIsShowAddGet = ViewDataBinding.safeUnbox(vmIsShowAdd != null ? vmIsShowAdd.get() : null);
        }
        if ((dirtyFlags & 0x1C0L) != 0) {
            if (viewModel != null) {
                vmIsShowImg = viewModel.getIsShowImg();
            }
            updateRegistration(6, vmIsShowImg);
            vmIsShowImgGet = ViewDataBinding.safeUnbox(vmIsShowImg != null ? vmIsShowImg.get() : null);
        }
        // The commands are plain getter results and are not observed, so replacing them on the
        // model takes effect only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0x180L) != 0) {
            if (viewModel != null) {
                vmItemClickCommand = viewModel.getItemClickCommand();
                vmItemLongClickCommand = viewModel.getItemLongClickCommand();
            }
        }

        if ((dirtyFlags & 0x180L) != 0) {
            // With no view model, both commands are null and are still handed to the adapters.
            ViewBindingAdapter.onClickCommand(this.rootLayout, vmItemClickCommand, false, null);
            ViewBindingAdapter.onLongClickCommand(this.rootLayout, vmItemLongClickCommand);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Reruns when the whole Book value is set or the model changes. Assigning book_cover
            // on the Book already held raises no change event.
            ImageBindingAdapter.loadImage(this.coverImage, vmBookCover, 0);
        }
        if ((dirtyFlags & 0x1C0L) != 0) {
            // Image visibility (bit 0x40) and image source (bit 0x1) update independently.
            this.coverImage.setVisibility(vmIsShowImgGet);
        }
        if ((dirtyFlags & 0x1A0L) != 0) {
            this.addTagView.setVisibility(vmIsShowAddGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.newTagText.setVisibility(vmIsShowNewGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, vmBooknameGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.bookReadedText, vmBookReadedGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.bookReadedText.setTextColor(vmBookReadedColorGet);
        }
    }
}
