/*
 * Wraps many different no-argument actions behind one Kotlin function reference. The receiver kept
 * by FunctionReferenceImpl is cast to whatever type the chosen branch needs, and switchIndex picks
 * that branch when invoke runs. Most branches update a view model's state flow or call one of its
 * methods, and two launch coroutines in viewModelScope. One branch walks three node sets in a
 * fixed order, and each pass feeds the next through shared sets. Nothing checks the receiver's
 * type up front, so a wrong pairing of receiver and index only fails, with a ClassCastException,
 * when invoke is called.
 */
package app.booking

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.lifecycle.viewModelScope
import app.auth.AuthViewModel
import app.auth.VerifyOtpTask
import app.booking.ui.BookingListLoader
import app.booking.ui.WalletViewModel
import app.booking.data.PhoneUtils as PhoneNumberUtils
import b.A_2
import i1.V_2
import W.d
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The base class keeps the receiver, owner, name, signature and flags that describe the reference.
 * invoke reads only the receiver and switchIndex.
 */
class FocusActionFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val switchIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * Builds a zero-argument reference on a WalletViewModel with flags 0, taking the name and
     * signature from the companion. The receiver is always a WalletViewModel here, so only indices
     * whose branch casts to WalletViewModel (1, 3 to 7 and 12 to 25) can run through this
     * constructor; the others need the primary one.
     */
    constructor(viewModel: WalletViewModel, switchIndex: Int) : this(
        0,
        viewModel,
        WalletViewModel::class.java,
        referenceName(switchIndex),
        referenceSignature(switchIndex),
        0,
        switchIndex,
    )

    /**
     * Branches without an explicit Unit return whatever their call or update yields; branch 26
     * returns either a z0.d_2 built from the session or null.
     */
    override fun invoke(): Any? = when (switchIndex) {
        0 -> {
            val viewModel = this.receiver as AuthViewModel
            val state = viewModel.state
            // The stored number goes through normalize first and is then prefixed with +91, so the
            // prefix is added whatever normalize leaves at the start.
            val phoneNumber = "+91" + PhoneNumberUtils.normalize(state.value.phoneNumber)
            val otp = state.value.otp.trim()
            // Only the trimmed length is checked: " 1234 " trims to four characters and sets the
            // error, while "12 3456" keeps its inner space and, at seven characters, goes on to
            // verification; no digit check or upper bound is applied.
            if (otp.length < 6) {
                state.update { it.copy(errorMessage = "Please enter the 6-digit verification code received via SMS.") }
            } else {
                // VerifyOtpTask gets the view model, the trimmed code and the prefixed number;
                // state is not touched before the launch.
                viewModel.viewModelScope.launch(block = VerifyOtpTask(viewModel, otp, phoneNumber, null))
            }
            Unit
        }
        1 -> {
            val vm = this.receiver as WalletViewModel
            // The flag is flipped in state before BookingListLoader is launched, so the loader
            // starts only after the new value is stored; two quick calls flip it back and launch
            // two loaders.
            vm.state.update { it.copy(rapidOnly = !it.rapidOnly) }
            vm.viewModelScope.launch(block = BookingListLoader(vm, null))
            Unit
        }
        2 -> {
            val viewModel = this.receiver as AuthViewModel
            val otpVerifier = viewModel.otpVerifier
            // Both verifier fields are cleared before the state reset. The phone number in state
            // is kept while the code, the sent flag and both messages are reset.
            otpVerifier.verificationId = null
            otpVerifier.resendToken = null
            viewModel.state.update { it.copy(otp = "", otpSent = false, infoMessage = null, errorMessage = null) }
        }
        3 -> {
            (this.receiver as WalletViewModel).closeSalon()
        }
        // Flips agreedToRules directly through the state flow.
        4 -> {
            (this.receiver as WalletViewModel).state.update { it.copy(agreedToRules = !it.agreedToRules) }
        }
        5 -> {
            (this.receiver as WalletViewModel).setAgreedToRulesTrue()
        }
        // Only pendingRechargeOrder is cleared; every other state field is copied unchanged.
        6 -> {
            (this.receiver as WalletViewModel).state.update { it.copy(pendingRechargeOrder = null) }
        }
        7 -> {
            (this.receiver as WalletViewModel).dismissPrompt()
        }
        // Indices 8 and 9 run the same call on an A_2 receiver.
        8 -> {
            (this.receiver as A_2).e()
        }
        9 -> {
            (this.receiver as A_2).e()
        }
        10 -> {
            // Processes all invalidated focus properties, focus event and focus target nodes
            val invalidationManager = this.receiver as b0.e_2
            // The passes must keep their order. The first feeds targetNodes, the second reads
            // targetNodes and fills updatedTargets, and the third reads both, so reordering them
            // would make a pass read sets not yet filled.
            val propertiesNodes = invalidationManager.e
            val propertiesElements = propertiesNodes.b
            val propertiesMetadata = propertiesNodes.a
            // Each set keeps a long array of metadata words beside its element array. lastIndex is
            // the size minus 2, so a metadata array shorter than 2 makes it negative and the whole
            // pass is skipped.
            val propertiesLastIndex = propertiesMetadata.size - 2
            val targetNodes = invalidationManager.c
            if (propertiesLastIndex >= 0) {
                var groupIndex = 0
                while (true) {
                    var word = propertiesMetadata[groupIndex]
                    // A group is scanned only when this masked value differs from the mask itself;
                    // when they are equal, all of its slots are skipped at once.
                    if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                        // slotCount is 8 for every group before the last and 7 for the last. With
                        // lastIndex 1, group 0 gives (0 - 1).inv() = 0, so 8 - 0 = 8, while group
                        // 1 gives (0).inv() = -1, whose ushr 31 is 1, so 8 - 1 = 7.
                        val slotCount = 8 - ((groupIndex - propertiesLastIndex).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            // Each slot has its own byte in the word, lowest first. Only a slot
                            // whose byte is below 128 has its element read, at index groupIndex *
                            // 8 + slot.
                            if ((word and 0xffL) < 128L) {
                                val propertiesNode = propertiesElements[(groupIndex shl 3) + slot] as W.n_2
                                val selfNode = propertiesNode.a_3
                                if (selfNode.r) {
                                    var pending: M.d_2? = null
                                    var current: W.n_2? = selfNode
                                    // Walks from the node itself. Each b0.s_2 met goes to
                                    // targetNodes.a, and a v0.m_2 with bit 0x400 in c is replaced
                                    // by those of its t-then-f delegates that carry the same bit.
                                    while (current != null) {
                                        if (current is b0.s_2) {
                                            targetNodes.a(current)
                                        } else if ((current.c and 0x400) != 0 && current is v0.m_2) {
                                            var delegate = current.t
                                            var matchCount = 0
                                            while (delegate != null) {
                                                if ((delegate.c and 0x400) != 0) {
                                                    // With exactly one matching delegate, the walk moves
                                                    // to it and loops again without using pending. From
                                                    // the second match on, the held node and each
                                                    // further match are pushed to pending and current
                                                    // becomes null. For example, matching delegates A, B
                                                    // and C give current = A first, then pending
                                                    // receives A, B and C.
                                                    if (++matchCount == 1) {
                                                        current = delegate
                                                    } else {
                                                        if (pending == null) {
                                                            pending = M.d_2(arrayOfNulls<W.n_2>(16))
                                                        }
                                                        if (current != null) {
                                                            pending.b(current)
                                                            current = null
                                                        }
                                                        pending.b(delegate)
                                                    }
                                                }
                                                delegate = delegate.f
                                            }
                                            // A count of 1 re-enters the loop with the delegate.
                                            // Zero or several matches fall through, and the next
                                            // node then comes from v0.f_2.f(pending); the walk
                                            // stops once that gives null.
                                            if (matchCount == 1) {
                                                continue
                                            }
                                        }
                                        current = v0.f_2.f(pending)
                                    }
                                    val attachedNode = propertiesNode.a_3
                                    // Reached only when a_3.r reads false here, after the earlier
                                    // r check on the value read from a_3 passed.
                                    if (!attachedNode.r) {
                                        throw IllegalStateException("visitChildren called on an unattached node")
                                    }
                                    // branches holds the entries still to visit below the node. It
                                    // is seeded with the child in f, or, when f is null, through
                                    // v0.f_2.b.
                                    val branches = M.d_2(arrayOfNulls<W.n_2>(16))
                                    val firstChild = attachedNode.f
                                    if (firstChild == null) {
                                        v0.f_2.b(branches, attachedNode)
                                    } else {
                                        branches.b(firstChild)
                                    }
                                    while (branches.l()) {
                                        var branch: W.n_2? = branches.n(branches.c - 1) as W.n_2
                                        // Each round takes the entry at index c - 1. When bit
                                        // 0x400 is missing from its d, v0.f_2.b is called with it
                                        // and the round ends without following its f chain.
                                        if ((branch.d and 0x400) == 0) {
                                            v0.f_2.b(branches, branch)
                                            continue
                                        }
                                        // Otherwise the f chain is followed to the first node with
                                        // 0x400 in c. That node gets the same delegate walk as the
                                        // node itself, and the break then ends this entry, so
                                        // nothing is pushed to branches from the matched node.
                                        while (branch != null) {
                                            if ((branch.c and 0x400) != 0) {
                                                var pendingChildren: M.d_2? = null
                                                while (branch != null) {
                                                    if (branch is b0.s_2) {
                                                        targetNodes.a(branch)
                                                    } else if ((branch.c and 0x400) != 0 && branch is v0.m_2) {
                                                        var delegate = branch.t
                                                        var matchCount = 0
                                                        while (delegate != null) {
                                                            if ((delegate.c and 0x400) != 0) {
                                                                if (++matchCount == 1) {
                                                                    branch = delegate
                                                                } else {
                                                                    if (pendingChildren == null) {
                                                                        pendingChildren = M.d_2(arrayOfNulls<W.n_2>(16))
                                                                    }
                                                                    if (branch != null) {
                                                                        pendingChildren.b(branch)
                                                                        branch = null
                                                                    }
                                                                    pendingChildren.b(delegate)
                                                                }
                                                            }
                                                            delegate = delegate.f
                                                        }
                                                        if (matchCount == 1) {
                                                            continue
                                                        }
                                                    }
                                                    branch = v0.f_2.f(pendingChildren)
                                                }
                                                break
                                            }
                                            branch = branch.f
                                        }
                                    }
                                }
                            }
                            word = word shr 8
                        }
                        // A group with fewer than 8 slots is the last one, so the pass ends there;
                        // a last group that was skipped ends at the groupIndex check instead.
                        if (slotCount != 8) break
                    }
                    if (groupIndex == propertiesLastIndex) break
                    groupIndex++
                }
            }
            // propertiesNodes.b runs only after every element has been read; the other sets get
            // the same call after their own pass.
            propertiesNodes.b()
            val eventNodes = invalidationManager.d
            val eventElements = eventNodes.b
            val eventMetadata = eventNodes.a
            val eventLastIndex = eventMetadata.size - 2
            val updatedTargets = invalidationManager.f
            if (eventLastIndex >= 0) {
                var groupIndex = 0
                while (true) {
                    var word = eventMetadata[groupIndex]
                    if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                        val slotCount = 8 - ((groupIndex - eventLastIndex).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((word and 0xffL) < 128L) {
                                val eventNode = eventElements[(groupIndex shl 3) + slot] as b0.c_2
                                val eventModifierNode = eventNode as W.n_2
                                val selfNode = eventModifierNode.a_3
                                // A node whose a_3.r is false gets b0.r_2.Inactive at once and is
                                // not walked.
                                if (!selfNode.r) {
                                    eventNode.G(b0.r_2.Inactive)
                                } else {
                                    var focusTarget: b0.s_2? = null
                                    var pending: M.d_2? = null
                                    // focusTarget keeps the last b0.s_2 found, and
                                    // aggregationNeeded turns true on the second one found.
                                    // requiresUpdate turns false once targetNodes.c reports any
                                    // found node, which is then passed to updatedTargets.a.
                                    var requiresUpdate = true
                                    var aggregationNeeded = false
                                    var current: W.n_2? = selfNode
                                    while (current != null) {
                                        if (current is b0.s_2) {
                                            if (focusTarget != null) {
                                                aggregationNeeded = true
                                            }
                                            if (targetNodes.c(current)) {
                                                updatedTargets.a(current)
                                                requiresUpdate = false
                                            }
                                            focusTarget = current
                                        } else if ((current.c and 0x400) != 0 && current is v0.m_2) {
                                            var delegate = current.t
                                            var matchCount = 0
                                            while (delegate != null) {
                                                if ((delegate.c and 0x400) != 0) {
                                                    if (++matchCount == 1) {
                                                        current = delegate
                                                    } else {
                                                        if (pending == null) {
                                                            pending = M.d_2(arrayOfNulls<W.n_2>(16))
                                                        }
                                                        if (current != null) {
                                                            pending.b(current)
                                                            current = null
                                                        }
                                                        pending.b(delegate)
                                                    }
                                                }
                                                delegate = delegate.f
                                            }
                                            if (matchCount == 1) {
                                                continue
                                            }
                                        }
                                        current = v0.f_2.f(pending)
                                    }
                                    val attachedNode = eventModifierNode.a_3
                                    if (!attachedNode.r) {
                                        throw IllegalStateException("visitChildren called on an unattached node")
                                    }
                                    val branches = M.d_2(arrayOfNulls<W.n_2>(16))
                                    val firstChild = attachedNode.f
                                    if (firstChild == null) {
                                        v0.f_2.b(branches, attachedNode)
                                    } else {
                                        branches.b(firstChild)
                                    }
                                    // Same child walk as in the first pass, except that found
                                    // nodes update the three flags instead of going to
                                    // targetNodes.
                                    while (branches.l()) {
                                        var branch: W.n_2? = branches.n(branches.c - 1) as W.n_2
                                        if ((branch.d and 0x400) == 0) {
                                            v0.f_2.b(branches, branch)
                                        } else {
                                            while (branch != null) {
                                                if ((branch.c and 0x400) != 0) {
                                                    var pendingChildren: M.d_2? = null
                                                    while (branch != null) {
                                                        if (branch is b0.s_2) {
                                                            if (focusTarget != null) {
                                                                aggregationNeeded = true
                                                            }
                                                            if (targetNodes.c(branch)) {
                                                                updatedTargets.a(branch)
                                                                requiresUpdate = false
                                                            }
                                                            focusTarget = branch
                                                        } else if ((branch.c and 0x400) != 0 && branch is v0.m_2) {
                                                            var delegate = branch.t
                                                            var matchCount = 0
                                                            while (delegate != null) {
                                                                if ((delegate.c and 0x400) != 0) {
                                                                    if (++matchCount == 1) {
                                                                        branch = delegate
                                                                    } else {
                                                                        if (pendingChildren == null) {
                                                                            pendingChildren = M.d_2(arrayOfNulls<W.n_2>(16))
                                                                        }
                                                                        if (branch != null) {
                                                                            pendingChildren.b(branch)
                                                                            branch = null
                                                                        }
                                                                        pendingChildren.b(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.f
                                                            }
                                                            if (matchCount == 1) {
                                                                continue
                                                            }
                                                        }
                                                        branch = v0.f_2.f(pendingChildren)
                                                    }
                                                    break
                                                }
                                                branch = branch.f
                                            }
                                        }
                                    }
                                    // G is only called when targetNodes.c reported none of the
                                    // found nodes. For example, two found nodes give
                                    // b0.d_2.o(eventNode), one gives its own I0() value, and none
                                    // gives Inactive. If any was reported, nothing is set here,
                                    // and that node reaches the third pass through updatedTargets.
                                    if (requiresUpdate) {
                                        eventNode.G(
                                            if (aggregationNeeded) {
                                                b0.d_2.o(eventNode)
                                            } else if (focusTarget != null) {
                                                focusTarget.I0()
                                            } else {
                                                b0.r_2.Inactive
                                            }
                                        )
                                    }
                                }
                            }
                            word = word shr 8
                        }
                        if (slotCount != 8) break
                    }
                    if (groupIndex == eventLastIndex) break
                    groupIndex++
                }
            }
            eventNodes.b()
            val targetElements = targetNodes.b
            val targetMetadata = targetNodes.a
            val targetLastIndex = targetMetadata.size - 2
            if (targetLastIndex >= 0) {
                var groupIndex = 0
                while (true) {
                    var word = targetMetadata[groupIndex]
                    if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                        val slotCount = 8 - ((groupIndex - targetLastIndex).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((word and 0xffL) < 128L) {
                                val focusTarget = targetElements[(groupIndex shl 3) + slot] as b0.s_2
                                if (focusTarget.r) {
                                    // I0 is read before and after L0. b0.d_2.A runs when the value
                                    // changed or when updatedTargets.c reports this target, so a
                                    // target unchanged by L0 and not in updatedTargets is left
                                    // alone; targets with r false are never compared.
                                    val previousState = focusTarget.I0()
                                    focusTarget.L0()
                                    if (previousState != focusTarget.I0() || updatedTargets.c(focusTarget)) {
                                        b0.d_2.A(focusTarget)
                                    }
                                }
                            }
                            word = word shr 8
                        }
                        if (slotCount != 8) break
                    }
                    if (groupIndex == targetLastIndex) break
                    groupIndex++
                }
            }
            targetNodes.b()
            updatedTargets.b()
            // invalidationManager.b runs after all three passes and their set calls, and the g()
            // checks come after it, so their results reflect any set changes made during that
            // callback.
            invalidationManager.b.invoke()
            // The three checks are independent: each set whose g() returns false sends its own
            // message to V_2.k, so more than one message can go out.
            if (!propertiesNodes.g()) {
                V_2.k("Unprocessed FocusProperties nodes")
            }
            if (!eventNodes.g()) {
                V_2.k("Unprocessed FocusEvent nodes")
            }
            if (!targetNodes.g()) {
                V_2.k("Unprocessed FocusTarget nodes")
            }
            Unit
        }
        11 -> {
            val focusChanged = this.receiver as androidx.compose.ui.focus.b_2
            // focusChanged.c is invoked only when the I0 value of f is b0.r_2.Inactive; any other
            // value leaves it uncalled.
            if (focusChanged.f.I0() == b0.r_2.Inactive) {
                focusChanged.c.invoke()
            }
            Unit
        }
        // Indices 12 to 25, like 7, all call dismissPrompt.
        12 -> {
            (this.receiver as WalletViewModel).dismissPrompt()
        }
        13 -> {
            (this.receiver as WalletViewModel).dismissPrompt()
        }
        14 -> {
            (this.receiver as WalletViewModel).dismissPrompt()
        }
        15 -> {
            (this.receiver as WalletViewModel).dismissPrompt()
        }
        16 -> {
            (this.receiver as WalletViewModel).dismissPrompt()
        }
        17 -> {
            (this.receiver as WalletViewModel).dismissPrompt()
        }
        18 -> {
            (this.receiver as WalletViewModel).dismissPrompt()
        }
        19 -> {
            (this.receiver as WalletViewModel).dismissPrompt()
        }
        20 -> {
            (this.receiver as WalletViewModel).dismissPrompt()
        }
        21 -> {
            (this.receiver as WalletViewModel).dismissPrompt()
        }
        22 -> {
            (this.receiver as WalletViewModel).dismissPrompt()
        }
        23 -> {
            (this.receiver as WalletViewModel).dismissPrompt()
        }
        24 -> {
            (this.receiver as WalletViewModel).dismissPrompt()
        }
        25 -> {
            (this.receiver as WalletViewModel).dismissPrompt()
        }
        26 -> {
            val view = this.receiver as View
            // The two version checks are separate. API 30 and above run both steps, API 29 only
            // looks up the session, and lower levels return null straight away.
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= Build.VERSION_CODES.R) {
                z0.g_2.a(view, View.IMPORTANT_FOR_CONTENT_CAPTURE_YES)
            }
            if (sdkInt >= Build.VERSION_CODES.Q) {
                val session: ContentCaptureSession? = z0.f_2.a(view)
                // A null session also yields null, so a z0.d_2 comes back only on API 29 and up
                // with a session present.
                if (session != null) z0.d_2(session, view) else null
            } else {
                null
            }
        }
        27 -> {
            val focusableView = this.receiver as w0.u_2
            // clearFocus is called only when isFocused or hasFocus reports true; an unfocused
            // receiver is left as it is.
            if (focusableView.isFocused || focusableView.hasFocus()) {
                focusableView.clearFocus()
            }
            Unit
        }
        else -> {
            (this.receiver as w0.u_2).x()
        }
    }

    private companion object {
        // Name and JVM signature reported for each referenced WalletViewModel member
        fun referenceName(switchIndex: Int): String = when (switchIndex) {
            // Only indices 4 to 7 report their own member. Every other index reports closeSalon,
            // including 3, whose branch does call it.
            4 -> "toggleAgreedToRules"
            5 -> "setAgreedToRulesTrue"
            6 -> "cancelPendingRechargeOrder"
            7 -> "dismissPrompt"
            else -> "closeSalon"
        }

        /**
         * Each signature is the name plus ()V, the JVM form of a method with no parameters and no
         * return value, and follows the same index split as the name.
         */
        fun referenceSignature(switchIndex: Int): String = when (switchIndex) {
            4 -> "toggleAgreedToRules()V"
            5 -> "setAgreedToRulesTrue()V"
            6 -> "cancelPendingRechargeOrder()V"
            7 -> "dismissPrompt()V"
            else -> "closeSalon()V"
        }
    }
}
