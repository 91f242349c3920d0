/*
 * Robolectric tests for the VIP product page, the purchase round trip, the invite-code page and
 * two ad row layouts, all driven through real views and their data bindings. The class builds on
 * MineTestBase and uses its register, host, started and app members as given. Each test waits with
 * waitUntil for asynchronous loads before it asserts. The purchase test relies on call order: a
 * product click starts an outside ACTION_VIEW intent, the page is then paused and resumed, and
 * only after the Mine page is hosted is the latest dialog's positive button clicked.
 */
package com.zalratec.vmnovel.mine

import com.zalratec.vmnovel.waitUntil
import android.content.*
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.AdBean
import com.zalratec.vmnovel.databinding.*
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.ui.activity.main.mine.MineFg
import com.zalratec.vmnovel.ui.activity.main.push.PushFg
import com.zalratec.vmnovel.ui.activity.vip.VipAt
import com.zalratec.vmnovel.ui.commonvm.AdItemViewModel
import com.zalratec.vmnovel.ui.commonvm.NativeAdViewModel
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class VipPushAdTest : MineTestBase() {
    /**
     * Reads the rows straight off productList's children, so only rows that have been laid out are
     * counted.
     */
    private fun rows(vip: AtVipBinding) = (0 until vip.productList.childCount).map { vip.productList.getChildAt(it) }

    @Test
    fun vipPageListsTheProducts() {
        val vip = Robolectric.buildActivity(VipAt::class.java).setup().get().binding
        waitUntil { rows(vip).size == 3 }
        // Row 0 is the first product, and its price text is checked as formatted, with the
        // currency sign and two decimals.
        assertEquals("¥15.00", DataBindingUtil.getBinding<ItVipProductBinding>(rows(vip)[0])!!.priceText.text.toString())
    }

    @Test
    fun buyingShowsTheConfirmAndVipStaysOff() {
        register("reader01")
        val page = Robolectric.buildActivity(VipAt::class.java).setup()
        waitUntil { rows(page.get().binding).size == 3 }
        rows(page.get().binding)[0].performClick()
        var pay: Intent? = null
        // Polls the started-activity queue until the click's intent shows up; the assignment
        // inside the lambda keeps that intent for the asserts.
        waitUntil { pay = started.nextStartedActivity; pay != null }
        assertEquals(Intent.ACTION_VIEW, pay!!.action)
        // Simulates coming back from the outside page before the dialog is answered.
        page.pause().resume()
        val mine = host(MineFg())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { mine.viewModel.userInfo.get() != null }
        // Even after the purchase is confirmed, the refetched user info still reports vipFlag as
        // false.
        assertFalse(mine.viewModel.vipFlag.get()!!)
    }

    @Test
    fun invitePageShowsTheCodeAndCopiesIt() {
        register("reader01")
        val code = DataBindingUtil.getBinding<InviteCodeBinding>(host(PushFg()).requireView())!!
        // The code arrives asynchronously, so the copy button is clicked only once the text is in.
        waitUntil { code.ivMineCode.text.toString() == "VM100001" }
        code.tvCopy.performClick()
        assertEquals("VM100001", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun innerAdRowShowsItsAdAndOpensItsTarget() {
        val at = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val row = DataBindingUtil.inflate<ItInnerAdBinding>(at.layoutInflater, R.layout.it_inner_ad, null, false)
        // The ad points at book 1007 with jump_id 1, and the click below must open DetailAt with
        // 1007 as BOOK_ID.
        row.setVariable(2, AdItemViewModel(BaseViewModel<Any>(app), AdBean().apply { image = "ad_list"; jump_id = 1; book_id = 1007 }))
        // Applies the variable now, so the drawable check does not have to wait for a frame.
        row.executePendingBindings()
        assertNotNull(row.adImage.drawable)
        row.adImage.performClick()
        val open = started.nextStartedActivity
        assertEquals("com.zalratec.vmnovel.ui.activity.detail.DetailAt", open.component!!.className)
        assertEquals(1007, open.getIntExtra("BOOK_ID", 0))
    }

    @Test
    fun aRecycledAdRowShowsTheAdBoundToIt() {
        val at = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val rows = List(2) { DataBindingUtil.inflate<ItGdtAdContainerBinding>(at.layoutInflater, R.layout.it_gdt_ad_container, null, false) }
        fun bind(row: ItGdtAdContainerBinding, ad: View) {
            row.setVariable(2, NativeAdViewModel(BaseViewModel<Any>(app), ad))
            row.executePendingBindings()
        }
        val (ad, other) = List(2) { View(at) }
        bind(rows[0], ad)
        bind(rows[1], ad) // the ad's item moved to another row while the first still holds it
        // Rebinding row 0 must drop the old ad without pulling it out of row 1, which now holds
        // it.
        bind(rows[0], other)
        // Each container must hold exactly its latest ad: row 0 holds only other, and row 1 holds
        // only ad.
        assertEquals(listOf(listOf(other), listOf(ad)), rows.map { row -> (0 until row.adContainer.childCount).map { row.adContainer.getChildAt(it) } })
    }
}
