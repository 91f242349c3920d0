/*
 * Checks the listen-along mode from start to finish. The helper listen opens audio book 1004's
 * player detail, waits for its five items and taps read. It then completes the speech engine's
 * start by hand, so the reader begins speaking. Each test takes the listen controls that the
 * reader started, then ends listening in its own way: the 15-minute timer, or the exit button.
 * Both tests check that listening has stopped, the engine is stopped and the controls are
 * finishing.
 */
package com.zalratec.vmnovel.read

import com.zalratec.vmnovel.waitUntil
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.detail.PlayerDetailAt
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.ui.activity.read.listen.ListenBookAt
import com.zalratec.vmnovel.ui.activity.read.listen.ReadSpeaker
import com.zalratec.vmnovel.utils.manager.PrefsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ListenTest : ServerTest() {

    /** Listening to audio book 1004 from its player detail, with the speech engine started. */
    private fun listen(): Pair<ReadAt, TextToSpeech> {
        // ReadSpeaker is stopped first, so speaking left over from an earlier test cannot carry
        // into this reader.
        ReadSpeaker.stop()
        val detail = Robolectric.buildActivity(PlayerDetailAt::class.java, Intent().putExtra("BOOK_ID", 1004)).setup().get()
        waitUntil { detail.viewModel.items.size == 5 }
        detail.findViewById<View>(R.id.tvRead).performClick()
        val reader = startedBy(detail, ReadAt::class.java)
        // The reader turns on listening on its own once it has opened from the read button; the
        // speech instance is taken only after that.
        waitUntil { reader.listening }
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // Robolectric's TextToSpeech does not report its start by itself, so the test calls onInit
        // with SUCCESS; until then nothing is spoken.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        return reader to tts
    }

    @Test
    fun listeningSpeaksTheChapterAndTheTimerStopsIt() {
        val (reader, tts) = listen()
        // The first spoken piece must hold the opening text of the book's chapter. Listening also
        // records the book in the audio history.
        assertTrue(shadowOf(tts).spokenTextList.first().contains("江边的茶铺只卖一种茶"))
        assertEquals(1004, PrefsManager.getAudioHistory().first().book_id)
        val controls = startedBy(reader, ListenBookAt::class.java)
        controls.findViewById<View>(R.id.tvListenTimer).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvTimer15).performClick()
        // The timer is checked on both sides of 15 minutes of looper time: after 14 minutes
        // listening still goes on, and one more minute ends it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14))
        assertTrue(reader.listening)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertFalse(reader.listening)
        assertTrue(shadowOf(tts).isStopped)
        assertTrue(controls.isFinishing)
    }

    @Test
    fun exitLeavesListening() {
        val (reader, tts) = listen()
        val controls = startedBy(reader, ListenBookAt::class.java)
        controls.findViewById<View>(R.id.tvListenExit).performClick()
        assertTrue(controls.isFinishing)
        assertFalse(reader.listening)
        assertTrue(shadowOf(tts).isStopped)
        // Exit finishes the controls and starts the reader again, so the user lands back on the
        // text.
        assertEquals(ReadAt::class.java.name, shadowOf(controls).nextStartedActivity.component!!.className)
    }
}
