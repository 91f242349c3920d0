/*
 * Binds one classify list item, laid out by R.layout.it_classfy_5, to a ClassifyItemViewModel. It
 * holds final references to the item's image and two text views. Each static bind or inflate
 * overload leads to ViewDataBinding.bind or inflateInternal with that layout id, and the
 * undeprecated ones fill in DataBindingUtil's default component. The view model is set by the
 * abstract setViewModel and read back by getViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel;

public abstract class ItClassifyBinding extends ViewDataBinding {

    @androidx.databinding.Bindable
    protected ClassifyViewModel.ClassifyItemViewModel viewModel;

    @androidx.annotation.NonNull
    public final ImageView avatarImage;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Arguments map by position: imageView to avatarImage, textView to titleText and textView2 to
     * subtitleText. Swapping the two TextView arguments would compile but exchange title and
     * subtitle.
     */
    protected ItClassifyBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.avatarImage = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    public static ItClassifyBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItClassifyBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // ViewDataBinding.bind picks the binding for R.layout.it_classfy_5; the cast expects a
        // view from that layout.
        return (ItClassifyBinding) ViewDataBinding.bind(obj, view, R.layout.it_classfy_5);
    }

    @androidx.annotation.NonNull
    public static ItClassifyBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.Nullable
    public ClassifyViewModel.ClassifyItemViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable ClassifyViewModel.ClassifyItemViewModel classifyItemViewModel);

    @androidx.annotation.NonNull
    public static ItClassifyBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItClassifyBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        // Detached inflation with no parent, through the explicit component argument.
        return (ItClassifyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.it_classfy_5, null, false, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItClassifyBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        return (ItClassifyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.it_classfy_5, viewGroup, z, obj);
    }
}
