/*
 * Adds two lazy-list items: a search field and a horizontally scrolling row of category chips.
 * Both are driven by CustomerUiState: the field shows state.searchQuery, and the chips compare
 * against state.selectedCategory. User input leaves only through onQueryChange and
 * onCategorySelect, so the caller must write those values back into state for the screen to
 * change.
 */
package app.booking.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.AppColors

/** Search field and category chips. */
internal fun LazyListScope.sectionItems(
    state: CustomerUiState,
    onQueryChange: (String) -> Unit,
    onCategorySelect: (String) -> Unit
) {

    // ============================ Prompt ===================================
    item {
        // The field shows state.searchQuery, not its own text. onQueryChange must write the new value
        // back into state, or typed characters never appear.
        TextField(
            value = state.searchQuery,
            onValueChange = onQueryChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("Search", color = AppColors.subtle) },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null, tint = AppColors.subtle) },
            trailingIcon = {
                if (state.searchQuery.isNotEmpty()) {
                    // The clear button appears only while the query is non-empty. It sends an
                    // empty string through the same onQueryChange path as typing, so the caller
                    // needs no separate clear handler.
                    IconButton(onClick = { onQueryChange("") }) {
                        Icon(Icons.Default.Close, contentDescription = null, tint = AppColors.subtle)
                    }
                }
            },
            singleLine = true,
            shape = RoundedCornerShape(14.dp),
            colors = TextFieldDefaults.colors(
                focusedTextColor = AppColors.text,
                unfocusedTextColor = AppColors.text,
                focusedContainerColor = AppColors.surface,
                unfocusedContainerColor = AppColors.surface,
                focusedIndicatorColor = AppColors.accent,
                unfocusedIndicatorColor = AppColors.outline
            )
        )
    }

    // ============================ Entries ==================================
    item {
        // horizontalScroll lets the chip row run wider than the screen, and its remembered scroll
        // state keeps the row's offset across recompositions.
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {

            // Each SectionEntries element is destructured into the value reported on tap and the
            // label shown on the chip.
            SectionEntries.forEach { (value, label) ->
                val selected = state.selectedCategory == value
                // A chip counts as selected only when its value equals state.selectedCategory
                // exactly, so at most one chip is highlighted unless SectionEntries repeats a
                // value. Tapping always reports the value, even for the chip already selected;
                // whether that clears the filter is up to the caller.
                Surface(
                    modifier = Modifier.clickable { onCategorySelect(value) },
                    shape = RoundedCornerShape(20.dp),
                    color = if (selected) AppColors.accent else AppColors.surface,
                    border = BorderStroke(width = 1.dp, color = if (selected) AppColors.accent else AppColors.outline)
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {

                        // The text colour flips to onAccent on a selected chip's accent fill so
                        // the label stays readable, and maxLines = 1 keeps every chip one row
                        // tall.
                        Regular(
                            text = label,
                            style = AppTypography.Three,
                            fontWeight = FontWeight.Medium,
                            color = if (selected) AppColors.onAccent else AppColors.text,
                            maxLines = 1
                        )

                    }
                }
            }

        }
    }

}
