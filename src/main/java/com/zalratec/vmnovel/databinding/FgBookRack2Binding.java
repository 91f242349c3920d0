/*
 * Declares the typed view fields and the two bindable variables for the book rack layout, and
 * leaves the evaluation of expressions to a concrete subclass that implements both setters. The
 * inflate and bind overloads without a component delegate to the deprecated ones with
 * DataBindingUtil's default component. Those go through ViewDataBinding's inflateInternal or bind
 * with R.layout.fg_book_rack_2, so the object returned is the binding that the data binding
 * library maps to that layout. Callers reach views through the public final fields and change
 * layout state only through setItemBinding and setViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.commonViews.RefreshLoadLayout;
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Typed holder for the views of R.layout.fg_book_rack_2. titleBar is the binding of an included
 * layout, so its views are reached through titleBar rather than through fields on this class.
 */
public abstract class FgBookRack2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final NoNetBinding titleBar;

  @NonNull
  public final RefreshLoadLayout refreshLayout;

  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final ImageView addImage;

  /**
   * Both bindable properties start as null; the layout's expressions evaluate with default values
   * until the setters run.
   */
  @Bindable
  protected BindingRecyclerViewAdapter itemBinding;

  /**
   * Protected so the concrete subclass can assign it in its setter; getViewModel returns it
   * unchanged, and it is null until the first set.
   */
  @Bindable
  protected BookRackVM viewModel;

  /**
   * Arguments are positional. emptyText and editText share a type, as do backgroundImage and
   * addImage, so swapping either pair still compiles but wires the wrong view to each field.
   */
  protected FgBookRack2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, FrameLayout loadingContainer, ImageView backgroundImage,
      NoNetBinding titleBar, RefreshLoadLayout refreshLayout, RecyclerView bookList,
      TextView emptyText, TextView editText, ImageView addImage) {
    // _localFieldCount is the number of observable slots the subclass reserves; it is passed
    // straight to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.loadingContainer = loadingContainer;
    this.backgroundImage = backgroundImage;
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.bookList = bookList;
    this.emptyText = emptyText;
    this.editText = editText;
    this.addImage = addImage;
  }

  @NonNull
  public static FgBookRack2Binding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless one was set on DataBindingUtil, and it is then passed
    // on as null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgBookRack2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflating with no parent leaves the root detached; pass a parent with attachToRoot false to
    // keep its layout params without attaching.
    return ViewDataBinding.<FgBookRack2Binding>inflateInternal(inflater, R.layout.fg_book_rack_2, null, false, bindingComponent);
  }

  @NonNull
  public static FgBookRack2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same inflation as the deprecated overload, differing only in where the component comes from.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgBookRack2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the root is added to the parent during inflation, and must not be
    // added again.
    return ViewDataBinding.<FgBookRack2Binding>inflateInternal(inflater, R.layout.fg_book_rack_2, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds an existing, already inflated view instead of inflating a new one, using the default
   * component.
   */
  public static FgBookRack2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgBookRack2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of fg_book_rack_2, or the cast fails.
    return (FgBookRack2Binding)bind(bindingComponent, view, R.layout.fg_book_rack_2);
  }

  @Nullable
  public BindingRecyclerViewAdapter getItemBinding() {
    return itemBinding;
  }

  /**
   * Only declared here; the concrete binding decides how the value reaches the views.
   */
  public abstract void setItemBinding(@Nullable BindingRecyclerViewAdapter itemBinding);

  @Nullable
  public BookRackVM getViewModel() {
    return viewModel;
  }

  /**
   * Setting a new view model replaces the old one for every expression in the layout; passing null
   * clears it.
   */
  public abstract void setViewModel(@Nullable BookRackVM viewModel);
}
