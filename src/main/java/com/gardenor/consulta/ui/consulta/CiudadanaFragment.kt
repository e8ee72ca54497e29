/*
 * Takes a plate or VIN typed by the user, checks connectivity and length, and opens the progress
 * screen with the text for decoding. An interstitial ad may appear first. Consent is requested
 * before the ads SDK starts, and the shared flag isMobileAdsInitializeCalled makes sure it starts
 * only once. The order of calls is: initializeMobileAdsSdk, then loadAd, which fills
 * mInterstitialAd, then showInterstitial, which uses up that ad. The navigation thread starts when
 * the ad is closed or fails to show, or at once if no ad is loaded.
 */
package com.gardenor.consulta.ui.consulta

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.gardenor.consulta.MainActivity
import com.gardenor.consulta.R
import com.gardenor.consulta.databinding.FragmentConsultaCiudadanaBinding
import com.gardenor.consulta.utils.Helpers
import java.util.concurrent.atomic.AtomicBoolean

/**
 *Fragment Consulta Ciudadana
 */
class CiudadanaFragment : Fragment() {

    // <region> FIELDS
    //---------------------------------------------------------------------------------------------
    private val TAG = "CiudadanaFragment"
    /**
     * Holds the last submitted text. init_consulta reads it later, after any ad, not at the moment
     * of the click.
     */
    private var vin: String? = null
    private var _binding: FragmentConsultaCiudadanaBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView. Reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var navController: NavController
    /**
     * Reused for every search, so both keys are overwritten on each navigation.
     */
    private val bundle_btn = Bundle()
    /**
     * Both of these are set by a safe cast to MainActivity. They are null if the host is another
     * activity, and the later !! uses would then throw.
     */
    private var hActivity: MainActivity? = null
    private var hContext: MainActivity? = null
    /**
     * Holds the pending navigation work until showInterstitial starts it. A Thread can be started
     * only once, so each click builds a new one.
     */
    private var thread: Thread? = null
    //---------------------------------------------------------------------------------------------
    // </region> FIELDS

    // <region> ADS
    //---------------------------------------------------------------------------------------------
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Assigned in onViewCreated before either canRequestAds check reads it.
     */
    private lateinit var consentInformation: ConsentInformation
    /**
     * Set by initializeMobileAdsSdk. The click handler also uses it to decide whether a new ad may
     * be requested.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    //---------------------------------------------------------------------------------------------
    // </region> ADS

    // <region> LIFECYCLE
    //---------------------------------------------------------------------------------------------
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        _binding = FragmentConsultaCiudadanaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // instance lives on.
        _binding = null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hActivity = activity as? MainActivity
        hContext = context as? MainActivity
        navController = Navigation.findNavController(view)
        //-----------------------------------------------------------
        // EVENT ON CLICK REDIRECT PORQUE PLACA
        binding.PorquePlaca.setOnClickListener {
            val bundle = Bundle()
            hActivity?.navControllersave(R.id.nav_porque_niv, bundle)
        }
        //-----------------------------------------------------------
        // EVENT ON CLICK REDIRECT CONSULTA NIV
        binding.btnNiv.setOnClickListener(View.OnClickListener {
            //- Muestre alerta cuando la redes no estén disponibles
            if (Helpers.isConnected(hContext!!)) {
                val vinText = binding.PlacaoVinText
                vin = vinText.text.toString()
                // The trim removes leading and trailing characters up to and including a space, so
                // input made only of blanks counts as empty.
                if (vin!!.trim { it <= ' ' }.isEmpty()) {
                    Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_vin))
                } else if (vin!!.length < 4 || vin!!.length > 17) {
                    it.isEnabled = true
                    vinText.isEnabled = true
                    Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_invalid_niv))
                } else {
                    // Disabling the button and field stops a second tap from building another
                    // thread while the ad is on screen.
                    it.isEnabled = false
                    vinText.isEnabled = false
                    // The background thread only posts back to the UI thread, where ad loading and
                    // navigation run. It first preloads the next ad if the SDK is ready.
                    thread = Thread {
                        hActivity!!.runOnUiThread {
                            if (isMobileAdsInitializeCalled.get()) loadAd()
                            init_consulta()
                        }
                    }
                    // Each branch of showInterstitial calls start on this thread at most once.
                    showInterstitial(thread!!)
                }

            } else {
                Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_conection))
            }
        })

        //-----------------------------------------------------------

        //- GDPR
        // Set tag for under age of consent. false means users are not under
        // age.
        val params =
            ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()

        consentInformation = UserMessagingPlatform.getConsentInformation(hContext!!)

        hActivity?.let {
            // The request runs asynchronously. On success it shows the consent form if one is
            // needed, then starts ads only if consent now allows requests.
            consentInformation.requestConsentInfoUpdate(
                it,
                params,
                {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        it
                    ) { loadAndShowError ->

                        // Consent has been gathered.
                        if (consentInformation.canRequestAds()) {
                            initializeMobileAdsSdk()
                        }
                    }
                },
                { requestConsentError ->
                    Log.w(
                        TAG, String.format(
                            "%s: %s",
                            requestConsentError.errorCode,
                            requestConsentError.message
                        )
                    )
                })
        }

        // Checked right away as well, so consent stored from an earlier session starts ads without
        // waiting for the update. The atomic flag makes a second call harmless.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }

    } // onViewCreated
    //---------------------------------------------------------------------------------------------
    // </region> LIFECYCLE

    // <region> ADS
    //---------------------------------------------------------------------------------------------
    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so only the first caller sees false and goes on.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(hContext!!) {}

        // The first ad is requested here, so one may be ready by the time the user submits.
        loadAd()
    }



    /**
     * Loading is asynchronous. mInterstitialAd stays null until onAdLoaded, and a failure clears
     * it, so showInterstitial then starts the thread without an ad.
     */
    fun loadAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            hContext!!,
            hContext!!.getString(R.string.admob_intersitial_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                }
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    mInterstitialAd = null
                }
            })
    }

    private fun showInterstitial(thread: Thread) {
        // With no ad ready, the else branch navigates at once and does not wait.
        if (mInterstitialAd != null) {
            mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    // A shown interstitial cannot be reused. The replacement is requested inside
                    // the thread.
                    mInterstitialAd = null;
                    thread.start();
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    mInterstitialAd = null;
                    thread.start()
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                }
            }

            hActivity?.let { mInterstitialAd!!.show(it) }
        } else {
            thread.start();
        }
   }
    //---------------------------------------------------------------------------------------------
    // </region> ADS

    // <region> CONSULTA
    //---------------------------------------------------------------------------------------------
    private fun init_consulta() {
        // The destination receives the mode string and the submitted VIN as arguments.
        bundle_btn.putString("fragment", "decode_vin")
        bundle_btn.putString("vin", vin)
        navController.navigate(R.id.nav_progressbar, bundle_btn)
    }
    //---------------------------------------------------------------------------------------------
    // </region> CONSULTA

    // <region> RANDOMIZER
    //---------------------------------------------------------------------------------------------
    // Class Randomizer: genera un número aleatorio entre min y max
    object Randomizer {
        /**
         * Math.random is in [0,1), so the truncated product ranges from 0 to max−min. For example,
         * with min 1 and max 3 the product is below 3, giving 0 to 2 and so results 1 to 3
         * inclusive.
         */
        fun generate(min: Int, max: Int) = min + (Math.random() * (max - min + 1)).toInt()
    }
    //---------------------------------------------------------------------------------------------
    // </region> RANDOMIZER

}
