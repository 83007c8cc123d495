// Stand-in for the shrunk androidx.activity.OnBackPressedDispatcher: e() is its private updateEnabledCallbacks().
package b

import androidx.activity.OnBackPressedDispatcher

class A_2(val real: OnBackPressedDispatcher) {
    fun e() {
        OnBackPressedDispatcher::class.java.getDeclaredMethod("updateEnabledCallbacks").apply { isAccessible = true }.invoke(real)
    }
}
