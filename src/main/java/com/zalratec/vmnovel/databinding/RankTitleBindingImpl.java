/*
 * Binds a RankViewModel.RankItem to a row: the item's title LiveData feeds the TextView, and its
 * click command goes on the root LinearLayout. setViewModel sets bit 0x2, a title emission sets
 * bit 0x1 through observable slot 0, and invalidateAll sets 0x4. executeBindings copies and clears
 * these bits under the lock and re-applies only what they cover.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;

/**
 * Binds a RankItem whose title is a LiveData rather than an ObservableField.
 */
public class RankTitleBindingImpl extends RankTitleBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * This is the root from slot 0, which receives the click command.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    /**
     * This is the TextView from slot 1, which shows the title's current value.
     */
    @androidx.annotation.NonNull
    private final TextView titleView;

    // bit 0: title, bit 1: view model, bit 2: full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // No view has an id without a binding expression, so only tagged views are mapped.
        sViewsWithIds = null;
    }
    public RankTitleBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 2 view slots: the root at 0 and the title at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RankTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable id, 0, used for the title.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        // Both views carry binding tags that mapBindings used to find them, and the tags are
        // cleared once fields hold the views.
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, the full-rebind bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast means the viewModel variable must be a RankItem. Any other non-null type
            // throws ClassCastException.
            setViewModel((com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel.RankItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel.RankItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending title bit 0x1, so both updates are applied in the next pass.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells listeners of this binding that viewModel changed, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the title LiveData registered in executeBindings.
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        // Only a whole-value notification counts, and a LiveData change is delivered to the
        // binding with this id.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a title change that arrives during the
            // pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleGet = null;
        // The item is copied to a local so that one pass uses one item throughout.
        RankViewModel.RankItem viewModel = this.viewModel;
        LiveData vmTitle = null;
        com.zalratec.vmnovel.mvvm.binding.command.BindingCommand androidDatabindingCollectionsFakeDependency = null;

        // With a single observed field, the title is re-read whenever any of bits 0 to 2 is set.
        if ((dirtyFlags & 0x7L) != 0) {

                // The click command is skipped when only the title changed (bit 0). It is read
                // only on a view-model change (0x2) or a full rebind (0x4).
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        androidDatabindingCollectionsFakeDependency = viewModel.getClickCommand();
                    }
                }
                if (viewModel != null) {
                    // The title is re-read on every set bit, so the registration below always
                    // follows the current item's LiveData.
                    vmTitle = viewModel.getTitle();
                }
            // LiveData updates reach this binding only while a lifecycle owner is set on it.
            updateLiveDataRegistration(0, vmTitle);

            if (vmTitle != null) {
                // getValue() is null until the LiveData is first set, which leaves the text empty.
                vmTitleGet = (java.lang.String) vmTitle.getValue();
            }
        }
        // Example: a title emission alone leaves the flags at 0x1. Since 0x1 & 0x7 is nonzero, the
        // text is updated. Since 0x1 & 0x6 is zero, the click listener is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            // No field feeds the extra argument, so null is passed.
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter.onClickCommand(this.rootLayout, androidDatabindingCollectionsFakeDependency, false
                        , null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null value, from a null item or a LiveData that was never set, is passed on as
            // null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, vmTitleGet);
        }
    }
}
