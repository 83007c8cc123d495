package com.lanrevex.app.data.model

/**
 * A salon with its services, staff and chairs. isOnline false means it takes no bookings today;
 * emergencyClosed with emergencyNotice marks an emergency closure.
 */
data class BarberShop(
    val id: String = "",
    val name: String = "",
    val city: String = "",
    val neighborhood: String = "",
    val address: String = "",
    val latitude: Double? = null,
    val longitude: Double? = null,
    val distanceKm: Double? = null,
    val rating: Double = 0.0,
    val reviewCount: Int = 0,
    val tagline: String? = null,
    val category: String? = null,
    val genderCategory: String? = null,
    val isOnline: Boolean = true,
    val emergencyClosed: Boolean = false,
    val emergencyNotice: String? = null,
    val totalChairs: Int = 0,
    val slotDurationMinutes: Int = 0,
    val coverImageUrl: String? = null,
    val photos: List<String> = emptyList(),
    val services: List<Service> = emptyList(),
    val staff: List<Staff> = emptyList()
) {
    /** The closure notice while closed for an emergency, else empty. */
    fun effectiveEmergencyNotice(): String = if (emergencyClosed) emergencyNotice.orEmpty().trim() else ""
}
