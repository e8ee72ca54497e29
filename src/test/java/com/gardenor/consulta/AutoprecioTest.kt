/*
 * Drives the autoprecio screen under Robolectric against the local API server that ApiStandInRule
 * starts for each test, through five chained dropdowns where each later one fills only after the
 * one before it is chosen. pick waits for a list, clicks its row through the popup's private
 * ListView, and idles the main looper so the request that choice starts can answer. The tests
 * cover the price result, refusals, the locking of later choices, answers that arrive after
 * leaving, and a malformed price.
 */
package com.gardenor.consulta

import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.TextView
import com.gardenor.consulta.ui.consulta.AutoprecioFragment
import com.gardenor.consulta.utils.Helpers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** The price estimate from the chained dropdowns, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class AutoprecioTest {
    /**
     * JUnit 4 needs rules to be public, so the annotation targets the getter rather than the
     * private backing field.
     */
    @get:Rule
    val standIn = ApiStandInRule()

    private fun openAutoprecio(): MainActivity {
        val main = launchMain()
        main.click(R.id.btn_autoprecio)
        return main
    }

    /** Waits for the dropdown's list, opens it and clicks the row labelled [label]; with [settle]
     *  false, what the click starts is left pending. */
    private fun MainActivity.pick(id: Int, label: String, settle: Boolean = true) {
        val view = findViewById<AutoCompleteTextView>(id)
        // More than one row is awaited because a list can hold a prompt row; SelectMarca's holds
        // the TextSelectMarca label that is picked below.
        assertTrue(idleMainUntil { view.isEnabled && (view.adapter?.count ?: 0) > 1 })
        val position = (0 until view.adapter.count).first { view.adapter.getItem(it) == label }
        view.showDropDown()
        idleMain()
        // The ListView sits in AutoCompleteTextView's private mPopup field and exists only once
        // showDropDown has run and the looper has idled.
        val list = ReflectionHelpers.getField<ListPopupWindow>(view, "mPopup").listView!!
        // getChildAt counts visible rows only, so position 5 with row 2 first on screen is child
        // 3.
        list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, position.toLong())
        if (settle) idleMain()
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Each pick enables the next dropdown, and the labels must match entries the server reads from
     * api-data.json.
     */
    private val chain = listOf(R.id.SelectMarca to "Nissan", R.id.SelectModelo to "Versa", R.id.SelectAno to "2020",
        R.id.SelectVersion to "Advance TA", R.id.SelectKm to "50000")

    @Test
    fun chosenVersionAndKmGiveThePriceAndThePurchasePrice() {
        val main = openAutoprecio()
        chain.forEach { (id, label) -> main.pick(id, label) }
        main.click(R.id.btn_autoprecio)
        assertTrue(idleMainUntil { main.destination() == R.id.nav_progressbar })
        idleMainFor(10_000)
        assertEquals(R.id.nav_response_autoprecio, main.destination())
        assertEquals("Nissan", main.text(R.id.TextMarca))
        assertEquals("Advance TA", main.text(R.id.TextVersion))
        assertEquals("50000", main.text(R.id.TextKm))
        assertEquals("$243,000.00", main.text(R.id.TextPrice))
        // Here the purchase price is 86 percent of the price: 243,000 × 0.86 = 208,980.
        assertEquals("$208,980.00", main.text(R.id.TextPriceCompra))

        main.click(R.id.btn_vender)
        assertEquals(main.getString(R.string.proximamente), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun placeholderRowAndGapsAreRefused() {
        val main = openAutoprecio()
        main.click(R.id.btn_autoprecio)
        assertEquals(main.getString(R.string.TextEmptyValues), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.nav_autoprecio, main.destination())

        main.pick(R.id.SelectMarca, "Nissan")
        main.pick(R.id.SelectModelo, "March")
        assertTrue(idleMainUntil { main.findViewById<View>(R.id.SelectAno).isEnabled })
        // Picking the prompt row counts as no marca: it toasts and locks Modelo, Año and the
        // button again.
        main.pick(R.id.SelectMarca, main.getString(R.string.TextSelectMarca))
        assertEquals(main.getString(R.string.TextEmptyErrorMarca), ShadowToast.getTextOfLatestToast())
        assertFalse(main.findViewById<View>(R.id.SelectModelo).isEnabled)
        assertFalse(main.findViewById<View>(R.id.SelectAno).isEnabled)
        assertFalse(main.findViewById<View>(R.id.btn_autoprecio).isEnabled)
    }

    @Test
    fun changingAnEarlierChoiceLocksEveryLaterOne() {
        for (changed in 0..2) {
            val main = openAutoprecio()
            chain.forEach { (id, label) -> main.pick(id, label) }
            assertTrue(main.findViewById<View>(R.id.btn_autoprecio).isEnabled)
            main.pick(chain[changed].first, chain[changed].second)
            // Re-picking the same label still resets the later choices. The dropdown just after
            // the changed one reloads and is not checked, so changed = 1 checks only SelectVersion
            // and SelectKm.
            for ((id, _) in chain.drop(changed + 2)) assertFalse(main.findViewById<View>(id).isEnabled)
            assertFalse(main.findViewById<View>(R.id.btn_autoprecio).isEnabled)
        }
    }

    @Test
    fun aListThatArrivesAfterTheScreenIsLeftIsDropped() {
        for (steps in listOf(1, 3)) {
            val main = openAutoprecio()
            val fragment = main.fragment() as AutoprecioFragment
            // Only the last pick is left unsettled, so its request is still pending when back
            // leaves; with steps = 3, that is Año's request.
            chain.take(steps).forEachIndexed { i, (id, label) -> main.pick(id, label, settle = i < steps - 1) }
            main.back()
            // The list field being set shows that the answer arrived after leaving, yet the
            // destination stays home.
            assertTrue(idleMainUntil { (if (steps == 1) fragment.listModelos else fragment.listversion) != null })
            assertEquals(R.id.nav_home, main.destination())
        }
    }

    @Test
    fun aPriceThatIsNotAWholeNumberLeavesThePriceEmpty() {
        val main = launchMain()
        main.navControllersave(R.id.nav_response_autoprecio, Bundle().apply { putString("price_name", "243000.50") })
        idleMain()
        assertEquals(R.id.nav_response_autoprecio, main.destination())
        assertEquals("", main.text(R.id.TextPrice))
    }

    @Test
    fun decodeMsgGivesBackTheJsonTextOfTheResult() {
        val json = """[{"name":"Año 2020","km":"20000"}]"""
        assertEquals(json, Helpers.decodeMSG(Base64.encodeToString(json.toByteArray(), Base64.DEFAULT)))
    }
}
