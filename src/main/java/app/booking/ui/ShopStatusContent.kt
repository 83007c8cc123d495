/*
 * Builds one of three small status blocks for a BarberShop, chosen by kind: a chairs count, a
 * one-decimal rating, or an emergency block. Each emits nodes through the Composer in the same
 * order as the shop screen content: start or reuse the node, then policy, locals, the hash check,
 * the modifier and the children, and finally endNode(). shop and kind are fixed at construction
 * and nothing is remembered, so each pass that is not skipped reads the current fields of shop
 * again. Any kind other than 0 or 1 gives the emergency block, which nests a text column inside
 * its outer node after a warning icon.
 */
@file:OptIn(InternalComposeApi::class)

package app.booking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EventSeat
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import com.lanrevex.app.data.model.BarberShop
import theme.AppColors

// kind 0: live chairs badge, kind 1: rating badge, otherwise: emergency closure notice
class ShopStatusContent(@JvmField val shop: BarberShop, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Same p0/p1 rule as the shop content: when the low two bits of p1 are 2 and composer.skipping is
     * true, only composer.skipToGroupEnd() runs. The result is always unit.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        val modifier = Modifier
        when (kind) {
        0 -> {
            val composer = p0 as Composer
            if (((p1 as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val spacing = 4f
                // spacing is passed both as the second padding value and as the gap between the
                // icon and the text, so changing it moves both.
                val padded = androidx.compose.foundation.layout.b_2.e(modifier, 8f, spacing)
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = B.e_2.q(spacing, centerVertically, composer, 54)
                val hash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(padded)
                val factory = v0.i_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                K.d_2.P(composer, v0.i_2.e, rowPolicy)
                K.d_2.P(composer, v0.i_2.d, locals)
                val setHash = v0.i_2.f
                if (composer.inserting || composer.rememberedValue() != hash) {
                    k.p_2.j(hash, composer, hash, setHash)
                }
                K.d_2.P(composer, v0.i_2.c, rowModifier)
                val icon = Icons.Filled.EventSeat
                val live = AppColors.live
                G.G_2.a(icon, null, androidx.compose.foundation.layout.c_2.h(modifier, 12f), live, composer, 3504, 0)
                // The count is the larger of staff.size and totalChairs. With 3 staff and 5 chairs
                // it shows "5 Chairs Live". With 6 staff and 4 chairs it shows "6 Chairs Live".
                // When they are equal, the staff count is used.
                val staffCount = shop.staff.size
                val totalChairs = shop.totalChairs
                G.A0_2.b("${if (staffCount < totalChairs) totalChairs else staffCount} Chairs Live", null, live, L3.a_2.V(10),
                    FontWeight.SemiBold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026)
                composer.endNode()
            }
        }
        1 -> {
            val composer = p0 as Composer
            if (((p1 as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val padded = androidx.compose.foundation.layout.b_2.e(modifier, 8f, 4f)
                val centerVertically = Alignment.CenterVertically
                // This block uses a 3f gap, while the chairs block uses 4f. Both use the same 8f
                // and 4f padding values.
                val rowPolicy = B.e_2.q(3f, centerVertically, composer, 54)
                val hash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(padded)
                val factory = v0.i_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                K.d_2.P(composer, v0.i_2.e, rowPolicy)
                K.d_2.P(composer, v0.i_2.d, locals)
                val setHash = v0.i_2.f
                if (composer.inserting || composer.rememberedValue() != hash) {
                    k.p_2.j(hash, composer, hash, setHash)
                }
                K.d_2.P(composer, v0.i_2.c, rowModifier)
                val starIcon = Icons.Filled.Star
                val accent = AppColors.accent
                G.G_2.a(starIcon, null, androidx.compose.foundation.layout.c_2.h(modifier, 13f), accent, composer, 3504, 0)
                // The rating is formatted in the default locale, so 4.0 shows as "4.0", or as
                // "4,0" where a comma is the decimal separator.
                G.A0_2.b(String.format("%.1f", shop.rating),
                    null, AppColors.textPrimary, L3.a_2.V(11), FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    200064, 0, 131026)
                composer.endNode()
            }
        }
        else -> {
            val composer = p0 as Composer
            if (((p1 as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The emergency block uses a single 12f padding value and a 10f gap, wider than
                // the two badges.
                val padded = androidx.compose.foundation.layout.b_2.d(modifier, 12f)
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = B.e_2.q(10f, centerVertically, composer, 54)
                val hash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(padded)
                val factory = v0.i_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = v0.i_2.e
                K.d_2.P(composer, setPolicy, rowPolicy)
                val setLocals = v0.i_2.d
                K.d_2.P(composer, setLocals, locals)
                val setHash = v0.i_2.f
                if (composer.inserting || composer.rememberedValue() != hash) {
                    k.p_2.j(hash, composer, hash, setHash)
                }
                val setModifier = v0.i_2.c
                K.d_2.P(composer, setModifier, rowModifier)
                val warningIcon = Icons.Filled.Warning
                val emergency = AppColors.emergency
                // The icon is emitted before the nested column, so it comes first among the outer
                // node's children.
                G.G_2.a(warningIcon, null, null, emergency, composer, 48, 4)
                // The text column gets the plain Modifier and shares the factory and setters
                // created for the outer node.
                val columnPolicy = s.r_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                K.d_2.P(composer, setPolicy, columnPolicy)
                K.d_2.P(composer, setLocals, columnLocals)
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    k.p_2.j(columnHash, composer, columnHash, setHash)
                }
                K.d_2.P(composer, setModifier, columnModifier)
                val titleWeight = FontWeight.Bold
                G.A0_2.b("Salon Emergency Off Today", null, emergency, L3.a_2.V(13), titleWeight, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer, 199686, 0, 131026)
                // isBlank() is true for an empty notice and also for one made only of whitespace,
                // such as "   ", so both show the default text.
                val notice = shop.effectiveEmergencyNotice()
                // falls back to a default text when no notice was written
                G.A0_2.b(if (notice.isBlank()) "Closed today due to an emergency. Try Tomorrow." else notice, null, AppColors.textMuted,
                    L3.a_2.V(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058)
                // The first endNode() closes the text column, the second the row. Dropping or
                // reordering either breaks the nesting.
                composer.endNode()
                composer.endNode()
            }
        }
        }
        // Every kind returns Unit, including the skipped passes.
        return Unit
    }
}
