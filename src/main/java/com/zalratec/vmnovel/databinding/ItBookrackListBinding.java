/*
 * Declares the typed binding for a bookshelf row built from R.layout.it_bookrack_list: eleven view
 * references fixed at construction, a bindable BookItemViewModel, and static factories. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and both bind
 * overloads end in ViewDataBinding.bind, so the object returned is whatever implementation the
 * binding component creates for that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract; a subclass finds the views, passes
 * them to the constructor and implements setViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.BookItemViewModel;

/**
 * 书架列表绑定类
 */
public abstract class ItBookrackListBinding extends ViewDataBinding {
    
    /**
     * All fields are non-null because every id exists in each variant of it_bookrack_list.
     */
    @androidx.annotation.NonNull
    public final CardView cardCover;
    
    @androidx.annotation.NonNull
    public final TextView textTitle;
    
    @androidx.annotation.NonNull
    public final ImageView imageCover;
    
    @androidx.annotation.NonNull
    public final ImageView imageStar;
    
    @androidx.annotation.NonNull
    public final ImageView imageMore;
    
    @androidx.annotation.NonNull
    public final TextView textAuthor;
    
    @androidx.annotation.NonNull
    public final TextView textCategory;
    
    @androidx.annotation.NonNull
    public final TextView textStatus;
    
    @androidx.annotation.NonNull
    public final TextView textWords;
    
    @androidx.annotation.NonNull
    public final TextView textTime;
    
    /**
     * viewDivider is typed as a plain View, so only View methods such as setVisibility apply to
     * it.
     */
    @androidx.annotation.NonNull
    public final View viewDivider;

    /**
     * Shares BookItemViewModel with BookInfoBinding; only the layout and exposed views differ.
     */
    @androidx.databinding.Bindable
    protected BookItemViewModel viewModel;

    /**
     * View parameters match the field order one to one. _localFieldCount passes unchanged to the
     * base class.
     */
    protected ItBookrackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardCover, TextView textTitle, ImageView imageCover,
        ImageView imageStar, ImageView imageMore, TextView textAuthor,
        TextView textCategory, TextView textStatus, TextView textWords,
        TextView textTime, View viewDivider) {
        // The base constructor runs before any view field here is assigned, so nothing it reaches
        // may read these fields; the subclass starts its first binding only after this constructor
        // returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardCover = cardCover;
        this.textTitle = textTitle;
        this.imageCover = imageCover;
        this.imageStar = imageStar;
        this.imageMore = imageMore;
        this.textAuthor = textAuthor;
        this.textCategory = textCategory;
        this.textStatus = textStatus;
        this.textWords = textWords;
        this.textTime = textTime;
        this.viewDivider = viewDivider;
    }

    /**
     * Returns null before setViewModel is called.
     */
    @androidx.annotation.Nullable
    public BookItemViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Changes land on the next binding pass. Call executePendingBindings() when rebinding a
     * recycled row so stale values are not drawn.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable BookItemViewModel viewModel);

    /**
     * The row is created with no parent, so it gets no layout params from a container; use the
     * three-argument overload when a parent's layout params are needed.
     */
    @androidx.annotation.NonNull
    public static ItBookrackListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Keep attachToRoot false for rows whose parent adds them itself; root still supplies their
     * layout params.
     */
    @androidx.annotation.NonNull
    public static ItBookrackListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the caller choose the binding component; the non-deprecated overloads always pick the
     * default one.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ItBookrackListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.it_bookrack_list, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItBookrackListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.it_bookrack_list, null, false, bindingComponent);
    }

    @Deprecated
    public static ItBookrackListBinding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object bindingComponent) {
        // The view must be the root of it_bookrack_list; a view of any other layout is rejected.
        return (ItBookrackListBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.it_bookrack_list);
    }

    /**
     * Takes a view already inflated from it_bookrack_list and returns its binding through the
     * default component.
     */
    public static ItBookrackListBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
