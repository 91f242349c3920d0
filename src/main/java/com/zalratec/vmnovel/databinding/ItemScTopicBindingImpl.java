/*
 * Keeps a topic row in step with a BookItemViewModel. The view model's book, selfView and
 * isShowPlayer observables are registered as local fields 0 to 2. A change in one of them, a new
 * view model or invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings
 * takes the bits under the lock, re-reads the inputs whose masks match, and then writes the cover
 * and text views, the tags-row visibility, the row click and the five tag commands. mDirtyFlags is
 * shared by the setters, the field callbacks and the bind pass, so every access holds
 * synchronized(this).
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.mvvm.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.image.ImageBindingAdapter;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter;

/**
 * Binds a BookItemViewModel to the book item layout. Each bit of mDirtyFlags marks one input as
 * stale, and executeBindings redraws only the views that depend on the stale bits.
 */
public class ItemScTopicBindingImpl extends ItemScTopicBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings for this row.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings-array slots for views found by id. Views with expressions are
     * found by their binding tags instead.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 12 becomes llTags and slot 13 becomes cardView in the constructor's casts, so a
        // number changed here must change there too.
        sViewsWithIds.put(R.id.llTags, 12);
        sViewsWithIds.put(R.id.cardView, 13);
    }
    // views
    @androidx.annotation.NonNull
    private final ConstraintLayout container;

    public ItemScTopicBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 14 is the size of the bindings array, slots 0 to 13. It must be one more than the
        // highest index used in sViewsWithIds and in the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemScTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields: book, selfView and isShowPlayer. These are
        // registration ids 0 to 2. The array indexes must line up with the parameter order of the
        // ItemScTopicBinding constructor.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[13]
            , (com.zalratec.vmnovel.utils.CircleView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag that mapBindings used to find each bound view, so the view tags are free
        // again.
        this.ivCover.setTag(null);
        this.ivCoverBlur.setTag(null);
        this.llTags.setTag(null);
        // Slot 0 is the root ConstraintLayout. It stays private because only the row click binds
        // to it.
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvBrief.setTag(null);
        this.tvName.setTag(null);
        this.viewTag1.setTag(null);
        this.viewTag2.setTag(null);
        this.viewTag3.setTag(null);
        this.viewTag4.setTag(null);
        this.viewTag5.setTag(null);
        // Links this binding to the root view, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Forces a full first bind before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. Bit 0x10 alone is enough, because every mask tested in
                // executeBindings (0x18, 0x19, 0x1a, 0x1c) contains it.
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several
        // invalidations before the pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the bits set by the field callbacks.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 2, the view model, is known here. Any other id returns false so the
            // caller can tell it was ignored.
            if (BR.viewModel == variableId) {
                // A value of any other type fails this cast with a ClassCastException.
                setViewModel((com.zalratec.vmnovel.ui.commonvm.BookItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.zalratec.vmnovel.ui.commonvm.BookItemViewModel ViewModel) {
        // The field is written before the bit is set, so the pass that the bit triggers reads the
        // new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is also in every mask, so a new view model, or null, rebinds every view.
            mDirtyFlags |= 0x8L;
        }
        // viewModel is @Bindable, so listeners on this binding's own viewModel property learn of
        // the change.
        notifyPropertyChanged(BR.viewModel);
        // Calls the ViewDataBinding version directly, so an override in a subclass is not used
        // here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 book, 1 selfView, 2 isShowPlayer.
        // Returning true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                // The casts are unchecked. The ids passed to updateRegistration in executeBindings
                // decide which observable arrives under which case.
                return onChangeBook((androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.Books.Book>) object, fieldId);
            case 1 :
                return onChangeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // An id outside 0 to 2 is ignored and causes no rebind.
        return false;
    }
    private boolean onChangeBook(androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.Books.Book> ViewModelBook, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the field dirty. Any other id
        // returns false and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 falls only in mask 0x19, so a book change reloads both covers and
                    // the three texts but leaves the click commands alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles selfView. Its bit 0x2 falls only in mask 0x1a, so only the row click is rebound.
     */
    private boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> ViewModelSelfView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles isShowPlayer. Its bit 0x4 falls only in mask 0x1c, so only the visibility of llTags
     * is redone.
     */
    private boolean onChangeCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIsShowPlayer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear the flags under the lock. A change that arrives while binding sets
            // fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or 0. A branch that runs with a null view model leaves them
        // so, and the matching write then clears the view or binds a null command.
        java.lang.String viewModelBookBookCover = null;
        java.lang.String viewModelBookBookBrief = null;
        java.lang.String viewModelBookAuthorName = null;
        com.zalratec.vmnovel.data.entity.Books.Book viewModelBook = null;
        java.lang.String viewModelBookBookName = null;
        java.lang.Integer viewModelIsShowPlayerGet = null;
        BindingCommand<View> viewModelViewTag5 = null;
        BindingCommand<View> viewModelViewTag4 = null;
        androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.Books.Book> viewModelBookJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelfView = null;
        // Read once into a local, so a setViewModel during the pass cannot mix two view models.
        // Its own dirty bit brings another pass.
        com.zalratec.vmnovel.ui.commonvm.BookItemViewModel viewModel = this.viewModel;
        BindingCommand<View> viewModelViewTag3 = null;
        int viewModelIsShowPlayerInt = 0;
        BindingCommand<View> viewModelViewTag2 = null;
        BindingCommand<View> viewModelItemClickCommand = null;
        java.lang.String viewModelSelfViewGet = null;
        BindingCommand<View> viewModelViewTag1 = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIsShowPlayer = null;

        // The click commands are read only when the view model is replaced or everything is
        // invalidated, not when one of its fields changes.
        if ((dirtyFlags & 0x18L) != 0) {

                // With a null view model the five commands stay null and are bound as null below.
                if (viewModel != null) {
                    // read viewModel.viewTag5
                    viewModelViewTag5 = viewModel.getViewTag5();
                    // read viewModel.viewTag4
                    viewModelViewTag4 = viewModel.getViewTag4();
                    // read viewModel.viewTag3
                    viewModelViewTag3 = viewModel.getViewTag3();
                    // read viewModel.viewTag2
                    viewModelViewTag2 = viewModel.getViewTag2();
                    // read viewModel.viewTag1
                    viewModelViewTag1 = viewModel.getViewTag1();
                }
        }
        // Mask 0x19 combines the book bit 0x1, the view-model bit 0x8 and the full bit 0x10. For
        // example, after only onChangeBook, dirtyFlags is 0x1: 0x1 & 0x19 is nonzero, while 0x1 &
        // 0x18, 0x1a and 0x1c are all zero, so only this read and its matching write run.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.book
                    viewModelBookJavaLangObjectNull = viewModel.getBookData();
                }
                // Runs even when the view model is null. Registering null drops the listener on
                // the previous observable.
                updateRegistration(0, viewModelBookJavaLangObjectNull);


                // The book is read from the observable at bind time, not from any cached copy.
                if (viewModelBookJavaLangObjectNull != null) {
                    // read viewModel.book.get()
                    viewModelBook = viewModelBookJavaLangObjectNull.get();
                }


                // A null book leaves every string null. The text views are then set to null and
                // both images load with a null source.
                if (viewModelBook != null) {
                    // read viewModel.book.book_cover
                    viewModelBookBookCover = viewModelBook.book_cover;
                    // read viewModel.book.book_brief
                    viewModelBookBookBrief = viewModelBook.book_brief;
                    // read viewModel.book.author_name
                    viewModelBookAuthorName = viewModelBook.author_name;
                    // read viewModel.book.book_name
                    viewModelBookBookName = viewModelBook.book_name;
                }
        }
        // Mask 0x1a is the selfView bit 0x2 plus 0x8 and 0x10. itemClickCommand is re-read under
        // the same mask, so a selfView change also refreshes the command passed to the row click.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selfView
                    viewModelSelfView = viewModel.getSelfView();
                    // read viewModel.itemClickCommand
                    viewModelItemClickCommand = viewModel.getItemClickCommand();
                }
                // Id 1 must match case 1 in onFieldChange.
                updateRegistration(1, viewModelSelfView);


                if (viewModelSelfView != null) {
                    // read viewModel.selfView.get()
                    viewModelSelfViewGet = viewModelSelfView.get();
                }
        }
        // Mask 0x1c is the isShowPlayer bit 0x4 plus 0x8 and 0x10.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowPlayer
                    viewModelIsShowPlayer = viewModel.getIsShowPlayer();
                }
                // Id 2 routes later changes to case 2, onChangeCount.
                updateRegistration(2, viewModelIsShowPlayer);


                if (viewModelIsShowPlayer != null) {
                    // read viewModel.isShowPlayer.get()
                    viewModelIsShowPlayerGet = viewModelIsShowPlayer.get();
                }


                // A null Integer unboxes to 0, which is View.VISIBLE, so the tags row shows when
                // isShowPlayer holds no value.
                viewModelIsShowPlayerInt = ViewDataBinding.safeUnbox(viewModelIsShowPlayerGet);
        }
        // Views are written only after all reads are done, each under the same mask as its read.
        if ((dirtyFlags & 0x19L) != 0) {

            // The same cover string feeds both the round cover and the blurred copy behind it.
            ImageBindingAdapter.loadImage(this.ivCover, viewModelBookBookCover, 0);
            ImageBindingAdapter.loadImage(this.ivCoverBlur, viewModelBookBookCover, 0);
            // Passing null through the binding adapter clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, viewModelBookAuthorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrief, viewModelBookBookBrief);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelBookBookName);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The Integer is used directly as a View visibility constant. For example, 8
            // (View.GONE) hides the tags row.
            this.llTags.setVisibility(viewModelIsShowPlayerInt);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Rebound whenever selfView or the view model changes. The current selfView string is
            // passed along with the command.
            ViewBindingAdapter.onClickCommand(this.container,viewModelItemClickCommand, false, viewModelSelfViewGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The five tags are wired in order, tag 1 to viewTag1 through tag 5 to viewTag5.
            // Commands read from a null view model arrive here as null.
            ViewBindingAdapter.bindViewCommand(this.viewTag1, viewModelViewTag1);
            ViewBindingAdapter.bindViewCommand(this.viewTag2, viewModelViewTag2);
            ViewBindingAdapter.bindViewCommand(this.viewTag3, viewModelViewTag3);
            ViewBindingAdapter.bindViewCommand(this.viewTag4, viewModelViewTag4);
            ViewBindingAdapter.bindViewCommand(this.viewTag5, viewModelViewTag5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.book
        flag 1 (0x2L): viewModel.selfView
        flag 2 (0x4L): viewModel.isShowPlayer
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
