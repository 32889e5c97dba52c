/*
 * Walks the app's screens starting from its launch intent. Each activity is built, and the main
 * looper is pumped until it starts another activity or 15 seconds pass. Its visible texts are then
 * printed and its window is saved as a PNG under target/start. A local LauncherServer is started
 * once for the class and its URL is put in the launcher.api.url system property. The walk stops
 * after eight screens or when no activity with a component follows.
 */
package com.jalvolin.launcher

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.nio.file.Path
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.LauncherServer

/** The host's part of starting the program: `mvn -B test -Dtest=Start` (see README). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h400dp-land")
class Start {
    companion object {
        private lateinit var server: LauncherServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = LauncherServer(0, Path.of("stubs/server/data"))
            System.setProperty("launcher.api.url", server.url())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val out = File("target/start").apply { mkdirs() }
        var screen = 0
        // The cap of eight ends the walk even if activities keep starting one another.
        while (intent != null && screen < 8) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            var next: Intent? = null
            val end = System.currentTimeMillis() + 15_000
            while (next == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                // The short real sleep gives background threads time to post their results to the
                // main looper.
                Thread.sleep(50)
                next = shadowOf(app).nextStartedActivity
            }
            val root = activity.window.decorView
            println("== screen ${++screen}: ${cls.name}")
            texts(root).forEach { println("  $it") }
            // A view that was never laid out has width or height 0, which createBitmap rejects, so
            // each is raised to at least 1.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "$screen-${cls.simpleName}.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // An intent with no component ends the walk, since Class.forName needs its class name.
            intent = next?.takeIf { it.component != null }
        }
    }

    /**
     * Collects the non-blank texts of shown TextViews depth first; hidden subtrees are skipped
     * whole.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
