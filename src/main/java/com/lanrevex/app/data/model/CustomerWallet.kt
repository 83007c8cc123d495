/*
 * A wallet for one phone number: its balance and transaction list.
 */
package com.lanrevex.app.data.model

data class CustomerWallet(
    val phone: String = "",
    val balance: Double = 0.0,
    val transactions: List<CustomerWalletTransaction> = emptyList()
)
