/*
 * Declares the typed fields, the two bindable variables and the static factories for
 * fg_book_rack_4, and leaves the setters abstract. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind, both
 * keyed by that layout id. The library then returns FgBookRack4BindingImpl, whose constructor
 * fills these fields through this class's constructor. A variable set here reaches the views only
 * when that subclass runs its binding pass.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.commonViews.RefreshLoadLayout;
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackVM;

/**
 * 书架页面绑定类
 */
public abstract class FgBookRack4Binding extends ViewDataBinding {
    
    /**
     * All fields are non-null because each id is present in every variant of fg_book_rack_4.
     */
    @androidx.annotation.NonNull
    public final LinearLayout layoutBookRack;
    
    /**
     * It has an id but no expressions, so it is exposed for code use only and no binding pass
     * updates it.
     */
    @androidx.annotation.NonNull
    public final FrameLayout frameContainer;
    
    /**
     * The subclass shows or hides it together with textEmpty, using the view model's empty
     * visibility.
     */
    @androidx.annotation.NonNull
    public final ImageView imageAdd;
    
    /**
     * Its visibility comes from the view model's empty-visibility field; with no model it is set
     * to GONE.
     */
    @androidx.annotation.NonNull
    public final TextView textEmpty;
    
    @androidx.annotation.NonNull
    public final ImageView imageSearch;
    
    @androidx.annotation.NonNull
    public final ConstraintLayout layoutConstraint;
    
    /**
     * Binding of an included layout. Views inside the include are reached through this object, not
     * through fields of this class.
     */
    @androidx.annotation.NonNull
    public final NoNetBinding includeTitle;
    
    @androidx.annotation.NonNull
    public final RefreshLoadLayout refreshLayout;
    
    /**
     * The subclass gives it an adapter only when the view model supplies an item binding.
     */
    @androidx.annotation.NonNull
    public final RecyclerView recyclerBooks;
    
    @androidx.annotation.NonNull
    public final TextView textEdit;
    
    @androidx.annotation.NonNull
    public final TextView textDelete;
    
    @androidx.annotation.NonNull
    public final ImageView imageMore;

    /**
     * The subclass reads it once per binding pass; it stays null until setViewModel or setVariable
     * supplies one.
     */
    @androidx.databinding.Bindable
    protected BookRackVM viewModel;

    /**
     * Holds whatever setAdapter last received and starts as null.
     */
    @androidx.databinding.Bindable
    protected me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter;

    /**
     * Arguments map one to one, in order, onto the final fields below. A new view with an id in
     * fg_book_rack_4 needs a matching parameter and field in the same position.
     */
    protected FgBookRack4Binding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout layoutBookRack, FrameLayout frameContainer, ImageView imageAdd,
        TextView textEmpty, ImageView imageSearch, ConstraintLayout layoutConstraint,
        NoNetBinding includeTitle, RefreshLoadLayout refreshLayout, RecyclerView recyclerBooks,
        TextView textEdit, TextView textDelete, ImageView imageMore) {
        // _localFieldCount is the number of observable slots the subclass registers;
        // FgBookRack4BindingImpl passes 3.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBookRack = layoutBookRack;
        this.frameContainer = frameContainer;
        this.imageAdd = imageAdd;
        this.textEmpty = textEmpty;
        this.imageSearch = imageSearch;
        this.layoutConstraint = layoutConstraint;
        this.includeTitle = includeTitle;
        this.refreshLayout = refreshLayout;
        this.recyclerBooks = recyclerBooks;
        this.textEdit = textEdit;
        this.textDelete = textDelete;
        this.imageMore = imageMore;
    }

    /**
     * Returns the stored value, not an adapter read back from recyclerBooks.
     */
    @androidx.annotation.Nullable
    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    /**
     * Like setViewModel, the value reaches the views on the next binding pass, not during this
     * call.
     */
    public abstract void setAdapter(@androidx.annotation.Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter);

    @androidx.annotation.Nullable
    public BookRackVM getViewModel() {
        return viewModel;
    }

    /**
     * Passing null clears the model, and binding expressions then fall back to their default
     * values.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable BookRackVM viewModel);

    /**
     * Inflates without a parent, so the root's layout_ attributes are dropped and the caller must
     * add the view.
     */
    @androidx.annotation.NonNull
    public static FgBookRack4Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, the parent is used only to build the root's layout params; with
     * true, the view is also added to the parent.
     */
    @androidx.annotation.NonNull
    public static FgBookRack4Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FgBookRack4Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object bindingComponent) {
        // Every inflation path ends here with the fixed layout fg_book_rack_4. A null
        // bindingComponent means no component-supplied binding adapters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fg_book_rack_4, root, attachToRoot, bindingComponent);
    }

    /**
     * Same as the four-argument form, with no parent and no attachment.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static FgBookRack4Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fg_book_rack_4, null, false, bindingComponent);
    }

    /**
     * The cast relies on the layout-to-class mapping for fg_book_rack_4, so the view must be the
     * root of that layout.
     */
    @Deprecated
    public static FgBookRack4Binding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object bindingComponent) {
        return (FgBookRack4Binding) ViewDataBinding.bind(bindingComponent, view, R.layout.fg_book_rack_4);
    }

    /**
     * Fails for a view that was not inflated from fg_book_rack_4.
     */
    public static FgBookRack4Binding bind(@androidx.annotation.NonNull View view) {
        // Passes the default component taken from DataBindingUtil.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
