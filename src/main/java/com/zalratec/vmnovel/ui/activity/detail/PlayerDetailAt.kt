/*
 * Hosts the audio-book detail and turns its view model's requests into listening sessions.
 * initData starts loadBook with the BOOK_ID extra and opens the chapter dialog on every
 * catalogEvent. navigateToTarget intercepts the view model's ReadAt requests and calls
 * ReadAt.startListen instead, forwarding this page's FROM_SOURE extra.
 */
package com.zalratec.vmnovel.ui.activity.detail

import android.os.Bundle
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.PlayerDetailBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.ui.activity.read.dialog.CatalogDialog

/**
 * The detail of an audio book (DetailAt.startDetail with isPlayer 1): the book and its chapters to listen to.
 */
class PlayerDetailAt : BaseAt<PlayerDetailBinding, PlayerDetailVM>() {

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.at_player_detail

    override fun getPageName(): String = "有声详情页"

    override fun initData() {
        // A missing BOOK_ID extra loads id 0.
        viewModel.loadBook(intent.getIntExtra("BOOK_ID", 0))
        viewModel.catalogEvent.observe(this) { showCatalog() }
    }

    /** The chapter list as the text detail's dialog shows it; a pick listens from that chapter. */
    private fun showCatalog() {
        // Does nothing until the book is loaded.
        val book = viewModel.book.get() ?: return
        val from = intent.getStringExtra("FROM_SOURE") ?: ""
        val dialog = CatalogDialog(this)
        dialog.settings.setBookInfo(book.book_id, 0, from)
        dialog.settings.onChapterPick = { d, chapter ->
            ReadAt.startListen(this, book, chapter - 1, from)
            d.dismiss()
        }
        dialog.setTitle(book.book_name)
        dialog.show()
    }

    override fun navigateToTarget(clz: Class<*>, bundle: Bundle) {
        if (clz == ReadAt::class.java) {
            // Reads the book under "book", the key PlayerDetailVM.listen stores. The index may be
            // -1 from the header's listen button.
            val book = bundle.getSerializable("book") as com.zalratec.vmnovel.data.entity.Books.Book
            ReadAt.startListen(this, book, bundle.getInt("index"), intent.getStringExtra("FROM_SOURE") ?: "")
        } else {
            super.navigateToTarget(clz, bundle)
        }
    }
}
