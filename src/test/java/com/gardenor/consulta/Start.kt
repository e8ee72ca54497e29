package com.gardenor.consulta

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): runs the app in its host, Robolectric. It starts the API stand-in on
 * 127.0.0.1 and points the app at it, launches the launcher activity that the manifest declares,
 * follows each screen to the one it starts (splash, then welcome after its five seconds on the
 * looper's clock), and writes a screenshot of the screen that then shows to target/start.png.
 * Not a test: surefire's default patterns leave it out; `-Dtest=Start` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @get:Rule
    val standIn = ApiStandInRule()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        while (true) {
            var waited = 0
            while (!activity.isFinishing && waited < 6_000) {
                idleMainFor(100)
                waited += 100
            }
            if (!activity.isFinishing) break
            activity = launch(shadowOf(activity).nextStartedActivity)
        }

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("screenshot.dir") ?: ".", "target/start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: ${activity.javaClass.simpleName} is showing; screenshot: ${file.absolutePath}")
    }

    /** As Android does, an activity that finishes in onCreate is not started or shown. */
    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity {
        val controller = Robolectric.buildActivity(
            Class.forName(intent.component!!.className) as Class<Activity>, intent).create()
        if (!controller.get().isFinishing) controller.start().postCreate(null).resume().visible()
        return controller.get()
    }
}
