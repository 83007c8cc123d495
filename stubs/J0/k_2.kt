// Stand-in for shrunk FontWeight: f = SemiBold, l = Bold; [real] is the weight.
package J0

import androidx.compose.ui.text.font.FontWeight

class k_2(@JvmField val real: FontWeight) {
    companion object {
        @JvmField val f = k_2(FontWeight.SemiBold)
        @JvmField val l = k_2(FontWeight.Bold)
    }
}
