package com.gardenor.consulta

import android.os.Looper
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.gardenor.consulta.apistub.ApiStandIn
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the (paused) main looper until [done] or [timeoutMs]: work posted from other threads
 *  (OkHttp callbacks, the interstitial's lookup thread) only runs when the test idles the looper. */
fun idleMainUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + timeoutMs
    val looper = shadowOf(Looper.getMainLooper())
    while (System.currentTimeMillis() < deadline) {
        looper.idle()
        if (done()) return true
        Thread.sleep(10)
    }
    looper.idle()
    return done()
}

/** Advances the paused main looper's clock (CountDownTimer, Handler delays). */
fun idleMainFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

private val MainActivity.navHost
    get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment

val MainActivity.navController: NavController
    get() = navHost.navController

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

fun launchMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

fun MainActivity.destination() = navController.currentDestination!!.id

/** The fragment of the destination that shows now. */
fun MainActivity.fragment() = navHost.childFragmentManager.primaryNavigationFragment!!

fun MainActivity.back() {
    onBackPressedDispatcher.onBackPressed()
    idleMain()
}

/** Clicks the view with [id] and lets the navigation it starts finish. */
fun MainActivity.click(id: Int) {
    findViewById<View>(id).performClick()
    idleMain()
}

/** Starts the API stand-in on 127.0.0.1 around each test and points the app at it. */
class ApiStandInRule : ExternalResource() {
    val api = ApiStandIn()

    override fun before() {
        api.start()
        System.setProperty("consulta.api.url", api.baseUrl)
    }

    override fun after() {
        api.stop()
        System.clearProperty("consulta.api.url")
    }
}
