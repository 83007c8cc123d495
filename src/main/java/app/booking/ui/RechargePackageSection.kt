/*
 * Returns the recharge section body: a header, a row of four quick-amount tiles, a free-text
 * amount field and the pay button. It holds no state of its own. It reads CustomerUiState and
 * reports user actions through three callbacks, so a tile highlight or field value changes only
 * after the caller updates state and recomposes. Tile taps go to onPackageSelected, typed text to
 * onSelect and button presses to onPay. The amount on the button is payAmount, which is supplied
 * separately from both the tile selection and the text.
 */
package app.booking.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors

internal fun RechargePackageSection(
    state: CustomerUiState,
    onSelect: (String) -> Unit,
    onPay: () -> Unit,
    onPackageSelected: (Int) -> Unit,
    payAmount: Double,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = "SELECT RECHARGE PACKAGE",
            color = AppColors.Primary,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The tiles share the row width equally through weight(1f). A tile is highlighted only
            // when selectedQuickAmount equals its value exactly, so a value such as 30 leaves all
            // four tiles plain.
            listOf(
                10,
                25,
                50,
                100
            ).forEach { amount ->
                val selected = state.selectedQuickAmount == amount
                // A selected tile uses the primary colour for both its fill and its border. An
                // unselected tile uses the surface fill with the border colour, so the selection
                // shows in the fill and the outline at once.
                Surface(
                    modifier = Modifier
                        .weight(1f)
                        .clickable { onPackageSelected(amount) },
                    shape = RoundedCornerShape(12.dp),
                    color = if (selected) AppColors.Primary else AppColors.Surface,
                    border = BorderStroke(
                        1.dp,
                        if (selected) AppColors.Primary else AppColors.Border
                    ),
                    content = PackageItem(amount, selected),
                )
            }
        }
        // The raw text goes to onSelect unfiltered. The number keyboard is only a hint, so pasted
        // text can still contain non-digits. The field reads state.rechargeAmountText, separate from
        // selectedQuickAmount, and payAmount decides what is charged.
        OutlinedTextField(
            value = state.rechargeAmountText,
            onValueChange = onSelect,
            modifier = Modifier.fillMaxWidth(),
            label = RechargeAmountLabel,
            prefix = RechargeAmountPrefix,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = AppColors.TextPrimary,
                unfocusedTextColor = AppColors.TextPrimary,
                focusedBorderColor = AppColors.Primary,
                unfocusedBorderColor = AppColors.Border
            ),
        )
        // The button is disabled while isProcessingRecharge is true, which is the same flag that
        // swaps its label for a spinner, so onPay cannot fire again until the caller clears it.
        Button(
            onClick = onPay,
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            enabled = !state.isProcessingRecharge,
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.Primary,
                contentColor = AppColors.White
            ),
            content = PayButtonContent(state, payAmount),
        )
    }
}
