/*
 * Declares the typed binding for fg_rank_2. It holds final view fields that the generated subclass
 * fills, two bindable variables that the subclass setters store, and static inflate and bind
 * factories. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fg_rank_2. It uses the default binding component when none is given and casts the
 * result to this type.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;

/**
 * Binding for R.layout.fg_rank_2: an included no-network header, a RecyclerView, and two bindable
 * variables, itemBinding and rankViewModel.
 */
public abstract class FgRank2Binding extends ViewDataBinding {

    /**
     * The included vw_no_net layout's own binding; its views are reached through it, not through
     * fields here.
     */
    @androidx.annotation.NonNull
    public final NoNetBinding headerBinding;

    /**
     * Written by setItemBinding. FgRank2BindingImpl stores it but takes the list's item binding
     * from the view model instead.
     */
    @androidx.databinding.Bindable
    protected me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding;

    /**
     * Set through setViewModel. The subclass's executeBindings reads the item list and item
     * binding from it.
     */
    @androidx.databinding.Bindable
    protected RankViewModel rankViewModel;

    /**
     * The list view; its adapter is set again from the view model on each pass that sees the list
     * or the model change.
     */
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    /**
     * The int is the count of observable fields, passed straight to ViewDataBinding. Views are
     * matched by position, so the header binding must come before the RecyclerView.
     */
    protected FgRank2Binding(Object obj, View view, int i, NoNetBinding noNetBinding, RecyclerView recyclerView) {
        super(obj, view, i);
        this.headerBinding = noNetBinding;
        this.recyclerView = recyclerView;
    }

    /**
     * Delegates to the two-argument bind with the app-wide default component.
     */
    public static FgRank2Binding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FgRank2Binding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // The view must be the root of an fg_rank_2 layout. The cast assumes the binding found for
        // it is this type.
        return (FgRank2Binding) ViewDataBinding.bind(obj, view, R.layout.fg_rank_2);
    }

    /**
     * Inflates with no parent and no attachment, through the overload that takes a binding
     * component.
     */
    @androidx.annotation.NonNull
    public static FgRank2Binding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Null until setItemBinding is called.
     */
    @androidx.annotation.Nullable
    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter getItemBinding() {
        return this.itemBinding;
    }

    /**
     * Named getViewModel but returns the rankViewModel field. Null until setViewModel is called.
     */
    @androidx.annotation.Nullable
    public RankViewModel getViewModel() {
        return this.rankViewModel;
    }

    public abstract void setItemBinding(@androidx.annotation.Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding);

    public abstract void setViewModel(@androidx.annotation.Nullable RankViewModel rankViewModel);

    @androidx.annotation.NonNull
    public static FgRank2Binding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        // Falls through to the four-argument overload with the default component. When z is true,
        // the root is added to viewGroup, so the caller must not add it again.
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FgRank2Binding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        // Inflated with no parent and not attached, so the caller must add the root view itself.
        return (FgRank2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fg_rank_2, null, false, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FgRank2Binding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        // The overload that the attaching inflate paths reach; obj is the binding component handed
        // to the generated binding.
        return (FgRank2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fg_rank_2, viewGroup, z, obj);
    }
}
