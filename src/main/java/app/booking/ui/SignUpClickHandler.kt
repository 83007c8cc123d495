/*
 * Checks the name and email held in Compose state and, only if both pass, runs the suspend submit
 * callback in the given scope, then sets the boolean state to false after it returns. A failed
 * check writes one message to the error state and submits nothing.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.regex.Pattern

/** Validates the entered name and email, then submits the form in [scope] and leaves edit mode. */
internal class SignUpClickHandler(
    private val scope: CoroutineScope,
    private val nameState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val emailState: MutableState<String>,
    private val repository: suspend (String, String, String) -> Unit,
    private val passwordState: MutableState<String>,
    private val loadingState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // The trimmed name needs at least two characters: " J " trims to "J", which has length 1,
        // so it is rejected.
        if (nameState.value.trim().length < 2) {
            errorState.value = "Please enter your real name."
            return
        }

        val emailRegex = Pattern.compile("^[^\\s@]+@[^\\s@]+\\.[^\\s@]+$")
        if (!emailRegex.matcher(emailState.value.trim()).matches()) {
            errorState.value = "Valid email address is required."
            return
        }

        scope.launch {
            repository(
                nameState.value.trim(),
                emailState.value.trim(),
                passwordState.value
            )
            loadingState.value = false
        }
    }
}
