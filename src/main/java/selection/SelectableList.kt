/*
 * Draws a list of choices where a tap on a row, or on its radio mark, passes that row's item to
 * onItemClick. The list keeps no selection of its own, so the caller must send a new items list
 * with the selected flags changed for the mark to move.
 */
package selection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import com.google.crypto.tink.shaded.protobuf.Utf8Processor
import com.mimeza.fromm.common.compose.components.list.SelectableItem
import theme.LocalAppColors
import theme.LocalAppTypography

/** A column of rows, each with its text and a radio mark for the selected one. */
@Composable
fun <T> SelectableList(modifier: Modifier = Modifier, items: List<SelectableItem<T>>, onItemClick: (SelectableItem<T>) -> Unit) {
    Column(modifier = modifier) {
        // Rows follow the order of items; an empty list draws an empty column.
        items.forEach { item ->
            Row(
                modifier = Modifier.fillMaxWidth().height(56.dp).clickable { onItemClick(item) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = item.text, modifier = Modifier.weight(1f), color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body1_Normal)
                // Given the row's handler, so a tap on the mark reports the same item as a tap on
                // the row.
                Utf8Processor.RadioMark(selected = item.selected, onClick = { onItemClick(item) })
            }
        }
    }
}
