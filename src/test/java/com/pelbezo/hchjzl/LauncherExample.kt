/*
 * launch builds each started activity with start. The loop picks up every newly started intent, so
 * screen ends as the last one opened. texts walks the screen's and the dialog's views for their
 * strings, and the dialog is drawn centred over the screen into one bitmap.
 */
package com.pelbezo.hchjzl

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.concurrent.locks.LockSupport

/**
 * The README's start (not a test): starts the manifest's launcher activity through the real
 * Application, follows the screens that it opens for about 8 s, then prints the screen reached
 * with the texts that it shows and saves it as target/launch.png. GlobalApi reaches the backend
 * stand-in at the system property globalapi.baseUrl.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherExample {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var screen = start(launcher)
        // 400 turns, each of 20 ms of looper time plus 20 ms of real time for background threads,
        // make about 8 s of each.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shadowOf(app).nextStartedActivity?.let { screen = start(it) }
            LockSupport.parkNanos(20_000_000)
        }
        // Only a dialog still showing counts; a dismissed one may remain the latest, but it is
        // dropped here.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        println("screen reached: ${screen.javaClass.simpleName}" +
            (dialog?.let { " with ${it.javaClass.simpleName}" } ?: ""))
        val views = listOfNotNull(screen.window.decorView, dialog?.window?.decorView)
        views.forEach { root -> texts(root).forEach { println("  $it") } }

        val root = screen.window.decorView
        val png = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(png)
        root.draw(canvas)
        dialog?.window?.decorView?.let {
            // Centres the dialog over the screen: for example, a 600 px wide dialog on a 1080 px
            // wide screen is drawn from x = 240.
            canvas.translate((root.width - it.width) / 2f, (root.height - it.height) / 2f)
            it.draw(canvas)
        }
        File("target/launch.png").outputStream().use { png.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved target/launch.png")
    }

    /**
     * The intent must name an explicit component; the class named there is built and taken through
     * create, start and resume.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: android.content.Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()

    /**
     * Depth first: a view that is not visible hides its whole subtree. TextView subclasses such as
     * buttons give their text, and blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
