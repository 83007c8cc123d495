// Profile pieces: the account's contact details and the switchable labels SignUpScreen shows.
package app.booking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bridge.Decompiled
import theme.AppColors

/** The signed-in customer's name, phone and email (AppTypography.contactDetails). */
@Composable
fun ContactDetails(name: String, phone: String, email: String) {
    Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), color = AppColors.cardBackground) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text("Contact Details", color = AppColors.TextPrimary, fontWeight = FontWeight.Bold)
            listOf("Name" to name, "Phone" to phone, "Email" to email).forEach { (label, value) ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(label, color = AppColors.TextMuted, fontSize = 12.sp)
                    Text(value.ifBlank { "-" }, color = AppColors.TextPrimary, fontSize = 13.sp)
                }
            }
        }
    }
}

/** SwitchableContentLambda in source-level Compose: kind 0 the edit toggle's icon (state a MutableState), 1 the grooming label (state a User). */
internal class ServiceSelectHandler(private val state: Any?, private val kind: Int) {
    @Composable
    operator fun invoke() = Decompiled(SwitchableContentLambda(state, kind))
}
