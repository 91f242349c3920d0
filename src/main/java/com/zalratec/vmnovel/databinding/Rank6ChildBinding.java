/*
 * Declares the typed view references and the nullable RankViewModel variable for layout
 * fg_rank_6_child, and the static factories that create or attach such a binding. Each inflate
 * overload without a component passes DataBindingUtil's default component to its deprecated twin.
 * That twin hands the layout id to inflateInternal, and bind does the same through the base bind
 * for a view that is already inflated. The concrete subclass fills the final fields through the
 * protected constructor and decides what setViewModel does.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;

/**
 * Typed holder for the views of R.layout.fg_rank_6_child (its binding is Rank6ChildBindingImpl): the rank blocks,
 * the chosen block's books in a refresh layout, and the included no-network layout in noNetContainer.
 */
public abstract class Rank6ChildBinding extends ViewDataBinding {
  @NonNull
  public final WaterDropHeader header;

  @NonNull
  public final RelativeLayout noNetContainer;

  /**
   * Binding of the included vw_no_net layout.
   */
  @NonNull
  public final NoNetBinding noNet;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRankTab;

  @Bindable
  protected RankViewModel viewModel;

  /**
   * The subclass passes in each view already resolved from its mapped bindings array, and
   * _localFieldCount is how many observable slots it uses. The fields are final, so the views are
   * fixed for the life of the binding.
   */
  protected Rank6ChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WaterDropHeader header, RelativeLayout noNetContainer, NoNetBinding noNet, RecyclerView mRecyclerView,
      SmartRefreshLayout refreshLayout, RecyclerView rvRankTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.noNetContainer = noNetContainer;
    this.noNet = noNet;
    this.mRecyclerView = mRecyclerView;
    this.refreshLayout = refreshLayout;
    this.rvRankTab = rvRankTab;
  }

  @NonNull
  public static Rank6ChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Rank6ChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null parent and attach set to false, the root is inflated without being added to any
    // view group.
    return ViewDataBinding.<Rank6ChildBinding>inflateInternal(inflater, R.layout.fg_rank_6_child, null, false, bindingComponent);
  }

  @NonNull
  public static Rank6ChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Rank6ChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<Rank6ChildBinding>inflateInternal(inflater, R.layout.fg_rank_6_child, root, attachToRoot, bindingComponent);
  }

  public static Rank6ChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Rank6ChildBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from fg_rank_6_child, because the base bind chooses
    // the binding class by this layout id.
    return (Rank6ChildBinding)bind(bindingComponent, view, R.layout.fg_rank_6_child);
  }

  @Nullable
  public RankViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The subclass decides whether storing the view model also schedules a rebind. getViewModel
   * returns whatever was stored last, null included.
   */
  public abstract void setViewModel(@Nullable RankViewModel viewModel);
}
