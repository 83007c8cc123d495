/*
 * Loads bookable slots for a shop. It raises loadingSlots, works out a slot length, fetches
 * availability with the note and optional service and staff ids, and then stores the result.
 */
package app.booking.ui

import app.booking.data.fetchSlotAvailability
import com.lanrevex.app.data.model.BarberShop
import com.lanrevex.app.data.model.Service
import com.lanrevex.app.data.model.Staff
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class CreateBookingAction(
    private val viewModel: ChairViewModel,
    private val service: Service?,
    private val shop: BarberShop,
    private val note: String?,
    private val staff: Staff?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._uiState.update { it.copy(loadingSlots = true) }
        // Without a service, fall back to the shop's slot length, or 20 minutes if that is not set.
        val duration = service?.let(Service::durationMinutes) ?: shop.slotDurationMinutes.takeIf { minutes ->
            minutes > 0
        } ?: 20
        // With no service and a shop slot length of 0, duration is 20. A missing service or staff
        // passes a null id.
        val slots = viewModel.repository.fetchSlotAvailability(shop.id, note, service?.id, staff?.id, duration)
        // Clearing the flag and setting the slots in one update means observers never see loading
        // finished with the old slot list.
        viewModel._uiState.update {
            it.copy(
                loadingSlots = false,
                availableSlots = slots
            )
        }
    }
}
