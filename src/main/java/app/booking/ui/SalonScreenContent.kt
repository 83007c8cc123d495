/*
 * Draws one of two small Compose layouts chosen by variant and wires the single action lambda to
 * whichever button that layout shows. Variant 0 renders a header row with a circular back button,
 * a badge and a title. Every other value renders a centred empty-state column with a message and a
 * Refresh button. The operator invoke lets a caller run an instance like a composable function, so
 * it must be called from composition.
 */
package app.booking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import branding.HeaderBadge
import icons.EmptyStateIcon
import theme.AppColors

/**
 * The class holds no state of its own, so the same action and variant yield the same layout on
 * every recomposition.
 */
class SalonScreenContent(
    private val action: () -> Unit,
    private val variant: Int
) {

    @Composable
    operator fun invoke() {
        // Any variant other than 0, including negative values, falls to the empty-state layout.
        when (variant) {
            0 -> {
                // Pass header: back button, title, and a spacer balancing the button width
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The modifier clips to a circle before drawing the background, so the raised
                    // surface colour fills a round shape rather than a 36 dp square.
                    IconButton(
                        onClick = action,
                        modifier = Modifier.size(36.dp).clip(CircleShape).background(AppColors.surfaceRaised)
                    ) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back",
                            tint = AppColors.textPrimary
                        )
                    }
                    // SpaceBetween places this group between the button and the spacer; because
                    // both ends are 36 dp wide, the group sits at the row's centre.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        HeaderBadge(false, null)
                        Text(
                            "Digital Salon Pass",
                            color = AppColors.textPrimary,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // This width has to track the IconButton's 36 dp, or the title group drifts
                    // off centre.
                    Spacer(Modifier.width(36.dp))
                }
            }
            else -> {
                // Empty state shown when the salon list is empty
                Column(
                    modifier = Modifier.padding(28.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null contentDescription makes accessibility services skip the icon,
                    // leaving the two texts below to carry the meaning.
                    Icon(
                        EmptyStateIcon,
                        contentDescription = null,
                        modifier = Modifier.size(36.dp),
                        tint = AppColors.iconTint
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        "No salons found right now",
                        color = AppColors.textPrimary,
                        fontWeight = FontWeight.SemiBold
                    )
                    Text(
                        "Try switching city, clearing search, or tapping Refresh.",
                        color = AppColors.textSecondary,
                        fontSize = 12.sp
                    )
                    Spacer(Modifier.height(12.dp))
                    // In this layout action serves as the Refresh handler, while variant 0 uses
                    // the same lambda for the back button.
                    Button(
                        onClick = action,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AppColors.accent,
                            contentColor = AppColors.onAccent
                        )
                    ) {
                        Text("Refresh")
                    }
                }
            }
        }
    }
}
