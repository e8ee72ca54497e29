package com.gardenor.consulta

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

/**
 * Entry screen that only shows the system splash and then hands control to WelcomeActivity.
 */
class SplashHomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash library requires this call before super.onCreate.
        val splashScreen = installSplashScreen() // Se muestra un SplashHome
        super.onCreate(savedInstanceState)
        splashScreen.setKeepOnScreenCondition { true }

        //Se crea una nueva intencion para ir al WelcomeActivity
        val intent = Intent(this, WelcomeActivity::class.java)
        startActivity(intent)
        // Finishing here removes this activity from the back stack.
        finish()
    }
}
