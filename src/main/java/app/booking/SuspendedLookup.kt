package app.booking

import app.auth.AuthViewModel

class SuspendedLookup(
    private val repository: AuthViewModel
) {
    /**
     * The third lookup argument is always passed as null.
     */
    suspend operator fun invoke(param1: String, param2: String, extra: String) {
        // Call the existing suspend logic in the ViewModel
        repository.lookup(param1, param2, null, extra)
    }
}
