// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): phone sign-in with a printed SMS code.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException

class FirebaseAuth private constructor() {
    /** The code of the last verifyPhoneNumber call, for tests and the start command's log. */
    var lastSentCode: String? = null
        internal set
    var currentUser: FirebaseUser? = null
        private set

    // verification id -> (phone number, code)
    internal val sent = HashMap<String, Pair<String, String>>()

    fun signInWithCredential(credential: PhoneAuthCredential): Task<AuthResult> {
        val (phone, code) = sent[credential.verificationId]
            ?: return Tasks.forException(FirebaseAuthInvalidCredentialsException("session-expired: the SMS code has expired, send a new one."))
        if (code != credential.smsCode) {
            return Tasks.forException(FirebaseAuthInvalidCredentialsException("invalid-verification-code: the SMS code does not match."))
        }
        sent.remove(credential.verificationId)
        val user = FirebaseUser(phone)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class FirebaseUser internal constructor(private val phoneNumber: String) {
    /** The API server stand-in accepts exactly "idt:" + the phone number. */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult("idt:$phoneNumber"))
}

class AuthResult internal constructor(val user: FirebaseUser?)

class GetTokenResult internal constructor(val token: String?)

class FirebaseAuthInvalidCredentialsException(message: String) : FirebaseException(message)
