/*
 * Declares the typed view holder for the fg_mine_3 layout: public final fields for its named
 * views, a protected viewModel that subclasses fill through setViewModel, and static inflate and
 * bind factories. Every factory ends in ViewDataBinding's inflateInternal or bind with the layout
 * id fixed to fg_mine_3. The object returned is therefore the concrete binding the data binding
 * library maps to that layout, such as FgMine3BindingImpl. The non-deprecated overloads pass
 * DataBindingUtil's default component, and the deprecated ones take it as an argument.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.mine.MineItemView;
import com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel;
import com.zalratec.vmnovel.utils.CircleView;

/**
 * Typed holder for the views of R.layout.fg_mine_3. The view model is the only bindable property,
 * so all layout expressions depend on viewModel alone.
 */
public abstract class FgMine3Binding extends ViewDataBinding {
  /**
   * Assigned once by the constructor. The subclass passes it from slot 9 of its bindings array and
   * sets the VIP drawable and avatar commands on it.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Typed as CircleView rather than ImageView. The subclass loads the user info picture into it
   * through ImageBindingAdapter.loadImage.
   */
  @NonNull
  public final CircleView avatarView;

  /**
   * Filled from slot 30, the one slot the subclass finds by the rl_userInfo id rather than by tag,
   * so the subclass never clears a tag on it.
   */
  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final TextView nameText;

  /**
   * The subclass gives it the opposite visibility of headerLayout, both driven by the login flag.
   */
  @NonNull
  public final LinearLayout menuLayout;

  /**
   * itemFirst through itemSeventh are all MineItemView; their order follows the constructor
   * parameters, not the names.
   */
  @NonNull
  public final MineItemView itemFirst;

  @NonNull
  public final MineItemView itemSecond;

  @NonNull
  public final MineItemView itemThird;

  @NonNull
  public final MineItemView itemFourth;

  @NonNull
  public final MineItemView itemFifth;

  @NonNull
  public final MineItemView itemSixth;

  @NonNull
  public final MineItemView itemSeventh;

  /**
   * Protected so the subclass's setViewModel can assign it. It is read by getViewModel and
   * snapshotted at the start of the subclass's executeBindings.
   */
  @Bindable
  protected MineViewModel viewModel;

  /**
   * Seven consecutive MineItemView parameters, plus two LinearLayout and two ImageView parameters,
   * are each interchangeable to the compiler. Reordering them compiles cleanly but maps menu rows
   * and layouts to the wrong fields.
   */
  protected FgMine3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, LinearLayout headerLayout, CircleView avatarView,
      RelativeLayout profileLayout, TextView nameText, LinearLayout menuLayout,
      MineItemView itemFirst, MineItemView itemSecond, MineItemView itemThird,
      MineItemView itemFourth, MineItemView itemFifth, MineItemView itemSixth,
      MineItemView itemSeventh) {
    // The base constructor receives the component, the root and the number of observable slots
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.avatarView = avatarView;
    this.profileLayout = profileLayout;
    this.nameText = nameText;
    this.menuLayout = menuLayout;
    this.itemFirst = itemFirst;
    this.itemSecond = itemSecond;
    this.itemThird = itemThird;
    this.itemFourth = itemFourth;
    this.itemFifth = itemFifth;
    this.itemSixth = itemSixth;
    this.itemSeventh = itemSeventh;
  }

  @NonNull
  public static FgMine3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload with the default component, which inflates
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgMine3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated without a parent, the root's layout params are not resolved until it is attached.
    return ViewDataBinding.<FgMine3Binding>inflateInternal(inflater, R.layout.fg_mine_3, null, false, bindingComponent);
  }

  @NonNull
  public static FgMine3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. A null root leaves layout params unresolved, as in the
    // parentless overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgMine3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true adds the root to the parent immediately; adding it again throws.
    return ViewDataBinding.<FgMine3Binding>inflateInternal(inflater, R.layout.fg_mine_3, root, attachToRoot, bindingComponent);
  }

  public static FgMine3Binding bind(@NonNull View view) {
    // Same delegation as inflate. The view must already be inflated from fg_mine_3.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgMine3Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of fg_mine_3, or the cast fails.
    return (FgMine3Binding)bind(bindingComponent, view, R.layout.fg_mine_3);
  }

  /**
   * Returns null until setViewModel has been called.
   */
  @Nullable
  public MineViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind. No view changes until
   * that rebind runs.
   */
  public abstract void setViewModel(@Nullable MineViewModel viewModel);
}
