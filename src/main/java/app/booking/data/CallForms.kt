package app.booking.data

import com.google.gson.JsonObject
import retrofit2.Response

// The forms in which callers reach ApiClients' JSON helpers and the data functions.

fun ApiClients.getStringField(obj: JsonObject, vararg names: String): String? = obj.getStringField(*names)

fun ApiClients.getBooleanField(obj: JsonObject, vararg names: String): Boolean? = obj.getBooleanField(*names)

fun ApiClients.getErrorMessage(response: Response<*>, fallback: String): String = response.getErrorMessage(fallback)

suspend fun ApiClients.fetchBarberShop(shopId: String) = fetchBarberShop(this, shopId)

suspend fun ApiClients.reserveChairBooking(
    shopId: String, staffId: String, serviceId: String, date: String, time: String, customerName: String, customerPhone: String,
) = reserveChairBooking(this, shopId, staffId, serviceId, date, time, customerName, customerPhone)

/** A missing service or staff asks for the slots of any. */
suspend fun ApiClients.fetchSlotAvailability(
    shopId: String, date: String?, serviceId: String?, staffId: String?, durationMinutes: Int? = null,
) = fetchSlotAvailability(this, shopId, staffId.orEmpty(), serviceId.orEmpty(), date.orEmpty(), durationMinutes)

suspend fun fetchPaymentStatus(repository: ApiClients, phone: String, orderId: String) = repository.fetchPaymentStatus(phone, orderId)
