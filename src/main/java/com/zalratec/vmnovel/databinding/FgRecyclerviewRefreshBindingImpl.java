/*
 * Implements the fg_recyclerview_refresh binding, which holds its views and forwards work to the
 * included no-network layout but binds no values itself. Its dirty mask only marks that work is
 * pending: setViewModel ORs in 0x1, invalidateAll sets 0x2, and executeBindings clears the mask
 * without reading it before running the include's bindings. No observable is ever registered, so
 * field changes never lead to a rebind.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;

/**
 * Binding of fg_recyclerview_refresh. The layout has no expressions: the view model (variable 2) fills the
 * list itself; slot 0 is the root, 1 the included vw_no_net, 2 the list (by id).
 */
public class FgRecyclerviewRefreshBindingImpl extends FgRecyclerviewRefreshBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @androidx.annotation.Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includes = new ViewDataBinding.IncludedLayouts(3);
    includes.setIncludes(0,
        new String[] {"vw_no_net"},
        new int[] {1},
        new int[] {R.layout.vw_no_net});
    viewsWithIds = new SparseIntArray();
    // The RecyclerView is found through this id table rather than a binding tag, and lands in slot
    // 2.
    viewsWithIds.put(R.id.mRecyclerView, 2);
  }

  /**
   * -1 marks everything pending until the constructor's invalidateAll sets 0x2.
   */
  private long dirtyFlags = -1;

  public FgRecyclerviewRefreshBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private FgRecyclerviewRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observer slot is reserved, though onFieldChange handles none.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[0]
        , (com.zalratec.vmnovel.databinding.NoNetBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // Makes the include a child binding, tied to this binding's passes.
    this.setContainedBinding(this.layoutNoData);
    this.layoutContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    layoutNoData.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Pending if this mask is nonzero; otherwise the include is asked whether it has work of its
      // own.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return layoutNoData.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((com.zalratec.vmnovel.ui.commonfg.FreshRecyclerViewVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@androidx.annotation.Nullable com.zalratec.vmnovel.ui.commonfg.FreshRecyclerViewVM viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Only makes the binding look pending; executeBindings never reads the model.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutNoData.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so no field change is handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared without being read, because no view here depends on them.
      dirtyFlags = 0;
    }
    executeBindingsOn(layoutNoData);
  }
}
