/*
 * Drives bookings through WalletViewModel under Robolectric and checks what the shadowed
 * AlarmManager and NotificationManager hold afterwards. book() reserves a slot some minutes ahead
 * and waits until the view model reports that exact slot as the active booking, and
 * typesScheduled() reads the type extra of every pending alarm carrying that booking's id. Tests
 * either fire the saved alarm intents or pass hand-built intents straight into
 * BookingNotificationReceiver.onReceive. They find notifications by the hash of the booking id,
 * with a _70 or _30 suffix for reminders.
 */
package notifications

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.booking.ui.WalletViewModel
import app.booking.ui.app
import app.booking.ui.appViewModel
import app.booking.ui.await
import app.booking.ui.bookAt
import app.booking.ui.newPhone
import app.booking.ui.slotIn
import com.lanrevex.app.MainActivity
import com.lanrevex.app.platform.BookingNotificationReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Reminders and their branches: alarms at 70 and 30 minutes, the receiver, cancelling. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private lateinit var vm: WalletViewModel
    /**
     * Getters rather than stored values, so each access shadows the service of the current test's
     * app().
     */
    private val alarms get() = shadowOf(app().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notices get() = shadowOf(app().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun setUp() {
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        vm = appViewModel()
    }

    /**
     * The await matches on date and time, so an earlier active booking in the same view model is
     * not mistaken for the new one.
     */
    private fun book(minutesAhead: Int, phone: String = newPhone()): String {
        val (date, time) = slotIn(minutesAhead)
        vm.bookAt("blr-2", (0..1).random(), date, time, phone)
        return await { vm.uiState.value.activeBooking?.takeIf { it.date == date && it.time == time } }.id
    }

    /**
     * Sorting fixes the order for comparison, for example [COUNTDOWN_30, REMINDER_70], and the
     * bookingId filter drops other bookings' alarms.
     */
    private fun typesScheduled(bookingId: String) = alarms.scheduledAlarms
        .map { shadowOf(it.operation).savedIntent }.filter { it.getStringExtra("bookingId") == bookingId }
        .mapNotNull { it.getStringExtra("type") }.sorted()

    @Test
    fun aBookingOverSeventyMinutesAwayGetsBothRemindersAndCancellingRemovesThem() {
        val phone = newPhone()
        // At least 60 × 24 × 2 = 2880 minutes ahead, far outside the 70-minute window, so both
        // alarms are expected.
        val id = book(60 * 24 * (2 + (0..300).random()), phone)
        assertEquals("Chair Locked! ✂️ Glow Studio", shadowOf(notices.getNotification(id.hashCode())).contentTitle)
        assertEquals(listOf("COUNTDOWN_30", "REMINDER_70"), typesScheduled(id))

        val reminder = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent }.first { it.getStringExtra("type") == "REMINDER_70" }
        BookingNotificationReceiver().onReceive(app(), reminder)
        // Firing the alarm posts a separate notification keyed id + "_70", alongside the booking's
        // own one under id.hashCode().
        assertNotNull(notices.getNotification((id + "_70").hashCode()))

        vm.cancelBooking(app(), id, phone, null)
        assertEquals("Booking Cancelled", await { vm.uiState.value.prompt }.title)
        assertEquals(emptyList<String>(), typesScheduled(id))
        assertNull(notices.getNotification((id + "_70").hashCode()))
    }

    @Test
    fun insideTheWindowsOnlyTheCountdownIsScheduledOrSentAtOnce() {
        // 50 minutes is inside the 70-minute window but outside the 30-minute one, so only the
        // countdown alarm is set.
        val fifty = book(50)
        assertEquals(listOf("COUNTDOWN_30"), typesScheduled(fifty))

        // At 20 minutes both windows have already begun, so no alarm is set and the countdown is
        // broadcast at once instead.
        val twenty = book(20)
        assertEquals(emptyList<String>(), typesScheduled(twenty))
        val sent = shadowOf(app()).broadcastIntents.single { it.getStringExtra("bookingId") == twenty }
        assertEquals("COUNTDOWN_30", sent.getStringExtra("type"))
    }

    /**
     * The fixed id bk_x makes the countdown notification's key "bk_x_30".hashCode(), and 25
     * minutes ahead falls inside the 30-minute window.
     */
    private fun reminder(type: String) = Intent(app(), BookingNotificationReceiver::class.java)
        .putExtra("type", type).putExtra("bookingId", "bk_x").putExtra("shopName", "Glow Studio")
        .putExtra("bookingTime", "4:00 PM").putExtra("serviceName", "Haircut")
        .putExtra("bookingEpochMs", System.currentTimeMillis() + 25 * 60_000L)

    @Test
    fun theReceiverPostsTheCountdownThatOpensTheAppAndIgnoresOtherTypes() {
        BookingNotificationReceiver().onReceive(app(), reminder("COUNTDOWN_30"))
        val posted = notices.getNotification("bk_x_30".hashCode())
        assertTrue(shadowOf(posted).contentTitle.toString().contains("Glow Studio"))
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component?.className)

        BookingNotificationReceiver().onReceive(app(), reminder("SOMETHING_ELSE"))
        // The count staying at 1 shows that the unknown type posted nothing.
        assertEquals(1, notices.allNotifications.size)
    }

    @Test
    fun withoutTheNotificationPermissionNothingIsPosted() {
        // Overrides the grant from setUp for this test only.
        shadowOf(app()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        BookingNotificationReceiver().onReceive(app(), reminder("REMINDER_70"))
        assertEquals(0, notices.allNotifications.size)
    }
}
