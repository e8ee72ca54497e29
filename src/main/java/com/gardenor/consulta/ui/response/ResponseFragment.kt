/*
 * Shows the result of a vehicle lookup. It reads a "vin" string and an "nhtsa" JSON string from
 * the fragment arguments and fills a two-column table that pairs Spanish labels with the JSON
 * values for a fixed list of fields. If the make is "no aplica", it switches the screen to a red
 * not-found state instead. All navigation goes through the host MainActivity's navControllersave.
 * Once the view is built, it asks for ad consent, starts the ads SDK and loads a banner and a
 * native ad when ads may be requested, and then requests an in-app review.
 */
package com.gardenor.consulta.ui.response

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.gardenor.consulta.MainActivity
import com.gardenor.consulta.R
import com.gardenor.consulta.databinding.FragmentResponseBinding
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

class ResponseFragment: Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter below throws a
     * NullPointerException if it is read outside that window.
     */
    private var _binding: FragmentResponseBinding? = null
    /**
     * Both this field and hContext hold the host cast to MainActivity, or null for any other host.
     * hContext is later dereferenced with !!, so a different host makes the consent, ads and
     * review code throw.
     */
    private var hActivity: MainActivity? = null
    private var hContext: MainActivity? = null
    private lateinit var consentInformation: ConsentInformation
    private val TAG = "ResponseFragment"
    /**
     * Lets ads start only once per view. initializeMobileAdsSdk sets it on first use and
     * onDestroyView clears it.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    lateinit var mAdView: AdView
    lateinit var template: TemplateView
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null
    private val binding get() = _binding!!

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View? {
        _binding = FragmentResponseBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint( "SetTextI18n" )
    override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {
        super.onViewCreated( view, savedInstanceState )

        hActivity = activity as? MainActivity
        hContext = context as? MainActivity
        binding.btnGoHome.setOnClickListener {
            val bundle = Bundle()
            hActivity?.navControllersave( R.id.nav_home, bundle )
        }
        binding.iralhome.setOnClickListener {
            val bundle = Bundle()
            hActivity?.navControllersave( R.id.nav_home, bundle )
        }
        // A missing argument becomes an empty string, and any double quotes are stripped from the
        // VIN before it is shown or forwarded to the report screen.
        val vin = arguments?.getString( "vin" ).orEmpty().replace("\"","")
        val nhtsa = arguments?.getString( "nhtsa" ).orEmpty()
        binding.TextVin.text = vin
        // The report button listener and the table rows are set up only when both arguments are
        // present. Otherwise the table stays empty and the button has no click action.
        if(vin.isNotEmpty() && nhtsa.isNotEmpty() ){
            binding.btnReporteCompleto.setOnClickListener {
                val bundle = Bundle()
                bundle.putString( "vin", vin )
                hActivity?.navControllersave( R.id.nav_pago_reporte, bundle )
            }
            // Throws a JSONException if nhtsa is not valid JSON. getString below also throws for
            // any English key that the object lacks.
            val obj = JSONObject(nhtsa)
            // The two lists are paired by position through zip, and both hold 29 entries. For
            // example, "Make" pairs with "Marca" and "Body Class" with "Tipo", so reordering one
            // list without the other mislabels values.
            val englishNames = listOf("Make" , "Manufacturer Name" , "Model" , "Model Year" , "Plant City" , "Series" , "Vehicle Type" , "Plant Country" , "Plant State" , "Body Class" , "Doors" , "Transmission Style" , "Transmission Speeds" , "Engine Number of Cylinders" , "Displacement (CC)" , "Displacement (CI)" , "Displacement (L)" , "Engine Model" , "Engine Power (kW)" , "Fuel Type - Primary" , "Valve Train Design" , "Engine Configuration" , "Engine Brake (hp) From" , "Engine Manufacturer" , "Seat Belt Type" , "Curtain Air Bag Locations" , "Front Air Bag Locations" , "Side Air Bag Locations" , "Tire Pressure Monitoring System (TPMS) Type")
            val spanishNames = listOf("Marca", "Fabricante", "Modelo", "Año Modelo", "Ciudad Planta", "Series", "Tipo Vehiculo", "País Planta", "Estado Planta", "Tipo", "Puertas", "Estilo de Transmisión", "Velocidades de Transmisión", "Número de Cilindros", "Desplazamiento (CC)", "Desplazamiento (CI)", "Desplazamiento (L)", "Modelo de Motor", "Potencia del Motor (kW)", "Tipo de Combustible", "Tren de Válvulas", "Config del Motor", "Freno del motor (hp)", "Fabricante del Motor", "Cinturón de Seguridad", "Bolsas de Aire de Cortina", "Bolsas de Aire Delanteras", "Bolsas de Aire Laterales", "Tipo de TPMS")
            // Row shading toggle: the first row is white, the second light gray, the third white
            // again, and so on.
            var n = 0
            englishNames.zip(spanishNames).forEach {
                var valor = obj.getString(it.first)
                val item = it.second
                // "Make" is the first pair, so this check runs before any row is added. Because
                // forEach is inline, the return below exits the whole of onViewCreated, which also
                // skips the consent, ads and review setup.
                if(item == "Marca" && valor == "no aplica"){
                    binding.TexyDescription.text = "¡Hay problemas! el vehículo no fue encontrado, de igual manera le recomendamos presionar Ir al Inicio, para intentar de nuevo."
                    binding.btnReporteCompleto.isEnabled = false
                    binding.btnReporteCompleto.text = "Sin Estatus"
                    binding.ll0.visibility = FrameLayout.GONE
                    binding.ll2.visibility = FrameLayout.GONE
                    binding.TableConsult.visibility = FrameLayout.GONE
                    binding.TitleTablePrincipal.visibility = FrameLayout.GONE
                    binding.ScrollResponse.setBackgroundColor(Color.parseColor("#F44336"))
                    binding.ButtonResponse.setBackgroundColor(Color.parseColor("#F44336"))
                    binding.headerResponse.setBackgroundColor(Color.parseColor("#F44336"))
                    hActivity?.ColorNav(R.color.colorSituacionRobado)
                    binding.iconInfo.setImageResource(R.drawable.ic_menu_report)
                    binding.TextSituacion.text = "VEHÍCULO NO ENCONTRADO"
                    return
                }else {
                    // For every field except the make, "no aplica" is shown as "Sin Información"
                    // instead of ending the lookup.
                    if(valor == "no aplica"){
                        valor = "Sin Información"
                    }
                }
                val tableRow = TableRow(hContext)
                tableRow.layoutParams = LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT )
                if ( n == 0 ){
                    tableRow.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    n = 1
                }else{
                    tableRow.setBackgroundColor(Color.parseColor("#F1F1F1"))
                    n = 0
                }
                val textView1 = TextView(hContext)
                // Both cells get weight 1f, so the label and the value split the row width
                // equally.
                textView1.layoutParams = TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f )
                textView1.text = item
                textView1.setPadding(20,30, 20,30)
                textView1.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                textView1.setTextColor(Color.parseColor("#939393"))
                textView1.textSize = 14f
                textView1.setTypeface(null, Typeface.BOLD)
                val textView2 = TextView(hContext)
                textView2.layoutParams = TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f )
                textView2.text = valor
                textView2.setPadding(20,30, 20,30)
                textView2.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                textView2.setTextColor(Color.parseColor("#939393"))
                textView2.textSize = 14f
                tableRow.addView(textView1)
                tableRow.addView(textView2)
                val tableLayout: TableLayout = binding.TableConsult
                // Rows are appended in list order to the table declared in the layout.
                tableLayout.addView(tableRow, TableLayout.LayoutParams( ))
            }
        }
        binding.btnGoHome.setOnClickListener {
            val bundle = Bundle()
            hActivity?.navControllersave( R.id.nav_home, bundle )
        }
        /*Ads*/
        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        // The !! throws when the host is not a MainActivity.
        consentInformation = UserMessagingPlatform.getConsentInformation(hContext!!)
        hActivity?.let {
            // Runs asynchronously. On success, the consent form is shown if required and ads start
            // once consent allows them. On failure, the error code and message are only logged.
            consentInformation.requestConsentInfoUpdate(
                it,
                params,
                {
                    // loadAndShowError is not inspected. Whether ads start depends only on
                    // canRequestAds after the form step.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(it) { loadAndShowError ->
                        if (consentInformation.canRequestAds()) {
                            initializeMobileAdsSdk()
                        }
                    }
                },
                {
                        requestConsentError ->
                    Log.w(
                        TAG,
                        String.format("%s: %s", requestConsentError.errorCode, requestConsentError.message))
                })
        }
        // Uses the consent state already stored on the device, so ads can start without waiting
        // for the update above. The AtomicBoolean stops this path and the callback path from both
        // loading ads.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }
        inAppReview()
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet lets only the first caller through, so the SDK init and ad loads run once per
        // view even when both consent paths succeed. A callback that comes after the view is gone
        // does nothing.
        if (_binding == null || isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        // The completion callback is empty, so the banner and native ad requests below are sent
        // without waiting for initialization to finish.
        MobileAds.initialize(hContext!!) {}

        // Load banner
        mAdView = binding.adView
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        // The native ad unit id is read from a string resource.
        val adLoader = AdLoader.Builder(hContext!!, hContext!!.getString( R.string.admob_nativo_id ))
            .forNativeAd { ad : NativeAd ->
                try {
                    // Set default values for the ad template.
                    val styles =
                        NativeTemplateStyle.Builder().build()

                    // Assign native ad object to the native view.
                    template = binding.nativeAds
                    template.setStyles(styles)
                    template.setNativeAd(ad)
                } catch (e:Exception){e.printStackTrace()}

            }
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Runs on every view creation. Whether the review dialog actually appears is decided by the
     * Play review library.
     */
    private fun inAppReview() {
        // In-App Review
        //region
        val manager = ReviewManagerFactory.create(hContext!!)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result
                // The flow is launched only when the host is a MainActivity. Otherwise flow is
                // null and nothing happens.
                val flow = hActivity?.let { manager.launchReviewFlow(it, reviewInfo) }
                flow?.addOnCompleteListener { _ ->
                    // The flow has finished; its result is ignored.
                }
            } else {
                // A failed review request is only logged, with "Error: " as the tag.
                Log.d("Error: ",task.exception.toString())
            }
        }
        //endregion
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so the destroyed view hierarchy is not kept alive by the
        // fragment. A recreated view loads its own ads.
        _binding = null
        isMobileAdsInitializeCalled.set(false)
    }
}
