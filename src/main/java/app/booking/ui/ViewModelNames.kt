package app.booking.ui

// Other names callers give the customer view model, its state and the pending top-up order.
typealias ChairViewModel = WalletViewModel
typealias UiState = CustomerUiState
typealias PaymentDetails = PendingRechargeOrder

/** The city chip shown as selected: the active city. */
val CustomerUiState.locationLabel: String get() = activeCity
