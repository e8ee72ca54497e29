package com.gardenor.consulta.ui.fragment.response

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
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
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.gardenor.consulta.HomeActivity
import com.gardenor.consulta.R
import com.gardenor.consulta.databinding.FragmentResponseAutoprecioBinding
import com.gardenor.consulta.utils.Constants

import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class ResponseAutoprecioFragment : Fragment() {
    private val TAG: String = "ResponseAutoprecioFragment"
    private var _binding: FragmentResponseAutoprecioBinding? = null
    private var hContext: HomeActivity? = null
    private var hActivity: HomeActivity? = null

    private val currencyFormatter: NumberFormat
    private fun configure(currencyInstance: NumberFormat): NumberFormat {
        currencyInstance.maximumFractionDigits = 2
        currencyInstance.minimumFractionDigits = 2
        return currencyInstance
    }

    fun asCurrency(value: Number): String {
        return currencyFormatter.format(value)
    }

    lateinit var mAdView: AdView
    lateinit var template: TemplateView

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private lateinit var consentInformation: ConsentInformation
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)


    init {
        // Uses US currency format with exactly two decimals, so 86000 is shown as "$86,000.00".
        currencyFormatter = configure(NumberFormat.getCurrencyInstance(Locale.US))
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentResponseAutoprecioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both fields are null unless the host is HomeActivity. hContext is dereferenced with !!
        // below, so any other host fails at that point.
        hActivity = activity as? HomeActivity
        hContext = context as? HomeActivity

        // The shared bundle is taken from this fragment's arguments only while it is still null.
        // Once it is set, it takes priority over any arguments passed later.
        Constants.RESPONSE_AUTOPRECIO ?: kotlin.run {
            Constants.RESPONSE_AUTOPRECIO = arguments
        }
        val args = Constants.RESPONSE_AUTOPRECIO

        val marca: String? = args?.getString("marca_name")
        val modelo: String? = args?.getString("modelo_name")
        val anoModelo: String? = args?.getString("year_name")
        val version: String? = args?.getString("version_name")
        val km: String? = args?.getString("kilometraje_name")
        val priceName: String? = args?.getString("price_name")

        // A null here leaves TextPrice blank instead of showing a formatted amount.
        val price: Int? = priceName?.toIntOrNull()
        // A missing or non-whole price becomes 0, so the purchase field then shows $0.00 while the
        // price field stays empty.
        val priceInt: Int = price ?: 0
        // Subtracts 14% and truncates the discount toward zero. For example, 100000 gives 86000,
        // and 12345 gives 12345 - 1728 = 10617.
        val priceCompraInt: Int = priceInt - (priceInt * 0.14).toInt()

        val priceCompra: String = this.asCurrency(priceCompraInt)
        val priceText = if (price != null) this.asCurrency(price) else null

        binding.TextMarca.text = marca
        binding.TextModelo.text = modelo
        binding.TextAnoModelo.text = anoModelo
        binding.TextVersion.text = version
        binding.TextKm.text = km
        binding.TextPrice.text = priceText
        binding.TextPriceCompra.text = priceCompra

        hActivity?.ColorNav(R.color.colorSituacionRegular)

        binding.btnVender.setOnClickListener {
            try {
                // The target URL comes from resources. If no app can open it, the catch shows a
                // toast instead of crashing.
                val uri: Uri = Uri.parse(hContext!!.getString(R.string.app_website_vender))
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (anfe: ActivityNotFoundException) {
                Toast.makeText(hContext, hContext!!.getString(R.string.error_navegador), Toast.LENGTH_LONG).show()
            }
        }

        binding.btnHome.setOnClickListener {
            val bundle = Bundle()
            // Navigates home with an empty bundle.
            hActivity?.navControllersave(R.id.nav_home, bundle)
        }


        val params = ConsentRequestParameters.Builder()
            // Set tag for under age of consent.
            // Here false means users are not under age.
            .setTagForUnderAgeOfConsent(false)
            .build()

        // Needs hContext, so this line requires a HomeActivity host.
        consentInformation =
            UserMessagingPlatform.getConsentInformation(hContext!!)

        hActivity?.let {
            consentInformation.requestConsentInfoUpdate(
                it, params, {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        it
                    ) { loadAndShowError ->
                        // Consent has been gathered.
                        if (consentInformation.canRequestAds()) {
                            // Second path into ad setup. The guard inside initializeMobileAdsSdk
                            // makes only the first call do any work.
                            initializeMobileAdsSdk()
                        }
                    }
                },
                { requestConsentError ->
                    // Consent gathering failed.
                    Log.w(
                        TAG, String.format(
                            "%s: %s",
                            requestConsentError.errorCode,
                            requestConsentError.message
                        )
                    )
                })
        }

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            // Consent kept from an earlier session lets ads start without waiting for the update
            // above. The consent callback may then reach initializeMobileAdsSdk a second time.
            initializeMobileAdsSdk()
        }


        inAppReview()

    }

    // In-app review
    private fun inAppReview() {
        val manager = ReviewManagerFactory.create(hContext!!)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = request.result
                val flow = hActivity?.let { manager.launchReviewFlow(it, reviewInfo) }
                flow?.addOnCompleteListener { _ ->
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                }
            } else {
                // There was some problem, continue regardless of the result.
                Log.d("Error: ", request.exception.toString())
            }
        }
    }


    /* En este instante, se garantiza que el sdk de anuncios móviles de google se puede inicializar de forma segura.
     Inicializar el SDK una vez es suficiente, aunque incluir esta función tantas veces como sea necesario. */
    private fun initializeMobileAdsSdk() {
        // Elija inicializar el SDK únicamente una vez.
        if (_binding == null || isMobileAdsInitializeCalled.get()) {
            // An earlier call for this view already initialized the SDK and requested both ads,
            // so repeated calls return here, as does a callback that comes after the view is gone.
            return
        }
        // The flag is set before any ad work starts, so a call arriving later cannot load the ads
        // twice.
        isMobileAdsInitializeCalled.set(true)

        MobileAds.initialize(hContext!!) {}
        mAdView = binding.adView
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // The native ad is placed into binding.nativeAds once it arrives. Any exception while
        // filling the template is caught and printed.
        val adLoader = AdLoader.Builder(hContext!!, hContext!!.getString(R.string.admob_nativo_id))
            .forNativeAd { nativeAd ->
                try {
                    //? Native Ads
                    val styles =
                        NativeTemplateStyle.Builder().build()
                    template = binding.nativeAds
                    template.setStyles(styles)
                    template.setNativeAd(nativeAd)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            .build()
        adLoader.loadAd(AdRequest.Builder().build())

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view is not kept after destruction. The binding getter throws from here
        // until the next onCreateView, whose view loads its own ads.
        _binding = null
        isMobileAdsInitializeCalled.set(false)
    }

}
