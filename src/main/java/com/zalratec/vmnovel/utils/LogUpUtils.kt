/*
 * Builds action-log labels by joining fields with "|" and hands each event to the app's XsApp
 * instance, which does the upload. Every method is static and keeps no state between calls.
 */
package com.zalratec.vmnovel.utils

import com.zalratec.vmnovel.XsApp

/**
 * The app's action log: user actions, book clicks and online time, reported through the app's
 * analytics (XsApp). The LOG_* names are also the "from" sources handed to the book screens.
 */
class LogUpUtils {
    companion object Factory {
        const val LOG_BOOKRACK = "BookRack"
        const val LOG_HISTORY = "History"

        private const val EVENT_ONLINE_TIME = "online_time"
        private const val EVENT_BOOK = "book_"

        /**
         * One user action, e.g. ("书架", "书架", bookName, "打开小说详情页", bookId, bookName); the
         * label lists page, module, content and, when given, the book.
         */
        @JvmStatic
        @JvmOverloads
        fun userAction(page: String, module: String, content: String?, action: String, bookId: Int = 0, bookName: String? = null) {
            // For example, page "Home", module "List", content "A", bookId 12 and bookName "B"
            // give "Home|List|A|12|B". A null content leaves an empty field, as in "Home|List|".
            val label = StringBuilder("$page|$module|${content ?: ""}")
            // A bookId of zero means there is no book, so the id field is left out.
            if (bookId != 0) label.append('|').append(bookId)
            // A name equal to the content is not written twice.
            if (bookName != null && bookName != content) label.append('|').append(bookName)
            XsApp.getInstance().uploadAction(action, label.toString())
        }

        /**
         * A click (or other [type]) on a book in the list named [tag].
         */
        @JvmStatic
        fun collectBookAction(type: LogType, tag: String, bookId: String) {
            // The event name is "book_" plus the type's value, e.g. "book_click". Tag LOG_BOOKRACK
            // with id "42" gives the label "BookRack|42".
            XsApp.getInstance().uploadAction(EVENT_BOOK + type.value, "$tag|$bookId")
        }

        /**
         * Seconds the app just spent in the foreground.
         */
        @JvmStatic
        fun onLineTime(seconds: Int) {
            XsApp.getInstance().setEvent(EVENT_ONLINE_TIME, seconds.toString())
        }
    }
}
