/*
 * Keeps a local copy of the app's shelf list plus a set of checked book ids, and every selection
 * change refreshes all rows and the delete button's label and enabled state. Deleting removes the
 * checked ids from both the shared shelf list and the copy, calls ShelfStore.save and posts an
 * UpdateBookFlagEvent on RxBus. It then syncs the shelf in one of two ways, depending on whether
 * any book remains.
 */
package com.zalratec.vmnovel.ui.activity.bookmanage

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.MultiBooksResp
import com.zalratec.vmnovel.data.entity.UpdateBookFlagEvent
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.event.bus.RxBus
import com.zalratec.vmnovel.net.observer.HttpObserver
import com.zalratec.vmnovel.ui.activity.main.bookrack.ShelfStore
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.UserManager

/**
 * Book management (long press on a shelf book): the shelved books with a check box each; the title's right
 * action selects all (or none), the bottom button removes the checked books from the shelf, which is then
 * saved and, for a logged-in user, synced to the server.
 */
class BookManageAt : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Started without extras, because the screen reads the shelf from XsApp.
            context.startActivity(Intent(context, BookManageAt::class.java))
        }
    }

    /**
     * The copy taken in initData; the adapter reads only this list.
     */
    private val books = ArrayList<Books.Book>()
    /**
     * Holds book_id values; as a set, it never counts the same book twice.
     */
    private val checkedIds = HashSet<Int>()
    private val adapter = ManageAdapter()
    private lateinit var deleteView: TextView

    override fun getLayoutId() = R.layout.at_book_manage

    override fun getPageName() = "书架管理页"

    override fun initView() {
        val titleView = findViewById<TitleView>(R.id.manage_title)
        titleView.setOnClickLeftListener { finish() }
        titleView.setOnClickRightListener {
            // Selects all unless everything is already checked, in which case it clears. With 5
            // books and 2 checked, a tap checks all 5 and the next tap clears them; with no books
            // 0 == 0, so the set is just cleared.
            if (checkedIds.size == books.size) checkedIds.clear() else books.forEach { checkedIds.add(it.book_id) }
            onCheckedChanged()
        }
        val list = findViewById<RecyclerView>(R.id.manage_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        deleteView = findViewById(R.id.manage_delete)
        deleteView.setOnClickListener { removeChecked() }
    }

    override fun initData() {
        books.clear()
        // The shelf is copied once here, so books added elsewhere after this screen opened are not
        // listed.
        books.addAll(XsApp.getInstance().shuJiaList)
        onCheckedChanged()
    }

    private fun onCheckedChanged() {
        // Every row is rebound, since select-all or delete changes many check boxes at once.
        adapter.notifyDataSetChanged()
        deleteView.isEnabled = checkedIds.isNotEmpty()
        // Example: 3 checked books give the delete label followed by "(3)", while none gives the
        // bare label and a disabled button.
        deleteView.text = if (checkedIds.isEmpty()) getString(R.string.shelf_delete)
        else getString(R.string.shelf_delete) + "(" + checkedIds.size + ")"
    }

    private fun removeChecked() {
        val shelf = XsApp.getInstance().shuJiaList
        // The shared list is changed in place, so other readers of shuJiaList see the deletion
        // without reloading.
        shelf.removeAll { checkedIds.contains(it.book_id) }
        books.removeAll { checkedIds.contains(it.book_id) }
        checkedIds.clear()
        onCheckedChanged()
        // RxBus delivers on the posting thread, so the event's subscribers run after this call and
        // after both lists were updated.
        ShelfStore.save()
        // the shelf pages rebuild their rows, home its shelf dot
        RxBus.getDefault().post(UpdateBookFlagEvent())
        // The choice is made on the shared list after removal.
        if (shelf.isNotEmpty()) {
            FunUtils.syncShuJia(null)
        } else if (UserManager.isLogin()) {
            // syncShuJia would fetch the server's shelf for an empty one: send the empty shelf instead
            BookApi.getInstance().syncShelf("").subscribe(object : HttpObserver<MultiBooksResp>() {
                // Only the result class is supplied: a success is ignored and a failure is just
                // logged through HttpObserver.onFail.
                override fun getClassType(): Class<MultiBooksResp> = MultiBooksResp::class.java
            })
        }
    }

    private inner class ManageAdapter : RecyclerView.Adapter<ManageAdapter.Holder>() {

        override fun getItemCount(): Int = books.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
                Holder(LayoutInflater.from(parent.context).inflate(R.layout.it_book_manage, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val book = books[position]
            // The check box only shows the state; taps anywhere on the row change checkedIds.
            holder.check.isChecked = checkedIds.contains(book.book_id)
            holder.name.text = book.book_name
            holder.author.text = book.author_name
            ImgLoader.loadBookCover(holder.cover, book.book_cover)
            holder.itemView.setOnClickListener {
                // remove returns false when the id was absent, which then adds it, so one tap
                // toggles the book.
                if (!checkedIds.remove(book.book_id)) checkedIds.add(book.book_id)
                onCheckedChanged()
            }
        }

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val check: CheckBox = view.findViewById(R.id.manage_check)
            val cover: ImageView = view.findViewById(R.id.manage_cover)
            val name: TextView = view.findViewById(R.id.manage_name)
            val author: TextView = view.findViewById(R.id.manage_author)
        }
    }
}
