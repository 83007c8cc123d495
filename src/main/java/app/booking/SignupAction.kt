/*
 * Adapts a six-value signup form callback into a coroutine in the auth view model's scope. The
 * arguments are reordered for registerSalon, and a CallbackAction of kind 4 is passed as the
 * completion callback.
 */
package app.booking

import androidx.lifecycle.viewModelScope
import app.auth.AuthViewModel
import app.booking.callbacks.CallbackAction
import kotlinx.coroutines.launch

//handle sign up process
class SignupAction(val viewModel: AuthViewModel): (String, String, String, String, String, Int) -> Unit {
    override fun invoke(name: String, email: String, city: String, salonName: String, salonAddress: String, count: Int) {
        val onComplete = CallbackAction(4)
        viewModel.viewModelScope.launch { viewModel.registerSalon(salonName, salonAddress, city, count, name, email, onComplete) }
    }
}
