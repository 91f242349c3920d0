/*
 * Binds the home screen layout, whose root is a DrawerLayout holding a fragment container, a
 * bottom bar with five TabView tabs and a drawer container. The views are located by id through
 * mapBindings and exposed as public fields. A HomeVM can be stored and read back, but no
 * expression uses it. setViewModel changes no flag, onFieldChange ignores every notification, and
 * executeBindings only zeroes the flags. The single rebind scheduled by the constructor therefore
 * leaves hasPendingBindings false afterwards.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.HomeVM;
import com.zalratec.vmnovel.ui.activity.main.view.TabView;

/**
 * Binding of at_home: the views with ids, and the view model (variable 2), which no expression reads.
 */
public class HomeBinding extends ViewDataBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The nine ids fill slots 1 to 9, and the size 10 passed to
        // mapBindings leaves slot 0 for the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_fragment, 1);
        sViewsWithIds.put(R.id.view_bottom_line, 2);
        sViewsWithIds.put(R.id.bottom_bar, 3);
        sViewsWithIds.put(R.id.tab1, 4);
        sViewsWithIds.put(R.id.tab2, 5);
        sViewsWithIds.put(R.id.tab3, 6);
        sViewsWithIds.put(R.id.tab4, 7);
        sViewsWithIds.put(R.id.tab5, 8);
        sViewsWithIds.put(R.id.drawer_container, 9);
    }

    @androidx.annotation.NonNull
    public final DrawerLayout drawerLayout;
    @androidx.annotation.NonNull
    public final FrameLayout flFragment;
    @androidx.annotation.NonNull
    public final View viewBottomLine;
    @androidx.annotation.NonNull
    public final LinearLayout bottomBar;
    @androidx.annotation.NonNull
    public final TabView tab1;
    @androidx.annotation.NonNull
    public final TabView tab2;
    @androidx.annotation.NonNull
    public final TabView tab3;
    @androidx.annotation.NonNull
    public final TabView tab4;
    @androidx.annotation.NonNull
    public final TabView tab5;
    @androidx.annotation.NonNull
    public final FrameLayout drawerContainer;
    @androidx.databinding.Bindable
    protected HomeVM mViewModel;

    // bit 0: view model, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public HomeBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because this binding never registers a field.
        super(bindingComponent, root, 0);
        // Slot 0 is the root view itself. Its tag served only as a marker for mapBindings, so it
        // is cleared before setRootTag stores this binding.
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.flFragment = (FrameLayout) bindings[1];
        this.viewBottomLine = (View) bindings[2];
        this.bottomBar = (LinearLayout) bindings[3];
        this.tab1 = (TabView) bindings[4];
        this.tab2 = (TabView) bindings[5];
        this.tab3 = (TabView) bindings[6];
        this.tab4 = (TabView) bindings[7];
        this.tab5 = (TabView) bindings[8];
        this.drawerContainer = (FrameLayout) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is set. The pass it schedules clears it without writing any
            // view.
            mDirtyFlags = 0x2L;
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
            setViewModel((HomeVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@androidx.annotation.Nullable HomeVM viewModel) {
        // This sets no dirty bit and requests no rebind, so storing a view model changes nothing
        // on screen. getViewModel returns it unchanged, and it is null until it is set.
        this.mViewModel = viewModel;
    }

    @androidx.annotation.Nullable
    public HomeVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field was ever registered, so no notification can need a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does, and it makes hasPendingBindings report false.
            mDirtyFlags = 0;
        }
        // No view of at_home is bound to an expression.
    }
}
