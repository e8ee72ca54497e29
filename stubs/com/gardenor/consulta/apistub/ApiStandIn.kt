package com.gardenor.consulta.apistub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64

/**
 * Stand-in for the app's REST API (the base URL in ApiRoutes), which can't be had here: a small
 * HTTP server on 127.0.0.1 that answers the routes of AutoprecioApi and DecodeVinApi from the data
 * file beside it (api-data.json). Start it, then point the app at [baseUrl] with the system
 * property "consulta.api.url".
 *
 * Autoprecio answers {"success", "result"}, result being Base64 of the JSON text, which is what
 * Helpers.decodeMSG reads. The VIN route decodes the VIN itself: its characters, the WMI (make,
 * maker, country, vehicle type, plants) from the data file's table, the model-year character and
 * the plant code; every other field the app shows is "no aplica".
 */
class ApiStandIn(port: Int = 0) {
    private val data = javaClass.getResourceAsStream("api-data.json")!!.reader(Charsets.UTF_8)
        .use { JsonParser.parseReader(it).asJsonObject }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/api/"

    init {
        server.createContext("/api/") { answer(it) }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/").trim('/').split('/')
        val body = when {
            path.size == 3 && path[0] == "nhtsa" && path[1] == "decodevin" -> decodeVin(path[2])
            path.size > 2 && path[0] == "autoprecio" && path[1] == "consulta" -> autoprecio(path.drop(2))
            else -> null
        }
        val bytes = (body ?: JsonObject()).toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** marcas/, modelos/{marca}/, year/{marca}/{modelo}/, price/{marca}/{modelo}/{year}/ */
    private fun autoprecio(route: List<String>): JsonObject {
        val marca = find(data.getAsJsonArray("marcas"), route.getOrNull(1))
        val modelo = marca?.let { find(it.getAsJsonArray("modelos"), route.getOrNull(2)) }
        val years = modelo?.getAsJsonObject("years")
        val result: JsonElement? = when {
            route == listOf("marcas") -> listed(data.getAsJsonArray("marcas"), "modelos")
            route.size == 2 && route[0] == "modelos" && marca != null ->
                listed(marca.getAsJsonArray("modelos"), "years")
            route.size == 3 && route[0] == "year" && years != null -> JsonArray().apply {
                years.keySet().forEach { year ->
                    add(JsonObject().apply { listOf("code", "name", "slug").forEach { addProperty(it, year) } })
                }
            }
            route.size == 4 && route[0] == "price" && years != null -> years.getAsJsonArray(route[3])
            else -> null
        }
        return JsonObject().apply {
            addProperty("success", result != null)
            addProperty("result", result?.let {
                Base64.getEncoder().encodeToString(it.toString().toByteArray(Charsets.UTF_8))
            } ?: "")
        }
    }

    private fun find(list: JsonArray, slug: String?): JsonObject? =
        list.map { it.asJsonObject }.firstOrNull { it.get("slug").asString == slug }

    /** The entries of [list] without their nested [child] list. */
    private fun listed(list: JsonArray, child: String) = JsonArray().apply {
        list.forEach { add(it.asJsonObject.deepCopy().apply { remove(child) }) }
    }

    private fun decodeVin(text: String): JsonObject {
        val vin = text.uppercase()
        if (!VIN.matches(vin)) return JsonObject().apply { addProperty("success", false) }
        val wmi = data.getAsJsonObject("wmi").getAsJsonObject(vin.take(3))
        val plant = wmi?.getAsJsonObject("plants")?.getAsJsonObject(vin.substring(10, 11))
        // Position 10 gives the year in a 30-year cycle; a letter in position 7 means 2010-2039.
        val yearCode = YEAR_CODES.indexOf(vin[9])
        val known = mapOf(
            "Make" to wmi?.get("make")?.asString,
            "Manufacturer Name" to wmi?.get("maker")?.asString,
            "Plant Country" to wmi?.get("country")?.asString,
            "Vehicle Type" to wmi?.get("type")?.asString,
            "Plant City" to plant?.get("city")?.asString,
            "Plant State" to plant?.get("state")?.asString,
            "Model Year" to if (yearCode < 0) null else
                (1980 + yearCode + if (vin[6].isLetter()) 30 else 0).toString(),
        )
        val nhtsa = JsonObject()
        nhtsa.addProperty("vin", vin)
        FIELDS.forEach { nhtsa.addProperty(it, known[it] ?: NOT_KNOWN) }
        return JsonObject().apply {
            addProperty("success", true)
            add("nhtsa", nhtsa)
        }
    }

    private companion object {
        const val NOT_KNOWN = "no aplica"
        /** 17 characters, digits and capitals but I, O and Q. */
        val VIN = Regex("[A-HJ-NPR-Z0-9]{17}")
        const val YEAR_CODES = "ABCDEFGHJKLMNPRSTVWXY123456789"
        /** The decoded fields that ResponseFragment shows. */
        val FIELDS = listOf(
            "Make", "Manufacturer Name", "Model", "Model Year", "Plant City", "Series", "Vehicle Type",
            "Plant Country", "Plant State", "Body Class", "Doors", "Transmission Style",
            "Transmission Speeds", "Engine Number of Cylinders", "Displacement (CC)",
            "Displacement (CI)", "Displacement (L)", "Engine Model", "Engine Power (kW)",
            "Fuel Type - Primary", "Valve Train Design", "Engine Configuration",
            "Engine Brake (hp) From", "Engine Manufacturer", "Seat Belt Type",
            "Curtain Air Bag Locations", "Front Air Bag Locations", "Side Air Bag Locations",
            "Tire Pressure Monitoring System (TPMS) Type",
        )
    }
}
