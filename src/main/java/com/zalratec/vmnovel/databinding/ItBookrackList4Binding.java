/*
 * Declares the typed view fields and the static inflate and bind entry points for the
 * it_bookrack_list_4 row; ItBookrackList4BindingImpl does the actual value binding. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.it_bookrack_list_4, and every
 * bind overload in the inherited bind with the same id. The shorter forms fill in
 * DataBindingUtil's default component. The view fields are final and set once by the protected
 * constructor; viewModel is the only mutable state and changes through setViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.BookItemViewModel;

/**
 * Typed holder for the views of R.layout.it_bookrack_list_4. It shares BookItemViewModel with
 * ItBookInfo3Binding, so changes to that type reach both layouts.
 */
public abstract class ItBookrackList4Binding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView addTagView;

  @NonNull
  public final ImageView freeTagImage;

  /**
   * freeTagImage, recommendImage and coverImage are all ImageView; tell them apart by field, not by type.
   */
  @NonNull
  public final ImageView recommendImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView newestText;

  @NonNull
  public final TextView bookNameText;

  @NonNull
  public final TextView newTagText;

  @NonNull
  public final TextView bookReadedText;

  @NonNull
  public final TextView updateTimeText;

  /**
   * bottomLine is typed as a plain View, so only View methods such as setVisibility are available
   * on it without a cast.
   */
  @NonNull
  public final View bottomLine;

  @Bindable
  protected BookItemViewModel viewModel;

  /**
   * Six TextView and three ImageView parameters are interchangeable to the compiler. Argument
   * order must follow the field order, or views are wired to the wrong fields with no error.
   */
  protected ItBookrackList4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView titleText, ImageView coverImage, ImageView iconImage,
      ImageView badgeImage, TextView subtitleText, TextView authorText, TextView countText,
      TextView dateText, TextView descText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter names do not match the fields they fill: titleText goes into addTagView,
    // coverImage into freeTagImage, badgeImage into coverImage. The assignments below are what
    // count.
    this.cardView = cardView;
    this.addTagView = titleText;
    this.freeTagImage = coverImage;
    this.recommendImage = iconImage;
    this.coverImage = badgeImage;
    this.newestText = subtitleText;
    this.bookNameText = authorText;
    this.newTagText = countText;
    this.bookReadedText = dateText;
    this.updateTimeText = descText;
    this.bottomLine = divider;
  }

  @NonNull
  public static ItBookrackList4Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component and forwards to the deprecated two-argument
    // form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItBookrackList4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The root is returned detached, with its layout params not yet resolved against a parent.
    return ViewDataBinding.<ItBookrackList4Binding>inflateInternal(inflater, R.layout.it_bookrack_list_4, null, false, bindingComponent);
  }

  @NonNull
  public static ItBookrackList4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItBookrackList4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true adds the root to the parent during inflation.
    return ViewDataBinding.<ItBookrackList4Binding>inflateInternal(inflater, R.layout.it_bookrack_list_4, root, attachToRoot, bindingComponent);
  }

  public static ItBookrackList4Binding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItBookrackList4Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of it_bookrack_list_4, or the cast fails.
    return (ItBookrackList4Binding)bind(bindingComponent, view, R.layout.it_bookrack_list_4);
  }

  /**
   * Returns null until setViewModel has been called.
   */
  @Nullable
  public BookItemViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implemented by ItBookrackList4BindingImpl, which stores the model, sets dirty bit 0x4000 and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable BookItemViewModel viewModel);
}
