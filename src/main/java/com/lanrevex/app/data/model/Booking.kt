package com.lanrevex.app.data.model

/**
 * A chair booking. status is CONFIRMED, IN_PROGRESS, COMPLETED or CANCELLED; earlyInviteStatus is
 * INVITED while the salon offers an earlier start of earlyInviteMinutes.
 */
data class Booking(
    val id: String = "",
    val bookingCode: String = "",
    val shopId: String = "",
    val shopName: String? = null,
    val shop: BarberShop? = null,
    val service: Service? = null,
    val staff: Staff? = null,
    val customerName: String = "",
    val customerPhone: String = "",
    val date: String = "",
    val time: String = "",
    val displayTime: String = "",
    val status: String = "",
    val totalPrice: Double = 0.0,
    val earlyInviteStatus: String? = null,
    val earlyInviteMinutes: Int? = null
)
