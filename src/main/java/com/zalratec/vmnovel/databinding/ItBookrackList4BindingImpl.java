/*
 * Fills the list-row views of it_bookrack_list_4 from a BookItemViewModel and refreshes them as
 * its fourteen observable fields change. setViewModel, invalidateAll and the per-field onChange
 * handlers only set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes those bits, reads and re-registers each changed field, and writes
 * the affected views in a second phase. The root ConstraintLayout carries the click and long-click
 * commands, and one drawable is picked between the ic_tag_free and ic_tag_vip resources. Every
 * other value goes straight to a text, colour or visibility setter.
 */
package com.zalratec.vmnovel.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.Books;

/**
 * Binds a BookItemViewModel onto a book row. Each observed field owns one dirty bit, so
 * executeBindings only touches the views that depend on what changed.
 */
public class ItBookrackList4BindingImpl extends ItBookrackList4Binding {

    /**
     * No included layouts, so mapBindings only handles this layout's own views.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root is held only here, not in the superclass; both click commands are attached to it.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;

    // bits 0-13: observed fields, bit 14: view model, bit 15: full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cardView is the only view that has an id but no binding expression. It is stored at slot
        // 11, which is why the superclass receives bindings[11] first.
        sViewsWithIds.put(R.id.cardView, 11);
    }
    public ItBookrackList4BindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 12 is the number of view slots, indices 0 to 11, matching the bindings[] indices used in
        // the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItBookrackList4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the count of local observable ids, 0 to 13. It must match the cases in
        // onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 14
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
        // Views are located through their layout tags. Clearing the tags afterwards leaves
        // getTag/setTag free for other code.
        this.addTagView.setTag(null);
        this.freeTagImage.setTag(null);
        this.recommendImage.setTag(null);
        // bindings[0] is the root, which the superclass constructor does not take, so it is cast
        // and stored here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage.setTag(null);
        this.newestText.setTag(null);
        this.bookNameText.setTag(null);
        this.newTagText.setTag(null);
        this.bookReadedText.setTag(null);
        this.updateTimeText.setTag(null);
        this.bottomLine.setTag(null);
        // Ties the root view to this binding, so a later bind on the same view finds this
        // instance.
        setRootTag(root);
        // Schedules the first pass even before a view model is set. With a null view model every
        // value falls back to null, 0 or false.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough. Bit 15 (0x8000) is part of every mask in
                // executeBindings, so this alone makes every block run.
                mDirtyFlags = 0x8000L;
        }
        // Queues a pass; executeBindings then runs with the 0x8000 bit set.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the view-model and full-rebind bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the generated id of the viewModel variable. Other ids return false, telling the
        // caller the variable does not belong to this layout. A value of another type throws
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalratec.vmnovel.ui.commonvm.BookItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.zalratec.vmnovel.ui.commonvm.BookItemViewModel ViewModel) {
        // Bit 14 (0x4000) is in every mask, so a new view model re-reads all its observables and
        // moves each registration onto the new instances.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Lets observers of the @Bindable viewModel property react to the swap.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, not the one the
        // method name suggests. Id n sets bit 1 << n; for example, id 6 is registered for
        // getBookData() and sets 0x40.
        switch (localFieldId) {
            // Each case casts to the element type of the field registered under that id; for
            // example, id 11 is the Boolean getIsShowFreeImg field. Ids outside 0 to 13 fall
            // through, return false and schedule nothing.
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSummary((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCover((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmPrice((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmMode((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVmBook((androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.Books.Book>) object, fieldId);
            case 7 :
                return onChangeVmAuthor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeVmTag((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmRating((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeVmFlagCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeVmFree((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeVmDuration((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeVmViews((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Registered for getSelfView(). Its bit 0x1 reruns mask 0xC001, which re-reads the click
     * command and attaches the click listener again.
     */
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the bit. Returning true asks the
        // framework to schedule a rebind; false ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered for getBookReaded(); bit 0x2 refreshes the bookReadedText text through mask
     * 0xC002.
     */
    private boolean onChangeVmSummary(androidx.databinding.ObservableField<java.lang.String> VmSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered for getUpdateTime(); bit 0x4 refreshes the updateTimeText text through mask
     * 0xC004.
     */
    private boolean onChangeVmCover(androidx.databinding.ObservableField<java.lang.String> VmCover, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered for getIsShowBottomLine(); bit 0x8 drives bottomLine's visibility through mask
     * 0xC008.
     */
    private boolean onChangeVmCount(androidx.databinding.ObservableField<java.lang.Integer> VmCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered for getIsShowFreeTag(); bit 0x10 drives freeTagImage's visibility, not its
     * drawable.
     */
    private boolean onChangeVmPrice(androidx.databinding.ObservableField<java.lang.Integer> VmPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered for getIsShowRecommend(); bit 0x20 drives recommendImage's visibility.
     */
    private boolean onChangeVmMode(androidx.databinding.ObservableField<java.lang.Integer> VmMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered for getBookData(); bit 0x40 reloads the cover and resets bookNameText together.
     */
    private boolean onChangeVmBook(androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.Books.Book> VmBook, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered for getIsShowAdd(); bit 0x80 drives addTagView's visibility.
     */
    private boolean onChangeVmAuthor(androidx.databinding.ObservableField<java.lang.Integer> VmAuthor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered for getNewest(); bit 0x100 sets the newestText text.
     */
    private boolean onChangeVmTag(androidx.databinding.ObservableField<java.lang.String> VmTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered for getBookReadedColor(); bit 0x200 sets the bookReadedText colour.
     */
    private boolean onChangeVmRating(androidx.databinding.ObservableField<java.lang.Integer> VmRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered for getIsShowNew(); bit 0x400 drives newTagText's visibility.
     */
    private boolean onChangeVmFlagCount(androidx.databinding.ObservableField<java.lang.Integer> VmFlagCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered for getIsShowFreeImg(); bit 0x800 chooses the freeTagImage drawable.
     */
    private boolean onChangeVmFree(androidx.databinding.ObservableField<java.lang.Boolean> VmFree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered for getIsShowImg(); bit 0x1000 drives coverImage's visibility through mask
     * 0xD000.
     */
    private boolean onChangeVmDuration(androidx.databinding.ObservableField<java.lang.Integer> VmDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered for getUpdateTimeColor(); bit 0x2000 sets the updateTimeText colour through mask
     * 0xE000.
     */
    private boolean onChangeVmViews(androidx.databinding.ObservableField<java.lang.Integer> VmViews, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. A change arriving while views are being written then
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local names do not follow their sources; for example, vmTitle holds getSelfView() and
        // vmShowCoverBoolean0ViewVisibleViewGone holds the getIsShowBottomLine value. Follow the
        // getter calls, not the names.
        java.lang.String vmSelfViewGet = null;
        int vmShowVoteBoolean0ViewVisibleViewGone = 0;
        ObservableField<Books.Book> vmBook = null;
        java.lang.String vmTitleGet = null;
        int vmShowCoverBoolean0ViewVisibleViewGone = 0;
        java.lang.String vmNewestGet = null;
        int vmShowFreeBoolean0ViewVisibleViewGone = 0;
        // Read once, so one pass never mixes two models; a setViewModel during the pass sets
        // 0x4000 again and causes another pass.
        com.zalratec.vmnovel.ui.commonvm.BookItemViewModel viewModel = this.viewModel;
        java.lang.String vmCoverGet = null;
        java.lang.String vmBookReadedGet = null;
        ObservableField<java.lang.Boolean> vmIsShowFreeImg = null;
        int vmUpdateTimeColorGet = 0;
        com.zalratec.vmnovel.mvvm.binding.command.BindingCommand<View> vmItemClickCommand = null;
        java.lang.String vmUpdateTimeGet = null;
        ObservableField<java.lang.Integer> vmBookReadedColor = null;
        java.lang.Boolean vmIsShowFreeImgGet = null;
        ObservableField<java.lang.Integer> vmUpdateTimeColor = null;
        ObservableField<java.lang.String> vmTitle = null;
        ObservableField<java.lang.Integer> vmIsShowAdd = null;
        int vmBookReadedColorGet = 0;
        ObservableField<java.lang.Integer> vmIsShowBottomLine = null;
        ObservableField<java.lang.Integer> vmIsShowFreeTag = null;
        ObservableField<java.lang.Integer> vmIsShowImg = null;
        ObservableField<java.lang.String> vmUpdateTime = null;
        Books.Book vmBookGet = null;
        boolean vmIsShowFreeImgGetValue = false;
        Drawable vmIsShowFreeImgGetValue0 = null;
        int vmShowImgBoolean0ViewVisibleViewGone = 0;
        int vmShowRecommondBoolean0ViewVisibleViewGone = 0;
        int vmIsShowImgVisibility = 0;
        ObservableField<java.lang.Integer> vmIsShowNew = null;
        ObservableField<java.lang.String> vmNewest = null;
        ObservableField<java.lang.String> vmBookReaded = null;
        com.zalratec.vmnovel.mvvm.binding.command.BindingCommand vmItemLongClickCommand = null;
        ObservableField<java.lang.Integer> vmIsShowRecommend = null;

        // 0xffff covers bits 0 to 15.
        if ((dirtyFlags & 0xffffL) != 0) {
            // Each mask is field bit + 0x4000 (view model) + 0x8000 (full rebind). For example,
            // 0xC001 runs this block when field 0 fires or the whole model is rebound. The click
            // command is read here because bindClick needs it together with the getSelfView
            // string.
            if ((dirtyFlags & 0xC001L) != 0) {

                    // Both getters sit behind this mask, so a replaced click command on the model
                    // is picked up only when getSelfView's field fires or the model is rebound.
                    if (viewModel != null) {
                        vmTitle = viewModel.getSelfView();
                        vmItemClickCommand = viewModel.getItemClickCommand();
                    }
                // Called even when the observable is null, so a field from a previous or removed
                // view model stops being observed.
                updateRegistration(0, vmTitle);

                if (vmTitle != null) {
                    // get() may return null; that null is passed on to onClickCommand as the extra
                    // value.
                    vmSelfViewGet = vmTitle.get();
                }
            }
            if ((dirtyFlags & 0xC002L) != 0) {

                    if (viewModel != null) {
                        vmBookReaded = viewModel.getBookReaded();
                    }
                updateRegistration(1, vmBookReaded);

                if (vmBookReaded != null) {
                    vmBookReadedGet = vmBookReaded.get();
                }
            }
            if ((dirtyFlags & 0xC004L) != 0) {

                    if (viewModel != null) {
                        vmUpdateTime = viewModel.getUpdateTime();
                    }
                updateRegistration(2, vmUpdateTime);

                if (vmUpdateTime != null) {
                    vmUpdateTimeGet = vmUpdateTime.get();
                }
            }
            if ((dirtyFlags & 0xC008L) != 0) {

                    if (viewModel != null) {
                        vmIsShowBottomLine = viewModel.getIsShowBottomLine();
                    }
                updateRegistration(3, vmIsShowBottomLine);

                // safeUnbox maps a null Integer to 0, which equals View.VISIBLE. A missing flag
                // therefore shows the view.
                vmShowCoverBoolean0ViewVisibleViewGone = ViewDataBinding.safeUnbox(vmIsShowBottomLine != null ? vmIsShowBottomLine.get() : null);
            }
            if ((dirtyFlags & 0xC010L) != 0) {

                    if (viewModel != null) {
                        vmIsShowFreeTag = viewModel.getIsShowFreeTag();
                    }
                updateRegistration(4, vmIsShowFreeTag);

                vmShowFreeBoolean0ViewVisibleViewGone = ViewDataBinding.safeUnbox(vmIsShowFreeTag != null ? vmIsShowFreeTag.get() : null);
            }
            if ((dirtyFlags & 0xC020L) != 0) {

                    if (viewModel != null) {
                        vmIsShowRecommend = viewModel.getIsShowRecommend();
                    }
                updateRegistration(5, vmIsShowRecommend);

                // The getIsShowRecommend value, applied to recommendImage below.
                vmShowRecommondBoolean0ViewVisibleViewGone = ViewDataBinding.safeUnbox(vmIsShowRecommend != null ? vmIsShowRecommend.get() : null);
            }
            // Cover and name come from the same Book. When the observable or its value is null,
            // both stay null.
            if ((dirtyFlags & 0xC040L) != 0) {

                    if (viewModel != null) {
                        vmBook = viewModel.getBookData();
                    }
                updateRegistration(6, vmBook);

                if (vmBook != null) {
                    vmBookGet = vmBook.get();
                }

                if (vmBookGet != null) {
                    vmCoverGet = vmBookGet.book_cover;
                    vmTitleGet = vmBookGet.book_name;
                }
            }
            if ((dirtyFlags & 0xC080L) != 0) {

                    if (viewModel != null) {
                        vmIsShowAdd = viewModel.getIsShowAdd();
                    }
                updateRegistration(7, vmIsShowAdd);

                // Despite the local's name, this is the getIsShowAdd value, and it drives
                // addTagView.
                vmShowVoteBoolean0ViewVisibleViewGone = ViewDataBinding.safeUnbox(vmIsShowAdd != null ? vmIsShowAdd.get() : null);
            }
            if ((dirtyFlags & 0xC100L) != 0) {

                    if (viewModel != null) {
                        vmNewest = viewModel.getNewest();
                    }
                updateRegistration(8, vmNewest);

                if (vmNewest != null) {
                    vmNewestGet = vmNewest.get();
                }
            }
            if ((dirtyFlags & 0xC200L) != 0) {

                    if (viewModel != null) {
                        vmBookReadedColor = viewModel.getBookReadedColor();
                    }
                updateRegistration(9, vmBookReadedColor);

                vmBookReadedColorGet = ViewDataBinding.safeUnbox(vmBookReadedColor != null ? vmBookReadedColor.get() : null);
            }
            if ((dirtyFlags & 0xC400L) != 0) {

                    if (viewModel != null) {
                        vmIsShowNew = viewModel.getIsShowNew();
                    }
                updateRegistration(10, vmIsShowNew);

                // The getIsShowNew value, applied to newTagText despite the local's name.
                vmShowImgBoolean0ViewVisibleViewGone = ViewDataBinding.safeUnbox(vmIsShowNew != null ? vmIsShowNew.get() : null);
            }
            // 0xC000 has no field bit. The long-click command is only read when the view model is
            // set or everything is rebound; it is not observed.
            if ((dirtyFlags & 0xC000L) != 0) {

                    if (viewModel != null) {
                        vmItemLongClickCommand = viewModel.getItemLongClickCommand();
                    }
            }
            if ((dirtyFlags & 0xC800L) != 0) {

                    if (viewModel != null) {
                        // The Boolean field is read before unboxing, because the drawable choice
                        // needs a plain boolean.
                        vmIsShowFreeImg = viewModel.getIsShowFreeImg();
                    }
                updateRegistration(11, vmIsShowFreeImg);

                if (vmIsShowFreeImg != null) {
                    vmIsShowFreeImgGet = vmIsShowFreeImg.get();
                }

                // A null Boolean unboxes to false, so an unset or null getIsShowFreeImg value
                // selects ic_tag_vip.
                vmIsShowFreeImgGetValue = ViewDataBinding.safeUnbox(vmIsShowFreeImgGet);
                if((dirtyFlags & 0xC800L) != 0) {
                    if(vmIsShowFreeImgGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // free books show the free tag, all others the VIP tag
                vmIsShowFreeImgGetValue0 = vmIsShowFreeImgGetValue ? AppCompatResources.getDrawable(this.freeTagImage.getContext(), R.drawable.ic_tag_free) : AppCompatResources.getDrawable(this.freeTagImage.getContext(), R.drawable.ic_tag_vip);
            }
            // 0xD000 = 0x8000 + 0x4000 + 0x1000, the bit for registration id 12.
            if ((dirtyFlags & 0xD000L) != 0) {

                    if (viewModel != null) {
                        vmIsShowImg = viewModel.getIsShowImg();
                    }
                updateRegistration(12, vmIsShowImg);

                vmIsShowImgVisibility = ViewDataBinding.safeUnbox(vmIsShowImg != null ? vmIsShowImg.get() : null);
            }
            // 0xE000 = 0x8000 + 0x4000 + 0x2000, the bit for registration id 13.
            if ((dirtyFlags & 0xE000L) != 0) {

                    if (viewModel != null) {
                        vmUpdateTimeColor = viewModel.getUpdateTimeColor();
                    }
                updateRegistration(13, vmUpdateTimeColor);

                // A missing colour unboxes to 0, which setTextColor applies as fully transparent.
                vmUpdateTimeColorGet = ViewDataBinding.safeUnbox(vmUpdateTimeColor != null ? vmUpdateTimeColor.get() : null);
            }
        }
        // Views are written only after all values are gathered. Each setter reuses the mask of the
        // block that computed its value, so a value still at its default is never applied.
        if ((dirtyFlags & 0xC080L) != 0) {
            // Applies the getIsShowAdd value computed under the same mask.
            this.addTagView.setVisibility(vmShowVoteBoolean0ViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xC800L) != 0) {
            // The drawable comes from field 11 while the visibility below comes from field 4.
            // Either can change without the other.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.freeTagImage, vmIsShowFreeImgGetValue0);
        }
        if ((dirtyFlags & 0xC010L) != 0) {
            this.freeTagImage.setVisibility(vmShowFreeBoolean0ViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xC020L) != 0) {
            this.recommendImage.setVisibility(vmShowRecommondBoolean0ViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xC000L) != 0) {
            // With no view model, a null command is handed to the adapter.
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter.onLongClickCommand(this.rootLayout, vmItemLongClickCommand);
        }
        if ((dirtyFlags & 0xC001L) != 0) {
            // Re-applied when field 0 changes, because the getSelfView string is passed along with
            // the command.
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter.onClickCommand(this.rootLayout, vmItemClickCommand, false
                        , vmSelfViewGet);
        }
        if ((dirtyFlags & 0xD000L) != 0) {
            // Cover visibility (bit 0x1000) and cover image (bit 0x40) update separately.
            this.coverImage.setVisibility(vmIsShowImgVisibility);
        }
        if ((dirtyFlags & 0xC040L) != 0) {
            // Cover and name rerun only when the whole Book value is set; assigning book_cover or
            // book_name on the Book already held raises no event.
            com.zalratec.vmnovel.mvvm.binding.viewadapter.image.ImageBindingAdapter.loadImage(this.coverImage, vmCoverGet, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookNameText, vmTitleGet);
        }
        if ((dirtyFlags & 0xC100L) != 0) {
            // A null getNewest value, or no view model, passes null to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newestText, vmNewestGet);
        }
        if ((dirtyFlags & 0xC400L) != 0) {
            // newTagText's visibility comes from getIsShowNew (id 10).
            this.newTagText.setVisibility(vmShowImgBoolean0ViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xC002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookReadedText, vmBookReadedGet);
        }
        if ((dirtyFlags & 0xC200L) != 0) {
            // Text and colour come from separate fields (ids 1 and 9) and update independently.
            this.bookReadedText.setTextColor(vmBookReadedColorGet);
        }
        if ((dirtyFlags & 0xC004L) != 0) {
            // Text from id 2; the colour below comes from id 13, and either can change alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateTimeText, vmUpdateTimeGet);
        }
        if ((dirtyFlags & 0xE000L) != 0) {
            this.updateTimeText.setTextColor(vmUpdateTimeColorGet);
        }
        if ((dirtyFlags & 0xC008L) != 0) {
            // bottomLine's visibility comes from getIsShowBottomLine (id 3), held in the local
            // named for the cover.
            this.bottomLine.setVisibility(vmShowCoverBoolean0ViewVisibleViewGone);
        }
    }
}
