// The Profile tab: profileContent and titledAction in the form their restart scopes call, and the salon registration form.
package app.booking.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.AuthViewModel
import app.booking.SignupAction
import app.booking.SuspendedLookup
import app.booking.ui.ComposeLambdaCacheThree
import app.booking.ui.ContactDetailsLambda
import app.booking.ui.ContactLauncherAction
import app.booking.ui.CustomerUiState
import app.booking.ui.ProfileContentLambda
import app.booking.ui.ScreenContentLambda
import app.booking.ui.ServiceSelectHandler
import app.booking.ui.SignUpScreen
import app.booking.ui.TitledActionLambda
import bridge.Decompiled
import bridge.scopedOf
import bridge.show
import com.lanrevex.app.data.model.User
import data.LocationData
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import theme.AppColors

/**
 * The functions here are JVM statics that take an explicit Composer and changed mask.
 */
object BookingScreens {
    /**
     * The profile card (SignUpScreen: the form while editing, else the saved details with the grooming
     * label), the edit toggle, contact details, support and sign out. saveProfile is the form's suspend
     * (name, email, grooming) -> Unit in its JVM form: the fourth argument is the continuation.
     * The three slots between onMail and onSignOut are not used here.
     */
    @JvmStatic
    fun profileContent(
        user: User?, host: CustomerUiState, onCall: () -> Any?, saveProfile: (Any?, Any?, Any?, Any?) -> Any?,
        onMail: () -> Any?, unused1: ((Any?) -> Any?)?, unused2: ((Any?) -> Any?)?, unused3: (() -> Any?)?,
        onSignOut: () -> Any?, composer: Composer, changed: Int
    ) {
        // ProfileContentLambda carries every argument, the unused slots too, so the restart scope
        // can repeat the same call.
        composer.show(-1699877134, ProfileContentLambda(user, host, onCall, saveProfile, onMail, unused1, unused2, unused3, onSignOut,
            changed)) {
            // Keyed on user, so a new user object resets the edit flag and fields to the saved
            // values; a user with no name starts in edit mode and sees the form first.
            val editing = remember(user) { mutableStateOf<Any?>(user?.name.isNullOrBlank()) }
            val name = remember(user) { mutableStateOf(user?.name.orEmpty()) }
            val email = remember(user) { mutableStateOf(user?.email.orEmpty()) }
            // "Gentlemen Grooming" is the default when the user has no saved preference.
            val grooming = remember(user) { mutableStateOf(user?.genderPreference ?: "Gentlemen Grooming") }
            // Not keyed on user, so a shown error survives a user change.
            val error = remember { mutableStateOf<String?>(null) }
            // Handed to SignUpScreen along with save; it is tied to this composition.
            val scope = rememberCoroutineScope()
            // Turns saveProfile's four-argument form back into a suspend call: the continuation is
            // passed as the fourth argument, and whatever saveProfile returns, a result or the
            // suspension marker, is returned unchanged.
            val save: suspend (String, String, String) -> Unit = { n, e, g ->
                suspendCoroutineUninterceptedOrReturn<Unit> { c -> saveProfile.invoke(n, e, g, c) }
            }
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("My Profile", Modifier.weight(1f), color = AppColors.TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    // The toggle turns false or null into true and true into false, so editing
                    // only ever holds Boolean values.
                    IconButton(onClick = { editing.value = editing.value != true }) { ServiceSelectHandler(editing, 0)() }
                }
                Surface(shape = RoundedCornerShape(18.dp), color = AppColors.Surface, border = BorderStroke(1.dp, AppColors.Border)) {
                    // The unchecked cast holds because editing is only written with Booleans: the
                    // initial isNullOrBlank result and the toggle's comparison.
                    @Suppress("UNCHECKED_CAST")
                    SignUpScreen(user, name, email, scope, save, grooming, editing as MutableState<Boolean>, error)()
                }
                // Contact details come from the saved user, not from the form's unsaved edits;
                // missing fields show as empty text.
                Decompiled(ContactDetailsLambda(0, user?.name.orEmpty(), user?.phone.orEmpty(), user?.email.orEmpty()))
                Text("Need help? Our support team answers calls and mail.", color = AppColors.TextSecondary, fontSize = 12.sp)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Both buttons take weight(1f), so the row is split evenly.
                    Decompiled(TitledActionLambda("Call Support", Icons.Filled.Call, true, Modifier.weight(1f), onCall, 0))
                    Decompiled(TitledActionLambda("Email Support", Icons.Filled.Email, true, Modifier.weight(1f), onMail, 0))
                }
                // The button's content uses the Danger color; its label comes from
                // ComposeLambdaCacheThree.signOutButton.
                Button(onClick = { onSignOut.invoke() }, Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(AppColors.CardBgElevated, AppColors.Danger),
                    content = scopedOf(ComposeLambdaCacheThree.signOutButton))
            }
        }
    }

    /** An outlined button with an icon and a title. */
    @JvmStatic
    fun titledAction(title: String, icon: ImageVector, enabled: Boolean, modifier: Modifier, onClick: () -> Any?,
        composer: Composer, changed: Int) {
        // TitledActionLambda keeps the arguments so the restart scope can call titledAction again.
        composer.show(-331204897, TitledActionLambda(title, icon, enabled, modifier, onClick, changed)) {
            // onClick's return value is ignored, and enabled is passed straight to the button.
            OutlinedButton(onClick = { onClick.invoke() }, modifier, enabled, border = BorderStroke(1.dp, AppColors.Accent)) {
                Icon(icon, contentDescription = null, Modifier.size(16.dp), tint = AppColors.Accent)
                Spacer(Modifier.width(6.dp))
                Text(title, color = AppColors.TextPrimary, fontSize = 12.sp)
            }
        }
    }
}

/** The Profile tab: profileContent for the signed-in user, then the salon registration form. */
@Composable
fun ProfileScreen(auth: AuthViewModel, user: User, state: CustomerUiState) {
    val context = LocalContext.current
    // Refers to SuspendedLookup's suspend invoke, which saves through auth.
    val save: suspend (String, String, String) -> Unit = SuspendedLookup(auth)::invoke
    @Suppress("UNCHECKED_CAST")
    val saveProfile: (Any?, Any?, Any?, Any?) -> Any? = { n, e, g, c -> (save as (Any?, Any?, Any?, Any?) -> Any?)(n, e, g, c) }
    // ContactLauncherAction kinds 0 and 1 fill the call and mail slots, the three nulls fill the
    // unused slots, and sign-out resets the auth state to signed out.
    Decompiled(ProfileContentLambda(user, state, ContactLauncherAction(context, 0), saveProfile, ContactLauncherAction(context, 1),
        null, null, null, { auth.signOut() }, 0))
    // These are the same info and error fields the rest of auth uses, so a failed profile save
    // also shows its error under this form.
    val messages = auth.state.collectAsState().value
    // SignupAction wraps auth as the six-value register callback the form calls.
    SalonRegistrationForm(SignupAction(auth), messages.infoMessage, messages.errorMessage)
}

/** Registers the customer's own salon (owner, email, city, salon name, address, chairs); the server's answer shows below. */
@Composable
private fun SalonRegistrationForm(register: (String, String, String, String, String, Int) -> Unit, info: String?, error: String?) {
    // Destructuring follows list order: owner, email, salon, address, chairs.
    val fields = remember { List(5) { mutableStateOf("") } }
    val (owner, email, salon, address, chairs) = fields
    // first() throws NoSuchElementException if LocationData.locations is empty.
    val city = remember { mutableStateOf(LocationData.locations.first()) }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Register Your Salon", color = AppColors.TextPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold)
        OutlinedTextField(owner.value, { owner.value = it }, Modifier.fillMaxWidth(), label = ScreenContentLambda.FULL_NAME_LABEL,
            singleLine = true)
        OutlinedTextField(email.value, { email.value = it }, Modifier.fillMaxWidth(), label = ScreenContentLambda.EMAIL_LABEL,
            singleLine = true)
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Tapping a chip selects that city; the selected one gets the soft accent fill and
            // accent border.
            LocationData.locations.forEach { c ->
                Surface(Modifier.clickable { city.value = c }, shape = RoundedCornerShape(8.dp),
                    color = if (city.value == c) AppColors.accentSoft else AppColors.chipBackground,
                    border = BorderStroke(1.dp, if (city.value == c) AppColors.Accent else AppColors.Border)) {
                    Text(c, Modifier.padding(horizontal = 10.dp, vertical = 6.dp), color = AppColors.TextPrimary, fontSize = 12.sp)
                }
            }
        }
        OutlinedTextField(salon.value, { salon.value = it }, Modifier.fillMaxWidth(), label = { Text("Salon Name *") }, singleLine = true)
        OutlinedTextField(address.value, { address.value = it }, Modifier.fillMaxWidth(), label = { Text("Salon Address *") },
            singleLine = true)
        // Non-digits are dropped as the user types, so "3 chairs" becomes "3".
        OutlinedTextField(chairs.value, { chairs.value = it.filter(Char::isDigit) }, Modifier.fillMaxWidth(),
            label = { Text("Chairs *") }, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
        // Text fields are trimmed; chairs falls back to 0 for an empty field or a number too big
        // for Int, such as "99999999999".
        Button(onClick = {
            register(owner.value.trim(), email.value.trim(), city.value, salon.value.trim(), address.value.trim(),
                chairs.value.toIntOrNull() ?: 0)
        }, Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(AppColors.Accent, AppColors.OnAccent)) {
            Text("Register Salon")
        }
        // Success and error messages can both show here.
        info?.let { Text(it, color = AppColors.Success, fontSize = 12.sp) }
        error?.let { Text(it, color = AppColors.Danger, fontSize = 12.sp) }
    }
}
