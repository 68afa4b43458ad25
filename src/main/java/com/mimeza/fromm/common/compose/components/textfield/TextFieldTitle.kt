package com.mimeza.fromm.common.compose.components.textfield

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.R
import theme.LocalAppColors
import theme.LocalAppTypography
import ui.noRippleClickable

/**
 * A text field's title row, which the first commit's email field calls and which existed nowhere:
 * the [title] in the [style]'s colour, the [hint] while the field is empty, and a clear icon
 * ([onClickClear]) once it holds text.
 */
@Composable
fun TextFieldTitle(title: String, value: TextFieldValue, hint: String, style: TextFieldInput, onClickClear: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = if (style == ErrorStatus) LocalAppColors.current.error else LocalAppColors.current.textTitle,
                style = LocalAppTypography.current.caption1,
            )
            if (value.text.isEmpty()) {
                Text(text = hint, color = LocalAppColors.current.textPlaceholder, style = LocalAppTypography.current.body3_Normal)
            }
        }
        if (value.text.isNotEmpty()) {
            Image(
                painter = painterResource(id = R.drawable.ic_x),
                contentDescription = "clear",
                modifier = Modifier.size(24.dp).noRippleClickable(onClickClear),
            )
        }
    }
}
