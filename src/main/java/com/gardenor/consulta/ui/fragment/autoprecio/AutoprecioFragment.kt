/*
 * Runs a five-step vehicle valuation form: brand, model, year, version and mileage dropdowns. Each
 * list comes from a server response, and each pick clears and disables the steps after it. Brands
 * come from the Constants.RESPONSE_MARCAS cache or a fresh getMarcas call. Models, years and
 * versions are fetched through AutoprecioProvider using keys stored from earlier picks, while
 * mileage options are parsed locally from the km_price JSON carried by the chosen version. Each
 * dropdown shows plain names, and a parallel "Default" list of rows maps a shown name back to its
 * key. Once consent allows ads, banner, native and interstitial ads load, and the query button
 * shows the interstitial if ready before navigating with the chosen names.
 */
package com.gardenor.consulta.ui.fragment.autoprecio

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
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
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.gardenor.consulta.HomeActivity
import com.gardenor.consulta.R
import com.gardenor.consulta.databinding.FragmentAutoprecioBinding
import com.gardenor.consulta.network.api.providers.AutoprecioProvider
import com.gardenor.consulta.network.api.models.Autoprecio
import com.gardenor.consulta.utils.Constants
import com.gardenor.consulta.utils.Helpers

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AutoprecioFragment : Fragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView. Network and ad callbacks
     * that can arrive later check it for null before touching views.
     */
    private var _binding: FragmentAutoprecioBinding? = null

    /**
     * Throws if read while _binding is null, so any code that can run after onDestroyView must
     * test _binding first, as the list-filling callbacks do.
     */
    private val binding get() = _binding!!

    /**
     * hContext and hActivity are the fragment's context and activity, each cast to HomeActivity.
     * The cast yields null for any other host, and most uses below assume non-null with !!.
     */
    private var hContext: HomeActivity? = null
    private var hActivity: HomeActivity? = null

    // Array Init Select
    var listMarcasDefault: ArrayList<List<String>>? = null
    /**
     * listMarcas holds the strings the brand adapter shows. listMarcasDefault holds matching
     * [name, slug] rows in the same order, filled through listArray. Index 0 in both is the
     * "select" placeholder, whose key is empty.
     */
    var listMarcas: ArrayList<String>? = null

    /**
     * Model rows are [name, slug], rebuilt on every brand pick. The placeholder row comes first
     * with an empty key.
     */
    var listModelosDefault: ArrayList<List<String>>? = null
    var listModelos: ArrayList<String>? = null

    /**
     * Year rows are [name, slug], rebuilt on every model pick, with an empty-key placeholder
     * first.
     */
    var listAnoModeloDefault: ArrayList<List<String>>? = null
    var listAnoModelo: ArrayList<String>? = null

    /**
     * Version rows have three fields, [name, code, km_price], built by listArrayThree. The
     * km_price field is JSON text that procesar_km parses into the mileage list.
     */
    var listVersionDefault: ArrayList<List<String>>? = null
    var listversion: ArrayList<String>? = null

    /**
     * Mileage rows are [km, price], parsed from the chosen version's km_price. The price is what
     * reaches the result screen as price_name.
     */
    var listKmDefault: ArrayList<List<String>>? = null
    var listKm: ArrayList<String>? = null
    // END

    // AdMob
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Assigned only when a native ad arrives, inside the AdLoader callback.
     */
    lateinit var template:TemplateView
    lateinit var mAdView : AdView

    private lateinit var consentInformation: ConsentInformation
    private val TAG = "AutoprecioFragment"
    /**
     * Makes initializeMobileAdsSdk run at most once per view, even though two paths call it.
     * onDestroyView resets it. init_consulta reads it to decide whether it may preload another
     * interstitial.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    // get
    var marcas_get=""
    /**
     * These keys feed the provider calls in order: brand for models, brand and model for years,
     * all three for versions. version_get holds the version's km_price JSON, not its code.
     */
    var modelos_get=""
    var year_get=""
    var version_get=""
    var price_get=""

    /**
     * Display names collected from the dropdowns; init_consulta sends them in the Bundle. The
     * query button requires all six to be non-empty.
     */
    var marca_name=""
    var modelo_name=""
    var year_name=""
    var version_name=""
    var kilometraje_name=""
    var price_name=""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching; the fragment manager adds the returned root to the
        // container.
        _binding = FragmentAutoprecioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both casts run before any listener or request is set up, since every step below uses
        // them.
        hActivity = activity as? HomeActivity

        hContext = context as? HomeActivity

        /* --- Proceso Select Marca --- */
        if(Constants.RESPONSE_MARCAS == null){
            // The loading text stays in the brand field until procesar_marcas replaces the adapter
            // and clears the text.
            binding.SelectMarca.setText(hContext!!.getString(R.string.cargando_marcas))

            val autoprecioProvider = AutoprecioProvider(hActivity!!)
            val responseMarcas = autoprecioProvider.getMarcas()

            // If the provider returns no call, nothing is requested and the loading text remains.
            if (responseMarcas != null) {
                responseMarcas.enqueue(object : Callback<Autoprecio> {
                    override fun onResponse(
                        call: Call<Autoprecio>,
                        response: Response<Autoprecio>
                    ) {
                        if (response.isSuccessful) {
                            // The body's result is decoded through Helpers.decodeMSG before the
                            // success flag is checked, but it is used only when success is true.
                            val responseMarcas: String? = response.body()?.let { Helpers.decodeMSG(it.result) }

                            if (response.body()?.success == true) {
                               // Caching the decoded brands lets a later visit to this fragment
                               // build the dropdown through the else branch without a network
                               // call.
                               Constants.RESPONSE_MARCAS = responseMarcas.toString()
                                procesar_marcas()
                            }else {
                                Helpers.showToast(
                                    hContext!!,
                                    hContext!!.getString(R.string.msj_error_api)
                                )
                            }
                        }else{
                            Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_response))
                        }
                    }

                    override fun onFailure(call: Call<Autoprecio>, t: Throwable) {
                        Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_host))
                    }
                })
            }
        }else{
            // With a cached response the brand dropdown is filled at once, before the listeners
            // below are attached.
            procesar_marcas()
        }
        // The pick is resolved by matching the field's text against row[0] of listMarcasDefault,
        // not by position. Every row whose name matches is processed. If two brands share a name,
        // both rows run and the later row's key is the one left in marcas_get.
        binding.SelectMarca.setOnItemClickListener { _, _, position, _ ->
            val item = binding.SelectMarca.text.toString()
            for (v in listMarcasDefault!!) {
                if (v.get(0) == item) {
                    val getName = v.get(0)
                    val getKey = v.get(1)

                    // Only the placeholder row has an empty key, so this branch separates a real
                    // brand from the "select" entry.
                    if(getKey != "") {
                        // Picking a new brand invalidates every later choice. Model, year, version
                        // and km are disabled, and the button stays off until a km option is
                        // chosen again.
                        binding.SelectModelo.setText(hContext!!.getString(R.string.cargando_modelos))
                        binding.SelectModeloTextInputLayout.isEnabled = false
                        binding.SelectModelo.isEnabled = false

                        binding.SelectAnoTextInputLayout.isEnabled = false
                        binding.SelectAno.isEnabled = false

                        binding.SelectVersionTextInputLayout.isEnabled = false
                        binding.SelectVersion.isEnabled = false

                        binding.SelectKmTextInputLayout.isEnabled = false
                        binding.SelectKm.isEnabled = false

                        binding.btnAutoprecio.isEnabled = false

                        // The key must be stored before procesar_modelos runs, because that method
                        // reads marcas_get to build the request.
                        marcas_get = getKey
                        marca_name = getName
                        procesar_modelos()
                    }else{
                        // The placeholder was chosen. The brand is cleared, model and year are
                        // emptied and disabled, version is disabled, and the button is turned off
                        // so no query can run without a brand.
                        marcas_get=""
                        marca_name=""
                        binding.SelectModeloTextInputLayout.isEnabled = false
                        binding.SelectModelo.isEnabled = false
                        binding.SelectModelo.setText("")

                        binding.SelectAnoTextInputLayout.isEnabled = false
                        binding.SelectAno.isEnabled = false
                        binding.SelectAno.setText("")

                        binding.SelectVersionTextInputLayout.isEnabled = false
                        binding.SelectVersion.isEnabled = false

                        binding.btnAutoprecio.isEnabled= false

                        Toast.makeText(hContext!!, hContext!!.getString(R.string.TextEmptyErrorMarca), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        /* --- Proceso Select Modelo --- */
        binding.SelectModelo.setOnItemClickListener { _, _, position, _ ->
            val item = binding.SelectModelo.text.toString()
            // Same name-to-key lookup as the brand step, against listModelosDefault. A real model
            // disables year, version and mileage until the year list arrives.
            for (v in listModelosDefault!!) {
                if (v.get(0) == item) {
                    val getName = v.get(0)
                    val getKey = v.get(1)

                    if(getKey != "") {
                        binding.SelectAno.setText(hContext!!.getString(R.string.cargando_anos_modelos))
                        binding.SelectAnoTextInputLayout.isEnabled = false
                        binding.SelectAno.isEnabled = false

                        binding.SelectVersionTextInputLayout.isEnabled = false
                        binding.SelectVersion.isEnabled = false

                        binding.SelectKmTextInputLayout.isEnabled = false
                        binding.SelectKm.isEnabled = false

                        binding.btnAutoprecio.isEnabled = false

                        // procesar_years reads both modelos_get and the marcas_get set by the
                        // brand step.
                        modelos_get = getKey
                        modelo_name = getName
                        procesar_years()
                    }else{
                        // The placeholder model clears the model and empties the year field. The
                        // button stays off until a full chain is chosen again.
                        modelos_get=""
                        modelo_name=""
                        binding.SelectAnoTextInputLayout.isEnabled = false
                        binding.SelectAno.isEnabled = false
                        binding.SelectAno.setText("")

                        binding.btnAutoprecio.isEnabled= false

                        Toast.makeText(hContext!!, hContext!!.getString(R.string.TextEmptyErrorModelo), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }


        binding.SelectAno.setOnItemClickListener { _, _, position, _ ->
            val item = binding.SelectAno.text.toString()
            // Year lookup works the same way, against listAnoModeloDefault. A real year disables
            // version and mileage while versions load.
            for (v in listAnoModeloDefault!!) {
                if (v.get(0) == item) {
                    val getName = v.get(0)
                    val getKey = v.get(1)

                    if(getKey != "") {
                        binding.SelectVersion.setText(hContext!!.getString(R.string.cargando_version))
                        binding.SelectVersionTextInputLayout.isEnabled = false
                        binding.SelectVersion.isEnabled = false

                        binding.SelectKmTextInputLayout.isEnabled = false
                        binding.SelectKm.isEnabled = false

                        binding.btnAutoprecio.isEnabled = false

                        // procesar_version sends year_get together with the stored brand and model
                        // keys.
                        year_get = getKey
                        year_name = getName
                        procesar_version()
                    }else{
                        // The placeholder year clears the year and empties the version field.
                        year_get=""
                        year_name=""
                        binding.SelectVersionTextInputLayout.isEnabled = false
                        binding.SelectVersion.isEnabled = false
                        binding.SelectVersion.setText("")

                        binding.btnAutoprecio.isEnabled= false

                        Toast.makeText(hContext!!, hContext!!.getString(R.string.TextEmptyErrorAnoModelo), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        binding.SelectVersion.setOnItemClickListener { _, _, position, _ ->
            val item = binding.SelectVersion.text.toString()
            // Version rows are three fields: row[1] is the code and row[2] the km_price JSON. Both
            // must be non-empty for the pick to count. The placeholder has both empty, so it
            // always takes the else branch.
            for (v in listVersionDefault!!) {
                if (v.get(0) == item) {
                    val getName = v.get(0)
                    val getKey = v.get(1)
                    val getPrice = v.get(2)

                    if(getKey != "" && getPrice != "") {
                        binding.SelectKm.setText(hContext!!.getString(R.string.cargando_version))
                        binding.SelectKmTextInputLayout.isEnabled = false
                        binding.SelectKm.isEnabled = false

                        binding.btnAutoprecio.isEnabled = false

                        // version_get receives the km_price JSON rather than the code, because
                        // procesar_km parses this string directly and makes no network request for
                        // mileage.
                        version_get = getPrice
                        version_name = getName
                        procesar_km()
                    }else{
                        // The placeholder version clears the version and empties and disables the
                        // mileage field.
                        version_get=""
                        version_name=""
                        binding.SelectKmTextInputLayout.isEnabled = false
                        binding.SelectKm.isEnabled = false
                        binding.SelectKm.setText("")

                        binding.btnAutoprecio.isEnabled= false

                        Toast.makeText(hContext!!, hContext!!.getString(R.string.TextEmptyErrorVersion), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        binding.SelectKm.setOnItemClickListener { _, _, position, _ ->
            val item = binding.SelectKm.text.toString()
            // The mileage step is the only place that enables the query button, so the button is
            // on only after a full brand-to-mileage chain. Any earlier pick turns it off again.
            for (v in listKmDefault!!) {
                if (v.get(0) == item) {
                    val getName = v.get(0)
                    val getKey = v.get(1)

                    if(getKey != "") {
                        binding.btnAutoprecio.isEnabled = true

                        // The row's price goes into both price_get and price_name, and
                        // kilometraje_name keeps the displayed km text.
                        price_get = getKey
                        kilometraje_name = getName
                        price_name = getKey
                    }else{
                        // The placeholder mileage clears all three values, which also makes the
                        // button's own check fail.
                        price_get=""
                        kilometraje_name=""
                        price_name=""

                        binding.btnAutoprecio.isEnabled= false

                        Toast.makeText(hContext!!, hContext!!.getString(R.string.TextEmptyErrorKilometraje), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        /* --- Click Button Consultar --- */
        binding.btnAutoprecio.setOnClickListener {
            // A second guard besides the enabled state: if any name is empty, a toast is shown
            // instead of an ad or navigation.
            if(marca_name.length>0 && modelo_name.length>0 && year_name.length>0 && version_name.length>0 && kilometraje_name.length>0 && price_name.length>0){
                showInterstitial()
            }else{
                Toast.makeText(hContext!!, hContext!!.getString(R.string.TextEmptyValues), Toast.LENGTH_LONG).show()
            }
        }

        // Add AdMob
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        // Consent state is read here. requestConsentInfoUpdate refreshes it asynchronously, while
        // the check below uses whatever state is already stored.
        consentInformation = UserMessagingPlatform.getConsentInformation(hContext!!)
        if (hActivity != null) {
            // The update needs an activity. Without one only the synchronous check below can start
            // ads.
            consentInformation.requestConsentInfoUpdate(
                hActivity!!,
                params,
                {
                    // Consent info updated: show the consent form if one is required.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        hActivity!!
                    ) { loadAndShowError ->
                        if (consentInformation.canRequestAds()) {
                            // Runs after the consent form is dismissed or was not needed. The
                            // form's error is not examined, and ads start only if consent now
                            // allows requests.
                            initializeMobileAdsSdk()
                        }
                    }
                },
                { requestConsentError ->
                    // Log the error.
                    Log.w(TAG, String.format("%s: %s", requestConsentError.errorCode, requestConsentError.message))
                })
        }

        // Lets ads start at once when consent from an earlier session still permits it, without
        // waiting for the update callback. The AtomicBoolean keeps the second path from running
        // the setup again.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        // initializeMobileAdsSdk can be reached from both the synchronous check and the consent
        // callback. getAndSet makes the body run at most once per view; a callback that comes
        // after the view is gone does nothing.
        if (_binding == null || isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // The completion callback is empty, and the ad loads below are issued right away without
        // waiting for it.
        MobileAds.initialize(hContext!!) {}

        // The banner is loaded into the binding's adView.
        mAdView = binding.adView
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // Requests one native ad with the admob_nativo_id unit. When it arrives it is shown in the
        // nativeAds template with default styles.
        AdLoader.Builder(hContext!!, hContext!!.getString(R.string.admob_nativo_id))
            .forNativeAd {
                // Any exception while applying the template is printed and that ad is dropped, so
                // the rest of the screen is unaffected.
                try {
                    template = binding.nativeAds

                    val styles = NativeTemplateStyle.Builder().build()
                    template.setStyles(styles)
                    template.setNativeAd(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            .build()
            .loadAd(AdRequest.Builder().build())

        // Preloads an interstitial so the first query can show it.
        loadAd()
    }

    /**
     * Loads one interstitial for the admob_intersitial_id unit. A loaded ad is kept in
     * mInterstitialAd for showInterstitial. A failed load leaves it null, so the next query skips
     * straight to init_consulta.
     */
    fun loadAd(){
        var adRequest = AdRequest.Builder().build()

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

    private fun showInterstitial() {
        // Show the ad if it's ready, otherwise go straight to the query.
        if (mInterstitialAd != null) {
            // The callback is set before show so its events reach this fragment.
            mInterstitialAd!!.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    // Dismissal clears the reference because an interstitial is shown only once,
                    // then the query continues.
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        mInterstitialAd = null
                        init_consulta()
                    }

                    // A failed show also clears the reference and continues, so the query never
                    // depends on the ad.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        mInterstitialAd = null
                        init_consulta()
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                    }
                }

            if(hActivity != null){
                mInterstitialAd!!.show(hActivity!!)
            }

        } else {
            init_consulta()
        }
    }

    private fun init_consulta(){
        // Preloads the next interstitial for a later query once consent let the ads start. A
        // loaded one that was not shown is kept.
        if(mInterstitialAd == null && isMobileAdsInitializeCalled.get()) {
            loadAd()
        }

        // Each value goes into the Bundle under its own key. The "fragment" key names this screen
        // as the origin.
        val bundle = Bundle()
        bundle.putString("fragment", "autoprecio")
        bundle.putString("marca_name", marca_name)
        bundle.putString("modelo_name", modelo_name)
        bundle.putString("year_name", year_name)
        bundle.putString("version_name", version_name)
        bundle.putString("kilometraje_name", kilometraje_name)
        bundle.putString("price_name", price_name)

        // The Bundle goes to HomeActivity.navControllersave with the nav_progressbar destination.
        hActivity!!.navControllersave(R.id.nav_progressbar, bundle)
    }

    /* ---- Procesamos listado de Marcas en Select ---- */
    fun procesar_marcas(){
        var item: JSONObject
        var getCode:String
        var getName:String
        var getSlug:String

        try {
            // Parses the cached brand JSON. Each object must have "code", "name" and "slug". A
            // missing field or bad JSON throws and is caught below, leaving the dropdown as it
            // was. For example, an array of two brands gives lists of three entries: the
            // placeholder plus two.
            val response_MARCAS: JSONArray = JSONArray(Constants.RESPONSE_MARCAS!!)

            // Both lists are recreated before listArray runs, because listArray adds rows only to
            // the current non-null list.
            listMarcasDefault = arrayListOf()
            listMarcas = arrayListOf()
            // listArray stores the row and returns the name, so one call fills the shown list and
            // the lookup list at the same index.
            listMarcas!!.add(listArray("listMarcasDefault", hContext!!.getString(R.string.TextSelectMarca), ""))
            for (i in 0 until response_MARCAS.length()){
                item = response_MARCAS.getJSONObject(i)
                getCode = item.getString("code")
                getName = item.getString("name")
                getSlug = item.getString("slug")

                // The slug becomes the row's key and is later sent to getModelos as marcas_get.
                listMarcas!!.add(listArray("listMarcasDefault", getName, getSlug))
            }

            val adapter = ArrayAdapter(
                hContext!!,
                R.layout.dropdown_menu_popup_item,
                listMarcas!!
            )

            binding.SelectMarca.setAdapter(adapter)
            // Field and layout are enabled only once a parsed list is in place.
            binding.SelectMarcaTextInputLayout.isEnabled = true
            binding.SelectMarca.isEnabled = true
            // Replaces the loading text with an empty field so the user picks from the new list.
            binding.SelectMarca.setText("")
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /* ---- Procesamos listado de Modelo de acuerdo a Marca en Select ---- */
    fun procesar_modelos(){
        var item: JSONObject
        var getCode:String
        var getName:String
        var getSlug:String

        try {
            // The try covers only building and enqueuing the call. Parsing inside onResponse runs
            // later and is outside it.
            val autoprecioProvider = AutoprecioProvider(hActivity!!)
            // marcas_get must already hold the brand slug; the brand listener sets it just before
            // calling here.
            val responseModelos = autoprecioProvider.getModelos(marcas_get)

            if (responseModelos != null) {
                responseModelos.enqueue(object : Callback<Autoprecio> {
                    override fun onResponse(
                        call: Call<Autoprecio>,
                        response: Response<Autoprecio>
                    ) {
                        if (response.isSuccessful) {
                            val responseModelos: String? = response.body()?.let { Helpers.decodeMSG(it.result) }

                            if (response.body()?.success == true) {
                                // The response is JSON text of objects with "code", "name" and
                                // "slug", handled like the brand list.
                                val response_MODELOS: JSONArray = JSONArray(responseModelos)
                                listModelosDefault = arrayListOf()
                                listModelos = arrayListOf()
                                listModelos!!.add(listArray("listModelosDefault", hContext!!.getString(R.string.TextSelectModelo), ""))
                                for (i in 0 until response_MODELOS.length()){
                                    item = response_MODELOS.getJSONObject(i)
                                    getCode = item.getString("code")
                                    getName = item.getString("name")
                                    getSlug = item.getString("slug")
                                    listModelos!!.add(listArray("listModelosDefault", getName, getSlug))
                                }

                                val adapter = ArrayAdapter(
                                    hContext!!,
                                    R.layout.dropdown_menu_popup_item,
                                    listModelos!!
                                )

                                // If the view was destroyed while the request was in flight, this
                                // returns before touching the binding. The model lists have still
                                // been replaced.
                                if (_binding == null) return
                                binding.SelectModelo.setAdapter(adapter)
                                binding.SelectModeloTextInputLayout.isEnabled = true
                                binding.SelectModelo.isEnabled = true
                                binding.SelectModelo.setText("")
                            }else {
                                Helpers.showToast(
                                    hContext!!,
                                    hContext!!.getString(R.string.msj_error_api)
                                )
                            }
                        }else{
                            Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_response))
                        }
                    }

                    override fun onFailure(call: Call<Autoprecio>, t: Throwable) {
                        Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_host))
                    }
                })
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /* ---- Procesamos listado de Years de acuerdo a Modelo en Select ---- */
    fun procesar_years(){
        var item: JSONObject
        var getCode:String
        var getName:String
        var getSlug:String

        try {
            val autoprecioProvider = AutoprecioProvider(hActivity!!)

            // Years need both the brand and model slugs, set by the two earlier listeners.
            val responseYears = autoprecioProvider.getYears(marcas_get, modelos_get)

            if (responseYears != null) {
                responseYears.enqueue(object : Callback<Autoprecio> {
                    override fun onResponse(
                        call: Call<Autoprecio>,
                        response: Response<Autoprecio>
                    ) {
                        if (response.isSuccessful) {
                            val responseYears: String? = response.body()?.let { Helpers.decodeMSG(it.result) }

                            if (response.body()?.success == true) {
                                // Years are parsed the same way as models, each slug becoming the
                                // key stored in year_get.
                                val response_YEARS: JSONArray = JSONArray(responseYears)
                                listAnoModeloDefault = arrayListOf()
                                listAnoModelo = arrayListOf()
                                listAnoModelo!!.add(listArray("listAnoModeloDefault", hContext!!.getString(R.string.TextSelectAnoModelo), ""))
                                for (i in 0 until response_YEARS.length()){
                                    item = response_YEARS.getJSONObject(i)
                                    getCode = item.getString("code")
                                    getName = item.getString("name")
                                    getSlug = item.getString("slug")
                                    listAnoModelo!!.add(listArray("listAnoModeloDefault", getName, getSlug))
                                }

                                val adapter = ArrayAdapter(
                                    hContext!!,
                                    R.layout.dropdown_menu_popup_item,
                                    listAnoModelo!!
                                )

                                // Skips view updates when the response arrives after
                                // onDestroyView.
                                if (_binding == null) return
                                binding.SelectAno.setAdapter(adapter)
                                binding.SelectAnoTextInputLayout.isEnabled = true
                                binding.SelectAno.isEnabled = true
                                binding.SelectAno.setText("")
                            }else {
                                Helpers.showToast(
                                    hContext!!,
                                    hContext!!.getString(R.string.msj_error_api)
                                )
                            }
                        }else{
                            Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_response))
                        }
                    }

                    override fun onFailure(call: Call<Autoprecio>, t: Throwable) {
                        Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_host))
                    }
                })
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /* ---- Procesamos listado de Versiones de acuerdo a Año en Select ---- */
    fun procesar_version(){
        var item: JSONObject
        var getCode:String
        var getName:String
        var getKmPrice:String

        try {
            val autoprecioProvider = AutoprecioProvider(hActivity!!)

            // The version list is requested with all three stored keys.
            val responsePrice = autoprecioProvider.getPrice(marcas_get, modelos_get, year_get)

            if (responsePrice != null) {
                responsePrice.enqueue(object : Callback<Autoprecio> {
                    override fun onResponse(
                        call: Call<Autoprecio>,
                        response: Response<Autoprecio>
                    ) {
                        if (response.isSuccessful) {
                            val responsePrice: String? = response.body()?.let { Helpers.decodeMSG(it.result) }

                            if (response.body()?.success == true) {
                                val response_PRICE: JSONArray = JSONArray(responsePrice)
                                listVersionDefault = arrayListOf()
                                listversion = arrayListOf()
                                // The placeholder gets empty code and km_price so the version
                                // listener rejects it.
                                listversion!!.add(listArrayThree("listVersionDefault", hContext!!.getString(R.string.TextSelectVersion), "", ""))
                                for (i in 0 until response_PRICE.length()){
                                    item = response_PRICE.getJSONObject(i)
                                    getCode = item.getString("code")
                                    getName = item.getString("name")
                                    // km_price is read as a string. procesar_km later parses it as
                                    // a JSON array of km and price objects.
                                    getKmPrice = item.getString("km_price")
                                    // Row order [name, code, km_price] matches the get(0), get(1)
                                    // and get(2) reads in the version listener.
                                    listversion!!.add(listArrayThree("listVersionDefault", getName, getCode, getKmPrice))
                                }

                                val adapter = ArrayAdapter(
                                    hContext!!,
                                    R.layout.dropdown_menu_popup_item,
                                    listversion!!
                                )

                                // A late response after the view is gone returns here without
                                // touching views.
                                if (_binding == null) return
                                binding.SelectVersion.setAdapter(adapter)
                                binding.SelectVersionTextInputLayout.isEnabled = true
                                binding.SelectVersion.isEnabled = true
                                binding.SelectVersion.setText("")
                            }else {
                                Helpers.showToast(
                                    hContext!!,
                                    hContext!!.getString(R.string.msj_error_api)
                                )
                            }
                        }else{
                            Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_response))
                        }
                    }

                    override fun onFailure(call: Call<Autoprecio>, t: Throwable) {
                        Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_host))
                    }
                })
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /* ---- Procesamos listado de Kilometraje de acuerdo a Version en Select ---- */
    fun procesar_km(){
        var item: JSONObject
        var getKm:String
        var getPrice:String

        try {
            // Parses version_get, the km_price text of the chosen version. Each object needs "km"
            // and "price", and bad input throws and is caught below. For example, two objects give
            // three entries: the placeholder plus two.
            val response_KM: JSONArray = JSONArray(version_get)
            listKmDefault = arrayListOf()
            listKm = arrayListOf()
            listKm!!.add(listArray("listKmDefault", hContext!!.getString(R.string.TextSelectKm), ""))
            for (i in 0 until response_KM.length()){
                item = response_KM.getJSONObject(i)
                getKm = item.getString("km")
                getPrice  = item.getString("price")

                // The km text is what the user sees, and the price is the key that the mileage
                // listener copies into price_get and price_name.
                listKm!!.add(listArray("listKmDefault", getKm, getPrice))
            }

            val adapter = ArrayAdapter(
                hContext!!,
                R.layout.dropdown_menu_popup_item,
                listKm!!
            )

            // This runs synchronously from the version listener while the view exists, so the
            // binding is read directly.
            binding.SelectKm.setAdapter(adapter)
            binding.SelectKmTextInputLayout.isEnabled = true
            binding.SelectKm.isEnabled = true
            binding.SelectKm.setText("")
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /* ---- Generated Data List ---- */
    private fun listArray(listName: String, value1: String, value2: String): String{
        // Builds a [value1, value2] row and appends it to the lookup list named by listName. An
        // unknown name or a null list stores nothing. It returns value1 for the shown list. For
        // example, listArray("listKmDefault", "A", "B") adds ["A", "B"] to listKmDefault and
        // returns "A".
        val row: ArrayList<String> = arrayListOf()
        row.add(value1)
        row.add(value2)

        when(listName) {
            "listMarcasDefault" -> listMarcasDefault?.add(row)
            "listModelosDefault" -> listModelosDefault?.add(row)
            "listAnoModeloDefault" -> listAnoModeloDefault?.add(row)
            "listVersionDefault" ->  listVersionDefault?.add(row)
            "listKmDefault" -> listKmDefault?.add(row)
        }

        return value1
    }

    /**
     * Three-field variant used only for versions: [name, code, km_price]. Any other listName adds
     * nothing and only returns the name.
     */
    private fun listArrayThree(listName: String, value1: String, value2: String, value3: String): String{
        val row: ArrayList<String> = arrayListOf()
        row.add(value1)
        row.add(value2)
        row.add(value3)

        when(listName) {
            "listVersionDefault" ->  listVersionDefault?.add(row)
        }

        return value1
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references. Late network callbacks check for it; a recreated view loads
        // its own ads.
        _binding = null
        // Reset so that a recreated view runs the ad setup again for its own banner and native
        // views.
        isMobileAdsInitializeCalled.set(false)
    }
}
