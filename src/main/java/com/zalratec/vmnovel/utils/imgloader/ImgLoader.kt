/*
 * Loads book covers into image views through Glide. One default cover drawable covers every case
 * where no picture is available.
 */
package com.zalratec.vmnovel.utils.imgloader

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zalratec.vmnovel.R

object ImgLoader {

    /**
     * Loads a book cover with Glide. A null view does nothing; a null, empty or failing url shows
     * the default cover.
     */
    @JvmStatic
    fun loadBookCover(iv: ImageView?, url: String?) {
        if (iv == null) return
        // Glide.with(iv) ties the request to the view's lifecycle. The placeholder shows while the
        // cover loads, the error drawable after a failed load, and the fallback when the url is
        // null.
        Glide.with(iv)
                .load(url)
                .placeholder(R.drawable.ic_default_cover)
                .error(R.drawable.ic_default_cover)
                .fallback(R.drawable.ic_default_cover)
                .into(iv)
    }
}
