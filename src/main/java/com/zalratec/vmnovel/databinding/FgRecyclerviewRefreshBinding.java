/*
 * Declares the fg_recyclerview_refresh binding: final fields for the root FrameLayout, the
 * included no-network binding and the RecyclerView, plus a bindable FreshRecyclerViewVM. Its
 * inflate and bind factories use R.layout.fg_recyclerview_refresh and the default binding
 * component.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonfg.FreshRecyclerViewVM;

/**
 * Typed holder for the views of R.layout.fg_recyclerview_refresh (FreshRecyclerFragment): the root, the
 * book list and the included no-network layout.
 */
public abstract class FgRecyclerviewRefreshBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final NoNetBinding layoutNoData;

  @NonNull
  public final RecyclerView mRecyclerView;

  @Bindable
  protected FreshRecyclerViewVM viewModel;

  /**
   * _localFieldCount sizes the base class's observer slots. The views arrive in the order the
   * subclass pulls them from its mapped slots.
   */
  protected FgRecyclerviewRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutContainer, NoNetBinding layoutNoData, RecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.layoutNoData = layoutNoData;
    this.mRecyclerView = mRecyclerView;
  }

  @NonNull
  public static FgRecyclerviewRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root, so the caller must not add it
    // again.
    return ViewDataBinding.<FgRecyclerviewRefreshBinding>inflateInternal(inflater, R.layout.fg_recyclerview_refresh, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FgRecyclerviewRefreshBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fg_recyclerview_refresh; the result is cast to this
    // type.
    return (FgRecyclerviewRefreshBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fg_recyclerview_refresh);
  }

  @Nullable
  public FreshRecyclerViewVM getViewModel() {
    return viewModel;
  }

  /**
   * Implemented in FgRecyclerviewRefreshBindingImpl, which stores the model and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable FreshRecyclerViewVM viewModel);
}
