/*
 * Runs a single-activity screen with a drawer, a toolbar and a NavHostFragment whose NavController
 * switches between destinations. onCreate wires the view binding, the action bar, the back-press
 * callback and the drawer's item handling, and builds a destination listener that shows or hides
 * the toolbar, up arrow and drawer view for each destination. That listener is added in onResume
 * and removed in onPause. Back presses pop the navigation back stack; at the root, a second press
 * within one second finishes the activity. Drawer and options-menu items either navigate through
 * navControllersave or run the share, website or exit-confirmation actions.
 */
package com.gardenor.consulta

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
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
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationView
import com.gardenor.consulta.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityMainBinding
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navView: NavigationView
    /**
     * Built in onCreate but attached to the NavController only between onResume and onPause, so it
     * must be initialised before onResume first runs.
     */
    private lateinit var listenerDestinationChanged: NavController.OnDestinationChangedListener
    /**
     * Time of the last root-level back press that showed the exit hint; starting at 0 means the
     * first press never finishes the activity.
     */
    private var onRecentBackPressedTime: Long = 0
    private val TAG= "MainActivity"
    private lateinit var toolbar: Toolbar

    /**
     * Passing true enables the callback at once, so it takes over every back press while the
     * activity is started.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            // Entries on the navigation back stack are popped before the exit check runs.
            if (navController.previousBackStackEntry != null) {
                navController.popBackStack()
            } else {
                // Example: with the stored time 5000, a press at 7000 gives 2000 > 1000, so 7000
                // is stored and the hint shows; a press at 7600 gives 600 and finishes. The
                // finishing branch does not update the stored time.
                if (System.currentTimeMillis() - onRecentBackPressedTime > 1000) {
                    onRecentBackPressedTime = System.currentTimeMillis()
                    Toast.makeText(this@MainActivity, getString(R.string.msj_exit_app), Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(this@MainActivity, getString(R.string.msj_exit_app_true), Toast.LENGTH_LONG).show()
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appBarMain.toolbar)

        title = ""

        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifecycle, so it is removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        drawerLayout = binding.drawerLayout
        navView = binding.navView

        // The container in the layout must hold a NavHostFragment, otherwise this cast throws.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        navController = navHostFragment.navController

        // The item listener installed here is replaced by the one set further down, which decides
        // what each drawer item does.
        navView.setupWithNavController(navController)

        val graph = navController.graph

        // Building from the graph makes only the graph's start destination top-level; the fallback
        // returns false, so a failed navigateUp falls through to super.onSupportNavigateUp.
        appBarConfiguration = AppBarConfiguration.Builder(graph).setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener {
                return@setFallbackOnNavigateUpListener false
            }
            .build()

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

        toolbar = binding.appBarMain.toolbar
        toolbar.title = ""
        // Listener para la navegacion
        listenerDestinationChanged = NavController.OnDestinationChangedListener { _, destination, _ ->
            // Para el nav_consulta_ciudadana
            if (destination.id == R.id.nav_consulta_ciudadana) {
                title = ""
                toolbar.title = ""
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                navView.visibility = View.GONE
                toolbar.visibility = View.VISIBLE
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                // Para nav_home
            } else if (destination.id == R.id.nav_home) {
                title = ""
                toolbar.title = ""
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                navView.visibility = View.GONE
                toolbar.visibility = View.VISIBLE
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                // Para nav_autoprecio
            } else if (destination.id == R.id.nav_autoprecio) {
                title = ""
                toolbar.title = ""
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                navView.visibility = View.GONE
                toolbar.visibility = View.VISIBLE
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                // Para nav_pago
            } else if (destination.id == R.id.nav_pago) {
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                toolbar.visibility = View.GONE
                // Para nav_response
            } else if (destination.id == R.id.nav_response) {
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                toolbar.visibility = View.GONE
                // Para nav_response_autoprecio
            } else if (destination.id == R.id.nav_response_autoprecio) {
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                toolbar.visibility = View.GONE
                // Para nav_pago_reporte
            } else if (destination.id == R.id.nav_pago_reporte) {
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                toolbar.visibility = View.GONE
                // Para nav_progressbar
            }  else if (destination.id == R.id.nav_progressbar) {
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                toolbar.visibility = View.GONE
                // Para nav_porque_niv
            } else if (destination.id == R.id.nav_porque_niv) {
                title = getString(R.string.porque_niv_title)
                toolbar.title = getString(R.string.porque_niv_title)
                // Para nav_politica_privacidad
            } else if (destination.id == R.id.nav_politica_privacidad) {
                title = getString(R.string.politica_de_privacidad)
                toolbar.title = getString(R.string.politica_de_privacidad)
                // Para los demas elementos
            } else {
                title = ""
                toolbar.title = ""
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                toolbar.visibility = View.VISIBLE
                navView.visibility = View.VISIBLE
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
            }
        }
        // Listener para los elementos de la navegacion
        binding.navView.setNavigationItemSelectedListener { item ->
            when(item.itemId){
                R.id.nav_share_app ->  shareTo()
                R.id.nav_website -> website()
                R.id.nav_salir -> exitApp()
                else -> {
                    NavigationUI.onNavDestinationSelected(item, navController)
                    drawerLayout.closeDrawer(GravityCompat.START)
                }
            }
            // Returning true marks the tapped item as handled for every id, including the ones
            // that do not navigate.
            true
        }
    }

    /**
     * At a top-level destination, navigateUp with this configuration opens the drawer instead of
     * going up.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    /**
     * Menu ids are passed straight to navigate as destination ids, so each must match a
     * destination in the graph; the bundle is always empty.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val bundle = Bundle()
        return when(item.itemId){
            R.id.nav_home -> {
                navControllersave(R.id.nav_home, bundle)
                true
            }
            R.id.nav_consulta_ciudadana -> {
                navControllersave(R.id.nav_consulta_ciudadana, bundle)
                true
            }
            R.id.nav_autoprecio -> {
                navControllersave(R.id.nav_autoprecio, bundle)
                true
            }
            R.id.nav_politica_privacidad -> {
                navControllersave(R.id.nav_politica_privacidad, bundle)
                true
            }
            R.id.nav_share_app ->  {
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

    // Compartir
    private fun shareTo(){
        val share = Intent()
        share.action = Intent.ACTION_SEND
        // The shared text ends with a store link built from this app's own package name.
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_msj_share_text) + " https://play.google.com/store/apps/details?id=$packageName")
        share.type = "text/plain"
        // The chooser lets the user pick any app that accepts plain text.
        startActivity(Intent.createChooser(share, getString(R.string.app_msj_share_title)))
    }

    // Abrir sitio web
    private fun website(){
        // ActivityNotFoundException is thrown when no installed app handles ACTION_VIEW for the
        // parsed address; it is caught and reported with a toast.
        try {
            val uri: Uri = Uri.parse(getString(R.string.app_website))
            val openWeb = Intent(Intent.ACTION_VIEW, uri)
            startActivity(openWeb)
        }catch (se: ActivityNotFoundException) {
            Toast.makeText(this, getString(R.string.msj_error_navegador), Toast.LENGTH_LONG).show()
        }
    }

    // Salir de la APP
    private fun exitApp(){
        val alert = AlertDialog.Builder(this)
        alert.setTitle(getString(R.string.app_msj_exit))
        // Not cancelable, so the dialog closes only through one of its two buttons.
        alert.setCancelable(false)
        alert.setPositiveButton(getString(R.string.app_msj_acept)) {_, _ ->
            finish()
        }
        // The empty handler only dismisses the dialog and keeps the activity running.
        alert.setNegativeButton(getString(R.string.app_msj_cancel)) {_, _ ->

        }
        alert.show()
    }

    // Navegar usando NavController
    fun navControllersave(destinationId: Int, arg: Bundle){
        navController.navigate(destinationId, arg)
    }

    // Cambio de colores
    fun ColorNav(color: Int){
        toolbar.setBackgroundColor(ContextCompat.getColor(this, color))
    }

    override fun onResume() {
        super.onResume()
        // Adding here and removing in onPause keeps exactly one registration while the activity is
        // in the foreground.
        navController.addOnDestinationChangedListener(listenerDestinationChanged)
    }

    override fun onPause() {
        super.onPause()
        // After removal, destination changes made while paused do not update the toolbar until the
        // listener is added again.
        navController.removeOnDestinationChangedListener(listenerDestinationChanged)
    }

}
