/*
 * Ties the fg_rank layout to a RankViewModel and a BindingRecyclerViewAdapter. The inflate
 * overloads either create a fresh view tree from fg_rank or, through bind, wrap one that already
 * exists. In both cases the work goes through ViewDataBinding, and overloads without a component
 * fall back to DataBindingUtil.getDefaultComponent(). The titleBar, listLayout and titleText
 * references are set once by the constructor. The view model and adapter are held in @Bindable
 * fields that begin null and change only through the abstract setters.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class RankBinding extends ViewDataBinding {
  /**
   * Holds a nested binding for an included layout, not a single view, so its own views and
   * variables are reached through it.
   */
  @NonNull
  public final NoNetBinding titleBar;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Null until setItemBinding runs; getItemBinding returns whatever was last set.
   */
  @Bindable
  protected BindingRecyclerViewAdapter itemBinding;

  @Bindable
  protected RankViewModel viewModel;

  /**
   * The view arguments must be the matching views of fg_rank, since the fields are final and
   * cannot be changed later.
   */
  protected RankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoNetBinding titleBar, LinearLayout listLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.listLayout = listLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static RankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null root and no attaching, so the caller must add the returned root view to
    // a parent.
    return ViewDataBinding.<RankBinding>inflateInternal(inflater, R.layout.fg_rank, null, false, bindingComponent);
  }

  @NonNull
  public static RankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, root must be non-null for the new tree to be added to it.
    return ViewDataBinding.<RankBinding>inflateInternal(inflater, R.layout.fg_rank, root, attachToRoot, bindingComponent);
  }

  public static RankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only if view was inflated from fg_rank.
    return (RankBinding)bind(bindingComponent, view, R.layout.fg_rank);
  }

  @Nullable
  public BindingRecyclerViewAdapter getItemBinding() {
    return itemBinding;
  }

  public abstract void setItemBinding(@Nullable BindingRecyclerViewAdapter itemBinding);

  @Nullable
  public RankViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Abstract, so what happens to the views after the view model changes is left to the
   * implementing subclass.
   */
  public abstract void setViewModel(@Nullable RankViewModel viewModel);
}
