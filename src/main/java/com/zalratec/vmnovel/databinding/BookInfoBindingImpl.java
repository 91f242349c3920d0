/*
 * Renders one book entry from a BookItemViewModel: the cover, several text fields, the grade text
 * and its visibility, and a click command on the root. setViewModel and invalidateAll set the high
 * bits, so the next executeBindings reads every observable of the model, registers it in its slot
 * and writes all views. After that, each registered observable reports a change through
 * onFieldChange to its own bit, and only the group and views under that bit are recomputed.
 * mDirtyFlags is shared by these callers and is only touched inside synchronized(this).
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.mvvm.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.image.ImageBindingAdapter;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter;
import com.zalratec.vmnovel.ui.commonvm.BookItemViewModel;

/**
 * Binds a BookItemViewModel to the book item layout. Each watched observable owns one bit in
 * mDirtyFlags, as listed in the flag mapping at the end of the class, and executeBindings rewrites
 * only the views whose bits are set.
 */
public class BookInfoBindingImpl extends BookInfoBinding  {

    /**
     * Null, because this layout includes no other layout.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id-only view its slot, so that mapBindings can place views that no expression
     * refers to.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no binding expressions. They take slots 8 to 14 of the bindings
        // array, after the root at slot 0 and the bound views at slots 1 to 7.
        sViewsWithIds.put(R.id.view_top, 8);
        sViewsWithIds.put(R.id.vc_container, 9);
        sViewsWithIds.put(R.id.ll_book_num, 10);
        sViewsWithIds.put(R.id.tv_book_num, 11);
        sViewsWithIds.put(R.id.tag_free, 12);
        sViewsWithIds.put(R.id.ivPlayTag, 13);
        sViewsWithIds.put(R.id.view_divider, 14);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootContainer;

    /**
     * Every bit starts set, so the binding counts as pending until the constructor's invalidateAll
     * narrows it to the single invalidate-all bit.
     */
    private long mDirtyFlags = -1L;

    public BookInfoBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 15 is the size of the bindings array: slot 0 for the root plus slots 1 to 14. It must
        // stay one above the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array filled by mapBindings. Each parent field is cast from a fixed slot, so
     * these slot numbers and those in sViewsWithIds must agree.
     */
    private BookInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots this binding can watch. It matches cases 0 to 6 in
        // onFieldChange and the indexes passed to updateRegistration.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[8]
            );
        // Clearing the tags removes the markers used to find these views while mapping.
        this.imageCover.setTag(null);
        // Assigned after super because this class owns the root field. By this point the parent's
        // fields are already set.
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.textTitle.setTag(null);
        this.textAuthor.setTag(null);
        this.textCategory.setTag(null);
        this.textStatus.setTag(null);
        this.textUpdate.setTag(null);
        this.textIntro.setTag(null);
        setRootTag(root);
        // This runs last so that the first pass binds every view after all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because every mask in executeBindings includes 0x100 and so
                // every group is recomputed.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * There are no included bindings, so the local flags alone decide the answer.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the view model's variable id. Any other id returns false so the caller knows this
        // layout has no such variable. A value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalratec.vmnovel.ui.commonvm.BookItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Any slot outside 0 to 6 falls through and reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and a change in slot n marks flag
        // bit n.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBook((androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.Books.Book>) object, fieldId);
            case 1 :
                return onChangeVmCover((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmAuthor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCategory((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmBookNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmToast((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBook(androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.Books.Book> VmBook, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the flag. Any other property id
        // returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is the slot registered with selfView, so its bit 0x2 reruns the selfView group and
     * rebinds the item click.
     */
    private boolean onChangeVmCover(androidx.databinding.ObservableField<java.lang.String> VmCover, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds bookStatus, and bit 0x4 rewrites only textUpdate.
     */
    private boolean onChangeVmAuthor(androidx.databinding.ObservableField<java.lang.String> VmAuthor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds bookbrief, and bit 0x8 rewrites only textStatus.
     */
    private boolean onChangeVmCategory(androidx.databinding.ObservableField<java.lang.String> VmCategory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds bookname, and bit 0x10 rewrites only textIntro.
     */
    private boolean onChangeVmBookNum(androidx.databinding.ObservableField<java.lang.String> VmBookNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the bookGrade LiveData, which is registered through updateLiveDataRegistration.
     * Bit 0x20 rewrites the text of textCategory.
     */
    private boolean onChangeVmToast(androidx.lifecycle.MutableLiveData<java.lang.String> VmToast, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds isShowGrade. Bit 0x40 changes only the visibility of textCategory and leaves
     * its text alone.
     */
    private boolean onChangeVmVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.zalratec.vmnovel.ui.commonvm.BookItemViewModel ViewModel) {
        // The old model's observables stay registered until the next pass registers every slot
        // again from the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Every per-field mask includes 0x80, so a new view model recomputes every group.
            mDirtyFlags |= 0x80L;
        }
        // Id 2 matches the id accepted by setVariable.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmBookBookCover = null;
        java.lang.String vmBookAuthorName = null;
        java.lang.String vmBookCategoryName = null;
        Books.Book vmBookGet = null;
        java.lang.String vmSelfViewGet = null;
        java.lang.String vmBookStatusGet = null;
        java.lang.String vmBookbriefGet = null;
        java.lang.String vmBooknameGet = null;
        java.lang.String vmBookGradeGetValue = null;
        int vmIsShowGradeUnboxed = 0;
        BindingCommand<View> vmItemClickCommand = null;
        ObservableField<Books.Book> vmBook = null;
        ObservableField<java.lang.String> vmSelfView = null;
        ObservableField<java.lang.String> vmBookStatus = null;
        ObservableField<java.lang.String> vmBookbrief = null;
        ObservableField<java.lang.String> vmBookname = null;
        LiveData vmBookGrade = null;
        ObservableField<java.lang.Integer> vmIsShowGrade = null;
        // Read once into a local so that the whole pass uses one model, even if setViewModel runs
        // in the meantime.
        BookItemViewModel viewModel = this.viewModel;

        // 0x1ff covers all nine flags, bits 0 to 8.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x181 is 0x100 (invalidate all) plus 0x80 (view model) plus 0x1 (bookData). Each
            // group below follows the same pattern with its own bit.
            if ((dirtyFlags & 0x181L) != 0) {
                    // Example: after the constructor and setViewModel, the flags are 0x100 | 0x80
                    // = 0x180. Since 0x180 & 0x181 is non-zero, the book is read here, and every
                    // other group runs too.
                    if (viewModel != null) {
                        vmBook = viewModel.getBookData();
                    }
                    // With no view model this registers null, which drops the listener on the
                    // previous observable, so an old view model can no longer mark this binding
                    // dirty.
                    updateRegistration(0, vmBook);

                    if (vmBook != null) {
                        vmBookGet = vmBook.get();
                    }

                    // With no book, every derived string stays null and the views below are set to
                    // null.
                    if (vmBookGet != null) {
                        // These fields are read straight from the Book and are not observed. A
                        // change to them shows only after slot 0 reports a change or a full pass
                        // runs.
                        vmBookBookCover = vmBookGet.book_cover;
                        vmBookAuthorName = vmBookGet.author_name;
                        vmBookCategoryName = vmBookGet.category_name;
                    }
            }
            // The click command is fetched here but is not observable, so a different command is
            // picked up only when the model changes or all is invalidated.
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        vmSelfView = viewModel.getSelfView();
                        vmItemClickCommand = viewModel.getItemClickCommand();
                    }
                    updateRegistration(1, vmSelfView);

                    if (vmSelfView != null) {
                        vmSelfViewGet = vmSelfView.get();
                    }
            }
            // Example: if only bookStatus changes, dirtyFlags is 0x4. 0x4 & 0x184 is non-zero
            // while every other group mask gives 0, so only textUpdate is written in this pass.
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        vmBookStatus = viewModel.getBookStatus();
                    }
                    updateRegistration(2, vmBookStatus);

                    if (vmBookStatus != null) {
                        vmBookStatusGet = vmBookStatus.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        vmBookbrief = viewModel.getBookbrief();
                    }
                    updateRegistration(3, vmBookbrief);

                    if (vmBookbrief != null) {
                        vmBookbriefGet = vmBookbrief.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        vmBookname = viewModel.getBookname();
                    }
                    updateRegistration(4, vmBookname);

                    if (vmBookname != null) {
                        vmBooknameGet = vmBookname.get();
                    }
            }
            // The value is cast to String. Before any value is set it is null, and null is written
            // as the grade text.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        vmBookGrade = viewModel.getBookGrade();
                    }
                    updateLiveDataRegistration(5, vmBookGrade);

                    if (vmBookGrade != null) {
                        vmBookGradeGetValue = (java.lang.String) vmBookGrade.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        vmIsShowGrade = viewModel.getIsShowGrade();
                    }
                    // Registering slot 6 means later changes of this field reach onFieldChange
                    // case 6 and set bit 0x40.
                    updateRegistration(6, vmIsShowGrade);

                    // A missing observable or value unboxes to 0, which setVisibility treats as
                    // View.VISIBLE.
                    vmIsShowGradeUnboxed = ViewDataBinding.safeUnbox(vmIsShowGrade != null ? vmIsShowGrade.get() : null);
            }
        }
        // only the views fed by a changed observable are rebound
        if ((dirtyFlags & 0x181L) != 0) {
            // Each write uses the same mask as the group that computed its value, so a view is
            // never written from a group that was skipped in this pass.
            ImageBindingAdapter.loadImage(this.imageCover, vmBookBookCover, 0);
            TextViewBindingAdapter.setText(this.textTitle, vmBookAuthorName);
            TextViewBindingAdapter.setText(this.textAuthor, vmBookCategoryName);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Rebinding replaces the root's click handler with the current command, or with null
            // when there is no model.
            ViewBindingAdapter.onClickCommand(this.rootContainer, vmItemClickCommand, false, vmSelfViewGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.textCategory, vmBookGradeGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Visibility has its own bit, so toggling it never rewrites the grade text, and a text
            // change never resets the visibility.
            this.textCategory.setVisibility(vmIsShowGradeUnboxed);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.textStatus, vmBookbriefGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.textUpdate, vmBookStatusGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.textIntro, vmBooknameGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.bookData
        flag 1 (0x2L): viewModel.selfView
        flag 2 (0x4L): viewModel.bookStatus
        flag 3 (0x8L): viewModel.bookbrief
        flag 4 (0x10L): viewModel.bookname
        flag 5 (0x20L): viewModel.bookGrade
        flag 6 (0x40L): viewModel.isShowGrade
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
