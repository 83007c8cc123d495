/*
 * Supplies view models for the customer screens: create ignores the requested class and always
 * builds a WalletViewModel from the shared repository and session manager.
 */
package app.booking.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.booking.data.ApiClients
import app.session.SessionManager

class CustomerViewModelFactory(
    private val repository: ApiClients,
    private val sessionManager: SessionManager
) : ViewModelProvider.Factory {
    
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WalletViewModel(repository, sessionManager) as T
    }
}
