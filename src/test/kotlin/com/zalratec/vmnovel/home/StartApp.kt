/*
 * Used as a manual run rather than a check. It starts the app through AppHost, walks from the
 * launch screen to home, and after each step draws the current screen into a PNG, together with
 * the consent dialog when one is showing, and prints the visible text. The layout system property,
 * defaulting to 1, is copied into the app's home layout setting before the host starts. The count
 * field numbers the screenshots in the order they are taken.
 */
package com.zalratec.vmnovel.home

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.launch.LaunchAt
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.ui.activity.userPrefs.UserPrefsAt
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Starts the app as its host does: `mvn test -Dtest=StartApp -Dlayout=1` (layout = the home layout setting
 * "1".."10"). From the launcher through the privacy consent, the splash and (first run) the reading
 * preference to home; each screen is saved as target/start-app/N-Screen.png and what it shows is printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    /**
     * This is created with the instance, so the output folder exists before the first screenshot.
     */
    private val dir = File("target/start-app").apply { mkdirs() }
    private var count = 0

    @Test
    fun start() {
        System.setProperty("vmnovel.tmp_home_tab", System.getProperty("layout") ?: "1")
        val host = AppHost()
        try {
            val splash = host.launch() as LaunchAt
            // The consent dialog can appear shortly after launch, so the looper runs for up to a
            // second; consent may still be null, and the calls below allow for that.
            host.await(1) { ShadowDialog.getLatestDialog() != null }
            val consent = ShadowDialog.getLatestDialog()
            show(splash, consent)
            consent?.findViewById<View>(R.id.tv_privacy_agree)?.performClick()
            // the countdown starts once the init config is in; half of it later
            host.await(10) { splash.viewModel.splashAdLiveData().value != null }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750))
            show(splash)
            var screen: Activity? = splash
            // Follows each activity the app starts until home; next returns null when nothing
            // starts within ten seconds, which ends the loop and fails below.
            while (screen != null && screen !is HomeAt) {
                screen = host.next()
                if (screen is UserPrefsAt) {
                    host.await(1)
                    show(screen)
                    screen.binding.rlThird.performClick() // "skip"
                }
            }
            if (screen == null) error("the app did not reach the home screen")
            host.await(4)
            show(screen)
        } finally {
            host.stop()
        }
    }

    private fun show(activity: Activity, dialog: Dialog? = null) {
        val root = activity.window.decorView
        // The bitmap takes the decor view's laid-out size, which the Config qualifiers set at 360
        // by 640 dp at xhdpi.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        val texts = mutableListOf<String>()
        texts(root, texts)
        if (dialog != null && dialog.isShowing) {
            val d = dialog.window!!.decorView
            // The dialog has its own window, so it is painted separately: first a half-transparent
            // black scrim over the activity, then the dialog's decor view centred on it.
            canvas.drawColor(Color.argb(0x80, 0, 0, 0))
            canvas.save()
            canvas.translate((root.width - d.width) / 2f, (root.height - d.height) / 2f)
            d.draw(canvas)
            canvas.restore()
            texts += "| dialog:"
            texts(d, texts)
        }
        val file = File(dir, "${++count}-${activity.javaClass.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== ${activity.javaClass.simpleName} (${file.path})")
        println(texts.joinToString(" · "))
    }

    private fun texts(view: View, into: MutableList<String>) {
        // Only VISIBLE views count, and a parent that is invisible or gone hides its whole
        // subtree; unlike onScreen, clipped views are still listed.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString().replace("\n", " ")
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
    }
}
