/*
 * Gives typed access to the views of the at_history layout and holds the HistoryViewModel bound to
 * it. Callers get an instance from one of the static inflate or bind methods. Each of these ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the at_history layout id and
 * casts the result. The constructor stores every view reference exactly once, while the view model
 * stays null until setViewModel is called.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.ui.activity.history.HistoryViewModel;
import com.zalratec.vmnovel.ui.commonViews.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * setViewModel has no body here, so only a concrete subclass can be created, and the constructor
 * is protected.
 */
public abstract class ActivityHistoryBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout clRoot;
    @androidx.annotation.NonNull
    public final TitleBarBinding titleBar;
    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final View divider;
    @androidx.annotation.NonNull
    public final TitleView titleView;
    @androidx.databinding.Bindable
    protected HistoryViewModel viewModel;
    /**
     * _localFieldCount goes unchanged to the ViewDataBinding constructor; the view arguments are
     * taken as already found in the inflated at_history tree, and the final fields cannot be
     * reassigned later.
     */
    protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, TitleBarBinding titleBar, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, View divider, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable HistoryViewModel viewModel);

    @androidx.annotation.Nullable
    public HistoryViewModel getViewModel() {
        return viewModel;
    }
    
    @androidx.annotation.NonNull
    public static ActivityHistoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // This is the same as inflating with a null parent and attachToRoot false, so the returned
        // root is not attached to anything and the caller must place binding.getRoot() itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @androidx.annotation.NonNull
    public static ActivityHistoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent lets the root's layout params be resolved against it even when
        // attachToRoot is false.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityHistoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The cast to this class depends on inflateInternal producing the binding that belongs to
        // at_history.
        return (ActivityHistoryBinding)ViewDataBinding.inflateInternal(inflater, com.zalratec.vmnovel.R.layout.at_history, root, attachToRoot, component);
    }
    
    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityHistoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (ActivityHistoryBinding)ViewDataBinding.inflateInternal(inflater, com.zalratec.vmnovel.R.layout.at_history, null, false, component);
    }
    
    public static ActivityHistoryBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ActivityHistoryBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Nothing is inflated here; the view must be the root of a hierarchy already inflated from
        // at_history.
        return (ActivityHistoryBinding)bind(component, view, com.zalratec.vmnovel.R.layout.at_history);
    }
    
}
