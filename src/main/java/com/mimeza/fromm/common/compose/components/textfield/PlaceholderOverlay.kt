/*
 * Supplies a decoration box for a basic text field: given the inner text composable, it stacks an
 * optional placeholder and the field in one Box.
 */
package com.mimeza.fromm.common.compose.components.textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Decoration box that draws [placeholder] behind the inner text field while [value] is empty.
 */
class PlaceholderOverlay(
    private val value: String,
    private val placeholder: String,
    // Both variants render the same decoration.
    val variant: Int,
) : @Composable (@Composable () -> Unit) -> Unit {

    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        Box {
            // Tests the value captured when this instance was built, so the placeholder hides only
            // once a new instance is built with the new text.
            if (value.isEmpty()) {
                Text(
                    text = placeholder,
                    modifier = Modifier.padding(start = 2.dp),
                    color = LocalAppColors.current.textPlaceholder,
                    style = LocalAppTypography.current.body3_Normal,
                )
            }
            // Called after the placeholder, so it draws on top of it, and called on every pass,
            // empty or not.
            innerTextField()
        }
    }
}
