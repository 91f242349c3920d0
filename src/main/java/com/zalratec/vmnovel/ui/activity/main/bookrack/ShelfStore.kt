/*
 * Restores and saves the in-memory shelf through one SharedPreferences key, holding a Gson list of
 * Books.Book. load only adds to an empty list and posts an event once it has added books. save
 * overwrites the stored copy with whatever the list holds at that moment.
 */
package com.zalratec.vmnovel.ui.activity.main.bookrack

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.UpdateBookFlagEvent
import com.zalratec.vmnovel.event.bus.RxBus

/**
 * The shelf kept on the device: XsApp.shuJiaList saved as JSON in the default SharedPreferences file, so the
 * shelf is there again after a restart.
 */
object ShelfStore {
    private const val KEY_SHELF = "shuJiaList"

    /** Fills an empty XsApp.shuJiaList from the saved shelf; a shelf read back posts UpdateBookFlagEvent. */
    @JvmStatic
    fun load() {
        val shelf = XsApp.getInstance().shuJiaList
        // Returning here means a second load call never doubles the shelf.
        if (shelf.isNotEmpty()) return
        val json = SPUtils.getInstance().getString(KEY_SHELF, "")
        if (json.isEmpty()) return
        val saved: List<Books.Book>? = try {
            GsonUtils.fromJson<List<Books.Book>>(json, GsonUtils.getListType(Books.Book::class.java))
        } catch (e: Exception) {
            null
        }
        if (saved.isNullOrEmpty()) return
        shelf.addAll(saved)
        RxBus.getDefault().post(UpdateBookFlagEvent())
    }

    /** Saves XsApp.shuJiaList as it is now. */
    @JvmStatic
    fun save() {
        SPUtils.getInstance().put(KEY_SHELF, GsonUtils.toJson(XsApp.getInstance().shuJiaList))
    }

}
