/*
 * Declares the fields, the bindable ClassifyViewModel and the static factories for fg_classify_2.
 * All inflate overloads pass the layout id to ViewDataBinding.inflateInternal, and both bind
 * overloads look the binding up by the same id, leaving setViewModel to the concrete subclass.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel;

/**
 * Base type for the fg_classify_2 layout, holding a tab strip, a pager and an included layout.
 */
public abstract class FgClassify2Binding extends ViewDataBinding {
    /**
     * Binding of an included layout, not a view.
     */
    @androidx.annotation.NonNull
    public final NoNetBinding toolbar;
    /**
     * The tab strip and pager are plain views with ids and no expressions; the subclass never
     * updates them in a binding pass.
     */
    @androidx.annotation.NonNull
    public final TabLayout tabLayout;
    @androidx.annotation.NonNull
    public final ViewPager viewPager;
    /**
     * Read through getViewModel; it is written through setViewModel, or through setVariable with
     * BR.viewModel.
     */
    @androidx.databinding.Bindable
    protected ClassifyViewModel viewModel;
    protected FgClassify2Binding(Object _bindingComponent, View _root, int _localFieldCount, NoNetBinding toolbar, TabLayout tabLayout, ViewPager viewPager) {
        // _localFieldCount sizes the observable slots; FgClassify2BindingImpl passes 1, for the
        // toolbar include.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Implementations keep the model and schedule a rebind.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable ClassifyViewModel viewModel);

    @androidx.annotation.Nullable
    public ClassifyViewModel getViewModel() {
        // Null until setViewModel is called.
        return viewModel;
    }
    
    @androidx.annotation.NonNull
    public static FgClassify2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the root element's layout_* attributes are
        // not applied yet.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @androidx.annotation.NonNull
    public static FgClassify2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot false, the parent only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @androidx.annotation.NonNull
    @Deprecated
    public static FgClassify2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The cast narrows the generic result to this type; the object returned is the generated
        // subclass for fg_classify_2.
        return (FgClassify2Binding)ViewDataBinding.inflateInternal(inflater, com.zalratec.vmnovel.R.layout.fg_classify_2, root, attachToRoot, component);
    }
    
    @androidx.annotation.NonNull
    @Deprecated
    public static FgClassify2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Same inflation, with no parent and no attachment.
        return (FgClassify2Binding)ViewDataBinding.inflateInternal(inflater, com.zalratec.vmnovel.R.layout.fg_classify_2, null, false, component);
    }
    
    public static FgClassify2Binding bind(@androidx.annotation.NonNull View view) {
        // Delegates with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static FgClassify2Binding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Expects the root of an fg_classify_2 layout, since the binding class is chosen by that
        // layout id.
        return (FgClassify2Binding)bind(component, view, com.zalratec.vmnovel.R.layout.fg_classify_2);
    }
    
}
