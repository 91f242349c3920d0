/*
 * Drives one comment rating row from a CommentViewModel: the title, a label shared by two
 * clickable views, left and right frame visibility, and commands for the subtitle, the rating area
 * and both frames. Four ObservableFields are watched, and onFieldChange gives each its own dirty
 * bit, while setViewModel and invalidateAll set the higher bits. executeBindings takes a copy of
 * the bits and, group by group, rereads only the fields whose own bit or a higher bit is set. It
 * then re-registers their listeners and writes just the views that group feeds.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;
import com.zalratec.vmnovel.R;

/**
 * Binds a CommentViewModel onto a rating row. Bits 0 to 3 are observed fields, bit 4 is the view
 * model and bit 5 is a full rebind.
 */
public class ItDetailComment2BindingImpl extends ItDetailComment2Binding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * These fields hold slots 0 to 5, all of which take part in binding expressions, unlike
     * ratingBar in slot 6.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final TextView titleView;
    @androidx.annotation.NonNull
    private final TextView subtitleView;
    @androidx.annotation.NonNull
    private final RelativeLayout ratingLayout;
    @androidx.annotation.NonNull
    private final FrameLayout leftFrame;
    @androidx.annotation.NonNull
    private final FrameLayout rightFrame;

    // bits 0-3: observed fields, bit 4: view model, bit 5: full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ratingBar is the only view with an id but no binding expression. Slot 6 is handed
        // straight to the superclass.
        sViewsWithIds.put(R.id.ratingBar, 6);
    }
    public ItDetailComment2BindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 7 view slots, indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItDetailComment2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local observable ids, 0 to 3, matching onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.RatingBar) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag was needed only for mapBindings to find the view, and it is cleared once the
        // view is held in a field.
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.ratingLayout = (android.widget.RelativeLayout) bindings[3];
        this.ratingLayout.setTag(null);
        this.leftFrame = (android.widget.FrameLayout) bindings[4];
        this.leftFrame.setTag(null);
        this.rightFrame = (android.widget.FrameLayout) bindings[5];
        this.rightFrame.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views show the view model, or its absence, as soon
        // as the binding runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is bit 5, and every mask in executeBindings includes it, so this forces a
                // full pass.
                mDirtyFlags = 0x20L;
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
        // 2 is the viewModel variable id. The value must be a CommentViewModel or null; another
        // type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalratec.vmnovel.ui.activity.detail.DetailViewModel.CommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.zalratec.vmnovel.ui.activity.detail.DetailViewModel.CommentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 4 alone matches every group mask (0x31, 0x32, 0x34, 0x38 and 0x30), so a new
            // view model rereads every field and command.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateRegistration calls: 0 is getLabel(), 1 getRightVisibility(), 2
        // getLeftVisibility() and 3 getTitle().
        switch (localFieldId) {
            case 0 :
                return onChangeVmName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmStars((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmRank((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmName(androidx.databinding.ObservableField<java.lang.String> VmName, int fieldId) {
        // Only the whole-field notice marks the row dirty; returning true lets the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStars(androidx.databinding.ObservableField<java.lang.Integer> VmStars, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRank(androidx.databinding.ObservableField<java.lang.Integer> VmRank, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLabel(androidx.databinding.ObservableField<java.lang.String> VmLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleGet = null;
        java.lang.String vmLabelGet = null;
        com.zalratec.vmnovel.mvvm.binding.command.BindingCommand<View> subtitleCommand = null;
        ObservableField<java.lang.Integer> rightVisibility = null;
        DetailViewModel.CommentViewModel viewModel = this.viewModel;
        java.lang.Integer rightVisibilityGet = null;
        java.lang.Integer leftVisibilityGet = null;
        com.zalratec.vmnovel.mvvm.binding.command.BindingCommand<View> leftCommand = null;
        com.zalratec.vmnovel.mvvm.binding.command.BindingCommand<View> rightCommand = null;
        ObservableField<java.lang.String> vmTitle = null;
        ObservableField<java.lang.Integer> leftVisibility = null;
        // Stays 0 when the visibility group is skipped, but the matching setVisibility call is
        // then skipped as well.
        int leftVisibilityGetViewVisibleViewGone = 0;
        int rightVisibilityGetViewVisibleViewGone = 0;
        com.zalratec.vmnovel.mvvm.binding.command.BindingCommand<View> ratingCommand = null;
        ObservableField<java.lang.String> label = null;

        // 0x3f covers bits 0 to 5.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 = bit 5 + bit 4 + field 0. Both commands are read here because both bindClick
            // calls take the label string.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    label = viewModel.getLabel();
                    ratingCommand = viewModel.getRatingCommand();
                    subtitleCommand = viewModel.getSubtitleCommand();
                }
                // Registering under id 0 moves the listener to the current label field, or removes
                // it when label is null, so a field from an earlier view model no longer triggers
                // this binding.
                updateRegistration(0, label);

                if (label != null) {
                    // Example: a label change sets 0x1. Since 0x1 & 0x31 is nonzero, the label and
                    // both commands are reread, while 0x1 & 0x32, 0x34, 0x38 and 0x30 are all 0,
                    // so title, visibility and frame commands are left alone.
                    vmLabelGet = label.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        rightVisibility = viewModel.getRightVisibility();
                    }
                // Id 1 must match onChangeVmStars, which sets 0x2, the bit this group tests.
                updateRegistration(1, rightVisibility);

                if (rightVisibility != null) {
                    rightVisibilityGet = rightVisibility.get();
                }

                // A null Integer becomes 0, i.e. View.VISIBLE.
                rightVisibilityGetViewVisibleViewGone = ViewDataBinding.safeUnbox(rightVisibilityGet);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        leftVisibility = viewModel.getLeftVisibility();
                    }
                // Id 2 pairs with onChangeVmRank and bit 0x4, so a left-visibility change rereads
                // only this group.
                updateRegistration(2, leftVisibility);

                if (leftVisibility != null) {
                    leftVisibilityGet = leftVisibility.get();
                }

                leftVisibilityGetViewVisibleViewGone = ViewDataBinding.safeUnbox(leftVisibilityGet);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        vmTitle = viewModel.getTitle();
                    }
                // Id 3 pairs with onChangeVmLabel and bit 0x8, so a title change rewrites only
                // titleView.
                updateRegistration(3, vmTitle);

                if (vmTitle != null) {
                    vmTitleGet = vmTitle.get();
                }
            }
            // 0x30 has no field bit. The frame commands are read only on a view-model change or a
            // full rebind.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // Both frame commands come from plain getters with no observable behind
                        // them, so they are refreshed only when bit 4 or 5 is set.
                        leftCommand = viewModel.getLeftCommand();
                        rightCommand = viewModel.getRightCommand();
                    }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // A null title, from a null view model or an unset field, is handed to setText as it
            // is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, vmTitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // subtitleView and ratingLayout both carry the label. They are re-bound whenever the
            // label changes, not only when the commands change.
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter.onClickCommand(this.subtitleView, subtitleCommand, false
                        , vmLabelGet);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter.onClickCommand(this.ratingLayout, ratingCommand, false
                        , vmLabelGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The Integer from the view model is used directly as the visibility value, so the
            // field is expected to hold a View visibility constant; null gives VISIBLE.
            this.leftFrame.setVisibility(leftVisibilityGetViewVisibleViewGone);
        }
        // Command binding runs independently of the visibility updates, which follow their own
        // field bits.
        if ((dirtyFlags & 0x30L) != 0) {
            // A null command, as when no view model is set, is still passed to the adapter for
            // each frame.
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter.bindViewCommand(this.leftFrame, leftCommand);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter.bindViewCommand(this.rightFrame, rightCommand);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Example: a right-visibility change sets 0x2, and 0x2 & 0x32 is nonzero, so only this
            // write and the matching reread above run.
            this.rightFrame.setVisibility(rightVisibilityGetViewVisibleViewGone);
        }
    }
}
