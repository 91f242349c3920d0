/*
 * Connects the rank layout's RecyclerView to the item list and item binding of a RankViewModel,
 * and keeps the included vw_no_net binding, titleBar, in step. setViewModel or a list change ORs a
 * bit into dirtyFlags and requests a rebind. executeBindings then copies and clears the bits,
 * reads the list and item binding, re-registers the list in observable slot 0 and hands both to
 * the adapter helper. A full rebind also installs a linear layout manager.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds the rank screen: the included vw_no_net layout (titleBar) plus a list fed from
 * RankViewModel. Dirty bits: 0x1 item list changed, 0x2 titleBar changed, 0x8 view model replaced,
 * 0x10 full rebind.
 */
public class RankBindingImpl extends RankBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @androidx.annotation.Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // The bindings array has five slots: 0 root, 1 list, 2 included vw_no_net, and 3 and 4 for the
    // id-only views below.
    includes = new ViewDataBinding.IncludedLayouts(5);
    // Slot 0, the root, contains the include. The arrays give its layout name, its slot 2 in the
    // bindings array and its layout id.
    includes
        .setIncludes(0,
            new String[] {
                "vw_no_net"
            },
            new int[] {
                2
            },
            new int[] {
                R.layout.vw_no_net
            });
    viewsWithIds = new SparseIntArray();
    // These views have ids but no binding expressions, so they are mapped by id into slots 3 and 4
    // and passed to the super constructor.
    viewsWithIds.put(R.id.llTop, 3);
    viewsWithIds.put(R.id.title, 4);
  }

  /**
   * All bits stay set until the constructor's invalidateAll narrows them to 0x10.
   */
  private long dirtyFlags = -1;
  /**
   * This is the RelativeLayout root taken from slot 0.
   */
  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootLayout;
  /**
   * This is the list from slot 1, which executeBindings gives a layout manager and an adapter.
   */
  @androidx.annotation.NonNull
  private final androidx.recyclerview.widget.RecyclerView rankList;

  public RankBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  private RankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots are used, as onFieldChange routes them: slot 0 for the view model's
    // item list and slot 1 for the include.
    super(bindingComponent, root, 2
        , (com.zalratec.vmnovel.databinding.NoNetBinding) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Registering the include as a child ties it to this binding's lifecycle owner and rebind
    // schedule.
    this.setContainedBinding(this.titleBar);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // A mapped view's tag is cleared once a field holds that view.
    this.rootLayout.setTag(null);
    this.rankList = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.rankList.setTag(null);
    setRootTag(root);
    // invalidate flags and rebind variables
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Only 0x10 is set, but the 0x19 mask covers it, so a full rebind also rereads the view
        // model.
        dirtyFlags = 0x10L;
    }
    // Invalidating titleBar as well makes the next pass re-run its bindings too.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included title bar counts as pending work of this screen.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include needs the owner too, or its own LiveData bindings are not observed.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    boolean variableSet = true;
    // The adapter passed here is stored as itemBinding, and no binding step here reads it.
    if (BR.itemBinding == variableId) {
      setItemBinding((BindingRecyclerViewAdapter) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemBinding(@androidx.annotation.Nullable BindingRecyclerViewAdapter ItemBinding) {
    this.itemBinding = ItemBinding;
  }
  @Override
  public void setViewModel(@androidx.annotation.Nullable com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel ViewModel) {
    // Unlike setItemBinding, this method sets bit 0x8 and requests a rebind, so replacing the view
    // model refreshes the list. notifyPropertyChanged tells observers of this binding that the
    // viewModel property changed.
    this.viewModel = ViewModel;
    synchronized (this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The object here is the list registered through updateRegistration(0, ...) in
        // executeBindings.
        return onChangeViewModelField((androidx.databinding.ObservableList) object, fieldId);
      case 1 :
        return onChangeNoNetBinding((com.zalratec.vmnovel.databinding.NoNetBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelField(androidx.databinding.ObservableList ViewModelField, int fieldId) {
    // field id 0 stands for a change of all properties
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 0x1 lies inside the 0x19 mask, so any whole-list change makes the next pass
          // re-read the list and reset the adapter.
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNoNetBinding(NoNetBinding NoNetBinding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change that arrives mid-pass sets a
      // fresh bit for the next pass instead of being wiped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The field is copied to a local so that one pass works with one view model even if
    // setViewModel runs meanwhile.
    RankViewModel viewModel = this.viewModel;
    androidx.databinding.ObservableList rankItems = null;
    ItemBinding rankItemBinding = null;

    // 0x19 means the list changed, the view model was replaced, or a full rebind is due.
    if ((dirtyFlags & 0x19L) != 0) {
      // With a null view model, both values stay null and are passed to the adapter helper as
      // null.
      if (viewModel != null) {
        // read viewModel item list
        rankItems = viewModel.getItemList();
        // read viewModel item binding
        rankItemBinding = viewModel.getItemBinding();
      }
      // Slot 0 routes list changes to onChangeViewModelField; passing a null list drops the
      // previous listener.
      updateRegistration(0, rankItems);
    }
    // batch finished
    if ((dirtyFlags & 0x10L) != 0) {
      // The layout manager is set only on a full rebind, not when the view model is replaced.
      RecyclerViewBindingAdapter.setLayoutManager(this.rankList, LayoutManagers.linear());
    }
    // Example: after only setViewModel the flags are 0x8. Since 0x8 & 0x19 = 0x8, the adapter gets
    // the new list and item binding. Since 0x8 & 0x10 = 0, the layout manager set earlier stays.
    if ((dirtyFlags & 0x19L) != 0) {
      BindingRecyclerViewAdapters.setAdapter(this.rankList, rankItemBinding, rankItems, null, null, null, null);
    }
    // This runs the title bar's own pending bindings in the same pass; bit 0x2 is not read here.
    ViewDataBinding.executeBindingsOn(titleBar);
  }
}
