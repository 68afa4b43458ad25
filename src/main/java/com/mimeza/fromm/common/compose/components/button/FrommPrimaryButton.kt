package com.mimeza.fromm.common.compose.components.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

/** The heights of [FrommPrimaryButton]. */
enum class FrommButtonSize(val height: Dp) { LARGE(52.dp) }

/**
 * The theme's primary button, which the fan room settings' info dialog calls and the tree holds
 * nowhere: [content] on the primary colour, [frommButtonSize] high.
 */
@Composable
fun FrommPrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    frommButtonSize: FrommButtonSize,
    content: @Composable RowScope.() -> Unit,
) = Button(
    onClick = onClick,
    modifier = modifier.height(frommButtonSize.height),
    colors = ButtonDefaults.buttonColors(containerColor = LocalAppColors.current.primary),
    content = content,
)
