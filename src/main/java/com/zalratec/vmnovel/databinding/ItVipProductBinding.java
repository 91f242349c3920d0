/*
 * Binds one VIP product row, laid out by R.layout.it_vipat_product2, to a VipProductViewModel
 * through two text views, one for the price and one for the description. The static bind and
 * inflate overloads all call ViewDataBinding with that layout id, and the undeprecated ones use
 * DataBindingUtil's default component. The model is written through the abstract setViewModel and
 * read with getViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.vip.VipVM;

public abstract class ItVipProductBinding extends ViewDataBinding {

    /**
     * Protected and Bindable; the subclass writes it, and getViewModel returns it as is, including
     * null.
     */
    @androidx.databinding.Bindable
    protected VipVM.VipProductViewModel viewModel;

    @androidx.annotation.NonNull
    public final TextView descriptionText;

    @androidx.annotation.NonNull
    public final TextView priceText;

    /**
     * The order matters here: textView becomes priceText and textView2 becomes descriptionText,
     * even though descriptionText is declared first. Calling with the arguments swapped would
     * compile and put the price in the description view.
     */
    protected ItVipProductBinding(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.priceText = textView;
        this.descriptionText = textView2;
    }

    public static ItVipProductBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItVipProductBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // The cast holds only for a view inflated from R.layout.it_vipat_product2.
        return (ItVipProductBinding) ViewDataBinding.bind(obj, view, R.layout.it_vipat_product2);
    }

    @androidx.annotation.NonNull
    public static ItVipProductBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.Nullable
    public VipVM.VipProductViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Abstract; the concrete binding updates priceText and descriptionText from the model.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable VipVM.VipProductViewModel vipProductViewModel);

    @androidx.annotation.NonNull
    public static ItVipProductBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItVipProductBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (ItVipProductBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.it_vipat_product2, null, false, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItVipProductBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        // Pass false for z when a list container adds the row itself.
        return (ItVipProductBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.it_vipat_product2, viewGroup, z, obj);
    }
}
