/*
 * Drives the search screen against the book server from ServerTest. Typing a name fragment and
 * tapping search must list exactly the books whose names contain it and hide the no-data view.
 * Clearing the query must empty the list and show the no-data view again.
 */
package com.zalratec.vmnovel.city

import com.zalratec.vmnovel.waitUntil
import android.view.View
import android.widget.EditText
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.read.ServerTest
import com.zalratec.vmnovel.ui.activity.search.SearchAt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest : ServerTest() {
    @Test
    fun searchingANamePartListsTheMatchingBooksAndAnEmptyQueryNone() {
        val search = Robolectric.buildActivity(SearchAt::class.java).setup().get()
        val query = search.findViewById<EditText>(R.id.etSearch)
        val noData = search.findViewById<View>(R.id.noDataView)

        query.setText("下")
        search.findViewById<View>(R.id.tvSearch).performClick()
        // Results come back from the server asynchronously, so the test polls until at least one
        // book row is actually on screen before it reads the ids.
        waitUntil { search.window.decorView.bookRows().isNotEmpty() }
        // 霓虹下的外卖员 and 长安月下 hold it in their names
        assertEquals(listOf(1003, 1008), search.window.decorView.bookRows().bookIds().sorted())
        assertEquals(View.GONE, noData.visibility)

        query.setText("")
        search.findViewById<View>(R.id.tvSearch).performClick()
        // Waiting for the rows to disappear shows that the empty query replaced the earlier
        // results rather than being ignored.
        waitUntil { search.window.decorView.bookRows().isEmpty() }
        assertTrue(noData.isShown)
    }
}
