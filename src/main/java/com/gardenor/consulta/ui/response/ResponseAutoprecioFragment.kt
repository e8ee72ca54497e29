/*
 * Shows a vehicle's brand, model, year, version, mileage, list price and a derived purchase price,
 * all taken from string navigation arguments, and then starts consent, ads and an in-app review
 * prompt. onCreateView inflates the binding, and onViewCreated reads the arguments, formats the
 * prices through asCurrency and currencyFormatter, and fills the text views. It then asks for a
 * consent update, starts ads through initializeMobileAdsSdk when consent allows them, and starts
 * the review flow. The binding and the isMobileAdsInitializeCalled flag are shared state that
 * onDestroyView clears, so each new view starts fresh.
 */
package com.gardenor.consulta.ui.response

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.gardenor.consulta.MainActivity
import com.gardenor.consulta.R
import com.gardenor.consulta.databinding.FragmentResponseAutoprecioBinding

import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class ResponseAutoprecioFragment : Fragment() {

    private var _binding: FragmentResponseAutoprecioBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Both references are the host cast to MainActivity, or null if the host is another type.
     * Several calls below use hContext!!, so the fragment must be hosted by MainActivity.
     */
    private var hContext: MainActivity? = null
    private var hActivity: MainActivity? = null
    lateinit var mAdView: AdView
    lateinit var template: TemplateView
    private val TAG = "ResponseAutoprecioFragment"
    /**
     * Set by the first call of initializeMobileAdsSdk and reset in onDestroyView.
     */
    private var isMobileAdsInitializeCalled = AtomicBoolean(false)

    /**
     * Formats in US dollars with exactly two decimals, so 1234 becomes "$1,234.00". It is built
     * when the fragment is constructed, using the configure extension below.
     */
    private val currencyFormatter = NumberFormat.getCurrencyInstance(Locale.US).configure()

    /**
     * Assigned in onViewCreated before any read.
     */
    private lateinit var consentInformation: ConsentInformation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached here because the fragment manager attaches the returned view
        // itself.
        _binding = FragmentResponseAutoprecioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hActivity = activity as? MainActivity
        hContext = context as? MainActivity

        // Both home buttons navigate to nav_home with an empty bundle. They do nothing when the
        // host is not MainActivity.
        binding.btnGoHome.setOnClickListener {
            val bundle = Bundle()
            hActivity?.navControllersave(R.id.nav_home, bundle);
        }

        binding.iralhome.setOnClickListener {
            val bundle = Bundle()
            hActivity?.navControllersave(R.id.nav_home, bundle);
        }

        // Missing keys give null, and a null text leaves the matching view empty.
        val marca = arguments?.getString("marca_name")
        val modelo = arguments?.getString("modelo_name")
        val año = arguments?.getString("year_name")
        val version = arguments?.getString("version_name")
        val kilometraje = arguments?.getString("kilometraje_name")
        val price = arguments?.getString("price_name")

        // The purchase price is 14% below the price argument. The discount is truncated before
        // subtracting, so the result rounds up: 99999 gives 99999 - 13999 = 86000, shown as
        // "$86,000.00". Without a whole-number price argument it shows "$0.00".
        val priceCompra = if (price?.toIntOrNull() != null) {
            val precioint = price!!.toInt()
            val descuento = 0.14

            val precioDecuento = precioint - (precioint * descuento).toInt()

            precioDecuento

        } else {
            0
        }.asCurrency()

        // toIntOrNull rejects decimals such as "99999.5" and values outside Int range, so those
        // leave the list price empty. "99999" shows as "$99,999.00".
        val intprice = price?.toIntOrNull()
        val priceFinal = if(intprice != null) {
            intprice.asCurrency()
        }else{
            null
        }

        binding.TextMarca.text = marca
        binding.TextModelo.text = modelo
        binding.TextAnoModelo.text = año
        binding.TextVersion.text = version
        binding.TextKm.text = kilometraje
        binding.TextPrice.text = priceFinal
        binding.TextPriceCompra.text = priceCompra

        // Asks the host to recolour its navigation with the colorSituacionRegular resource.
        hActivity?.ColorNav(R.color.colorSituacionRegular)

        binding.btnVender.setOnClickListener{
            // The sell button only shows a long toast with the proximamente string.
            Toast.makeText(hContext!!, hContext!!.getString(R.string.proximamente), Toast.LENGTH_LONG).show()
        }

        // Set tag for under age of consent. Here false means users are not under age of consent.
        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        // The consent state is read at once, but the update is requested only when the host is
        // MainActivity.
        consentInformation = UserMessagingPlatform.getConsentInformation(hContext!!)
        hActivity?.let { activity ->
            consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                ConsentInformation.OnConsentInfoUpdateSuccessListener {
                    // The form appears only when consent is still required. Ads start once the
                    // form closes and only if they may be requested.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity){
                        if (consentInformation.canRequestAds()) {
                            initializeMobileAdsSdk()
                        }
                    }

                },
                ConsentInformation.OnConsentInfoUpdateFailureListener { requestConsentError ->
                    // Handle the error.
                    Log.w(TAG, String.format("%s: %s",
                        requestConsentError.errorCode,
                        requestConsentError.message))
                })
        }
        // This check uses consent stored from an earlier session, so ads can start before the
        // update finishes. The guard in initializeMobileAdsSdk keeps the later callback from
        // loading them a second time.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }

        // Runs on every view creation, while the Play review API decides whether a prompt actually
        // appears.
        inAppReview()
    }

    private fun inAppReview() {
        // Both requests are asynchronous. On success the flow is launched on the host activity and
        // its outcome is ignored.
        val manager = ReviewManagerFactory.create(hContext!!)
        val request = manager.requestReviewFlow()

        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo = request.result
                val flow = hActivity?.let { manager.launchReviewFlow(it, reviewInfo) }
                flow?.addOnCompleteListener { an -> }
            } else {
                // There was some problem, continue regardless of the result.
                Log.d("Error: ", request.exception.toString())
            }

        }
    }

    private fun initializeMobileAdsSdk() {
        // Runs once per view: it is reached both from the consent form callback and directly
        // after the update request, and getAndSet lets only the first caller through. A callback
        // that comes after the view is gone does nothing.
        if (_binding == null || isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(hContext!!) {}
        // The banner and the native ad each get their own request. The native ad unit id comes
        // from the admob_nativo_id resource.
        mAdView = binding.adView
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        AdLoader.Builder(hContext!!, hContext!!.getString(R.string.admob_nativo_id))
            .forNativeAd { ad: NativeAd ->
                try {
                    val styles = NativeTemplateStyle.Builder().build()
                    // If the native ad arrives after the view is gone, binding throws and the
                    // catch prints the stack trace instead of crashing.
                    template = binding.nativeAds
                    template.setStyles(styles)
                    template.setNativeAd(ad)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            .build().loadAd(AdRequest.Builder().build())
    }

    /**
     * Mutates the receiver and returns it, so it can be chained inside the property initializer.
     */
    private fun NumberFormat.configure(): NumberFormat {
        maximumFractionDigits = 2
        minimumFractionDigits = 2
        return this
    }

    /**
     * Accepts any Number and formats it with the shared two-decimal dollar formatter.
     */
    fun Number.asCurrency(): String = currencyFormatter.format(this)

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared with the view, so the binding property throws if used after this
        // point. A recreated view loads its own ads.
        _binding = null
        // Resetting the flag lets initializeMobileAdsSdk run again for the next view.
        isMobileAdsInitializeCalled.set(false)
    }
}
