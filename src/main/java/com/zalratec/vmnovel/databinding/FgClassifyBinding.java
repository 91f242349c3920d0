/*
 * Declares the typed view fields, the bindable ClassifyViewModel and the static factories for
 * fg_classify. The inflate overloads without a component pass DataBindingUtil's default one, and
 * all of them end in ViewDataBinding.inflateInternal with this layout id. bind looks the existing
 * binding up by the same id, and a subclass supplies setViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

/**
 * Typed holder for the views of R.layout.fg_classify: the title bar (activity mode only), the category list and
 * the chosen category's books, both fed from ClassifyViewModel, and the included no-network layout.
 */
public abstract class FgClassifyBinding extends ViewDataBinding {
  @NonNull
  public final TitleView mTitleBar;

  @NonNull
  public final RelativeLayout rlFgClassify;

  /**
   * Binding of the included vw_no_net layout.
   */
  @NonNull
  public final NoNetBinding layoutNoData;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvBooks;

  /**
   * Returned as is by getViewModel; it is null until set.
   */
  @Bindable
  protected ClassifyViewModel viewModel;

  protected FgClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleView mTitleBar, RelativeLayout rlFgClassify, NoNetBinding layoutNoData,
      LinearLayout contentLayout, RecyclerView rvCategory, RecyclerView rvBooks) {
    // _localFieldCount is the number of observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.mTitleBar = mTitleBar;
    this.rlFgClassify = rlFgClassify;
    this.layoutNoData = layoutNoData;
    this.contentLayout = contentLayout;
    this.rvCategory = rvCategory;
    this.rvBooks = rvBooks;
  }

  @NonNull
  public static FgClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // The type argument fixes the result to this class without a cast.
    return ViewDataBinding.<FgClassifyBinding>inflateInternal(inflater, R.layout.fg_classify, null, false, bindingComponent);
  }

  @NonNull
  public static FgClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent is used only to compute layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated root is also added to the parent.
    return ViewDataBinding.<FgClassifyBinding>inflateInternal(inflater, R.layout.fg_classify, root, attachToRoot, bindingComponent);
  }

  public static FgClassifyBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgClassifyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on fg_classify being the view's layout, so the view must be the root of that
    // layout.
    return (FgClassifyBinding)bind(bindingComponent, view, R.layout.fg_classify);
  }

  @Nullable
  public ClassifyViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable ClassifyViewModel viewModel);
}
