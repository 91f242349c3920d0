/*
 * Declares the typed binding for the comment rating layout. Every inflate and bind factory
 * resolves through ViewDataBinding against R.layout.it_detail_comment_2, and the overloads without
 * a component fill in DataBindingUtil's default one. A concrete subclass supplies setViewModel and
 * the actual view updates.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

/**
 * Typed holder for R.layout.it_detail_comment_2. Only ratingBar is exposed as a field; any other
 * view in the layout is reached through getRoot().
 */
public abstract class ItDetailComment2Binding extends ViewDataBinding {
  @NonNull
  public final RatingBar ratingBar;

  /**
   * The type is the nested DetailViewModel.CommentViewModel, not DetailViewModel itself.
   */
  @Bindable
  protected DetailViewModel.CommentViewModel viewModel;

  /**
   * The single view argument is assigned to ratingBar.
   */
  protected ItDetailComment2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar ratingBar) {
    // The local field count sets how many observables the subclass may register with
    // updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
  }

  @NonNull
  public static ItDetailComment2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItDetailComment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The root is not attached to any parent, so its layout params stay unresolved.
    return ViewDataBinding.<ItDetailComment2Binding>inflateInternal(inflater, R.layout.it_detail_comment_2, null, false, bindingComponent);
  }

  @NonNull
  public static ItDetailComment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItDetailComment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When root is given it supplies the layout params, and attachToRoot decides whether the new
    // view is also added to it.
    return ViewDataBinding.<ItDetailComment2Binding>inflateInternal(inflater, R.layout.it_detail_comment_2, root, attachToRoot, bindingComponent);
  }

  public static ItDetailComment2Binding bind(@NonNull View view) {
    // Works on a view already inflated from this layout, for example a recycled item, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItDetailComment2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of it_detail_comment_2, or the cast fails.
    return (ItDetailComment2Binding)bind(bindingComponent, view, R.layout.it_detail_comment_2);
  }

  @Nullable
  public DetailViewModel.CommentViewModel getViewModel() {
    // Returns the last value passed to setViewModel, or null before any was set.
    return viewModel;
  }

  /**
   * Passing null clears the value used by the layout's expressions.
   */
  public abstract void setViewModel(@Nullable DetailViewModel.CommentViewModel viewModel);
}
