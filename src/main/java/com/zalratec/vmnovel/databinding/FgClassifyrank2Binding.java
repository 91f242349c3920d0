/*
 * Holds the views of the fg_classifyrank_2 layout as final fields and keeps a bindable
 * ClassifyRankVM. Instances come only from the static inflate and bind methods, which pass the
 * layout id to ViewDataBinding so the data-binding runtime creates the concrete subclass for that
 * layout. The overloads without a component argument forward with DataBindingUtil's default
 * component. The fields are set once in the constructor, and what setViewModel does with the view
 * model is left to the subclass.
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
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankVM;

/**
 * Typed holder for the views of R.layout.fg_classifyrank_2: the back arrow (ClassifyRankAt only), a boy/girl
 * switch, and the container of the two gender rank pages.
 */
public abstract class FgClassifyrank2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final CheckedTextView tvBoy;

  @NonNull
  public final CheckedTextView tvGirl;

  @Bindable
  protected ClassifyRankVM viewModel;

  /**
   * _localFieldCount is handed to the base class as the number of observable slots the subclass
   * will register.
   */
  protected FgClassifyrank2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout topLayout, FrameLayout flFragment, CheckedTextView tvBoy,
      CheckedTextView tvGirl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.topLayout = topLayout;
    this.flFragment = flFragment;
    this.tvBoy = tvBoy;
    this.tvGirl = tvGirl;
  }

  @NonNull
  public static FgClassifyrank2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgClassifyrank2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false inflates the layout detached, without layout params
    // from any parent.
    return ViewDataBinding.<FgClassifyrank2Binding>inflateInternal(inflater, R.layout.fg_classifyrank_2, null, false, bindingComponent);
  }

  @NonNull
  public static FgClassifyrank2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgClassifyrank2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FgClassifyrank2Binding>inflateInternal(inflater, R.layout.fg_classifyrank_2, root, attachToRoot, bindingComponent);
  }

  public static FgClassifyrank2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgClassifyrank2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view passed in is expected to be the root of fg_classifyrank_2, and the result is cast
    // to this type.
    return (FgClassifyrank2Binding)bind(bindingComponent, view, R.layout.fg_classifyrank_2);
  }

  @Nullable
  public ClassifyRankVM getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable ClassifyRankVM viewModel);
}
