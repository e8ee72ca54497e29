package com.gardenor.consulta.ui.fragment.gardenor

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.gardenor.consulta.HomeActivity
import com.gardenor.consulta.R
import com.gardenor.consulta.databinding.FragmentGardenorBinding
import com.gardenor.consulta.utils.Helpers
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Binding, ads and navigation all hang off this fragment's view; the interstitial and the query
 * bundle live as long as the fragment instance.
 */
class GardenorFragment : Fragment() {

    private var _binding: FragmentGardenorBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!


    private lateinit var consentInformation: ConsentInformation
    private val TAG = "GardenorFragment"
    /**
     * Both the consent callback and the previous-session check below can call
     * initializeMobileAdsSdk; this flag makes only the first call for each view do the work.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    private var hActivity:HomeActivity? = null
    private var hContext:HomeActivity? = null
    private var mInterstitialAd: InterstitialAd?=null
    private lateinit var navController: NavController
    private val bundle_btn = Bundle()

    lateinit var mAdView: AdView
    lateinit var template: TemplateView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentGardenorBinding.inflate(inflater,container,false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Null when the host is not a HomeActivity; later calls use hActivity and hContext with
        // !!.
        hActivity = activity as? HomeActivity

        hContext = context as? HomeActivity

        navController = Navigation.findNavController(view)
                binding.btnGardenor.setOnClickListener {

                    if(Helpers.isConnected(hContext!!)) {

                        val btnButton = binding.btnGardenor
                        val txtPlacaVin = binding.PlacaoVinText
                        val placaValue = txtPlacaVin.text.toString()
                        // The blank check trims, but the length below counts the raw text, so
                        // surrounding spaces count toward the 5..20 range.
                        if (placaValue.trim().isNotEmpty()) {
                            var longi = placaValue.length

                            btnButton.isEnabled = false
                            txtPlacaVin.isEnabled = false
                            // 5..10 characters is sent as "placa" and 11..20 as "niv"; the ranges
                            // don't overlap, so exactly one branch runs. For example, a
                            // 17-character value goes as "niv".
                            if (longi in 5..20) {
                                if (longi in 5..10) {
                                    // bundle_btn is shared across clicks; each click overwrites
                                    // all three keys before navigating.
                                    bundle_btn.putString("fragment", "gardenor")
                                    bundle_btn.putString("type", "placa")
                                    bundle_btn.putString("value", placaValue)
                                    showInterstitial()
                                }
                                if (longi >= 11) {
                                    bundle_btn.putString("fragment", "gardenor")
                                    bundle_btn.putString("type", "niv")
                                    bundle_btn.putString("value", placaValue)
                                    showInterstitial()
                                }
                            } else {
                                btnButton.isEnabled = true
                                txtPlacaVin.isEnabled = true
                                Helpers.showToast(hContext!!,hContext!!.getString(R.string.msj_error_invalida_placa_niv))
                            }
                        } else {
                            Helpers.showToast(hContext!!,hContext!!.getString(R.string.msj_error_placa_vin))
                        }

                    }else{
                        Helpers.showToast(hContext!!,hContext!!.getString(R.string.msj_error_conection))

                    }

                }

        // Set up the user consent information. Normally this will occur at app start and use
        // event triggers to determine when to show the privacy options form.
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        consentInformation = UserMessagingPlatform.getConsentInformation(hContext!!)

        // The consent update needs an Activity, so it is skipped when the host is not a
        // HomeActivity.
        val act = hActivity
        if (act != null) {
            consentInformation.requestConsentInfoUpdate(
                act,
                params,
                {  // The consent information state was updated.
                    // You are now ready to check if a form is available.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        act,
                        { loadAndShowError -> // Consent has been gathered.
                            if (consentInformation.canRequestAds()) {
                                initializeMobileAdsSdk()
                            }
                        }
                    )
                },
                {  requestConsentError ->
                    // Handle the error.
                    Log.w(
                        TAG, String.format(
                            "%s: %s",
                            requestConsentError.errorCode,
                            requestConsentError.message
                        )
                    )
                })
        }

        // Try to load ads using consent obtained in a previous session.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }


    }

    private fun initializeMobileAdsSdk() {

        // After the first call, later calls return here without touching the SDK or loading ads
        // again; so does a callback that comes after the view is gone.
        if (_binding == null || isMobileAdsInitializeCalled.get()) {
            return
        }
        isMobileAdsInitializeCalled.set(true)

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(hContext!!) { }

        //Load banner and native ads
        mAdView = binding.adView
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // The native ad is shown in binding.nativeAds; any exception while styling or binding it
        // is printed instead of propagated.
        var adLoader = AdLoader.Builder(hContext!!, hContext!!.getString(R.string.admob_nativo_id))
            .forNativeAd {
                    nativeAd ->
                try {
                    val styles: NativeTemplateStyle = NativeTemplateStyle.Builder().build()
                    template = binding.nativeAds
                    template.setStyles(styles)
                    template.setNativeAd(nativeAd)

                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
        // Preloads the interstitial so one can be ready for the first query.
        loadAd()

    }

    fun loadAd() {
        // Load an interstitial ad for the next query.
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(hContext!!, hContext!!.getString(R.string.admob_intersitial_id), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    mInterstitialAd = interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Handle the error
                    mInterstitialAd = null
                }
            }
        )
    }

    /**
     * The query screen opens either immediately when no interstitial is loaded, or from the
     * callbacks once the ad is dismissed or fails to show.
     */
    private fun showInterstitial() {
        // Show the ad if it's ready, otherwise start the query directly.
        if (mInterstitialAd != null) {
            mInterstitialAd!!.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        super.onAdDismissedFullScreenContent()
                        // A shown interstitial is dropped; clearing it lets init_consulta request
                        // the next one.
                        mInterstitialAd = null
                        init_consulta()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when fullscreen content failed to show.
                        super.onAdFailedToShowFullScreenContent(adError)
                        mInterstitialAd = null
                        init_consulta()
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        super.onAdShowedFullScreenContent()
                    }
                }
            if (hActivity != null) {
                mInterstitialAd!!.show(hActivity!!)
            }
        } else {
            init_consulta()
        }

    }
    private fun init_consulta(){
        // Loads a replacement only when no interstitial is held and consent let the ads start, so
        // an ad that is still available is kept.
        if(mInterstitialAd == null && isMobileAdsInitializeCalled.get()){
            loadAd()
        }
        // The progress screen receives the "fragment", "type" and "value" keys set on the last
        // click.
        navController.navigate(R.id.nav_progressbar,bundle_btn)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references once the view is destroyed; binding must not be read after
        // this. A recreated view loads its own ads.
        _binding = null
        isMobileAdsInitializeCalled.set(false)
    }
}
