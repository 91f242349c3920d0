/*
 * Holds typed references to the views of the it_book_info layout and the BookItemViewModel shown
 * in them. An instance comes from inflate, which builds a new view tree from the layout, or from
 * bind, which wraps a view tree that already exists. Each public overload supplies
 * DataBindingUtil's default component and delegates to a deprecated overload, which ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The view fields are fixed at
 * construction, while the model is attached afterwards through setViewModel and read back with
 * getViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.BookItemViewModel;

/**
 * 书籍信息绑定类
 */
public abstract class BookInfoBinding extends ViewDataBinding {
    
    /**
     * All fourteen view fields are final and assigned only in the constructor, so each keeps
     * pointing at the same view object for the life of this binding.
     */
    @androidx.annotation.NonNull
    public final ImageView imageCover;
    
    @androidx.annotation.NonNull
    public final ImageView imageBadge;
    
    @androidx.annotation.NonNull
    public final LinearLayout layoutInfo;
    
    @androidx.annotation.NonNull
    public final ImageView imageIcon;
    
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
    
    @androidx.annotation.NonNull
    public final TextView textIntro;
    
    @androidx.annotation.NonNull
    public final CardView cardCover;
    
    @androidx.annotation.NonNull
    public final View viewDivider;
    
    @androidx.annotation.NonNull
    public final View viewBottom;

    /**
     * Same model type as ItBookrackListBinding, so one item model can drive either layout.
     */
    @androidx.databinding.Bindable
    protected BookItemViewModel viewModel;

    protected BookInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageCover, ImageView imageBadge, LinearLayout layoutInfo,
        ImageView imageIcon, TextView textTitle, TextView textAuthor,
        TextView textCategory, TextView textStatus, TextView textWords,
        TextView textUpdate, TextView textIntro, CardView cardCover,
        View viewDivider, View viewBottom) {
        // _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
        // observed fields; this class never reads it.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCover = imageCover;
        this.imageBadge = imageBadge;
        this.layoutInfo = layoutInfo;
        this.imageIcon = imageIcon;
        this.textTitle = textTitle;
        this.textAuthor = textAuthor;
        this.textCategory = textCategory;
        this.textStatus = textStatus;
        this.textWords = textWords;
        this.textUpdate = textUpdate;
        this.textIntro = textIntro;
        this.cardCover = cardCover;
        this.viewDivider = viewDivider;
        this.viewBottom = viewBottom;
    }

    /**
     * Returns null until setViewModel has been called, and again after it is called with null.
     */
    @androidx.annotation.Nullable
    public BookItemViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract, so every instance returned by inflate or bind belongs to a subclass that
     * implements it; null is accepted.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable BookItemViewModel viewModel);

    /**
     * Inflates with no parent: the call goes through the two-argument overload, which passes a
     * null root and false for attachToRoot.
     */
    @androidx.annotation.NonNull
    public static BookInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the new tree is added to root; with false, root only supplies layout
     * parameters and the tree stays detached.
     */
    @androidx.annotation.NonNull
    public static BookInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static BookInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object bindingComponent) {
        // The layout id is fixed here, so every inflate overload yields a binding for
        // it_book_info.
        return ViewDataBinding.inflateInternal(inflater, R.layout.it_book_info, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static BookInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object bindingComponent) {
        // Same as the four-argument overload with a null root and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.it_book_info, null, false, bindingComponent);
    }

    @Deprecated
    public static BookInfoBinding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object bindingComponent) {
        // Reuses the given view tree instead of inflating a new one.
        return (BookInfoBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.it_book_info);
    }

    /**
     * Preferred way to wrap an existing view; it passes DataBindingUtil's default component, which
     * stays null unless one was registered with setDefaultComponent.
     */
    public static BookInfoBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
