/*
 * Shows the welcome layout, then after a five-second countdown opens MainActivity and finishes
 * itself, so going back does not return here. The timer is kept in a field so that onDestroy can
 * cancel it before it fires.
 */
package com.gardenor.consulta

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.gardenor.consulta.databinding.ActivityWelcomeBinding

class WelcomeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWelcomeBinding
    private val TAG = "WelcomeActivity"
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            // The countdown runs 5000 ms in total with a 1000 ms tick. onTick is empty, so only
            // onFinish has any effect.
            timer = object : CountDownTimer(5000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    val mainActivity = Intent(this@WelcomeActivity, MainActivity::class.java)
                    startActivity(mainActivity)
                    finish()
                }
            }.start()
        }catch (e : Exception){
            // If the timer cannot be created or started, the error is only logged and the user
            // stays on this screen.
            Log.e(TAG, e.message.toString())
        }
    }

    // Leaving (back, rotation) stops the countdown; a recreated activity starts its own.
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }
}
