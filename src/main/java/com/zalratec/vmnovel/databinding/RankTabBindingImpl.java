/*
 * Maps the five views that have ids in fg_rank_6 into slots 1 to 5 of a six-slot array, with slot
 * 0 the root LinearLayout, and passes them to RankTabBinding. Nothing in this layout is bound to
 * data. mDirtyFlags only records that a pass is pending, executeBindings just clears it, and
 * setViewModel stores the CommonVM without scheduling any work.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonViews.TitleView;
import com.zalratec.vmnovel.ui.commonvm.CommonVM;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds R.layout.fg_rank_6. No view reads the view model; it is only kept.
 */
public class RankTabBindingImpl extends RankTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.mTitleBar, 2);
        sViewsWithIds.put(R.id.magicIndicator, 3);
        sViewsWithIds.put(R.id.ivSearch, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    // 0x1: viewModel, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public RankTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 array slots: the root at 0 plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RankTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are used, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (View) bindings[1], (TitleView) bindings[2], (MagicIndicator) bindings[3],
                (ImageView) bindings[4], (ViewPager) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets the full-rebind bit 0x2 before scheduling, so hasPendingBindings reports
            // true until executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no included binding, so only this binding's own flags are checked.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((CommonVM) variable);
            // Any other id returns false without touching any state.
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CommonVM ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
