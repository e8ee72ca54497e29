/*
 * Runs the VIN and plate lookup under Robolectric against the local API server that ApiStandInRule
 * starts for each test. lookUp opens the consulta screen from home, types the text and presses the
 * button. awaitAnswer idles through the progress screen to the expected destination, and rows
 * reads the result table as label-to-value pairs. The tests cover the decoded table, the not-found
 * state, the report and pay pages, the response screen's ads and review request, missing
 * arguments, leaving mid-lookup, early refusals, and server errors.
 */
package com.gardenor.consulta

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.gardenor.consulta.ui.response.ResponseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The VIN lookup against the API stand-in, and the paths it rests on. */
@RunWith(RobolectricTestRunner::class)
class ConsultaTest {
    @get:Rule
    val standIn = ApiStandInRule()

    /** Types [text] on the consulta screen and presses the button, as a user does. */
    private fun lookUp(text: String): MainActivity {
        val main = launchMain()
        main.click(R.id.btn_consulta)
        main.findViewById<EditText>(R.id.PlacaoVinText).setText(text)
        main.click(R.id.btn_niv)
        return main
    }

    /** Lets the progress screen's ten seconds pass and its request come back. */
    private fun MainActivity.awaitAnswer(destination: Int) {
        idleMainUntil { this.destination() == R.id.nav_progressbar }
        // Moves the looper clock past the progress screen's delay, which real time would not do.
        idleMainFor(10_000)
        assertTrue(idleMainUntil { this.destination() == destination })
    }

    private fun MainActivity.rows(): Map<String, String> {
        val table = findViewById<TableLayout>(R.id.TableConsult)
        // Each row pairs a label in its first cell with a value in its second; a repeated label
        // keeps its last value.
        return (0 until table.childCount).associate {
            val row = table.getChildAt(it) as TableRow
            (row.getChildAt(0) as TextView).text.toString() to (row.getChildAt(1) as TextView).text.toString()
        }
    }

    @Test
    fun vinGoesThroughTheProgressScreenToTheDecodedTable() {
        val main = lookUp("3VW1K7AJ5EM123456")
        main.awaitAnswer(R.id.nav_response)
        assertEquals("3VW1K7AJ5EM123456", main.findViewById<TextView>(R.id.TextVin).text.toString())
        val rows = main.rows()
        // The server sends 29 fields besides the VIN, one row each. The year traces from the VIN:
        // E is code 4 in the year list and the letter A in position 7 adds 30, so 1980 + 4 + 30 =
        // 2014.
        assertEquals(29, rows.size)
        assertEquals("VOLKSWAGEN", rows["Marca"])
        assertEquals("VOLKSWAGEN DE MEXICO, S.A. DE C.V.", rows["Fabricante"])
        assertEquals("2014", rows["Año Modelo"])
        assertEquals("PUEBLA", rows["Ciudad Planta"])
        assertEquals("MEXICO", rows["País Planta"])
        // The server has no Model value and sends "no aplica", which the screen shows as Sin
        // Información.
        assertEquals("Sin Información", rows["Modelo"])
    }

    @Test
    fun vinOfAnUnknownMakerShowsTheNotFoundState() {
        // The VIN fits the 17-character pattern, so the request goes through and its answer drives
        // the not-found state.
        val main = lookUp("9BWZZZ377VT004251")
        main.awaitAnswer(R.id.nav_response)
        assertEquals("VEHÍCULO NO ENCONTRADO", main.findViewById<TextView>(R.id.TextSituacion).text.toString())
        assertEquals(View.GONE, main.findViewById<View>(R.id.TableConsult).visibility)
        assertEquals(0, main.findViewById<TableLayout>(R.id.TableConsult).childCount)
        assertFalse(main.findViewById<View>(R.id.btn_reporte_completo).isEnabled)
        main.click(R.id.btn_go_home)
        assertEquals(R.id.nav_home, main.destination())
    }

    @Test
    fun completeReportLeadsToThePayPageForThatVin() {
        val main = lookUp("3VW1K7AJ5EM123456")
        main.awaitAnswer(R.id.nav_response)
        main.click(R.id.btn_reporte_completo)
        assertEquals(R.id.nav_pago_reporte, main.destination())
        // Back on the answer, its new view gets the banner again.
        main.back()
        // The comparison is by reference, so a banner field still pointing at the old view fails
        // it.
        assertEquals(main.findViewById<View>(R.id.adView), (main.fragment() as ResponseFragment).mAdView)
        main.click(R.id.btn_reporte_completo)
        main.click(R.id.btn_pay)
        assertEquals(R.id.nav_pago, main.destination())
        val web = main.findViewById<WebView>(R.id.pay_web_view)
        assertEquals(main.getString(R.string.url_pay) + "3VW1K7AJ5EM123456", shadowOf(web).lastLoadedUrl)
        main.click(R.id.iralhome)
        assertEquals(R.id.nav_home, main.destination())
    }

    @Test
    fun responseScreenRunsConsentAdsAndTheReviewRequest() {
        val main = launchMain()
        // Opening this result screen with only a price starts its consent, ad and review work
        // without any lookup.
        main.navControllersave(R.id.nav_response_autoprecio, Bundle().apply { putString("price_name", "100") })
        idleMain()
        // Play's review request completes (with an error, as no Play Store is installed here); the
        // screen logs it and stays.
        assertTrue(idleMainUntil { ShadowLog.getLogsForTag("Error: ").isNotEmpty() })
        assertEquals(R.id.nav_response_autoprecio, main.destination())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.adView).visibility)
    }

    @Test
    fun answerOpenedWithoutItsArgumentsShowsNoTable() {
        val main = launchMain()
        main.navControllersave(R.id.nav_response, Bundle())
        idleMain()
        assertEquals(R.id.nav_response, main.destination())
        assertEquals("", main.findViewById<TextView>(R.id.TextVin).text.toString())
        assertEquals(0, main.findViewById<TableLayout>(R.id.TableConsult).childCount)
    }

    @Test
    fun leavingTheProgressScreenStopsItsLookup() {
        val main = lookUp("3VW1K7AJ5EM123456")
        assertTrue(idleMainUntil { main.destination() == R.id.nav_progressbar })
        main.back()
        idleMainFor(10_000)
        // This is a negated wait: false means the screen never left the consulta destination
        // during a further second.
        assertFalse(idleMainUntil(1_000) { main.destination() != R.id.nav_consulta_ciudadana })
    }

    @Test
    fun badInputIsRefusedOnTheSpot() {
        // A blank text, a 3-character one and an 18-character one are each refused before any
        // request, and the button stays usable.
        for ((text, message) in listOf("  " to R.string.msj_error_vin, "ABC" to R.string.msj_error_invalid_niv,
                "3VW1K7AJ5EM1234567" to R.string.msj_error_invalid_niv)) {
            val main = lookUp(text)
            assertEquals(main.getString(message), ShadowToast.getTextOfLatestToast())
            assertEquals(R.id.nav_consulta_ciudadana, main.destination())
            assertTrue(main.findViewById<View>(R.id.btn_niv).isEnabled)
        }
        val connectivity = launchMain().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, isConnected's null check gives false; this setting still holds
        // for the activity that lookUp launches.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val main = lookUp("3VW1K7AJ5EM123456")
        assertEquals(main.getString(R.string.msj_error_conection), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.nav_consulta_ciudadana, main.destination())
    }

    @Test
    fun notFoundAnswersNameAPlateOrAVinByTheirLength() {
        // Neither text fits the server's 17-character pattern, so it answers success false. The
        // toast then names a plate or a VIN by the text's length, 7 or 12 here.
        for ((text, message) in listOf("ABC1234" to R.string.msj_error_placa, "ABCDEFGHIJKL" to R.string.msj_error_vin_msj)) {
            val main = lookUp(text)
            main.awaitAnswer(R.id.nav_home)
            assertEquals(main.getString(message), ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun httpErrorAndConnectionFailureEachToastAndReturnHome() {
        // Only /api/ has a handler, so this path gets a 404 and the msj_error_response toast; the
        // rule clears the property afterwards.
        System.setProperty("consulta.api.url", standIn.api.baseUrl.replace("/api/", "/otra/"))
        var main = lookUp("3VW1K7AJ5EM123456")
        main.awaitAnswer(R.id.nav_home)
        assertEquals(main.getString(R.string.msj_error_response), ShadowToast.getTextOfLatestToast())

        // With the server stopped the connection fails, which gives msj_error_host instead.
        standIn.api.stop()
        main = lookUp("3VW1K7AJ5EM123456")
        main.awaitAnswer(R.id.nav_home)
        assertEquals(main.getString(R.string.msj_error_host), ShadowToast.getTextOfLatestToast())
    }
}
