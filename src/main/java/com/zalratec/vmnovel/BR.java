/*
 * Numbers the binding variables. DataBinderMapperImpl.BR_NAMES lists their names in the same
 * order, so each id here is also the index of its name there.
 */
package com.zalratec.vmnovel;

/**
 * Ids of the layout variables (what the binding compiler would generate): setVariable(id, value) on a binding.
 */
public class BR {
  public static final int _all = 0;

  public static final int itemBinding = 1;

  public static final int viewModel = 2;
}
