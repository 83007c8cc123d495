/*
 * Shows a two-step sign-in form driven by AuthViewModel.state: while otpSent is false it shows the
 * phone field and send button, after a code is sent it shows the code field with verify, resend
 * and change-number actions. Field edits are written straight into auth.state with copy, clearing
 * the matching error. The send, verify and change-number handlers are remembered per view model,
 * so recomposition reuses them. NotificationPermissionEffect reruns a permission check each time
 * the signed-in status changes.
 */
package app.auth

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.booking.FocusActionFunction
import app.booking.NotificationPermissionCheck
import app.booking.OperationInvoker
import app.booking.SingleArgAction
import kotlinx.coroutines.flow.update
import theme.AppColors

/** Phone number, then the SMS code; wired to the auth handlers (OperationInvoker, FocusActionFunction). */
@Composable
fun SignInScreen(auth: AuthViewModel) {
    val state by auth.state.collectAsState()
    // Firebase phone auth needs the Activity; a context that is not an Activity throws
    // ClassCastException here.
    val activity = LocalContext.current as Activity
    // Called as sendOtp(activity, resend); remember(auth) keeps one instance per view model across
    // recompositions.
    val sendOtp = remember(auth) { OperationInvoker(auth, 0) }
    // Built with the AuthViewModel method name and signature it stands for, and remembered per
    // view model like sendOtp.
    val verify = remember(auth) { FocusActionFunction(0, auth, AuthViewModel::class.java, "verifyOtp", "verifyOtp()V", 0, 0) }
    val changeNumber = remember(auth) { FocusActionFunction(0, auth, AuthViewModel::class.java, "changeNumber", "changeNumber()V", 0, 2) }
    val buttonColors = ButtonDefaults.buttonColors(containerColor = AppColors.primary, contentColor = AppColors.onPrimary)

    Column(
        Modifier.fillMaxSize().background(AppColors.Background).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Sign in", color = AppColors.text, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        // sendOtp sets otpSent only after a successful send, so an auto-verified number never
        // reaches the code step.
        if (!state.otpSent) {
            OutlinedTextField(
                value = state.phone,
                onValueChange = { v -> auth.state.update { it.copy(phone = v, phoneError = null) } },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Mobile number") },
                prefix = { Text("+91 ") },
                singleLine = true,
                isError = state.phoneError != null,
                supportingText = state.phoneError?.let { { Text(it) } },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = SingleArgAction(2, sendOtp, activity)),
            )
            // resend false starts a fresh send without the stored resend token.
            Button(onClick = { sendOtp(activity, false) }, Modifier.fillMaxWidth(), colors = buttonColors) { Text("Send code") }
        } else {
            OutlinedTextField(
                value = state.otp,
                onValueChange = { v -> auth.state.update { it.copy(otp = v, errorMessage = null) } },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Verification code") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
            )
            Button(onClick = { verify() }, Modifier.fillMaxWidth(), colors = buttonColors) { Text("Verify") }
            // resend true lets sendOtp reuse the resend token from the previous send, if one was
            // stored.
            TextButton(onClick = { sendOtp(activity, true) }) { Text("Resend code", color = AppColors.primary) }
            TextButton(onClick = { changeNumber() }) { Text("Change number", color = AppColors.primary) }
        }
        // Both messages may show at once; a new send or verify attempt clears both first.
        state.infoMessage?.let { Text(it, color = AppColors.success) }
        state.errorMessage?.let { Text(it, color = AppColors.error) }
    }
}

/** Asks for the notification permission once a user is signed in (NotificationPermissionCheck). */
@Composable
fun NotificationPermissionEffect(auth: AuthViewModel) {
    val context = LocalContext.current
    // The permission result is not acted on.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    // Keying the effect on this Boolean reruns the check on sign-in and again on sign-out.
    val signedIn = auth.state.collectAsState().value.user != null
    // Holds a snapshot of the whole auth state; it is refreshed at the start of each effect run so
    // the check sees the current user.
    val userState = remember(auth) { mutableStateOf(auth.state.value) }
    LaunchedEffect(signedIn) {
        userState.value = auth.state.value
        // The check is given the effect's CoroutineScope, whose coroutine is cancelled when
        // signedIn changes or the effect leaves composition.
        NotificationPermissionCheck(context, launcher, userState)(this)
    }
}
