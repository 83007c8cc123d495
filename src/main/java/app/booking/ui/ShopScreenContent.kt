/*
 * Builds Compose content for the shop screens by emitting layout nodes directly through the
 * Composer, with kind choosing one of three blocks inside a single invoke. Kind 0 emits a column
 * holding the "Choose Your Location" text, a locate action and LocationData.locations laid out as
 * chips whose highlight follows CustomerUiState.locationLabel. Kind 1 passes a fresh kind-0
 * instance as content, together with a 22.dp rounded shape, the card color and a border. Kind 2
 * emits a shop's cover image, rating row, optional tagline, address row and a photo gallery. Each
 * node goes through the same steps in the same order: startReusableNode(), create or reuse,
 * policy, locals, hash, modifier, children, endNode(). Click handlers live in remembered slots
 * inside fixed-key replace groups, and all of them share the one MutableState holder given to the
 * constructor.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE")
package app.booking.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lanrevex.app.data.model.BarberShop
import components.ShopImages
import data.LocationData
import home.LocationSelectAction
import theme.AppColors
import widgets.ShopChipContent
import widgets.ShopImageAction

// Composable content blocks of the shop screens; [kind] picks which block is drawn.
class ShopScreenContent : (Any?, Any?) -> Any? {
    /**
     * first, second and third change type with kind. For kinds 0 and 1 they are onLocate, the
     * CustomerUiState and onSelect. For kind 2 they are the cover URL String, the BarberShop and
     * the photo list. invoke casts them without checks, so the five-argument constructor must be
     * given kind 0 or 1. Any other value reaches the else branch, and casting second to BarberShop
     * throws ClassCastException. holder is handed to every action object that is built.
     */
    @JvmField val kind: Int; @JvmField val first: Any?; @JvmField val holder: MutableState<Any?>; @JvmField val second: Any?; @JvmField val third: Any?

    // kind 0: location picker content, kind 1: the card around it
    constructor(
        onLocate: () -> Any?,
        holder: MutableState<Any?>,
        state: CustomerUiState,
        onSelect: (Any?) -> Any?,
        kind: Int
    ) { this.kind = kind; first = onLocate; this.holder = holder; second = state; third = onSelect }

    // kind 2: shop header with cover image, rating, address and photo gallery
    constructor(
        imageUrl: String, shop: BarberShop,
        photos: List<String>, holder: MutableState<Any?>
    ) { this.kind = 2; first = imageUrl; second = shop; this.third = photos; this.holder = holder }

    /**
     * Every branch casts p0 to the composer and p1 to a Number. When the low two bits of p1 equal 2
     * and composer.skipping is true, only composer.skipToGroupEnd() runs and nothing is drawn. The
     * result is always unit.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // rememberedValue() returns Composer.Empty for a slot that has never been written. Each
        // remember block tests for it with === to tell a first pass from a later one.
        val empty = Composer.Empty
        val modifier = Modifier
        when (this.kind) {
        0 -> {
            val composer = p0 as Composer
            if (((p1 as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val padded = androidx.compose.foundation.layout.b_2.d(modifier, 20f)
                val columnPolicy = s.r_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                // The key hash, the locals and the materialized modifier are read before
                // startReusableNode(), so they belong to the position where this node is being
                // emitted, not to its inside.
                val hash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(padded)
                val factory = v0.i_2.b
                // Each startReusableNode() here is closed by an endNode(), and each
                // startReplaceGroup(...) by an endReplaceGroup(). The pairs must nest in call order.
                // This column is closed last, at the end of the branch, after the location group.
                composer.startReusableNode()
                // inserting is true the first time this position is composed, and only then is a
                // new node built from the factory. On later passes useNode() takes the existing
                // node, so this order of nodes must stay the same from pass to pass.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Policy, locals, the hash check and the modifier are applied in this order for
                // every node in both branches that emit nodes, and each call uses the matching
                // v0.i_2 member.
                K.d_2.P(composer, v0.i_2.e, columnPolicy)
                K.d_2.P(composer, v0.i_2.d, locals)
                val setHash = v0.i_2.f
                // The hash is written when composer.inserting is set, and otherwise only when the value
                // read by composer.rememberedValue() differs from it.
                if (composer.inserting || composer.rememberedValue() != hash) {
                    k.p_2.j(hash, composer, hash, setHash)
                }
                K.d_2.P(composer, v0.i_2.c, columnModifier)
                G.A0_2.b("Choose Your Location", null, AppColors.textPrimary, L3.a_2.V(17), FontWeight.Bold, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 200070, 0, 131026)
                // gap is read twice: as the spacer height below the text and as the corner radius
                // of every location chip, so changing it changes both.
                val gap = 10f
                s.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap))
                composer.startReplaceGroup(-478405673)
                val onLocate = first as () -> Any?
                val locateChanged = composer.changed(onLocate)
                var locateAction = composer.rememberedValue()
                // A new LocateAction is built only when composer.changed(onLocate) is true or the slot
                // still holds the empty marker. Otherwise the instance stored on an earlier pass
                // is reused as the click handler.
                if (locateChanged || locateAction === empty) {
                    // Built from the current onLocate and the shared holder. The last argument is
                    // the literal 0.
                    locateAction = LocateAction(onLocate, holder, 0)
                    composer.updateRememberedValue(locateAction)
                }
                val onLocateClick = locateAction as () -> Any?
                composer.endReplaceGroup()
                // The same FillElement is reused as the locate modifier, as the base of every row
                // modifier and, in kind 2, as the base of the cover and gallery modifiers.
                val fill: FillElement = androidx.compose.foundation.layout.c_2.a
                // The remembered handler is passed first, next to fill and the colors from
                // AppColors.accent and AppColors.onAccent. Its content is the shared
                // ShopScreenSingletons.locateButtonContent.
                G.m0_2.a(onLocateClick, fill, false, null, G.b_2.a(AppColors.accent, AppColors.onAccent, 0L, 0L, composer, 12), null, null, null,
                    ShopScreenSingletons.locateButtonContent, composer, 805306416, 492)
                s.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 14f))
                composer.startReplaceGroup(-478379886)
                // locations are laid out two per row
                for (row in LocationData.locations.windowed(2, 2, partialWindows = true)) {
                    val rowModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.a,
                        0.0f, 4f, 1)
                    // Every row uses spacedBy(8.dp) between its chips and Alignment.Top.
                    val rowPolicy = s.I_2.a(Arrangement.spacedBy(8.dp), Alignment.Top, composer, 6)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowNodeModifier = composer.materialize(rowModifier)
                    val rowFactory = v0.i_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.P(composer, v0.i_2.e, rowPolicy)
                    K.d_2.P(composer, v0.i_2.d, rowLocals)
                    val rowSetHash = v0.i_2.f
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        k.p_2.j(rowHash, composer, rowHash, rowSetHash)
                    }
                    K.d_2.P(composer, v0.i_2.c, rowNodeModifier)
                    // Every row opens a group with the same literal key, so rows are matched to
                    // their slots by position alone.
                    composer.startReplaceGroup(-2047293281)
                    for (location in row as Iterable<String>) {
                        // The match ignores case, so a label "downtown" selects a "Downtown"
                        // entry. If two entries differ only in case, both are shown as selected.
                        val selected = (second as CustomerUiState).locationLabel.equals(location, ignoreCase = true)
                        val shape = RoundedCornerShape(gap.dp)
                        val background = if (selected) AppColors.accentSoft else AppColors.chipBackground
                        val border = i1.s_2.a(1f, if (selected) AppColors.accent else AppColors.border)
                        val chipModifier = s.K_2.a()
                        composer.startReplaceGroup(-986195699)
                        val onSelect = third as (Any?) -> Any?
                        val selectChanged = composer.changed(onSelect) or composer.changed(location)
                        var selectAction = composer.rememberedValue()
                        if (selectChanged || selectAction === empty) {
                            // The last argument is the literal 2. The holder is the same one
                            // passed to the locate action.
                            selectAction = LocationSelectAction(onSelect, location, holder, 2)
                            composer.updateRememberedValue(selectAction)
                        }
                        val onSelectClick = selectAction as () -> Any?
                        composer.endReplaceGroup()
                        // selected sets the background, the border color and the flag passed to
                        // ShopChipContent at the same time, so all three always agree.
                        G.v0_2.a(androidx.compose.foundation.a_2.e(chipModifier, false, null, onSelectClick, 7), shape, background, 0.0f, border,
                            S.g_2.b(2046591035, ShopChipContent(location, 2, selected), composer), composer, 12582912, 56)
                    }
                    // Closes the per-row group with endReplaceGroup(), then the row opened by
                    // startReusableNode() with endNode(). The pair after the loop closes the location
                    // group and the outer column the same way.
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                composer.endReplaceGroup()
                composer.endNode()
            }
        }
        // Kind 1 owns no nodes of its own here. It creates a new kind-0 instance on every pass
        // that is not skipped, passing along first, holder, state and onSelect unchanged.
        1 -> {
            val composer = p0 as Composer
            if (((p1 as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The 22.dp corner and AppColors.border are fixed values and do not depend on the
                // state.
                val shape = RoundedCornerShape(22.dp)
                val cardColor = AppColors.cardBackground
                val border = i1.s_2.a(1f, AppColors.border)
                val state = second as CustomerUiState
                val onSelect = third as (Any?) -> Any?
                G.v0_2.a(null, shape, cardColor, 0.0f, border,
                    S.g_2.b(-1519854731, ShopScreenContent(first as () -> Any?, holder, state, onSelect, 0), composer),
                    composer, 14156160, 57)
            }
        }
        else -> {
            val composer = p0 as Composer
            if (((p1 as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val column = Arrangement.Top
                val start = Alignment.Start
                val columnPolicy = s.r_2.a(column, start, composer, 0)
                val hash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(modifier)
                // One factory, setPolicy, setLocals, setHash and setModifier are reused for every
                // node nested in this branch.
                val factory = v0.i_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = v0.i_2.e
                K.d_2.P(composer, setPolicy, columnPolicy)
                val setLocals = v0.i_2.d
                K.d_2.P(composer, setLocals, locals)
                val setHash = v0.i_2.f
                if (composer.inserting || composer.rememberedValue() != hash) {
                    k.p_2.j(hash, composer, hash, setHash)
                }
                val setModifier = v0.i_2.c
                K.d_2.P(composer, setModifier, columnModifier)
                val shop = second as BarberShop
                val name = shop.name
                val fill: FillElement = androidx.compose.foundation.layout.c_2.a
                // The cover uses the shared fill modifier with 175f passed as the second argument.
                val coverModifier = androidx.compose.foundation.layout.c_2.c(fill, 175f)
                composer.startReplaceGroup(2010695386)
                val cover = first as String
                // The cover handler is keyed only on the cover string. A new shop with the same
                // URL keeps the earlier handler.
                val coverChanged = composer.changed(cover)
                var coverAction = composer.rememberedValue()
                if (coverChanged || coverAction === empty) {
                    // The cover action gets 2 as its last argument, while the gallery thumbnails
                    // get 3.
                    coverAction = ShopImageAction(cover, holder, 2)
                    composer.updateRememberedValue(coverAction)
                }
                val onCoverClick = coverAction as () -> Any?
                composer.endReplaceGroup()
                // The shop name is passed as the second argument. The thumbnails pass the fixed
                // text "Salon photo" in that place.
                ShopImages.ShopImage(cover, name, androidx.compose.foundation.a_2.e(coverModifier, false, null, onCoverClick, 7), null, composer, 0, 8)
                // pad is used for the info column and again for the gallery's horizontal and
                // bottom insets, so these edges line up.
                val pad = 14f
                val infoModifier = androidx.compose.foundation.layout.b_2.d(modifier, pad)
                val infoPolicy = s.r_2.a(column, start, composer, 0)
                val infoHash = composer.compoundKeyHash
                val infoLocals = composer.currentCompositionLocalMap
                val infoNodeModifier = composer.materialize(infoModifier)
                // This info column is closed by the second endNode() after the address row. The
                // rating row, the tagline group and the address row all nest inside it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                K.d_2.P(composer, setPolicy, infoPolicy)
                K.d_2.P(composer, setLocals, infoLocals)
                if (composer.inserting || composer.rememberedValue() != infoHash) {
                    k.p_2.j(infoHash, composer, infoHash, setHash)
                }
                K.d_2.P(composer, setModifier, infoNodeModifier)
                val centerVertically = Alignment.CenterVertically
                // The rating row uses 6f and vertical centering, and is closed by the endNode()
                // right after the reviews text.
                val ratingPolicy = B.e_2.q(6f, centerVertically, composer, 54)
                val ratingHash = composer.compoundKeyHash
                val ratingLocals = composer.currentCompositionLocalMap
                val ratingNodeModifier = composer.materialize(modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                K.d_2.P(composer, setPolicy, ratingPolicy)
                K.d_2.P(composer, setLocals, ratingLocals)
                if (composer.inserting || composer.rememberedValue() != ratingHash) {
                    k.p_2.j(ratingHash, composer, ratingHash, setHash)
                }
                K.d_2.P(composer, setModifier, ratingNodeModifier)
                val starIcon = Icons.Filled.Star
                val accent = AppColors.accent
                G.G_2.a(starIcon, null, androidx.compose.foundation.layout.c_2.h(modifier, 15f), accent, composer, 432, 0)
                // The rating is rounded to one decimal: 4.67 becomes "4.7" and 4 becomes "4.0".
                // String.format uses the default locale, so the separator can be a comma, as in
                // "4,7".
                val rating = String.format("%.1f", shop.rating)
                val primary = AppColors.textPrimary
                val ratingWeight = FontWeight.SemiBold
                G.A0_2.b(rating, null, primary, L3.a_2.V(13), ratingWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680,
                    0, 131026)
                // For example, a reviewCount of 12 gives "(12 reviews)".
                val reviews = "(${shop.reviewCount} reviews)"
                val secondary = AppColors.textSecondary
                G.A0_2.b(reviews, null, secondary, L3.a_2.V(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072,
                    0, 131058)
                composer.endNode()
                // The group is opened whether or not a tagline exists, so the slots that follow
                // keep the same positions either way.
                composer.startReplaceGroup(851710510)
                val tagline = shop.tagline
                // The tagline and its 4 spacer are skipped together when tagline is null or
                // blank, so no empty gap is left.
                if (tagline != null && !tagline.isBlank()) {
                    s.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 4f))
                    G.A0_2.b(tagline, null, AppColors.textMuted, L3.a_2.V(12), null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 3072, 0, 131058)
                }
                composer.endReplaceGroup()
                // addressGap sets both the spacer height above the address row and the spacedBy
                // gap between its icon and text.
                val addressGap = 4f
                s.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, addressGap))
                val addressPolicy = s.I_2.a(Arrangement.spacedBy(addressGap.dp), centerVertically, composer, 54)
                val addressHash = composer.compoundKeyHash
                val addressLocals = composer.currentCompositionLocalMap
                val addressNodeModifier = composer.materialize(modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                K.d_2.P(composer, setPolicy, addressPolicy)
                K.d_2.P(composer, setLocals, addressLocals)
                if (composer.inserting || composer.rememberedValue() != addressHash) {
                    k.p_2.j(addressHash, composer, addressHash, setHash)
                }
                K.d_2.P(composer, setModifier, addressNodeModifier)
                G.G_2.a(Icons.Filled.LocationOn, null, androidx.compose.foundation.layout.c_2.h(modifier, 13f), accent, composer, 432, 0)
                // The address and the city are joined with ", " into a single string.
                G.A0_2.b("${shop.address}, ${shop.city}", null, secondary, L3.a_2.V(11), null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058)
                composer.endNode()
                composer.endNode()
                // This group is opened even when the gallery is skipped, and the endReplaceGroup()
                // after it closes it in both cases.
                composer.startReplaceGroup(2010754047)
                // A list of zero or one photos emits only the empty group below and no gallery
                // node.
                val photos = third as List<String>
                // the gallery is shown only when there is more than one photo
                if (photos.size > 1) {
                    // i0.b_2.n(composer) is called only when the gallery is emitted, and always in
                    // the same place within it.
                    val galleryModifier = i0.b_2.j(androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.b_2.f(fill,
                        pad, 0.0f, 2), 0.0f, 0.0f, 0.0f, pad, 7), i0.b_2.n(composer))
                    val galleryPolicy = s.I_2.a(Arrangement.spacedBy(8.dp), Alignment.Top, composer, 6)
                    val galleryHash = composer.compoundKeyHash
                    val galleryLocals = composer.currentCompositionLocalMap
                    val galleryNodeModifier = composer.materialize(galleryModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.P(composer, setPolicy, galleryPolicy)
                    K.d_2.P(composer, setLocals, galleryLocals)
                    if (composer.inserting || composer.rememberedValue() != galleryHash) {
                        k.p_2.j(galleryHash, composer, galleryHash, setHash)
                    }
                    K.d_2.P(composer, setModifier, galleryNodeModifier)
                    // Each photo opens a group with the same key, so handlers are matched by
                    // position, and changed(photo) rebuilds a handler whose position now holds
                    // another photo.
                    composer.startReplaceGroup(851758297)
                    for (photo in photos) {
                        val sized = androidx.compose.foundation.layout.c_2.h(modifier, 68f)
                        // The corner radius is used for both the clip and the border shape so the
                        // two outlines match.
                        val corner = 10f
                        val thumbModifier = sized.clip(RoundedCornerShape(corner.dp)).border(1.dp, AppColors.border, RoundedCornerShape(corner.dp))
                        composer.startReplaceGroup(1516678231)
                        val photoChanged = composer.changed(photo)
                        var photoAction = composer.rememberedValue()
                        if (photoChanged || photoAction === empty) {
                            photoAction = ShopImageAction(photo, holder, 3)
                            composer.updateRememberedValue(photoAction)
                        }
                        val onPhotoClick = photoAction as () -> Any?
                        composer.endReplaceGroup()
                        ShopImages.ShopImage(photo, "Salon photo",
                            androidx.compose.foundation.a_2.e(thumbModifier, false, null, onPhotoClick, 7), null, composer, 48, 8)
                    }
                    // Closes the per-photo group and then the gallery node. Both exist only when
                    // the gallery was emitted.
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                composer.endReplaceGroup()
                // Closes the outer column opened at the start of this branch, after the gallery
                // group, which sits outside the info column.
                composer.endNode()
            }
        }
        }
        return Unit
    }
}
