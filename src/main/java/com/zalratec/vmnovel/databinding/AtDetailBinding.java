/*
 * Places the detail screen's two included layouts under one drawer and hands a single
 * DetailViewModel to both of them. One flag bit serves both a full invalidate and a new view
 * model. When that bit is set, executeBindings passes the model down and then runs each include's
 * own pass at once. Lifecycle owner, invalidation and pending checks are forwarded to both
 * children, so callers only need to deal with this binding.
 */
package com.zalratec.vmnovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

/**
 * Binding of R.layout.at_detail (DetailAt): the drawer with the detail (inMainContainer, activity_detail) and the
 * catalog (inChapterContainer, detail_chapter_drawer); the view model goes to both.
 */
public class AtDetailBinding extends ViewDataBinding {
    /**
     * There are three slots: the drawer root at 0 and the two includes at 1 and 2, whose bindings
     * mapBindings creates and places there.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    static {
        sIncludes.setIncludes(0, new String[] {"activity_detail", "detail_chapter_drawer"}, new int[] {1, 2},
                new int[] {R.layout.activity_detail, R.layout.detail_chapter_drawer});
    }
    @NonNull
    public final DrawerLayout drawer;
    @NonNull
    public final ActivityDetailBinding inMainContainer;
    @NonNull
    public final DetailChapterBinding inChapterContainer;
    @Nullable
    private DetailViewModel viewModel;
    private long mDirtyFlags = -1L;

    public AtDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private AtDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.drawer = (DrawerLayout) bindings[0];
        this.inMainContainer = (ActivityDetailBinding) bindings[1];
        this.inChapterContainer = (DetailChapterBinding) bindings[2];
        // Linking both includes as contained bindings routes their rebind requests through this
        // binding.
        setContainedBinding(this.inMainContainer);
        setContainedBinding(this.inChapterContainer);
        this.drawer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Because bit 0 is also the view-model bit, the next pass hands the current model to
            // both includes again.
            mDirtyFlags = 0x1L;
        }
        inMainContainer.invalidateAll();
        inChapterContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // The main container is checked first, and the chapter binding is asked only when neither
        // this binding nor the main one has pending work.
        return inMainContainer.hasPendingBindings() || inChapterContainer.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((DetailViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable DetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public DetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Each include keeps its own lifecycle owner, so the owner is passed on explicitly.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inMainContainer.setLifecycleOwner(lifecycleOwner);
        inChapterContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // A null model is passed on as well and replaces the model the includes held.
            inMainContainer.setViewModel(viewModel);
            inChapterContainer.setViewModel(viewModel);
        }
        // These calls run even when bit 0 is clear, so pending changes inside an include are
        // applied in this pass.
        executeBindingsOn(inMainContainer);
        executeBindingsOn(inChapterContainer);
    }
}
