/*
 * Fetches a fresh copy of the shop and puts it into the UI state together with a re-resolved
 * service and staff. If the fetch returns null, the state is left untouched.
 */
package app.booking.ui

import app.booking.data.fetchBarberShop
import com.lanrevex.app.data.model.BarberShop
import com.lanrevex.app.data.model.Service
import com.lanrevex.app.data.model.Staff
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class ResolveBookingSelection(
    private val viewModel: ChairViewModel,
    private val shop: BarberShop,
    private val service: Service?,
    private val staff: Staff?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fresh = viewModel.repository.fetchBarberShop(shop.id)
        fresh?.let { freshShop ->
            // Keep the previous choices if the refreshed shop still has them, else take the first entries.
            val selectedService = freshShop.services.find { service2 ->
                service2.id == service?.id
            } ?: freshShop.services.firstOrNull()
            // If the earlier staff id is not in the refreshed list, the first staff member is
            // taken. An empty staff list leaves the selection null.
            val selectedStaff = freshShop.staff.find { staff2 ->
                staff2.id == staff?.id
            } ?: freshShop.staff.firstOrNull()
            // The shop, service and staff are replaced together in one update, and only when the
            // fetch returned a shop.
            viewModel._uiState.update {
                it.copy(
                    selectedShop = freshShop,
                    selectedService = selectedService,
                    selectedStaff = selectedStaff
                )
            }
        }
    }
}
