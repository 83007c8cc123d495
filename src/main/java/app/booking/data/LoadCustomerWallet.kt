/*
 * Loads a customer's wallet from the API and caches it in the session. On failure it reads cached
 * JSON from preferences, and if none parses it creates and saves a new wallet.
 */
package app.booking.data

import com.lanrevex.app.data.model.CustomerWallet

suspend fun loadCustomerWallet(
    repository: ApiClients,
    phone: String,
): CustomerWallet {
    val normalized = PhoneUtils.normalize(phone)
    try {
        val resp = repository.api.fetchWallet(normalized)
        val body = resp.body()
        // A failed status falls through to the cache just as an exception does.
        if (resp.isSuccessful && body != null) {
            val wallet = repository.gson.fromJson(body, CustomerWallet::class.java)
            repository.session.saveWallet(normalized, wallet)
            return wallet
        }
    } catch (e: Exception) { /* fall through */ }
    // Fall back to the locally cached wallet, or create a fresh one
    val session = repository.session
    val walletPhone = PhoneUtils.normalize(normalized)
    val cached = session.prefs.getString("onecut_cust_wallet_$walletPhone", null)
    if (!cached.isNullOrBlank()) {
        // Cached JSON that fails to parse is ignored, so a new wallet is made below.
        try { return session.gson.fromJson(cached, CustomerWallet::class.java) } catch (e: Exception) {}
    }
    // The new wallet is saved so the next offline call finds it.
    val wallet = CustomerWallet(walletPhone, 10.0)
    session.saveWallet(walletPhone, wallet)
    return wallet
}
