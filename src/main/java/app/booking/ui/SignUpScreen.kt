/*
 * Draws a customer header: a circular avatar letter beside a column that shows either the edit
 * form or the saved user details, switched by the showForm state. The caller owns the field
 * values, the chosen service and the error message as MutableState objects, so this class only
 * reads and writes them and recomposes when they change. In edit mode, typing clears the error and
 * chip taps set the service. The button hands these states to SignUpClickHandler, which either
 * fills the error or submits and then sets showForm to false, swapping to the details view.
 */
package app.booking.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanrevex.app.data.model.User
import theme.AppColors
import kotlinx.coroutines.CoroutineScope

/** Avatar initial next to either the editable form or the saved customer details. */
internal class SignUpScreen(
    private val user: User?,
    private val nameState: MutableState<String>,
    private val emailState: MutableState<String>,
    private val scope: CoroutineScope,
    private val repository: suspend (String, String, String) -> Unit,
    private val serviceState: MutableState<String>,
    private val showForm: MutableState<Boolean>,
    private val errorState: MutableState<String?>
) {

    @Composable
    operator fun invoke() {
        // The first letter of the user's name is uppercased, so "maria" gives 'M'; a null user,
        // null name or empty name falls back to 'C'.
        val avatarLetter = user?.name?.firstOrNull()?.uppercaseChar() ?: 'C'

        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The box is clipped to a circle before the background is drawn, so the highlight
            // colour fills only the circle, with the letter centred in it.
            Box(
                modifier = Modifier
                    .size(54.dp)
                    .clip(CircleShape)
                    .background(AppColors.highlight),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = avatarLetter.toString(),
                    color = AppColors.primary,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // weight(1f) lets the column take all the row width left after the 54 dp avatar and
            // the 14 dp gap.
            Column(modifier = Modifier.weight(1f)) {
                // True shows the editable fields; the submit handler writes false here once the
                // repository call has returned.
                if (showForm.value) {
                    // Edit mode
                    OutlinedTextField(
                        value = nameState.value,
                        onValueChange = {
                            nameState.value = it
                            errorState.value = null
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Name") },
                        singleLine = true,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = AppColors.text,
                            unfocusedTextColor = AppColors.text,
                            focusedBorderColor = AppColors.primary,
                            unfocusedBorderColor = AppColors.surface
                        )
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Like the name field, each keystroke stores the text and clears errorState,
                    // so a message from the last click disappears as soon as the user edits.
                    OutlinedTextField(
                        value = emailState.value,
                        onValueChange = {
                            emailState.value = it
                            errorState.value = null
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Email") },
                        singleLine = true,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = AppColors.text,
                            unfocusedTextColor = AppColors.text,
                            focusedBorderColor = AppColors.primary,
                            unfocusedBorderColor = AppColors.surface
                        )
                    )
                    Spacer(modifier = Modifier.height(8.dp))

                    // These are the chip labels. A chip counts as selected only when its label
                    // equals serviceState exactly, so a state value outside this list highlights
                    // no chip.
                    val services = listOf(
                        "Gentlemen Grooming",
                        "Women / Ladies Styling",
                        "Unisex Salon"
                    )

                    // horizontalScroll keeps all chips on one line even when their total width
                    // exceeds the column.
                    Row(
                        modifier = Modifier.horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        for (service in services) {
                            val isSelected = serviceState.value == service
                            // Tapping a chip stores its label. The selected chip gets the
                            // highlight fill and primary border, and the others get the card fill
                            // and surface border.
                            Surface(
                                modifier = Modifier.clickable { serviceState.value = service },
                                shape = RoundedCornerShape(8.dp),
                                color = if (isSelected) AppColors.highlight else AppColors.card,
                                border = BorderStroke(1.dp, if (isSelected) AppColors.primary else AppColors.surface)
                            ) {
                                Text(text = service)
                            }
                        }
                    }

                    // errorState holds whichever message the click handler set, for either the
                    // name or the email, and it is shown under the chips; a null or blank value
                    // hides both the text and its spacer.
                    val serviceError = errorState.value
                    if (!serviceError.isNullOrBlank()) {
                        Spacer(modifier = Modifier.height(6.dp))
                        Text(
                            text = serviceError,
                            color = AppColors.error,
                            fontSize = 11.sp
                        )
                    }

                    Spacer(modifier = Modifier.height(10.dp))
                    // A new handler is built on each recomposition. Its arguments are positional:
                    // serviceState fills its password slot, so the selected service label becomes
                    // the third repository argument. showForm fills its loading slot, so it is the
                    // flag set to false after submit.
                    Button(
                        onClick = SignUpClickHandler(
                            scope,
                            nameState,
                            errorState,
                            emailState,
                            repository,
                            serviceState,
                            showForm
                        ),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AppColors.primary,
                            contentColor = AppColors.onPrimary
                        )
                    ) {
                        Text("Sign up")
                    }
                } else {
                    // Saved details
                    Text(
                        text = user?.name ?: "Customer",
                        color = AppColors.text,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = user?.phone ?: "",
                        color = AppColors.subtext,
                        fontSize = 13.sp
                    )

                    val email = user?.email
                    // The email line is left out entirely when the email is null, empty or only
                    // whitespace.
                    if (email != null && email.isNotBlank()) {
                        Text(
                            text = email,
                            color = AppColors.muted,
                            fontSize = 12.sp
                        )
                    }

                    Spacer(modifier = Modifier.height(6.dp))
                    Surface(
                        shape = RoundedCornerShape(6.dp),
                        color = AppColors.card
                    ) {
                        // ServiceSelectHandler is constructed with the user and 1 and invoked at
                        // once, inside a small rounded card surface.
                        ServiceSelectHandler(user, 1)()
                    }
                }
            }
        }
    }
}
