/*
 * Declares the typed binding for the header_detail_2 book-detail header. It has final fields for
 * the cover card, cover image, rating bar, text views and plain divider views, plus a bindable
 * HeaderViewModel nested in DetailViewModel. A generated subclass supplies the views through the
 * constructor and implements setViewModel. Instances come only from the static inflate and bind
 * factories, which all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.header_detail_2. The overloads that take no binding component pass DataBindingUtil's
 * default component.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

/**
 * 详情页头部绑定类
 */
public abstract class HeaderDetail2Binding extends ViewDataBinding {
    
    /**
     * Each field is non-null because the id exists in every variant of header_detail_2.
     */
    @androidx.annotation.NonNull
    public final CardView cardCover;
    
    /**
     * A plain View, not a typed widget, so only View methods are available on it.
     */
    @androidx.annotation.NonNull
    public final View viewShadow;
    
    @androidx.annotation.NonNull
    public final ImageView imageCover;
    
    @androidx.annotation.NonNull
    public final LinearLayout layoutInfo;
    
    @androidx.annotation.NonNull
    public final RatingBar ratingBar;
    
    @androidx.annotation.NonNull
    public final TextView textTitle;
    
    @androidx.annotation.NonNull
    public final TextView textAuthor;
    
    @androidx.annotation.NonNull
    public final TextView textCategory;
    
    @androidx.annotation.NonNull
    public final TextView textStatus;
    
    @androidx.annotation.NonNull
    public final TextView textWords;
    
    @androidx.annotation.NonNull
    public final TextView textUpdate;
    
    /**
     * The second plain View, alongside viewShadow.
     */
    @androidx.annotation.NonNull
    public final View viewDivider;

    /**
     * Typed to the nested HeaderViewModel, so a DetailViewModel instance itself cannot be set
     * here.
     */
    @androidx.databinding.Bindable
    protected DetailViewModel.HeaderViewModel viewModel;

    /**
     * Views are received in the same order as the fields. _localFieldCount goes to the base class
     * unchanged and sizes its observer slots.
     */
    protected HeaderDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardCover, View viewShadow, ImageView imageCover, LinearLayout layoutInfo,
        RatingBar ratingBar, TextView textTitle, TextView textAuthor, TextView textCategory,
        TextView textStatus, TextView textWords, TextView textUpdate, View viewDivider) {
        // Arguments are assigned one to one. The subclass must pass them in this parameter order,
        // since several share the TextView type and a swapped call would still compile but fill
        // the wrong fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardCover = cardCover;
        this.viewShadow = viewShadow;
        this.imageCover = imageCover;
        this.layoutInfo = layoutInfo;
        this.ratingBar = ratingBar;
        this.textTitle = textTitle;
        this.textAuthor = textAuthor;
        this.textCategory = textCategory;
        this.textStatus = textStatus;
        this.textWords = textWords;
        this.textUpdate = textUpdate;
        this.viewDivider = viewDivider;
    }

    /**
     * Returns null until a header model is set.
     */
    @androidx.annotation.Nullable
    public DetailViewModel.HeaderViewModel getViewModel() {
        // Reads the field directly and does not trigger a binding pass.
        return viewModel;
    }

    /**
     * Takes effect on the next binding pass, not during this call. Null is accepted and clears the
     * bound values to defaults.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable DetailViewModel.HeaderViewModel viewModel);

    /**
     * Inflates with no parent and no attachment, so the root's layout_ attributes are ignored.
     */
    @androidx.annotation.NonNull
    public static HeaderDetail2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Goes through the overload that takes a binding component, passing the default one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * When the header is added to a list or container that inserts it itself, attachToRoot must be
     * false.
     */
    @androidx.annotation.NonNull
    public static HeaderDetail2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the root is added to root at once. A non-null root also
        // supplies the layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static HeaderDetail2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object bindingComponent) {
        // inflateInternal is generic, so no cast is needed here, unlike in bind.
        return ViewDataBinding.inflateInternal(inflater, R.layout.header_detail_2, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static HeaderDetail2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object bindingComponent) {
        // Same as the four-argument form, with no parent and no attachment.
        return ViewDataBinding.inflateInternal(inflater, R.layout.header_detail_2, null, false, bindingComponent);
    }

    @Deprecated
    public static HeaderDetail2Binding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object bindingComponent) {
        // The cast assumes the binding found for this layout is a HeaderDetail2Binding.
        return (HeaderDetail2Binding) ViewDataBinding.bind(bindingComponent, view, R.layout.header_detail_2);
    }

    /**
     * Binds an already inflated view, which must be the root of header_detail_2; other views are
     * rejected.
     */
    public static HeaderDetail2Binding bind(@androidx.annotation.NonNull View view) {
        // Delegates to the two-argument bind with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
