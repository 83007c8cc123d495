/*
 * Builds the top-level Compose tree under a dark Material theme made from AppColors. OneCutNavRoot
 * reads the user from the auth view model's state: with no user it shows the sign-in screen,
 * otherwise SignedIn, which creates the wallet view model from the application's lazily built API
 * clients and session manager, loads the wallet for the user's phone and switches among four tabs.
 * A version check runs once and writes into a shared state, and while that state holds a response,
 * UpdateDialog sits over whichever screen is shown. Any prompt in the wallet view model's UI state
 * is drawn by PromptDialog, whose buttons only call the prompt's own callbacks, so clearing the
 * prompt is up to those callbacks.
 */
package com.lanrevex.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.ContentCut
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.AuthViewModel
import app.auth.NotificationPermissionEffect
import app.auth.SignInScreen
import app.booking.AppVersionCheck
import app.booking.barber.SalonListScreen
import app.booking.screens.ProfileScreen
import app.booking.ui.AppState
import app.booking.ui.BookingsScreen
import app.booking.ui.CustomerViewModelFactory
import app.booking.ui.SalonPageScreen
import app.booking.ui.WalletScreen
import app.booking.ui.WalletViewModel
import app.booking.util.MapLauncher
import app.ui.screens.PromptDialogState
import app.ui.screens.PromptSeverity
import com.lanrevex.app.data.model.AppVersionResponse
import com.lanrevex.app.data.model.User
import theme.AppColors

/** The app's root: sign-in while signed out, else the four tabs; the update offer and the prompts over both. */
@Composable
fun OneCutNavRoot(app: OneCutApplication, auth: AuthViewModel) {
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = AppColors.Accent, onPrimary = AppColors.OnAccent, background = AppColors.Background,
            surface = AppColors.Surface, onSurface = AppColors.TextPrimary, onBackground = AppColors.TextPrimary
        )
    ) {
        val update = remember { mutableStateOf<AppVersionResponse?>(null) }
        // Keyed on Unit, so the check runs once while the root stays composed; AppVersionCheck
        // gets the app and the update state and is invoked with the effect's coroutine scope.
        LaunchedEffect(Unit) { AppVersionCheck(app, update)(this) }
        // Reading the collected value here makes the root recompose on every auth state change,
        // which is what switches between sign-in and the tabs.
        val user = auth.state.collectAsState().value.user
        Box(Modifier.fillMaxSize()) {
            if (user == null) SignInScreen(auth) else SignedIn(app, auth, user)
        }
        // Placed after the Box so the dialog shows over either screen; both dismissing and tapping
        // Later set the state back to null, which removes the dialog.
        update.value?.let { UpdateDialog(it) { update.value = null } }
    }
}

/**
 * The selected tab index in SignedIn maps to these positions (0 Salons, 1 Bookings, 2 Wallet, 3
 * Profile), and the when below relies on the same order.
 */
private val tabs = listOf(
    "Salons" to Icons.Filled.ContentCut, "Bookings" to Icons.Filled.DateRange,
    "Wallet" to Icons.Filled.AccountBalanceWallet, "Profile" to Icons.Filled.Person
)

@Composable
private fun SignedIn(app: OneCutApplication, auth: AuthViewModel, user: User) {
    NotificationPermissionEffect(auth)
    // viewModel returns the same WalletViewModel for this owner on later recompositions, so the
    // factory is only used the first time; reading app.session.value builds the network clients on
    // first use.
    val vm: WalletViewModel = viewModel(factory = CustomerViewModelFactory(app.session.value, app.sessionManager))
    // Keyed on the phone, so the wallet is loaded again only when the signed-in user's phone
    // changes, not on every recomposition.
    LaunchedEffect(user.phone) { vm.loadWalletData(user.phone) }
    val state by vm.uiState.collectAsState()
    // rememberSaveable keeps the chosen tab across configuration changes; it starts on Salons.
    var tab by rememberSaveable { mutableIntStateOf(0) }
    Scaffold(
        containerColor = AppColors.Background,
        bottomBar = {
            NavigationBar(containerColor = AppColors.Surface) {
                // The index i is the value stored in tab, so an item is selected when it matches.
                tabs.forEachIndexed { i, (label, icon) ->
                    NavigationBarItem(selected = tab == i, onClick = { tab = i }, icon = { Icon(icon, contentDescription = null) },
                        label = { Text(label) })
                }
            }
        }
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            when (tab) {
                // The salon tab shows a salon's page when the view model has a selected shop or
                // AppState.pass(vm) holds a value, otherwise the list; the list gets a callback
                // that sets tab by index.
                0 -> if (state.selectedShop != null || AppState.pass(vm).value != null) SalonPageScreen(vm, user) else SalonListScreen(vm, user) { tab = it }
                1 -> BookingsScreen(vm, user)
                2 -> WalletScreen(vm, user)
                else -> Column(Modifier.verticalScroll(rememberScrollState())) { ProfileScreen(auth, user, state) }
            }
        }
    }
    // Outside the Scaffold so the prompt covers the tabs and the bottom bar; it stays up for as
    // long as state.prompt is non-null.
    state.prompt?.let { PromptDialog(it) }
}

/** The update offer: title, release notes and a button that opens the download link. */
@Composable
private fun UpdateDialog(update: AppVersionResponse, onDismiss: () -> Unit) {
    // Read here because the button's onClick runs outside composition, where LocalContext cannot
    // be read.
    val context = LocalContext.current
    // A null version drops the suffix, and version "2.1" gives the title "Update Available ·
    // v2.1"; a null download URL is passed on as an empty string.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Update Available" + (update.version?.let { " · v$it" } ?: "")) },
        text = { Text(update.releaseNotes ?: "A newer version of the app is ready to install.") },
        confirmButton = { Button(onClick = { MapLauncher.launch(context, update.downloadUrl.orEmpty()) }) { Text("Update Now") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Later") } }
    )
}

/** The view model's prompt: badge and title in the severity's colour, message, detail rows, one or two buttons. */
@Composable
private fun PromptDialog(prompt: PromptDialogState) {
    // SUCCESS, ERROR and WARNING get their own colours; CHAIR and WALLET fall through else to the
    // accent.
    val tint = when (prompt.severity) {
        PromptSeverity.SUCCESS -> AppColors.Success
        PromptSeverity.ERROR -> AppColors.Danger
        PromptSeverity.WARNING -> AppColors.Warning
        else -> AppColors.Accent
    }
    // Back or an outside tap runs onDismiss when there is one, otherwise onConfirm, so a
    // one-button prompt is closed through its confirm action; the second button is drawn only when
    // dismissLabel is set.
    AlertDialog(
        onDismissRequest = { (prompt.onDismiss ?: prompt.onConfirm)() },
        containerColor = AppColors.CardBg,
        title = {
            Column {
                // The badge line appears only when badge is set; the eight-argument constructor
                // fills badge from its title argument and the title from heading.
                prompt.badge?.let { Text(it, color = tint, fontSize = 11.sp, fontWeight = FontWeight.Bold) }
                Text(prompt.title, color = AppColors.TextPrimary, fontWeight = FontWeight.Bold)
            }
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(prompt.message, color = AppColors.TextSecondary)
                // Each detail row puts the label on the left and the value on the right, with
                // highlighted values in the accent colour.
                prompt.details.forEach { row ->
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(row.label, color = AppColors.TextMuted, fontSize = 12.sp)
                        Text(row.value, color = if (row.highlight) AppColors.Accent else AppColors.TextPrimary, fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        },
        confirmButton = { Button(onClick = { prompt.onConfirm() }) { Text(prompt.confirmLabel) } },
        dismissButton = prompt.dismissLabel?.let { label -> { TextButton(onClick = { prompt.onDismiss?.invoke() }) { Text(label) } } }
    )
}
