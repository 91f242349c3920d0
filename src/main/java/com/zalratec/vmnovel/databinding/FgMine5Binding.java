/*
 * A data-binding class for the fg_mine_5 layout. It holds final references to the profile, stats,
 * message and settings containers, an avatar image and circle view, and a set of MineItemView
 * rows, plus a bindable MineViewModel. Instances come only from the static inflate and bind
 * methods, which all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * fg_mine_5 layout id. The view fields are fixed once in the constructor. The model is read
 * through getViewModel and assigned only by subclass code through the abstract setViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.mine.MineItemView;
import com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel;
import com.zalratec.vmnovel.utils.CircleView;

/**
 * 我的页面绑定类
 */
public abstract class FgMine5Binding extends ViewDataBinding {
    
    /**
     * Every field is non-null, so each id must exist in every variant of fg_mine_5. Otherwise the
     * field's contract would change for all callers.
     */
    @androidx.annotation.NonNull
    public final View viewDivider;
    
    @androidx.annotation.NonNull
    public final RelativeLayout layoutProfile;
    
    @androidx.annotation.NonNull
    public final ImageView imageAvatar;
    
    @androidx.annotation.NonNull
    public final LinearLayout layoutStats;
    
    @androidx.annotation.NonNull
    public final CircleView circleAvatar;
    
    @androidx.annotation.NonNull
    public final RelativeLayout layoutMessage;
    
    @androidx.annotation.NonNull
    public final LinearLayout layoutSettings;
    
    /**
     * The MineItemView rows below are distinct views from the layout, so each can get its own
     * click handling or text.
     */
    @androidx.annotation.NonNull
    public final MineItemView itemMyBooks;
    
    @androidx.annotation.NonNull
    public final MineItemView itemHistory;
    
    @androidx.annotation.NonNull
    public final MineItemView itemDownload;
    
    @androidx.annotation.NonNull
    public final MineItemView itemFeedback;
    
    @androidx.annotation.NonNull
    public final MineItemView itemSetting;
    
    @androidx.annotation.NonNull
    public final MineItemView itemAbout;
    
    @androidx.annotation.NonNull
    public final MineItemView itemLogout;

    @androidx.databinding.Bindable
    protected MineViewModel viewModel;

    /**
     * The view arguments follow the field order exactly. _localFieldCount is passed on unchanged
     * and fixes how many observable fields the base class tracks.
     */
    protected FgMine5Binding(Object _bindingComponent, View _root, int _localFieldCount,
        View viewDivider, RelativeLayout layoutProfile, ImageView imageAvatar,
        LinearLayout layoutStats, CircleView circleAvatar, RelativeLayout layoutMessage,
        LinearLayout layoutSettings, MineItemView itemMyBooks, MineItemView itemHistory,
        MineItemView itemDownload, MineItemView itemFeedback, MineItemView itemSetting,
        MineItemView itemAbout, MineItemView itemLogout) {
        // Java requires the base constructor to run first, so the base class records the root view
        // before any view field below is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewDivider = viewDivider;
        this.layoutProfile = layoutProfile;
        this.imageAvatar = imageAvatar;
        this.layoutStats = layoutStats;
        this.circleAvatar = circleAvatar;
        this.layoutMessage = layoutMessage;
        this.layoutSettings = layoutSettings;
        this.itemMyBooks = itemMyBooks;
        this.itemHistory = itemHistory;
        this.itemDownload = itemDownload;
        this.itemFeedback = itemFeedback;
        this.itemSetting = itemSetting;
        this.itemAbout = itemAbout;
        this.itemLogout = itemLogout;
    }

    /**
     * Returns null before the first setViewModel call.
     */
    @androidx.annotation.Nullable
    public MineViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The call only records the model; views refresh on the next binding pass. Use
     * executePendingBindings() if they must show the new values immediately.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable MineViewModel viewModel);

    /**
     * Same as the three-argument form with a null root and attachToRoot false. Root layout_
     * attributes are therefore ignored.
     */
    @androidx.annotation.NonNull
    public static FgMine5Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // This overload goes through the deprecated two-argument form below, which supplies the
        // null root and false attach flag.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Pass attachToRoot false when the container adds the view itself, as in a Fragment's
     * onCreateView; true adds it to root during inflation.
     */
    @androidx.annotation.NonNull
    public static FgMine5Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // This overload forwards to the four-argument form, filling in DataBindingUtil's default
        // component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The overloads that take an explicit bindingComponent are deprecated. The non-deprecated ones
     * call them with DataBindingUtil.getDefaultComponent() instead.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static FgMine5Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object bindingComponent) {
        // A null bindingComponent is allowed and means no component-provided binding adapters are
        // used.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fg_mine_5, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FgMine5Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object bindingComponent) {
        // With a null root and attachToRoot false, the returned root view has no parent, so the
        // caller must add it to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fg_mine_5, null, false, bindingComponent);
    }

    @Deprecated
    public static FgMine5Binding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object bindingComponent) {
        // ViewDataBinding.bind returns the general ViewDataBinding type, so the result is cast
        // here. The cast holds because the binding is looked up by the fg_mine_5 layout id, which
        // this class is tied to.
        return (FgMine5Binding) ViewDataBinding.bind(bindingComponent, view, R.layout.fg_mine_5);
    }

    /**
     * The view must be the root inflated from fg_mine_5; any other layout's view is rejected.
     */
    public static FgMine5Binding bind(@androidx.annotation.NonNull View view) {
        // This uses the default component, like the non-deprecated inflate overloads.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
