/*
 * Hosts a navigation drawer and toolbar around a NavHostFragment, and routes drawer and
 * options-menu choices either to navigation destinations or to the share, website and exit
 * actions. onCreate must run first: it binds the layout, resolves the NavController and builds the
 * AppBarConfiguration that the back callback, up navigation and destination listener all read. A
 * destination-change listener sets the toolbar's up arrow, visibility and color, and it is
 * attached only between onResume and onPause. Back presses go through a custom callback that pops
 * the navigation stack or asks for a double press before finishing.
 */
package com.gardenor.consulta

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationView
import com.gardenor.consulta.databinding.ActivityHomeBinding

class HomeActivity : AppCompatActivity() {

    private val TAG = "HomeActivity"

    /**
     * Time in ms of the last root-level back press that showed the exit hint. Its starting value
     * of 0 makes the first such press always show the hint, because the current time minus 0 is
     * far above 1000.
     */
    private var onRecentBackPressedTime: Long = 0
    /**
     * Always enabled, so every system back press comes here. Navigation back stack entries are
     * popped first. Otherwise, two presses within 1000 ms exit: a press at t=5000 records 5000,
     * and a second at t=5600 (600 ms later) finishes.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Verifica si hay destinos en la pila de navegacion
            if (navController.previousBackStackEntry != null) {
                navController.popBackStack()
            } else if (System.currentTimeMillis() - onRecentBackPressedTime > 1000) {
                onRecentBackPressedTime = System.currentTimeMillis()
                Toast.makeText(this@HomeActivity, getString(R.string.msj_exit_app), Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(this@HomeActivity, getString(R.string.msj_exit_app_true), Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    /**
     * All of these are assigned in onCreate. Reading one earlier, for example from the back
     * callback, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityHomeBinding
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController
    private lateinit var navView: NavigationView
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var toolbar: Toolbar
    private lateinit var listenerDestinationChanged: NavController.OnDestinationChangedListener





    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appBarHome.toolbar)
        // Blanks the label here; after this, NavigationUI sets the action bar title from each
        // destination.
        title=""
        // Tied to this activity's lifecycle, so the callback only receives presses while the
        // activity is started.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        drawerLayout = binding.drawerLayout
        navView = binding.navView
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_home) as NavHostFragment
        navController = navHostFragment.navController

        // Keeps the drawer's checked item in step with the current destination. The item listener
        // set further down replaces the one this call installs, so drawer clicks go through that
        // when block.
        navView.setupWithNavController(navController)

        // Only the graph's start destination counts as top level, and there the up button opens
        // the drawer. The fallback returns false, so when nothing can be popped,
        // onSupportNavigateUp falls through to super.
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()


        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

        toolbar = binding.appBarHome.toolbar

        // The two response destinations only hide the up arrow and leave the toolbar's visibility
        // and color as they were. The progressbar destination hides the toolbar entirely. Every
        // other destination restores the arrow, shows the toolbar and resets its color, which
        // undoes any ColorNav call.
        listenerDestinationChanged = NavController.OnDestinationChangedListener { _, navDestination, _ ->
            when (navDestination.id) {
                R.id.nav_response -> {
                    supportActionBar?.setDisplayHomeAsUpEnabled(false)
                }
                R.id.nav_response_autoprecio -> {
                    supportActionBar?.setDisplayHomeAsUpEnabled(false)
                }
                R.id.nav_progressbar -> toolbar.visibility = View.GONE
                else -> {
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    toolbar.visibility = View.VISIBLE
                    toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                }
            }
        }

        // Returns true for every item. Share, website and exit leave the drawer open. Any other
        // item navigates to the destination whose id matches the item id and then closes the
        // drawer.
        binding.navView.setNavigationItemSelectedListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.nav_share_app -> shareTo()
                R.id.nav_website -> website()
                R.id.nav_salir -> exitApp()
                else -> {
                    NavigationUI.onNavDestinationSelected(menuItem, navController)
                    drawerLayout.closeDrawer(GravityCompat.START)
                }
            }
            true
        }
    }




    /**
     * Looks the controller up again from the host fragment. navigateUp pops the stack, or opens
     * the drawer at the start destination.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_home) as NavHostFragment
        val navController = navHostFragment.navController
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }




    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home, menu)
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // An empty argument Bundle, shared by both navigation branches below.
        val bundle = Bundle()

        return when (item.itemId) {
            R.id.nav_home -> {
                navControllersave(R.id.nav_home, bundle)
                true
            }

            R.id.nav_politica_privacidad ->{
                navControllersave(R.id.nav_politica_privacidad, bundle)
                true
            }

            R.id.nav_share_app -> {
                shareTo()
                true
            }

            R.id.nav_website -> {
                website()
                true
            }

            R.id.nav_salir -> {
                exitApp()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun shareTo() {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // The shared text is the localized message followed by a Play Store link built from
            // this app's package name.
            putExtra(Intent.EXTRA_TEXT, "${getString(R.string.app_msj_share_text)} https://play.google.com/store/apps/details?id=$packageName")
            type = "text/plain"
        }
        startActivity(Intent.createChooser(shareIntent, getString(R.string.app_msj_share_title)))
    }

    private fun website() {
        try {
            val uri = getString(R.string.app_website).toUri()
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, getString(R.string.error_navegador), Toast.LENGTH_LONG).show()
        }
    }

    private fun exitApp() {
        AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.app_msj_exit))
            // Only the buttons can dismiss the dialog. The negative button just closes it.
            setCancelable(false)
            setPositiveButton(getString(R.string.app_msj_acept)) { _, _ -> finish() }
            setNegativeButton(getString(R.string.app_msj_cancel)) { _, _ -> }
            show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Adding the listener replays the current destination, so the toolbar is refreshed on
        // every resume, including after changes made while paused.
        navController.addOnDestinationChangedListener(listenerDestinationChanged)
    }

    override fun onPause() {
        super.onPause()
        navController.removeOnDestinationChangedListener(listenerDestinationChanged)
    }

    /**
     * Expects a color resource id, not a color value. The listener's default branch overwrites
     * this color on the next ordinary destination.
     */
    fun ColorNav(ColorByID: Int) {
        toolbar.setBackgroundColor(ContextCompat.getColor(this, ColorByID))
    }

    /**
     * The id can be a destination or an action. NavController throws IllegalArgumentException if
     * the id is not reachable from the current destination.
     */
    fun navControllersave(nav: Int, bundle: Bundle) {
        navController.navigate(nav, bundle)
    }
}
