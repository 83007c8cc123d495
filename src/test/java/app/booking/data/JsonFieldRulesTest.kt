/*
 * Pins down which field the client reads when a reply carries more than one. Replies are queued on
 * a MockWebServer and served one per request in the order they were enqueued. Each test therefore
 * queues all its answers first and then makes exactly that many calls. getShopList is given a
 * parsed JsonObject directly and makes no request.
 */
package app.booking.data

import com.google.gson.JsonParser
import com.lanrevex.app.OneCutApplication
import com.lanrevex.app.data.model.SlotAvailability
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.TestServers

/** Which JSON field wins when a reply carries several, answered by a scripted server. */
@RunWith(RobolectricTestRunner::class)
class JsonFieldRulesTest {
    /**
     * JUnit builds one instance per test, so each test gets its own server and queued replies
     * never carry over.
     */
    private val mock = MockWebServer()
    private lateinit var client: ApiClients

    @Before
    fun setUp() {
        mock.start()
        // The client's base URL is the mock's root, so every request path lands on it.
        client = TestServers.client(RuntimeEnvironment.getApplication() as OneCutApplication, mock.url("/").toString())
    }

    @After
    fun tearDown() = mock.shutdown()

    private fun answer(code: Int, body: String) = mock.enqueue(MockResponse().setResponseCode(code).setBody(body))

    private fun json(text: String) = JsonParser.parseString(text).asJsonObject

    @Test
    fun shopListReadsDataBeforeShops() {
        assertEquals(listOf("a"), client.getShopList(json("""{"data":[{"id":"a"}],"shops":[{"id":"b"}]}""")).map { it.id })
        assertEquals(listOf("b"), client.getShopList(json("""{"shops":[{"id":"b"}]}""")).map { it.id })
        // A "data" that is not an array hides "shops".
        assertTrue(client.getShopList(json("""{"data":{},"shops":[{"id":"b"}]}""")).isEmpty())
    }

    @Test
    fun barberShopReadsDataBeforeShop() = runBlocking {
        answer(200, """{"data":{"id":"d"},"shop":{"id":"s"}}""")
        answer(200, """{"shop":{"id":"s"}}""")
        // A data field that holds an array instead of an object is expected to give null, not a
        // fall back to shop.
        answer(200, """{"data":[1],"shop":{"id":"s"}}""")
        assertEquals("d", client.fetchBarberShop("x")?.id)
        assertEquals("s", client.fetchBarberShop("x")?.id)
        assertNull(client.fetchBarberShop("x"))
    }

    @Test
    fun slotsReadDataSlotsBeforeSlotsAndIsAvailableBeforeAvailable() = runBlocking {
        answer(200, """{"data":{"slots":[{"time":"14:30","isAvailable":false,"available":true}]},"slots":[{"time":"09:00"}]}""")
        answer(200, """{"slots":[{"time":"09:00","displayTime":"Nine sharp","available":true}]}""")
        // data.slots wins over the top-level slots, and isAvailable false wins over available
        // true. A missing display time is expected to be built from 14:30 as 2:30 PM.
        assertEquals(listOf(SlotAvailability("14:30", "2:30 PM", false, true)), client.fetchSlotAvailability("s", "2030-01-01", null, null))
        val slot = client.fetchSlotAvailability("s", "2030-01-01", "svc", "stf").single()
        assertEquals("Nine sharp", slot.displayTime)
        assertEquals(true, slot.isAvailable)
    }

    @Test
    fun errorMessageReadsErrorThenMessageElseFallback() = runBlocking {
        val fallback = "Could not confirm chair reservation"
        answer(409, """{"error":"Slot taken","message":"not read"}""")
        answer(400, """{"message":"Only a message"}""")
        answer(500, "")
        answer(502, "<html>Bad gateway</html>")
        answer(400, """{"error":{"code":7},"message":"not read"}""")
        // Five calls consume the five queued replies in order. Only a string error, or failing
        // that a string message, is shown. An empty body, an HTML page and an object-valued error
        // each give the fallback text.
        val errors = List(5) { client.reserveChairBooking("s", "st", "sv", "2030-01-01", "10:00", "Asha", "9876543210").error }
        assertEquals(listOf("Slot taken", "Only a message", fallback, fallback, fallback), errors)
    }

    @Test
    fun aBookingReturnedTwiceIsCachedOnce() = runBlocking {
        repeat(2) { answer(201, """{"data":{"id":"bk_9","customerPhone":"9876543210","status":"CONFIRMED"}}""") }
        answer(201, """{"booking":{"id":"bk_10","customerPhone":"9876543210"}}""")
        repeat(3) { assertTrue(client.reserveChairBooking("s", "st", "sv", "2030-01-01", "10:00", "Asha", "9876543210").success) }
        // The repeated bk_9 is stored once, a reply under booking rather than data is read as
        // well, and the newest booking comes first.
        assertEquals(listOf("bk_10", "bk_9"), client.session.load().map { it.id })
    }
}
