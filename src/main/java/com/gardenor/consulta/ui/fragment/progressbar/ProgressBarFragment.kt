/*
 * Shows a waiting screen that, after a fixed countdown, does one of two things. For gardenor, it
 * looks up a vehicle by plate or NIV through GardenorProvider, then goes to the result screen on
 * success or back to the search screen on failure. For autoprecio, it copies the chosen selections
 * straight to their result screen. The "fragment" argument picks the branch, and for gardenor
 * "type" and "value" select and feed the request. In parallel it refreshes UMP consent and, once
 * ads may be requested, initializes Mobile Ads a single time and loads one native ad into the
 * template view.
 */
package com.gardenor.consulta.ui.fragment.progressbar

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.gardenor.consulta.HomeActivity
import com.gardenor.consulta.R
import com.gardenor.consulta.databinding.FragmentProgressbarBinding
import com.gardenor.consulta.network.api.providers.GardenorProvider
import com.gardenor.consulta.network.models.Niv
import com.gardenor.consulta.network.models.Placa
import com.gardenor.consulta.utils.Constants
import com.gardenor.consulta.utils.Helpers
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProgressBarFragment : Fragment() {


    private var _binding: FragmentProgressbarBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    private val binding get() = _binding!!
    private lateinit var consentInformation: ConsentInformation
    private val TAG = "ProgressBarFragment"
    /**
     * Both the consent callback and the direct check at the end of onViewCreated can call
     * initializeMobileAdsSdk, so this flag lets only the first call proceed for this fragment
     * instance.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    var hActivity:HomeActivity?= null
    var hContext: HomeActivity?= null
    lateinit var template: TemplateView
    /**
     * Holds the decoded text of the last successful lookup, which is what gets passed on under
     * "response".
     */
    var results:String = ""
    private var argfragment:String = ""
    private var type:String = ""
    private var value:String = ""
    /**
     * Kept so onDestroyView can cancel a countdown that is still running.
     */
    private var timer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProgressbarBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        hActivity = activity as? HomeActivity
        hContext = context as? HomeActivity
        val resultBundle = Bundle()
        // Both shared responses in Constants are reset before a new lookup starts.
        Constants.RESPONSE_GARDENOR = null
        Constants.RESPONSE_AUTOPRECIO = null
        binding.titleFragment.let { it.text = hContext!!.getString(R.string.msj_progress_2) }
        val args = arguments
        // A missing argument becomes the text "null", which matches neither branch, so no
        // countdown starts and the screen stays as it is.
        argfragment = args?.getString("fragment").toString()

        if(argfragment == "gardenor"){
            // The 1000 ms tick interval has no effect because onTick is empty; only the end of the
            // 5000 ms wait matters.
            timer = object : CountDownTimer(5000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    // Arguments are read when the countdown finishes, not when it starts; an
                    // unknown or missing type sends no request.
                    type = args?.getString("type").toString()
                    value = args?.getString("value").toString()
                    if(type == "placa"){
                        // The safe call means that if getPlaca returns null, nothing is enqueued
                        // and no navigation happens.
                        GardenorProvider(hActivity!!).getPlaca(value)?.enqueue(object : Callback<Placa> {
                            override fun onResponse(call: Call<Placa>, response: Response<Placa>) {
                                if (response.isSuccessful) {
                                    val responses = response.body()
                                    // The result is decoded before success is checked, but the
                                    // decoded text is used only on the success path.
                                    val vin = responses?.let { Helpers.decodeMSG(it.result) }
                                    if (responses?.success == true) {
                                        results = vin.toString()
                                        resultBundle.putString("response", results)
                                        // On a successful lookup, the bundle carries only the
                                        // decoded text under "response".
                                        hActivity!!.navControllersave(R.id.nav_response, resultBundle)
                                    } else {
                                        Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_api))
                                        // An API-level failure (HTTP OK but success not true)
                                        // returns to the search screen with an empty bundle.
                                        hActivity!!.navControllersave(R.id.nav_gardenor, resultBundle)
                                    }
                                } else {
                                    // Covers non-2xx HTTP status codes, which get a different
                                    // message from API-level failures.
                                    Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_response))
                                    hActivity!!.navControllersave(R.id.nav_gardenor, resultBundle)
                                }
                            }

                            override fun onFailure(call: Call<Placa>, t: Throwable) {
                                // Covers transport errors such as no connection or a parse
                                // exception, which is a third distinct message.
                                Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_host))
                                hActivity!!.navControllersave(R.id.nav_gardenor, resultBundle)
                            }

                        })
                    }else if (type == "niv"){
                        // Mirrors the plate branch exactly, but with the Niv request and model.
                        GardenorProvider(hActivity!!).getNiv(value)?.enqueue(object : Callback<Niv> {
                            override fun onResponse(call: Call<Niv>, response: Response<Niv>) {
                                if (response.isSuccessful) {
                                    val responses = response.body()
                                    val vin = responses?.let { Helpers.decodeMSG(it.result) }
                                    if (responses?.success == true) {
                                        results = vin.toString()
                                        resultBundle.putString("response", results)
                                        hActivity!!.navControllersave(R.id.nav_response, resultBundle)
                                    } else {
                                        Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_api))
                                        hActivity!!.navControllersave(R.id.nav_gardenor, resultBundle)
                                    }
                                } else {
                                    Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_response))
                                    hActivity!!.navControllersave(R.id.nav_gardenor, resultBundle)
                                }
                            }

                            override fun onFailure(call: Call<Niv>, t: Throwable) {
                                Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_host))
                                hActivity!!.navControllersave(R.id.nav_gardenor, resultBundle)
                            }

                        })
                    }
                }
            }.start()
        }else if (argfragment == "autoprecio"){

            // Waits 10000 ms, twice the gardenor delay, and makes no network call; it only
            // forwards its arguments.
            timer = object : CountDownTimer(10000, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {

                    // Any of these may be null if the caller omitted it; putString stores the null
                    // as is.
                    val marcaName = args?.getString("marca_name")
                    val modeloName = args?.getString("modelo_name")
                    val yearName = args?.getString("year_name")
                    val versionName = args?.getString("version_name")
                    val kilometrajeName = args?.getString("kilometraje_name")
                    val priceName = args?.getString("price_name")

                    resultBundle.putString("marca_name", marcaName)
                    resultBundle.putString("modelo_name", modeloName)
                    resultBundle.putString("year_name", yearName)
                    resultBundle.putString("version_name", versionName)
                    resultBundle.putString("kilometraje_name", kilometrajeName)
                    resultBundle.putString("price_name", priceName)

                    // All six values are passed under the same keys they arrived with.
                    hActivity!!.navControllersave(R.id.nav_response_autoprecio, resultBundle)
                }
            }.start()
        }

        // Set tag for under age of consent. false means users are not under age
        // of consent.
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        // Fetched before the null check below, so this line already needs the context to be a
        // HomeActivity.
        consentInformation = UserMessagingPlatform.getConsentInformation(hContext!!)

        if (hActivity != null) {
            // On success, the consent form is shown only if required, and its error argument is
            // ignored; ads start only if canRequestAds is true afterwards. An update failure is
            // just logged.
            consentInformation.requestConsentInfoUpdate(
                hActivity!!,
                params,
                ConsentInformation.OnConsentInfoUpdateSuccessListener {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(hActivity!!) { loadAndShowError ->
                        if (consentInformation.canRequestAds()) { initializeMobileAdsSdk() }} },
                ConsentInformation.OnConsentInfoUpdateFailureListener{ requestConsentError -> Log.w(TAG, String.format("%s: %s", requestConsentError.errorCode, requestConsentError.message)) })
        }

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            // If consent from a previous session already allows ads, loading starts now without
            // waiting for the update above; the flag makes the later callback a no-op.
            initializeMobileAdsSdk();
        }

    }
    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so the first caller sees false and continues,
        // while every later caller sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // The completion listener is empty, so the ad request below is sent without waiting for
        // initialization to finish.
        MobileAds.initialize(hContext!!){}

        // The ad unit id comes from the string resource admob_nativo_id.
        val adLoader = AdLoader.Builder(hContext!!, hContext!!.getString(R.string.admob_nativo_id))
            .forNativeAd { ad : NativeAd ->
                try {
                    val styles =
                        NativeTemplateStyle.Builder().build()
                    // If the view has been destroyed before the ad arrives, binding throws here
                    // and the catch only prints the stack trace.
                    template = binding.nativeAds
                    template.setStyles(styles)
                    template.setNativeAd(ad)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
            .build()
        // A single default request; only one native ad is loaded per fragment instance.
        adLoader.loadAd(AdRequest.Builder().build())

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view hierarchy is not held by the fragment, and
        // stops the wait; a recreated view starts it again.
        timer?.cancel()
        _binding = null
    }
}
