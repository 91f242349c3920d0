/*
 * Holds typed references to the views of item_sc_topic and the BookItemViewModel bound to them.
 * inflate and bind both go through DataBindingUtil's default component, which maps the layout id
 * to the concrete binding class. That class's constructor passes every view into the constructor
 * here, and its setViewModel does the actual binding. This class itself only stores the view model
 * and exposes a getter, so callers change it through setViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.BookItemViewModel;
import com.zalratec.vmnovel.utils.CircleView;

/**
 * Typed holder for the views of R.layout.item_sc_topic (a topic / audio book row), driven by a
 * BookItemViewModel: round cover over a blurred copy of it, name, author, brief and up to five tags.
 */
public abstract class ItemScTopicBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleView ivCover;

  @NonNull
  public final ImageView ivCoverBlur;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView viewTag1;

  @NonNull
  public final TextView viewTag2;

  @NonNull
  public final TextView viewTag3;

  @NonNull
  public final TextView viewTag4;

  @NonNull
  public final TextView viewTag5;

  @Bindable
  protected BookItemViewModel viewModel;

  /**
   * Every view is stored once and never reassigned. The subclass chooses which bindings-array slot
   * feeds each parameter.
   */
  protected ItemScTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CircleView ivCover, ImageView ivCoverBlur, ImageView ivPlayer,
      LinearLayout llTags, TextView tvAuthor, TextView tvBrief, TextView tvName, TextView viewTag1,
      TextView viewTag2, TextView viewTag3, TextView viewTag4, TextView viewTag5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivCover = ivCover;
    this.ivCoverBlur = ivCoverBlur;
    this.ivPlayer = ivPlayer;
    this.llTags = llTags;
    this.tvAuthor = tvAuthor;
    this.tvBrief = tvBrief;
    this.tvName = tvName;
    this.viewTag1 = viewTag1;
    this.viewTag2 = viewTag2;
    this.viewTag3 = viewTag3;
    this.viewTag4 = viewTag4;
    this.viewTag5 = viewTag5;
  }

  @NonNull
  public static ItemScTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // As with LayoutInflater, when attachToRoot is false the parent only supplies layout params.
    return ViewDataBinding.<ItemScTopicBinding>inflateInternal(inflater, R.layout.item_sc_topic, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemScTopicBinding bind(@NonNull View view) {
    // For a view already inflated from item_sc_topic. The layout id lets the default component
    // pick the matching binding class.
    return (ItemScTopicBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_sc_topic);
  }

  @Nullable
  public BookItemViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Abstract, so the subclass can set its dirty bit and request a rebind along with storing the
   * field.
   */
  public abstract void setViewModel(@Nullable BookItemViewModel viewModel);
}
