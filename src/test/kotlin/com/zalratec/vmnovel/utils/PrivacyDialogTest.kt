/*
 * Checks the privacy dialog's two buttons on a bare activity. Agreeing must store the consent flag
 * before PrivateEvent is posted. A subscriber proves this by reading the flag at the moment the
 * event arrives. Agreeing also closes the dialog and keeps the activity. Disagreeing finishes the
 * activity and stores no consent.
 */
package com.zalratec.vmnovel.utils

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.PrivateEvent
import com.zalratec.vmnovel.event.bus.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PrivacyDialogTest {

    // blankj's SPUtils keeps its SharedPreferences across tests
    @Before
    fun clearPrefs() {
        // The store is cleared so the consent flag starts out false.
        SPUtils.getInstance().clear(true)
    }

    @Test
    fun agreeStoresConsentBeforePostingPrivateEvent() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val seenConsent = mutableListOf<Boolean>()
        // The subscriber records the stored flag at the moment each event arrives, so the list
        // shows what was saved at posting time.
        val d = RxBus.getDefault().toObservable(PrivateEvent::class.java)
                .subscribe { seenConsent.add(SPUtils.getInstance().getBoolean("AGREE_PRIVATE", false)) }

        DialogUtils.showPrivacyDialog(activity)
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog text must contain the privacy-policy link title.
        assertTrue(dialog.findViewById<TextView>(R.id.tv_privacy_content).text.contains("《隐私政策》"))
        dialog.findViewById<TextView>(R.id.tv_privacy_agree).performClick()
        // Pending main-looper work is run so that any posted dismissal or event delivery happens
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // Disposing stops the subscriber from outliving the test.
        d.dispose()

        // Exactly one event arrived, and consent was already true when it did.
        assertEquals(listOf(true), seenConsent)
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun disagreeClosesTheScreenWithoutConsent() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        DialogUtils.showPrivacyDialog(activity)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_privacy_disagree).performClick()

        // Disagreeing finishes the screen, and the flag stays at its false default.
        assertTrue(activity.isFinishing)
        assertFalse(SPUtils.getInstance().getBoolean("AGREE_PRIVATE", false))
    }
}
