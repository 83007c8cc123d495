// Stand-ins for shrunk vector graphics names: ImageVector (f_2), ImageVector.Builder (e_2), PathBuilder (g_2), PathNode (k_2, n_2, o_2, v_2), DefaultFillType (H_2).
package j0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** ImageVector, as a class Java can name; [real] is the vector. */
class f_2(@JvmField val real: ImageVector)

/** ImageVector.Builder: the `$default` constructor (mask bit 5 = tintColor defaulted), a = materialPath's addPath, b = build. */
class e_2(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tintColor: Long,
          tintBlendMode: Int, autoMirror: Boolean, default: Int) {
    val real = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight,
        if (default and 32 != 0) Color.Unspecified else Color(tintColor.toULong()), autoMirror = autoMirror)

    fun b() = f_2(real.build())

    companion object {
        @JvmStatic
        fun a(builder: e_2, nodes: List<PathNode>, fill: d0.V_2) {
            builder.real.addPath(nodes, fill = fill.real, fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1f)
        }
    }
}

/** PathBuilder: field a = nodes; a() close, h moveTo, f lineTo, g lineToRelative, d/e horizontal, k/l vertical, b/c curves, j reflective curve. */
class g_2 {
    private val p = PathBuilder()
    @JvmField val a: List<PathNode> = p.nodes

    fun a() { p.close() }
    fun h(x: Float, y: Float) { p.moveTo(x, y) }
    fun f(x: Float, y: Float) { p.lineTo(x, y) }
    fun g(dx: Float, dy: Float) { p.lineToRelative(dx, dy) }
    fun d(x: Float) { p.horizontalLineTo(x) }
    fun e(dx: Float) { p.horizontalLineToRelative(dx) }
    fun k(y: Float) { p.verticalLineTo(y) }
    fun l(dy: Float) { p.verticalLineToRelative(dy) }
    fun b(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { p.curveTo(x1, y1, x2, y2, x3, y3) }
    fun c(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        p.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }
    fun j(dx2: Float, dy2: Float, dx3: Float, dy3: Float) { p.reflectiveCurveToRelative(dx2, dy2, dx3, dy3) }
}

/** VectorKt: a = DefaultFillType (PathFillType.NonZero). */
object H_2 {
    const val a = 0
}

/** PathNode.Close. */
object k_2 {
    @JvmField val c = PathNode.Close
}

typealias n_2 = PathNode.LineTo
typealias o_2 = PathNode.MoveTo
typealias v_2 = PathNode.RelativeLineTo
