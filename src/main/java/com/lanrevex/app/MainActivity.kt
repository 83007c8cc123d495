/*
 * Starts the Compose UI and keeps the splash screen up while the auth view model loads.
 */
package com.lanrevex.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.auth.AuthViewModel

/**
 * Single host activity. The whole UI is Compose.
 */
class MainActivity : ComponentActivity() {

    private val auth: AuthViewModel by viewModels()

    override fun onCreate(b: Bundle?) {
        // The splash screen must be installed before super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(b)
        enableEdgeToEdge()
        // Polled on each frame, so the splash stays until isLoading turns false.
        splashScreen.setKeepOnScreenCondition { auth.isLoading.value }

        // This cast throws unless the application class is OneCutApplication.
        val app = application as OneCutApplication
        setContent {
            OneCutNavRoot(app = app, auth = auth)
        }
    }
}
