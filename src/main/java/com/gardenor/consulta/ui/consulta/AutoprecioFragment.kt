/*
 * Runs a cascading vehicle price lookup made of brand, model, year, version and mileage dropdowns,
 * where each level is filled only after the level above it is picked. Brands, models, years and
 * versions come from AutoprecioProvider calls. Each result is decoded by Helpers.decodeMSG and
 * parsed as a JSON array. Mileage rows are parsed locally from the km_price string of the chosen
 * version. Every level keeps two index-aligned lists: display labels for the adapter, and value
 * rows that the click handlers search by label. The final button shows a loaded interstitial if
 * there is one, then navigates with the picked labels; ads are requested only once consent allows
 * it.
 */
package com.gardenor.consulta.ui.consulta

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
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
import com.gardenor.consulta.databinding.FragmentAutoprecioBinding
import com.gardenor.consulta.network.api.models.Autoprecio
import com.gardenor.consulta.network.api.providers.AutoprecioProvider
import com.gardenor.consulta.utils.Helpers
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * All selection state lives in mutable fields. Picking a brand disables every field below it but
 * leaves the model, year and version values stored earlier. The button comes back only after a
 * fresh mileage pick, so those stale values cannot be submitted through it.
 */
class AutoprecioFragment : Fragment() {

    /**
     * Set in onCreateView and set to null in onDestroyView. The model, year and version callbacks
     * check it for null before they touch any view.
     */
    private var _binding: FragmentAutoprecioBinding? = null
    /**
     * Non-null only when the host activity is a MainActivity. It is used with !! throughout, so
     * this screen expects to run inside MainActivity.
     */
    private var hActivity: MainActivity? = null
    /**
     * Same cast as hActivity, but taken from context. It supplies strings, toasts, adapters and
     * the ad calls.
     */
    private var hContext: MainActivity? = null
    /**
     * Looked up from the view in onViewCreated. Navigation itself goes through
     * hActivity.navControllersave in init_consulta.
     */
    private var navController: NavController? = null

    /**
     * Display labels for each level, handed to that dropdown's ArrayAdapter. Index 0 always holds
     * the "select" placeholder text added first by the matching procesar method.
     */
    var listMarcas: ArrayList<String>? = null
    var listModelos: ArrayList<String>? = null
    var listAnoModelo: ArrayList<String>? = null
    var listversion: ArrayList<String>? = null
    var listKm: ArrayList<String>? = null

    /**
     * Rows that match the display lists by index. Brand, model, year and mileage rows are [label,
     * value]; version rows are [label, code, km_price]. Each click handler searches these rows by
     * label.
     */
    var listMarcasDefault: ArrayList<List<String>>? = null
    var listModelosDefault: ArrayList<List<String>>? = null
    var listAnoModeloDefault: ArrayList<List<String>>? = null
    var listVersionDefault: ArrayList<List<String>>? = null
    var listKmDefault: ArrayList<List<String>>? = null

    /**
     * The last task built by the button. It is started by the ad callbacks, or at once when no ad
     * is loaded.
     */
    private var thread: Thread? = null

    private val TAG = "AutoprecioFragment"

    /**
     * Values taken from picked rows. The brand and model slugs and the year value go into the next
     * provider call. version_get holds the raw km_price JSON of the version, which procesar_km
     * parses.
     */
    var marcas_get: String = ""
    var modelos_get: String = ""
    var year_get: String = ""
    var version_get: String = ""
    var price_get: String = ""

    /**
     * Labels of the picked rows, sent as navigation arguments by init_consulta. An empty label
     * means that level has no valid pick. price_name holds the price string of the mileage row,
     * not a label.
     */
    var marca_name: String = ""
    var modelo_name: String = ""
    var year_name: String = ""
    var version_name: String = ""
    var kilometraje_name: String = ""
    var price_name: String = ""

    /**
     * Holds an interstitial from a successful load until it is shown. It is set to null when the
     * ad is dismissed, fails to show or fails to load.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * lateinit. It is assigned in onViewCreated before both the consent update and the direct
     * canRequestAds check read it.
     */
    private lateinit var consentInformation: ConsentInformation
    /**
     * Ensures MobileAds initialization and the first ad load happen at most once per fragment
     * instance. Both the consent callback and the direct check may call initializeMobileAdsSdk.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAutoprecioBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Wires the whole screen in order: it starts the brand request, sets one item-click handler
     * per dropdown, sets the button, then starts the consent flow. The brand request is
     * asynchronous, so the handlers are in place before any list exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.hActivity = activity as? MainActivity
        this.hContext = context as? MainActivity
        this.navController = Navigation.findNavController(view)

        // Loading text that stays in the brand field until procesar_marcas sets it to empty and
        // enables the field.
        binding.SelectMarca.setText(hContext!!.getString(R.string.cargando_marcas))

        // The brand call takes no arguments. If it returns a null Call, nothing is queued and the
        // field keeps the loading text.
        val autoprecio = AutoprecioProvider(hActivity!!).getMarcas()

        autoprecio?.enqueue(object : Callback<Autoprecio> {
            override fun onResponse(call: Call<Autoprecio>, response: Response<Autoprecio>) {
                if (response.isSuccessful) {
                    val apiAutoprecio = response.body()
                    // The result is decoded only when a body exists. A body whose success is not
                    // true shows the API error toast instead.
                    val apiResultMsg = if (apiAutoprecio != null) Helpers.decodeMSG(apiAutoprecio.result) else null

                    if(apiAutoprecio?.success == true) {
                        // A result that is not a JSON array of objects with code, name and slug
                        // throws inside procesar_marcas. That exception is only printed, so the
                        // field keeps its loading text.
                        procesar_marcas(apiResultMsg.toString())
                    }else{
                        Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_api))
                    }

                } else {
                    // A non-2xx HTTP status lands here. Network or host failures go to onFailure
                    // below, which uses a different message.
                    Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_response))
                }
            }
            override fun onFailure(call: Call<Autoprecio>, t: Throwable) = Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_host))
        })

        // The lookup goes by the text of the dropdown, not by position. Every row whose label
        // equals that text runs the branch. For example, the text "Alpha" matches the row
        // ["Alpha","alpha"], so marcas_get becomes "alpha" and the models for it are requested.
        // The placeholder row has an empty value and takes the else branch.
        binding.SelectMarca.setOnItemClickListener { adapterView, view, position, id ->
            val marcaSelected = binding.SelectMarca.text.toString()
            for (marca in listMarcasDefault!!) {
                if(marca[0] == marcaSelected) {
                    if (marca[1] != "") {
                        hContext!!.getString(R.string.cargando_modelos).also { binding.SelectModelo.setText(it) }
                        // Downstream fields stay disabled until procesar_modelos fills the model
                        // list. This stops a stale model, year, version or mileage from being
                        // picked meanwhile.
                        binding.SelectModeloTextInputLayout.isEnabled = false
                        binding.SelectModelo.isEnabled = false
                        binding.SelectAnoTextInputLayout.isEnabled = false
                        binding.SelectAno.isEnabled = false
                        binding.SelectVersionTextInputLayout.isEnabled = false
                        binding.SelectVersion.isEnabled = false
                        binding.SelectKmTextInputLayout.isEnabled = false
                        binding.SelectKm.isEnabled = false
                        binding.btnAutoprecio.isEnabled = false
                        marcas_get = marca[1]
                        marca_name = marca[0]
                        procesar_modelos()
                    } else { //Si marca[1] el parametro SLUG esta vacio (opción de seleccionar marca)
                        // Clears only the brand values and blanks the model and year text. The
                        // model, year and version values stored earlier remain, and the button
                        // stays disabled.
                        marcas_get = ""
                        marca_name = ""
                        binding.SelectModeloTextInputLayout.isEnabled = false
                        binding.SelectModelo.isEnabled = false
                        binding.SelectModelo.setText("")
                        binding.SelectAnoTextInputLayout.isEnabled = false
                        binding.SelectAno.isEnabled = false
                        binding.SelectAno.setText("")
                        binding.SelectVersionTextInputLayout.isEnabled = false
                        binding.SelectVersion.isEnabled = false
                        binding.btnAutoprecio.isEnabled = false
                        Toast.makeText(hContext!!, hContext!!.getString(R.string.TextEmptyErrorMarca), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
        // Same label lookup as for brands. A real model stores its slug, then requests years using
        // the stored brand slug and this model slug.
        binding.SelectModelo.setOnItemClickListener { adapterView, view, position, id ->
            val modeloSelected = binding.SelectModelo.text.toString()
            for (modelo in listModelosDefault!!) {
                if(modelo[0] == modeloSelected) {
                    if (modelo[1] != "") {
                        hContext!!.getString(R.string.cargando_anos_modelos).also { binding.SelectAno.setText(it) }
                        binding.SelectAnoTextInputLayout.isEnabled = false
                        binding.SelectAno.isEnabled = false
                        binding.SelectVersionTextInputLayout.isEnabled = false
                        binding.SelectVersion.isEnabled = false
                        binding.SelectKmTextInputLayout.isEnabled = false
                        binding.SelectKm.isEnabled = false
                        binding.btnAutoprecio.isEnabled = false
                        modelos_get = modelo[1]
                        modelo_name = modelo[0]
                        procesar_years()
                    } else { //Si modelo[1] el parametro SLUG esta vacio (opción de seleccionar modelo)
                        // Placeholder model: the year field is blanked and the button disabled.
                        // The version and mileage fields keep their current state.
                        modelos_get = ""
                        modelo_name = ""
                        binding.SelectAnoTextInputLayout.isEnabled = false
                        binding.SelectAno.isEnabled = false
                        binding.SelectAno.setText("")
                        binding.btnAutoprecio.isEnabled = false
                        Toast.makeText(hContext!!, hContext!!.getString(R.string.TextEmptyErrorModelo), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
        // The value of a year row goes to year_get. procesar_version sends it together with the
        // brand and model slugs.
        binding.SelectAno.setOnItemClickListener { adapterView, view, position, id ->
            val anoSelected = binding.SelectAno.text.toString()
            for (ano in listAnoModeloDefault!!) {
                if(ano[0] == anoSelected) {
                    if (ano[1] != "") {
                        hContext!!.getString(R.string.cargando_version).also { binding.SelectVersion.setText(it) }
                        binding.SelectVersionTextInputLayout.isEnabled = false
                        binding.SelectVersion.isEnabled = false
                        binding.SelectKmTextInputLayout.isEnabled = false
                        binding.SelectKm.isEnabled = false
                        binding.btnAutoprecio.isEnabled = false
                        year_get = ano[1]
                        year_name = ano[0]
                        procesar_version()
                    } else { //Si ano[1] el parametro SLUG esta vacio (opción de seleccionar año)
                        year_get = ""
                        year_name = ""
                        binding.SelectVersionTextInputLayout.isEnabled = false
                        binding.SelectVersion.isEnabled = false
                        binding.SelectVersion.setText("")
                        binding.btnAutoprecio.isEnabled = false
                        Toast.makeText(hContext!!, hContext!!.getString(R.string.TextEmptyErrorAnoModelo), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
        binding.SelectVersion.setOnItemClickListener { adapterView, view, position, id ->
            val versionSelected = binding.SelectVersion.text.toString()
            for (version in listVersionDefault!!) {
                if(version[0] == versionSelected) {
                    // Version rows have three fields, so both the code and km_price must be
                    // non-empty. version_get takes km_price at index 2, not the code, because
                    // procesar_km parses it into the mileage list.
                    if (version[1] != "" && version[2] != "") {
                        hContext!!.getString(R.string.cargando_version).also { binding.SelectKm.setText(it) }
                        binding.SelectKmTextInputLayout.isEnabled = false
                        binding.SelectKm.isEnabled = false
                        binding.btnAutoprecio.isEnabled = false
                        version_get = version[2]
                        version_name = version[0]
                        procesar_km()
                    } else { //Si version[1] o version[2] estan vacios (opción de seleccionar versión)
                        version_get = ""
                        version_name = ""
                        binding.SelectKmTextInputLayout.isEnabled = false
                        binding.SelectKm.isEnabled = false
                        binding.SelectKm.setText("")
                        binding.btnAutoprecio.isEnabled = false
                        Toast.makeText(hContext!!, hContext!!.getString(R.string.TextEmptyErrorVersion), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
        // Mileage is the last level and makes no request. Picking a row with a non-empty price is
        // the only place that enables the button.
        binding.SelectKm.setOnItemClickListener { adapterView, view, position, id ->
            val kmSelected = binding.SelectKm.text.toString()
            for (km in listKmDefault!!) {
                if(km[0] == kmSelected) {
                    if (km[1] != "") {
                        binding.btnAutoprecio.isEnabled = true
                        // price_get and price_name both take the price string of the row, and
                        // kilometraje_name takes its label. For example, the row
                        // ["10000","250000"] gives the label "10000" and the price "250000".
                        price_get = km[1]
                        kilometraje_name = km[0]
                        price_name = km[1]
                    } else { //Si km[1] el precio esta vacio (opción de seleccionar kilometraje)
                        price_get = ""
                        kilometraje_name = ""
                        price_name = ""
                        binding.btnAutoprecio.isEnabled = false
                        Toast.makeText(hContext!!, hContext!!.getString(R.string.TextEmptyErrorKilometraje), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        binding.btnAutoprecio.setOnClickListener {
            // Checks the labels again instead of relying on the enabled state of the button. A
            // placeholder pick at any level blanks the label of that level, so the check fails and
            // the empty-values toast shows.
            if(marca_name.isNotEmpty() &&
                    modelo_name.isNotEmpty() && year_name.isNotEmpty() &&
                        version_name.isNotEmpty() && kilometraje_name.isNotEmpty() && price_name.isNotEmpty()) {
                // The thread only hops to the UI thread. Navigation has to run there and the ad
                // callbacks decide when it starts. Once consent let the ads start, loadAd preloads
                // the next interstitial, because a shown one is dropped.
                thread = Thread {
                    hActivity!!.runOnUiThread {
                        if (isMobileAdsInitializeCalled.get()) loadAd()
                        init_consulta()
                    }
                }
                // showInterstitial decides when the task starts. It starts after the ad closes or
                // fails to show, or right away when no ad is loaded.
                showInterstitial(thread!!)
            } else {
                Toast.makeText(hContext!!, hContext!!.getString(R.string.TextEmptyValues), Toast.LENGTH_LONG).show()
            }
        }

        // setTagForUnderAgeOfConsent(false) marks this consent request as not coming from a user
        // under the age of consent.
        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        // The stored consent state is read here, before the update finishes. The check at the end
        // of onViewCreated therefore uses the state already kept from earlier sessions.
        consentInformation = UserMessagingPlatform.getConsentInformation(hContext!!)
        // Update consent information for user
        if (hActivity != null) {
            // The update runs asynchronously. On success, the form is shown only if one is
            // required. Ads start once the stored result allows them, whether or not a form was
            // shown.
            consentInformation.requestConsentInfoUpdate(hActivity!!,
                params,
                {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(hActivity!!) {
                        if (consentInformation.canRequestAds()) {
                            initializeMobileAdsSdk()
                        }
                    }
                },
                { formError ->
                    // Log the error.
                    Log.w(TAG, String.format("%s: %s", formError.errorCode, formError.message))
                })
        }

        // Lets ads start at once when consent from an earlier session already allows it. The
        // AtomicBoolean keeps this path and the callback path from both initializing.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }

    /**
     * Only the first call goes past the guard. getAndSet returns the old value, so every later
     * call sees true and returns.
     */
    private fun initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(hContext!!) {}
        // The first interstitial load starts right after initialize is requested. It does not wait
        // for the empty completion callback.
        loadAd()
    }

    /**
     * Asynchronous: mInterstitialAd is set only when the load finishes. A button press before then
     * finds no ad and navigates at once. A failed load leaves the field null, so the next press
     * also skips the ad.
     */
    fun loadAd() {
        val adRequest = AdRequest.Builder().build()
        // The ad unit id comes from a string resource, so each build can supply its own id.
        InterstitialAd.load(hContext!!, hContext!!.getString(R.string.admob_intersitial_id), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mInterstitialAd = interstitialAd
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                mInterstitialAd = null
            }
        })
    }

    /**
     * When an ad is present, the task is started by dismissal or by a failure to show. Otherwise
     * it starts directly. The callback is attached before show so that neither event can be
     * missed.
     */
    private fun showInterstitial(thread: Thread) {
        // Show the ad if it's ready, otherwise start the thread right away.
        if (mInterstitialAd != null) {
            mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    // Set to null so the same ad is not shown twice. The next ad is loaded by
                    // loadAd inside the task, which runs only if the SDK was initialized.
                    mInterstitialAd = null
                    thread.start()
                }
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    mInterstitialAd = null
                    thread.start()
                }
                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                }
            }
            if (hActivity != null) {
                mInterstitialAd!!.show(hActivity!!)
            }
        } else {
            thread.start()
        }
    }

    /**
     * Runs on the UI thread. It packs the picked labels, the price string and the marker
     * "autoprecio" under key "fragment" into a Bundle. It then passes the Bundle with the
     * nav_progressbar destination id to the host's navControllersave. Slugs and codes are not
     * passed; only labels and the price are.
     */
    private fun init_consulta() {
        val argumentos = Bundle().apply {
            putString("fragment", "autoprecio")
            putString("marca_name", marca_name)
            putString("modelo_name", modelo_name)
            putString("year_name", year_name)
            putString("version_name", version_name)
            putString("kilometraje_name", kilometraje_name)
            putString("price_name", price_name)
        }
        hActivity!!.navControllersave(R.id.nav_progressbar, argumentos)
    }

    /*
     *
     * Methods utils
     *
     */

    fun procesar_marcas(marcas_result: String) {
        // Rebuilds both brand lists from scratch, so a repeated call replaces them instead of
        // appending. For example, '[{"code":"1","name":"Alpha","slug":"alpha"}]' gives the labels
        // [placeholder, "Alpha"] and the rows [[placeholder,""],["Alpha","alpha"]]. code must be
        // present because getString throws without it, but its value is not kept.
        try {
            val jsonArray = JSONArray(marcas_result)

            // The row list must exist before listArray runs. listArray adds with ?. and would skip
            // a null list, which would break the index alignment with the labels.
            listMarcasDefault = arrayListOf()
            listMarcas = arrayListOf()
            this.listMarcas!!.add(listArray("listMarcasDefault", hContext!!.getString(R.string.TextSelectMarca), ""))
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val code = jsonObject.getString("code")
                val name = jsonObject.getString("name")
                val slug = jsonObject.getString("slug")
                this.listMarcas!!.add(listArray("listMarcasDefault", name, slug))
            }

             val adapter = ArrayAdapter(hContext!!, R.layout.dropdown_menu_popup_item, this.listMarcas!!)
             binding.SelectMarca.setAdapter(adapter)
             binding.SelectMarcaTextInputLayout.isEnabled = true
             binding.SelectMarca.isEnabled = true
             // Replaces the loading text, so the enabled dropdown starts empty and its list shows
             // on tap.
             binding.SelectMarca.setText("")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Requests models for marcas_get and fills the model dropdown the same way procesar_marcas
     * fills brands. The answer arrives later on the callback, while the downstream fields stay
     * disabled.
     */
    fun procesar_modelos() {
        try {
            val autoprecio = AutoprecioProvider(hActivity!!).getModelos(marcas_get)

            autoprecio?.enqueue(object : Callback<Autoprecio> {
                override fun onResponse(call: Call<Autoprecio>, response: Response<Autoprecio>) {
                    if (response.isSuccessful) {
                        val apiAutoprecio = response.body()
                        val apiResultMsg = if (apiAutoprecio != null) Helpers.decodeMSG(apiAutoprecio.result) else null

                        if(apiAutoprecio?.success == true) {
                            // Rows must have code, name and slug. The slug of each row becomes
                            // modelos_get when that row is picked.
                            val jsonArray = JSONArray(apiResultMsg)

                            listModelosDefault = arrayListOf()
                            listModelos = arrayListOf()
                            this@AutoprecioFragment.listModelos!!.add(listArray("listModelosDefault", hContext!!.getString(R.string.TextSelectModelo), ""))
                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                val code = jsonObject.getString("code")
                                val name = jsonObject.getString("name")
                                val slug = jsonObject.getString("slug")
                                this@AutoprecioFragment.listModelos!!.add(listArray("listModelosDefault", name, slug))
                            }

                            // An answer that arrives after the view is gone has nothing to fill.
                            if (_binding == null) return
                            val adapter = ArrayAdapter(hContext!!, R.layout.dropdown_menu_popup_item, this@AutoprecioFragment.listModelos!!)
                            binding.SelectModelo.setAdapter(adapter)
                            binding.SelectModeloTextInputLayout.isEnabled = true
                            binding.SelectModelo.isEnabled = true
                            binding.SelectModelo.setText("")
                        }else{
                            Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_api))
                        }

                    } else {
                        Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_response))
                    }
                }
                override fun onFailure(call: Call<Autoprecio>, t: Throwable) = Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_host))
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Years need both the brand and model slugs. The result has the same code, name and slug shape
     * and fills the year dropdown.
     */
    fun procesar_years() {
        try {
            val autoprecio = AutoprecioProvider(hActivity!!).getYears(marcas_get, modelos_get)

            autoprecio?.enqueue(object : Callback<Autoprecio> {
                override fun onResponse(call: Call<Autoprecio>, response: Response<Autoprecio>) {
                    if (response.isSuccessful) {
                        val apiAutoprecio = response.body()
                        val apiResultMsg = if (apiAutoprecio != null) Helpers.decodeMSG(apiAutoprecio.result) else null
                        if(apiAutoprecio?.success == true) {

                            val jsonArray = JSONArray(apiResultMsg)

                            listAnoModeloDefault = arrayListOf()
                            listAnoModelo = arrayListOf()
                            this@AutoprecioFragment.listAnoModelo!!.add(listArray("listAnoModeloDefault", hContext!!.getString(R.string.TextSelectAnoModelo), ""))
                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                val code = jsonObject.getString("code")
                                val name = jsonObject.getString("name")
                                val slug = jsonObject.getString("slug")
                                this@AutoprecioFragment.listAnoModelo!!.add(listArray("listAnoModeloDefault", name, slug))
                            }

                            if (_binding == null) return
                            val adapter = ArrayAdapter(hContext!!, R.layout.dropdown_menu_popup_item, this@AutoprecioFragment.listAnoModelo!!)
                            binding.SelectAno.setAdapter(adapter)
                            binding.SelectAnoTextInputLayout.isEnabled = true
                            binding.SelectAno.isEnabled = true
                            binding.SelectAno.setText("")
                        }else{
                            Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_api))
                        }

                    } else {
                        Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_response))
                    }
                }
                override fun onFailure(call: Call<Autoprecio>, t: Throwable) = Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_host))
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Calls getPrice with the brand, model and year values. Each returned version has code, name
     * and km_price, so its rows take three fields.
     */
    fun procesar_version() {
        try {
            val autoprecio = AutoprecioProvider(hActivity!!).getPrice(marcas_get, modelos_get, year_get)

            autoprecio?.enqueue(object : Callback<Autoprecio> {
                override fun onResponse(call: Call<Autoprecio>, response: Response<Autoprecio>) {
                    if (response.isSuccessful) {
                        val apiAutoprecio = response.body()
                        val apiResultMsg = if (apiAutoprecio != null) Helpers.decodeMSG(apiAutoprecio.result) else null

                        if(apiAutoprecio?.success == true) {

                            val jsonArray = JSONArray(apiResultMsg)

                            listVersionDefault = arrayListOf()
                            listversion = arrayListOf()
                            // Versions keep three fields: label, code and km_price. That is why
                            // listArrayThree is used instead of listArray.
                            this@AutoprecioFragment.listversion!!.add(listArrayThree("listVersionDefault", hContext!!.getString(R.string.TextSelectVersion), "", ""))
                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                val code = jsonObject.getString("code")
                                val name = jsonObject.getString("name")
                                // km_price is kept as a raw string and parsed only when this
                                // version is picked, in procesar_km.
                                val precioKm = jsonObject.getString("km_price")
                                this@AutoprecioFragment.listversion!!.add(listArrayThree("listVersionDefault", name, code, precioKm))
                            }

                            if (_binding == null) return
                            val adapter = ArrayAdapter(hContext!!, R.layout.dropdown_menu_popup_item, this@AutoprecioFragment.listversion!!)
                            binding.SelectVersion.setAdapter(adapter)
                            binding.SelectVersionTextInputLayout.isEnabled = true
                            binding.SelectVersion.isEnabled = true
                            binding.SelectVersion.setText("")
                        }else{
                            Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_api))
                        }

                    } else {
                        Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_response))
                    }
                }
                override fun onFailure(call: Call<Autoprecio>, t: Throwable) = Helpers.showToast(hContext!!, hContext!!.getString(R.string.msj_error_host))
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Runs synchronously inside the version click handler, which is its only caller. The view
     * therefore exists, and _binding is not checked.
     */
    fun procesar_km() {
        try {
            // No request here. The mileage list comes from the chosen version's km_price. For
            // example, '[{"km":"10000","price":"250000"}]' gives the label "10000" paired with
            // "250000".
            // A non-array or empty km_price throws here and is only printed. The mileage field
            // then stays disabled with its loading text.
            val jsonArray = JSONArray(version_get)

            listKmDefault = arrayListOf()
            listKm = arrayListOf()
            this.listKm!!.add(listArray("listKmDefault", hContext!!.getString(R.string.TextSelectKm), ""))
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val code = jsonObject.getString("km")
                val price = jsonObject.getString("price")
                // The mileage becomes the label at index 0 and the price the value at index 1.
                // This is the pair the SelectKm handler reads.
                this.listKm!!.add(listArray("listKmDefault", code, price))
            }

            val adapter = ArrayAdapter(hContext!!, R.layout.dropdown_menu_popup_item, this.listKm!!)
            binding.SelectKm.setAdapter(adapter)
            binding.SelectKmTextInputLayout.isEnabled = true
            binding.SelectKm.isEnabled = true
            binding.SelectKm.setText("")

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // This functions special for simpleArray listed
    private fun listArray(listName: String, value1: String, value2: String) : String {
        // Adds [label, value] to the row list named by listName and returns the label for the
        // display list. Calling it for each item keeps both lists index-aligned. An unknown
        // listName adds no row, and a null target list is skipped.
        val list = listOf(value1, value2)
        // The listName string selects the target list, so a misspelled name adds no row. The label
        // still goes into the display list, which then no longer lines up by index.
        when(listName) {
            "listMarcasDefault" -> {
                listMarcasDefault?.add(list)
            }
            "listModelosDefault" -> {
                listModelosDefault?.add(list)
            }
            "listAnoModeloDefault" -> {
                listAnoModeloDefault?.add(list)
            }
            "listVersionDefault" -> {
                listVersionDefault?.add(list)
            }
            "listKmDefault" -> {
                listKmDefault?.add(list)
            }
        }
        // Returns the label so the call can be passed straight to the add on the display list.
        return value1
    }

    // This functions special for three-field rows
    private fun listArrayThree(listName: String, value1: String, value2: String, value3: String) : String {
        // Only "listVersionDefault" takes three-field rows. Any other listName stores nothing but
        // still returns the label.
        val list = listOf(value1, value2, value3)
        when(listName) {
            "listVersionDefault" -> {
                // Version rows are [label, code, km_price]. The version click handler reads index
                // 1 for its non-empty check and index 2 for version_get.
                listVersionDefault?.add(list)
            }
        }
        return value1
    }

    /**
     * Setting the binding to null here is what the _binding checks in the model, year and version
     * callbacks rely on. The binding getter throws if it is read after this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
