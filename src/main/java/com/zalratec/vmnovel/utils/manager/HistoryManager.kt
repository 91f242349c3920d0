/*
 * Keeps the reading history as one JSON list under "readHistory" and the soft-deleted book ids as
 * a string set under "readHistoryDeleted". Every call reads and rewrites the whole entry, and
 * @Synchronized on the object keeps two calls from interleaving their read and write. Reads filter
 * out ids in the deleted set instead of removing records. That is why add can bring a book back
 * simply by dropping its id from the set.
 */
package com.zalratec.vmnovel.utils.manager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.data.entity.History

/**
 * The reading history, one record per book, kept as JSON in the default SharedPreferences file.
 * A soft delete hides a record until the book is read again; a hard delete removes everything.
 */
object HistoryManager {
    private const val KEY_HISTORY = "readHistory"
    private const val KEY_DELETED = "readHistoryDeleted"

    private val sp: SPUtils get() = SPUtils.getInstance()

    private fun load(): MutableList<History> {
        val json = sp.getString(KEY_HISTORY, "")
        if (json.isEmpty()) return mutableListOf()
        // Stored JSON that fails to parse reads as an empty list, so the next add overwrites it.
        return try {
            GsonUtils.fromJson<List<History>>(json, GsonUtils.getListType(History::class.java)).toMutableList()
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    /**
     * Returns a copy of the stored set, so changes made here never touch the instance SPUtils
     * returned.
     */
    private fun deletedIds(): MutableSet<String> = sp.getStringSet(KEY_DELETED, emptySet()).toMutableSet()

    /**
     * Adds or refreshes the book's record (a soft-deleted one shows again).
     */
    @JvmStatic
    @Synchronized
    fun add(history: History) {
        val list = load()
        // Removing the old record first keeps one record per book, and the new record goes to the
        // front.
        list.removeAll { it.book_id == history.book_id }
        list.add(0, history)
        sp.put(KEY_HISTORY, GsonUtils.toJson(list))
        val deleted = deletedIds()
        if (deleted.remove(history.book_id.toString())) sp.put(KEY_DELETED, deleted)
    }

    /**
     * The records not soft-deleted, most recently read first.
     */
    @JvmStatic
    @Synchronized
    fun getAll(): List<History> {
        val deleted = deletedIds()
        // A record with no read_time sorts as 0, after all records that have a time.
        return load().filter { !deleted.contains(it.book_id.toString()) }
                .sortedByDescending { it.read_time ?: 0L }
    }

    @JvmStatic
    @Synchronized
    fun softDelete(bookId: Int?) {
        if (bookId == null) return
        val deleted = deletedIds()
        deleted.add(bookId.toString())
        sp.put(KEY_DELETED, deleted)
    }

    @JvmStatic
    @Synchronized
    fun hardDeleteAll() {
        sp.remove(KEY_HISTORY)
        sp.remove(KEY_DELETED)
    }
}
