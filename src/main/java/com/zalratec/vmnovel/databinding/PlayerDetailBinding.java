/*
 * Ties the at_player_detail layout to a PlayerDetailVM and a BindingRecyclerViewAdapter. Every
 * static inflate and bind factory ends in a ViewDataBinding call for that layout, which builds or
 * attaches the view tree and returns it as this type. Overloads without a binding component pass
 * DataBindingUtil.getDefaultComponent(). The public final view fields are fixed at construction,
 * while the two @Bindable fields start null and change only through the abstract setters.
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

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.PlayerDetailVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class PlayerDetailBinding extends ViewDataBinding {
  /**
   * Holds the binding object of the included layout rather than a plain View, so the views inside
   * it are reached through this field.
   */
  @NonNull
  public final NoNetBinding includeTitleBar;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read through getItemBinding; it stays null until setItemBinding is called.
   */
  @Bindable
  protected BindingRecyclerViewAdapter itemBinding;

  @Bindable
  protected PlayerDetailVM viewModel;

  /**
   * The three views are assigned once here and never reassigned, which is why callers can hold
   * them as final references.
   */
  protected PlayerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoNetBinding includeTitleBar, RelativeLayout rootLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PlayerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the result comes from the null-root, non-attaching overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<PlayerDetailBinding>inflateInternal(inflater, R.layout.at_player_detail, null, false, bindingComponent);
  }

  @NonNull
  public static PlayerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PlayerDetailBinding>inflateInternal(inflater, R.layout.at_player_detail, root, attachToRoot, bindingComponent);
  }

  /**
   * Expects a view already inflated from at_player_detail, since the result is cast to this type.
   */
  public static PlayerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (PlayerDetailBinding)bind(bindingComponent, view, R.layout.at_player_detail);
  }

  @Nullable
  public BindingRecyclerViewAdapter getItemBinding() {
    return itemBinding;
  }

  /**
   * Abstract, so how the new value reaches the views is decided by the concrete subclass.
   */
  public abstract void setItemBinding(@Nullable BindingRecyclerViewAdapter itemBinding);

  @Nullable
  public PlayerDetailVM getViewModel() {
    return viewModel;
  }

  /**
   * Passing null is allowed by the annotation; getViewModel then returns null.
   */
  public abstract void setViewModel(@Nullable PlayerDetailVM viewModel);
}
