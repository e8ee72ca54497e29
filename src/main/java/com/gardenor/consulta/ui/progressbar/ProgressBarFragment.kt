/*
 * Shows a progress bar while the job picked by the "fragment" argument runs, then moves to a
 * result screen. For "decode_vin", a 10-second CountDownTimer runs first; then DecodeVinProvider
 * is queried asynchronously, and the reply chooses between the response destination and home with
 * a toast. For "autoprecio", the same wait ends by forwarding six vehicle strings to the
 * autoprecio response destination. One Bundle made in onViewCreated is filled by whichever
 * callback ends the flow, and onDestroyView cancels the timer.
 */
package com.gardenor.consulta.ui.progressbar

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.gardenor.consulta.MainActivity
import com.gardenor.consulta.R
import com.gardenor.consulta.databinding.FragmentProgressbarBinding
import com.gardenor.consulta.network.api.models.ResultProgressBarJson
import com.gardenor.consulta.network.api.providers.DecodeVinProvider
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProgressBarFragment : Fragment() {
    private val TAG = "ProgressBarFragment"

    private var _binding: FragmentProgressbarBinding? = null
    private val binding get() = _binding!!

    var hActivity: MainActivity? = null
    var hContext: MainActivity? = null
    var mProgressBar: ProgressBar? = null

    /**
     * These hold the JSON text of the last successful decode and are set just before navigating to
     * the response screen.
     */
    var nhtsa_results: String = ""
    var price_results: String = ""

    private var argfragment = ""
    private var timer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProgressbarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hActivity = activity as? MainActivity
        hContext = context as? MainActivity

        val bundle = Bundle()

        // hContext!! throws here if the host is not a MainActivity, before any mode is chosen.
        binding.titleFragment.setText(hContext!!.getString(R.string.msj_progress_2))

        val argument  =  arguments
        // A missing argument becomes the text "null", which matches neither mode, so no timer
        // starts and the bar keeps its layout value.
        argfragment  =  argument?.getString("fragment").toString()
        if (argfragment == "decode_vin"){
            val vin:String = argument?.getString("vin").toString()
            mProgressBar = binding.ProgressBar
            // In this mode the bar goes to 15 at start, 30 on the ticks, 50 when the wait ends and
            // 100 once the server answers, whatever the answer is.
            mProgressBar!!.setProgress(15)


            timer = object  : CountDownTimer(10000,1000){
                override fun onTick(p0: Long) {
                    mProgressBar!!.setProgress(30)
                }

                override fun onFinish() {
                    mProgressBar!!.setProgress(50)
                    val provider = DecodeVinProvider(hActivity!!)
                    // enqueue returns at once, and one of the two callbacks below ends the flow;
                    // if the provider returns a null call, nothing is sent and the bar stays at
                    // 50.
                    val call: Call<ResultProgressBarJson?>? = provider.getDecodeVin(vin)
                    call?.enqueue(object : Callback<ResultProgressBarJson?> {
                        override fun onResponse(call: Call<ResultProgressBarJson?>, response: Response<ResultProgressBarJson?>) {
                            mProgressBar!!.setProgress(100)
                            if (response.isSuccessful){
                                val jsonResponse = response.body()
                                // success is nullable, so a missing field or a null body counts as
                                // failure.
                                val success: Boolean? = jsonResponse?.success
                                val nhtsa: JsonObject? = jsonResponse?.nhtsa
                                val price = jsonResponse?.price
                                // On failure, the length of the input picks the message: "ABC1234"
                                // (7) gets msj_error_placa, a 17-character VIN gets
                                // msj_error_vin_msj, and 3 or 18 characters fall to msj_error_api.
                                // All of them then go home.
                                if ( success == true){
                                    // Gson's toString gives an element's JSON form, so a string
                                    // VIN is stored with its quotes, and a missing field or object
                                    // becomes "null".
                                    val vin_result  = nhtsa?.get("vin")
                                    nhtsa_results = nhtsa.toString()
                                    price_results = price.toString()
                                    bundle.putString("vin", vin_result.toString())
                                    bundle.putString("nhtsa", nhtsa_results)
                                    bundle.putString("price", price_results)
                                    hActivity!!.navControllersave(R.id.nav_response, bundle)
                                }else{
                                    // 4 to 10 characters is taken as a plate, 11 to 17 as a VIN
                                    if ((vin.length >= 4) &&( vin.length <= 10)){
                                        Toast.makeText(hContext,hContext!!.getString(R.string.msj_error_placa), Toast.LENGTH_LONG).show()
                                    }else if ((vin.length >10) && (vin.length <= 17)){
                                        Toast.makeText(hContext,hContext!!.getString(R.string.msj_error_vin_msj), Toast.LENGTH_LONG).show()
                                    }else{
                                        Toast.makeText(hContext,hContext!!.getString(R.string.msj_error_api), Toast.LENGTH_LONG).show()
                                    }
                                    hActivity!!.navControllersave(R.id.nav_home, bundle)
                                }

                            }else{
                                // Reached on any status outside 200 to 299; the body is not read
                                // then.
                                Toast.makeText(hContext,hContext!!.getString(R.string.msj_error_response), Toast.LENGTH_LONG).show()
                                hActivity!!.navControllersave(R.id.nav_home, bundle)
                            }
                        }

                        override fun onFailure(call: Call<ResultProgressBarJson?>, t: Throwable) {
                            // Runs when no usable HTTP response arrived, such as after a network
                            // error, and sends the user home with an empty bundle.
                            Toast.makeText(hContext,hContext!!.getString(R.string.msj_error_host), Toast.LENGTH_LONG).show()
                            hActivity!!.navControllersave(R.id.nav_home, bundle)
                        }
                    })
                }

            }.start()

        }else if (argfragment == "autoprecio"){
            mProgressBar = binding.ProgressBar
            // This mode only waits: the bar shows 30, then 50 on the ticks and 100 when the wait
            // ends, with no network call.
            mProgressBar!!.setProgress(30)

            timer = object : CountDownTimer(10000,1000){
                override fun onTick(p0: Long) {
                    mProgressBar!!.setProgress(50)
                }

                override fun onFinish() {
                    mProgressBar!!.setProgress(100)

                    // These are read from the captured arguments only when the wait ends; an
                    // absent key gives null, which is forwarded as null.
                    val marca  =   argument?.getString("marca_name")
                    val modelo  =   argument?.getString("modelo_name")
                    val year  =   argument?.getString("year_name")
                    val  version  =   argument?.getString("version_name")
                    val  kilometraje  =   argument?.getString("kilometraje_name")
                    val  price  =   argument?.getString("price_name")

                    bundle.putString("marca_name",  marca)
                    bundle.putString("modelo_name", modelo)
                    bundle.putString("year_name", year)
                    bundle.putString("version_name", version)
                    bundle.putString("kilometraje_name", kilometraje)
                    bundle.putString("price_name", price)

                    hActivity!!.navControllersave(R.id.nav_response_autoprecio,bundle)
                }

            }.start()

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Leaving the screen stops the wait; a recreated view starts it again.
        timer?.cancel()
        _binding = null
    }
}
