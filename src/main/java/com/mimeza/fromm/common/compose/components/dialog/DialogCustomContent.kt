/*
 * Describes a custom dialog as a DialogState value with its texts and callbacks; only confirmText
 * lacks a default, so the rest may be omitted.
 */
package com.mimeza.fromm.common.compose.components.dialog

import androidx.compose.ui.text.AnnotatedString
import app.text.EmptyText
import app.text.TextSource

data class DialogCustomContent(
    val title: TextSource = EmptyText,
    val body: TextSource = EmptyText,
    val annotatedBody: AnnotatedString? = null,
    val confirmText: TextSource,
    val cancelText: TextSource = EmptyText,
    val onConfirmClick: () -> Unit = {},
    val onCancelClick: () -> Unit = {},
) : DialogState()
