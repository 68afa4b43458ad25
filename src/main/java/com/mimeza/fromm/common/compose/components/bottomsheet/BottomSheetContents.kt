/*
 * Two composables for a bottom sheet's body. BottomSheetWithTitle lays out a padded column with a
 * heading, then runs the caller's content in that column's scope, where rows from
 * BottomSheetContentWithCheckIcon can be stacked. The two share no state: the caller keeps the
 * selection and passes isSelected and showDivider for each row. Colours and text styles come from
 * the theme's composition locals.
 */
package com.mimeza.fromm.common.compose.components.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.R
import theme.LocalAppColors
import theme.LocalAppTypography

/** A sheet body: the title, then the content below it. */
@Composable
fun BottomSheetWithTitle(title: String, content: @Composable ColumnScope.() -> Unit) {
    // The column adds only 16dp of vertical padding. The title and each row add their own 24dp
    // horizontal inset, so other content lines up with them only if it pads itself the same way.
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        Text(text = title, modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp), color = LocalAppColors.current.textTitle, style = LocalAppTypography.current.heading5_SemiBold)
        // The content runs in this Column's ColumnScope, so its children stack below the title in
        // call order.
        content()
    }
}

/** One tappable sheet row; the selected one shows a check, and a divider follows unless showDivider is false. */
@Composable
fun BottomSheetContentWithCheckIcon(text: String, isSelected: Boolean, showDivider: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp).clickable(onClick = onClick).padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width the 24dp check leaves, which keeps the check at
        // the right edge; a long text is squeezed rather than pushing the icon out.
        Text(text = text, modifier = Modifier.weight(1f), color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body1_Normal)
        if (isSelected) Icon(painter = painterResource(R.drawable.ic_check), contentDescription = null, modifier = Modifier.size(24.dp), tint = LocalAppColors.current.primary)
    }
    // The divider is outside the Row, so it is placed by the caller's layout, below the row inside
    // a Column; passing false for the last row avoids a trailing line.
    if (showDivider) HorizontalDivider(modifier = Modifier.padding(horizontal = 24.dp), color = LocalAppColors.current.divider)
}
