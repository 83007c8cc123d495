/*
 * Draws the inner content of selectable tiles on the booking screens: a small icon-and-label row,
 * and a service row with optional thumbnail, name, one-line description, duration, photo count and
 * price. Both take isSelected only to switch text and icon colors, leaving borders, backgrounds
 * and tap selection to the caller's surrounding tile. The service row reports a thumbnail tap by
 * writing the service into previewService, state the caller owns and reads.
 */
package app.booking.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import coil.compose.AsyncImage
import com.lanrevex.app.data.model.Service

/**
 * Selection only changes colors: the icon turns from secondaryText to accent and the label from
 * secondaryText to primaryText, so layout and size stay the same either way.
 */
@Composable
fun IconLabelContent(isSelected: Boolean, icon: ImageVector, label: String) {
    Row(
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription lets accessibility services skip the icon, since the label
        // next to it already names the item.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            tint = if (isSelected) AppColors.accent else AppColors.secondaryText
        )
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            text = label,
            color = if (isSelected) AppColors.primaryText else AppColors.secondaryText,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * The card only ever sets previewService to a service and never back to null, so whoever shows the
 * preview must clear it when it closes.
 */
@Composable
fun ServiceCardContent(service: Service, previewService: MutableState<Service?>, isSelected: Boolean) {
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no images there is no thumbnail, and the text column starts at the card's left
        // padding.
        if (service.images.isNotEmpty()) {
            // Thumbnail of the first image; tapping it opens the image preview
            AsyncImage(
                model = service.images.first(),
                contentDescription = service.name,
                modifier = Modifier
                    .size(52.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .clickable { previewService.value = service }
            )
        }
        // weight(1f) gives this column all width left over after the thumbnail and price, so a
        // long name wraps here while the price keeps its natural width at the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = service.name,
                color = if (isSelected) AppColors.primaryText else AppColors.bodyText,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            // One line with an ellipsis keeps a long description from making one card taller than
            // its neighbours.
            Text(
                text = service.description,
                color = AppColors.secondaryText,
                fontSize = 11.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Filled.Schedule,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = AppColors.secondaryText
                )
                // Minutes are shown as given, so 90 reads "90 mins" rather than being turned into
                // hours.
                Text(
                    text = "${service.durationMinutes} mins",
                    color = AppColors.secondaryText,
                    fontSize = 11.sp
                )
                // This repeats the thumbnail's check, so the camera icon and count appear only
                // when a thumbnail does; three images give "3 photos".
                if (service.images.isNotEmpty()) {
                    Icon(
                        imageVector = Icons.Filled.CameraAlt,
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = AppColors.highlight
                    )
                    Text(
                        text = "${service.images.size} photos",
                        color = AppColors.highlight,
                        fontSize = 10.sp
                    )
                }
            }
        }
        Text(
            text = "\u20b9${service.price.toInt()}",
            color = AppColors.accent,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
