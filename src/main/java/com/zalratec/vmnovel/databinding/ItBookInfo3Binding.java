/*
 * Declares the typed binding for the it_book_info_3 row: thirteen public view fields plus a
 * bindable BookItemViewModel. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to an existing root. The
 * overloads without a component delegate with DataBindingUtil's default component. A subclass
 * supplies the views through the protected constructor and implements setViewModel, which is where
 * dirty flags and rebinds happen. getViewModel only returns the stored field.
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

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.BookItemViewModel;

/**
 * Typed holder for the views of R.layout.it_book_info_3, driven by a BookItemViewModel.
 * ItBookrackList4Binding takes the same view model type, so one BookItemViewModel change affects both
 * layouts.
 */
public abstract class ItBookInfo3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView wordCountText;

  /**
   * statusText and statusImage are separate views; one does not update the other.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView updateText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final FrameLayout coverFrame;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View bottomDivider;

  @Bindable
  protected BookItemViewModel viewModel;

  /**
   * Seven TextView parameters run in a row, and dividerView and bottomDivider share the type View.
   * Swapping any of them compiles but shows, for example, the author in the title slot.
   */
  protected ItBookInfo3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, LinearLayout infoLayout, ImageView statusImage, TextView titleText,
      TextView authorText, TextView categoryText, TextView wordCountText, TextView statusText,
      TextView updateText, TextView summaryText, FrameLayout coverFrame, View dividerView,
      View bottomDivider) {
    // _localFieldCount sizes the table of observable registrations. The subclass passes 4, one for
    // each source it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.infoLayout = infoLayout;
    this.statusImage = statusImage;
    this.titleText = titleText;
    this.authorText = authorText;
    this.categoryText = categoryText;
    this.wordCountText = wordCountText;
    this.statusText = statusText;
    this.updateText = updateText;
    this.summaryText = summaryText;
    this.coverFrame = coverFrame;
    this.dividerView = dividerView;
    this.bottomDivider = bottomDivider;
  }

  @NonNull
  public static ItBookInfo3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with whatever component is registered as DataBindingUtil's default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItBookInfo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root's layout params stay unresolved until the caller attaches it.
    return ViewDataBinding.<ItBookInfo3Binding>inflateInternal(inflater, R.layout.it_book_info_3, null, false, bindingComponent);
  }

  @NonNull
  public static ItBookInfo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same delegation for the parent-aware form. The default component stands in for the explicit
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItBookInfo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true adds the root to the parent during inflation.
    return ViewDataBinding.<ItBookInfo3Binding>inflateInternal(inflater, R.layout.it_book_info_3, root, attachToRoot, bindingComponent);
  }

  public static ItBookInfo3Binding bind(@NonNull View view) {
    // Uses the default component. The typed result comes from the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItBookInfo3Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of it_book_info_3, or the cast fails.
    return (ItBookInfo3Binding)bind(bindingComponent, view, R.layout.it_book_info_3);
  }

  @Nullable
  public BookItemViewModel getViewModel() {
    // Returns the field as last set by setViewModel, and null before any call.
    return viewModel;
  }

  /**
   * Null clears the bound item, and expressions fall back to default values.
   */
  public abstract void setViewModel(@Nullable BookItemViewModel viewModel);
}
