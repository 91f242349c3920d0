package com.zalratec.vmnovel.ui.activity.read.listen

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.zalratec.vmnovel.data.entity.SpeakEvent
import org.greenrobot.eventbus.EventBus

/**
 * Speech of the listening mode through the device's TextToSpeech: speaks a chapter's text, at a chosen rate, and
 * keeps the sleep timer, whose end stops listening (SpeakEvent(1)).
 */
object ReadSpeaker {
    private const val UTTERANCE_ID = "chapter"

    private val handler = Handler(Looper.getMainLooper())
    private var tts: TextToSpeech? = null
    /** the speech engine has started */
    var ready = false
        private set
    private var pending: String? = null
    private var onDone: (() -> Unit)? = null
    private var timerEnd = 0L
    private var rate = 1.0f

    /** reading a text aloud now */
    var speaking = false
        private set

    private val timerEnds = Runnable {
        timerEnd = 0L
        stop()
        EventBus.getDefault().post(SpeakEvent(1))
    }

    /** Reads [text] aloud, in place of what is being read; [done] runs on the main thread when it is read. */
    fun speak(context: Context, text: String, done: (() -> Unit)?) {
        onDone = done
        speaking = true
        val engine = tts ?: TextToSpeech(context.applicationContext) { status ->
            ready = status == TextToSpeech.SUCCESS
            pending?.let { if (ready) say(it) }
            pending = null
        }.also {
            it.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {
                }

                override fun onDone(utteranceId: String?) {
                    handler.post {
                        speaking = false
                        onDone?.invoke()
                    }
                }

                @Deprecated("Deprecated in Java")
                override fun onError(utteranceId: String?) {
                    handler.post { speaking = false }
                }
            })
            tts = it
        }
        engine.setSpeechRate(rate)
        if (ready) say(text) else pending = text
    }

    private fun say(text: String) {
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, UTTERANCE_ID)
    }

    /** Stops speaking and lets the engine go (the next speak starts it again). */
    fun stop() {
        speaking = false
        pending = null
        onDone = null
        tts?.stop()
        tts?.shutdown()
        tts = null
        ready = false
        cancelTimer()
    }

    fun setSpeechRate(rate: Float) {
        this.rate = rate
        tts?.setSpeechRate(rate)
    }

    fun getSpeechRate(): Float = rate

    /** Stops listening after [minutes]; 0 leaves no timer. */
    fun setTimer(minutes: Int) {
        cancelTimer()
        if (minutes <= 0) return
        timerEnd = SystemClock.uptimeMillis() + minutes * 60_000L
        handler.postDelayed(timerEnds, minutes * 60_000L)
    }

    fun cancelTimer() {
        handler.removeCallbacks(timerEnds)
        timerEnd = 0L
    }

    /** Milliseconds left on the sleep timer, 0 without one. */
    fun timerLeft(): Long = if (timerEnd == 0L) 0L else maxOf(0L, timerEnd - SystemClock.uptimeMillis())
}
