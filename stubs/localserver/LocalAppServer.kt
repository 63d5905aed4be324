// Stand-in for the app's own HTTP servers, which can't be had here: a small working server on this
// machine's loopback (JDK's com.sun.net.httpserver) that does their work.
//  - ranks/    scores and ranks (RanksApi): "add" stores a player's score, "RankOfPlayer" answers
//              with the player's rank among the stored best scores, in the country and the world.
//  - statistic/ answered questions (QuestionService): counts the answers to each question.
//  - campaign/ newsletter subscribers (CampaignApi): keeps each list's subscribers by address
//              (POST subscribers/<list>.json).
//  - theory/slide/ lesson slides: answers with the slide put there under its id (PUT), else 404.
// start() points the app at it (system property settings.Settings.BASE_URL_PROPERTY); stop() ends it.
package localserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import settings.Settings

class LocalAppServer {

    /** One player of one app, with the best score it sent. */
    private class Player(val id: String, val appId: String, val udid: String) {
        var name = ""
        var email = ""
        var country = ""
        var bestScore = Long.MIN_VALUE
    }

    private class Answers(var count: Int = 0, var correct: Int = 0)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val players = mutableListOf<Player>()
    private val answers = mutableMapOf<String, Answers>()
    private val subscribers = mutableMapOf<String, MutableMap<String, JsonObject>>()
    private val slides = mutableMapOf<String, Pair<String, String>>()

    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): LocalAppServer {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                reply(exchange, 500, "text/plain", e.toString())
            }
        }
        server.start()
        System.setProperty(Settings.BASE_URL_PROPERTY, baseUrl)
        return this
    }

    fun stop() {
        System.clearProperty(Settings.BASE_URL_PROPERTY)
        server.stop(0)
    }

    /** The subscribers of [listId] as they were sent, by address. */
    @Synchronized
    fun subscribers(listId: String): List<JsonObject> = subscribers[listId].orEmpty().values.toList()

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.trim('/').split('/').map { decode(it) }
        val query = form(exchange.requestURI.rawQuery.orEmpty())
        val method = exchange.requestMethod
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        when {
            method == "POST" && path == listOf("ranks", "add") -> addScore(exchange, form(body))
            method == "GET" && path == listOf("ranks", "RankOfPlayer") -> rankOfPlayer(exchange, query)
            method == "POST" && path.size == 4 && path[0] == "statistic" && path[1] == "question" ->
                answerQuestion(exchange, path[2], path[3], query)
            method == "POST" && path.size == 3 && path[0] == "campaign" && path[1] == "subscribers" ->
                subscribe(exchange, path[2].removeSuffix(".json"), body)
            path.size == 3 && path[0] == "theory" && path[1] == "slide" -> slide(exchange, method, path[2], body)
            else -> reply(exchange, 404, "text/plain", "No such resource: $method ${exchange.requestURI}")
        }
    }

    private fun addScore(exchange: HttpExchange, fields: Map<String, String>) {
        val appId = fields["highscore[appid]"].orEmpty()
        val udid = fields["highscore[udid]"].orEmpty()
        val score = fields["highscore[score]"]?.toLongOrNull()
        if (appId.isEmpty() || udid.isEmpty() || score == null) {
            reply(exchange, 422, "application/xml", ranksXml(emptyList()))
            return
        }
        val persons = synchronized(this) {
            val player = players.firstOrNull { it.appId == appId && it.udid == udid }
                ?: Player((players.size + 1).toString(), appId, udid).also { players += it }
            player.name = fields["highscore[player]"].orEmpty()
            player.email = fields["highscore[email]"].orEmpty()
            player.country = fields["highscore[country]"].orEmpty()
            player.bestScore = maxOf(player.bestScore, score)
            ranks(player, player.country, rows = Int.MAX_VALUE)
        }
        reply(exchange, 200, "application/xml", ranksXml(persons))
    }

    private fun rankOfPlayer(exchange: HttpExchange, query: Map<String, String>) {
        val appId = query["appid"].orEmpty()
        val email = query["email"].orEmpty()
        val code = query["code"].orEmpty()
        val persons = synchronized(this) {
            // The player is found by address, or else by the id this server gave it.
            val player = players.lastOrNull { it.appId == appId && email.isNotEmpty() && it.email == email }
                ?: players.firstOrNull { it.appId == appId && code.isNotEmpty() && it.id == code }
            if (player == null) {
                emptyList()
            } else {
                ranks(player, query["country"].orEmpty().ifEmpty { player.country }, query["rows"]?.toIntOrNull() ?: Int.MAX_VALUE)
            }
        }
        reply(exchange, 200, "application/xml", ranksXml(persons))
    }

    /**
     * The player's rank by best score, in its country and in the world: one more than the number of
     * players of the same app with a higher best score. A rank beyond [rows] is not listed. The app
     * sends its player id in the address field, so every player is ranked, whatever its address.
     */
    private fun ranks(player: Player, country: String, rows: Int): List<Triple<String, Int, String>> {
        val ranked = players.filter { it.appId == player.appId }
        fun rankAmong(others: List<Player>) = 1 + others.count { it.bestScore > player.bestScore }
        return listOf(
            Triple(player.id, rankAmong(ranked.filter { it.country == country }), "country"),
            Triple(player.id, rankAmong(ranked), "world"),
        ).filter { it.second <= rows }
    }

    private fun ranksXml(persons: List<Triple<String, Int, String>>): String = buildString {
        append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ranks>\n")
        for ((id, rank, scope) in persons) {
            append("  <person><id>").append(escapeXml(id)).append("</id><rank>").append(rank)
                .append("</rank><scope>").append(scope).append("</scope></person>\n")
        }
        append("</ranks>\n")
    }

    private fun answerQuestion(exchange: HttpExchange, appId: String, questionId: String, query: Map<String, String>) {
        val correct = query["correct"]?.toBooleanStrictOrNull()
        if (correct == null) {
            reply(exchange, 400, "application/json", statisticJson(1, "correct must be true or false"))
            return
        }
        val counted = synchronized(this) {
            answers.getOrPut("$appId/$questionId") { Answers() }.apply {
                count++
                if (correct) this.correct++
            }.let { "${it.count} answers, ${it.correct} correct" }
        }
        reply(exchange, 200, "application/json", statisticJson(0, "question $questionId: $counted"))
    }

    private fun statisticJson(status: Int, message: String): String =
        buildJsonObject {
            put("status", status)
            put("message", message)
        }.toString()

    private fun subscribe(exchange: HttpExchange, listId: String, body: String) {
        val subscription = try {
            Json.parseToJsonElement(body).jsonObject
        } catch (e: Exception) {
            null
        }
        val emailAddress = (subscription?.get("EmailAddress") as? JsonPrimitive)?.takeIf { it.isString }?.content
        if (subscription == null || emailAddress.isNullOrBlank()) {
            reply(exchange, 400, "application/json", buildJsonObject { put("Message", "EmailAddress is required") }.toString())
            return
        }
        synchronized(this) {
            subscribers.getOrPut(listId) { linkedMapOf() }[emailAddress.lowercase()] = subscription
        }
        reply(exchange, 201, "application/json", JsonPrimitive(emailAddress).toString())
    }

    private fun slide(exchange: HttpExchange, method: String, slideId: String, body: String) {
        val stored = synchronized(this) {
            if (method == "PUT") {
                slides[slideId] = (exchange.requestHeaders.getFirst("Content-Type") ?: "text/html").substringBefore(';') to body
            }
            slides[slideId]
        }
        when {
            method == "PUT" -> reply(exchange, 204, "text/plain", "")
            method == "GET" && stored != null -> reply(exchange, 200, stored.first, stored.second)
            else -> reply(exchange, 404, "text/plain", "No slide $slideId")
        }
    }

    private fun reply(exchange: HttpExchange, code: Int, contentType: String, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "$contentType; charset=utf-8")
        // A length of -1 tells the exchange that no body follows.
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun form(text: String): Map<String, String> =
        text.split('&').filter { it.isNotEmpty() }.associate {
            val parts = it.split('=', limit = 2)
            decode(parts[0]) to decode(parts.getOrElse(1) { "" })
        }

    private fun decode(text: String): String = URLDecoder.decode(text, Charsets.UTF_8)

    private fun escapeXml(text: String): String =
        text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
}
