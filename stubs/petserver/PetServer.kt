// Stand-in for the pet list server (not reachable from here): a small HTTP server on this machine,
// on the JDK's com.sun.net.httpserver, serving the pets of pets.json by type, page and page size to
// callers with the right key.
package petserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

object PetServer {
    private val gson = Gson()
    private val defaultData = File("stubs/petserver/pets.json")

    /**
     * The key this server accepts: the pet.key system property, else the one in pets.json.
     */
    @JvmStatic
    fun appKey(dataFile: File = defaultData): String = keyOf(read(dataFile))

    private fun keyOf(data: JsonObject): String = System.getProperty("pet.key") ?: data.get("appkey").asString

    /**
     * Serves GET /pets?appkey=&type=&page=&pageSize= on localhost:port until stopped.
     */
    @JvmStatic
    fun start(port: Int, dataFile: File = defaultData): HttpServer {
        val server = HttpServer.create(InetSocketAddress("localhost", port), 0)
        server.createContext("/pets") { exchange ->
            val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { "=" in it }.associate {
                val (key, value) = it.split("=", limit = 2)
                key to URLDecoder.decode(value, "UTF-8")
            }
            val body = gson.toJson(answer(query, read(dataFile))).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        return server
    }

    private fun answer(query: Map<String, String>, data: JsonObject): Map<String, Any> {
        if (query["appkey"] != keyOf(data)) return mapOf("status" to 401, "message" to "invalid appkey")
        val type = query["type"]?.toIntOrNull() ?: 1
        val page = query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val pageSize = query["pageSize"]?.toIntOrNull()?.coerceAtLeast(1) ?: 10
        val pets = data.getAsJsonArray("pets").map { it.asJsonObject }.filter { it.get("type").asInt == type }
        val from = minOf((page - 1) * pageSize, pets.size)
        val list = pets.subList(from, minOf(from + pageSize, pets.size)).map { mapOf("name" to it.get("name").asString) }
        return mapOf("status" to 0, "result" to mapOf("page" to page, "total" to pets.size, "list" to list))
    }

    private fun read(dataFile: File): JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject

    @JvmStatic
    fun main(args: Array<String>) {
        val port = args.firstOrNull()?.toInt() ?: 18080
        start(port)
        println("pet server stand-in on http://localhost:$port/pets (key ${appKey()})")
    }
}
