/*
 * Reserves a chair for the chosen shop, staff, service, date and time, then turns the result into
 * confirmation side effects or an error prompt. The reservation runs on the IO dispatcher while
 * bookingInProgress is true in the view model's UI state. On success it fills missing fields on
 * the returned booking and plays a bell. It then posts a notification when allowed, schedules the
 * 70-minute and 30-minute reminders, requests a wallet reload and hands the booking to onBooked.
 * On failure it picks a prompt by keywords in the error text and then calls dropSlotAndReload.
 */
package app.booking.ui

import app.booking.data.reserveChairBooking
import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.lanrevex.app.MainActivity
import com.lanrevex.app.R
import com.lanrevex.app.data.model.BarberShop
import com.lanrevex.app.data.model.Booking
import com.lanrevex.app.data.model.Service
import com.lanrevex.app.data.model.Staff
import com.lanrevex.app.platform.BookingNotificationReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import notifications.AppIcons
import app.ui.screens.PromptDialogState
import app.ui.screens.PromptSeverity
import timeutil.BookingTimeUtils
import java.util.Locale

class ConfirmBookingFlow(
    private val viewModel: WalletViewModel,
    private val shop: BarberShop,
    private val staff: Staff,
    private val service: Service,
    private val uiState: UiState,
    private val date: String,
    private val time: String,
    private val bookingId: String,
    private val context: Context,
    private val onBooked: (Booking) -> Unit,
    private val onOptionSelected: () -> Unit
) {
    suspend fun run() {
        // The flag is set before the network call and cleared as soon as it returns, whatever the
        // result, so progress covers only the call itself.
        viewModel._uiState.update { it.copy(bookingInProgress = true) }
        val salonId = shop.id
        val barberId = staff.id
        val serviceId = service.id
        val result = withContext(Dispatchers.IO) {
            // Both uiState.selectedDate and the date string are forwarded; the same selectedDate
            // is reused by dropSlotAndReload on failure.
            viewModel.repository.reserveChairBooking(salonId, barberId, serviceId, uiState.selectedDate, date, time, bookingId,
            )
        }
        viewModel._uiState.update { it.copy(bookingInProgress = false) }
        val created = result.booking
        // Success needs both the flag and a non-null booking; a success flag without a booking
        // falls through to the error branch.
        if (result.success && created != null) {
            // Fields the server left null are filled from the values chosen on screen, so the
            // notification and onBooked always see a shop, service and staff.
            val fullBooking = created.copy(
                shop = created.shop ?: shop,
                service = created.service ?: service,
                staff = created.staff ?: staff
            )
            val salonName = shop.name
            val ctx = context
            AppIcons.init(ctx)

            // Play the booking bell
            try {
                // A null player from create or any exception only skips the sound; the error
                // listener returns true so the completion listener does not release the player
                // again.
                val mp = MediaPlayer.create(ctx.applicationContext, R.raw.booking_bell)
                mp?.setOnCompletionListener { it.release() }
                mp?.setOnErrorListener { m, _, _ -> m.release(); true }
                mp?.start()
            } catch (_: Exception) {}

            // Below Android 13 posting needs no runtime permission. From 13 on, the notification
            // is skipped unless POST_NOTIFICATIONS is granted, while the reminder scheduling below
            // still runs.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS) ==
                android.content.pm.PackageManager.PERMISSION_GRANTED
            ) {
                val notificationManager =
                    ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                val notificationId = fullBooking.id.hashCode()
                val intent = Intent(ctx, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                // Using the notification id as request code gives each booking its own
                // PendingIntent. FLAG_UPDATE_CURRENT refreshes an existing one, and a mutability
                // flag is required from Android 12.
                val pendingIntent = PendingIntent.getActivity(
                    ctx,
                    notificationId,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                val displayTime = if (fullBooking.displayTime.isNullOrBlank()) fullBooking.time else fullBooking.displayTime
                val serviceName = fullBooking.service?.name ?: "Haircut & Styling"
                // A blank booking code falls back to the id's last six characters upper-cased,
                // e.g. id "ab12cd34ef" gives "CD34EF".
                val bCode = fullBooking.bookingCode.ifBlank { fullBooking.id.takeLast(6).uppercase() }

                NotificationCompat.Builder(ctx, "1cut_booking_confirmation").apply {
                        setSmallIcon(R.drawable.ic_notif)
                        setContentTitle("Chair Locked! ✂️ $salonName")
                        setContentText("Pass #$bCode • $serviceName on ${fullBooking.date} at $displayTime")
                        // The hex literal exceeds Int.MAX_VALUE, so Kotlin types it as Long; toInt
                        // keeps the same 32-bit ARGB bits.
                        setColor(0xFFF59E0B.toInt())
                        setPriority(NotificationCompat.PRIORITY_HIGH)
                        setAutoCancel(true)
                        setContentIntent(pendingIntent)
                        // Posting under the booking id's hash means a later notify for the same
                        // booking replaces this notification instead of adding another.
                        notificationManager.notify(fullBooking.id.hashCode(), build())
                    }
            }

            // Schedule reminder alarms for this confirmed booking
            val bookingSalonName = shop.name
            AppIcons.init(ctx)
            val bookingEpochMs = BookingTimeUtils.toEpochMillis(
                fullBooking.date,
                fullBooking.time,
                System.currentTimeMillis()
            )
            val nowMs = System.currentTimeMillis()
            // Reminders are scheduled only when the computed booking instant lies after now; a
            // past booking, or one at the current millisecond, schedules nothing.
            if (bookingEpochMs > nowMs) {
                val svcName = fullBooking.service?.name ?: "Salon Appointment"
                val timeStr = fullBooking.displayTime.ifBlank { fullBooking.time }

                // 70-minute reminder
                val triggerMs70 = bookingEpochMs - (70 * 60 * 1000L)
                // The 70-minute reminder needs a one-minute margin. For a booking 90 minutes away
                // it fires in 20 minutes, but at 70.5 minutes away its trigger is only 30 seconds
                // off, so it is skipped, as is any past trigger.
                if (triggerMs70 > nowMs + 60000L) {
                    AppIcons.schedule(
                        ctx,
                        triggerMs70,
                        fullBooking.id,
                        "REMINDER_70",
                        bookingSalonName,
                        timeStr,
                        svcName,
                        bookingEpochMs,
                        (fullBooking.id + "_rem70").hashCode()
                    )
                }

                // 30-minute countdown
                val triggerMs30 = bookingEpochMs - (30 * 60 * 1000L)
                // For a booking 50 minutes away the countdown triggers in 20 minutes. At 20
                // minutes away its trigger is 10 minutes past, so the else branch fires the
                // countdown at once.
                if (triggerMs30 > nowMs) {
                    AppIcons.schedule(
                        ctx,
                        triggerMs30,
                        fullBooking.id,
                        "COUNTDOWN_30",
                        bookingSalonName,
                        timeStr,
                        svcName,
                        bookingEpochMs,
                        (fullBooking.id + "_cd30").hashCode()
                    )
                } else {
                    // Inside countdown window but booking still in future
                    val countdownIntent = Intent(ctx, BookingNotificationReceiver::class.java).apply {
                        putExtra("type", "COUNTDOWN_30")
                        putExtra("bookingId", fullBooking.id)
                        putExtra("shopName", bookingSalonName)
                        putExtra("bookingTime", timeStr)
                        putExtra("serviceName", svcName)
                        putExtra("bookingEpochMs", bookingEpochMs)
                    }
                    // Sent immediately rather than scheduled, with type, booking id, shop, time,
                    // service and booking instant as extras for the receiver.
                    ctx.sendBroadcast(countdownIntent)
                }
            }

            viewModel.loadWallet(bookingId)
            // onBooked gets the merged booking, not the raw server one, and runs after loadWallet
            // returns.
            onBooked(fullBooking)
        } else {
            val error = result.error ?: ""
            // Lower-casing with Locale.ROOT keeps the keyword checks independent of the device
            // language; a null error becomes an empty string and so reaches the else branch.
            val normalizedError = error.lowercase(Locale.ROOT)

            viewModel._uiState.update { state ->
                when {
                    // Branches are checked in order, so text such as "Insufficient balance, salon
                    // offline" takes this wallet case. Top Up dismisses and then calls
                    // onOptionSelected, while Cancel only dismisses.
                    normalizedError.contains("wallet") || normalizedError.contains("insufficient") -> {
                        state.copy(
                            prompt = PromptDialogState(
                                severity = PromptSeverity.WALLET,
                                title = "₹5 SEAT LOCK FEE",
                                heading = "Wallet Balance Low",
                                message = result.error
                                    ?: "Top up your Shearline wallet to lock this chair.",
                                primaryLabel = "Top Up Wallet",
                                primaryAction = {
                                    viewModel.dismissPrompt()
                                    onOptionSelected()
                                },
                                secondaryLabel = "Cancel",
                                secondaryAction = { viewModel.dismissPrompt() }
                            )
                        )
                    }

                    // The phrase "partner credit" also counts as offline here, and the single
                    // action only dismisses the prompt.
                    normalizedError.contains("offline") || normalizedError.contains("partner credit") -> {
                        state.copy(
                            prompt = PromptDialogState(
                                severity = PromptSeverity.WARNING,
                                title = "SALON OFFLINE",
                                heading = "Salon Temporarily Offline",
                                message = result.error ?: "Please select another nearby salon.",
                                primaryLabel = "Explore Other Salons",
                                primaryAction = {
                                    viewModel.dismissPrompt()
                                }
                            )
                        )
                    }

                    else -> {
                        state.copy(
                            prompt = PromptDialogState(
                                severity = PromptSeverity.CHAIR,
                                title = "SLOT OCCUPIED",
                                heading = "Chair Just Reserved",
                                message = result.error
                                    ?: "This slot was just booked by another customer. Choose another open slot.",
                                primaryLabel = "Choose Another Slot",
                                primaryAction = { viewModel.dismissPrompt() }
                            )
                        )
                    }
                }
            }
            // dropSlotAndReload runs after the prompt is set, on every failure branch.
            viewModel.dropSlotAndReload(shop, uiState.selectedDate, service, staff)
        }
    }
}
