/*
 * Binds one bookrack grid cell, laid out by R.layout.it_bookrack_grid_2, to a BookItemViewModel.
 * It keeps final references to the cell's CardView and title TextView. The static bind and inflate
 * overloads all resolve the binding through ViewDataBinding for that layout id, and the
 * undeprecated ones add DataBindingUtil's default component. The model goes in through the
 * abstract setViewModel and comes out through getViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.BookItemViewModel;

public abstract class ItBookrackGridBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final CardView cardView;

    /**
     * Protected and Bindable, so the subclass writes it and changes can be notified; getViewModel
     * may return null.
     */
    @androidx.databinding.Bindable
    protected BookItemViewModel viewModel;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * cardView and textView are stored as cardView and titleText; the int is the local field count
     * for ViewDataBinding.
     */
    protected ItBookrackGridBinding(Object obj, View view, int i, CardView cardView, TextView textView) {
        super(obj, view, i);
        this.cardView = cardView;
        this.titleText = textView;
    }

    public static ItBookrackGridBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItBookrackGridBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // The cast holds only for views inflated from R.layout.it_bookrack_grid_2.
        return (ItBookrackGridBinding) ViewDataBinding.bind(obj, view, R.layout.it_bookrack_grid_2);
    }

    @androidx.annotation.NonNull
    public static ItBookrackGridBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.Nullable
    public BookItemViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable BookItemViewModel bookItemViewModel);

    @androidx.annotation.NonNull
    public static ItBookrackGridBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItBookrackGridBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        // No parent and no attach, so the cell root comes back detached.
        return (ItBookrackGridBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.it_bookrack_grid_2, null, false, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItBookrackGridBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        return (ItBookrackGridBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.it_bookrack_grid_2, viewGroup, z, obj);
    }
}
