/*
 * Binds the it_detail_first_chapter layout to a DetailViewModel.FirstChapterViewModel and exposes
 * none of its views as fields, so outside code reaches the layout only through the model. An
 * instance comes from inflate, which creates a new view tree, or from bind, which wraps an
 * existing one. The public overloads add DataBindingUtil's default component and delegate to the
 * deprecated ones, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

/**
 * 详情页首章绑定类
 */
public abstract class DetailFirstChapterBinding extends ViewDataBinding {

    /**
     * The type is the nested first-chapter model, not DetailViewModel itself.
     */
    @androidx.databinding.Bindable
    protected DetailViewModel.FirstChapterViewModel viewModel;

    /**
     * Takes no view arguments because the class keeps no view fields; it only initialises the base
     * class.
     */
    protected DetailFirstChapterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @androidx.annotation.Nullable
    public DetailViewModel.FirstChapterViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract, so the object returned by inflate or bind is a subclass instance that implements
     * it; null is accepted.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable DetailViewModel.FirstChapterViewModel viewModel);

    @androidx.annotation.NonNull
    public static DetailFirstChapterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Creates an unattached tree: the call ends with a null root and attachToRoot set to
        // false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static DetailFirstChapterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DetailFirstChapterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.it_detail_first_chapter, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DetailFirstChapterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.it_detail_first_chapter, null, false, bindingComponent);
    }

    @Deprecated
    public static DetailFirstChapterBinding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object bindingComponent) {
        return (DetailFirstChapterBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.it_detail_first_chapter);
    }

    /**
     * Uses the default component, which is null unless one was registered with
     * DataBindingUtil.setDefaultComponent.
     */
    public static DetailFirstChapterBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
