/*
 * Completes the send coroutine that AuthViewModel.sendOtp suspends on when Firebase verifies the
 * number without a code: a fetched token resumes it with an outcome carrying the ID token, and a
 * failed task or missing token resumes it with an error.
 */
package app.auth.token

import app.auth.phone.PhoneOtpSendOutcome
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Ends an auto-verified send: resumes the send's continuation with the user's ID token. */
class TokenCompleteListener(private val continuation: CancellableContinuation<Any?>) : OnCompleteListener<GetTokenResult> {
    override fun onComplete(task: Task<GetTokenResult>) {
        val token = if (task.isSuccessful) task.result?.token else null
        // A continuation that was cancelled or already resumed is skipped, since a second resume
        // throws.
        if (continuation.isActive) {
            continuation.resume(
                if (token != null) PhoneOtpSendOutcome(success = true, autoVerifiedIdToken = token)
                else PhoneOtpSendOutcome(success = false, error = task.exception?.localizedMessage ?: "Phone sign-in failed.")
            )
        }
    }
}
