/*
 * Renders a vehicle lookup response, kept as JSON text in Constants.RESPONSE_GARDENOR, as two
 * striped label/value tables, two filled-in message texts and a colored status header, then sets
 * up ads and an in-app review prompt. onViewCreated does all parsing and view building in one
 * pass, in a fixed order. The header's colors and situation label come from the first status
 * field, and the second status field overwrites them when it is 1, 2 or 4. Once user messaging
 * consent allows ads, initializeMobileAdsSdk loads a banner, a native ad and a rewarded
 * interstitial, guarded so it runs once per view. The PDF button is tied to that rewarded ad: it
 * is enabled when a load ends, a click shows the ad, the reward opens the PDF link in another app,
 * and dismissal or a failed show starts the next load.
 */
package com.gardenor.consulta.ui.fragment.response

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.gardenor.consulta.HomeActivity
import com.gardenor.consulta.R
import com.gardenor.consulta.databinding.FragmentResponseBinding
import com.gardenor.consulta.utils.Constants
import com.gardenor.consulta.utils.Helpers

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONArray
import org.json.JSONObject

/**
 * Fragment that builds its whole result screen in onViewCreated and keeps ad state in fields that
 * outlive the view until onDestroyView.
 */
class ResponseFragment : Fragment() {

    /**
     * Ad load callbacks read this field with safe calls, so a result that arrives after
     * onDestroyView changes no views.
     */
    private var _binding: FragmentResponseBinding? = null
    /**
     * Both of these fields hold the host cast to HomeActivity, one taken from context and one from
     * activity, and each is null when the host is some other activity type.
     */
    private var hContext: HomeActivity? = null
    private var hActivity: HomeActivity? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated before either consent check reads it.
     */
    private lateinit var consentInformation: ConsentInformation
    /**
     * Set by the first call of initializeMobileAdsSdk and cleared in onDestroyView, so each new
     * view starts its ads once.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    //    AdmobNativo
    lateinit var mAdView : AdView
    lateinit var template: TemplateView

    private val TAG = "ResponseFragment"
    /**
     * Written by the PDF click just before the ad is shown and read later by the reward callback.
     */
    private var url_web = ""
    /**
     * Holds at most one loaded ad and is cleared when that ad is dismissed or fails to show, so no
     * ad is shown twice.
     */
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentResponseBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // context
        this.hActivity = activity as? HomeActivity
        this.hContext = context as? HomeActivity

        if (Constants.RESPONSE_GARDENOR == null) {
            // The argument is read only while the shared cache is null, so a response already in
            // Constants wins over a new argument. A missing argument becomes the empty text here,
            // never a Kotlin null.
            Constants.RESPONSE_GARDENOR = arguments?.getString("response").orEmpty()
        }

        // Never null here, because the cache was either set already or assigned a non-null string
        // just above.
        val rResponse = Constants.RESPONSE_GARDENOR!!
        // An empty response skips every table and listener, but the consent, ads and review steps
        // after this block still run.
        if(rResponse.isNotEmpty()) {
            // getString throws JSONException for a missing key, so the response must contain every
            // key read in this block.
            val jsonObject = JSONObject(rResponse)

            var placa:String = jsonObject.getString("placa")
            var vin:String = jsonObject.getString("vin")
            jsonObject.getString("marca")
            var url_pdf:String = jsonObject.getString("pdf")

            // The PDF button stays disabled until the rewarded ad's load ends. If that load fails,
            // a click on the button loads it again.
            binding.btnPdf.isEnabled = false
            binding.btnPdf.text = "Cargando PDF"

            // Both navigation buttons pass an empty Bundle, so the target screens get no data from
            // this result.
            binding.btnHome.setOnClickListener{
                val bundle = Bundle()
                hActivity?.navControllersave(R.id.nav_home, bundle)
            }
            binding.btnPrecio.setOnClickListener{
                val bundle = Bundle()
                hActivity!!.navControllersave(R.id.nav_autoprecio, bundle)
            }

            // btn go pdf
            binding.btnPdf.setOnClickListener{
                // With no connection, no ad is shown, the button keeps its current state and only
                // the toast appears.
                if (Helpers.isConnected(hContext!!)) {
                    // An empty pdf value shows a toast and leaves the button enabled, since no ad
                    // is started.
                    if (url_pdf != "") {

                        // The button is disabled again while the ad is shown. It is re-enabled
                        // when the reload started after dismissal ends.
                        binding.btnPdf.isEnabled = false
                        binding.btnPdf.text = "Cargando PDF"

                        // The link is the app_pdf string resource with the pdf value appended, and
                        // it is stored for the reward callback.
                        url_web = hContext!!.getString(R.string.app_pdf)+url_pdf
                        showRewardedInterstitialAd_bonificado()

                    }else
                    {
                        Toast.makeText(hContext!!, hContext!!.getString(R.string.none_pdf), Toast.LENGTH_LONG).show()
                    }
                }else{
                    Helpers.showToast(hContext!!, hContext!!.getString( R.string.msj_error_conection))
                }
            }

            /********************
            *
            *  RESPONSE GARDENOR
            *
            *******************/

            val name = listOf("ID GARDENOR",
                "PLACA",
                "VIN / NIV",
                "MARCA",
                "MODELO",
                "AÑO MODELO",
                "TIPO",
                "CLASE",
                "COMPLEMENTO",
                "NRPV",
                "INSTITUCIÓN REGISTRO",
                "FECHA REGISTRO",
                "HORA INSCRIPCIÓN",
                "ENTIDAD QUE EMPLACO",
                "FECHA ACTUALIZACION",
                "FECHA REPLICA",
                "HORA REPLICA",
                "NRO. PUERTAS",
                "PAÍS ORIGEN",
                "CILINDRADA",
                "NRO. CILINDROS",
                "PLANTA DE ENSAMBLE",
                "FECHA DE EMPLACO",
                "OBSERVACIONES",
                "FOLIO")

            // Each key is read at the same index as its label above; both lists hold 25 entries,
            // and zip pairs them by position and drops any surplus, so a new field must go into
            // both lists at the same index.
            val key = listOf("idGardenor",
                "placa",
                "vin",
                "marca",
                "modelo",
                "anioModelo",
                "tipo",
                "clase",
                "complemento",
                "nrpv",
                "institucion",
                "fechaInscripcion",
                "horaInscripcion",
                "entidad",
                "fechaActualiza",
                "fechaReplica",
                "horaReplica",
                "numPuertas",
                "paisOrigen",
                "cilindrada",
                "numCilindros",
                "plantaEnsamble",
                "fechaEmplacado",
                "observaciones",
                "folio")


            // Rows alternate backgrounds: row 1 gets the first color, row 2 the second, row 3 the
            // first again, and so on.
            var isEvenList = false
            for ((k, n) in key.zip(name)) {
                var value = jsonObject.getString(k)
                // An empty value is shown as "Sin Información" so that no row is blank.
                if(value == ""){value = "Sin Información"}

                // A new TableRow and two TextViews are built per field, label on the left in bold
                // and value on the right.
                val table: TableRow = TableRow(context)
                val layoutR: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                table.layoutParams =layoutR

                if (!isEvenList) {
                    table.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    isEvenList = true
                } else {
                    table.setBackgroundColor(Color.parseColor("#F1F1F1"))
                    isEvenList = false
                }

                val nameN: TextView = TextView(context)
                nameN.text = n
                nameN.setPadding(20, 30, 20, 30)
                nameN.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                nameN.setTextColor(Color.parseColor("#939393"))
                nameN.textSize = 14F
                nameN.setTypeface(null, Typeface.BOLD)
                val nameValue: TextView = TextView(context)
                nameValue.text = value
                nameValue.setPadding(20, 30, 20, 30)
                nameValue.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                nameValue.setTextColor(Color.parseColor("#939393"))
                nameValue.textSize = 14F
                table.addView(nameN)
                table.addView(nameValue)

                binding.TableGardenor.addView(
                    table, TableLayout.LayoutParams()
                )
            }

            /********************
             *
             *  AVISO PGJ
             *
             *******************/
            var situacion:String = ""

            // getString returns the text of a nested object too, so this re-parses avisoRobado
            // whether it arrives as an object or as JSON text.
            val avisoRobado:String = jsonObject.getString("avisoRobado")
            val jsonAvisoRobado = JSONObject(avisoRobado)

            /*********************
             * AVISO DE ROBO PGJ *
             ********************/
            val keyPgj = listOf("estatus",
                "entidad",
                "fechaActualiza",
                "fechaRobo",
                "fechaAveriguacion")



            val namePgj = listOf("ESTATUS",
                "ENTIDAD",
                "FECHA ACTUALIZACIÓN",
                "FECHA ROBO",
                "FECHA AVERIGUACIÓN")


            var isEvenListPgj = false
            // Stays empty when estatus is empty; the header coloring below is skipped in that
            // case.
            var estatus_gardenor:String? = ""
            // Same row layout and striping as the first table, with its own flag so the stripes
            // restart at the top.
            for ((k, n) in keyPgj.zip(namePgj)) {
                var value = jsonAvisoRobado.getString(k)

                if(value != ""){
                    // estatus must be numeric text here, because toInt throws
                    // NumberFormatException on anything else.
                    if(k == "estatus"){
                        estatus_gardenor = value
                        // The three assignments act as a lookup: "1" yields the robbery label, "2"
                        // the no-report label, "4" the recovered label. Worked case: "3" leaves
                        // situacion empty, so the row shows "Sin Información".
                        situacion = if(value.toInt() == 1) "CON REPORTE DE ROBO" else ""
                        situacion = if(value.toInt() == 2) "SIN REPORTE DE ROBO" else situacion
                        situacion = if(value.toInt() == 4) "CON REPORTE DE RECUPERADO" else situacion
                        value = situacion
                    }
                }

                if(value == ""){value = "Sin Información"}

                val table: TableRow = TableRow(context)
                val layoutR: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                table.layoutParams =layoutR

                if (!isEvenListPgj) {
                    table.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    isEvenListPgj = true
                } else {
                    table.setBackgroundColor(Color.parseColor("#F1F1F1"))
                    isEvenListPgj = false
                }

                val nameN: TextView = TextView(context)
                nameN.text = n
                nameN.setPadding(20, 30, 20, 30)
                nameN.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                nameN.setTextColor(Color.parseColor("#939393"))
                nameN.textSize = 14F
                nameN.setTypeface(null, Typeface.BOLD)
                val nameValue: TextView = TextView(context)
                nameValue.text = value
                nameValue.setPadding(20, 30, 20, 30)
                nameValue.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                nameValue.setTextColor(Color.parseColor("#939393"))
                nameValue.textSize = 14F
                table.addView(nameN)
                table.addView(nameValue)

                binding.TablePGJ.addView(
                    table, TableLayout.LayoutParams()
                )
            }

            /********************
             *
             *  AVISO OCRA
             *
             *******************/
            var estatus = ""
            // Parsed the same way as avisoRobado; its idEstatus drives both the message text and
            // the header override below.
            val robadoOcra:String = jsonObject.getString("robadoOcra")
            val jsonRobadoOcra = JSONObject(robadoOcra)

            /*******************
             * AVISO DE ROBO OCRA *
             ******************/
            val IDESTATUS: String = jsonRobadoOcra.getString("idEstatus")

            // success
            if (IDESTATUS.length > 0) {
                // Same mapping as the estatus field: "2" gives "SIN REPORTE DE ROBO", while any
                // value other than 1, 2 or 4 leaves estatus empty.
                estatus  = if(IDESTATUS.toInt() == 1) "CON REPORTE DE ROBO" else ""
                estatus  = if(IDESTATUS.toInt() == 2) "SIN REPORTE DE ROBO" else estatus
                estatus  = if(IDESTATUS.toInt() == 4) "CON REPORTE DE RECUPERADO" else estatus
            }

            // vin is replaced here so that the message texts below never show an empty number.
            if(vin == ""){vin = "Sin Información"}
            // An empty or unmapped OCRA status is reported as no robbery report in the message,
            // though the header is left unchanged for it.
            val estatusOcra = if(estatus == "") "SIN REPORTE DE ROBO" else estatus
            // The placeholders come from the layout text, and a fresh view is inflated each time,
            // so they are still present when this runs.
            binding.MsjOCRA.text = binding.MsjOCRA.text.toString()
                .replace("{OCRANIV}", vin)
                .replace("{OCRACONDICION}", estatusOcra)

            /*******************
             * AVISO DE JUDICIAL *
             ******************/
            val judicial:String = jsonObject.getString("judicial")
            var nAvisoJudicial:Int = 0
            // getString turns a JSON null into the text "null", so this check leaves the judicial
            // message at its layout text.
            if(judicial != "null"){
                val jsonAvisojudicial = JSONArray(judicial)
                nAvisoJudicial = jsonAvisojudicial.length()
                // Worked case: an array of 1 gives the singular wording; an array of 3, or an
                // empty array giving 0, uses the plural wording.
                if(nAvisoJudicial == 1){
                    binding.MsjJudicial.text  = "El NIV "+vin+" tiene la CANTIDAD de "+nAvisoJudicial+" AVISO JUDICIAL."
                }else {
                    binding.MsjJudicial.text  = "El NIV "+vin+" tiene la CANTIDAD de "+nAvisoJudicial+" AVISOS JUDICIALES."
                }
            }

            /******************
             *
             *  RESPONSE
             *
             * ***************/

            // success gardenor
            if(estatus_gardenor!!.isNotEmpty()){

                // Values other than 1, 2 and 4 match none of these branches and leave the header
                // at its layout defaults.
                if(estatus_gardenor!!.toInt() == 1){
                    binding.ButtonResponse.setBackgroundColor(Color.parseColor("#F44336"))
                    binding.headerResponse.setBackgroundColor(Color.parseColor("#F44336"))
                    this.hActivity?.ColorNav(R.color.colorSituacionRobado)
                    binding.iconInfo.setImageResource(R.drawable.ic_menu_report)
                }
                if(estatus_gardenor!!.toInt() == 2){
                    binding.ButtonResponse.setBackgroundColor(Color.parseColor("#8BC34A"))
                    binding.headerResponse.setBackgroundColor(Color.parseColor("#8BC34A"))
                    this.hActivity?.ColorNav(R.color.colorSituacionRegular)
                    binding.iconInfo.setImageResource(R.drawable.ic_menu_success)
                }
                if(estatus_gardenor!!.toInt() == 4){
                    binding.ButtonResponse.setBackgroundColor(Color.parseColor("#FF9800"))
                    binding.headerResponse.setBackgroundColor(Color.parseColor("#FF9800"))
                    this.hActivity?.ColorNav(R.color.colorSituacionRecuperado)
                    binding.iconInfo.setImageResource(R.drawable.ic_menu_warning)
                }

            }

            // the OCRA status takes precedence over the GARDENOR one
            if(IDESTATUS.isNotEmpty()){

                // Runs after the first status block, so when both fields are set this one wins.
                // Worked case: estatus "1" and idEstatus "2" end with the code-2 colors and "SIN
                // REPORTE DE ROBO".
                if(IDESTATUS.toInt() == 1){
                    binding.ButtonResponse.setBackgroundColor(Color.parseColor("#F44336"))
                    binding.headerResponse.setBackgroundColor(Color.parseColor("#F44336"))
                    this.hActivity?.ColorNav(R.color.colorSituacionRobado)
                    binding.iconInfo.setImageResource(R.drawable.ic_menu_report)
                    // This also overwrites the label from the PGJ loop, so the text at the bottom
                    // follows the same precedence as the colors.
                    situacion = "CON REPORTE DE ROBO"
                }
                if(IDESTATUS.toInt() == 2){
                    binding.ButtonResponse.setBackgroundColor(Color.parseColor("#8BC34A"))
                    binding.headerResponse.setBackgroundColor(Color.parseColor("#8BC34A"))
                    this.hActivity?.ColorNav(R.color.colorSituacionRegular)
                    binding.iconInfo.setImageResource(R.drawable.ic_menu_success)
                    situacion = "SIN REPORTE DE ROBO"
                }
                if(IDESTATUS.toInt() == 4){
                    binding.ButtonResponse.setBackgroundColor(Color.parseColor("#FF9800"))
                    binding.headerResponse.setBackgroundColor(Color.parseColor("#FF9800"))
                    this.hActivity?.ColorNav(R.color.colorSituacionRecuperado)
                    binding.iconInfo.setImageResource(R.drawable.ic_menu_warning)
                    situacion = "CON REPORTE DE RECUPERADO"
                }

            }

            // Reached only when neither status gave a label, for example both empty or both
            // outside 1, 2 and 4; the response button is hidden and the header gets the undefined
            // color.
            if(situacion == ""){
                binding.ButtonResponse.setVisibility(View.GONE)
                binding.ButtonResponse.setBackgroundColor(Color.parseColor("#FFEB3B"))
                binding.headerResponse.setBackgroundColor(Color.parseColor("#FFEB3B"))
                this.hActivity?.ColorNav(R.color.colorSituacionIndefinida)
                binding.iconInfo.setImageResource(R.drawable.ic_menu_info)
                situacion = "NO REGISTRADO"
            }

            // Runs only for a non-empty response, together with the plate text.
            binding.TextSituacion.text = situacion
            binding.TextPlaca.text = placa

        }



        // google/AdMob
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        // Assigned before the asynchronous update below, since both the callback and the direct
        // check right after read it.
        consentInformation = UserMessagingPlatform.getConsentInformation(hContext!!)

        // With no HomeActivity host, no consent update or form is requested, and only the
        // stored-state check below can start ads.
        hActivity?.let { it ->
            consentInformation.requestConsentInfoUpdate(
                it, params,
                {
                    // The form appears only when consent is required, and its callback checks
                    // canRequestAds again whether or not the form was shown.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(it) { _ ->
                        if (consentInformation.canRequestAds()) {
                            initializeMobileAdsSdk()
                        }
                    }
                },
                { requestConsentError ->
                    Log.w(
                        TAG,
                        String.format(
                            "%s: %s",
                            requestConsentError.errorCode,
                            requestConsentError.message
                        )
                    )
                })
        }


        // This checks consent already stored from an earlier session, so ads can start before the
        // update returns; the AtomicBoolean stops the later callback from starting them again.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }


        // Runs on every view creation, including when the response was empty.
        inAppReview()

    }

    /*************************************************
     *
     *  Google Admod  IN AP REVIEW && ADS
     *
     ***********************************************/

    private fun inAppReview() {
        // Requests review data asynchronously; on success the flow is launched on the host
        // activity, and on failure the exception is only logged.
        val manager = ReviewManagerFactory.create(hContext!!)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = request.result
                // If the host is not a HomeActivity, flow is null and the review is skipped
                // without error.
                val flow =  hActivity?.let { manager.launchReviewFlow(it, reviewInfo) }
                flow?.addOnCompleteListener { _ ->
                    // The flow has finished; nothing else to do.
                }
            } else {
                val reviewErrorCode = request.exception
                Log.d("Error: ", reviewErrorCode.toString())

            }
        }
    }

    /**
     * Starts the SDK, then loads the banner, the native ad and the rewarded ad in that order.
     */
    private fun initializeMobileAdsSdk() {
        // getAndSet makes the body run at most once per view, whichever consent path calls first;
        // a callback that comes after the view is gone does nothing.
        if (_binding == null || isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }


        // The completion listener is empty, and the ad loads below start without waiting for
        // initialization to finish.
        MobileAds.initialize(hContext!!) {}



        /*************************************************
         *
         *  Google Admod  ANCHO ADAPTABLE
         *
         ***********************************************/

        mAdView = binding.adView
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)


        /*************************************************
        *
        *  Google Admod  NATIVE
        *
        ***********************************************/
            val builder = AdLoader.Builder(hContext!!, hContext!!.getString(R.string.admob_nativo_id))
            // If the view is already gone when the native ad arrives, binding throws and the catch
            // prints the stack trace, so no crash reaches the ad callback.
            builder.forNativeAd{
                    ad : NativeAd ->
                    // template
                    try {
                        val styles = NativeTemplateStyle.Builder().build()
                        template = binding.nativeAds
                        template.setStyles(styles)
                        template.setNativeAd(ad)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
            }

        // One request for one native ad; a failed load is not retried here.
        builder.build().loadAd(AdRequest.Builder().build())



        // Started last; its completion is what enables the PDF button that onViewCreated disabled.
        rewardedInterstitialAd_loadAd()

    }


    /*************************************************
     *
     *  Google Admod  REWARD
     *
     ***********************************************/

    fun rewardedInterstitialAd_loadAd(){

        val adRequest = AdRequest.Builder().build()

        RewardedInterstitialAd.load(hContext!!, hContext!!.getString(R.string.admob_intersitial_bonificado_id),
            adRequest, object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    // Storing the ad lets the next PDF click show it.
                    rewardedInterstitialAd = ad

                    _binding?.btnPdf?.isEnabled = true
                    _binding?.btnPdf?.text = hContext!!.getString(R.string.btn_ver_pdf)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // After a failed load the button is enabled with no ad held, so the next click
                    // only starts another load and opens no PDF.
                    rewardedInterstitialAd = null
                    _binding?.btnPdf?.isEnabled = true
                    _binding?.btnPdf?.text = hContext!!.getString(R.string.btn_ver_pdf)

                }
            })
    }


    /**
     * Shows the held ad and opens the PDF only from its reward callback; with no ad held it just
     * starts a reload.
     */
    private fun showRewardedInterstitialAd_bonificado() {
        if (rewardedInterstitialAd != null) {
                // The callback is set before show so that dismissal or a failed show is always
                // handled.
                rewardedInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        // Called when a click is recorded for an ad.
                        Log.d(TAG, "Ad was clicked.")
                    }

                override fun onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    // Set the ad reference to null so the ad is not shown a second time.
                    Log.d(TAG, "Ad dismissed fullscreen content.")
                    // Clearing before init_consulta makes that call start a new load, which
                    // re-enables the button when it ends.
                    rewardedInterstitialAd = null
                    init_consulta()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when ad fails to show.
                    Log.e(TAG, "Ad failed to show fullscreen content.")
                    rewardedInterstitialAd = null
                    init_consulta()
                }

                override fun onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    Log.d(TAG, "Ad recorded an impression.")
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d(TAG, "Ad showed fullscreen content.")
                }
            }

            hActivity?.let {
                // The ad is shown on the activity rather than the fragment, since the show call
                // needs an Activity.
                rewardedInterstitialAd!!.show(
                    it,
                    OnUserEarnedRewardListener() {
                        // Handle the reward.
                        Log.d(TAG, "The user earned the reward.")

                        /**********************
                         * Show PDF
                         *********************/
                        try {
                            // ACTION_VIEW hands the link to whatever app handles it; when none
                            // exists the catch shows the browser error toast.
                            val uri = Uri.parse(url_web)
                            startActivity(Intent(Intent.ACTION_VIEW, uri))
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(hContext!!, hContext!!.getString(R.string.error_navegador), Toast.LENGTH_LONG).show()
                        }
                        // This toast appears after the open attempt whether or not an app was
                        // found.
                        Toast.makeText(hContext!!, hContext!!.getString(R.string.open_pdf), Toast.LENGTH_LONG).show()

                    })
            }
        } else {
            // No loaded ad: the click only reloads, and the button stays disabled until that load
            // ends.
            init_consulta()
        }
    }

    /**
     * Loads only when no ad is held, so a ready ad is never replaced by a second load.
     */
    private fun init_consulta(){
        if(rewardedInterstitialAd == null) {
            rewardedInterstitialAd_loadAd()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws until the next onCreateView creates a new view, which loads
        // its own ads.
        _binding = null
        // Clearing the flag lets the next view's onViewCreated initialize its own banner, native
        // and rewarded ads.
        isMobileAdsInitializeCalled.set(false)
    }
}
