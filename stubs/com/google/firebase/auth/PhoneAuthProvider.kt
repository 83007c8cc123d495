// Stand-in for Firebase Auth's phone provider: makes a random 6-digit code per request and prints it.
package com.google.firebase.auth

import android.app.Activity
import com.google.firebase.FirebaseException
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.random.Random

object PhoneAuthProvider {
    // A +91 number must be a mobile number (first digit 6 to 9); others only need E.164 form.
    private val valid = Regex("""\+(91[6-9]\d{9}|(?!91)[1-9]\d{7,14})""")

    @JvmStatic
    fun getCredential(verificationId: String, smsCode: String) = PhoneAuthCredential(verificationId, smsCode)

    /**
     * Unlike Firebase, which sends an SMS asynchronously, this checks the regex, stores and prints
     * a random six-digit code, and calls back before returning, never through
     * onVerificationCompleted.
     */
    @JvmStatic
    fun verifyPhoneNumber(options: PhoneAuthOptions) {
        val callbacks = options.callbacks
        if (!valid.matches(options.phoneNumber)) {
            callbacks.onVerificationFailed(FirebaseAuthInvalidCredentialsException("The format of the phone number provided is incorrect."))
            return
        }
        val code = "%06d".format(Random.nextInt(1_000_000))
        val id = UUID.randomUUID().toString()
        options.auth.sent[id] = options.phoneNumber to code
        options.auth.lastSentCode = code
        println("Sign-in stand-in: SMS code $code sent to ${options.phoneNumber}")
        callbacks.onCodeSent(id, ForceResendingToken())
    }

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(e: FirebaseException)
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
    }

    class ForceResendingToken internal constructor()
}

class PhoneAuthCredential internal constructor(val verificationId: String, val smsCode: String)

class PhoneAuthOptions private constructor(
    val auth: FirebaseAuth,
    val phoneNumber: String,
    val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks,
) {
    class Builder internal constructor(private val auth: FirebaseAuth) {
        private var phoneNumber: String? = null
        private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null

        fun setPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }
        /**
         * Timeout, activity and resending token are ignored here, though Firebase uses them.
         */
        fun setTimeout(timeout: Long, unit: TimeUnit) = this
        fun setActivity(activity: Activity) = this
        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks) = apply { this.callbacks = callbacks }
        fun setForceResendingToken(token: PhoneAuthProvider.ForceResendingToken) = this
        fun build() = PhoneAuthOptions(auth, phoneNumber!!, callbacks!!)
    }

    companion object {
        @JvmStatic
        fun newBuilder(auth: FirebaseAuth) = Builder(auth)
    }
}
