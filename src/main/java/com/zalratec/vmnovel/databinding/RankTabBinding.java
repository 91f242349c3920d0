/*
 * Holds the views of layout fg_rank_6 (a status bar view, a TitleView, a MagicIndicator, a search
 * ImageView and a ViewPager) and a nullable CommonVM variable, and offers static inflate and bind
 * factories. Overloads without a component delegate with DataBindingUtil's default component to
 * the deprecated forms, which pass the layout id to inflateInternal or to the base bind. The
 * concrete subclass supplies the views through the protected constructor and implements
 * setViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonViews.TitleView;
import com.zalratec.vmnovel.ui.commonvm.CommonVM;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Typed holder for the views of R.layout.fg_rank_6: channel titles over a pager of rank pages.
 */
public abstract class RankTabBinding extends ViewDataBinding {
  @NonNull
  public final View statusBar;

  @NonNull
  public final TitleView mTitleBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected CommonVM viewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass uses, and the views come from
   * its mapped bindings array.
   */
  protected RankTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBar, TitleView mTitleBar, MagicIndicator magicIndicator, ImageView ivSearch,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.mTitleBar = mTitleBar;
    this.magicIndicator = magicIndicator;
    this.ivSearch = ivSearch;
    this.viewPager = viewPager;
  }

  @NonNull
  public static RankTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null parent and attach set to false, the root is inflated unattached.
    return ViewDataBinding.<RankTabBinding>inflateInternal(inflater, R.layout.fg_rank_6, null, false, bindingComponent);
  }

  @NonNull
  public static RankTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RankTabBinding>inflateInternal(inflater, R.layout.fg_rank_6, root, attachToRoot, bindingComponent);
  }

  public static RankTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankTabBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from fg_rank_6, because the base bind chooses the
    // binding class by that layout id.
    return (RankTabBinding)bind(bindingComponent, view, R.layout.fg_rank_6);
  }

  @Nullable
  public CommonVM getViewModel() {
    return viewModel;
  }

  /**
   * The subclass decides whether storing the view model schedules any binding work.
   */
  public abstract void setViewModel(@Nullable CommonVM viewModel);
}
