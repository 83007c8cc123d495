/*
 * Packs several two-argument operations into one callable chosen by an integer kind, and casts the
 * untyped target and arguments on each call. Kind 0 checks the phone held in the auth state and
 * launches OTP sending. Kinds 2 and 3 find the next delimiter from a start index and return its
 * position and length, or null when none is found. Other kinds check one coroutine context element
 * against the collector's context and return an updated count.
 */
package app.booking

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.auth.AuthViewModel
import app.booking.data.PhoneUtils as PhoneFormat
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch

// Two-argument actions: sending the OTP, delimiter searches for split sequences, and the flow context check
class OperationInvoker(private val target: Any?, private val kind: Int): (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = first as Activity
                val resend = second as Boolean
                val viewModel = target as AuthViewModel
                val state = viewModel.state
                // The length check uses the normalized form, and fewer than 10 characters sets a
                // field error and sends nothing.
                val clean = PhoneFormat.normalize(state.value.phone)
                if (clean.length < 10) {
                    state.update { it.copy(phoneError = "Please enter a valid 10-digit Indian mobile number.") }
                    return Unit
                }
                // The view model gets both the bare number and the form with the +91 prefix.
                val phone = "+91$clean"
                viewModel.viewModelScope.launch { viewModel.sendOtp(activity, clean, resend, phone) }
                return Unit
            }

            2 -> {
                val sequence = first as CharSequence
                val startIndex = second as Int
                val index = sequence.indexOfAny(target as CharArray, startIndex, false)
                // A single-character delimiter always has length 1; searching "a,b" for ',' from 0
                // returns 1 to 1.
                return if (index >= 0) index to 1 else null
            }

            3 -> {
                val sequence = first as CharSequence
                val startIndex = second as Int
                val strings = target as List<String>
                // With one delimiter a plain indexOf is enough. With several, each position from
                // the start is tried and the first listed delimiter matching there wins, so ["ab",
                // "abc"] at the same spot yields "ab".
                val found: Pair<Int, String>? = if (strings.size == 1) {
                    val string = strings.single()
                    val index = sequence.indexOf(string, startIndex)
                    if (index >= 0) index to string else null
                } else {
                    // A negative start is clamped to 0, and the range runs up to the length
                    // inclusive.
                    val indices = (if (startIndex >= 0) startIndex else 0)..sequence.length
                    var match: Pair<Int, String>? = null
                    // a String receiver goes through the String overload of regionMatches
                    if (sequence is String) {
                        for (index in indices) {
                            val string = strings.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                            if (string != null) {
                                match = index to string
                                break
                            }
                        }
                    } else {
                        for (index in indices) {
                            val string = strings.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                            if (string != null) {
                                match = index to string
                                break
                            }
                        }
                    }
                    match
                }
                // Only the match length is returned: delimiters ["--", "-"] in "a--b" from 0 give
                // 1 to 2.
                return if (found != null) found.first to found.second.length else null
            }

            else -> {
                // The count rises for each element that agrees with the collector's context, and
                // Int.MIN_VALUE marks a non-Job element that differs from it.
                var count = first as Int
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as SafeCollector<*>).collectContext[key]
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParent: Job? = null
                    var job: Job? = element as Job
                    // walk up through scope coroutines to the job that emitted
                    while (job != null) {
                        // The walk stops at the collector's job or at the first job that is not a
                        // ScopeCoroutine, so scope coroutines are passed through as part of the
                        // same emission.
                        if (job === collectJob || job !is ScopeCoroutine<*>) {
                            emissionParent = job
                            break
                        }
                        job = job.parent
                    }
                    // Any emission parent other than the collector's job means the element comes
                    // from another coroutine, and that raises IllegalStateException.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString())
                    }
                    // A Job adds to the count only when the collect context holds one.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
        }
    }
}
