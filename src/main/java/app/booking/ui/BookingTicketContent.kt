/*
 * Draws a booking pass as one centered column with 18dp padding. It shows a pass header, an
 * optional QR image, the check-in PIN in a gold-bordered box, and then labelled detail rows for
 * the salon, stylist and chair, service, date and time, price and address. Values missing from the
 * booking fall back to caller-supplied or fixed defaults, so the pass always has a full set of
 * rows.
 */
package app.booking.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.DetailStrip
import theme.AppColors
import com.lanrevex.app.data.model.Booking

@Composable
public fun BookingTicketContent(
    booking: Booking,
    qrPainter: ImageBitmap?,
    salonName: String,
    address: String,
    passCode: String
) {
    Column(
        modifier = Modifier.padding(18.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header prefers the booking's own code and uses passCode only when bookingCode is
        // blank, so bookingCode "" with passCode "4821" gives "PASS #4821".
        val code = if (booking.bookingCode.isBlank()) passCode else booking.bookingCode
        Text(
            text = "PASS #" + code,
            color = AppColors.Gold,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.sp
        )
        Spacer(Modifier.height(12.dp))
        // With no bitmap the QR box is skipped, but both spacers around it stay, leaving a 26dp
        // gap (12 + 14).
        if (qrPainter != null) {
            // The 10dp padding inside the 196dp white box leaves a white margin around the code,
            // and the image fills the remaining 176dp square.
            Box(
                modifier = Modifier
                    .size(196.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color.White)
                    .padding(10.dp),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    bitmap = qrPainter,
                    contentDescription = "Verification QR Code",
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
        Spacer(Modifier.height(14.dp))
        Text(
            text = "4-DIGIT SALON CHECK-IN PIN",
            color = AppColors.TextSecondary,
            fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(Modifier.height(4.dp))
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = AppColors.Card,
            border = BorderStroke(1.5.dp, AppColors.Gold.copy(alpha = 0.6f))
        ) {
            // The PIN box always shows passCode as given, unlike the header, which takes
            // bookingCode first.
            Text(
                text = passCode,
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                color = AppColors.Gold,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(Modifier.height(16.dp))
        HorizontalDivider(color = AppColors.Divider)
        Spacer(Modifier.height(14.dp))
        DetailStrip("Salon", salonName)
        // Stylist and chair fall back separately, so a booking with no staff shows "Master Stylist
        // · Chair #1".
        val stylistName = booking.staff?.name ?: "Master Stylist"
        val chair = booking.staff?.chairNumber ?: 1
        DetailStrip("Stylist / Chair", "$stylistName · Chair #$chair")
        val serviceName = booking.service?.name ?: "Grooming Session"
        DetailStrip("Service", serviceName)
        // Uses the same time rule as the keep label: displayTime, or the raw time when displayTime
        // is blank.
        DetailStrip(
            "Date & Time",
            booking.date + " · " + booking.displayTime.let { displayTime ->
                if (displayTime.isBlank()) booking.time else displayTime
            }
        )
        // The price is shown as a whole number after the rupee sign, and the extra true flag is
        // passed through to DetailStrip.
        DetailStrip("Pay at Salon", "\u20B9" + booking.totalPrice.toInt(), true)
        DetailStrip("Address", address)
    }
}
