/*
 * Draws one compact Compose item whose layout mode picks. Mode 0 shows a wallet transaction as a
 * row: a tinted circle with an arrow, a column with description and status, and a signed amount.
 * Mode 1 shows a Staff avatar with name and chair number, and any other mode shows a ChipOption's
 * uppercased caption over its title. incoming changes colors in every mode and, in mode 0, also
 * the arrow direction, sign and default description. Each branch opens nodes through the Composer,
 * sets measure policy, locals, key hash and modifier, emits children, then closes them with
 * endNode.
 */
@file:OptIn(InternalComposeApi::class)

package app.booking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import app.booking.options.ChipOption
import app.booking.theme.AvatarBackground
import app.booking.theme.Danger
import app.booking.theme.DangerLight
import app.booking.theme.Primary
import app.booking.theme.PrimaryDark
import app.booking.theme.SelectedText
import app.booking.theme.Success
import app.booking.theme.SuccessLight
import app.booking.theme.TextPrimary
import app.booking.theme.TextSecondary
import com.lanrevex.app.data.model.CustomerWalletTransaction
import com.lanrevex.app.data.model.Staff

/**
 * mode selects the branch in invoke (0, 1 or anything else). data must match that branch's type,
 * and incoming only switches colors, labels and the arrow.
 */
class ItemRowContent(
    val mode: Int,
    val data: Any,
    val incoming: Boolean
) : (Any?, Any?) -> Any? {
    /**
     * incoming comes before the transaction here, unlike the primary constructor, and mode is
     * fixed at 0, so ItemRowContent(true, tx) draws an incoming transaction row.
     */
    constructor(incoming: Boolean, tx: CustomerWalletTransaction) : this(0, tx, incoming)

    /**
     * In every mode p1 must be a Composer and p2 a Number; anything else throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Modes 0 and 1 both pass this as the third argument next to the circle color; the round
        // outline comes from clip(CircleShape) on the modifier.
        val backgroundShape = RectangleShape
        val modifier = Modifier
        // Any value other than 0 or 1, such as 2 or -1, falls to the chip branch.
        when (mode) {
            0 -> {
                val composer = p1 as Composer
                // Only the low two bits of p2 are tested. When they equal 2 and composer.skipping
                // is true, nothing below is emitted and composer.skipToGroupEnd() runs instead. For
                // example, 6 and 3 gives 2, while for p2 = 7 the body always runs.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val rowModifier = androidx.compose.foundation.layout.b_2.d(modifier, 12)
                    val verticalAlignment = Alignment.CenterVertically
                    val rowMeasurePolicy = B.e_2.q(10, verticalAlignment, composer, 54)
                    // The hash, locals and materialized modifier are captured before
                    // startReusableNode() and written into the node right after it opens.
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    // One node factory serves every node this branch opens: the row, the circle
                    // box and the text column.
                    val nodeFactory = v0.i_2.b
                    // Every startReusableNode() in this branch is matched by exactly one endNode()
                    // later, innermost first. Adding or moving children must keep that pairing.
                    composer.startReusableNode()
                    // The first composition of this spot has inserting true and creates a fresh
                    // node. A recomposition reuses the existing node instead, so exactly one of
                    // createNode and useNode runs.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // These setters are applied in the same order for each node: measure policy,
                    // locals, key hash, then modifier.
                    val setMeasurePolicy = v0.i_2.e
                    K.d_2.P(composer, setMeasurePolicy, rowMeasurePolicy)
                    val setLocals = v0.i_2.d
                    K.d_2.P(composer, setLocals, rowLocals)
                    val setKeyHash = v0.i_2.f
                    // The key hash is written only while inserting, or when rememberedValue() no
                    // longer equals the hash read before startReusableNode(); otherwise the stored
                    // value is left as is.
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        k.p_2.j(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = v0.i_2.c
                    K.d_2.P(composer, setModifier, rowMaterialized)
                    // SuccessLight backs incoming transactions and DangerLight outgoing ones; the
                    // arrow tint below uses the matching Success or Danger.
                    val circleModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.h(modifier, 34).clip(CircleShape),
                        if (incoming) SuccessLight else DangerLight,
                        backgroundShape
                    )
                    val boxMeasurePolicy = s.o_2.e(Alignment.Center, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materialize(circleModifier)
                    // Second node, nested inside the row; it stays open until the icon has been
                    // emitted.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.P(composer, setMeasurePolicy, boxMeasurePolicy)
                    K.d_2.P(composer, setLocals, boxLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        k.p_2.j(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    K.d_2.P(composer, setModifier, boxMaterialized)
                    // Arrow icons are built once and cached.
                    var icon: ImageVector?
                    if (incoming) {
                        // Each direction has its own cache field: incoming uses i4.a_2.a_3 and
                        // outgoing uses n0.c_2.a. Each arrow is built only by the first row of its
                        // direction.
                        icon = i4.a_2.a_3
                        if (icon == null) {
                            val builder = j0.e_2("Filled.ArrowDownward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fill = d0.V_2(d0.v_2.b)
                            val path = PathBuilder()
                            path.moveTo(20.0f, 12.0f)
                            path.lineToRelative(-1.41f, -1.41f)
                            path.lineTo(13.0f, 16.17f)
                            path.verticalLineTo(4.0f)
                            path.horizontalLineToRelative(-2.0f)
                            path.verticalLineToRelative(12.17f)
                            path.lineToRelative(-5.58f, -5.59f)
                            path.lineTo(4.0f, 12.0f)
                            path.lineToRelative(8.0f, 8.0f)
                            path.lineToRelative(8.0f, -8.0f)
                            path.close()
                            j0.e_2.a(builder, path.nodes, fill)
                            // Storing the built vector lets later rows skip the PathBuilder work
                            // and reuse the same ImageVector instance.
                            icon = builder.b()
                            i4.a_2.a_3 = icon
                        }
                    } else {
                        icon = n0.c_2.a
                        if (icon == null) {
                            val builder = j0.e_2("Filled.ArrowUpward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fill = d0.V_2(d0.v_2.b)
                            val path = PathBuilder()
                            path.moveTo(4.0f, 12.0f)
                            path.lineToRelative(1.41f, 1.41f)
                            path.lineTo(11.0f, 7.83f)
                            path.verticalLineTo(20.0f)
                            path.horizontalLineToRelative(2.0f)
                            path.verticalLineTo(7.83f)
                            path.lineToRelative(5.58f, 5.59f)
                            path.lineTo(20.0f, 12.0f)
                            path.lineToRelative(-8.0f, -8.0f)
                            path.lineToRelative(-8.0f, 8.0f)
                            path.close()
                            j0.e_2.a(builder, path.nodes, fill)
                            icon = builder.b()
                            n0.c_2.a = icon
                        }
                    }
                    val iconTint = if (incoming) Success else Danger
                    G.G_2.a(icon, null, androidx.compose.foundation.layout.c_2.h(modifier, 16), iconTint, composer, 432, 0)
                    // Closes the circle box, so the text column opened next is its sibling inside
                    // the row, not its child.
                    composer.endNode()
                    val columnModifier = s.K_2.a()
                    val columnMeasurePolicy = s.r_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    // Third node and second child of the row; it holds description and status and
                    // is closed before the amount is drawn.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.P(composer, setMeasurePolicy, columnMeasurePolicy)
                    K.d_2.P(composer, setLocals, columnLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        k.p_2.j(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    K.d_2.P(composer, setModifier, columnMaterialized)
                    // data is cast only here, after the row, box and column are open, so a mode-0
                    // instance holding another type throws ClassCastException midway through the
                    // row.
                    val transaction = data as CustomerWalletTransaction
                    var description = transaction.description
                    // Transactions without a description get a default label.
                    if (description.isBlank()) {
                        // isBlank also matches whitespace: "   " gets the default label, while " x
                        // " keeps its own text.
                        description = if (incoming) "Wallet Credit" else "\u20b95 Seat Lock"
                    }
                    G.A0_2.b(description, null, TextPrimary, L3.a_2.V(13), FontWeight.SemiBold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        200064, 0, 131026)
                    // Status is printed as stored, with no fallback for a blank value.
                    G.A0_2.b(transaction.status, null, TextSecondary, L3.a_2.V(10), null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 3456, 0, 131058)
                    composer.endNode()
                    // The sign comes from incoming, not from the amount, because Math.abs drops
                    // the amount's own sign. An amount of -50.5 gives "+" with the prefix and
                    // "50.50" when incoming is true, and "-" with the same text when false. %.2f
                    // rounds to two places and uses the default locale's decimal separator.
                    val amountText = (if (incoming) "+" else "-") +
                        String.format("\u20b9%.2f", Math.abs(transaction.amount))
                    val amountColor = if (incoming) Success else Danger
                    G.A0_2.b(amountText, null, amountColor, L3.a_2.V(14), FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680,
                        0, 131026)
                    // Closes the row node, matching the first startReusableNode of this branch.
                    composer.endNode()
                }
            }
            // Mode 1 casts data to Staff and draws one column: the avatar box with the person
            // icon, a call to s.c_2.a, then the name and chair lines.
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val columnModifier = androidx.compose.foundation.layout.b_2.d(modifier, 10)
                    val horizontalAlignment = Alignment.CenterHorizontally
                    val columnMeasurePolicy = s.r_2.a(Arrangement.Top, horizontalAlignment, composer, 48)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    val nodeFactory = v0.i_2.b
                    // Outer column node; it stays open through the avatar box and both text lines
                    // and is closed last.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = v0.i_2.e
                    K.d_2.P(composer, setMeasurePolicy, columnMeasurePolicy)
                    val setLocals = v0.i_2.d
                    K.d_2.P(composer, setLocals, columnLocals)
                    val setKeyHash = v0.i_2.f
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        k.p_2.j(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = v0.i_2.c
                    K.d_2.P(composer, setModifier, columnMaterialized)
                    val avatarModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.h(modifier, 44).clip(CircleShape),
                        AvatarBackground,
                        backgroundShape
                    )
                    val boxMeasurePolicy = s.o_2.e(Alignment.Center, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materialize(avatarModifier)
                    // Avatar box, nested inside the column and closed right after the icon.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.P(composer, setMeasurePolicy, boxMeasurePolicy)
                    K.d_2.P(composer, setLocals, boxLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        k.p_2.j(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    K.d_2.P(composer, setModifier, boxMaterialized)
                    // The person icon is built once and cached.
                    var icon = R2.d_2.i
                    // Unlike mode 0, there is a single cache field, R2.d_2.i, shared by every
                    // staff item whatever incoming is.
                    if (icon == null) {
                        val builder = j0.e_2("Filled.Person", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = d0.V_2(d0.v_2.b)
                        val path = PathBuilder()
                        path.moveTo(12.0f, 12.0f)
                        path.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f)
                        path.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f)
                        path.reflectiveCurveToRelative(-4.0f, 1.79f, -4.0f, 4.0f)
                        path.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f)
                        path.close()
                        path.moveTo(12.0f, 14.0f)
                        path.curveToRelative(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.curveToRelative(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f)
                        path.close()
                        j0.e_2.a(builder, path.nodes, fill)
                        icon = builder.b()
                        R2.d_2.i = icon
                    }
                    // incoming tints the icon Primary, otherwise TextSecondary. The name below
                    // switches between PrimaryDark and TextPrimary the same way, while the chair
                    // line always uses Success.
                    G.G_2.a(icon, null, null, if (incoming) Primary else TextSecondary, composer, 48, 4)
                    composer.endNode()
                    s.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 6))
                    // data is cast only after the avatar box has closed, so a non-Staff value
                    // throws here with the column still open.
                    val staff = data as Staff
                    val name = staff.name
                    val nameColor = if (incoming) PrimaryDark else TextPrimary
                    G.A0_2.b(name, null, nameColor, L3.a_2.V(12), FontWeight.SemiBold, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 199680,
                        3120, 120786)
                    // The chair number is appended by string concatenation, so chairNumber 3 gives
                    // "Chair #3".
                    G.A0_2.b("Chair #" + staff.chairNumber, null, Success, L3.a_2.V(10), FontWeight.SemiBold, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026)
                    composer.endNode()
                }
            }
            else -> {
                // The chip branch opens a single column node with no nested nodes, so one endNode
                // at the end balances it.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val columnModifier = androidx.compose.foundation.layout.b_2.e(modifier, 14, 8)
                    val horizontalAlignment = Alignment.CenterHorizontally
                    val columnMeasurePolicy = s.r_2.a(Arrangement.Top, horizontalAlignment, composer, 48)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    val nodeFactory = v0.i_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.P(composer, v0.i_2.e, columnMeasurePolicy)
                    K.d_2.P(composer, v0.i_2.d, columnLocals)
                    val setKeyHash = v0.i_2.f
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        k.p_2.j(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    K.d_2.P(composer, v0.i_2.c, columnMaterialized)
                    // As in the other branches, a data value of another type throws
                    // ClassCastException here, after the column is open.
                    val option = data as ChipOption
                    // Kotlin's uppercase() ignores the device locale, so "vip" becomes "VIP" on
                    // every device.
                    val caption = option.caption.uppercase()
                    G.A0_2.b(caption, null, if (incoming) SelectedText else TextSecondary, L3.a_2.V(10), FontWeight.SemiBold, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 199680, 0, 131026)
                    // When incoming is true, both caption and title use SelectedText; when false,
                    // the caption uses TextSecondary and the title TextPrimary.
                    val titleColor = if (incoming) SelectedText else TextPrimary
                    val titleSize = L3.a_2.V(12)
                    G.A0_2.b(option.title, null, titleColor, titleSize, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680, 0,
                        131026)
                    composer.endNode()
                }
            }
        }
        // Unit is returned in every mode, whether the body ran or skipToGroupEnd() did.
        return Unit
    }
}
