/*
 * Shows the home screen, whose two buttons navigate to other destinations, then gathers user
 * consent through the User Messaging Platform. Once consent allows ad requests, it initializes the
 * Mobile Ads SDK and loads a banner and a native ad into views of the binding. onViewCreated must
 * run first because it sets hContext and consentInformation, which the ad setup reads. An atomic
 * flag limits ad setup to one run per view, and onDestroyView clears that flag together with the
 * binding.
 */
package com.gardenor.consulta.ui.fragment.home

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
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.gardenor.consulta.HomeActivity
import com.gardenor.consulta.R
import com.gardenor.consulta.databinding.FragmentHomeBinding
import java.util.concurrent.atomic.AtomicBoolean

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private var hContext: HomeActivity? = null
    private var hActivity: HomeActivity? = null

    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both fields cast the host to HomeActivity and become null if the host is some other
        // type.
        hActivity = activity as? HomeActivity
        hContext  = context  as? HomeActivity
        navController = Navigation.findNavController(view)

        // The two buttons only navigate to the destination IDs; they do not touch the ad or
        // consent state.
        binding.autoprecio.setOnClickListener {
            navController.navigate(R.id.nav_autoprecio)
        }

        binding.gardenor.setOnClickListener {
            navController.navigate(R.id.nav_gardenor)
        }

        // Set tag for under age of consent. false means users are not under age
        // of consent.
        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        // The !! throws if the host is not a HomeActivity, and this assignment must come before
        // the callbacks and the check below read consentInformation.
        consentInformation = UserMessagingPlatform.getConsentInformation(hContext!!)
        // The update is asynchronous: the success callback shows the form only if one is required,
        // and it checks canRequestAds only after the form closes.
        hActivity?.let { currentActivity ->
            consentInformation.requestConsentInfoUpdate(currentActivity,
                params,
                {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        currentActivity
                    ) {
                        if (consentInformation.canRequestAds()) {
                            initializeMobileAdsSdk()
                        }
                    }
                },
                { requestConsentError ->
                    Log.w(TAG, String.format("%s: %s",
                        requestConsentError.errorCode,
                        requestConsentError.message))
                })
        }

        // This check runs immediately, so consent stored from an earlier session can start ads
        // without waiting for the update above.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }

    }

    private val TAG = "HomeFragment"

    private lateinit var consentInformation: ConsentInformation
    /**
     * A new instance starts false, and onDestroyView resets it so the next view can pass the guard
     * again.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    /**
     * Both lateinit views are assigned only inside initializeMobileAdsSdk, so reading them before
     * that throws.
     */
    lateinit var mAdView : AdView
    lateinit var template : TemplateView

    private fun initializeMobileAdsSdk() {
        // Both the consent callback and the direct check in onViewCreated can reach here;
        // getAndSet lets only the first call for each view through, and a callback that comes
        // after the view is gone does nothing.
        if (_binding == null || isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // The completion listener is empty, so the ad loads below are sent without waiting for
        // initialization to finish.
        MobileAds.initialize(hContext!!) {}

        mAdView = binding.adView
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // The native ad unit ID comes from a string resource, and each loaded ad is drawn into the
        // binding's native template view.
        val adLoader = AdLoader.Builder(
            hContext!!,
            hContext!!.getString(R.string.admob_nativo_id)
        )
            .forNativeAd { ad: NativeAd ->
                try {
                    val styles = NativeTemplateStyle.Builder().build()
                    template = binding.nativeAds
                    template.setStyles(styles)
                    template.setNativeAd(ad)
                } catch (e: Exception) {
                    // If the view is gone before the native ad arrives, the binding getter throws;
                    // the exception is caught here and only its stack trace is printed.
                    e.printStackTrace()
                }
            }
            .build()

        adLoader.loadAd(AdRequest.Builder().build())

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view. A recreated
        // view loads its own ads.
        _binding = null
        isMobileAdsInitializeCalled.set(false)
    }

}
