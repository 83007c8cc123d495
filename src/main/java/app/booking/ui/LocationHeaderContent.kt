/*
 * Draws a location header by driving a Compose Composer directly instead of calling composable
 * functions. The outer header row holds two groups. The left group holds the logo and a clickable
 * column, which has a city row (location text plus an ExpandMore icon) and a status row (a dot
 * plus fixed text). The right group holds a chip bound to onChangeCity and an avatar bound to
 * onLocate. Every startReusableNode must be matched by one endNode in nesting order. A remembered
 * StateAction and a shared cached icon both persist across calls.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE")
package app.booking.ui

import actions.StateAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lanrevex.app.data.model.User
import components.Branding
import java.util.ArrayList
import theme.AppColors

/**
 * Composable body of the location header. The first argument must be a Composer and the second a
 * Number, or the casts throw ClassCastException. The result is always Unit.
 */
class LocationHeaderContent(
    @JvmField val navigator: MutableState<Any?>,
    @JvmField val locationState: LocationUiState,
    @JvmField val onChangeCity: () -> Unit,
    @JvmField val onLocate: () -> Unit,
    @JvmField val distance: Double,
    @JvmField val user: User?
) : (Any?, Any?) -> Any? {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val composer = obj as Composer
        // The mask keeps the low two bits of the second argument. Only a value of 2 together with
        // composer.skipping returning true takes the short path, which emits no part of the header.
        if (((obj2 as Number).toInt() and 3) == 2 && composer.skipping) {
            // skipToGroupEnd leaves the group's previously emitted content in place for this pass,
            // so none of the fields below are read on that path.
            composer.skipToGroupEnd()
        } else {
            // This empty Modifier is the starting point for the city row, status row, dot, actions
            // row, chip and avatar, so none of them inherit headerModifier.
            val modifier = Modifier
            val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c_2.a
            // spacing feeds headerModifier, the left row's policy and the chip's corner radius at
            // 232, so changing it changes all three.
            val spacing = 10f
            val headerModifier = androidx.compose.foundation.layout.b_2.e(fillMaxWidth, 14f, spacing)
            val centerVertically = Alignment.CenterVertically
            // SpaceBetween with exactly two children, the left row opened at 85 and the actions
            // row at 220, puts them at opposite ends of the header.
            val headerPolicy = s.I_2.a(Arrangement.SpaceBetween, centerVertically, composer, 54)
            val headerKeyHash = composer.compoundKeyHash
            val headerLocals = composer.currentCompositionLocalMap
            val headerMaterialized = composer.materialize(headerModifier)
            // The same factory is reused for the header, left row, column and city row.
            // nodeFactory2 at 185 re-reads the same field for the later nodes.
            val nodeFactory = v0.i_2.b
            composer.startReusableNode()
            // Every nested layout below repeats this same sequence: startReusableNode(), then
            // createNode(nodeFactory) or useNode() depending on composer.inserting, then measure
            // policy, locals, key hash and modifier.
            // Keep that order for any layout added here.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = v0.i_2.e
            K.d_2.P(composer, setMeasurePolicy, headerPolicy)
            val setLocals = v0.i_2.d
            K.d_2.P(composer, setLocals, headerLocals)
            val setKeyHash = v0.i_2.f
            // The key hash is written only when composer.inserting is set or the stored value
            // differs from headerKeyHash.
            if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                k.p_2.j(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            val setModifier = v0.i_2.c
            K.d_2.P(composer, setModifier, headerMaterialized)

            val leftModifier = s.K_2.a()
            val leftPolicy = B.e_2.q(spacing, centerVertically, composer, 54)
            val leftKeyHash = composer.compoundKeyHash
            val leftLocals = composer.currentCompositionLocalMap
            val leftMaterialized = composer.materialize(leftModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            K.d_2.P(composer, setMeasurePolicy, leftPolicy)
            K.d_2.P(composer, setLocals, leftLocals)
            if (composer.inserting || composer.rememberedValue() != leftKeyHash) {
                k.p_2.j(leftKeyHash, composer, leftKeyHash, setKeyHash)
            }
            K.d_2.P(composer, setModifier, leftMaterialized)
            Branding.logo(false, null, composer, 6)

            val locationColumnModifier = s.K_2.a()
            // StateAction is built only when composer.rememberedValue() returns the marker Composer.Empty.
            // It is then stored with updateRememberedValue, so later passes reuse the stored instance.
            composer.startReplaceGroup(-1066134377)
            var remembered = composer.rememberedValue()
            if (remembered === Composer.Empty) {
                remembered = StateAction(navigator, 8)
                composer.updateRememberedValue(remembered)
            }
            val onLocationClick = remembered as () -> Unit
            composer.endReplaceGroup()
            // The column is wrapped with the same a_2.e call, with false, null and 7, that the
            // chip uses with onChangeCity at 235 and the avatar uses with onLocate at 238.
            val clickableColumn = androidx.compose.foundation.a_2.e(locationColumnModifier, false, null, onLocationClick, 7)
            val columnPolicy = s.r_2.a(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(clickableColumn)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            K.d_2.P(composer, setMeasurePolicy, columnPolicy)
            K.d_2.P(composer, setLocals, columnLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                k.p_2.j(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            K.d_2.P(composer, setModifier, columnMaterialized)

            // The city row uses the plain modifier and Arrangement.Start, so the text and icon sit
            // side by side at the row's start.
            val cityRowPolicy = s.I_2.a(Arrangement.Start, centerVertically, composer, 48)
            val cityRowKeyHash = composer.compoundKeyHash
            val cityRowLocals = composer.currentCompositionLocalMap
            val cityRowMaterialized = composer.materialize(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            K.d_2.P(composer, setMeasurePolicy, cityRowPolicy)
            K.d_2.P(composer, setLocals, cityRowLocals)
            if (composer.inserting || composer.rememberedValue() != cityRowKeyHash) {
                k.p_2.j(cityRowKeyHash, composer, cityRowKeyHash, setKeyHash)
            }
            K.d_2.P(composer, setModifier, cityRowMaterialized)

            val state = locationState
            val locationText: String
            // isLocating wins over any area or city values. For example, area "Downtown" and city
            // "Springfield" give "Downtown, Springfield", a blank area gives just "Springfield",
            // and both blank give an empty string.
            if (state.isLocating) {
                locationText = "Locating..."
            } else {
                // Non-blank parts only, joined as "area, city"
                locationText = listOf(state.area, state.city).filterNot { it.isBlank() }.joinToString(", ")
            }
            val textColor = AppColors.TextPrimary
            val locationFontSize = L3.a_2.V(14)
            val fontWeight = FontWeight.Bold
            G.A0_2.b(locationText, null, textColor, locationFontSize, fontWeight, 0L, null, null, 0L, 2, false, 1, 0, null,
                composer, 200064, 3120, 120786)

            // Builds the ExpandMore icon once and caches it
            var expandMoreIcon = a.a_2.d
            // The cached icon lives in a shared field, so the path below runs only on the first
            // call that finds it null, and every later instance reuses the result.
            if (expandMoreIcon == null) {
                val iconBuilder = j0.e_2("Filled.ExpandMore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = d0.V_2(d0.v_2.b)
                // 32 is only the initial capacity; seven nodes are added.
                val pathNodes = ArrayList<Any>(32)
                pathNodes.add(PathNode.MoveTo(16.59f, 8.59f))
                pathNodes.add(PathNode.LineTo(12.0f, 13.17f))
                pathNodes.add(PathNode.LineTo(7.41f, 8.59f))
                pathNodes.add(PathNode.LineTo(6.0f, 10.0f))
                // From (6, 10), the relative steps reach (12, 16) and then (18, 10), and Close
                // returns to (16.59, 8.59).
                pathNodes.add(PathNode.RelativeLineTo(6.0f, 6.0f))
                pathNodes.add(PathNode.RelativeLineTo(6.0f, -6.0f))
                pathNodes.add(PathNode.Close)
                // The cast to List<Nothing> is unchecked because of type erasure, so nothing is
                // checked at runtime here.
                j0.e_2.a(iconBuilder, pathNodes as List<Nothing>, fill)
                expandMoreIcon = iconBuilder.b()
                a.a_2.d = expandMoreIcon
            }
            val accent = AppColors.Accent
            // c_2.h is the same call used with 7f for the status dot and 34f for the avatar.
            G.G_2.a(expandMoreIcon, "Change city", androidx.compose.foundation.layout.c_2.h(modifier, 18f), accent, composer, 3504, 0)
            // This closes only the city row. The column stays open so the status row becomes its
            // second child.
            composer.endNode()

            val startArrangement = Arrangement.Start
            val statusPolicy = B.e_2.q(5f, centerVertically, composer, 54)
            val statusKeyHash = composer.compoundKeyHash
            val statusLocals = composer.currentCompositionLocalMap
            val statusMaterialized = composer.materialize(modifier)
            val nodeFactory2 = v0.i_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory2)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy2 = v0.i_2.e
            K.d_2.P(composer, setMeasurePolicy2, statusPolicy)
            val setLocals2 = v0.i_2.d
            K.d_2.P(composer, setLocals2, statusLocals)
            val setKeyHash2 = v0.i_2.f
            if (composer.inserting || composer.rememberedValue() != statusKeyHash) {
                k.p_2.j(statusKeyHash, composer, statusKeyHash, setKeyHash2)
            }
            val setModifier2 = v0.i_2.c
            K.d_2.P(composer, setModifier2, statusMaterialized)
            val dotModifier = androidx.compose.foundation.layout.c_2.h(modifier, 7f)
            val circleShape = CircleShape
            // The circular outline comes from this clip. The a_2.b call below receives
            // RectangleShape, and the avatar at 238 uses the same clip-then-RectangleShape pair.
            val clippedDot = dotModifier.clip(circleShape)
            val dotColor = AppColors.Online
            val rectangleShape = RectangleShape
            s.o_2.a(androidx.compose.foundation.a_2.b(clippedDot, dotColor, rectangleShape), composer, 0)
            // This line is a fixed string and does not depend on locationState or distance.
            G.A0_2.b("Instant Seat in 5-10 mins \u00b7 GPS Active", null, AppColors.TextSecondary, L3.a_2.V(10), null, 0L, null, null,
                0L, 2, false, 1, 0, null, composer, 3462, 3120, 120818)
            // Each endNode() closes one open node, innermost first: the status row, then the
            // location column, then the left row. The count must match the layouts opened above.
            composer.endNode()
            composer.endNode()
            composer.endNode()

            // The actions row spaces its two children, the chip and the avatar, with 8f.
            val actionsPolicy = B.e_2.q(8f, centerVertically, composer, 54)
            val actionsKeyHash = composer.compoundKeyHash
            val actionsLocals = composer.currentCompositionLocalMap
            val actionsMaterialized = composer.materialize(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory2)
            } else {
                composer.useNode()
            }
            K.d_2.P(composer, setMeasurePolicy2, actionsPolicy)
            K.d_2.P(composer, setLocals2, actionsLocals)
            if (composer.inserting || composer.rememberedValue() != actionsKeyHash) {
                k.p_2.j(actionsKeyHash, composer, actionsKeyHash, setKeyHash2)
            }
            K.d_2.P(composer, setModifier2, actionsMaterialized)
            val chipShape = RoundedCornerShape(spacing.dp)
            val chipColor = AppColors.Surface
            // The border takes 1f and a color built from accent with 0.45f; accent is also used
            // for the icon tint and the avatar fill.
            val chipBorder = i1.s_2.a(1f, d0.v_2.b(0.45f, accent))
            // distance reaches the UI only through HeaderChipContent, which is wrapped by S.g_2.b
            // under a constant key that should stay unchanged between passes.
            G.v0_2.a(androidx.compose.foundation.a_2.e(modifier, false, null, onChangeCity, 7), chipShape, chipColor, 0.0f, chipBorder,
                S.g_2.b(938766623, HeaderChipContent(0, distance), composer), composer, 14156160, 56)

            val avatarModifier = androidx.compose.foundation.a_2.e(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.h(modifier, 34f).clip(circleShape),
                    accent,
                    rectangleShape
                ),
                false, null, onLocate, 7
            )
            val avatarPolicy = s.o_2.e(Alignment.Center, false)
            val avatarKeyHash = composer.compoundKeyHash
            val avatarLocals = composer.currentCompositionLocalMap
            val avatarMaterialized = composer.materialize(avatarModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory2)
            } else {
                composer.useNode()
            }
            K.d_2.P(composer, setMeasurePolicy2, avatarPolicy)
            K.d_2.P(composer, setLocals2, avatarLocals)
            if (composer.inserting || composer.rememberedValue() != avatarKeyHash) {
                k.p_2.j(avatarKeyHash, composer, avatarKeyHash, setKeyHash2)
            }
            K.d_2.P(composer, setModifier2, avatarMaterialized)
            val currentUser = user
            // A null user, null name or empty name falls back to 'C'. A name starting with 'j'
            // shows "J".
            val initial: Char = currentUser?.name?.firstOrNull() ?: 'C'
            G.A0_2.b(Character.toUpperCase(initial).toString(), null, AppColors.OnAccent, L3.a_2.V(14), fontWeight, 0L, null, null,
                0L, 0, false, 0, 0, null, composer, 200064, 0, 131026)
            // These close the avatar box, the actions row and finally the header row opened at 57,
            // so the node opened first is closed last.
            composer.endNode()
            composer.endNode()
            composer.endNode()
        }
        // Both branches reach this line, so callers get Unit whether or not the header was
        // emitted.
        return Unit
    }
}
