/*
 * Cancels a booking through the repository on the IO dispatcher, then reports the outcome by
 * writing a prompt into the view model's UI state. On success it plays a tone, cancels the
 * reminder alarms and posted notifications keyed to the booking id, and reloads the wallet for the
 * shop. It then shows a prompt whose Done button dismisses it and calls onDone. On failure it
 * shows a warning prompt that only dismisses.
 */
package app.booking.ui

import app.booking.data.cancelBooking
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import com.lanrevex.app.R
import com.lanrevex.app.platform.BookingNotificationReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.ui.screens.PromptDialogState
import app.ui.screens.PromptSeverity

class CancelBookingFlow(
    private val viewModel: WalletViewModel,
    private val bookingId: String,
    private val context: Context,
    private val shopId: String,
    private val onDone: () -> Unit
) {
    suspend fun run() {
        // Only the repository call moves to the IO dispatcher; the rest of run resumes on the
        // caller's context, where the UI state updates happen.
        val cancelResult = withContext(Dispatchers.IO) {
            viewModel.repository.cancelBooking(bookingId)
        }

        if (cancelResult.success) {
            try {
                // create returns null when the player can't be prepared, hence the safe calls, and
                // any exception is swallowed, so a sound failure never stops the alarm and
                // notification cleanup below.
                val mp = MediaPlayer.create(context.applicationContext, R.raw.cancel_tone)
                mp?.setOnCompletionListener { it.release() }
                // Returning true marks the error as handled, so Android does not also invoke the
                // completion listener, which would release the player a second time.
                mp?.setOnErrorListener { m, _, _ ->
                    m.release()
                    true
                }
                mp?.start()
            } catch (_: Exception) {
            }

            // Cancel OS-level scheduled reminders and notifications for this booking
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // These suffixes rebuild the request codes ConfirmBookingFlow passes to
            // AppIcons.schedule, e.g. id "b1" gives ("b1_rem70").hashCode(). AlarmManager.cancel
            // matches a PendingIntent by request code and intent target, ignoring extras, so a
            // plain receiver Intent is enough.
            val reminderTypes = listOf("_rem70", "_cd30")
            for (suffix in reminderTypes) {
                val pi = PendingIntent.getBroadcast(
                    context,
                    (bookingId + suffix).hashCode(),
                    Intent(context, BookingNotificationReceiver::class.java),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                alarmManager.cancel(pi)
            }
            // These ids are hashed from the suffixes _70 and _30, which are different strings from
            // the alarm suffixes above, so the hashes differ from the alarm request codes.
            notificationManager.cancel((bookingId + "_70").hashCode())
            notificationManager.cancel((bookingId + "_30").hashCode())

            viewModel.loadWallet(shopId)
            // Done dismisses the prompt before calling onDone, and a null server message falls
            // back to the built-in text.
            viewModel._uiState.update { state ->
                state.copy(
                    prompt = PromptDialogState(
                        severity = PromptSeverity.SUCCESS,
                        title = "SLOT RELEASED",
                        heading = "Booking Cancelled",
                        message = cancelResult.message
                            ?: "Your appointment has been cancelled and the chair released.",
                        primaryLabel = "Done",
                        primaryAction = { viewModel.dismissPrompt(); onDone() }
                    )
                )
            }
        } else {
            // This branch never calls onDone, so after OK the caller stays on the current screen.
            viewModel._uiState.update { state ->
                state.copy(
                    prompt = PromptDialogState(
                        severity = PromptSeverity.WARNING,
                        title = "CANCELLATION NOTICE",
                        heading = "Unable to Cancel",
                        message = cancelResult.error
                            ?: "Could not cancel appointment.",
                        primaryLabel = "OK",
                        primaryAction = { viewModel.dismissPrompt() }
                    )
                )
            }
        }
    }
}
