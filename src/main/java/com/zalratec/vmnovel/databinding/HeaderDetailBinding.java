/*
 * Holds direct references to the views of the header_detail layout and to the header view model
 * bound to them, so callers reach each view without a lookup. All the static bind and inflate
 * overloads end in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.header_detail, and the undeprecated ones pass DataBindingUtil's default component. The
 * view model is set through the abstract setViewModel, which a subclass implements, and is read
 * back with getViewModel. Each view field is final, so it is assigned once in the constructor and
 * never changes.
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

public abstract class HeaderDetailBinding extends ViewDataBinding {

    /**
     * Marked Bindable so property changes for it can be notified. Protected so the concrete
     * subclass can write it, and returned unchanged by getViewModel, which may therefore return
     * null.
     */
    @androidx.databinding.Bindable
    protected DetailViewModel.HeaderViewModel viewModel;

    @androidx.annotation.NonNull
    public final CardView cardView;

    @androidx.annotation.NonNull
    public final TextView introText;

    @androidx.annotation.NonNull
    public final LinearLayout infoRow1;

    @androidx.annotation.NonNull
    public final LinearLayout infoRow2;

    @androidx.annotation.NonNull
    public final LinearLayout infoRow3;

    @androidx.annotation.NonNull
    public final ImageView avatarImage;

    @androidx.annotation.NonNull
    public final ImageView coverImage;

    @androidx.annotation.NonNull
    public final RatingBar ratingBar;

    @androidx.annotation.NonNull
    public final TextView authorText;

    @androidx.annotation.NonNull
    public final TextView categoryText;

    @androidx.annotation.NonNull
    public final TextView statusText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final TextView updateText;

    @androidx.annotation.NonNull
    public final TextView wordCountText;

    @androidx.annotation.NonNull
    public final TextView ratingCountText;

    @androidx.annotation.NonNull
    public final View divider1;

    @androidx.annotation.NonNull
    public final View divider2;

    /**
     * Views are matched by parameter position, not by name. imageView and imageView2 go to
     * avatarImage and coverImage. textView to textView8 go to titleText, authorText, categoryText,
     * statusText, updateText, introText, wordCountText and ratingCountText in that order, and
     * view2 and view3 go to divider1 and divider2. Swapping two arguments of the same type would
     * compile and silently show data in the wrong view. The int i is handed to ViewDataBinding as
     * its local field count.
     */
    protected HeaderDetailBinding(Object obj, View view, int i, CardView cardView, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, RatingBar ratingBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, View view2, View view3) {
        super(obj, view, i);
        this.cardView = cardView;
        this.avatarImage = imageView;
        this.coverImage = imageView2;
        this.infoRow1 = linearLayout;
        this.infoRow2 = linearLayout2;
        this.infoRow3 = linearLayout3;
        this.ratingBar = ratingBar;
        this.titleText = textView;
        this.authorText = textView2;
        this.categoryText = textView3;
        this.statusText = textView4;
        this.updateText = textView5;
        this.introText = textView6;
        this.wordCountText = textView7;
        this.ratingCountText = textView8;
        this.divider1 = view2;
        this.divider2 = view3;
    }

    public static HeaderDetailBinding bind(@androidx.annotation.NonNull View view) {
        // Uses DataBindingUtil's default component so callers don't need to pass one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderDetailBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // ViewDataBinding.bind resolves the binding for R.layout.header_detail; the cast assumes
        // the view was built from that layout.
        return (HeaderDetailBinding) ViewDataBinding.bind(obj, view, R.layout.header_detail);
    }

    @androidx.annotation.NonNull
    public static HeaderDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.Nullable
    public DetailViewModel.HeaderViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Declared abstract; the concrete binding stores the model and schedules the view updates.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable DetailViewModel.HeaderViewModel headerViewModel);

    @androidx.annotation.NonNull
    public static HeaderDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        // viewGroup supplies layout params for the root, and z set to true also adds the root to
        // viewGroup, as with LayoutInflater.inflate.
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static HeaderDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        // A null parent with attach set to false gives a detached root without parent layout
        // params.
        return (HeaderDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.header_detail, null, false, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static HeaderDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        return (HeaderDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.header_detail, viewGroup, z, obj);
    }
}
