/*
 * A binding adapter that loads an image url into an ImageView through Glide and falls back to a
 * placeholder resource when there is no url.
 */
package com.zalratec.vmnovel.mvvm.binding.viewadapter.image;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads image urls into image views.
 */
public class ImageBindingAdapter {
    /** Loads url into the view; placeholderRes (0 = none) shows meanwhile and when url is empty. */
    @BindingAdapter(value = {"url", "placeholderRes"}, requireAll = false)
    public static void loadImage(ImageView imageView, String url, int placeholderRes) {
        // For a null or empty url Glide is never called, and with placeholderRes 0 the view keeps
        // whatever image it already had.
        if (TextUtils.isEmpty(url)) {
            if (placeholderRes != 0) {
                imageView.setImageResource(placeholderRes);
            }
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions().placeholder(placeholderRes))
                .into(imageView);
    }
}
