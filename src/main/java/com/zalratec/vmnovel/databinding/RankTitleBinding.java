/*
 * Ties the it_rank_title layout to a single RankViewModel.RankItem, its only variable, with no
 * view fields and no adapter. Inflation and binding follow the same factory pattern, always naming
 * it_rank_title. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;

public abstract class RankTitleBinding extends ViewDataBinding {
  /**
   * Holds one ranked item rather than the whole RankViewModel; it is null until setViewModel is
   * called.
   */
  @Bindable
  protected RankViewModel.RankItem viewModel;

  /**
   * Takes no view arguments, so views of it_rank_title are reached only through getRoot().
   */
  protected RankTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RankTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Neither a parent nor attaching is used here, so the caller places the returned root.
    return ViewDataBinding.<RankTitleBinding>inflateInternal(inflater, R.layout.it_rank_title, null, false, bindingComponent);
  }

  @NonNull
  public static RankTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RankTitleBinding>inflateInternal(inflater, R.layout.it_rank_title, root, attachToRoot, bindingComponent);
  }

  public static RankTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast expects a view inflated from it_rank_title.
    return (RankTitleBinding)bind(bindingComponent, view, R.layout.it_rank_title);
  }

  @Nullable
  public RankViewModel.RankItem getViewModel() {
    return viewModel;
  }

  /**
   * Abstract; the concrete subclass decides how the views respond to a new RankItem.
   */
  public abstract void setViewModel(@Nullable RankViewModel.RankItem viewModel);
}
