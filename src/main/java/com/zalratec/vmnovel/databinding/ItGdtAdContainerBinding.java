/*
 * Binds a single FrameLayout from R.layout.it_gdt_ad_container to a NativeAdViewModel. Its only
 * view field is that container. All bind and inflate overloads resolve the binding through
 * ViewDataBinding for this layout id, and the undeprecated ones supply DataBindingUtil's default
 * component. The model is set through the abstract setViewModel and returned by getViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.NativeAdViewModel;

public abstract class ItGdtAdContainerBinding extends ViewDataBinding {

    /**
     * The single view this binding exposes; callers place content in it directly.
     */
    @androidx.annotation.NonNull
    public final FrameLayout adContainer;

    @androidx.databinding.Bindable
    protected NativeAdViewModel viewModel;

    protected ItGdtAdContainerBinding(Object obj, View view, int i, FrameLayout frameLayout) {
        super(obj, view, i);
        this.adContainer = frameLayout;
    }

    public static ItGdtAdContainerBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItGdtAdContainerBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // ViewDataBinding.bind uses the layout id R.layout.it_gdt_ad_container; the cast requires
        // a view built from that layout.
        return (ItGdtAdContainerBinding) ViewDataBinding.bind(obj, view, R.layout.it_gdt_ad_container);
    }

    @androidx.annotation.NonNull
    public static ItGdtAdContainerBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.Nullable
    public NativeAdViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Abstract; the concrete binding keeps the model and applies it to adContainer.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable NativeAdViewModel nativeAdViewModel);

    @androidx.annotation.NonNull
    public static ItGdtAdContainerBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItGdtAdContainerBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (ItGdtAdContainerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.it_gdt_ad_container, null, false, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItGdtAdContainerBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        // The deprecated overloads end here; the other inflate overloads pass their defaults into
        // this one or into inflateInternal directly.
        return (ItGdtAdContainerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.it_gdt_ad_container, viewGroup, z, obj);
    }
}
