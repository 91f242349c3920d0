/*
 * Keeps a row's views in step with a BookItemViewModel by holding one bit per input in mDirtyFlags
 * and recomputing only the groups whose bits are set. setViewModel and the onChange handlers OR
 * bits in under the object lock and ask for a rebind; executeBindings later copies and clears the
 * bits, re-reads each affected observable from the view model, re-registers it in its numbered
 * slot so later set() calls reach onFieldChange, and then writes the values into the views. Bits
 * cross threads only through synchronized blocks on this binding, and the view-model and
 * invalidate-all bits reach every group at once.
 */
package com.zalratec.vmnovel.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.mvvm.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.image.ImageBindingAdapter;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter;
import com.zalratec.vmnovel.ui.commonvm.BookItemViewModel;

/**
 * Binds a BookItemViewModel to the book card layout. It watches fifteen observables with one dirty
 * bit each, plus one bit for the view model and one for invalidate all, as the flag mapping at the
 * end of the class lists.
 */
public class ItBookrackListBindingImpl extends ItBookrackListBinding  {

    /**
     * No included layouts exist in this row, so mapBindings gets null for them.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with binding expressions are found by the tag markers that the constructor later
     * clears; only views that have an id but no expression need an entry here.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // cardView has an id but no binding expression. It takes slot 11, after the root at slot 0
        // and the bound views at slots 1 to 10.
        sViewsWithIds.put(R.id.cardView, 11);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

    /**
     * Every bit starts set, so the binding counts as pending until the constructor's invalidateAll
     * narrows it.
     */
    private long mDirtyFlags = -1L;

    /**
     * Entry point used by inflate and bind: mapBindings walks the view tree once and fills the
     * array that the private constructor unpacks.
     */
    public ItBookrackListBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 12 is the size of the bindings array, one above the highest slot, 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Array index to field: 0 root, 1 imageMore, 2 textTitle, 3 imageCover, 4 imageStar, 5
     * textCategory, 6 textTime, 7 textAuthor, 8 textStatus, 9 textWords, 10 viewDivider, 11
     * cardCover. Each cast throws ClassCastException if the inflated layout holds a view of
     * another type at that index.
     */
    private ItBookrackListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observable slots. It matches cases 0 to 14 in onFieldChange and the
        // indexes passed to updateRegistration.
        super(bindingComponent, root, 15
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[10]
            );
        // Clearing the tags removes the markers used to find these views while mapping.
        this.textTitle.setTag(null);
        this.imageCover.setTag(null);
        this.imageStar.setTag(null);
        // The root is not a base-class field, so it is kept here; both click commands are attached
        // to it.
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.imageMore.setTag(null);
        this.textAuthor.setTag(null);
        this.textCategory.setTag(null);
        this.textStatus.setTag(null);
        this.textWords.setTag(null);
        this.textTime.setTag(null);
        this.viewDivider.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it from
        // that view.
        setRootTag(root);
        // This runs last so that the first pass binds every view after all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment replaces any pending per-field bits; they add nothing, because 0x10000
        // already selects every group in executeBindings.
        synchronized(this) {
                // Every mask in executeBindings includes 0x10000, so this one bit forces every
                // group to recompute.
                mDirtyFlags = 0x10000L;
        }
        // Schedules a pass instead of binding now, so several changes made before it runs are
        // handled together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock, so a bit set concurrently by a handler, even one that arrived
            // while a pass was running, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the view model's variable id. Any other id returns false. A value of the wrong type
        // fails the cast.
        if (BR.viewModel == variableId) {
            // The cast value goes through setViewModel, which sets the view-model bit and
            // schedules the pass exactly as a direct call would.
            setViewModel((com.zalratec.vmnovel.ui.commonvm.BookItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in slot n marks bit n. The 15 slots use bits 0 to 14, which leaves 0x8000 for
        // the view model and 0x10000 for invalidate all.
        switch (localFieldId) {
            // Slot numbers follow the updateRegistration calls in executeBindings: slot 0 is
            // selfView, 7 bookData, 12 isShowFreeImg and 14 updateTimeColor. Each case hands the
            // change to a handler that sets bit n for slot n.
            case 0 :
                return onChangeVmBookName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCoverName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmSummary((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmTagVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVmPriceTag((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeVmBookItem((androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.Books.Book>) object, fieldId);
            case 8 :
                return onChangeVmTagColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeVmAuthorName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeVmReadCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeVmFree((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeVmRating((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeVmUpdateCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // A slot outside 0 to 14 returns false, so no rebind is requested.
        return false;
    }
    /**
     * Slot 0 is selfView; bit 0 (0x1) rebinds the root's click command.
     */
    private boolean onChangeVmBookName(androidx.databinding.ObservableField<java.lang.String> VmBookName, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the flag. Other property ids return
        // false and request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps bits already pending from other slots, so two changes before one
                    // pass are both rebound.
                    mDirtyFlags |= 0x1L;
            }
            // A true result makes the base class request a rebind; the handlers below follow the
            // same pattern with their own bit.
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is bookReaded; bit 1 (0x2) rebinds the text of textWords.
     */
    private boolean onChangeVmCoverName(androidx.databinding.ObservableField<java.lang.String> VmCoverName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is updateTime; bit 2 (0x4) rebinds the text of textTime.
     */
    private boolean onChangeVmSubtitle(androidx.databinding.ObservableField<java.lang.String> VmSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is bookname, shown in textCategory.
     */
    private boolean onChangeVmSummary(androidx.databinding.ObservableField<java.lang.String> VmSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is isShowBottomLine, which toggles viewDivider.
     */
    private boolean onChangeVmTagVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmTagVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is isShowFreeTag, which toggles imageCover's visibility.
     */
    private boolean onChangeVmStatus(androidx.databinding.ObservableField<java.lang.Integer> VmStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is isShowRecommend, which toggles imageStar.
     */
    private boolean onChangeVmPriceTag(androidx.databinding.ObservableField<java.lang.Integer> VmPriceTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is bookData. The Book object itself is never registered, so edits to its fields reach
     * this binding only through a new set() on bookData, which marks bit 7 and reloads the cover.
     */
    private boolean onChangeVmBookItem(androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.Books.Book> VmBookItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is isShowAdd, which sets textTitle's visibility.
     */
    private boolean onChangeVmTagColor(androidx.databinding.ObservableField<java.lang.Integer> VmTagColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is newest, shown in textAuthor.
     */
    private boolean onChangeVmAuthorName(androidx.databinding.ObservableField<java.lang.String> VmAuthorName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is bookReadedColor, the text color of textWords.
     */
    private boolean onChangeVmTextColor(androidx.databinding.ObservableField<java.lang.Integer> VmTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 is isShowNew, which sets textStatus's visibility.
     */
    private boolean onChangeVmReadCount(androidx.databinding.ObservableField<java.lang.Integer> VmReadCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 is isShowFreeImg; bit 12 (0x1000) selects both the free or vip drawable choice and
     * its write to imageCover.
     */
    private boolean onChangeVmFree(androidx.databinding.ObservableField<java.lang.Boolean> VmFree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 is isShowImg, which sets imageMore's visibility.
     */
    private boolean onChangeVmRating(androidx.databinding.ObservableField<java.lang.Integer> VmRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 is updateTimeColor; bit 14 (0x4000) drives only the text color of textTime.
     */
    private boolean onChangeVmUpdateCount(androidx.databinding.ObservableField<java.lang.Integer> VmUpdateCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.zalratec.vmnovel.ui.commonvm.BookItemViewModel ViewModel) {
        // The field is written before the bit is set and the rebind requested, so the scheduled
        // pass reads the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Every per-field mask includes 0x8000, so a new view model recomputes every group.
            mDirtyFlags |= 0x8000L;
        }
        // Id 2 matches the id accepted by setVariable.
        notifyPropertyChanged(BR.viewModel);
        // Until that pass runs, the old model's observables stay registered; the pass re-registers
        // or clears each slot for the new model.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // All values are read before any view is written, and the reads use one model snapshot, so
        // a view never mixes values from two models within one pass.
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its null, 0 or false default unless its group runs in this pass.
        java.lang.String vmSelfViewGet = null;
        java.lang.String vmBookReadedGet = null;
        java.lang.String vmUpdateTimeGet = null;
        java.lang.String vmBooknameGet = null;
        java.lang.String vmNewestGet = null;
        java.lang.String vmBookItemBookCover = null;
        Books.Book vmBookItemGet = null;
        Drawable vmTagDrawable = null;
        boolean vmIsShowFreeImgUnboxed = false;
        int vmIsShowBottomLineUnboxed = 0;
        int vmIsShowFreeTagUnboxed = 0;
        int vmIsShowRecommendUnboxed = 0;
        int vmIsShowAddUnboxed = 0;
        int vmBookReadedColorUnboxed = 0;
        int vmIsShowNewUnboxed = 0;
        int vmIsShowImgUnboxed = 0;
        int vmUpdateTimeColorUnboxed = 0;
        BindingCommand<View> vmItemClickCommand = null;
        BindingCommand vmItemLongClickCommand = null;
        ObservableField<java.lang.String> vmSelfView = null;
        ObservableField<java.lang.String> vmBookReaded = null;
        ObservableField<java.lang.String> vmUpdateTime = null;
        ObservableField<java.lang.String> vmBookname = null;
        ObservableField<java.lang.Integer> vmIsShowBottomLine = null;
        ObservableField<java.lang.Integer> vmIsShowFreeTag = null;
        ObservableField<java.lang.Integer> vmIsShowRecommend = null;
        ObservableField<Books.Book> vmBookItem = null;
        ObservableField<java.lang.Integer> vmIsShowAdd = null;
        ObservableField<java.lang.String> vmNewest = null;
        ObservableField<java.lang.Integer> vmBookReadedColor = null;
        ObservableField<java.lang.Integer> vmIsShowNew = null;
        ObservableField<java.lang.Boolean> vmIsShowFreeImg = null;
        ObservableField<java.lang.Integer> vmIsShowImg = null;
        ObservableField<java.lang.Integer> vmUpdateTimeColor = null;
        // Read once, so the whole pass uses one model even if setViewModel is called again
        // meanwhile.
        BookItemViewModel viewModel = this.viewModel;

        // 0x1ffff covers bits 0 to 16.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // 0x18001 is 0x10000 plus 0x8000 plus 0x1 for selfView. Every group below follows this
            // pattern with its own bit, for example 0x1c000 is 0x10000 plus 0x8000 plus 0x4000 for
            // updateTimeColor.
            if ((dirtyFlags & 0x18001L) != 0) {
                    // selfView and the click command are read in the same group because both feed
                    // the single onClickCommand call on the root.
                    if (viewModel != null) {
                        vmSelfView = viewModel.getSelfView();
                        vmItemClickCommand = viewModel.getItemClickCommand();
                    }
                    // With no view model this registers null, which drops the listener on the
                    // previous observable.
                    updateRegistration(0, vmSelfView);

                    if (vmSelfView != null) {
                        vmSelfViewGet = vmSelfView.get();
                    }
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                    if (viewModel != null) {
                        vmBookReaded = viewModel.getBookReaded();
                    }
                    updateRegistration(1, vmBookReaded);

                    // A missing observable leaves the text null, which clears textWords when it is
                    // written.
                    if (vmBookReaded != null) {
                        vmBookReadedGet = vmBookReaded.get();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                    if (viewModel != null) {
                        vmUpdateTime = viewModel.getUpdateTime();
                    }
                    updateRegistration(2, vmUpdateTime);

                    if (vmUpdateTime != null) {
                        vmUpdateTimeGet = vmUpdateTime.get();
                    }
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                    if (viewModel != null) {
                        vmBookname = viewModel.getBookname();
                    }
                    updateRegistration(3, vmBookname);

                    if (vmBookname != null) {
                        vmBooknameGet = vmBookname.get();
                    }
            }
            // For example, a change only in isShowBottomLine marks 0x10, so 0x18010 matches here
            // while every other group's mask misses and is skipped.
            if ((dirtyFlags & 0x18010L) != 0) {
                    if (viewModel != null) {
                        vmIsShowBottomLine = viewModel.getIsShowBottomLine();
                    }
                    // Registering slot 4 here is what routes later set() calls on isShowBottomLine
                    // to onChangeVmTagVisibility, the case 4 handler.
                    updateRegistration(4, vmIsShowBottomLine);

                    // A missing observable or value unboxes to 0, which setVisibility treats as
                    // View.VISIBLE.
                    vmIsShowBottomLineUnboxed = ViewDataBinding.safeUnbox(vmIsShowBottomLine != null ? vmIsShowBottomLine.get() : null);
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                    if (viewModel != null) {
                        vmIsShowFreeTag = viewModel.getIsShowFreeTag();
                    }
                    updateRegistration(5, vmIsShowFreeTag);

                    // For example, a null isShowFreeTag unboxes to 0 and leaves imageCover
                    // visible.
                    vmIsShowFreeTagUnboxed = ViewDataBinding.safeUnbox(vmIsShowFreeTag != null ? vmIsShowFreeTag.get() : null);
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                    if (viewModel != null) {
                        vmIsShowRecommend = viewModel.getIsShowRecommend();
                    }
                    updateRegistration(6, vmIsShowRecommend);

                    vmIsShowRecommendUnboxed = ViewDataBinding.safeUnbox(vmIsShowRecommend != null ? vmIsShowRecommend.get() : null);
            }
            // Only the book_cover field of the bookData value is used; it feeds the image load on
            // imageMore.
            if ((dirtyFlags & 0x18080L) != 0) {
                    if (viewModel != null) {
                        vmBookItem = viewModel.getBookData();
                    }
                    updateRegistration(7, vmBookItem);

                    if (vmBookItem != null) {
                        vmBookItemGet = vmBookItem.get();
                    }

                    // With no book, the cover URI stays null and is passed on as null.
                    if (vmBookItemGet != null) {
                        vmBookItemBookCover = vmBookItemGet.book_cover;
                    }
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                    if (viewModel != null) {
                        // isShowAdd drives textTitle's visibility.
                        vmIsShowAdd = viewModel.getIsShowAdd();
                    }
                    updateRegistration(8, vmIsShowAdd);

                    vmIsShowAddUnboxed = ViewDataBinding.safeUnbox(vmIsShowAdd != null ? vmIsShowAdd.get() : null);
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                    if (viewModel != null) {
                        // newest is the text shown in textAuthor.
                        vmNewest = viewModel.getNewest();
                    }
                    updateRegistration(9, vmNewest);

                    if (vmNewest != null) {
                        vmNewestGet = vmNewest.get();
                    }
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                    if (viewModel != null) {
                        vmBookReadedColor = viewModel.getBookReadedColor();
                    }
                    updateRegistration(10, vmBookReadedColor);

                    vmBookReadedColorUnboxed = ViewDataBinding.safeUnbox(vmBookReadedColor != null ? vmBookReadedColor.get() : null);
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                    if (viewModel != null) {
                        // isShowNew drives textStatus's visibility.
                        vmIsShowNew = viewModel.getIsShowNew();
                    }
                    updateRegistration(11, vmIsShowNew);

                    vmIsShowNewUnboxed = ViewDataBinding.safeUnbox(vmIsShowNew != null ? vmIsShowNew.get() : null);
            }
            // The long-click command is not observable, so it is read again only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18000L) != 0 && viewModel != null) {
                    vmItemLongClickCommand = viewModel.getItemLongClickCommand();
            }
            // For example, a set() on isShowFreeImg marks 0x1000, so 0x1000 & 0x19000 is nonzero
            // and the drawable choice and its write rerun while groups keyed to other bits stay
            // untouched.
            if ((dirtyFlags & 0x19000L) != 0) {
                    if (viewModel != null) {
                        vmIsShowFreeImg = viewModel.getIsShowFreeImg();
                    }
                    updateRegistration(12, vmIsShowFreeImg);

                    // A missing observable or value unboxes to false, so the vip tag is chosen.
                    vmIsShowFreeImgUnboxed = ViewDataBinding.safeUnbox(vmIsShowFreeImg != null ? vmIsShowFreeImg.get() : null);
                 // Bit 18 is set when isShowFreeImg is true and bit 17 otherwise, as in the flag
                 // mapping; both land only in the local copy, which is discarded when the pass
                 // ends.
                 if((dirtyFlags& 0x19000L) != 0) {
                     if(vmIsShowFreeImgUnboxed) {
                             dirtyFlags |= 0x40000L;
                     }
                     else {
                             dirtyFlags |= 0x20000L;
                     }
                 }

                    // free books show the free tag, others the vip tag
                    vmTagDrawable = vmIsShowFreeImgUnboxed
                        ? AppCompatResources.getDrawable(this.imageCover.getContext(), R.drawable.ic_tag_free)
                        : AppCompatResources.getDrawable(this.imageCover.getContext(), R.drawable.ic_tag_vip);
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                    if (viewModel != null) {
                        // isShowImg drives imageMore's visibility, while its image comes from
                        // bookData under a different mask.
                        vmIsShowImg = viewModel.getIsShowImg();
                    }
                    updateRegistration(13, vmIsShowImg);

                    vmIsShowImgUnboxed = ViewDataBinding.safeUnbox(vmIsShowImg != null ? vmIsShowImg.get() : null);
            }
            if ((dirtyFlags & 0x1c000L) != 0) {
                    if (viewModel != null) {
                        vmUpdateTimeColor = viewModel.getUpdateTimeColor();
                    }
                    updateRegistration(14, vmUpdateTimeColor);

                    vmUpdateTimeColorUnboxed = ViewDataBinding.safeUnbox(vmUpdateTimeColor != null ? vmUpdateTimeColor.get() : null);
            }
        }
        // only the views fed by a changed observable are rebound
        if ((dirtyFlags & 0x18100L) != 0) {
            // The unboxed Integer is passed straight to setVisibility as a View visibility
            // constant; the same holds for the other visibility writes below.
            this.textTitle.setVisibility(vmIsShowAddUnboxed);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            // The drawable is rewritten only when the isShowFreeImg, view model or invalidate-all
            // bit is set. The visibility of the same view follows isShowFreeTag under a separate
            // mask.
            ImageViewBindingAdapter.setImageDrawable(this.imageCover, vmTagDrawable);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            // isShowFreeTag decides whether imageCover shows at all, independently of which tag
            // drawable it holds.
            this.imageCover.setVisibility(vmIsShowFreeTagUnboxed);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            // isShowRecommend toggles imageStar.
            this.imageStar.setVisibility(vmIsShowRecommendUnboxed);
        }
        // The long-click write runs only on the view-model or invalidate-all bits, matching the
        // group that read the command.
        if ((dirtyFlags & 0x18000L) != 0) {
            // With no view model the command is null and is passed on as null.
            ViewBindingAdapter.onLongClickCommand(this.rootContainer, vmItemLongClickCommand);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            // The click and long-click handlers both sit on the root container but use separate
            // masks, so a change in selfView rebinds only the click handler.
            ViewBindingAdapter.onClickCommand(this.rootContainer, vmItemClickCommand, false, vmSelfViewGet);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            this.imageMore.setVisibility(vmIsShowImgUnboxed);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            // The cover comes from bookData and is rewritten only under that group's mask.
            ImageBindingAdapter.loadImage(this.imageMore, vmBookItemBookCover, 0);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            // setText leaves the view alone when the new text equals the current one, so unchanged
            // strings trigger no text update on rebinding.
            TextViewBindingAdapter.setText(this.textAuthor, vmNewestGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            // textCategory displays the bookname string.
            TextViewBindingAdapter.setText(this.textCategory, vmBooknameGet);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            this.textStatus.setVisibility(vmIsShowNewUnboxed);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            // textWords takes its text from bookReaded and its color from bookReadedColor, each
            // under its own mask.
            TextViewBindingAdapter.setText(this.textWords, vmBookReadedGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            // setTextColor takes a packed ARGB int. A missing value unboxes to 0, which is fully
            // transparent.
            this.textWords.setTextColor(vmBookReadedColorUnboxed);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            // textTime shows updateTime, with its color set separately from updateTimeColor.
            TextViewBindingAdapter.setText(this.textTime, vmUpdateTimeGet);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            // A missing value unboxes to 0, which is a fully transparent text color.
            this.textTime.setTextColor(vmUpdateTimeColorUnboxed);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            // Each write uses the same mask as the group that computed its value, so a view is
            // never written from a group that was skipped in this pass.
            this.viewDivider.setVisibility(vmIsShowBottomLineUnboxed);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.selfView
        flag 1 (0x2L): viewModel.bookReaded
        flag 2 (0x4L): viewModel.updateTime
        flag 3 (0x8L): viewModel.bookname
        flag 4 (0x10L): viewModel.isShowBottomLine
        flag 5 (0x20L): viewModel.isShowFreeTag
        flag 6 (0x40L): viewModel.isShowRecommend
        flag 7 (0x80L): viewModel.bookData
        flag 8 (0x100L): viewModel.isShowAdd
        flag 9 (0x200L): viewModel.newest
        flag 10 (0x400L): viewModel.bookReadedColor
        flag 11 (0x800L): viewModel.isShowNew
        flag 12 (0x1000L): viewModel.isShowFreeImg
        flag 13 (0x2000L): viewModel.isShowImg
        flag 14 (0x4000L): viewModel.updateTimeColor
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): invalidate all
        flag 17 (0x20000L): !safeUnbox(viewModel.isShowFreeImg.get())
        flag 18 (0x40000L): safeUnbox(viewModel.isShowFreeImg.get())
    flag mapping end*/
}
