// Stand-in for the boxed TextAlign (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End).
package P0

import androidx.compose.ui.text.style.TextAlign

class i_2(val value: Int) {
    val real: TextAlign get() = TextAlign.values()[value - 1]
}
