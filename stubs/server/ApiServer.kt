// Stand-in for the app's API host (https://api.barbershop.example/): an in-memory server with the real rules, seeded from seed.json.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Salons per city, free slots per day and stylist, bookings with the ₹5 fee from the wallet,
 * cancellation with refund, early-arrival invites, wallets (₹10 to start), top-up orders, sign-in
 * by the sign-in stand-in's token ("idt:" + phone), profiles, salon registration and the app version.
 * Calls marked test-only change state the way the salon, the bank or a release would.
 */
class ApiServer {
    /**
     * This binds to a free local port chosen by the system, so baseUrl changes from run to run,
     * unlike the app's fixed API host.
     */
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val baseUrl = "http://127.0.0.1:${http.address.port}/"
    private val seed = loadSeed()
    private val cities = seed["cities"].asJsonArray.map { it.asString }
    private val opening = seed["opening"].asJsonArray.map { minutes(it.asString) }
    private val shops = seed["shops"].asJsonArray.map { absoluteImages(it.asJsonObject) }.toMutableList()
    private val bookings = mutableListOf<JsonObject>()
    private val wallets = HashMap<String, JsonObject>()
    private val orders = LinkedHashMap<String, JsonObject>()
    private val users = HashMap<String, JsonObject>()
    private val sessions = HashMap<String, String>()
    private var version = seed["appVersion"].asJsonObject
    private var counter = 0

    fun start(): ApiServer {
        http.createContext("/") { ex -> synchronized(this) { handle(ex) } }
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    /** Test-only: the bank confirms the top-up order. */
    fun markPaid(orderId: String) = synchronized(this) { orders[orderId]?.addProperty("paid", true); Unit }

    /** Test-only. */
    fun setWallet(phone: String, balance: Double) = synchronized(this) { wallet(phone).addProperty("balance", balance) }

    /** Test-only: the salon goes offline or comes back. */
    fun setShopOnline(shopId: String, online: Boolean) = synchronized(this) { shop(shopId)?.addProperty("isOnline", online); Unit }

    /** Test-only: the salon invites the customer to come minutes early. */
    fun setEarlyInvite(bookingId: String, minutes: Int) = synchronized(this) {
        booking(bookingId)?.apply { addProperty("earlyInviteStatus", "INVITED"); addProperty("earlyInviteMinutes", minutes) }; Unit
    }

    /** Test-only: a newer build is released. */
    fun setAppVersion(buildNumber: Int, downloadUrl: String?) = synchronized(this) {
        version = version.deepCopy().apply { addProperty("buildNumber", buildNumber); addProperty("downloadUrl", downloadUrl) }
    }

    private fun handle(ex: HttpExchange) {
        val p = ex.requestURI.path.trim('/').split('/')
        val q = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        if (p[0] == "img") return send(ex, 200, image(p.last()), "image/png")
        if (p[0] == "pay") return send(ex, 200, payPage(p.last()).toByteArray(), "text/html; charset=utf-8")
        val b = runCatching { JsonParser.parseString(ex.requestBody.reader().readText()).asJsonObject }.getOrNull() ?: JsonObject()
        val id = p.getOrNull(2).orEmpty()
        val key = ex.requestMethod + " " +
            p.mapIndexed { i, s -> if (i == 2 && p[1] in listOf("shops", "bookings", "wallet") && s != "recharge") "*" else s }.joinToString("/")
        val (code, out) = try {
            when (key) {
                "GET api/app/version" -> 200 to version
                "GET api/shops" -> ok("data" to JsonArray().apply {
                    shops.map { withDistance(it, q) }.filter {
                        it.str("city").equals(q["city"], true) || (it["distanceKm"]?.asDouble ?: 99.0) <= 30.0
                    }.forEach { add(it) }
                })
                "GET api/shops/*" -> shop(id)?.let { ok("data" to it) } ?: fail(404, "Salon not found")
                "GET api/shops/*/slots" -> slots(id, q)
                "POST api/bookings" -> book(b)
                "GET api/bookings" -> ok("data" to JsonArray().apply {
                    bookings.filter { norm(q["phone"]) == it.str("customerPhone") && (q["shopId"] ?: it.str("shopId")) == it.str("shopId") }
                        .forEach { add(it) }
                })
                "PATCH api/bookings/*/status" -> cancel(id, b)
                "POST api/bookings/*/early-arrival" -> answerInvite(id, b)
                "GET api/wallet/*" -> 200 to wallet(id)
                "POST api/wallet/recharge" -> recharge(b)
                "POST api/wallet/recharge/status" -> rechargeStatus(b)
                "POST api/auth/verify" -> verify(b)
                "GET api/auth/me" -> user(ex)?.let { ok("user" to it) } ?: fail(401, "Session expired. Please sign in again.")
                "PUT api/profile" -> saveProfile(user(ex), b)
                "POST api/salons/register" -> register(b)
                else -> fail(404, "Not found: $key")
            }
        } catch (e: Exception) {
            fail(500, e.toString())
        }
        send(ex, code, out.toString().toByteArray(), "application/json; charset=utf-8")
    }

    private fun slots(shopId: String, q: Map<String, String>): Pair<Int, JsonObject> {
        val shop = shop(shopId) ?: return fail(404, "Salon not found")
        val date = q["date"].orEmpty().ifBlank { today() }
        val staffIds = q["staffId"].orEmpty().ifBlank { null }?.let { listOf(it) }
            ?: shop["staff"].asJsonArray.map { it.asJsonObject.str("id") }
        val slots = JsonArray()
        for (t in opening[0] until opening[1] step shop.int("slotDurationMinutes").coerceAtLeast(10)) {
            val time = hhmm(t)
            // A slot is free while at least one of the asked stylists has no active booking at that time.
            val free = staffIds.any { staff -> taken(shopId, staff, date, time) == null }
            slots.add(obj("time" to time, "displayTime" to display(time), "available" to free))
        }
        return ok("data" to obj("date" to date, "slots" to slots))
    }

    private fun book(b: JsonObject): Pair<Int, JsonObject> {
        val shop = shop(b.str("shopId")) ?: return fail(404, "Salon not found")
        if (!shop.bool("isOnline") || shop.bool("emergencyClosed")) {
            return fail(409, "${shop.str("name")} is offline right now. Please pick another salon.")
        }
        val service = shop["services"].asJsonArray.map { it.asJsonObject }.find { it.str("id") == b.str("serviceId") }
            ?: return fail(400, "Please choose a service.")
        val staff = shop["staff"].asJsonArray.map { it.asJsonObject }.find { it.str("id") == b.str("staffId") }
            ?: return fail(400, "Please choose a stylist.")
        val date = b.str("date")
        val time = b.str("time")
        if (taken(shop.str("id"), staff.str("id"), date, time) != null) {
            return fail(409, "This slot was just booked by another customer. Choose another open slot.")
        }
        val wallet = wallet(b.str("customerPhone"))
        if (wallet["balance"].asDouble < 5.0) {
            return fail(402, "Insufficient wallet balance: the ₹5 seat lock fee is paid from your wallet. Please top up.")
        }
        credit(wallet, -5.0, "₹5 Seat Lock · ${shop.str("name")}")
        val booking = obj(
            "id" to "bk_${++counter}", "bookingCode" to (1..6).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".random() }.joinToString(""),
            "shopId" to shop.str("id"), "shopName" to shop.str("name"),
            "shop" to shop.deepCopy().apply { remove("services"); remove("staff") },
            "service" to service, "staff" to staff, "staffId" to staff.str("id"),
            "customerName" to b.str("customerName"), "customerPhone" to norm(b.str("customerPhone")),
            "date" to date, "time" to time, "displayTime" to display(time), "status" to "CONFIRMED",
            "totalPrice" to service["price"].asDouble
        )
        bookings.add(0, booking)
        return 201 to obj("success" to true, "message" to "Chair locked", "data" to booking)
    }

    /** Cancelling more than an hour ahead refunds the ₹5; at most two cancellations a day. */
    private fun cancel(id: String, b: JsonObject): Pair<Int, JsonObject> {
        val booking = booking(id) ?: return fail(404, "Booking not found")
        if (b.str("status") != "CANCELLED") return fail(400, "Only cancellation is allowed.")
        if (booking.str("status") !in listOf("CONFIRMED", "IN_PROGRESS")) {
            return fail(409, "This booking is already ${booking.str("status").lowercase()} and cannot be cancelled.")
        }
        val phone = booking.str("customerPhone")
        if (bookings.count { it.str("customerPhone") == phone && it.str("cancelledOn") == today() } >= 2) {
            return fail(429, "Maximum 2 cancellations per day reached.")
        }
        val start = runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(booking.str("date") + " " + booking.str("time"))!!.time }
            .getOrDefault(0L)
        val refunded = start - System.currentTimeMillis() > 3_600_000L
        booking.addProperty("status", "CANCELLED")
        booking.addProperty("cancelledOn", today())
        if (refunded) credit(wallet(phone), 5.0, "Refund · ₹5 Seat Lock")
        val message = if (refunded) "Booking cancelled. ₹5 refunded to your wallet."
        else "Booking cancelled. Cancellations within 1 hour of the slot are non-refundable."
        return ok("refunded" to refunded, "message" to message, "data" to booking)
    }

    private fun answerInvite(id: String, b: JsonObject): Pair<Int, JsonObject> {
        val booking = booking(id) ?: return fail(404, "Booking not found")
        if (booking.str("earlyInviteStatus") != "INVITED") return fail(409, "There is no early-arrival invite for this booking.")
        return when (b.str("action")) {
            "ACCEPT" -> {
                val time = hhmm(minutes(booking.str("time")) - booking.int("earlyInviteMinutes"))
                booking.addProperty("time", time)
                booking.addProperty("displayTime", display(time))
                booking.addProperty("earlyInviteStatus", "ACCEPTED")
                ok("message" to "Your stylist is ready for you at ${display(time)}.", "data" to booking)
            }
            "DECLINE" -> {
                booking.addProperty("earlyInviteStatus", "DECLINED")
                ok("message" to "Your original slot is kept.", "data" to booking)
            }
            else -> fail(400, "Answer ACCEPT or DECLINE.")
        }
    }

    private fun recharge(b: JsonObject): Pair<Int, JsonObject> {
        val amount = runCatching { b["amount"].asDouble }.getOrDefault(0.0)
        if (amount < 10.0 || amount > 10000.0) return fail(400, "Recharge amount must be between ₹10 and ₹10,000.")
        val id = "order_${++counter}"
        orders[id] = obj("phone" to norm(b.str("phone")), "amount" to amount, "paid" to false, "credited" to false)
        return ok("orderId" to id, "paymentUrl" to "${baseUrl}pay/$id", "amount" to amount)
    }

    /** Paid orders are credited once; the phone's first credited top-up is matched 100%. */
    private fun rechargeStatus(b: JsonObject): Pair<Int, JsonObject> {
        val order = orders[b.str("orderId")]?.takeIf { it.str("phone") == norm(b.str("phone")) } ?: return fail(404, "Order not found")
        if (!order.bool("paid")) return ok("paid" to false, "message" to "Payment pending: the bank has not confirmed this order yet.")
        val wallet = wallet(order.str("phone"))
        if (order.bool("credited")) {
            return ok("paid" to true, "alreadyCredited" to true, "bonusAwarded" to order.bool("bonus"), "balance" to wallet["balance"].asDouble)
        }
        val amount = order["amount"].asDouble
        val first = orders.values.none { it.str("phone") == order.str("phone") && it.bool("credited") }
        credit(wallet, amount, "Wallet Top-up")
        if (first) credit(wallet, amount, "100% First Top-up Bonus")
        order.addProperty("credited", true)
        order.addProperty("bonus", first)
        return ok("paid" to true, "bonusAwarded" to first, "balance" to wallet["balance"].asDouble, "message" to "Payment received")
    }

    private fun verify(b: JsonObject): Pair<Int, JsonObject> {
        val phone = norm(b.str("phone"))
        val token = b.str("idToken")
        if (phone.length != 10 || !token.startsWith("idt:") || norm(token.removePrefix("idt:")) != phone) {
            return fail(401, "Invalid sign-in token")
        }
        val user = users.getOrPut(phone) { obj("id" to "u_${++counter}", "phone" to "+91$phone") }
        val session = "st_" + UUID.randomUUID()
        sessions[session] = phone
        return ok("token" to session, "user" to user)
    }

    private fun saveProfile(user: JsonObject?, b: JsonObject): Pair<Int, JsonObject> {
        if (user == null) return fail(401, "Session expired. Please sign in again.")
        if (b.str("name").isBlank()) return fail(400, "Name is required.")
        for (field in listOf("name", "email", "genderPreference")) b[field]?.let { user.add(field, it) }
        return ok("user" to user)
    }

    private fun register(b: JsonObject): Pair<Int, JsonObject> {
        val city = cities.find { it.equals(b.str("city"), true) } ?: return fail(400, "Salons can be registered in ${cities.joinToString()} only.")
        if (listOf("ownerName", "salonName", "salonAddress").any { b.str(it).isBlank() }) {
            return fail(400, "Owner, salon name and address are required.")
        }
        val chairs = runCatching { b["chairs"].asInt }.getOrDefault(0)
        if (chairs < 1) return fail(400, "A salon needs at least one chair.")
        val shop = obj(
            "id" to "s_${++counter}", "name" to b.str("salonName"), "city" to city, "neighborhood" to "",
            "address" to b.str("salonAddress"), "ownerName" to b.str("ownerName"), "email" to b.str("email"),
            "isOnline" to true, "totalChairs" to chairs, "slotDurationMinutes" to 30,
            "photos" to JsonArray(), "services" to JsonArray(), "staff" to JsonArray()
        )
        shops.add(shop)
        return 201 to obj("success" to true, "shopId" to shop.str("id"), "message" to "${b.str("salonName")} is registered in $city.")
    }

    private fun shop(id: String) = shops.find { it.str("id") == id }

    private fun booking(id: String) = bookings.find { it.str("id") == id }

    private fun taken(shopId: String, staffId: String, date: String, time: String) = bookings.find {
        it.str("shopId") == shopId && it.str("staffId") == staffId && it.str("date") == date && it.str("time") == time &&
            it.str("status") in listOf("CONFIRMED", "IN_PROGRESS")
    }

    private fun user(ex: HttpExchange) =
        sessions[ex.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer ")]?.let { users[it] }

    /** A first-time phone starts with ₹10, shown as its welcome transaction. */
    private fun wallet(phone: String): JsonObject = wallets.getOrPut(norm(phone)) {
        obj("phone" to norm(phone), "balance" to 0.0, "transactions" to JsonArray()).also { credit(it, 10.0, "Welcome Bonus") }
    }

    /** Newest transaction first. */
    private fun credit(wallet: JsonObject, amount: Double, description: String) {
        wallet.addProperty("balance", wallet["balance"].asDouble + amount)
        val tx = obj(
            "id" to "tx_${++counter}", "amount" to amount, "description" to description, "status" to "SUCCESS",
            "createdAt" to SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date())
        )
        wallet.add("transactions", JsonArray().apply { add(tx); addAll(wallet["transactions"].asJsonArray) })
    }

    private fun withDistance(shop: JsonObject, q: Map<String, String>): JsonObject {
        val lat = q["lat"]?.toDoubleOrNull() ?: return shop
        val lon = q["lon"]?.toDoubleOrNull() ?: return shop
        if (!shop.has("latitude")) return shop
        val km = distanceKm(lat, lon, shop["latitude"].asDouble, shop["longitude"].asDouble)
        return shop.deepCopy().apply { addProperty("distanceKm", Math.round(km * 10) / 10.0) }
    }

    private fun absoluteImages(shop: JsonObject): JsonObject {
        fun abs(arr: JsonArray) = JsonArray().apply { arr.forEach { add(baseUrl + it.asString) } }
        shop.addProperty("coverImageUrl", baseUrl + shop.str("coverImageUrl"))
        shop.add("photos", abs(shop["photos"].asJsonArray))
        shop["services"].asJsonArray.forEach { it.asJsonObject.add("images", abs(it.asJsonObject["images"].asJsonArray)) }
        return shop
    }

    /** A plain colour card for every image path. */
    private fun image(name: String): ByteArray {
        val img = BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { color = Color(name.hashCode() or 0x404040); fillRect(0, 0, 320, 180); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    /** The payment page is not rebuilt: it names the order, which stays unpaid until markPaid. */
    private fun payPage(orderId: String): String {
        val order = orders[orderId] ?: return "<p>Unknown order</p>"
        return "<h1>Payment stand-in</h1><p>Order $orderId: ₹${order["amount"].asDouble}, " +
            (if (order.bool("paid")) "paid" else "awaiting bank confirmation") + "</p>"
    }

    private fun send(ex: HttpExchange, code: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}

internal fun loadSeed(): JsonObject =
    (ApiServer::class.java.getResourceAsStream("/server/seed.json") ?: File("stubs/server/seed.json").inputStream())
        .reader().use { JsonParser.parseReader(it).asJsonObject }

internal fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val r = Math::toRadians
    val a = sin(r(lat2 - lat1) / 2).pow(2) + cos(r(lat1)) * cos(r(lat2)) * sin(r(lon2 - lon1) / 2).pow(2)
    return 2 * 6371.0 * asin(sqrt(a))
}

private fun norm(phone: String?) = phone.orEmpty().filter(Char::isDigit).takeLast(10)

private fun today() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

private fun minutes(hhmm: String) = hhmm.substringBefore(':').toInt() * 60 + hhmm.substringAfter(':').toInt()

private fun hhmm(minutes: Int) = "%02d:%02d".format(minutes / 60, minutes % 60)

private fun display(hhmm: String) = SimpleDateFormat("h:mm a", Locale.US).format(SimpleDateFormat("HH:mm", Locale.US).parse(hhmm)!!)

private fun JsonObject.str(name: String): String = get(name)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()

private fun JsonObject.int(name: String): Int = get(name)?.takeIf { it.isJsonPrimitive }?.asInt ?: 0

private fun JsonObject.bool(name: String): Boolean = get(name)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false

private fun obj(vararg fields: Pair<String, Any?>) = JsonObject().apply {
    for ((k, v) in fields) add(k, when (v) {
        null -> JsonNull.INSTANCE
        is JsonElement -> v
        is String -> JsonPrimitive(v)
        is Number -> JsonPrimitive(v)
        is Boolean -> JsonPrimitive(v)
        else -> JsonPrimitive(v.toString())
    })
}

private fun ok(vararg fields: Pair<String, Any?>) = 200 to obj("success" to true, *fields)

private fun fail(code: Int, error: String) = code to obj("success" to false, "error" to error)
