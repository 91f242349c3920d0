/*
 * Connects the user-preference rows to commands of a UserPrefsVM and shows one observable flag as
 * the selected state of two rows. A new view model or an invalidate sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then fetches the commands only when the view model bit or the
 * full-rebind bit is set, while the boolean is re-read and re-registered on every pass. A change
 * of that boolean reaches onFieldChange through slot 0, so it updates the selection without
 * rebinding the click handlers.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.mvvm.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter;
import com.zalratec.vmnovel.ui.activity.userPrefs.UserPrefsVM;

/**
 * Binds at_user_prefs: the title bar and the skip row are handed to the view model's view commands, the boy and
 * girl rows click through commandBoy / commandGirl and show isBoySelected as their selected state.
 */
public class ActivityUserPrefsBindingImpl extends ActivityUserPrefsBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 14 hold views that have ids but no expressions. Slots 1 to 4 are the bound
        // title and rows, and slot 0 is the root, which gives 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_first, 5);
        sViewsWithIds.put(R.id.tv_second, 6);
        sViewsWithIds.put(R.id.iv_first, 7);
        sViewsWithIds.put(R.id.tv_third, 8);
        sViewsWithIds.put(R.id.tv_fourth, 9);
        sViewsWithIds.put(R.id.iv_second, 10);
        sViewsWithIds.put(R.id.tv_fifth, 11);
        sViewsWithIds.put(R.id.tv_sixth, 12);
        sViewsWithIds.put(R.id.tv_seventh, 13);
        sViewsWithIds.put(R.id.iv_third, 14);
    }

    // bit 0: isBoySelected, bit 1: view model, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public ActivityUserPrefsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityUserPrefsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which isBoySelected uses through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.zalratec.vmnovel.ui.commonViews.TitleView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Tags are cleared only on the views that carry binding expressions, which are slots 0 to
        // 4.
        this.llRoot.setTag(null);
        this.titleView.setTag(null);
        this.rlFirst.setTag(null);
        this.rlSecond.setTag(null);
        this.rlThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x4 alone is enough, because both masks used later, 0x6 and 0x7, include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((UserPrefsVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable UserPrefsVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change of slot 0 sets bit 0. Returning true tells the parent to
        // schedule a rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserPrefsVM viewModel = this.viewModel;
        BindingCommand viewTitleBar = null;
        BindingCommand viewSkip = null;
        BindingCommand commandSkip = null;
        BindingCommand commandBoy = null;
        BindingCommand commandGirl = null;
        ObservableBoolean isBoySelected = null;
        boolean boySelected = false;

        // 0x7 matches any of the three bits.
        if ((dirtyFlags & 0x7L) != 0) {
            // Commands are fetched again only for bit 1 or bit 2, because a change of
            // isBoySelected alone cannot change them.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewTitleBar = viewModel.getViewTitleBar();
                viewSkip = viewModel.getViewSkip();
                commandSkip = viewModel.getCommandSkip();
                commandBoy = viewModel.getCommandBoy();
                commandGirl = viewModel.getCommandGirl();
            }
            if (viewModel != null) {
                isBoySelected = viewModel.isBoySelected();
            }
            // With no view model this registers null, which drops the listener on a previous
            // model's flag.
            updateRegistration(0, isBoySelected);
            if (isBoySelected != null) {
                boySelected = isBoySelected.get();
            }
        }
        // This uses the same mask as the fetch above, so handlers are never rebound to the nulls
        // left when only bit 0 is set.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.bindViewCommand(this.titleView, viewTitleBar);
            ViewBindingAdapter.onClickCommand(this.rlFirst, commandBoy, false, null);
            ViewBindingAdapter.onClickCommand(this.rlSecond, commandGirl, false, null);
            ViewBindingAdapter.bindViewCommand(this.rlThird, viewSkip);
            // The skip row receives both a view command and a click command, in that order.
            ViewBindingAdapter.onClickCommand(this.rlThird, commandSkip, false, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The two rows are exclusive. With no view model or no flag, boySelected stays false,
            // so the girl row is selected and the boy row is not.
            this.rlFirst.setSelected(boySelected);
            this.rlSecond.setSelected(!boySelected);
        }
    }
}
