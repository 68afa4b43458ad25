/*
 * Decorates a basic text field in one of two looks picked by variant. With 0 it draws a full-width
 * rounded box holding a row with an arrow icon, the inner field and a clear icon, and shows the
 * hint beneath while the text is empty. Any other value passes everything to LiveInputDecoration.
 */
package com.mimeza.fromm.common.compose.components.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.common.compose.R
import com.mimeza.fromm.feature.live.component.LiveInputDecoration
import theme.LocalAppColors
import theme.LocalAppTypography

class TextFieldLayout(
    private val value: String,
    private val hint: String,
    private val onClear: (String) -> Unit,
    val variant: Int,
) : @Composable (@Composable () -> Unit) -> Unit {

    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        // Only 0 selects the built-in layout; every other integer, negative included, takes the
        // else branch.
        when (variant) {
            0 -> {
                // Padding follows the background, so the fill spans the full width while the
                // content is inset 16 dp across and 8 dp down.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(LocalAppColors.current.inputBackground, RoundedCornerShape(8.dp))
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                ) {
                    if (value.isEmpty()) {
                        // The hint is placed before the Row in the same Box, so it lies beneath
                        // it; its 26 dp start equals the 18 dp icon plus the 8 dp spacer, lining
                        // it up with the inner field.
                        Text(
                            text = hint,
                            modifier = Modifier.padding(start = 26.dp),
                            color = LocalAppColors.current.textPlaceholder,
                            textAlign = TextAlign.Start,
                            style = LocalAppTypography.current.body3_Normal,
                        )
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.arrow_front),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = LocalAppColors.current.inputIcon,
                        )
                        Spacer(Modifier.width(8.dp))
                        // weight(1f) gives the field whatever width the icons and spacer leave,
                        // and the end padding keeps 8 dp before the clear icon.
                        Box(modifier = Modifier.weight(1f).padding(end = 8.dp)) {
                            innerTextField()
                        }
                        // Clear button, shown only while there is text.
                        if (value.isNotEmpty()) {
                            // The click only calls onClear with an empty string; remember keeps
                            // that lambda until a different onClear arrives, and the icon hides
                            // only once a new instance carries the emptied value.
                            Icon(
                                imageVector = ImageVector.vectorResource(R.drawable.cancel),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(20.dp)
                                    .clickable(onClick = remember(onClear) { { onClear("") } }),
                                tint = Color.Unspecified,
                            )
                        }
                    }
                }
            }
            else -> LiveInputDecoration(value, hint, onClear, innerTextField)
        }
    }
}
