package com.lanrevex.app.data.model

/** One start time of a day. The server may name the free flag isAvailable or available. */
data class SlotAvailability(
    val time: String = "",
    val displayTime: String = "",
    val isAvailable: Boolean? = null,
    val available: Boolean? = null
)
