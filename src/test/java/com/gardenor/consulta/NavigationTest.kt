/*
 * Checks start-up and navigation under Robolectric, with no API server involved. Activities are
 * built directly and the paused main looper is advanced by hand, so timed steps such as the
 * welcome screen's delay can be bounded between two clock points. menuItem clicks an options-menu
 * item through the activity's shadow, and drawerItem fires the navigation view's item without
 * opening the drawer; both idle the looper so the navigation finishes. The tests follow the launch
 * chain, the info and web pages, the share and website intents, the exit dialog, double-back exit
 * and toolbar visibility.
 */
package com.gardenor.consulta

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Start, home, the info screens, the menus and back. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    /**
     * The test application, used for its package manager and its shadow.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun MainActivity.toolbar() = findViewById<Toolbar>(R.id.toolbar)

    private fun MainActivity.menuItem(id: Int) {
        shadowOf(this).clickMenuItem(id)
        idleMain()
    }

    private fun MainActivity.drawerItem(id: Int) {
        findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
        idleMain()
    }

    @Test
    fun launcherShowsSplashThenWelcomeThenMainOnHomeAfterFiveSeconds() {
        // The launch intent comes from the manifest, so this checks which activity the app starts
        // with.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashHomeActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashHomeActivity::class.java, launch).setup().get()
        val toWelcome = shadowOf(splash).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, toWelcome.component!!.className)
        // The splash starts the welcome screen at once and finishes itself.
        assertTrue(splash.isFinishing)

        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, toWelcome).setup().get()
        // Nothing starts at 4.9 s but the main activity has started by 5.1 s, so the welcome delay
        // lies in between.
        idleMainFor(4_900)
        assertNull(shadowOf(welcome).nextStartedActivity)
        idleMainFor(200)
        val toMain = shadowOf(welcome).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        assertTrue(welcome.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        assertEquals(R.id.nav_home, main.destination())
        assertEquals(View.VISIBLE, main.toolbar().visibility)
        assertNotNull(main.findViewById<DrawerLayout>(R.id.drawer_layout))
    }

    @Test
    fun welcomeLeftBeforeItsFiveSecondsStartsNothing() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        idleMainFor(1_000)
        welcome.pause().stop().destroy()
        // The activity was destroyed after one second; a further five pass and nothing starts, so
        // the pending start does not outlive it.
        idleMainFor(5_000)
        assertNull(shadowOf(welcome.get()).nextStartedActivity)
    }

    @Test
    fun homeButtonsOpenConsultaAndAutoprecio() {
        val main = launchMain()
        main.click(R.id.btn_consulta)
        assertEquals(R.id.nav_consulta_ciudadana, main.destination())
        main.back()
        main.click(R.id.btn_autoprecio)
        assertEquals(R.id.nav_autoprecio, main.destination())
    }

    @Test
    fun porQueLinkOpensTheNivScreenWithItsTitle() {
        val main = launchMain()
        main.click(R.id.btn_consulta)
        // The link on the consulta screen opens the NIV explanation with its own title in a
        // visible toolbar.
        main.click(R.id.PorquePlaca)
        assertEquals(R.id.nav_porque_niv, main.destination())
        assertEquals(main.getString(R.string.porque_niv_title), main.toolbar().title)
        assertEquals(View.VISIBLE, main.toolbar().visibility)
    }

    @Test
    fun menuOpensThePrivacyPageUntilItHasLoaded() {
        val main = launchMain()
        main.menuItem(R.id.nav_politica_privacidad)
        assertEquals(R.id.nav_politica_privacidad, main.destination())
        assertEquals(main.getString(R.string.politica_de_privacidad), main.toolbar().title)
        val web = main.findViewById<WebView>(R.id.privacy_web_view)
        val url = main.getString(R.string.url_privacy)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        val progress = main.findViewById<View>(R.id.ProgressBarPrivacy)
        assertEquals(View.VISIBLE, progress.visibility)
        // No page loads here, so the finish event is fired by hand on the client the fragment
        // installed.
        shadowOf(web).webViewClient.onPageFinished(web, url)
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun shareAndWebsiteStartTheirIntentsFromBothMenus() {
        val main = launchMain()
        main.menuItem(R.id.nav_share_app)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text ends with an id query holding this app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("?id=${main.packageName}"))

        // The same website item is reached here from the drawer rather than from the options menu.
        main.drawerItem(R.id.nav_website)
        val web = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals(Uri.parse(main.getString(R.string.app_website)), web.data)
    }

    @Test
    fun websiteWithoutABrowserShowsAToast() {
        val main = launchMain()
        // With activity checks on, starting an intent that nothing resolves throws, so there is no
        // browser to open.
        shadowOf(app).checkActivities(true)
        main.menuItem(R.id.nav_website)
        assertEquals(main.getString(R.string.msj_error_navegador), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun drawerItemNavigatesAndExitAsksFirst() {
        val main = launchMain()
        main.drawerItem(R.id.nav_autoprecio)
        assertEquals(R.id.nav_autoprecio, main.destination())

        main.menuItem(R.id.nav_salir)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.app_msj_exit),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // Cancel closes the dialog and leaves the activity running; the drawer's exit item opens
        // the same dialog, whose positive button finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleMain()
        assertFalse(dialog.isShowing)
        assertFalse(main.isFinishing)
        main.drawerItem(R.id.nav_salir)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleMain()
        assertTrue(main.isFinishing)
    }

    @Test
    fun backPopsThenWarnsAtTheRootAndExitsOnASecondPressWithinASecond() {
        val main = launchMain()
        main.click(R.id.btn_consulta)
        // Below the root, back pops the stack with no toast.
        main.back()
        assertEquals(R.id.nav_home, main.destination())
        assertNull(ShadowToast.getLatestToast())

        // The activity times the presses with System.currentTimeMillis, the real clock here.
        main.back()
        assertEquals(main.getString(R.string.msj_exit_app), ShadowToast.getTextOfLatestToast())
        // Real time must pass here. 1.1 s exceeds the one-second window, so the next press does
        // not finish the activity and the one right after it does.
        Thread.sleep(1_100)
        main.back()
        assertFalse(main.isFinishing)
        main.back()
        assertEquals(main.getString(R.string.msj_exit_app_true), ShadowToast.getTextOfLatestToast())
        assertTrue(main.isFinishing)
    }

    @Test
    fun toolbarHidesOnResultScreensAndComesBackOnHome() {
        val main = launchMain()
        // The drawer's navigation view starts hidden, even though drawerItem can still fire its
        // items.
        assertEquals(View.GONE, main.findViewById<View>(R.id.nav_view).visibility)
        // Opening the pay-report destination directly with empty arguments hides the toolbar;
        // going home shows it again with an empty title.
        main.navControllersave(R.id.nav_pago_reporte, Bundle())
        idleMain()
        assertEquals(View.GONE, main.toolbar().visibility)
        main.click(R.id.iralhome)
        assertEquals(R.id.nav_home, main.destination())
        assertEquals(View.VISIBLE, main.toolbar().visibility)
        assertEquals("", main.toolbar().title.toString())
    }
}
