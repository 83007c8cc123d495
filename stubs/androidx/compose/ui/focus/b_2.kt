// Only compiled: FocusOwnerImpl as FocusActionFunction case 11 reads it (f rootFocusNode, c onClearFocusForOwner).
package androidx.compose.ui.focus

class b_2(@JvmField val f: b0.s_2, @JvmField val c: () -> Any?)
