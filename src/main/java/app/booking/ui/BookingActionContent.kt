/*
 * Emits one of sixteen fixed pieces of composable content, chosen by the index given at
 * construction: string labels, labels with a leading icon, two single-call spacer cases, and a
 * centered node built inline. Each call casts its second and third arguments to a Composer and a
 * flag number. It then either skips the group or emits that case's calls into the composer in
 * order. Three cases draw vector icons that are built from paths once, stored in shared fields and
 * reused on later calls. The companion creates one instance per index and exposes each under a
 * second, Java-visible name.
 */
@file:OptIn(InternalComposeApi::class)

package app.booking.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.material.icons.filled.Directions
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.AccentColor
import app.ui.theme.DestructiveColor
import app.ui.theme.DismissTextColor
import app.ui.theme.SecondaryActionColor

/** Content blocks for buttons and list items, chosen by [index]. */
class BookingActionContent(val index: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * Returns Unit for every index. The casts throw ClassCastException if the second argument is
     * not a Composer or the third is not a Number. Every case, the else branch included, runs the
     * same skip test before emitting anything, so a change to that test has to be repeated in all
     * sixteen places.
     */
    override fun invoke(scope: Any?, composerValue: Any?, flagsValue: Any?): Any? {
        // Every size call below starts from this empty Modifier companion, so no modifier supplied
        // by a caller reaches this content.
        val modifier = Modifier
        val composer = composerValue as Composer
        // Only bits 0x01 and 0x10 of this value are ever tested. toInt() keeps the low bits of a
        // larger Number such as a Long, so those two bits survive the conversion.
        val flags = (flagsValue as Number).toInt()
        // Any index outside 0 to 14 falls to the else branch. BookingActionContent(15), and
        // equally BookingActionContent(-1) or BookingActionContent(99), all emit the
        // rules-agreement row.
        when (index) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Cases 0, 7 and 8 pass exactly the same arguments apart from the string, so
                    // restyling one of them leaves the other two unchanged.
                    G.A0_2.b(
                        "Coming Now \ud83d\ude80", null, 0L, L3.a_2.V(12), FontWeight.Bold, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 199686, 0, 131030
                    )
                }
            }

            1 -> {
                // The masked test keeps bits 0x01 and 0x10. Flags 16 or 0x30 pass it and then
                // depend on composer.skipping. Flags 17, 1 or 0 fail it, so the content is always
                // emitted.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike case 0, this passes SecondaryActionColor as the third argument and
                    // null where the bold FontWeight goes, and its trailing integers differ as
                    // well.
                    G.A0_2.b(
                        "Keep Slot \u23f0", null, SecondaryActionColor, L3.a_2.V(12), null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 3078, 0, 131058
                    )
                }
            }

            2 -> {
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The icon, the s.c_2.a call and the label are emitted in this order, and that
                    // emission order is the order they appear in.
                    G.G_2.a(
                        Icons.Filled.Directions, null, androidx.compose.foundation.layout.c_2.h(modifier, 18), 0L, composer,
                        432, 8
                    )
                    s.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(6))
                    G.A0_2.b(
                        "Directions", null, 0L, 0L, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        196614, 0, 131038
                    )
                }
            }

            3 -> {
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This case is a single s.c_2.a call built from c_2.c(modifier, 4). Case 5 is
                    // identical except that it passes 24.
                    s.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 4))
                }
            }

            4 -> {
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This case has the same shape as case 2, but with the Refresh icon, 16
                    // instead of 18 in the icon's modifier call, and SemiBold text.
                    G.G_2.a(
                        Icons.Filled.Refresh, null, androidx.compose.foundation.layout.c_2.h(modifier, 16), 0L, composer,
                        432, 8
                    )
                    s.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(6))
                    G.A0_2.b(
                        "Refresh Salons", null, 0L, 0L, FontWeight.SemiBold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        196614, 0, 131038
                    )
                }
            }

            5 -> {
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    s.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 24))
                }
            }

            6 -> {
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // P2.a_2.g is a shared field, so the vector built below is reused by every
                    // instance and every later composition. Only a call that finds the field null
                    // pays for building the path.
                    var localMyLocation = P2.a_2.g
                    // Build and cache the icon vector on first use
                    if (localMyLocation == null) {
                        // All coordinates of the path that follows fall between 1 and 23.
                        val iconBuilder = j0.e_2("Filled.MyLocation", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                        val fillBrush = d0.V_2(d0.v_2.b)
                        val pathBuilder = PathBuilder()
                        // The first closed subpath is four curves around (12,12) with radius 4,
                        // going from (12,8) to (8,12), then (12,16), then (16,12) and back to
                        // (12,8).
                        pathBuilder.moveTo(12f, 8f)
                        pathBuilder.curveToRelative(-2.21f, 0f, -4f, 1.79f, -4f, 4f)
                        pathBuilder.reflectiveCurveToRelative(1.79f, 4f, 4f, 4f)
                        pathBuilder.reflectiveCurveToRelative(4f, -1.79f, 4f, -4f)
                        pathBuilder.reflectiveCurveToRelative(-1.79f, -4f, -4f, -4f)
                        pathBuilder.close()
                        // The second subpath is a ring of radius 8.94 with four tabs that reach
                        // the edges. For example, from (20.94,11) the curve ends at (13,3.06),
                        // then the path goes up to (13,1), left to (11,1) and down to (11,3.06).
                        // The same pattern repeats on each side until it closes at (20.94,11).
                        pathBuilder.moveTo(20.94f, 11f)
                        pathBuilder.curveToRelative(-0.46f, -4.17f, -3.77f, -7.48f, -7.94f, -7.94f)
                        pathBuilder.lineTo(13f, 1f)
                        pathBuilder.horizontalLineToRelative(-2f)
                        pathBuilder.verticalLineToRelative(2.06f)
                        pathBuilder.curveTo(6.83f, 3.52f, 3.52f, 6.83f, 3.06f, 11f)
                        pathBuilder.lineTo(1f, 11f)
                        pathBuilder.verticalLineToRelative(2f)
                        pathBuilder.horizontalLineToRelative(2.06f)
                        pathBuilder.curveToRelative(0.46f, 4.17f, 3.77f, 7.48f, 7.94f, 7.94f)
                        pathBuilder.lineTo(11f, 23f)
                        pathBuilder.horizontalLineToRelative(2f)
                        pathBuilder.verticalLineToRelative(-2.06f)
                        pathBuilder.curveToRelative(4.17f, -0.46f, 7.48f, -3.77f, 7.94f, -7.94f)
                        pathBuilder.lineTo(23f, 13f)
                        pathBuilder.verticalLineToRelative(-2f)
                        pathBuilder.horizontalLineToRelative(-2.06f)
                        pathBuilder.close()
                        // The third subpath is a circle of radius 7 around (12,12), starting at
                        // (12,19) and passing (5,12), (12,5) and (19,12).
                        pathBuilder.moveTo(12f, 19f)
                        pathBuilder.curveToRelative(-3.87f, 0f, -7f, -3.13f, -7f, -7f)
                        pathBuilder.reflectiveCurveToRelative(3.13f, -7f, 7f, -7f)
                        pathBuilder.reflectiveCurveToRelative(7f, 3.13f, 7f, 7f)
                        pathBuilder.reflectiveCurveToRelative(-3.13f, 7f, -7f, 7f)
                        pathBuilder.close()
                        // The three subpaths are added as one node list with fillBrush, and the
                        // result of b() on the next line is what gets cached and passed to
                        // G.G_2.a.
                        j0.e_2.a(iconBuilder, pathBuilder.nodes, fillBrush)
                        localMyLocation = iconBuilder.b()
                        // The field is written only after the vector is complete, so a null field
                        // always means it has not been built yet.
                        P2.a_2.g = localMyLocation
                    }

                    G.G_2.a(
                        localMyLocation, null, androidx.compose.foundation.layout.c_2.h(modifier, 16), 0L, composer,
                        432, 8
                    )
                    // This passes 8, as case 13 does. Cases 2, 4 and 10 and the else branch pass
                    // 6, and case 11 passes 4.
                    s.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(8))
                    G.A0_2.b(
                        "Use Current GPS Location", null, 0L, 0L, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 196614, 0, 131038
                    )
                }
            }

            7 -> {
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    G.A0_2.b(
                        "Book Chair", null, 0L, L3.a_2.V(12), FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 199686, 0, 131030
                    )
                }
            }

            8 -> {
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    G.A0_2.b(
                        "I'm Coming Now \ud83d\ude80", null, 0L, L3.a_2.V(12), FontWeight.Bold, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 199686, 0, 131030
                    )
                }
            }

            9 -> {
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // defaultMinSize is built from c_2.a rather than from the local modifier. It
                    // is materialized against the composer two lines below, before any node is
                    // started.
                    val defaultMinSize =
                        androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.a, 0f, 48, 1)
                    val measurePolicy = s.o_2.e(Alignment.Center, false)
                    val currentCompositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val modifier2 = composer.materialize(defaultMinSize)
                    val nodeFactory = v0.i_2.b
                    // Inline layout node: measure policy, locals, key hash and modifier, then the content
                    composer.startReusableNode()
                    // A new node is created only while the composer is inserting. On
                    // recomposition, useNode() moves onto the existing node, so the setters below
                    // update it instead of starting a fresh one.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The properties v0.i_2.e, d and c receive the measure policy, the local map
                    // and the materialized modifier in that pairing. Swapping which property gets
                    // which value would hand the node the wrong kind of value.
                    K.d_2.P(composer, v0.i_2.e, measurePolicy)
                    K.d_2.P(composer, v0.i_2.d, localMap)
                    val keyHashSetter = v0.i_2.f
                    // The key hash is written only while inserting or when rememberedValue()
                    // differs from the hash read before startReusableNode(). Otherwise the existing
                    // value is kept.
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        k.p_2.j(currentCompositeKeyHash, composer, currentCompositeKeyHash, keyHashSetter)
                    }
                    K.d_2.P(composer, v0.i_2.c, modifier2)
                    G.k0_2.a(null, AccentColor, 0f, 0L, 0, composer, 48, 29)
                    // This call closes what startReusableNode() opened, after all setters and the
                    // progress indicator.
                    // Moving content after it would place that content outside this node.
                    composer.endNode()
                }
            }

            10 -> {
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This vector is cached in L3.a_2.f, a different holder from the P2.a_2 fields
                    // that cases 6 and 13 use.
                    var localSave = L3.a_2.f
                    // Build and cache the icon vector on first use
                    if (localSave == null) {
                        val iconBuilder = j0.e_2("Filled.Save", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                        val fillBrush = d0.V_2(d0.v_2.b)
                        val pathBuilder = PathBuilder()
                        // The outline runs from (17,3) left to (5,3) and rounds to (3,5). It goes
                        // down to (3,19), rounds to (5,21), runs across to (19,21), rounds to
                        // (21,19) and goes up to (21,7). A straight diagonal back to (17,3) then
                        // cuts the top-right corner.
                        pathBuilder.moveTo(17f, 3f)
                        pathBuilder.lineTo(5f, 3f)
                        pathBuilder.curveToRelative(-1.11f, 0f, -2f, 0.9f, -2f, 2f)
                        pathBuilder.verticalLineToRelative(14f)
                        pathBuilder.curveToRelative(0f, 1.1f, 0.89f, 2f, 2f, 2f)
                        pathBuilder.horizontalLineToRelative(14f)
                        pathBuilder.curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                        pathBuilder.lineTo(21f, 7f)
                        pathBuilder.lineToRelative(-4f, -4f)
                        pathBuilder.close()
                        // This is a circle of radius 3 around (12,16), starting at (12,19) and
                        // passing (9,16), (12,13) and (15,16).
                        pathBuilder.moveTo(12f, 19f)
                        pathBuilder.curveToRelative(-1.66f, 0f, -3f, -1.34f, -3f, -3f)
                        pathBuilder.reflectiveCurveToRelative(1.34f, -3f, 3f, -3f)
                        pathBuilder.reflectiveCurveToRelative(3f, 1.34f, 3f, 3f)
                        pathBuilder.reflectiveCurveToRelative(-1.34f, 3f, -3f, 3f)
                        pathBuilder.close()
                        // This is a rectangle from (15,9) to (5,9), up to (5,5), right to (15,5)
                        // and back down to (15,9).
                        pathBuilder.moveTo(15f, 9f)
                        pathBuilder.lineTo(5f, 9f)
                        pathBuilder.lineTo(5f, 5f)
                        pathBuilder.horizontalLineToRelative(10f)
                        pathBuilder.verticalLineToRelative(4f)
                        pathBuilder.close()
                        j0.e_2.a(iconBuilder, pathBuilder.nodes, fillBrush)
                        localSave = iconBuilder.b()
                        L3.a_2.f = localSave
                    }

                    G.G_2.a(
                        localSave, null, androidx.compose.foundation.layout.c_2.h(modifier, 16), 0L, composer,
                        432, 8
                    )
                    s.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(6))
                    G.A0_2.b(
                        "Save Details", null, 0L, 0L, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        196614, 0, 131038
                    )
                }
            }

            11 -> {
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only this case and case 13 pass a tint to G.G_2.a with 0 as the last
                    // argument, where the other icon cases pass 0L and 8. Here the same tint also
                    // colors the label.
                    val passIcon = Icons.Filled.ConfirmationNumber
                    val tint = AccentColor
                    G.G_2.a(
                        passIcon, null, androidx.compose.foundation.layout.c_2.h(modifier, 14), tint, composer,
                        432, 0
                    )
                    s.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(4))
                    G.A0_2.b(
                        "Digital Pass", null, tint, L3.a_2.V(12), FontWeight.SemiBold, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 199686, 0, 131026
                    )
                }
            }

            12 -> {
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    G.A0_2.b(
                        "Cancel Slot", null, DestructiveColor, L3.a_2.V(12), FontWeight.SemiBold, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 199686, 0, 131026
                    )
                }
            }

            13 -> {
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    var localLogoutIcon = P2.a_2.c
                    // Build and cache the icon vector on first use
                    if (localLogoutIcon == null) {
                        // This is the only cached builder that gets true as its eighth argument;
                        // the other two pass false there.
                        val iconBuilder = j0.e_2(
                            "AutoMirrored.Filled.Logout", 24f, 24f, 24f, 24f, 0L, 0,
                            true, 96
                        )
                        val fillBrush = d0.V_2(d0.v_2.b)
                        val pathBuilder = PathBuilder()
                        // This draws an arrow from (17,7) to (15.59,8.41) and (18.17,11), left to
                        // (8,11), down to (8,13), right to (18.17,13), then to (15.59,15.58) and
                        // (17,17). Its tip is at (22,12) before it closes back to (17,7).
                        pathBuilder.moveTo(17f, 7f)
                        pathBuilder.lineToRelative(-1.41f, 1.41f)
                        pathBuilder.lineTo(18.17f, 11f)
                        pathBuilder.horizontalLineTo(8f)
                        pathBuilder.verticalLineToRelative(2f)
                        pathBuilder.horizontalLineToRelative(10.17f)
                        pathBuilder.lineToRelative(-2.58f, 2.58f)
                        pathBuilder.lineTo(17f, 17f)
                        pathBuilder.lineToRelative(5f, -5f)
                        pathBuilder.close()
                        // This draws a bracket from (4,5) to (12,5), up to (12,3), left to (4,3),
                        // rounded to (2,5), and down to (2,19). It then rounds to (4,21), runs
                        // right to (12,21), up to (12,19), left to (4,19) and up to (4,5).
                        pathBuilder.moveTo(4f, 5f)
                        pathBuilder.horizontalLineToRelative(8f)
                        pathBuilder.verticalLineTo(3f)
                        pathBuilder.horizontalLineTo(4f)
                        pathBuilder.curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                        pathBuilder.verticalLineToRelative(14f)
                        pathBuilder.curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
                        pathBuilder.horizontalLineToRelative(8f)
                        pathBuilder.verticalLineToRelative(-2f)
                        pathBuilder.horizontalLineTo(4f)
                        pathBuilder.verticalLineTo(5f)
                        pathBuilder.close()
                        j0.e_2.a(iconBuilder, pathBuilder.nodes, fillBrush)
                        localLogoutIcon = iconBuilder.b()
                        P2.a_2.c = localLogoutIcon
                    }

                    // DestructiveColor tints both the icon and the label, so changing this one
                    // value recolors the whole row.
                    val tint = DestructiveColor
                    G.G_2.a(
                        localLogoutIcon, null, androidx.compose.foundation.layout.c_2.h(modifier, 18), tint, composer,
                        432, 0
                    )
                    s.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(8))
                    G.A0_2.b(
                        "Sign Out of 1Cut", null, tint, 0L, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 196614, 0, 131034
                    )
                }
            }

            14 -> {
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    G.A0_2.b(
                        "Cancel", null, DismissTextColor, L3.a_2.V(12), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 3462, 0, 131058
                    )
                }
            }

            else -> {
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    G.G_2.a(
                        Icons.Filled.CheckCircle, null, androidx.compose.foundation.layout.c_2.h(modifier, 16), 0L, composer,
                        432, 8
                    )
                    s.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(6))
                    G.A0_2.b(
                        "I Agree to the Rules", null, 0L, 0L, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 196614, 0, 131038
                    )
                }
            }
        }
        // Every branch reaches this return; the calls made into the composer are the only output.
        return Unit
    }

    companion object {
        /**
         * Each field holds one instance, created when the companion initializes, so every
         * reference to a given name is the same object. The indexes run from 0 to 15 with no gaps.
         */
        val ComingNowButton = BookingActionContent(0)
        val KeepSlotButton = BookingActionContent(1)
        val DirectionsButton = BookingActionContent(2)
        val ChairSpacer = BookingActionContent(3)
        val RefreshSalonsButton = BookingActionContent(4)
        val LargeSpacer = BookingActionContent(5)
        val GpsLocationButton = BookingActionContent(6)
        val BookChairButton = BookingActionContent(7)
        val ImComingButton = BookingActionContent(8)
        val StatusItem = BookingActionContent(9)
        val SaveDetailsButton = BookingActionContent(10)
        val DigitalPassButton = BookingActionContent(11)
        val CancelSlotButton = BookingActionContent(12)
        val SignOutButton = BookingActionContent(13)
        val CancelButton = BookingActionContent(14)
        val AgreeRulesButton = BookingActionContent(15)

        // The names the Java content caches read.
        @JvmField val COMING_NOW_BUTTON = ComingNowButton
        /**
         * Each of these fields points to the instance in the matching camel-case field, so both
         * names refer to the same object.
         */
        @JvmField val KEEP_SLOT_BUTTON = KeepSlotButton
        @JvmField val DIRECTIONS_BUTTON = DirectionsButton
        @JvmField val CHAIR_SPACER = ChairSpacer
        @JvmField val REFRESH_SALONS_BUTTON = RefreshSalonsButton
        @JvmField val LARGE_SPACER = LargeSpacer
        @JvmField val GPS_LOCATION_BUTTON = GpsLocationButton
        @JvmField val BOOK_CHAIR_BUTTON = BookChairButton
        @JvmField val IM_COMING_BUTTON = ImComingButton
        @JvmField val STATUS_ITEM = StatusItem
        @JvmField val SAVE_DETAILS_BUTTON = SaveDetailsButton
        @JvmField val DIGITAL_PASS_BUTTON = DigitalPassButton
        @JvmField val CANCEL_SLOT_BUTTON = CancelSlotButton
        @JvmField val SIGN_OUT_BUTTON = SignOutButton
        @JvmField val CANCEL_BUTTON = CancelButton
        @JvmField val AGREE_RULES_BUTTON = AgreeRulesButton
    }
}
