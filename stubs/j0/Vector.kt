// Stand-in for the shrunk ImageVector.Builder (e_2): its `$default` constructor and materialPath's addPath.
package j0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** ImageVector.Builder: the `$default` constructor (mask bit 5 = tintColor defaulted), a = materialPath's addPath, b = build. */
class e_2(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tintColor: Long,
          tintBlendMode: Int, autoMirror: Boolean, default: Int) {
    val real = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight,
        if (default and 32 != 0) Color.Unspecified else Color(tintColor.toULong()), autoMirror = autoMirror)

    fun b(): ImageVector = real.build()

    companion object {
        @JvmStatic
        fun a(builder: e_2, nodes: List<PathNode>, fill: d0.V_2) {
            builder.real.addPath(nodes, fill = fill.real, fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1f)
        }
    }
}
