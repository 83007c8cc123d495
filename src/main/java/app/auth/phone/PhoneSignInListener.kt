/*
 * Completes a Play services task and resumes a shared continuation in one of two modes, chosen by
 * kind. Kind 0 treats the task as a phone sign-in. On success it requests the user's ID token and
 * leaves resuming to TokenCompleteListener. On failure it resumes with a failed
 * PhoneOtpSendOutcome. Any other kind forwards the task's own outcome: its exception, a
 * cancellation, or its result.
 */
package app.auth.phone

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import app.auth.token.TokenCompleteListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Listener for handling phone-based sign-in and for resuming a continuation with a task's outcome.
 *
 * @property continuation Continuation to resume when the task is complete.
 * @property kind Kind of listener to use.
 */
internal class PhoneSignInListener<T>(
    private val continuation: CancellableContinuation<Any?>,
    private val kind: Int
) : OnCompleteListener<T> {

    override fun onComplete(task: Task<T>) {
        when (kind) {
            0 -> {
                if (task.isSuccessful) {
                    // Kind 0 requires a task whose result is an AuthResult.
                    val signInResult = task.result as AuthResult?
                    val user = signInResult?.user
                    user?.getIdToken(false)
                        ?.addOnCompleteListener(TokenCompleteListener(continuation))
                } else {
                    // The guard keeps a caller that was already cancelled from being resumed.
                    if (continuation.isActive) {
                        continuation.resume(
                            PhoneOtpSendOutcome(
                                success = false,
                                error = task.exception?.localizedMessage ?: "Phone sign-in failed."
                            )
                        )
                    }
                }
            }

            else -> {
                // The exception is checked first, so the cancel branch is taken only when the task
                // carries no exception.
                val exception = task.exception
                if (exception != null) {
                    continuation.resumeWith(Result.failure(exception))
                } else if (task.isCanceled) {
                    continuation.cancel()
                } else {
                    continuation.resume(task.result)
                }
            }
        }
    }
}
