package com.lanrevex.app.data.model

/** amount is signed: credits positive, the ₹5 seat lock negative. */
data class CustomerWalletTransaction(
    val id: String = "",
    val amount: Double = 0.0,
    val description: String = "",
    val status: String = "",
    val createdAt: String = ""
)
