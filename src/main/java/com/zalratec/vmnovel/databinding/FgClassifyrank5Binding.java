/*
 * Holds the views of the fg_classifyrank_5 layout, including a status bar view and a top row, as
 * final fields, along with a bindable CommonVM. The static inflate and bind methods are the only
 * way in: they pass the layout id to ViewDataBinding so the runtime builds the matching subclass.
 * The forms without a component argument use DataBindingUtil's default component. Each field is
 * assigned once in the constructor, and handling the view model belongs to the subclass.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.CommonVM;

/**
 * Typed holder for the views of R.layout.fg_classifyrank_5: the back arrow (ClassifyRankAt only), a boy/girl
 * switch, and the container of the two gender rank pages.
 */
public abstract class FgClassifyrank5Binding extends ViewDataBinding {
  @NonNull
  public final View statusBar;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final CheckedTextView tvBoy;

  @NonNull
  public final CheckedTextView tvGirl;

  @Bindable
  protected CommonVM viewModel;

  /**
   * The view parameters arrive in a fixed order that the subclass must follow when casting its
   * bindings array.
   */
  protected FgClassifyrank5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBar, LinearLayout llTop, ImageView ivBack, FrameLayout flFragment, CheckedTextView tvBoy,
      CheckedTextView tvGirl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.llTop = llTop;
    this.ivBack = ivBack;
    this.flFragment = flFragment;
    this.tvBoy = tvBoy;
    this.tvGirl = tvGirl;
  }

  @NonNull
  public static FgClassifyrank5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgClassifyrank5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FgClassifyrank5Binding>inflateInternal(inflater, R.layout.fg_classifyrank_5, null, false, bindingComponent);
  }

  @NonNull
  public static FgClassifyrank5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgClassifyrank5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FgClassifyrank5Binding>inflateInternal(inflater, R.layout.fg_classifyrank_5, root, attachToRoot, bindingComponent);
  }

  public static FgClassifyrank5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgClassifyrank5Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view is the root of fg_classifyrank_5.
    return (FgClassifyrank5Binding)bind(bindingComponent, view, R.layout.fg_classifyrank_5);
  }

  @Nullable
  public CommonVM getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable CommonVM viewModel);
}
