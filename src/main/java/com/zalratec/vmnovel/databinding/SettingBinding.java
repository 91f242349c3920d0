/*
 * Gives typed access to the views of the at_setting layout and holds the SettingViewModel bound to
 * them. The view fields cover two check boxes, a TitleView, text and container views, and six
 * SettingsItemView rows. They are all final and set once by the constructor, in the same order as
 * its parameters. An instance is created by inflate or attached to an existing view by bind; the
 * public overloads fill in DataBindingUtil's default component and delegate to deprecated
 * overloads that pass the fixed at_setting layout id to ViewDataBinding.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.settings.SettingViewModel;
import com.zalratec.vmnovel.ui.activity.settings.SettingsItemView;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

/**
 * 设置页面绑定类
 */
public abstract class SettingBinding extends ViewDataBinding {
    
    /**
     * Declared as plain CheckBox fields; nothing in this class reads or changes their checked
     * state.
     */
    @androidx.annotation.NonNull
    public final CheckBox checkBoxNight;
    
    @androidx.annotation.NonNull
    public final CheckBox checkBoxAuto;
    
    @androidx.annotation.NonNull
    public final TextView textSubtitle;
    
    @androidx.annotation.NonNull
    public final LinearLayout layoutContainer;
    
    @androidx.annotation.NonNull
    public final TitleView titleView;
    
    @androidx.annotation.NonNull
    public final TextView textValue;
    
    /**
     * The six rows are separate named fields rather than an array, so code that walks them must
     * list each one.
     */
    @androidx.annotation.NonNull
    public final SettingsItemView itemFirst;
    
    @androidx.annotation.NonNull
    public final SettingsItemView itemSecond;
    
    @androidx.annotation.NonNull
    public final SettingsItemView itemThird;
    
    @androidx.annotation.NonNull
    public final SettingsItemView itemFourth;
    
    @androidx.annotation.NonNull
    public final SettingsItemView itemFifth;
    
    @androidx.annotation.NonNull
    public final SettingsItemView itemSixth;

    /**
     * Stays null until setViewModel is called; getViewModel returns it as it stands.
     */
    @androidx.databinding.Bindable
    protected SettingViewModel viewModel;

    /**
     * The view arguments are positional, and several share a type, such as the six
     * SettingsItemView rows and the two CheckBox views. Swapping two of them would still compile
     * but would wire the wrong views to the fields.
     */
    protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox checkBoxNight, CheckBox checkBoxAuto, TextView textSubtitle,
        LinearLayout layoutContainer, TitleView titleView, TextView textValue,
        SettingsItemView itemFirst, SettingsItemView itemSecond, SettingsItemView itemThird,
        SettingsItemView itemFourth, SettingsItemView itemFifth, SettingsItemView itemSixth) {
        // _localFieldCount is passed only to the base class, which sizes its observed-field
        // tracking from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxNight = checkBoxNight;
        this.checkBoxAuto = checkBoxAuto;
        this.textSubtitle = textSubtitle;
        this.layoutContainer = layoutContainer;
        this.titleView = titleView;
        this.textValue = textValue;
        this.itemFirst = itemFirst;
        this.itemSecond = itemSecond;
        this.itemThird = itemThird;
        this.itemFourth = itemFourth;
        this.itemFifth = itemFifth;
        this.itemSixth = itemSixth;
    }

    @androidx.annotation.Nullable
    public SettingViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract, so every instance obtained from inflate or bind is a subclass that implements it;
     * null is accepted.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable SettingViewModel viewModel);

    /**
     * Builds a detached tree: the call ends with a null root and attachToRoot set to false.
     */
    @androidx.annotation.NonNull
    public static SettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated tree is added to root; with false, root only provides
     * layout parameters.
     */
    @androidx.annotation.NonNull
    public static SettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object bindingComponent) {
        // Every inflate overload ends here or at the overload below, so all of them inflate
        // at_setting.
        return ViewDataBinding.inflateInternal(inflater, R.layout.at_setting, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.at_setting, null, false, bindingComponent);
    }

    @Deprecated
    public static SettingBinding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object bindingComponent) {
        // Wraps an already-inflated view tree instead of inflating a new one.
        return (SettingBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.at_setting);
    }

    /**
     * Preferred way to wrap an existing view; it passes DataBindingUtil's default component, which
     * may be null.
     */
    public static SettingBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
