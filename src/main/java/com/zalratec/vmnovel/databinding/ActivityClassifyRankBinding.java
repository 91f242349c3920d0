/*
 * Declares the typed binding for the at_classify_rank layout: a public flContainer field and a
 * bindable ClassifyRankVM slot, with the setter left to ActivityClassifyRankBindingImpl. All
 * static factories end in ViewDataBinding. The inflate overloads inflate the layout through
 * inflateInternal, the bind overloads attach a binding to a view that is already inflated, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankVM;

/**
 * Typed holder for the views of R.layout.at_classify_rank: the container ClassifyRankAt puts its page in.
 */
public abstract class ActivityClassifyRankBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor, from the slot the subclass maps to R.id.flContainer.
   */
  @NonNull
  public final FrameLayout flContainer;

  @Bindable
  protected ClassifyRankVM viewModel;

  protected ActivityClassifyRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  @NonNull
  public static ActivityClassifyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassifyRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With no parent and no attach, the root view comes back detached, and its layout_ attributes
    // become LayoutParams only once the caller adds it to a parent.
    return ViewDataBinding.<ActivityClassifyRankBinding>inflateInternal(inflater, R.layout.at_classify_rank, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityClassifyRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassifyRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityClassifyRankBinding>inflateInternal(inflater, R.layout.at_classify_rank, root, attachToRoot, bindingComponent);
  }

  public static ActivityClassifyRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassifyRankBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes that view is the root of an inflated at_classify_rank layout.
    return (ActivityClassifyRankBinding)bind(bindingComponent, view, R.layout.at_classify_rank);
  }

  @Nullable
  public ClassifyRankVM getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return viewModel;
  }

  public abstract void setViewModel(@Nullable ClassifyRankVM viewModel);
}
