/*
 * Gives typed access to the fifteen views of the at_user_prefs layout and holds the UserPrefsVM
 * bound to it. The static inflate overloads all lead to ViewDataBinding.inflateInternal with the
 * at_user_prefs layout id, and the bind overloads lead to ViewDataBinding.bind with the same id.
 * Each factory casts the result to this type. The constructor fills every view field once, and the
 * view model remains null until setViewModel supplies one.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.ui.activity.userPrefs.UserPrefsVM;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

/**
 * This class is abstract because setViewModel has no body, so instances come from the static
 * factories and not from new.
 */
public abstract class ActivityUserPrefsBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final LinearLayout llRoot;
    @androidx.annotation.NonNull
    public final TextView tvFirst;
    @androidx.annotation.NonNull
    public final TextView tvSecond;
    @androidx.annotation.NonNull
    public final RelativeLayout rlFirst;
    @androidx.annotation.NonNull
    public final ImageView ivFirst;
    @androidx.annotation.NonNull
    public final ImageView ivSecond;
    @androidx.annotation.NonNull
    public final RelativeLayout rlSecond;
    @androidx.annotation.NonNull
    public final ImageView ivThird;
    @androidx.annotation.NonNull
    public final RelativeLayout rlThird;
    @androidx.annotation.NonNull
    public final TextView tvThird;
    @androidx.annotation.NonNull
    public final TextView tvFourth;
    @androidx.annotation.NonNull
    public final TextView tvFifth;
    @androidx.annotation.NonNull
    public final TitleView titleView;
    @androidx.annotation.NonNull
    public final TextView tvSixth;
    @androidx.annotation.NonNull
    public final TextView tvSeventh;
    @androidx.databinding.Bindable
    protected UserPrefsVM viewModel;
    /**
     * The view arguments arrive in a fixed order that differs from how the fields are declared,
     * for example tvThird comes after rlThird, so any call site must match this parameter order
     * exactly.
     */
    protected ActivityUserPrefsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llRoot, TextView tvFirst, TextView tvSecond, RelativeLayout rlFirst, ImageView ivFirst, ImageView ivSecond, RelativeLayout rlSecond, ImageView ivThird, RelativeLayout rlThird, TextView tvThird, TextView tvFourth, TextView tvFifth, TitleView titleView, TextView tvSixth, TextView tvSeventh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.rlFirst = rlFirst;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.rlSecond = rlSecond;
        this.ivThird = ivThird;
        this.rlThird = rlThird;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
        this.tvFifth = tvFifth;
        this.titleView = titleView;
        this.tvSixth = tvSixth;
        this.tvSeventh = tvSeventh;
    }

    /**
     * A nullable argument is allowed, so callers can clear the model by passing null.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable UserPrefsVM viewModel);

    @androidx.annotation.Nullable
    public UserPrefsVM getViewModel() {
        return viewModel;
    }
    
    @androidx.annotation.NonNull
    public static ActivityUserPrefsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Uses the process-wide default component from DataBindingUtil, with a null parent and
        // attachToRoot false, so the caller has to attach the returned root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @androidx.annotation.NonNull
    public static ActivityUserPrefsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root as it is created.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityUserPrefsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The component argument is passed through to inflateInternal, and the result is cast on
        // the assumption that at_user_prefs maps to this binding class.
        return (ActivityUserPrefsBinding)ViewDataBinding.inflateInternal(inflater, com.zalratec.vmnovel.R.layout.at_user_prefs, root, attachToRoot, component);
    }
    
    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityUserPrefsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // This overload is equivalent to the four-argument form with a null parent and
        // attachToRoot false.
        return (ActivityUserPrefsBinding)ViewDataBinding.inflateInternal(inflater, com.zalratec.vmnovel.R.layout.at_user_prefs, null, false, component);
    }
    
    public static ActivityUserPrefsBinding bind(@androidx.annotation.NonNull View view) {
        // Wraps an existing view tree without inflating it, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ActivityUserPrefsBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The view must be the root of an at_user_prefs hierarchy so that the binding created for
        // that layout id matches this class.
        return (ActivityUserPrefsBinding)bind(component, view, com.zalratec.vmnovel.R.layout.at_user_prefs);
    }
    
}
