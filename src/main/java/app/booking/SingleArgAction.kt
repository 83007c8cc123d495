/*
 * Packs several one-argument callbacks into one callable chosen by an integer kind, and casts the
 * two stored slots back on each call. Kinds 0 to 2 update wallet state or call a stored callback
 * for booking, city and OTP screens. Kind 3 removes a pending Runnable from a handler, and higher
 * kinds unlock a mutex. Slot types must match the kind, or the casts throw when the action is
 * invoked.
 */
package app.booking

import app.booking.data.saveCity
import android.app.Activity
import androidx.compose.runtime.MutableState
import app.booking.ui.WalletViewModel
import com.lanrevex.app.data.model.Booking
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex

// Booking created, city picked, keyboard done on the phone field, and cancellation cleanups - Function1
class SingleArgAction(private val kind: Int, private val first: Any?, private val second: Any?): (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {

            0 -> {
                val created: Booking = arg as Booking
                val localViewModel: WalletViewModel = first as WalletViewModel
                val localCategory: MutableState<Booking?> = second as MutableState<Booking?>

                // The salon selection is cleared before the new booking is shown.
                localViewModel.clearSelection()
                localCategory.value = created
                return
            }

            1 -> {
                val city: String = arg as String
                val localAuthStateHolder = first as WalletViewModel
                val localUserState = second as String
                val localState = localAuthStateHolder.state
                // The city is saved with an empty area, the state's area is cleared to match, and
                // the wallet reloads for the user id held in the second slot.
                localAuthStateHolder.repository.saveCity(city, "")
                localState.update { it.copy(activeCity = city, locationArea = "") }
                localAuthStateHolder.loadWallet(localUserState)
                return
            }

            2 -> {
                val onSendOtp: (Activity, Boolean) -> Unit = first as (Activity, Boolean) -> Unit
                val localSession = second as Activity

                // The second argument is always false on this path.
                onSendOtp(localSession, false)
                return
            }

            3 -> {
                val handlerContext = first as HandlerContext
                val block = second as Runnable

                handlerContext.handler.removeCallbacks(block)
                return
            }

            else -> {
                val mutex = first as Mutex
                mutex.unlock(null)
                return
            }
        }
    }
}
