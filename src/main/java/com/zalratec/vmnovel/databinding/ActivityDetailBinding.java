/*
 * Gives typed access to the views of the detail layout and holds two bindable values, a list
 * adapter and a DetailViewModel. Instances are created by inflate or bind, and both use the
 * default binding component. The constructor stores the views it is handed, finds two more by id
 * under the root, and gives three of them a second name. The setters are left to a subclass, and
 * the getters read the protected fields those setters fill.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Binding of R.layout.activity_detail, the main part of the book detail (AtDetailBinding.inMainContainer);
 * ActivityDetailBindingImpl is its concrete class. Besides the views the layout binds it names the ones DetailAt
 * styles: rlStatusBar, rlToolbar, ivBack (the title bar's back button), titleHome (the back-home bar) and
 * rvContent (the detail list).
 */
public abstract class ActivityDetailBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final WaterDropHeader header;
    /** the load-failure view */
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout llLayout;
    /** the back-home bar */
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RelativeLayout rlTitle2;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView llBack;
    @NonNull
    public final ImageView llMenu;
    /** the go-to-top button */
    @NonNull
    public final ImageView tvTitle;
    @NonNull
    public final TextView tvTitle2;
    /**
     * rlStatusBar and rlToolbar are not constructor arguments, so they are whatever views carry
     * those ids under the root.
     */
    @NonNull
    public final View rlStatusBar;
    @NonNull
    public final View rlToolbar;
    /**
     * ivBack, titleHome and rvContent are second names for llBack, relativeLayout and
     * recyclerView, so each pair is one view object and changing either name changes the same
     * view.
     */
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final View titleHome;
    @NonNull
    public final RecyclerView rvContent;

    /**
     * Both bindable fields stay null until the subclass setters assign them, so the getters can
     * return null.
     */
    @Bindable
    protected BindingRecyclerViewAdapter itemBinding;
    @Bindable
    protected DetailViewModel viewModel;

    /**
     * The base constructor takes the binding component, the root and the count of observed local
     * fields. The thirteen view arguments are then stored as given. The five extra names come
     * last: two are looked up by id and three are aliases.
     */
    protected ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider,
            WaterDropHeader header, LinearLayout linearLayout, LinearLayout llLayout, RelativeLayout relativeLayout,
            SmartRefreshLayout refreshLayout, RelativeLayout rlTitle, RelativeLayout rlTitle2, RecyclerView recyclerView,
            ImageView llBack, ImageView llMenu, ImageView tvTitle, TextView tvTitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.header = header;
        this.linearLayout = linearLayout;
        this.llLayout = llLayout;
        this.relativeLayout = relativeLayout;
        this.refreshLayout = refreshLayout;
        this.rlTitle = rlTitle;
        this.rlTitle2 = rlTitle2;
        this.recyclerView = recyclerView;
        this.llBack = llBack;
        this.llMenu = llMenu;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
        this.rlStatusBar = _root.findViewById(R.id.rlStatusBar);
        this.rlToolbar = _root.findViewById(R.id.rlToolbar);
        this.ivBack = llBack;
        this.titleHome = relativeLayout;
        this.rvContent = recyclerView;
    }

    @Nullable
    public BindingRecyclerViewAdapter getItemBinding() {
        return itemBinding;
    }

    public abstract void setItemBinding(@Nullable BindingRecyclerViewAdapter itemBinding);

    @Nullable
    public DetailViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable DetailViewModel viewModel);

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_detail with the default component, and adds the result to root only
        // when attachToRoot is true.
        return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailBinding bind(@NonNull View view) {
        // Binds an already inflated activity_detail view instead of inflating a new one, then
        // casts the result to this type.
        return (ActivityDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_detail);
    }
}
