// Stand-ins for Composer.Companion (l_2.a = Empty), MutableState (d0_2), MutableLongState (i0_2) and LazyListInterval (S0).
package K

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf

object l_2 {
    @JvmField
    val a: Any = Composer.Empty
}

class d0_2(initial: Any?) : MutableState<Any?> by mutableStateOf(initial)

class i0_2(initial: Long) : MutableLongState by mutableLongStateOf(initial)

/** One items(count, key, contentType, itemContent) entry; [item] is a ComposableLambda or a decompiled 4-argument block. */
class S0(val key: ((Int) -> Any)?, val type: (Int) -> Any?, val item: Any)
