/*
 * Holds fixed Compose UI fragments as ready-made lambda values on one object, so screens can hand
 * them straight to slot parameters (navigation icons, field labels, leading and trailing content,
 * banners, empty states) without building a new lambda at each call site. Each entry takes no
 * parameters, and all text, sizes and paddings are literal, with colors read from AppColors.
 * @JvmField exposes each entry as a plain field rather than through a getter. The several
 * close-icon entries are separate lambdas with identical or near-identical content, so editing one
 * leaves the others unchanged.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.material.icons.filled.Directions
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.*
import app.ui.screens.*
import theme.AppColors

/**
 * Stateless composable slot contents: icons, field labels, banners and
 * empty-state messages.
 */
internal object ScreenContentLambda {
    // Back button icon.
    @JvmField
    val BACK_BUTTON: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ChevronLeft,
            contentDescription = "Back",
            tint = AppColors.TextPrimary,
        )
    }

    /**
     * "CLOSED TODAY" notice text.
     */
    @JvmField
    val CLOSED_TODAY_NOTICE: @Composable () -> Unit = {
        Text(
            text = "CLOSED TODAY",
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = Color.White,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * "View Pass" row with a leading icon.
     */
    @JvmField
    val VIEW_PASS_CARD: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Placing the icon before the text puts it on the leading side, and the Row's
            // spacedBy(4.dp) puts a 4 dp gap between them. contentDescription is null because the
            // adjacent "View Pass" text already carries the meaning, so accessibility services
            // skip the icon instead of announcing it twice.
            Icon(
                imageVector = Icons.Filled.ConfirmationNumber,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = AppColors.Accent,
            )
            // Uses the same Accent color as the icon so the two read as a single link-style label.
            Text(
                text = "View Pass",
                color = AppColors.Accent,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }

    // "Recharge" row with a trailing icon.
    @JvmField
    val RECHARGE_CARD: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // RECHARGE_CARD sets no horizontalArrangement, so the text and the arrow sit flush
            // with no gap, unlike the 4 dp spacing in VIEW_PASS_CARD.
            Text(
                text = "Recharge",
                color = AppColors.Accent,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
            // The AutoMirrored variant flips in right-to-left layouts so the arrow keeps pointing
            // in the reading direction. At 15 dp it is one step larger than the 14 dp pass icon.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(15.dp),
                tint = AppColors.Accent,
            )
        }
    }

    // "Get 100%..." new user offer banner.
    @JvmField
    val NEW_USER_OFFER: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets this text column take all the width left after the badge is
            // measured, so long lines wrap here instead of pushing the badge off the edge. Because
            // the weighted child absorbs the spare width, the badge stays pinned to the end of the
            // row.
            Column(modifier = Modifier.weight(1f)) {
                // Small 10 sp tag line in the Highlight color at the top of the stack, above the
                // main headline.
                Text(
                    text = "\uD83C\uDF81 NEW USER OFFER · 100% EXTRA MONEY",
                    color = AppColors.Highlight,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The only vertical gap in this column is this 3 dp spacer after the tag line; the
                // headline and the description below it sit directly against each other.
                Spacer(modifier = Modifier.height(3.dp))
                // Headline uses the largest size in the banner (14 sp) and TextPrimary, making it
                // the dominant line.
                Text(
                    text = "Get 100% Extra Money on First Recharge!",
                    color = AppColors.TextPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The amounts here are fixed text and nothing in this code computes them, so a
                // change to the offer terms means editing this string by hand.
                Text(
                    text = "Pay ₹10 ➔ Get ₹20 in wallet automatically!",
                    color = AppColors.TextSecondary,
                    fontSize = 11.sp,
                )
            }
            // The Surface supplies only the 10 dp rounded Primary background. Its inner content
            // comes from ScreenContentSlots.OFFER_BADGE_CONTENT, so the badge's text and layout
            // are changed there, not in this banner.
            Surface(
                shape = RoundedCornerShape(10.dp),
                color = AppColors.Primary,
                content = ScreenContentSlots.OFFER_BADGE_CONTENT,
            )
        }
    }

    // Search hint.
    @JvmField
    val SEARCH_HINT: @Composable () -> Unit = {
        Text(
            text = "Search salon, area, haircut, beard, spa...",
            color = AppColors.TextMuted,
            fontSize = 13.sp,
        )
    }

    // Search icon.
    @JvmField
    val SEARCH_ICON: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = null,
            tint = AppColors.TextMuted,
        )
    }

    // Clear icon.
    @JvmField
    val CLEAR_ACTION: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Clear",
            tint = AppColors.TextMuted,
        )
    }

    // Close icon.
    @JvmField
    val CLOSE_ACTION: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Close",
            tint = AppColors.TextPrimary,
        )
    }

    /**
     * "Full Name *" field label text.
     */
    @JvmField
    val FULL_NAME_LABEL: @Composable () -> Unit = {
        Text("Full Name *")
    }

    /**
     * "Email Address *" field label text.
     */
    @JvmField
    val EMAIL_LABEL: @Composable () -> Unit = {
        Text("Email Address *")
    }

    /**
     * Empty-state message for bookings.
     */
    @JvmField
    val NO_BOOKINGS_MESSAGE: @Composable () -> Unit = {
        Text(
            text = "No bookings yet. Book any salon chair to get your digital pass.",
            modifier = Modifier.padding(16.dp),
            color = AppColors.TextMuted,
            fontSize = 12.sp,
        )
    }

    /**
     * Booking, privacy and pricing policy sections.
     */
    @JvmField
    val FAIR_SLOT_POLICY: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The Column's spacedBy(8.dp) spaces every Text equally, headings and bodies alike, so
            // nothing adds extra separation between sections. Each heading uses Primary at 13 sp
            // SemiBold, and each body uses TextSecondary at 12 sp.
            Text(
                text = "1. Fair Slot Booking Policy",
                color = AppColors.Primary,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // The grace window and arrival times are display text only; no timing rule in this
            // code reads or enforces them.
            Text(
                text = "Reserved slots carry a 10-minute grace window. Please arrive 5 minutes before your slot.",
                color = AppColors.TextSecondary,
                fontSize = 12.sp,
            )
            // Section numbers are typed into each heading string, so inserting or removing a
            // section means renumbering the later headings by hand.
            Text(
                text = "2. Privacy & Data Protection",
                color = AppColors.Primary,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // The privacy statement is shown verbatim as a single paragraph in the body style.
            Text(
                text = "Trimly (Example Ventures Ltd.) collects strictly necessary location and OTP details. We never sell user data.",
                color = AppColors.TextSecondary,
                fontSize = 12.sp,
            )
            // The fee amount appears in this heading and again in the body below, so the two
            // strings must be kept in step when the fee changes.
            Text(
                text = "3. Pricing & ₹5 Platform Fee",
                color = AppColors.Primary,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // The fee and refund terms are shown as fixed text, and this code performs no wallet
            // deduction or refund.
            Text(
                text = "A flat ₹5.00 chair reservation fee is deducted from your wallet. Free cancellation (> 1 hr) refunds 100%.",
                color = AppColors.TextSecondary,
                fontSize = 12.sp,
            )
        }
    }

    // Close icon.
    @JvmField
    val CLOSE_DIALOG_ACTION: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Close",
            tint = AppColors.TextPrimary,
        )
    }

    // Refresh icon.
    @JvmField
    val REFRESH_ACTION: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Refresh,
            contentDescription = "Refresh",
            tint = AppColors.TextMuted,
        )
    }

    /**
     * "Custom Amount (₹10 - ₹10,000)" label text.
     */
    @JvmField
    val CUSTOM_AMOUNT_LABEL: @Composable () -> Unit = {
        Text("Custom Amount (₹10 - ₹10,000)")
    }

    /**
     * "₹" prefix text.
     */
    @JvmField
    val RUPEE_PREFIX: @Composable () -> Unit = {
        Text(
            text = "₹ ",
            color = AppColors.Primary,
            fontWeight = FontWeight.SemiBold,
        )
    }

    /**
     * Empty-state message for wallet transactions.
     */
    @JvmField
    val NO_WALLET_TRANSACTIONS_MESSAGE: @Composable () -> Unit = {
        Text(
            text = "No wallet transactions yet. Welcome bonus & top-ups will appear here.",
            modifier = Modifier.padding(16.dp),
            color = AppColors.TextMuted,
            fontSize = 12.sp,
        )
    }

    // Close icon.
    @JvmField
    val CLOSE_SHEET_ACTION: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Close",
            tint = AppColors.TextPrimary,
        )
    }

    // Maps icon.
    @JvmField
    val MAPS_ACTION: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Directions,
            contentDescription = "Maps",
            tint = AppColors.Primary,
        )
    }

    /**
     * Empty-state message for a salon without services.
     */
    @JvmField
    val NO_SERVICES_MESSAGE: @Composable () -> Unit = {
        Text(
            text = "No services published yet for this salon.",
            modifier = Modifier.padding(16.dp),
            color = AppColors.TextMuted,
            fontSize = 12.sp,
        )
    }

    // Close icon.
    @JvmField
    val CLOSE_FALLBACK_ACTION: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Close",
            tint = AppColors.TextMuted,
        )
    }
}
