/*
 * Unknown-error dialog state whose only callback, on confirm, defaults to nothing.
 */
package com.mimeza.fromm.common.compose.components.dialog

data class DialogUnknownErrorContent(
    val onConfirmClick: () -> Unit = {},
) : DialogState()
