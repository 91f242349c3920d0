/*
 * Gives typed access to the views of the fg_mine layout and holds the MineViewModel bound to it.
 * These include a header area, an avatar and name, a scrolling menu, and eight MineItemView rows.
 * Instances come only from the static inflate and bind methods, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fg_mine layout id and cast the
 * result. The constructor keeps every view reference as a final field. The bindable view model is
 * null until setViewModel sets it.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.ui.activity.main.mine.MineItemView;
import com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel;
import com.zalratec.vmnovel.utils.CircleView;

/**
 * setViewModel is abstract, so a concrete subclass provides how the model is stored and applied,
 * and the protected constructor keeps creation inside the factories or subclasses.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final View viewStatus;
    @androidx.annotation.NonNull
    public final RelativeLayout rlHeader;
    @androidx.annotation.NonNull
    public final ImageView ivAvatarBg;
    @androidx.annotation.NonNull
    public final ImageView ivVip;
    @androidx.annotation.NonNull
    public final ImageView ivSetting;
    @androidx.annotation.NonNull
    public final LinearLayout llStats;
    @androidx.annotation.NonNull
    public final CircleView civAvatar;
    @androidx.annotation.NonNull
    public final RelativeLayout rlLogin;
    @androidx.annotation.NonNull
    public final ScrollView svContent;
    @androidx.annotation.NonNull
    public final TextView tvName;
    @androidx.annotation.NonNull
    public final LinearLayout llMenu;
    @androidx.annotation.NonNull
    public final View viewDivider;
    @androidx.annotation.NonNull
    public final MineItemView itemOrder;
    @androidx.annotation.NonNull
    public final MineItemView itemWallet;
    @androidx.annotation.NonNull
    public final MineItemView itemHistory;
    @androidx.annotation.NonNull
    public final MineItemView itemFeedback;
    @androidx.annotation.NonNull
    public final MineItemView itemSetting;
    @androidx.annotation.NonNull
    public final MineItemView itemAbout;
    @androidx.annotation.NonNull
    public final MineItemView itemClear;
    @androidx.annotation.NonNull
    public final MineItemView itemVersion;
    @androidx.databinding.Bindable
    protected MineViewModel viewModel;
    /**
     * Twenty view references follow the three base-class arguments, in the same order as the field
     * declarations, and each one is assigned once to its matching final field.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, View viewStatus, RelativeLayout rlHeader, ImageView ivAvatarBg, ImageView ivVip, ImageView ivSetting, LinearLayout llStats, CircleView civAvatar, RelativeLayout rlLogin, ScrollView svContent, TextView tvName, LinearLayout llMenu, View viewDivider, MineItemView itemOrder, MineItemView itemWallet, MineItemView itemHistory, MineItemView itemFeedback, MineItemView itemSetting, MineItemView itemAbout, MineItemView itemClear, MineItemView itemVersion) {
        // The base constructor must run first, and it receives the binding component, the root
        // view and the local field count unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewStatus = viewStatus;
        this.rlHeader = rlHeader;
        this.ivAvatarBg = ivAvatarBg;
        this.ivVip = ivVip;
        this.ivSetting = ivSetting;
        this.llStats = llStats;
        this.civAvatar = civAvatar;
        this.rlLogin = rlLogin;
        this.svContent = svContent;
        this.tvName = tvName;
        this.llMenu = llMenu;
        this.viewDivider = viewDivider;
        this.itemOrder = itemOrder;
        this.itemWallet = itemWallet;
        this.itemHistory = itemHistory;
        this.itemFeedback = itemFeedback;
        this.itemSetting = itemSetting;
        this.itemAbout = itemAbout;
        this.itemClear = itemClear;
        this.itemVersion = itemVersion;
    }

    /**
     * A nullable argument is accepted, so passing null detaches the current model.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable MineViewModel viewModel);

    @androidx.annotation.Nullable
    public MineViewModel getViewModel() {
        return viewModel;
    }
    
    @androidx.annotation.NonNull
    public static FragmentMineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with the default component from DataBindingUtil, which yields a root with no
        // parent and attachToRoot false, so the caller must return it, for example from a
        // fragment's onCreateView.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @androidx.annotation.NonNull
    public static FragmentMineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // With a container and attachToRoot false, the root's layout params are computed from the
        // container but the view is not added, which suits fragments where the fragment manager
        // attaches the view later.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The fg_mine layout id chooses the XML to inflate, and the cast assumes inflateInternal
        // returns the binding class for that layout.
        return (FragmentMineBinding)ViewDataBinding.inflateInternal(inflater, com.zalratec.vmnovel.R.layout.fg_mine, root, attachToRoot, component);
    }
    
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // This overload behaves like the four-argument form called with a null parent and
        // attachToRoot false.
        return (FragmentMineBinding)ViewDataBinding.inflateInternal(inflater, com.zalratec.vmnovel.R.layout.fg_mine, null, false, component);
    }
    
    public static FragmentMineBinding bind(@androidx.annotation.NonNull View view) {
        // Wraps an already inflated view without inflating a new one, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static FragmentMineBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The view passed in must be the root of a hierarchy inflated from fg_mine, because the
        // layout id decides which binding is created before the cast.
        return (FragmentMineBinding)bind(component, view, com.zalratec.vmnovel.R.layout.fg_mine);
    }
    
}
