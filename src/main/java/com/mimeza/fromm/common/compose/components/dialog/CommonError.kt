/*
 * Pairs dialog text with a confirm callback that does nothing by default.
 */
package com.mimeza.fromm.common.compose.components.dialog

import app.text.TextSource

data class CommonError(
    val message: TextSource,
    val onConfirmClick: () -> Unit = {}
) : DialogState()
